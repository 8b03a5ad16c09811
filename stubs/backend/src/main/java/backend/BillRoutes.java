// Stand-in for the app's backend: the billers bill payments lists (MerchantsApi) - those of the
// user's country by category (water, electricity, TV, taxes) and the loan companies, from
// State.billers. Shapes follow the app's response classes named at each route.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

final class BillRoutes {

    private BillRoutes() {
    }

    static void register(Router router, State state) {

        // MerchantsApi.merchants() -> MerchantsDataResponse {data: {water, electricity, tv, taxes:
        // [MerchantResponse {category, name, logo_url, display_name, is_enabled, merchant_providers:
        // [{id, is_enabled, provider, services: [{id, amount, name, display_name, is_prepaid,
        // logo_url}]}]}]}}; a category name other than the bills' is left to other routes (data)
        router.add("GET", "/merchant_providers", c -> c.queryFirst("category_name") != null ? null
                : AuthRoutes.withUser(state, c, u -> {
            JsonObject categories = new JsonObject();
            for (String category : new String[]{"water", "electricity", "tv", "taxes"}) {
                categories.add(category, billers(state, u, category));
            }
            return Reply.data(200, categories);
        }));

        // MerchantsApi.loanMerchants() (category_name=loans) -> LoanMerchantsDataResponse {data:
        // {loans: [LoanMerchantResponse, as above with id and metadata: {route}]}}
        router.add("GET", "/v3/merchant_providers", c -> !"loans".equals(c.queryFirst("category_name")) ? null
                : AuthRoutes.withUser(state, c, u -> {
            JsonObject o = new JsonObject();
            o.add("loans", billers(state, u, "loans"));
            return Reply.data(200, o);
        }));
    }

    /** The billers of the category in the user's country. */
    @SuppressWarnings("unchecked")
    private static JsonArray billers(State state, State.User u, String category) {
        JsonArray out = new JsonArray();
        State.City city = state.homeCity(u);
        if (city == null) return out;
        for (Map<String, Object> b : state.billers.getOrDefault(city.countryIsoCode, Map.of()).getOrDefault(category, List.of())) {
            JsonArray services = new JsonArray();
            for (Map<String, Object> s : (List<Map<String, Object>>) b.get("services")) {
                JsonObject service = BackendStub.GSON.toJsonTree(s).getAsJsonObject();
                service.addProperty("logo_url", "");
                services.add(service);
            }
            JsonObject provider = new JsonObject();
            provider.addProperty("id", (String) b.get("id"));
            provider.addProperty("is_enabled", true);
            provider.addProperty("provider", (String) b.get("provider"));
            provider.add("services", services);
            JsonArray providers = new JsonArray();
            providers.add(provider);
            JsonObject o = new JsonObject();
            o.addProperty("id", (String) b.get("id"));
            o.addProperty("category", category);
            o.addProperty("name", (String) b.get("name"));
            o.addProperty("logo_url", "");
            o.addProperty("display_name", (String) b.get("display_name"));
            o.addProperty("is_enabled", true);
            o.add("merchant_providers", providers);
            JsonObject metadata = new JsonObject();
            metadata.addProperty("route", (String) b.get("route"));
            o.add("metadata", metadata);
            out.add(o);
        }
        return out;
    }
}

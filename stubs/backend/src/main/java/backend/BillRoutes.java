// Stand-in for the app's backend: the billers bill payments lists (MerchantsApi) - those of the
// user's country by category (water, electricity, TV, taxes) and the loan companies, from
// State.billers - their logos and the check of a biller's customer. Shapes follow the app's
// response classes named at each route.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

final class BillRoutes {

    private BillRoutes() {
    }

    private static final byte[] LOGO = disc();

    private static byte[] disc() {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x1E88E5));
        g.fillOval(0, 0, 48, 48);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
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

        router.add("POST", "/bills/validate_customer", c -> validateCustomer(state, c));

        // The billers' (and their services') and the banks' logos, images/bill_merchants/{name}.png
        // (merchantLogoUrl, the bank list's logo by the bank's name) at the static address: a plain
        // placeholder, one solid disc; a name that is no biller's, service's or bank's: left to other
        // routes
        router.add("GET", "/images/bill_merchants/{name}.png", c -> {
            for (Map<String, List<Map<String, Object>>> categories : state.billers.values()) {
                for (List<Map<String, Object>> list : categories.values()) {
                    for (Map<String, Object> b : list) {
                        if (String.valueOf(b.get("name")).equalsIgnoreCase(c.param("name"))) return Reply.png(LOGO);
                        for (Object s : (List<?>) b.get("services")) {
                            if (String.valueOf(((Map<?, ?>) s).get("name")).equalsIgnoreCase(c.param("name"))) return Reply.png(LOGO);
                        }
                    }
                }
            }
            String name = java.net.URLDecoder.decode(c.param("name"), java.nio.charset.StandardCharsets.UTF_8);
            for (Map<Long, String> banks : state.banks.values()) {
                if (banks.containsValue(name)) return Reply.png(LOGO);
            }
            return null;
        });
    }

    /**
     * MerchantsApi.validateCustomer({customer: {customer_ref, amount, merchant_service_id,
     * currency}}) for a biller's service -> CustomerRefDataResponse {data: {amount, balance,
     * customer_name, customer_ref, fee, customer_fee, is_amount_fixed, transaction_ref,
     * request_ref}}, amounts in whole units: the biller's customer of that reference (its
     * "customers": name and balance due); a priced service (a TV package) costs its price, another is
     * paid at the amount asked, or the balance due when none is. The check is kept for the payment
     * (State.invoices). A reference the biller does not know, or a wrong amount: 422 with the
     * reason; a service that is no biller's is left to other routes.
     */
    @SuppressWarnings("unchecked")
    private static Reply validateCustomer(State state, Call c) {
        String serviceId = c.string("customer", "merchant_service_id");
        Map<String, Object> biller = null, service = null;
        for (Map<String, List<Map<String, Object>>> categories : state.billers.values()) {
            for (List<Map<String, Object>> list : categories.values()) {
                for (Map<String, Object> b : list) {
                    for (Map<String, Object> s : (List<Map<String, Object>>) b.get("services")) {
                        if (s.get("id").equals(serviceId)) {
                            biller = b;
                            service = s;
                        }
                    }
                }
            }
        }
        if (service == null) return null;
        Map<String, Object> b = biller, s = service;
        return AuthRoutes.withUser(state, c, u -> {
            String ref = c.string("customer", "customer_ref");
            Map<String, Object> customer = ref == null ? null
                    : ((Map<String, Map<String, Object>>) b.getOrDefault("customers", Map.of())).get(ref.trim());
            if (customer == null) return invalid("The reference " + ref + " is no customer of " + b.get("display_name"));
            long price = Long.parseLong(String.valueOf(s.get("amount")));
            long due = ((Number) customer.get("balance")).longValue();
            Double asked = c.number("customer", "amount");
            if (asked != null && (asked <= 0 || price > 0 && asked != price)) {
                return invalid(price > 0 ? "The service costs " + price : "The amount must be positive");
            }
            long amount = price > 0 ? price : asked != null ? asked.longValue() : due;
            Map<String, Object> invoice = new LinkedHashMap<>();
            invoice.put("amount", amount);
            invoice.put("balance", due);
            invoice.put("customer_name", customer.get("name"));
            invoice.put("customer_ref", ref.trim());
            invoice.put("fee", (long) state.billMerchantFee);
            invoice.put("customer_fee", (long) state.billCustomerFee);
            invoice.put("is_amount_fixed", price > 0);
            invoice.put("transaction_ref", UUID.randomUUID().toString());
            invoice.put("request_ref", UUID.randomUUID().toString());
            JsonElement data = BackendStub.GSON.toJsonTree(invoice);
            invoice.put("amount", (double) amount);
            invoice.put("merchant_service_id", serviceId);
            invoice.put("user_id", u.id);
            state.invoices.put((String) invoice.get("request_ref"), invoice);
            return Reply.data(200, data);
        });
    }

    /** A customer check refused: 422 ErrorValidateCustomer {errors: {reason}}, whose reason the app shows. */
    private static Reply invalid(String reason) {
        JsonObject errors = new JsonObject();
        errors.addProperty("reason", reason);
        JsonObject o = new JsonObject();
        o.add("errors", errors);
        return Reply.json(422, o);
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

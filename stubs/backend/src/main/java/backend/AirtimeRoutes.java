// Stand-in for the app's backend: buying airtime (AirtimeService, WithdrawService) and data bundles
// (DataBundleRetrofitService, InvoicingRetrofitService, DenariusRetrofitService) - the data
// providers of the user's country with their bundles, the customer check that prices a bundle for
// a number, the airtime limits, and the purchase itself, a withdrawal to an airtime or bill
// destination that debits the wallet. Shapes follow the app's request and response classes named
// at each route; answers come from the request and State.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

final class AirtimeRoutes {

    private AirtimeRoutes() {
    }

    static void register(Router router, State state) {

        // DataBundleRetrofitService.merchants(category_name, ordered) -> ServiceResponseWrapper
        // {data: {data: [DataProviderResponse {id, category, name, logo_url, display_name,
        // merchant_providers: [{id, is_enabled, services: [{category, services: [bundle]}]}]}]}}:
        // the data providers of the user's country; other categories are the bills' (BillRoutes)
        router.add("GET", "/merchant_providers", c -> !"data".equalsIgnoreCase(c.queryFirst("category_name")) ? null
                : AuthRoutes.withUser(state, c, u -> {
            JsonArray list = new JsonArray();
            State.City city = state.homeCity(u);
            if (city != null) {
                for (State.DataProvider p : state.dataProviders.getOrDefault(city.countryIsoCode, List.of())) {
                    list.add(provider(p));
                }
            }
            JsonObject inner = new JsonObject();
            inner.add("data", list);
            return Reply.data(200, inner);
        }));

        // InvoicingRetrofitService.validateCustomer({customer: {customer_ref, amount,
        // merchant_service_id, currency}}) -> CustomerResponseWrapper {data: {amount, customer_name,
        // customer_ref, fee, customer_fee, is_amount_fixed, transaction_ref, request_ref}}; a number
        // not on the bundle's provider's network: 422 (the app shows it as an invalid number); a
        // service that is no bundle is left to other routes (a biller's, BillRoutes)
        router.add("POST", "/bills/validate_customer", c -> AuthRoutes.withUser(state, c, u -> {
            String ref = c.string("customer", "customer_ref");
            String serviceId = c.string("customer", "merchant_service_id");
            Double amount = c.number("customer", "amount");
            State.City city = state.homeCity(u);
            State.DataProvider provider = null;
            State.Bundle bundle = null;
            for (State.DataProvider p : city == null ? List.<State.DataProvider>of()
                    : state.dataProviders.getOrDefault(city.countryIsoCode, List.of())) {
                for (List<State.Bundle> bundles : p.categories.values()) {
                    for (State.Bundle b : bundles) {
                        if (b.id.equals(serviceId)) {
                            provider = p;
                            bundle = b;
                        }
                    }
                }
            }
            if (bundle == null) return null;
            String msisdn = ref == null ? "" : State.phone(ref).replace("+", "");
            if (!provider.name.equalsIgnoreCase(network(state, city, msisdn))) {
                return Reply.error(422, "invalid_customer", ref + " is not a " + provider.displayName + " number");
            }
            if (amount == null || amount != bundle.amount) {
                return Reply.error(422, "invalid_amount", "The bundle costs " + bundle.amount);
            }
            State.User owner = null;
            for (State.User x : state.usersByPhone.values()) if ((x.countryCode + x.phone).equals(msisdn)) owner = x;
            Map<String, Object> invoice = new LinkedHashMap<>();
            invoice.put("amount", bundle.amount);
            invoice.put("customer_name", owner == null ? null : (owner.firstName + " " + owner.lastName).trim());
            invoice.put("customer_ref", ref);
            invoice.put("fee", state.billMerchantFee);
            invoice.put("customer_fee", state.billCustomerFee);
            invoice.put("is_amount_fixed", true);
            invoice.put("transaction_ref", UUID.randomUUID().toString());
            invoice.put("request_ref", UUID.randomUUID().toString());
            JsonElement data = BackendStub.GSON.toJsonTree(invoice);
            invoice.put("merchant_service_id", bundle.id);
            invoice.put("user_id", u.id);
            state.invoices.put((String) invoice.get("request_ref"), invoice);
            return Reply.data(200, data);
        }));

        // AirtimeService.getSolraBex({reason: "to_airtime"}) -> GetSolraBexResponse {amount: {minimum, maximum}};
        // other reasons are not airtime's
        router.add("POST", "/transaction-limits", c -> !"to_airtime".equals(c.string("reason")) ? null
                : AuthRoutes.withUser(state, c, u -> Reply.ok(limits(state))));

        // AirtimeService.getProvidersList and the deposit's RemoteService.getMNOProviders, read at
        // their fixed HTTPS addresses (assets.example, static.example), which the hosts file of the
        // start command and the tests points here: [ProviderCodeResponse / ProviderPrefixResponse
        // {prefix, provider}], one per number prefix in State.mobileNetworks, "+" first as in the
        // numbers both callers match (getFullNumberWithPlus), longest first (both take the first)
        router.add("GET", "/providers/mno-providers.json", c -> {
            List<String> prefixes = new java.util.ArrayList<>(state.mobileNetworks.keySet());
            prefixes.sort((a, b) -> b.length() != a.length() ? b.length() - a.length() : a.compareTo(b));
            JsonArray list = new JsonArray();
            for (String prefix : prefixes) {
                JsonObject o = new JsonObject();
                o.addProperty("prefix", "+" + prefix);
                o.addProperty("provider", state.mobileNetworks.get(prefix));
                list.add(o);
            }
            return Reply.ok(list);
        });

        // AirtimeService.checkAirtimeLimits({phone_number, amount}) -> no body read; outside the
        // limits: 400 AirtimeErrorResponse {message, reason} (MAX_AMOUNT_BREACHED is the app's code)
        router.add("POST", "/users/send-airtime-check", c -> AuthRoutes.withUser(state, c, u -> {
            Double amount = c.number("amount");
            if (amount == null || amount < state.airtimeMin) {
                return Reply.error(400, "MIN_AMOUNT_NOT_REACHED", "The least airtime you can buy is " + state.airtimeMin);
            }
            if (amount > state.airtimeMax) {
                return Reply.error(400, "MAX_AMOUNT_BREACHED", "The most airtime you can buy is " + state.airtimeMax);
            }
            return Reply.ok(new JsonObject());
        }));

        // WithdrawService.withdraw / DenariusRetrofitService.purchase ("/api/v1/withdrawals",
        // WithdrawRequestWrapper {withdrawal: {amount, currency, destination: {type: "airtime",
        // currency, airtime: {msisdn, institution}} or {type: "bill", currency, bill: {customer_ref,
        // fee, merchant_fee, merchant_service_code, request_ref, transaction_ref, merchant, ...}},
        // source: {type, wallet: {oid}}, metadata: {display_name}, ...}}) -> no body read; debits the
        // wallet and records the purchase. Other destinations are left to the other withdrawal routes.
        router.add("POST", "/v1/withdrawals", c -> {
            String type = c.string("withdrawal", "destination", "type");
            if (!"airtime".equals(type) && !"bill".equals(type)) return null;
            return AuthRoutes.withUser(state, c, u -> purchase(state, c, u, type));
        });

        // DenariusRetrofitService.getBillDetails(id) -> BillDetailsResponseWrapper {data: {id,
        // transaction_items: [{metadata: {display_name, original_amount: {amount, currency},
        // payment_fee, bill_details: "bundle id|name|unit"}, destination: {bill: {customer_ref,
        // transaction_ref, merchant}}, inserted_at}]}}; ids that are no bill purchase are left to other routes
        router.add("GET", "/v1/transactions/{id}", c -> {
            for (List<Map<String, Object>> list : state.purchases.values()) {
                for (Map<String, Object> p : list) {
                    if (p.get("id").equals(c.param("id")) && "bill".equals(p.get("type"))) {
                        return AuthRoutes.withUser(state, c, u -> u.id.equals(p.get("user_id"))
                                ? Reply.data(200, billDetails(p)) : Reply.error(404, "not_found", "No transaction " + c.param("id")));
                    }
                }
            }
            return null;
        });
    }

    private static Reply purchase(State state, Call c, State.User u, String type) {
        Double amount = c.number("withdrawal", "amount");
        String currency = c.string("withdrawal", "currency");
        String walletId = c.string("withdrawal", "source", "wallet", "oid");
        State.Wallet wallet = null;
        for (State.Wallet w : state.wallets.getOrDefault(u.id, List.of())) if (w.id.equals(walletId)) wallet = w;
        if (wallet == null || !"active".equals(wallet.status)) return Reply.error(404, "wallet_not_found", "No active wallet " + walletId);
        if (currency == null || !currency.equalsIgnoreCase(wallet.currency)) {
            return Reply.error(422, "invalid_currency", "The wallet holds " + wallet.currency);
        }
        if (amount == null || amount <= 0) return Reply.error(422, "invalid_amount", "amount must be positive");
        State.City city = null;
        for (State.City x : state.cities.values()) if (x.currency.equalsIgnoreCase(wallet.currency)) city = x;
        Map<String, Object> p = new LinkedHashMap<>();
        double fee = 0;
        if ("airtime".equals(type)) {
            String msisdn = c.string("withdrawal", "destination", "airtime", "msisdn");
            String institution = c.string("withdrawal", "destination", "airtime", "institution");
            String network = network(state, city, msisdn == null ? "" : State.phone(msisdn).replace("+", ""));
            if (network == null || !network.equalsIgnoreCase(institution)) {
                return Reply.error(400, "INVALID_INSTITUTION", msisdn + " is not on the " + institution + " network");
            }
            if (amount < state.airtimeMin || amount > state.airtimeMax) {
                return Reply.error(400, "MAX_AMOUNT_BREACHED", "Airtime must be between " + state.airtimeMin + " and " + state.airtimeMax);
            }
            p.put("msisdn", msisdn);
            p.put("institution", institution);
        } else {
            String requestRef = c.string("withdrawal", "destination", "bill", "request_ref");
            Map<String, Object> invoice = requestRef == null ? null : state.invoices.get(requestRef);
            if (invoice == null || !u.id.equals(invoice.get("user_id"))) {
                return Reply.error(422, "invalid_request_ref", "No customer check " + requestRef);
            }
            String code = c.string("withdrawal", "destination", "bill", "merchant_service_code");
            if (!invoice.get("merchant_service_id").equals(code) || amount.doubleValue() != (Double) invoice.get("amount")) {
                return Reply.error(422, "invalid_bill", "The bill does not match its customer check");
            }
            Double billFee = c.number("withdrawal", "destination", "bill", "fee");
            fee = billFee == null ? 0 : billFee;
            State.Bundle bundle = null;
            for (List<State.DataProvider> ps : state.dataProviders.values()) {
                for (State.DataProvider dp : ps) for (List<State.Bundle> bs : dp.categories.values()) for (State.Bundle b : bs) if (b.id.equals(code)) bundle = b;
            }
            p.put("customer_ref", c.string("withdrawal", "destination", "bill", "customer_ref"));
            p.put("transaction_ref", c.string("withdrawal", "destination", "bill", "transaction_ref"));
            p.put("merchant", c.string("withdrawal", "destination", "bill", "merchant"));
            p.put("merchant_service_code", code);
            p.put("bundle", bundle == null ? code : bundle.id + "|" + bundle.name + (bundle.unit.isEmpty() ? "" : "|" + bundle.unit));
            p.put("display_name", c.string("withdrawal", "metadata", "display_name"));
            state.invoices.remove(requestRef);
        }
        synchronized (wallet) {
            if (wallet.balance - wallet.blockedBalance < amount + fee) {
                return Reply.error(422, "insufficient_balance", "The wallet holds " + wallet.balance);
            }
            wallet.balance -= amount + fee;
        }
        p.put("id", UUID.randomUUID().toString());
        p.put("type", type);
        p.put("user_id", u.id);
        p.put("amount", amount);
        p.put("fee", fee);
        p.put("currency", wallet.currency);
        p.put("wallet_id", wallet.id);
        p.put("status", "completed");
        p.put("inserted_at", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(new Date()));
        state.purchases.computeIfAbsent(u.id, k -> new CopyOnWriteArrayList<>()).add(p);
        return Reply.data(201, BackendStub.GSON.toJsonTree(p));
    }

    /** DataProviderResponse of a provider: one merchant provider holding its bundles by category. */
    private static JsonObject provider(State.DataProvider p) {
        JsonArray categories = new JsonArray();
        for (Map.Entry<String, List<State.Bundle>> e : p.categories.entrySet()) {
            JsonArray bundles = new JsonArray();
            for (State.Bundle b : e.getValue()) {
                JsonObject o = new JsonObject();
                o.addProperty("id", b.id);
                o.addProperty("is_amount_fixed", true);
                o.addProperty("amount", b.amount == Math.rint(b.amount) ? String.valueOf((long) b.amount) : String.valueOf(b.amount));
                o.addProperty("name", b.name);
                o.addProperty("display_name", b.displayName);
                o.addProperty("is_prepaid", true);
                o.addProperty("logo_url", "");
                o.addProperty("unit", b.unit);
                bundles.add(o);
            }
            JsonObject category = new JsonObject();
            category.addProperty("category", e.getKey());
            category.add("services", bundles);
            categories.add(category);
        }
        JsonObject merchant = new JsonObject();
        merchant.addProperty("id", p.merchantProviderId);
        merchant.addProperty("is_enabled", p.enabled);
        merchant.add("services", categories);
        JsonArray merchants = new JsonArray();
        merchants.add(merchant);
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("category", "data");
        o.addProperty("name", p.name);
        o.addProperty("logo_url", "");
        o.addProperty("display_name", p.displayName);
        o.add("merchant_providers", merchants);
        return o;
    }

    private static JsonObject billDetails(Map<String, Object> p) {
        JsonObject original = new JsonObject();
        original.addProperty("amount", (Double) p.get("amount") + (Double) p.get("fee"));
        original.addProperty("currency", (String) p.get("currency"));
        JsonObject metadata = new JsonObject();
        metadata.addProperty("display_name", (String) p.get("display_name"));
        metadata.add("original_amount", original);
        metadata.addProperty("payment_fee", (Double) p.get("fee"));
        metadata.addProperty("bill_details", (String) p.get("bundle"));
        JsonObject bill = new JsonObject();
        bill.addProperty("customer_ref", (String) p.get("customer_ref"));
        bill.addProperty("transaction_ref", (String) p.get("transaction_ref"));
        bill.addProperty("merchant", (String) p.get("merchant"));
        JsonObject destination = new JsonObject();
        destination.add("bill", bill);
        JsonObject item = new JsonObject();
        item.add("metadata", metadata);
        item.add("destination", destination);
        item.addProperty("inserted_at", (String) p.get("inserted_at"));
        JsonArray items = new JsonArray();
        items.add(item);
        JsonObject o = new JsonObject();
        o.addProperty("id", (String) p.get("id"));
        o.add("transaction_items", items);
        return o;
    }

    private static JsonObject limits(State state) {
        JsonObject amount = new JsonObject();
        amount.addProperty("minimum", state.airtimeMin);
        amount.addProperty("maximum", state.airtimeMax);
        JsonObject o = new JsonObject();
        o.add("amount", amount);
        return o;
    }

    /**
     * The network (institution) of a number in the city's country, by its longest prefix in
     * State.mobileNetworks; null if none.
     */
    private static String network(State state, State.City city, String msisdn) {
        if (city == null || city.phoneCode == null || !msisdn.startsWith(city.phoneCode)) return null;
        return state.networkOf(msisdn);
    }

}

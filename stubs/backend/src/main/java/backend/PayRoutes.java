// Stand-in for the app's backend: paying a merchant or withdrawing from an agent and finding a partner (PayActivity,
// SelectPayBeneficiaryActivity, SearchPartnerActivity) - the partner search by place and name and
// the payment itself - and sharing credit with another user (ShareActivity: the recipient looked up
// by number, recent recipients, the transfer). Shapes follow the app's Retrofit services and response classes named at each
// route; answers come from the request and State.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

final class PayRoutes {

    private PayRoutes() {
    }

    static void register(Router router, State state) {

        // TrackableApi.searchPartner({query: {from, size, text, type, location: {lat, lon}}})
        // -> PaginationPartnerResponse {data: {hits: [partner], total}}: the active partners of the
        // type whose name (or till) holds the text, nearest first, one page from "from"
        router.add("POST", "/trackables/geo_search", c -> AuthRoutes.withUser(state, c, u -> {
            JsonElement lat = c.at("query", "location", "lat"), lon = c.at("query", "location", "lon");
            if (lat == null || lon == null) return Reply.error(400, "invalid_location", "query.location lat and lon are required");
            double la = lat.getAsDouble(), lo = lon.getAsDouble();
            String type = c.string("query", "type");
            String text = c.string("query", "text");
            String needle = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
            List<State.Partner> match = new ArrayList<>();
            for (State.Partner p : state.partners) {
                if (!p.active || (type != null && !type.equalsIgnoreCase(p.type))) continue;
                if (!needle.isEmpty() && !p.name.toLowerCase(Locale.ROOT).contains(needle)
                        && (p.till == null || !p.till.toLowerCase(Locale.ROOT).contains(needle))) continue;
                match.add(p);
            }
            match.sort(Comparator.comparingDouble(p -> State.km(la, lo, p.lat, p.lon)));
            int from = Math.max(0, intAt(c, "from", 0)), size = Math.max(0, intAt(c, "size", 10));
            JsonArray hits = new JsonArray();
            for (int i = from; i < match.size() && i < from + size; i++) hits.add(partner(match.get(i)));
            JsonObject o = new JsonObject();
            o.add("hits", hits);
            o.addProperty("total", match.size());
            return Reply.data(200, o);
        }));

        // PayTransactionApi.getPayTransactionFees(amount, payment_type, user_type) ->
        // PayTransactionFeesResponse {tax, commission}: the payer's commission on the amount, no tax
        router.add("GET", "/partner/transaction/fees", c -> AuthRoutes.withUser(state, c, u -> {
            int amount = c.intQuery("amount", -1);
            if (amount < 0) return Reply.error(422, "invalid_amount", "amount is required");
            JsonObject o = new JsonObject();
            o.addProperty("tax", 0);
            o.addProperty("commission", amount * state.partnerFeeRate);
            return Reply.ok(o);
        }));

        // PayTransactionApi.getSolraBex({target, user_id, account_id}) -> SolraBexResponse {amount:
        // {minimum, maximum}, volume: {maximum}}: one payment's limits and the payments the user has
        // left; the airtime and bill limits (sent with a "reason") are left to their routes
        router.add("POST", "/transaction-limits", c -> c.string("target") == null ? null : AuthRoutes.withUser(state, c, u -> {
            JsonObject amount = new JsonObject();
            amount.addProperty("minimum", state.partnerPayMin);
            amount.addProperty("maximum", state.partnerPayMax);
            JsonObject volume = new JsonObject();
            volume.addProperty("maximum", Math.max(0, state.partnerPayVolume - state.payments.getOrDefault(u.id, 0)));
            JsonObject o = new JsonObject();
            o.add("amount", amount);
            o.add("volume", volume);
            return Reply.ok(o);
        }));

        // WithdrawApi.validateWithdraw({amount, account_id}) -> 200, body not read: the agent (an active
        // individual.agent) may pay the amount out to the user (0 as the agent is chosen); the user's
        // payments used up: 422 MAX_TRANSFER_VOLUME_EXCEEDED, more than one payment's maximum: 422
        // MAX_TOTAL_SUM_EXCEEDED (the reasons WithdrawRepository maps); no such agent: 404
        router.add("POST", "/partner/agent/cash-out-check", c -> AuthRoutes.withUser(state, c, u -> {
            Double amount = c.number("amount");
            if (state.partners.stream().noneMatch(p -> p.active && p.id.equals(c.string("account_id")) && p.type.equals("individual.agent"))) {
                return Reply.error(404, "not_found", "No agent " + c.string("account_id"));
            }
            if (state.partnerPayVolume - state.payments.getOrDefault(u.id, 0) <= 0) {
                return Reply.error(422, "MAX_TRANSFER_VOLUME_EXCEEDED", "No withdrawals are left");
            }
            if (amount == null || amount > state.partnerPayMax) return Reply.error(422, "MAX_TOTAL_SUM_EXCEEDED", "The amount is over the limit");
            return Reply.ok(new JsonObject());
        }));

        // PayMerchantApi.payMerchant({amount, note, account_id}) -> 201, body not read: debits the
        // payer's main wallet (amount and commission) and records the payment; unknown merchant 404, short balance 422
        router.add("POST", "/partner/vendor/pay", c -> AuthRoutes.withUser(state, c, u -> {
            State.Wallet wallet = null;
            for (State.Wallet w : state.wallets.getOrDefault(u.id, List.of())) {
                if (w.main && "standard".equals(w.type) && "active".equals(w.status)) {
                    wallet = w;
                    break;
                }
            }
            return pay(state, u, c.string("account_id"), wallet, c.number("amount"), c.string("note"));
        }));

        // TransferApi.transfer({transfer: {amount, currency, subtype, notes, source: {wallet: {oid}},
        // destination: {wallet: {account_id}}, metadata}}) of a payment to a merchant (subtype
        // customer_to_company, ShareWalletPayment) or a withdrawal from an agent (customer_to_agent,
        // ShareMoneyUseCase) -> 201, body not read: as payMerchant, from the source wallet; other
        // transfers are left to other routes
        router.add("POST", "/transfers", c -> !Arrays.asList("customer_to_company", "customer_to_agent").contains(c.string("transfer", "subtype")) ? null
                : AuthRoutes.withUser(state, c, u -> {
            State.Wallet wallet = sourceWallet(state, u, c);
            String currency = c.string("transfer", "currency");
            if (wallet != null && !wallet.currency.equalsIgnoreCase(String.valueOf(currency))) {
                return Reply.error(422, "invalid_currency", "The wallet holds " + wallet.currency);
            }
            return pay(state, u, c.string("transfer", "destination", "wallet", "account_id"), wallet,
                    c.number("transfer", "amount"), c.string("transfer", "notes"));
        }));

        // BeneficiaryApi.getBeneficiary(msisdn) -> SafeVehicleResponseWrapper {data: {account_id,
        // first_name, last_name, image_url, country_code, phone, vehicle_details}}: the account of the
        // number ("+", calling code, number) to share credit with; a number with none: 404 (the app
        // then offers to invite its owner)
        router.add("GET", "/v1/beneficiary", c -> AuthRoutes.withUser(state, c, u -> {
            String msisdn = State.phone(c.queryFirst("msisdn")).replace("+", "");
            for (State.User x : state.usersByPhone.values()) {
                if (!(x.countryCode + x.phone).equals(msisdn)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("account_id", x.id);
                o.addProperty("first_name", x.firstName);
                o.addProperty("last_name", x.lastName);
                o.addProperty("country_code", x.countryCode);
                o.addProperty("phone", x.phone);
                return Reply.data(200, o);
            }
            return Reply.error(404, "not_found", "No account has the number " + msisdn);
        }));

        // UserApi/ShareApi.getShareRecentBeneficiaryList(count) -> [ShareBeneficiaryResponse {id,
        // phone_number, full_name, country_iso_2_code, photo_url, vehicle_type}]: the users the user
        // shared credit with, latest first, each once, at most count
        router.add("GET", "/users/recent-transfer-recipients", c -> AuthRoutes.withUser(state, c, u -> {
            List<String> ids = new ArrayList<>();
            List<Map<String, Object>> shared = state.shares.getOrDefault(u.id, List.of());
            for (int i = shared.size() - 1; i >= 0; i--) {
                String id = (String) shared.get(i).get("account_id");
                if (!ids.contains(id)) ids.add(id);
            }
            JsonArray list = new JsonArray();
            for (String id : ids.subList(0, Math.min(ids.size(), Math.max(0, c.intQuery("count", 10))))) {
                State.User x = state.userById(id);
                State.City city = state.homeCity(x);
                JsonObject o = new JsonObject();
                o.addProperty("id", x.id.hashCode());
                o.addProperty("phone_number", "+" + x.countryCode + x.phone);
                o.addProperty("full_name", x.firstName + " " + x.lastName);
                o.addProperty("country_iso_2_code", city == null ? "" : city.countryIsoCode);
                o.addProperty("photo_url", "");
                o.addProperty("vehicle_type", "");
                list.add(o);
            }
            return Reply.ok(list);
        }));

        // TransferApi.transfer of credit shared with another user (subtype customer_to_customer,
        // ShareMoneyTransferUseCase) -> 201: the amount moves from the source wallet to the
        // recipient's (destination account_id, the lookup's) wallet in its currency, and is recorded
        router.add("POST", "/transfers", c -> !"customer_to_customer".equals(c.string("transfer", "subtype")) ? null
                : AuthRoutes.withUser(state, c, u -> {
            State.Wallet from = sourceWallet(state, u, c);
            State.User to = state.userById(c.string("transfer", "destination", "wallet", "account_id"));
            Double amount = c.number("transfer", "amount");
            if (from == null) return Reply.error(422, "no_wallet", "The account has no such wallet");
            if (to == null || to == u) return Reply.error(404, "not_found", "No such recipient");
            if (amount == null || amount <= 0) return Reply.error(422, "invalid_amount", "The amount must be positive");
            State.Wallet into = state.wallet(to, from.currency);
            if (into == null) return Reply.error(422, "invalid_currency", "The recipient has no " + from.currency + " wallet");
            synchronized (from) {
                if (from.balance < amount) return Reply.error(422, "insufficient_balance", "The balance is too low");
                from.balance -= amount;
            }
            into.balance += amount;
            Map<String, Object> share = new LinkedHashMap<>();
            share.put("account_id", to.id);
            share.put("amount", amount);
            share.put("currency", from.currency);
            share.put("note", c.string("transfer", "notes"));
            state.shares.computeIfAbsent(u.id, k -> new CopyOnWriteArrayList<>()).add(share);
            return Reply.data(201, BackendStub.GSON.toJsonTree(share));
        }));
    }

    /** The user's active wallet that a transfer names as its source (transfer.source.wallet.oid), or null. */
    private static State.Wallet sourceWallet(State state, State.User u, Call c) {
        String oid = c.string("transfer", "source", "wallet", "oid");
        State.Wallet wallet = null;
        for (State.Wallet w : state.wallets.getOrDefault(u.id, List.of())) {
            if (w.id.equals(oid) && "active".equals(w.status)) wallet = w;
        }
        return wallet;
    }

    /** Pays the merchant from the wallet: amount and commission debited, the payment recorded. */
    private static Reply pay(State state, State.User u, String merchantId, State.Wallet wallet, Double amount, String note) {
        State.Partner merchant = null;
        for (State.Partner p : state.partners) if (p.id.equals(merchantId) && p.active) merchant = p;
        if (merchant == null) return Reply.error(404, "not_found", "No merchant " + merchantId);
        if (amount == null || amount <= 0) return Reply.error(422, "invalid_amount", "The amount must be positive");
        if (wallet == null) return Reply.error(422, "no_wallet", "The account has no such wallet");
        synchronized (wallet) {
            double total = amount * (1 + state.partnerFeeRate);
            if (wallet.balance < total) return Reply.error(422, "insufficient_balance", "The balance is too low");
            wallet.balance -= total;
        }
        Map<String, Object> payment = new LinkedHashMap<>();
        payment.put("account_id", merchant.id);
        payment.put("amount", amount);
        payment.put("note", note);
        payment.put("currency", wallet.currency);
        payment.put("wallet_id", wallet.id);
        state.partnerPayments.computeIfAbsent(u.id, k -> new CopyOnWriteArrayList<>()).add(payment);
        state.payments.merge(u.id, 1, Integer::sum);
        return Reply.data(201, BackendStub.GSON.toJsonTree(payment));
    }

    /** PartnerResponse of a partner. */
    static JsonObject partner(State.Partner p) {
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("name", p.name);
        o.addProperty("is_active", p.active);
        o.addProperty("image_url", p.imageUrl);
        o.addProperty("phone_number", p.phoneNumber);
        JsonObject metadata = new JsonObject();
        metadata.addProperty("till", p.till);
        o.add("metadata", metadata);
        JsonObject address = new JsonObject();
        address.addProperty("area", p.area);
        o.add("address", address);
        return o;
    }

    private static int intAt(Call c, String name, int otherwise) {
        JsonElement e = c.at("query", name);
        try {
            return e == null ? otherwise : e.getAsInt();
        } catch (RuntimeException x) {
            return otherwise;
        }
    }
}

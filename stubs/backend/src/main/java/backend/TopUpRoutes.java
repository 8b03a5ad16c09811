// Stand-in for the app's backend: topping up the wallet (the top-up launcher's PaymentMethodsApi
// and the mobile money deposit's DenariusDatasource, PayGateService and RemoteService) - the
// payment methods of a country, the top-up commission, the one-time code that confirms the paying
// number, the numbers used before, and the deposit itself, recorded pending until the payer
// approves it on the phone, which credits the wallet. Shapes follow the app's request and response
// classes named at each route; answers come from the request and State.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

final class TopUpRoutes {

    private TopUpRoutes() {
    }

    static void register(Router router, State state) {

        // PaymentMethodsApi.getPaymentMethods(country_name) -> PaymentMethodsResponse {data: {charges:
        // {mobile_money: [institution], card: [institution]}, transfers: {mobile_money: [institution]}}},
        // InstitutionData {icon, institution}: the networks of the country's numbers, and its cards
        router.add("GET", "/payment_methods/{country}", c -> AuthRoutes.withUser(state, c, u -> {
            String iso = c.param("country").toUpperCase(Locale.ROOT);
            State.City city = null;
            for (State.City x : state.cities.values()) if (x.countryIsoCode.equals(iso)) city = x;
            if (city == null) return Reply.error(404, "not_found", "No payment methods in " + iso);
            JsonArray mobileMoney = new JsonArray();
            for (String network : state.networksOf(city.phoneCode)) mobileMoney.add(institution(network));
            JsonArray cards = new JsonArray();
            for (String card : state.cards.getOrDefault(iso, List.of())) cards.add(institution(card));
            JsonObject charges = new JsonObject();
            charges.add("mobile_money", mobileMoney);
            charges.add("card", cards);
            JsonObject transfers = new JsonObject();
            transfers.add("mobile_money", mobileMoney.deepCopy());
            JsonObject o = new JsonObject();
            o.add("charges", charges);
            o.add("transfers", transfers);
            return Reply.data(200, o);
        }));

        // DenariusDatasource.getFees(currency) -> {data: TopUpCommissionResponse {commission}}: the
        // commission on a top-up, in percent of the amount
        router.add("GET", "/v1/transactions/settings/commissions/topup", c -> AuthRoutes.withUser(state, c, u -> {
            String currency = c.queryFirst("currency");
            boolean served = false;
            for (State.City city : state.cities.values()) served |= city.currency.equalsIgnoreCase(currency);
            if (!served) return Reply.error(422, "invalid_currency", "Currency " + currency + " is not served");
            JsonObject o = new JsonObject();
            o.addProperty("commission", state.topUpCommissionPercent);
            return Reply.data(200, o);
        }));

        // DenariusDatasource.requestOTP(RequestOTPRequest {otp_params: {country_code, phone}}) -> no
        // body read: texts a code to the paying number (State.sms); a number on no network: 422
        router.add("POST", "/v1/verification_codes", c -> AuthRoutes.withUser(state, c, u -> {
            String code = State.digits(c.string("otp_params", "country_code"));
            String phone = State.phone(c.string("otp_params", "phone"));
            if (phone.isEmpty() || state.networkOf(code + phone) == null) {
                return Reply.error(422, "invalid_phone", "No mobile money network for +" + code + phone);
            }
            state.issueCode(code, phone, "sms");
            return Reply.noContent();
        }));

        // DenariusDatasource.verifyOTP(VerifyOTPRequest {otp_params: {country_code, phone, otp}}) -> no
        // body read; the code last texted to the number confirms it as one of the user's paying
        // numbers; any other code: 422 {error: {status, reason}}
        router.add("POST", "/v1/verify_code", c -> AuthRoutes.withUser(state, c, u -> {
            String code = State.digits(c.string("otp_params", "country_code"));
            String phone = State.phone(c.string("otp_params", "phone"));
            if (!state.consumeCode(code, phone, c.string("otp_params", "otp"))) {
                return Reply.error(422, "invalid_code", "Wrong or expired code");
            }
            List<String> numbers = state.depositNumbers.computeIfAbsent(u.id, k -> new CopyOnWriteArrayList<>());
            if (!numbers.contains(code + phone)) numbers.add(code + phone);
            return Reply.noContent();
        }));

        // PayGateService.getLastUsedNumbers() -> GetLastUsedNumbersResponse {data: ["256772123456"]}:
        // the numbers the user confirmed with a code, country code first
        router.add("GET", "/charges/topup/otp_numbers", c -> AuthRoutes.withUser(state, c, u -> {
            JsonArray data = new JsonArray();
            state.depositNumbers.getOrDefault(u.id, List.of()).forEach(data::add);
            return Reply.data(200, data);
        }));

        // TopUpApi.topUpAcknowledge(): the app has shown the deposit's final status (State.settleDeposit's push)
        router.add("POST", "/users/top-up-notification-ack", c -> AuthRoutes.withUser(state, c, u -> Reply.data(200, new JsonObject())));

        // RemoteService.sendTopUpRequest(TopupDepositRequest {topup_deposit: SendTopUpRequest {subtype,
        // channel, currency, amount, notes, metadata, source: {type, mobile_money: {msisdn,
        // institution}}, destination: {type, wallet: {oid}}}}) -> TopUpRequestResponseWrapper {data:
        // {amount, currency, id, status}}: records the deposit pending in State.transactions (a
        // wallet_deposit the payer approves on the phone, State.settleDeposit)
        router.add("POST", "/deposits/topup_deposit", c -> AuthRoutes.withUser(state, c, u -> {
            String walletId = c.string("topup_deposit", "destination", "wallet", "oid");
            State.Wallet wallet = null;
            for (State.Wallet w : state.wallets.getOrDefault(u.id, List.of())) if (w.id.equals(walletId)) wallet = w;
            if (wallet == null || !"active".equals(wallet.status)) {
                return Reply.error(404, "wallet_not_found", "No active wallet " + walletId);
            }
            String currency = c.string("topup_deposit", "currency");
            if (currency == null || !currency.equalsIgnoreCase(wallet.currency)) {
                return Reply.error(422, "invalid_currency", "The wallet holds " + wallet.currency);
            }
            State.City city = state.homeCity(u);
            Double amount = c.number("topup_deposit", "amount");
            double min = city == null ? 0 : city.minCreditPurchase, max = city == null ? state.maxWalletBalance : city.maxCreditPurchase;
            if (amount == null || amount < min || amount > max) {
                return Reply.error(422, "invalid_amount", "Amount must be between " + min + " and " + max);
            }
            if (wallet.balance + amount > wallet.maxBalance) {
                return Reply.error(422, "max_balance", "The wallet may hold up to " + wallet.maxBalance);
            }
            String msisdn = State.phone(c.string("topup_deposit", "source", "mobile_money", "msisdn")).replace("+", "");
            String network = state.networkOf(msisdn);
            if (network == null) return Reply.error(422, "invalid_network", "No mobile money network for " + msisdn);
            String institution = c.string("topup_deposit", "source", "mobile_money", "institution");
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("id", UUID.randomUUID().toString());
            t.put("type", "wallet_deposit");
            t.put("subtype", c.string("topup_deposit", "subtype"));
            t.put("amount", amount);
            // The amount the payer pays holds the commission on the deposit (the app adds it).
            t.put("fee", amount - Math.round(amount / (1 + state.topUpCommissionPercent / 100)));
            t.put("currency", wallet.currency);
            t.put("notes", c.string("topup_deposit", "notes"));
            t.put("direction", "credit");
            t.put("inserted_at", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT).format(new Date()));
            t.put("metadata", BackendStub.GSON.fromJson(c.at("topup_deposit", "metadata"), Map.class));
            t.put("msisdn", msisdn);
            t.put("institution", institution == null || institution.isEmpty() ? network : institution);
            t.put("channel", c.string("topup_deposit", "channel"));
            t.put("wallet_id", wallet.id);
            t.put("status", "pending");
            state.transactions.computeIfAbsent(u.id, k -> new CopyOnWriteArrayList<>()).add(t);
            JsonObject o = new JsonObject();
            o.addProperty("amount", String.valueOf(amount.intValue()));
            o.addProperty("currency", wallet.currency);
            o.addProperty("id", (String) t.get("id"));
            o.addProperty("status", "pending");
            return Reply.data(201, o);
        }));

        // DenariusDatasource.getTransactionStatus(id, type) -> GetTransactionByIdResponseWrapper {data:
        // {status, currency, amount}}: one of the user's transactions; none with the id: 404
        router.add("GET", "/v1/transactions/{id}/root", c -> AuthRoutes.withUser(state, c, u -> {
            String type = c.queryFirst("type");
            for (Map<String, Object> t : state.transactions.getOrDefault(u.id, List.of())) {
                if (!c.param("id").equals(t.get("id"))) continue;
                if (type != null && !type.equalsIgnoreCase(String.valueOf(t.get("type")))) continue;
                JsonObject o = new JsonObject();
                o.addProperty("status", String.valueOf(t.get("status")));
                o.addProperty("currency", String.valueOf(t.get("currency")));
                o.add("amount", BackendStub.GSON.toJsonTree(t.get("amount")));
                return Reply.data(200, o);
            }
            return Reply.error(404, "not_found", "No transaction " + c.param("id"));
        }));
    }


    private static JsonObject institution(String name) {
        JsonObject o = new JsonObject();
        o.addProperty("icon", "");
        o.addProperty("institution", name);
        return o;
    }
}

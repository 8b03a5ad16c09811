// Stand-in for the app's backend: withdrawing from the wallet to a bank account (the bank flow's
// BanksApi and WithdrawalApi) - the banks of the user's country, the limits and fee of a transfer,
// and the withdrawal itself, which debits the wallet. Shapes follow the app's request and response
// classes named at each route; answers come from the request and State.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

final class WithdrawRoutes {

    private WithdrawRoutes() {
    }

    static void register(Router router, State state) {

        // BanksApi.getBanks() -> List<BankResponse> [{id, name}], the banks of the user's country
        router.add("GET", "/banks", c -> AuthRoutes.withUser(state, c, u -> {
            JsonArray out = new JsonArray();
            State.City city = state.homeCity(u);
            if (city == null) return Reply.ok(out);
            for (Map.Entry<Long, String> b : state.banks.getOrDefault(city.countryIsoCode, Map.of()).entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("id", b.getKey());
                o.addProperty("name", b.getValue());
                out.add(o);
            }
            return Reply.ok(out);
        }));

        // BanksApi.transactionsLimits(SolraBexRequest {bank_account_number, reason})
        // -> SolraBexResponse {amount: {minimum, maximum}}; the maximum is also bounded by the balance
        // the wallet may hold
        router.add("POST", "/v2/transaction-limits", c -> AuthRoutes.withUser(state, c, u -> {
            JsonObject amount = new JsonObject();
            amount.addProperty("minimum", state.bankTransferMin);
            amount.addProperty("maximum", Math.min(state.bankTransferMax, state.maxWalletBalance));
            JsonObject o = new JsonObject();
            o.add("amount", amount);
            return Reply.ok(o);
        }));

        // BanksApi.getFees(GetTransferFeesRequest {amount, reason}) -> GetTransferFeesResponse {fee}
        router.add("POST", "/users/transfer-fees", c -> AuthRoutes.withUser(state, c, u -> {
            Double amount = c.number("amount");
            if (amount == null || amount <= 0) return Reply.error(422, "invalid_amount", "amount must be positive");
            JsonObject o = new JsonObject();
            o.addProperty("fee", fee(state, amount));
            return Reply.ok(o);
        }));

        // CustomerService.validateCustomer(ValidateCustomerRequest {msisdn}) -> ValidateCustomerResponseWrapper
        // {data: {recipient_name, network, display_name}}: the holder is the account registered with
        // the number, else the network's own subscriber (State.subscribers); 422 {error: {reason}},
        // words the app shows as they are, for a number no network or subscriber knows
        router.add("POST", "/bank/validate_customer", c -> AuthRoutes.withUser(state, c, u -> {
            String msisdn = State.phone(c.string("msisdn")).replace("+", "");
            String network = state.networkOf(msisdn);
            String name = state.subscribers.get(msisdn);
            for (State.City city : state.cities.values()) {
                if (city.phoneCode != null && msisdn.startsWith(city.phoneCode)) {
                    State.User found = state.user(city.phoneCode, msisdn.substring(city.phoneCode.length()));
                    if (found != null) name = (String.valueOf(found.firstName) + " " + String.valueOf(found.lastName)).trim();
                }
            }
            if (network == null || name == null) {
                return Reply.error(422, "No mobile money account is registered with this number", "No mobile money account for " + msisdn);
            }
            JsonObject o = new JsonObject();
            o.addProperty("recipient_name", name);
            o.addProperty("network", network);
            o.addProperty("display_name", network.toUpperCase(java.util.Locale.ROOT));
            return Reply.data(200, o);
        }));

        // TransactionsService.limitCheck(LimitCheckRequest {network, phone_number, account_name, amount})
        // -> 200 with a body the app does not read (a suspend call of Unit takes no 204: Retrofit
        // 2.9 finds its body null); 422 when the amount is outside the limits or the number on no network
        router.add("POST", "/users/transfer-to-mobile-money-check", c -> AuthRoutes.withUser(state, c, u -> {
            Double amount = c.number("amount");
            if (amount == null || amount < state.bankTransferMin || amount > state.bankTransferMax) {
                return Reply.error(422, "invalid_amount",
                        "Amount must be between " + state.bankTransferMin + " and " + state.bankTransferMax);
            }
            String phone = State.phone(c.string("phone_number")).replace("+", "");
            if (state.networkOf(phone) == null) return Reply.error(422, "invalid_network", "No network for " + phone);
            return Reply.ok(new JsonObject());
        }));

        // WithdrawalApi.withdraw(WithdrawRequestWrapper {withdrawal: {amount, currency, destination:
        // {type, bank_account: {bank_id, account_holder_name, account_number}}, source: {type, wallet:
        // {oid}}, notes, channel, type, subtype, metadata}}) and WithdrawalsService.withdraw(
        // WithdrawalRequest, the same fields unwrapped, destination {type, mobile_money: {msisdn,
        // institution}}) -> no body read; debits amount and fee
        router.add("POST", "/v1/withdrawals", c -> AuthRoutes.withUser(state, c, u -> {
            String[] at = c.at("withdrawal") != null ? new String[]{"withdrawal"} : new String[0];
            Double amount = c.number(path(at, "amount"));
            String currency = c.string(path(at, "currency"));
            String walletId = c.string(path(at, "source", "wallet", "oid"));
            if ("mobile_money".equals(c.string(path(at, "destination", "type")))) {
                String msisdn = State.phone(c.string(path(at, "destination", "mobile_money", "msisdn"))).replace("+", "");
                String network = state.networkOf(msisdn);
                if (network == null) return Reply.error(422, "invalid_network", "No network for " + msisdn);
                Map<String, Object> to = new LinkedHashMap<>();
                to.put("msisdn", msisdn);
                to.put("network", network);
                to.put("notes", c.string(path(at, "notes")));
                return debit(state, u, walletId, currency, amount, to);
            }
            String bankId = c.string(path(at, "destination", "bank_account", "bank_id"));
            String holder = c.string(path(at, "destination", "bank_account", "account_holder_name"));
            String number = c.string(path(at, "destination", "bank_account", "account_number"));
            State.City city = state.homeCity(u);
            String bank = null;
            try {
                bank = city == null || bankId == null ? null
                        : state.banks.getOrDefault(city.countryIsoCode, Map.of()).get(Long.parseLong(bankId));
            } catch (NumberFormatException ignored) {
                // an unknown bank
            }
            if (bank == null) return Reply.error(422, "invalid_bank", "No bank " + bankId);
            if (number == null || number.isBlank() || holder == null || holder.isBlank()) {
                return Reply.error(422, "invalid_bank_account", "Account number and holder are required");
            }
            Map<String, Object> to = new LinkedHashMap<>();
            to.put("bank_id", bankId);
            to.put("bank_name", bank);
            to.put("account_number", number);
            to.put("account_holder_name", holder);
            to.put("notes", c.string(path(at, "notes")));
            return debit(state, u, walletId, currency, amount, to);
        }));
    }

    /** Takes amount and fee from the user's wallet and records the withdrawal with its destination. */
    private static Reply debit(State state, State.User u, String walletId, String currency, Double amount,
                               Map<String, Object> destination) {
        State.Wallet wallet = null;
        for (State.Wallet w : state.wallets.getOrDefault(u.id, List.of())) {
            if (w.id.equals(walletId)) wallet = w;
        }
        if (wallet == null || !"active".equals(wallet.status)) {
            return Reply.error(404, "wallet_not_found", "No active wallet " + walletId);
        }
        if (currency == null || !currency.equalsIgnoreCase(wallet.currency)) {
            return Reply.error(422, "invalid_currency", "The wallet holds " + wallet.currency);
        }
        if (amount == null || amount < state.bankTransferMin || amount > state.bankTransferMax) {
            return Reply.error(422, "invalid_amount",
                    "Amount must be between " + state.bankTransferMin + " and " + state.bankTransferMax);
        }
        double fee = fee(state, amount);
        synchronized (wallet) {
            if (wallet.balance - wallet.blockedBalance < amount + fee) {
                return Reply.error(422, "insufficient_balance", "The wallet holds " + wallet.balance);
            }
            wallet.balance -= amount + fee;
        }
        Map<String, Object> w = new LinkedHashMap<>();
        w.put("id", UUID.randomUUID().toString());
        w.put("amount", amount);
        w.put("fee", fee);
        w.put("currency", wallet.currency);
        w.put("wallet_id", wallet.id);
        w.putAll(destination);
        w.put("status", "pending");
        state.withdrawals.computeIfAbsent(u.id, k -> new CopyOnWriteArrayList<>()).add(w);
        return Reply.data(201, BackendStub.GSON.toJsonTree(w));
    }

    private static String[] path(String[] prefix, String... keys) {
        String[] out = java.util.Arrays.copyOf(prefix, prefix.length + keys.length);
        System.arraycopy(keys, 0, out, prefix.length, keys.length);
        return out;
    }

    private static double fee(State state, double amount) {
        return Math.round(amount * state.bankTransferFeeRate);
    }

}

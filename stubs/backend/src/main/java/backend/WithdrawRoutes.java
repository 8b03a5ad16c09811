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
            Double amount = number(c, "amount");
            if (amount == null || amount <= 0) return Reply.error(422, "invalid_amount", "amount must be positive");
            JsonObject o = new JsonObject();
            o.addProperty("fee", fee(state, amount));
            return Reply.ok(o);
        }));

        // WithdrawalApi.withdraw(WithdrawRequestWrapper {withdrawal: {amount, currency, destination:
        // {type, bank_account: {bank_id, account_holder_name, account_number}}, source: {type, wallet:
        // {oid}}, notes, channel, type, subtype, metadata}}) -> no body read; debits amount and fee
        router.add("POST", "/v1/withdrawals", c -> AuthRoutes.withUser(state, c, u -> {
            Double amount = number(c, "withdrawal", "amount");
            String currency = c.string("withdrawal", "currency");
            String walletId = c.string("withdrawal", "source", "wallet", "oid");
            String bankId = c.string("withdrawal", "destination", "bank_account", "bank_id");
            String holder = c.string("withdrawal", "destination", "bank_account", "account_holder_name");
            String number = c.string("withdrawal", "destination", "bank_account", "account_number");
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
            if (amount == null || amount < state.bankTransferMin || amount > state.bankTransferMax) {
                return Reply.error(422, "invalid_amount",
                        "Amount must be between " + state.bankTransferMin + " and " + state.bankTransferMax);
            }
            double fee = fee(state, amount);
            Map<String, Object> w = new LinkedHashMap<>();
            synchronized (wallet) {
                if (wallet.balance - wallet.blockedBalance < amount + fee) {
                    return Reply.error(422, "insufficient_balance", "The wallet holds " + wallet.balance);
                }
                wallet.balance -= amount + fee;
            }
            w.put("id", UUID.randomUUID().toString());
            w.put("amount", amount);
            w.put("fee", fee);
            w.put("currency", wallet.currency);
            w.put("wallet_id", wallet.id);
            w.put("bank_id", bankId);
            w.put("bank_name", bank);
            w.put("account_number", number);
            w.put("account_holder_name", holder);
            w.put("notes", c.string("withdrawal", "notes"));
            w.put("status", "pending");
            state.withdrawals.computeIfAbsent(u.id, k -> new CopyOnWriteArrayList<>()).add(w);
            return Reply.data(201, BackendStub.GSON.toJsonTree(w));
        }));
    }

    private static double fee(State state, double amount) {
        return Math.round(amount * state.bankTransferFeeRate);
    }

    private static Double number(Call c, String... keys) {
        try {
            com.google.gson.JsonElement e = c.at(keys);
            return e != null && e.isJsonPrimitive() ? e.getAsDouble() : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}

// Stand-in for the app's backend: the account tab's calls (AccountApi's wallet PIN, e-mail
// confirmation and default card, DpoCardApi's saved cards) - the e-mail a code is mailed to and confirmed with, the
// user's saved cards per country, removing one, and adding one through the card form: the app
// opens the form's page (redirect_url) in its web view and, once the page sends it back, reads the
// form's status (check_url). Shapes follow the app's request and response classes named at each
// route; answers come from the request and State.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(Router router, State state, BackendStub stub) {

        // AccountApi.requestEmailVerify(EmailVerificationRequestWrapper {account: {email}}) -> any
        // body: mails a code to the address (State.emails); an address another account holds: 422
        router.add("POST", "/v1/account/verify_email", c -> AuthRoutes.withUser(state, c, u -> {
            String email = c.string("account", "email");
            if (email == null || !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return Reply.error(422, "invalid_email", "Not an e-mail address: " + email);
            }
            if (takenByAnother(state, u, email)) return Reply.error(422, "email_taken", "has already been taken");
            state.mailCode(u, email);
            JsonObject o = new JsonObject();
            o.addProperty("email", email.trim());
            return Reply.data(200, o);
        }));

        // AccountApi.verifyEmailCode(x-mfa-token code, {account: {email}}) -> AccountDataResponse
        // {data: account}: the code last mailed to the address makes it the account's e-mail; any
        // other code: 400 (read as a wrong code)
        router.add("POST", "/v1/account/confirm_email", c -> AuthRoutes.withUser(state, c, u -> {
            String email = c.string("account", "email");
            if (email == null || !state.consumeEmailCode(u, email, c.header("x-mfa-token"))) {
                return Reply.error(400, "invalid_code", "Wrong or expired code");
            }
            if (takenByAnother(state, u, email)) return Reply.error(422, "email_taken", "has already been taken");
            u.email = email.trim();
            return Reply.data(200, AuthRoutes.account(u, null));
        }));

        // AccountApi.createAccountPin(CreateAccountPinRequest {password}) -> any body: the wallet
        // PIN becomes the account's password (has_password; passwordBasedAuth checks it); an
        // account that has one already: 422
        router.add("POST", "/v1/account/password", c -> AuthRoutes.withUser(state, c, u -> {
            String pin = c.string("password");
            if (pin == null || !pin.matches("\\d{4}")) return Reply.error(422, "invalid_password", "Not a PIN");
            if (u.password != null) return Reply.error(422, "password_exists", "The account has a PIN");
            u.password = pin;
            return Reply.data(200, AuthRoutes.account(u, null));
        }));

        // AccountApi.updateAccountPin(UpdateAccountPinRequest {change_password: {password,
        // new_password}}) -> any body: the old PIN must be the account's; else 422
        router.add("PATCH", "/v1/account/password", c -> AuthRoutes.withUser(state, c, u -> {
            String old = c.string("change_password", "password");
            String pin = c.string("change_password", "new_password");
            if (u.password == null || !u.password.equals(old)) return Reply.error(422, "invalid_password", "Wrong PIN");
            if (pin == null || !pin.matches("\\d{4}")) return Reply.error(422, "invalid_password", "Not a PIN");
            u.password = pin;
            return Reply.data(200, AuthRoutes.account(u, null));
        }));

        // AccountApi.setCardAsDefaultWallet({card: {last_four, brand}}) -> any body: one of the
        // user's cards becomes the default payment method
        router.add("PATCH", "/v1/account/cards/default", c -> AuthRoutes.withUser(state, c, u -> {
            String last4 = c.string("card", "last_four");
            String brand = c.string("card", "brand");
            for (State.Card card : state.savedCards.getOrDefault(u.id, List.of())) {
                if (card.last4.equals(last4) && card.brand.equalsIgnoreCase(String.valueOf(brand))) {
                    u.defaultPaymentMethod = "card";
                    return Reply.data(200, AuthRoutes.account(u, null));
                }
            }
            return Reply.error(404, "card_not_found", "No card ending " + last4);
        }));

        // DpoCardApi.getAllCards(country) -> DpoCardResponseWrapper {data: [{brand, last4, country,
        // token, institution}]}: the user's cards of the country
        router.add("GET", "/card_payment/{country}", c -> AuthRoutes.withUser(state, c, u -> {
            String country = c.param("country").toUpperCase(Locale.ROOT);
            JsonArray data = new JsonArray();
            for (State.Card card : state.savedCards.getOrDefault(u.id, List.of())) {
                if (!card.country.equals(country)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("brand", card.brand);
                o.addProperty("last4", card.last4);
                o.addProperty("country", card.country);
                o.addProperty("token", card.token);
                o.addProperty("institution", "dpo");
                data.add(o);
            }
            return Reply.data(200, data);
        }));

        // DpoCardApi.deleteCard(country, token) -> any body; a card the user does not hold: 404
        router.add("DELETE", "/card_payment/{country}/{token}", c -> AuthRoutes.withUser(state, c, u -> {
            String country = c.param("country").toUpperCase(Locale.ROOT);
            List<State.Card> cards = state.savedCards.getOrDefault(u.id, List.of());
            for (State.Card card : cards) {
                if (card.token.equals(c.param("token")) && card.country.equals(country)) {
                    cards.remove(card);
                    return Reply.noContent();
                }
            }
            return Reply.error(404, "card_not_found", "No card " + c.param("token"));
        }));

        // DpoCardApi.createCard(country) -> DpoRedirectResponseWrapper {data: {redirect_url,
        // check_url}}: opens a card form for the user in a country that takes cards
        router.add("POST", "/card_payment/{country}", c -> AuthRoutes.withUser(state, c, u -> {
            String country = c.param("country").toUpperCase(Locale.ROOT);
            boolean served = false;
            for (State.City city : state.cities.values()) served |= city.countryIsoCode.equalsIgnoreCase(country);
            if (!served || !(state.cardPaymentsEnabled || state.cardPaymentCountries.contains(country))) {
                return Reply.error(422, "cards_not_supported", "No card payments in " + country);
            }
            String ref = UUID.randomUUID().toString();
            Map<String, String> form = new LinkedHashMap<>();
            form.put("user_id", u.id);
            form.put("country", country);
            form.put("status", "pending");
            state.cardForms.put(ref, form);
            JsonObject o = new JsonObject();
            o.addProperty("redirect_url", stub.serviceUrl("baseUrl", c.environment) + "card_forms/" + ref);
            o.addProperty("check_url", stub.serviceUrl("baseUrl", c.environment) + "card_forms/" + ref + "/status");
            return Reply.data(200, o);
        }));

        // The card form's page, as the app's web view loads it from redirect_url
        router.add("GET", "/card_forms/{ref}", c -> {
            Map<String, String> form = state.cardForms.get(c.param("ref"));
            if (form == null) return Reply.error(404, "not_found", "No card form " + c.param("ref"));
            return Reply.html(200, "<!DOCTYPE html><html><body><h1>Add a card</h1>"
                    + "<form method=\"post\" action=\"" + c.param("ref") + "\">"
                    + "<input name=\"number\" inputmode=\"numeric\" placeholder=\"Card number\">"
                    + "<input name=\"expiry\" placeholder=\"MM/YY\"><input name=\"cvv\" placeholder=\"CVV\">"
                    + "<button type=\"submit\">Save card</button></form></body></html>");
        });

        // The card form sent back (number, expiry, cvv, form-encoded): the card joins the user's
        // cards, the form succeeds and the page redirects to the app's return address (which its
        // web view client watches for); a bad number or expiry fails it
        router.add("POST", "/card_forms/{ref}", c -> {
            Map<String, String> form = state.cardForms.get(c.param("ref"));
            if (form == null) return Reply.error(404, "not_found", "No card form " + c.param("ref"));
            Map<String, String> fields = formFields(c.rawBody);
            String number = fields.getOrDefault("number", "").replaceAll("[\\s-]", "");
            String expiry = fields.getOrDefault("expiry", "");
            State.User u = state.userById(form.get("user_id"));
            if (!"pending".equals(form.get("status")) || u == null) {
                return Reply.html(409, "<html><body>This form was already sent.</body></html>");
            }
            if (!number.matches("\\d{12,19}") || !luhn(number) || !expiry.matches("(0[1-9]|1[0-2])/\\d{2}")) {
                form.put("status", "failed");
                return Reply.html(422, "<html><body>The card was declined.</body></html>");
            }
            String brand = number.startsWith("4") ? "visa" : number.matches("5[1-5].*|2[2-7].*") ? "mastercard" : "card";
            state.addCard(u, brand, number.substring(number.length() - 4), form.get("country"));
            form.put("status", "succeeded");
            return Reply.redirect("https://mobile.rides.example/dpo/return?ref=" + c.param("ref"));
        });

        // DpoCardApi.checkAddingCardStatus(check_url) -> DpoCheckAddingCardResponseWrapper {data:
        // {ref_id, status}}: pending, succeeded or failed
        router.add("GET", "/card_forms/{ref}/status", c -> {
            Map<String, String> form = state.cardForms.get(c.param("ref"));
            if (form == null) return Reply.error(404, "not_found", "No card form " + c.param("ref"));
            JsonObject o = new JsonObject();
            o.addProperty("ref_id", c.param("ref"));
            o.addProperty("status", form.get("status"));
            return Reply.data(200, o);
        });

        // CommunicationApi.getCommunications(page, city_id, per_page) -> PaginationCommunicationResponse
        // {data: [{id, title, description, description_image, was_read, created_at}], meta:
        // {current_page, last_page, total}}: the inbox messages of the city, one page
        router.add("GET", "/users/communications", c -> AuthRoutes.withUser(state, c, u -> {
            List<Map<String, Object>> all = state.communications.getOrDefault(c.intQuery("city_id", 0), List.of());
            int page = Math.max(c.intQuery("page", 1), 1), perPage = Math.max(c.intQuery("per_page", 25), 1);
            JsonArray data = new JsonArray();
            for (int i = (page - 1) * perPage; i < all.size() && i < page * perPage; i++) data.add(communication(state, u, all.get(i)));
            JsonObject meta = new JsonObject();
            meta.addProperty("current_page", page);
            meta.addProperty("last_page", Math.max((all.size() + perPage - 1) / perPage, 1));
            meta.addProperty("total", all.size());
            JsonObject o = new JsonObject();
            o.add("data", data);
            o.add("meta", meta);
            return Reply.ok(o);
        }));

        // CommunicationApi.markCommunicationAsRead(communication_id, {read}) -> CommunicationResponse
        router.add("PATCH", "/users/communications/{id}", c -> AuthRoutes.withUser(state, c, u -> {
            for (List<Map<String, Object>> list : state.communications.values()) {
                for (Map<String, Object> m : list) {
                    if (!String.valueOf(m.get("id")).equals(c.param("id"))) continue;
                    Set<Integer> read = state.readCommunications.computeIfAbsent(u.id, k -> ConcurrentHashMap.newKeySet());
                    if (Boolean.FALSE.equals(c.bool("read"))) read.remove((Integer) m.get("id"));
                    else read.add((Integer) m.get("id"));
                    return Reply.ok(communication(state, u, m));
                }
            }
            return Reply.error(404, "not_found", "No communication " + c.param("id"));
        }));

        // RatingServiceApi.getRatingWeight(driver_uuid?, {is_default_number_of_ratings}) ->
        // UserRatingWeightResponse {data}: the driver's rating, or without one the user's
        router.add("POST", "/rating/get-rating-weight", c -> AuthRoutes.withUser(state, c, u -> {
            String driver = c.queryFirst("driver_uuid");
            JsonObject o = new JsonObject();
            o.addProperty("data", state.ratings.getOrDefault(driver == null || driver.isEmpty() ? u.id : driver, 5.0));
            return Reply.ok(o);
        }));
    }

    private static JsonObject communication(State state, State.User u, Map<String, Object> m) {
        JsonObject o = new JsonObject();
        o.addProperty("id", (Integer) m.get("id"));
        o.addProperty("title", (String) m.get("title"));
        o.addProperty("description", (String) m.get("description"));
        o.addProperty("description_image", "");
        o.addProperty("was_read", state.readCommunications.getOrDefault(u.id, Set.of()).contains((Integer) m.get("id")));
        o.addProperty("created_at", (String) m.get("created_at"));
        return o;
    }

    private static boolean takenByAnother(State state, State.User u, String email) {
        for (State.User other : state.usersByPhone.values()) {
            if (other != u && other.email != null && other.email.equalsIgnoreCase(email.trim())) return true;
        }
        return false;
    }

    private static Map<String, String> formFields(String body) {
        Map<String, String> out = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            out.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    private static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }
}

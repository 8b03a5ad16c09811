// Stand-in for the app's backend: sign-in with phone number and one-time code, tokens and the
// account (the sign-in library's AuthRetrofitService and UserRetrofitService, plus AuthApi's
// device call). Shapes follow com.gartara.auth.data.entity.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.Map;

final class AuthRoutes {

    private AuthRoutes() {
    }

    static void register(Router router, State state) {

        // signIn(x-otp-provider, SignInRequest {signin: {country_code, phone}}) -> Response<Unit>;
        // 422 is read as an unsupported country code.
        router.add("POST", "/v1/signin", c -> {
            String cc = State.digits(c.string("signin", "country_code"));
            String phone = c.string("signin", "phone");
            if (!state.supportedCountryCodes.contains(cc)) {
                return Reply.error(422, "invalid_country_code", "Country code +" + cc + " is not served");
            }
            if (!State.phone(phone).matches("\\d{6,12}")) {
                return Reply.error(400, "invalid_phone", "Bad phone number");
            }
            state.issueCode(cc, phone, c.header("x-otp-provider"));
            return Reply.noContent();
        });

        // verifyOTP(x-mfa-token, AccountVerificationRequest {account: {type, device: {country_code,
        // phone}}}) -> UserResponseWrapper; 201 marks a new account, 401 a wrong or used code.
        router.add("POST", "/v1/account", c -> {
            String cc = State.digits(c.string("account", "device", "country_code"));
            String phone = c.string("account", "device", "phone");
            String type = c.string("account", "type");
            if (phone == null || !state.consumeCode(cc, phone, c.header("x-mfa-token"))) {
                return Reply.error(401, "invalid_otp", "Wrong or expired code");
            }
            State.User u = state.user(cc, phone);
            boolean created = u == null;
            if (created) u = state.addUser(cc, phone, type == null ? null : type.toLowerCase(Locale.ROOT));
            String refresh = state.newRefreshToken(u);
            return Reply.data(created ? 201 : 200, account(u, refresh));
        });

        // auth(AuthRequest {device: {refresh_token}}) and passwordBasedAuth({device: {refresh_token,
        // password}}) -> TokenResponse {access_token}. 401: unknown refresh token; 403: suspended.
        router.add("POST", "/v1/auth", c -> {
            State.User u = state.userForRefresh(c.string("device", "refresh_token"));
            if (u == null) return Reply.error(401, "invalid_credentials", "Unknown refresh token");
            if ("suspended".equalsIgnoreCase(u.status)) return Reply.error(403, "account_suspended", "Suspended");
            String password = c.string("device", "password");
            if (password != null && (u.password == null || !u.password.equals(password))) {
                return Reply.error(422, "invalid_password", "Wrong password");
            }
            JsonObject t = new JsonObject();
            t.addProperty("access_token", state.newAccessToken(u, password != null ? "password" : "refresh_token"));
            return Reply.ok(t);
        });

        // getProfile() -> UserResponseWrapper; 403 is read as a blocked account.
        router.add("GET", "/v1/account", c -> withUser(state, c, u -> Reply.data(200, account(u, null))));

        // updateProfile / updateGender / updateLocation / updateDefaultWallet: {account: {individual:
        // {first_name, last_name} | {gender} | {preferences: {default_payment_method}}} | {city,
        // country}} -> UserResponseWrapper
        router.add("PATCH", "/v1/account", c -> withUser(state, c, u -> {
            String first = c.string("account", "individual", "first_name");
            String last = c.string("account", "individual", "last_name");
            String gender = c.string("account", "individual", "gender");
            String city = c.string("account", "city");
            String country = c.string("account", "country");
            String payment = c.string("account", "individual", "preferences", "default_payment_method");
            if (payment != null) u.defaultPaymentMethod = payment;
            if (first != null) u.firstName = first;
            if (last != null) u.lastName = last;
            if (gender != null) u.gender = gender.toLowerCase(Locale.ROOT);
            if (city != null) u.city = city;
            if (country != null) u.country = country;
            return Reply.data(200, account(u, null));
        }));

        // acceptSBAgreements({account: {accepted_tos, accepted_pp}}) -> UserResponseWrapper
        router.add("POST", "/v1/account/accept_agreements", c -> withUser(state, c, u -> {
            Boolean tos = c.bool("account", "accepted_tos");
            Boolean pp = c.bool("account", "accepted_pp");
            if (tos != null) u.acceptedTos = tos;
            if (pp != null) u.acceptedPp = pp;
            return Reply.data(200, account(u, null));
        }));

        // AuthApi.updateFcmToken(UpdateFcmTokenRequest {device: {notification_provider,
        // notification_token, os, metadata}}) -> any body
        router.add("PATCH", "/v1/device", c -> withUser(state, c, u -> {
            String provider = c.string("device", "notification_provider");
            String token = c.string("device", "notification_token");
            String os = c.string("device", "os");
            if (provider != null) u.notificationProvider = provider;
            if (token != null) u.notificationToken = token;
            if (os != null) u.os = os;
            return Reply.ok(new JsonObject());
        }));
    }

    interface UserHandler {
        Reply handle(State.User u);
    }

    /** Runs the handler for the bearer's account: 401 without a valid token, 403 when blocked. */
    static Reply withUser(State state, Call c, UserHandler h) {
        State.User u = state.userForAccess(c.bearer());
        if (u == null) return Reply.error(401, "unauthorized", "Missing or invalid access token");
        if (u.blocked) return Reply.error(403, "blocked", "Account blocked");
        return h.handle(u);
    }

    /** UserResponse of the account; refreshToken goes into device.refresh_token when given. */
    static JsonObject account(State.User u, String refreshToken) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("email", u.email);
        o.addProperty("country", u.country);
        o.addProperty("city", u.city);
        o.addProperty("type", u.type);
        o.addProperty("status", u.status);

        JsonObject prefs = new JsonObject();
        prefs.addProperty("default_payment_method", u.defaultPaymentMethod);
        prefs.add("default_card", JsonNull.INSTANCE);
        JsonObject ind = new JsonObject();
        ind.addProperty("first_name", u.firstName);
        ind.addProperty("last_name", u.lastName);
        ind.addProperty("gender", u.gender);
        ind.addProperty("phone", u.phone);
        ind.add("image_url", JsonNull.INSTANCE);
        ind.add("address", JsonNull.INSTANCE);
        ind.add("dob", JsonNull.INSTANCE);
        ind.add("preferences", prefs);
        o.add("individual", ind);
        o.add("company", JsonNull.INSTANCE);
        o.add("driver", JsonNull.INSTANCE);
        o.addProperty("has_password", u.password != null);

        JsonObject device = new JsonObject();
        device.addProperty("country_code", u.countryCode);
        device.addProperty("notification_provider", u.notificationProvider);
        device.addProperty("notification_token", u.notificationToken);
        device.addProperty("os", u.os);
        device.addProperty("phone", u.phone);
        device.addProperty("refresh_token", refreshToken);
        o.add("device", device);

        o.addProperty("accepted_pp", u.acceptedPp);
        o.addProperty("accepted_tos", u.acceptedTos);
        JsonArray flags = new JsonArray();
        for (Map.Entry<String, Boolean> f : u.featureFlags.entrySet()) {
            JsonObject fo = new JsonObject();
            fo.addProperty("name", f.getKey());
            fo.addProperty("type", "boolean");
            fo.addProperty("value", String.valueOf(f.getValue()));
            flags.add(fo);
        }
        o.add("feature_flags", flags);
        o.addProperty("segment", u.segment);
        return o;
    }
}

// Stand-in for the app's backend: the calls the start makes for configuration - settings.json with
// the version check, the rooted-device switch, distance settings, feature flags, app info and the
// remote URL lists. Shapes follow the app's entity classes named at each route.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

final class ConfigRoutes {

    private ConfigRoutes() {
    }

    static void register(Router router, BackendStub stub) {
        State state = stub.state();

        // RemoteSettingsRepository / ConfigurationApi.getSettings(@Url) -> SettingsWrapperResponse
        router.add("GET", "/{country}/{city}/android/passenger/settings.json", c -> {
            State.City city = state.cities.get(
                    c.param("country").toLowerCase(Locale.ROOT) + "/" + c.param("city").toLowerCase(Locale.ROOT));
            if (city == null) {
                return Reply.error(404, "not_supported_country",
                        "No service in " + c.param("city") + ", " + c.param("country"));
            }
            JsonObject settings = new JsonObject();
            settings.add("features", features(state, city));
            settings.add("version_checks", versionChecks(state, c.appVersion()));
            settings.add("configs", configs(city));
            // The M-Pesa numbers the mobile money deposit accepts in Kenya (Configuration.safaricomRegex).
            settings.getAsJsonObject("configs").addProperty("safaricom_regex", state.networkRegex("safaricom"));
            // Card payments: saved cards are a payment method (Configuration.dpoCardEnabled).
            settings.getAsJsonObject("configs").addProperty("is_dpo_enabled",
                    state.cardPaymentsEnabled || state.cardPaymentCountries.contains(city.countryIsoCode));
            settings.add("links", links(city));
            return Reply.data(200, settings);
        });

        // AppSettingsApi.isJailbreakDetectionEnabled -> AppBooleanSettingResponse {data: {is_active}}
        router.add("GET", "/block-rooted-device/get-latest-block-rooted-device", c -> {
            JsonObject p = new JsonObject();
            p.addProperty("is_active", state.blockRootedDevices);
            return Reply.data(200, p);
        });

        // AppSettingsApi.getDistanceWarningSettings -> AppDistanceSettingResponse {data: {distance, cityId}}
        router.add("GET", "/app-settings/latest-app-settings/{forCity}", c -> {
            int id;
            try {
                id = Integer.parseInt(c.param("forCity"));
            } catch (NumberFormatException e) {
                return Reply.error(400, "invalid_city", "Bad city id " + c.param("forCity"));
            }
            for (State.City city : state.cities.values()) {
                if (city.cityId == id) {
                    JsonObject p = new JsonObject();
                    p.addProperty("distance", city.farPickUpDistanceKm);
                    p.addProperty("cityId", id);
                    return Reply.data(200, p);
                }
            }
            return Reply.error(404, "not_found", "No settings for city " + id);
        });

        // AppSettingsApi.getFeatureFlag(user_uuid, names...) -> FeatureFlagResponse {data: [{name, value, description}]}
        router.add("GET", "/feature-flags/get_multiple", c -> {
            JsonArray data = new JsonArray();
            for (String name : c.queryAll("names")) {
                JsonObject f = new JsonObject();
                f.addProperty("name", name);
                f.addProperty("value", state.featureFlags.getOrDefault(name, false));
                f.addProperty("description", "");
                data.add(f);
            }
            return Reply.data(200, data);
        });

        // ConfigService.getPassengerEnvironments / getDriverEnvironments -> List<EnvironmentResponse>
        router.add("GET", "/urls-passenger.json", c -> Reply.ok(stub.remoteEnvironments()));
        router.add("GET", "/urls-driver.json", c -> Reply.ok(stub.remoteEnvironments()));

        // AuthApi / InfoApi.getAppInfo -> AppInfoResponse {data: {id, vsn}}
        router.add("GET", "/v1/info/android_passenger_app", c -> {
            if (state.appId == null) return Reply.error(404, "not_found", "No app info set in the stand-in");
            JsonObject p = new JsonObject();
            p.addProperty("id", state.appId);
            String vsn = state.latestVersion != null ? state.latestVersion : c.appVersion();
            p.addProperty("vsn", vsn);
            return Reply.data(200, p);
        });

        // ConfigurationApi.sendMetaData(MetaDataRequest) -> any body
        router.add("PATCH", "/users/device-metadata", c -> {
            State.User u = state.userForAccess(c.bearer());
            if (u == null) return Reply.error(401, "unauthorized", "Sign in first");
            @SuppressWarnings("unchecked")
            java.util.Map<String, Object> meta = BackendStub.GSON.fromJson(c.json(), java.util.Map.class);
            u.deviceMetadata = meta;
            return Reply.ok(new JsonObject());
        });
    }

    /**
     * CheckVersionsResponse {force_update, suggested_update}. When the request names its version,
     * the stand-in decides: a blocked version or one below the minimum gets force_update, one below
     * the latest gets suggested_update, each listing that version (the app looks for itself in
     * "versions"). Without a version it publishes the policy and leaves the comparison to the app.
     */
    static JsonObject versionChecks(State state, String appVersion) {
        JsonObject out = new JsonObject();
        JsonElement force = JsonNull.INSTANCE;
        JsonElement suggest = JsonNull.INSTANCE;
        String min = state.minSupportedVersion;
        String latest = state.latestVersion;
        if (appVersion != null) {
            boolean blocked = state.blockedVersions.contains(appVersion);
            if (blocked || (min != null && State.compareVersions(appVersion, min) < 0)) {
                force = update(state, min, latest, List.of(appVersion));
            } else if (latest != null && State.compareVersions(appVersion, latest) < 0) {
                suggest = update(state, min, latest, List.of(appVersion));
            }
        } else if (min != null || !state.blockedVersions.isEmpty()) {
            force = update(state, min, latest, List.copyOf(state.blockedVersions));
        }
        out.add("force_update", force);
        out.add("suggested_update", suggest);
        return out;
    }

    private static JsonObject update(State state, String minVersion, String latest, List<String> versions) {
        JsonObject u = new JsonObject();
        u.addProperty("url", state.storeUrl);
        u.addProperty("new_version", latest != null ? latest : minVersion);
        u.addProperty("min_version", minVersion);
        JsonArray v = new JsonArray();
        versions.forEach(v::add);
        u.add("versions", v);
        u.addProperty("text", state.updateText);
        u.addProperty("subtext", state.updateSubtext);
        u.add("imageUrl", JsonNull.INSTANCE);
        return u;
    }

    /** FeatureResponse entries for the state's feature names, with the fields each name requires. */
    private static JsonArray features(State state, State.City city) {
        JsonArray out = new JsonArray();
        int priority = 0;
        Set<String> names = new LinkedHashSet<>(state.features);
        names.addAll(state.walletFeatures);
        for (String name : names) {
            JsonObject f = new JsonObject();
            f.addProperty("name", name);
            JsonArray showIn = new JsonArray();
            for (String where : new String[] {"HOME_ITEMS", "WALLET_FEATURES"}) {
                int at = (where.equals("HOME_ITEMS") ? state.features : state.walletFeatures).indexOf(name);
                if (at < 0) continue;
                JsonObject screen = new JsonObject();
                screen.addProperty("screen", where);
                screen.addProperty("priority", at);
                showIn.add(screen);
            }
            priority++;
            f.add("show_in", showIn);
            f.addProperty("id", priority);
            f.addProperty("enabled", true);
            f.addProperty("min_amount", city.minCreditPurchase);
            f.addProperty("max_amount", city.maxCreditPurchase);
            if (name.equals("TOP_UP")) f.addProperty("status", "ENABLED");
            if (name.equals("AIRTIME")) f.add("suggestions", BackendStub.GSON.toJsonTree(state.airtimeSuggestions));
            out.add(f);
        }
        // The withdraw screen's options (WithdrawFeaturesViewModel), those of the city's country.
        for (String name : state.withdrawOptions.getOrDefault(city.countryIsoCode, List.of())) {
            JsonObject f = new JsonObject();
            f.addProperty("name", name);
            JsonArray showIn = new JsonArray();
            JsonObject screen = new JsonObject();
            screen.addProperty("screen", "WITHDRAW_FEATURES");
            screen.addProperty("priority", priority++);
            showIn.add(screen);
            f.add("show_in", showIn);
            f.addProperty("id", priority);
            f.addProperty("enabled", true);
            boolean bank = name.equals("SYBEREL");
            f.addProperty("min_amount", bank ? state.bankTransferMin : city.minCreditPurchase);
            f.addProperty("max_amount", bank ? state.bankTransferMax : city.maxCreditPurchase);
            JsonArray suggestions = new JsonArray();
            state.withdrawSuggestions.forEach(suggestions::add);
            f.add("suggestions", suggestions);
            out.add(f);
        }
        return out;
    }

    /** ConfigurationsResponse for the city. */
    private static JsonObject configs(State.City city) {
        JsonObject c = new JsonObject();
        c.addProperty("city_id", city.cityId);
        c.addProperty("country_id", city.countryId);
        c.addProperty("city", city.name);
        // in lower case, as the app's own code expects it (the card form's key lookup matches "ug")
        c.addProperty("country_iso_code", city.countryIsoCode.toLowerCase(Locale.ROOT));
        c.addProperty("currency", city.currency);
        c.addProperty("max_credit_purchase_amount", city.maxCreditPurchase);
        c.addProperty("min_credit_purchase_amount", city.minCreditPurchase);
        c.addProperty("support_email", city.supportEmail);
        c.addProperty("support_hotline_number", city.supportHotline);
        return c;
    }

    /** LinksResponse: all four groups must be present. */
    private static JsonObject links(State.City city) {
        String site = "http://localhost/" + city.countryIsoCode.toLowerCase(Locale.ROOT);
        JsonObject l = new JsonObject();
        JsonObject twitter = new JsonObject();
        twitter.addProperty("username", "app");
        twitter.addProperty("url", site + "/twitter");
        JsonObject facebook = new JsonObject();
        facebook.addProperty("id", city.countryId);
        facebook.addProperty("url", site + "/facebook");
        JsonObject instagram = new JsonObject();
        instagram.addProperty("username", "app");
        instagram.addProperty("url", site + "/instagram");
        JsonObject website = new JsonObject();
        website.addProperty("url", site);
        l.add("twitter", twitter);
        l.add("facebook", facebook);
        l.add("instagram", instagram);
        l.add("website", website);
        return l;
    }
}

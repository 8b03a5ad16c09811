// Stand-in for the app's backend: the in-memory state its answers come from. Tests change the
// public fields (or call the methods) to steer what the app meets.
package backend;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class State {

    /** An account as the sign-in library's UserResponse describes it. */
    public static final class User {
        public final String id = UUID.randomUUID().toString();
        public final String countryCode;
        public final String phone;
        /** Account type in the code form the app's toUserType reads ("passenger"). */
        public String type;
        public String firstName, lastName, gender, email, city, country;
        /** "active" or "suspended"; the app stops sign-in on "suspended". */
        public String status = "active";
        /** A blocked account gets 403 on its profile, which the app shows as blocked. */
        public boolean blocked;
        public boolean acceptedTos, acceptedPp;
        /** Null: the account has no password (has_password false). */
        public String password;
        public String segment;
        public String defaultPaymentMethod = "cash";
        public String notificationProvider, notificationToken, os;
        /** Last device metadata the app sent (users/device-metadata). */
        public Map<String, Object> deviceMetadata;
        /** Feature flags returned inside the account, name to boolean value. */
        public final Map<String, Boolean> featureFlags = new LinkedHashMap<>();

        User(String countryCode, String phone, String type) {
            this.countryCode = countryCode;
            this.phone = phone;
            this.type = type;
        }
    }

    /** A wallet as Denarius serves it (DenariusWalletResponse). */
    public static final class Wallet {
        public final String id = UUID.randomUUID().toString();
        public final String name, currency;
        /** "standard" or "business". */
        public final String type;
        public volatile double balance, blockedBalance, maxBalance;
        public volatile boolean main;
        /** "active" or "disabled". */
        public volatile String status = "active";

        Wallet(String name, String currency, String type, boolean main) {
            this.name = name;
            this.currency = currency;
            this.type = type;
            this.main = main;
        }
    }

    /** A merchant or agent the pay and find-a-partner searches list (trackables/geo_search, PartnerResponse). */
    public static final class Partner {
        public final String id = UUID.randomUUID().toString();
        public final String name;
        /** The account type the app filters by: "company.vendor" (merchant) or "individual.agent". */
        public final String type;
        public final double lat, lon;
        public volatile boolean active = true;
        public volatile String phoneNumber = "", till, area, imageUrl;

        Partner(String name, String type, double lat, double lon) {
            this.name = name;
            this.type = type;
            this.lat = lat;
            this.lon = lon;
        }
    }

    /** A restaurant or shop the food service lists in its city (MerchantResponse), with its menu. */
    public static final class Merchant {
        public final String id = UUID.randomUUID().toString();
        public final int cityId;
        public final String name, currency;
        /** "restaurant" or "shop" (the app's MerchantType). */
        public final String type;
        public final double lat, lon;
        public volatile String address = "", photo;
        public volatile double rating = 4.5;
        public volatile boolean opened = true;
        /** How far from the merchant it delivers, in km. */
        public volatile double deliveryRadiusKm = 10;
        /** Cuisines: id to name. */
        public final Map<String, String> cuisines = new LinkedHashMap<>();
        /** Dish categories in their order: id to name. */
        public final Map<String, String> categories = new LinkedHashMap<>();
        public final List<Dish> dishes = new CopyOnWriteArrayList<>();

        Merchant(int cityId, String currency, String name, String type, double lat, double lon) {
            this.cityId = cityId;
            this.currency = currency;
            this.name = name;
            this.type = type;
            this.lat = lat;
            this.lon = lon;
        }

        /** Adds a dish at a price in the currency of the merchant's city, under a category named once. */
        public Dish addDish(String category, String name, String description, double price) {
            String categoryId = null;
            for (Map.Entry<String, String> e : categories.entrySet()) if (e.getValue().equals(category)) categoryId = e.getKey();
            if (categoryId == null) categories.put(categoryId = UUID.randomUUID().toString(), category);
            Dish d = new Dish(categoryId, name, description, price, currency);
            dishes.add(d);
            return d;
        }

        public Dish dish(String id) {
            for (Dish d : dishes) if (d.id.equals(id)) return d;
            return null;
        }
    }

    /** One dish of a merchant's menu (MenuResponse of type "dish"). */
    public static final class Dish {
        public final String id = UUID.randomUUID().toString();
        public final String categoryId, name, description, currency;
        public final double price;
        /** Most of it one order may hold; null: no limit. */
        public volatile Integer limit;

        Dish(String categoryId, String name, String description, double price, String currency) {
            this.categoryId = categoryId;
            this.name = name;
            this.description = description;
            this.price = price;
            this.currency = currency;
        }
    }

    /** A one-time code sent for a phone number, with the channel the app asked for. */
    public static final class Otp {
        public final String code;
        public final String provider;

        Otp(String code, String provider) {
            this.code = code;
            this.provider = provider;
        }
    }

    /** Settings of one served city, the "configs" block of settings.json. */
    public static final class City {
        public final int cityId, countryId;
        public final String name, countryIsoCode, currency;
        public double minCreditPurchase = 1000, maxCreditPurchase = 5_000_000;
        public String supportEmail = "support@localhost", supportHotline = "0000";
        public float farPickUpDistanceKm = 2f;
        /** Phone country code of the city's country; a new account there gets its wallet in the city's currency. */
        public String phoneCode;
        /** Centre of the city and the radius it serves, for trackables/whereami. */
        public double lat, lon, radiusKm = 60;
        /**
         * Vehicle tiers served (rides/vehicle-mappings): vehicle_type "bike" or "car", vehicle_sub_type, display name.
         * Cars come in two tiers (a ride summary of several tiers), bikes in one.
         */
        public final List<String[]> tiers = new CopyOnWriteArrayList<>(List.of(new String[]{"bike", "standard", "Boda"},
                new String[]{"car", "standard", "Car"}, new String[]{"car", "comfort", "Comfort"}));

        public City(int cityId, int countryId, String name, String countryIsoCode, String currency) {
            this.cityId = cityId;
            this.countryId = countryId;
            this.name = name;
            this.countryIsoCode = countryIsoCode;
            this.currency = currency;
        }
    }

    // ---- version check (settings.json "version_checks") ----
    /** Versions below this are refused (forced update); null: no minimum. */
    public volatile String minSupportedVersion;
    /** Newest version; an older app is offered an update; null: none offered. */
    public volatile String latestVersion;
    /** Versions that must update whatever the minimum. */
    public final Set<String> blockedVersions = ConcurrentHashMap.newKeySet();
    public volatile String storeUrl = "market://details";
    public volatile String updateText = "Update available";
    public volatile String updateSubtext = "";
    /** Whether rooted devices are to be blocked (block-rooted-device). */
    public volatile boolean blockRootedDevices;
    /** App id served by v1/info/android_passenger_app; null until the start command sets it. */
    public volatile String appId;

    // ---- places and features ----
    /** Served cities by "country/city" in lower case; other pairs are not supported (404). */
    public final Map<String, City> cities = new ConcurrentHashMap<>();
    /** Feature names served in settings.json, in order. */
    public final List<String> features = new ArrayList<>(List.of(
            "RIDE", "CARS_FRONTEND", "SEND", "FOOD", "TOP_UP", "P2P", "TRANSACTIONS", "MANAGE_PIN", "PAY_BILL",
            "AIRTIME_AND_DATA", "AIRTIME", "PAY_DATA"));
    /** Feature names served for the wallet's screen (show_in WALLET_FEATURES), in order. */
    public final List<String> walletFeatures = new ArrayList<>(List.of(
            "TOP_UP", "ONSITE_PAYMENT", "WITHDRAW", "P2P", "TRANSACTIONS", "MANAGE_PIN"));
    /** Remote feature flags (feature-flags/get_multiple); missing names answer false. */
    public final Map<String, Boolean> featureFlags = new ConcurrentHashMap<>();
    /** Phone country codes sign-in accepts (others get 422). */
    public final Set<String> supportedCountryCodes = ConcurrentHashMap.newKeySet();

    // ---- accounts and sessions ----
    final Map<String, User> usersByPhone = new ConcurrentHashMap<>();
    final Map<String, Otp> codes = new ConcurrentHashMap<>();
    /** The text messages sent, oldest first ("+256700000001: 123456"), as the phone's owner reads them. */
    public final List<String> sms = new CopyOnWriteArrayList<>();
    final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    final Map<String, String> accessTokens = new ConcurrentHashMap<>();

    // ---- money and trips: filled by their routes ----
    /** Wallets per user id (the app creates its main wallet when it finds none). */
    public final Map<String, List<Wallet>> wallets = new ConcurrentHashMap<>();
    /** Largest balance a wallet may hold (max_balance). */
    public volatile double maxWalletBalance = 5_000_000;
    /**
     * Rides per user id, newest last; ongoing ones are served as they are (real-time status, bound
     * trips). Keys the home's routes read: "ongoing", "trip_id" and "is_rated" (last ride), "bill"
     * with "mpesa_status", "currency", "telco_institution" (last bill).
     */
    public final Map<String, List<Map<String, Object>>> rides = new ConcurrentHashMap<>();
    /** Seconds of real time between a trip's steps (Trips); 0: only advanceTrip moves trips on. */
    public volatile int tripStepSeconds;

    /** Moves the user's ride, send or food order on to its next step at once (Trips); its new status, or null when none. */
    public String advanceTrip(User u, String id) {
        return Trips.advance(this, u.id, id);
    }

    /** Keeps a chat message the user sent on the trip ("chat": {id, message, from}); false when the user has no such trip. */
    boolean addChatMessage(User u, String tripId, com.google.gson.JsonObject message) {
        for (Map<String, Object> ride : rides.getOrDefault(u.id, List.of())) {
            if (!tripId.equals(ride.get("id"))) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", message.get("id").getAsString());
            m.put("message", message.get("message").getAsString());
            m.put("from", "customer");
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> chat = (List<Map<String, Object>>) ride.computeIfAbsent("chat", k -> new CopyOnWriteArrayList<>());
            chat.add(m);
            return true;
        }
        return false;
    }

    /** The ongoing trip with the id that the user with customerId shares; null when they have none such. */
    Map<String, Object> sharedTrip(String tripId, String customerId) {
        for (Map<String, Object> ride : rides.getOrDefault(customerId, List.of())) {
            if (tripId.equals(ride.get("id")) && Boolean.TRUE.equals(ride.get("ongoing"))) return ride;
        }
        return null;
    }

    /** What the real-time socket (RealtimeSocket) tells the user's app: user id, event, payload. */
    interface Push {
        void send(String userId, String event, Object payload);
    }

    final List<Push> pushes = new CopyOnWriteArrayList<>();

    void push(String userId, String event, Object payload) {
        for (Push p : pushes) p.send(userId, event, payload);
    }
    /** Finished orders per user id, newest last, as trip history entries ({ride_order, service_type}). */
    public final Map<String, List<Map<String, Object>>> orders = new ConcurrentHashMap<>();

    // ---- business trips ----
    /**
     * A business wallet's tie to its company's central wallet (CentralWalletResponseWrapper):
     * "employee_central" draws on the central wallet, whose rules may need each trip approved by
     * one of the approvers (user ids).
     */
    public static final class BusinessLink {
        public final Wallet wallet, central;
        public volatile String relationship = "employee_central";
        public volatile boolean requiresApproval = true;
        public final Set<String> approvers = ConcurrentHashMap.newKeySet();

        BusinessLink(Wallet wallet, Wallet central) {
            this.wallet = wallet;
            this.central = central;
        }
    }

    /** Business links by business wallet id. */
    public final Map<String, BusinessLink> businessLinks = new ConcurrentHashMap<>();
    /**
     * Business trip approval requests, oldest first (BusinessRequestResponse): the create call's
     * trip_data, city, country and business_uuid (the central wallet) plus request_uuid,
     * individual_uuid, status, created_at, expiry_timestamp and allowed_requests.
     */
    public final List<Map<String, Object>> businessRequests = new CopyOnWriteArrayList<>();

    /** Links the user's business wallet in the central wallet's currency (a company's) to it, to draw on it. */
    public synchronized BusinessLink addBusinessWallet(User u, Wallet central) {
        Wallet w = null;
        for (Wallet o : wallets.getOrDefault(u.id, List.of())) {
            if (w == null && o != central && "business".equals(o.type) && o.currency.equals(central.currency)) w = o;
        }
        if (w == null) w = addWallet(u, "Business wallet", central.currency, "business", false);
        BusinessLink link = new BusinessLink(w, central);
        businessLinks.put(w.id, link);
        return link;
    }

    // ---- airtime and data bundles ----
    /** A data bundle a provider sells (DataBundleResponse): amount in the wallet's currency, unit its volume. */
    public static final class Bundle {
        public final String id = UUID.randomUUID().toString();
        public final String name, displayName, unit;
        public final double amount;

        public Bundle(String name, String displayName, String unit, double amount) {
            this.name = name;
            this.displayName = displayName;
            this.unit = unit;
            this.amount = amount;
        }
    }

    /** A data provider of a country (merchant_providers entry): its bundles by category name, in order. */
    public static final class DataProvider {
        public final String id = UUID.randomUUID().toString(), merchantProviderId = UUID.randomUUID().toString();
        public final String name, displayName;
        public volatile boolean enabled = true;
        public final Map<String, List<Bundle>> categories = new LinkedHashMap<>();

        public DataProvider(String name, String displayName) {
            this.name = name;
            this.displayName = displayName;
        }
    }

    /** Data providers per country ISO code (upper case), in order. */
    public final Map<String, List<DataProvider>> dataProviders = new ConcurrentHashMap<>();
    /** Amounts the airtime screen offers (the AIRTIME feature's suggestions in settings.json, when State.features names it). */
    public final List<Double> airtimeSuggestions = new CopyOnWriteArrayList<>(List.of(1000.0, 2000.0, 5000.0, 10000.0));
    /** Limits of one airtime purchase, and the fees of a bill: the merchant's and the customer's. */
    public volatile double airtimeMin = 500, airtimeMax = 500_000, billMerchantFee = 0, billCustomerFee = 0;
    /** Customer checks not yet paid, by request_ref: the validate_customer answer plus "merchant_service_id", "user_id". */
    public final Map<String, Map<String, Object>> invoices = new ConcurrentHashMap<>();
    /**
     * Airtime and bill purchases per user id, newest last: "id", "type" (airtime or bill), "amount",
     * "fee", "currency", "wallet_id", "status", "inserted_at", and "msisdn", "institution" (airtime)
     * or "customer_ref", "merchant", "merchant_service_code", "bundle", "display_name" (bill).
     */
    public final Map<String, List<Map<String, Object>>> purchases = new ConcurrentHashMap<>();

    // ---- home: news, promotions, wallet interest ----
    /** The news item shown on the home per city id: title, summary, summary_image, description, description_image. */
    public final Map<Integer, Map<String, String>> news = new ConcurrentHashMap<>();
    /** Active promos per user id (PromoResponse entries, with "service_type"). */
    public final Map<String, List<Map<String, Object>>> promos = new ConcurrentHashMap<>();
    /** Promo codes a user can enter, by code (upper case): a PromoResponse entry with "target_count". */
    public final Map<String, Map<String, Object>> vouchers = new ConcurrentHashMap<>();
    /** Promotion rewards per user id (PromoXRewardsResponse entries, with "is_earned"). */
    public final Map<String, List<Map<String, Object>>> promoRewards = new ConcurrentHashMap<>();
    /** The splash promotion per user id (PromoXResponse); none: 404. */
    public final Map<String, Map<String, Object>> splashPromos = new ConcurrentHashMap<>();
    /** Wallet transactions per user id, newest last (DenariusPendingTransactionResponse entries, with "status"). */
    public final Map<String, List<Map<String, Object>>> transactions = new ConcurrentHashMap<>();
    /** Number of paid transactions per user id (passenger stats). */
    public final Map<String, Integer> payments = new ConcurrentHashMap<>();
    /** Merchants and agents, searched by place, type and name. */
    public final List<Partner> partners = new CopyOnWriteArrayList<>();
    /** Limits of one payment to a merchant, the payments a user may make, and the payer's commission on one. */
    public volatile double partnerPayMin = 500, partnerPayMax = 2_000_000, partnerFeeRate = 0;
    public volatile int partnerPayVolume = 100;
    /** Payments to merchants per user id, newest last: account_id, amount, note, currency, wallet_id. */
    public final Map<String, List<Map<String, Object>>> partnerPayments = new ConcurrentHashMap<>();
    /** Credit shared with other users per user id, newest last: account_id (the recipient's), amount, currency, note. */
    public final Map<String, List<Map<String, Object>>> shares = new ConcurrentHashMap<>();
    /** Interest on the wallet: the structure, and the interest earned per user id. */
    public volatile boolean walletInterestEnabled;
    public volatile double interestRate = 0.05, interestMinThreshold = 10_000;
    public final Map<String, Double> interestEarned = new ConcurrentHashMap<>();

    // ---- feedback ----
    /** Feedback the app sent (users/review) per user id, oldest first; null when sent without text. */
    public final Map<String, List<String>> reviews = new ConcurrentHashMap<>();

    // ---- withdraw: options, banks, withdrawals to a bank account ----
    /**
     * Withdraw options per country ISO code (upper case), in order, as settings.json feature names
     * shown on the withdraw screen: WITHDRAW (at an agent), SYBEREL (to a bank account),
     * WALLET_TO_MOBILE_MONEY. A country not listed offers none.
     */
    public final Map<String, List<String>> withdrawOptions = new ConcurrentHashMap<>();
    /** Amounts offered as one-tap choices on the withdraw options (their features' "suggestions"). */
    public final List<Double> withdrawSuggestions = new CopyOnWriteArrayList<>(List.of(10_000d, 20_000d, 50_000d));
    /** Banks a wallet can pay out to, per country ISO code: bank id to name (banks). */
    public final Map<String, Map<Long, String>> banks = new ConcurrentHashMap<>();
    /** Fee on a transfer to a bank as a fraction of the amount, and the limits of one transfer. */
    public volatile double bankTransferFeeRate = 0.01, bankTransferMin = 5_000, bankTransferMax = 5_000_000;
    /** Mobile money networks by the first digits of a number with its country code ("25677" -> "mtn"). */
    public final Map<String, String> mobileNetworks = new ConcurrentHashMap<>(Map.of(
            "25677", "mtn", "25678", "mtn", "25676", "mtn", "25670", "airtel", "25675", "airtel", "25674", "airtel",
            "2547", "safaricom"));
    /** The mobile money networks' subscribers' names by number with country code ("256772123456"), app account or not. */
    public final Map<String, String> subscribers = new ConcurrentHashMap<>();
    /** Withdrawals per user id, newest last: the request's fields plus "id", "fee", "status", "wallet_id". */
    public final Map<String, List<Map<String, Object>>> withdrawals = new ConcurrentHashMap<>();

    // ---- food: restaurants and shops per city, orders ----
    /** Merchants per city id, in the order added. */
    public final Map<Integer, List<Merchant>> merchants = new ConcurrentHashMap<>();
    /** Delivery fee of a food order, per currency; a currency not listed delivers free. */
    public final Map<String, Double> foodDeliveryFees = new ConcurrentHashMap<>();
    /**
     * Food orders per user id, newest last: the request's fields plus "id", "number", "state",
     * "subtotal", "delivery_fee", "total", "currency", "requested_at".
     */
    public final Map<String, List<Map<String, Object>>> foodOrders = new ConcurrentHashMap<>();
    // ---- identity verification (KYC) ----
    /** A document type a country accepts (DocumentSpecificationResponse); faces: {tag, name, "w:h" aspect ratio}. */
    public static final class DocumentSpec {
        public final String id = UUID.randomUUID().toString();
        public final String idType, name;
        public final List<String[]> faces;

        public DocumentSpec(String idType, String name, List<String[]> faces) {
            this.idType = idType;
            this.name = name;
            this.faces = faces;
        }
    }

    /**
     * A document a user submitted (DocumentResponse): "new" when created, "pending" once every
     * face of its spec is uploaded, then "verified" or "rejected" by a review.
     */
    public static final class KycDocument {
        public final String id = UUID.randomUUID().toString();
        public final DocumentSpec spec;
        public volatile String status = "new";
        public volatile String rejectionReason;
        public volatile String completedAt;
        public volatile boolean acknowledged;
        /** Uploaded faces, in order: id, tag, file name, size in bytes. */
        public final List<Map<String, Object>> faces = new CopyOnWriteArrayList<>();

        KycDocument(DocumentSpec spec) {
            this.spec = spec;
        }
    }

    /** Countries whose documents can be verified, ISO alpha-2 code to name, in order. */
    public final Map<String, String> kycCountries = java.util.Collections.synchronizedMap(new LinkedHashMap<>());
    /** Document types per country ISO alpha-2 code. */
    public final Map<String, List<DocumentSpec>> documentSpecs = new ConcurrentHashMap<>();
    /** Documents per user id, oldest first; the last one is the active one. */
    public final Map<String, List<KycDocument>> kycDocuments = new ConcurrentHashMap<>();
    /** The personal info each user sent for the check of their phone number (msisdn): acct_id, msisdn, first_name, last_name. */
    public final Map<String, Map<String, String>> msisdnChecks = new ConcurrentHashMap<>();
    /**
     * Name changes per user id (ConsentStatusResponse): status "pending" until the user accepts
     * ("accepted"), old_name and new_name. None: consent is not required.
     */
    public final Map<String, Map<String, String>> nameConsents = new ConcurrentHashMap<>();
    // ---- ride booking: places the search knows, fares ----
    /** Named places the place search finds (places/autocomplete), each in the served city that holds it. */
    public final List<Place> places = new CopyOnWriteArrayList<>();
    /** Fare of a ride per vehicle type ("bike", "car"): a base plus a rate per km, in the city's currency. */
    public final Map<String, double[]> fares = new ConcurrentHashMap<>(Map.of(
            "bike", new double[]{1000, 1000}, "car", new double[]{3000, 2500}));

    /** Drivers online, where they are (trackables/nearby). */
    public final List<Driver> drivers = new CopyOnWriteArrayList<>();
    /** How far from a point a driver counts as nearby, in km. */
    public volatile double nearbyKm = 5;

    /** A driver on the road: vehicle_type "bike" or "car" and its subtype, position. */
    public static final class Driver {
        public final String id = UUID.randomUUID().toString();
        public final String name, vehicleType, vehicleSubtype;
        public volatile double lat, lon;
        /** The number the driver rides under (a boda's SB helmet number), which pairs a ride or send with them. */
        public volatile String sbNumber;
        /** A car's vehicle_details (registration_number, make, model, colour); none for a boda. */
        public volatile Map<String, Object> vehicleDetails;

        Driver(String name, String vehicleType, String vehicleSubtype, double lat, double lon) {
            this.name = name;
            this.vehicleType = vehicleType;
            this.vehicleSubtype = vehicleSubtype;
            this.lat = lat;
            this.lon = lon;
        }
    }

    public Driver addDriver(String name, String vehicleType, String vehicleSubtype, double lat, double lon) {
        Driver d = new Driver(name, vehicleType, vehicleSubtype, lat, lon);
        drivers.add(d);
        return d;
    }

    /** Average speed of a ride in km/h, for the estimate's duration. */
    public volatile double rideSpeedKmh = 20;
    /** Fare estimates given, by price_estimate_id: fare, currency, vehicle_type, vehicle_subtype, polyline. */
    public final Map<Integer, Map<String, Object>> estimates = new ConcurrentHashMap<>();
    private final java.util.concurrent.atomic.AtomicInteger lastEstimateId = new java.util.concurrent.atomic.AtomicInteger();

    /** Keeps an estimate; returns its price_estimate_id. */
    int addEstimate(Map<String, Object> estimate) {
        int id = lastEstimateId.incrementAndGet();
        estimates.put(id, estimate);
        return id;
    }

    /** A named point the place search offers (PlacePredictionResponse, PlaceDetailsResponse). */
    public static final class Place {
        public final String id = UUID.randomUUID().toString();
        public final String name, area;
        public final double lat, lon;

        Place(String name, String area, double lat, double lon) {
            this.name = name;
            this.area = area;
            this.lat = lat;
            this.lon = lon;
        }
    }

    /** Adds a place the place search finds by its name. */
    public Place addPlace(String name, String area, double lat, double lon) {
        Place p = new Place(name, area, lat, lon);
        places.add(p);
        return p;
    }

    // ---- top-up: payment methods, mobile money deposits ----
    /** Cards a wallet can be topped up with, per country ISO code (the card payment methods). */
    public final Map<String, List<String>> cards = new ConcurrentHashMap<>(Map.of(
            "UG", List.of("visa", "mastercard"), "KE", List.of("visa", "mastercard")));
    /** Commission on a mobile money top-up, in percent of the amount. */
    public volatile double topUpCommissionPercent = 1;
    /** Numbers each user confirmed with a code as paying numbers, country code first ("256772123456"), per user id. */
    public final Map<String, List<String>> depositNumbers = new ConcurrentHashMap<>();

    // ---- my account: e-mail, saved cards ----
    /** A card a user saved through the card form (DpoCardResponse): its token, brand, last four digits, country ISO code. */
    public static final class Card {
        public final String token = UUID.randomUUID().toString();
        public final String brand, last4, country;

        public Card(String brand, String last4, String country) {
            this.brand = brand;
            this.last4 = last4;
            this.country = country.toUpperCase(Locale.ROOT);
        }
    }

    /** Whether settings.json offers card payments (configs.is_dpo_enabled). */
    public volatile boolean cardPaymentsEnabled;
    /** Cards each user saved, per user id, oldest first. */
    public final Map<String, List<Card>> savedCards = new ConcurrentHashMap<>();
    /** The e-mails sent, oldest first ("ada@example.com: 123456"), as the address's owner reads them. */
    public final List<String> emails = new CopyOnWriteArrayList<>();
    /** The code last mailed to each address a user asked to confirm, by user id + " " + address. */
    final Map<String, String> emailCodes = new ConcurrentHashMap<>();
    /** Card forms opened, by reference: "user_id", "country", "status" (pending until the form is sent, then succeeded). */
    public final Map<String, Map<String, String>> cardForms = new ConcurrentHashMap<>();

    /** Saves a card for the user, as the card form does. */
    public Card addCard(User u, String brand, String last4, String country) {
        Card c = new Card(brand, last4, country);
        savedCards.computeIfAbsent(u.id, k -> new CopyOnWriteArrayList<>()).add(c);
        return c;
    }

    /** Mails a fresh 6-digit code to the address for the user to confirm it. */
    String mailCode(User u, String email) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        emailCodes.put(u.id + " " + email.trim().toLowerCase(Locale.ROOT), code);
        emails.add(email.trim() + ": " + code);
        return code;
    }

    /** The code last mailed to the address and not yet used, or null (what a test "reads off the e-mail"). */
    public String emailCodeFor(User u, String email) {
        return emailCodes.get(u.id + " " + email.trim().toLowerCase(Locale.ROOT));
    }

    /** Uses up the code mailed to the address if it matches. */
    boolean consumeEmailCode(User u, String email, String code) {
        String k = u.id + " " + email.trim().toLowerCase(Locale.ROOT);
        String c = emailCodes.get(k);
        return c != null && code != null && c.equals(code.trim()) && emailCodes.remove(k, c);
    }

    // ---- bills, inbox, rewards for all, ratings: what the data set (DataSet) starts with ----
    /**
     * Billers per country ISO code (upper case) and category ("water", "electricity", "tv",
     * "taxes", "loans"), as merchant_providers lists them: id, category, name, display_name,
     * provider, "route" (loans: the transfer type), services (id, name, display_name, amount,
     * is_prepaid) and "customers" by reference (name, balance due).
     */
    public final Map<String, Map<String, List<Map<String, Object>>>> billers = new ConcurrentHashMap<>();
    /** Inbox messages per city id, in order (CommunicationResponse): id, title, description, created_at. */
    public final Map<Integer, List<Map<String, Object>>> communications = new ConcurrentHashMap<>();
    /** Ids of the inbox messages each user has read, per user id. */
    public final Map<String, Set<Integer>> readCommunications = new ConcurrentHashMap<>();
    /** Promotion rewards that every user of their country ("country_iso_code") has, besides State.promoRewards. */
    public final List<Map<String, Object>> everyonesPromoRewards = new CopyOnWriteArrayList<>();
    /** Ratings of users and drivers by id (rating/get-rating-weight); one not listed has the top rating, 5. */
    public final Map<String, Double> ratings = new ConcurrentHashMap<>();
    /** What a rating of each number of stars asks about, per vehicle type (RatingBreakDownData): id_pk, rating_break_down_id, ride_type, vehicle_type, rating_index, comment, wordsEntities. */
    public final List<Map<String, Object>> ratingBreakdowns = new CopyOnWriteArrayList<>();
    /** Countries (ISO code, upper case) that offer card payments, besides all of them when State.cardPaymentsEnabled. */
    public final Set<String> cardPaymentCountries = ConcurrentHashMap.newKeySet();

    private final SecureRandom random = new SecureRandom();
    private final byte[] signingKey = new byte[32];

    State() {
        random.nextBytes(signingKey);
        supportedCountryCodes.add("256");
        supportedCountryCodes.add("254");
        cities.put("ug/kampala", new City(1, 1, "Kampala", "UG", "UGX"));
        cities.put("ke/nairobi", new City(2, 2, "Nairobi", "KE", "KES"));
        cities.get("ug/kampala").phoneCode = "256";
        cities.get("ke/nairobi").phoneCode = "254";
        cities.get("ug/kampala").lat = 0.3476;
        cities.get("ug/kampala").lon = 32.5825;
        cities.get("ke/nairobi").lat = -1.2921;
        cities.get("ke/nairobi").lon = 36.8219;
        for (City c : cities.values()) {
            news.put(c.cityId, Map.of("title", "News in " + c.name, "summary", "What is new in " + c.name,
                    "summary_image", "", "description", "What is new in " + c.name + " this week.",
                    "description_image", ""));
        }
        withdrawOptions.put("UG", List.of("WITHDRAW", "SYBEREL", "WALLET_TO_MOBILE_MONEY"));
        withdrawOptions.put("KE", List.of("WITHDRAW", "WALLET_TO_MOBILE_MONEY"));
        Map<Long, String> ugBanks = new LinkedHashMap<>();
        ugBanks.put(1L, "Stanbic Bank");
        ugBanks.put(2L, "Centenary Bank");
        ugBanks.put(3L, "DFCU Bank");
        banks.put("UG", ugBanks);
        // The app's default city of a country (CountryIso2AlphaCode.defaultCity) names it by its code.
        cities.put("ug/kla", cities.get("ug/kampala"));
        cities.put("ke/nbo", cities.get("ke/nairobi"));
        DataProvider mtn = new DataProvider("MTN", "MTN Uganda"), airtel = new DataProvider("AIRTEL", "Airtel Uganda");
        mtn.categories.put("Daily", List.of(new Bundle("Daily 1GB", "1GB for a day", "1GB", 1000), new Bundle("Daily 3GB", "3GB for a day", "3GB", 2500)));
        mtn.categories.put("Weekly", List.of(new Bundle("Weekly 5GB", "5GB for a week", "5GB", 10000)));
        airtel.categories.put("Daily", List.of(new Bundle("Daily 2GB", "2GB for a day", "2GB", 1500)));
        dataProviders.put("UG", new CopyOnWriteArrayList<>(List.of(mtn, airtel)));
        DataProvider safaricom = new DataProvider("SAFARICOM", "Safaricom");
        safaricom.categories.put("Daily", List.of(new Bundle("Daily 1GB", "1GB for a day", "1GB", 99)));
        dataProviders.put("KE", new CopyOnWriteArrayList<>(List.of(safaricom)));
        kycCountries.put("UG", "Uganda");
        kycCountries.put("KE", "Kenya");
        documentSpecs.put("UG", new CopyOnWriteArrayList<>(List.of(
                new DocumentSpec("national_id", "National ID", List.of(
                        new String[]{"front", "Front side", "85.6:54"}, new String[]{"back", "Back side", "85.6:54"})),
                new DocumentSpec("passport", "Passport", List.<String[]>of(new String[]{"bio", "Photo page", "125:88"})))));
        documentSpecs.put("KE", new CopyOnWriteArrayList<>(List.of(
                new DocumentSpec("national_id", "National ID", List.of(
                        new String[]{"front", "Front side", "85.6:54"}, new String[]{"back", "Back side", "85.6:54"})))));
    }

    /**
     * The payer answers the prompt on the phone for a pending deposit (a wallet_deposit of
     * State.transactions): approved, it succeeds and credits the wallet it names with its amount less
     * its fee; refused, it fails.
     * Returns false when the user has no such pending deposit.
     */
    public boolean settleDeposit(User u, String id, boolean approved) {
        for (Map<String, Object> t : transactions.getOrDefault(u.id, List.of())) {
            if (!id.equals(t.get("id")) || !"wallet_deposit".equals(t.get("type"))) continue;
            synchronized (t) {
                if (!"pending".equals(t.get("status"))) return false;
                t.put("status", approved ? "succeeded" : "failed");
            }
            double credited = ((Number) t.get("amount")).doubleValue() - ((Number) t.get("fee")).doubleValue();
            if (approved) {
                for (Wallet w : wallets.getOrDefault(u.id, List.of())) {
                    if (w.id.equals(t.get("wallet_id"))) {
                        synchronized (w) {
                            w.balance += credited;
                        }
                    }
                }
            }
            // The deposit's status for the user's app (TopUpNotificationResponse {status, message}).
            push(u.id, "wallets:top_up_transaction_updated", Map.of("data", Map.of("status", approved ? "success" : "failed",
                    "message", t.get("currency") + " " + Math.round(credited) + (approved ? " added to your wallet" : " not deposited"))));
            return true;
        }
        return false;
    }

    /** A pattern of the numbers of a network, "+" and country code first, from State.mobileNetworks. */
    public String networkRegex(String network) {
        List<String> prefixes = new ArrayList<>();
        for (Map.Entry<String, String> e : mobileNetworks.entrySet()) if (e.getValue().equals(network)) prefixes.add(e.getKey());
        java.util.Collections.sort(prefixes);
        return prefixes.isEmpty() ? "" : "^\\+?(" + String.join("|", prefixes) + ")\\d+$";
    }

    /** The mobile money network of a number with its country code, by its longest prefix in State.mobileNetworks; null when none. */
    public String networkOf(String msisdn) {
        String best = null;
        for (Map.Entry<String, String> e : mobileNetworks.entrySet()) {
            if (msisdn.startsWith(e.getKey()) && (best == null || e.getKey().length() > best.length())) best = e.getKey();
        }
        return best == null ? null : mobileNetworks.get(best);
    }

    /** The mobile money networks of a phone country code's numbers (State.mobileNetworks), sorted. */
    public List<String> networksOf(String phoneCode) {
        java.util.TreeSet<String> out = new java.util.TreeSet<>();
        for (Map.Entry<String, String> e : mobileNetworks.entrySet()) {
            if (phoneCode != null && e.getKey().startsWith(phoneCode)) out.add(e.getValue());
        }
        return new ArrayList<>(out);
    }

    /** The served city whose area holds the point, nearest first; null when none does. */
    public City cityAt(double lat, double lon) {
        City best = null;
        double bestKm = Double.MAX_VALUE;
        for (City c : cities.values()) {
            double p1 = Math.toRadians(lat), p2 = Math.toRadians(c.lat);
            double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
                    + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(c.lon - lon) / 2), 2);
            double km = 2 * 6371 * Math.asin(Math.sqrt(a));
            if (km <= c.radiusKm && km < bestKm) {
                best = c;
                bestKm = km;
            }
        }
        return best;
    }

    static String digits(String countryCode) {
        return countryCode == null ? "" : countryCode.replace("+", "").trim();
    }

    /** A phone number as entered, without spaces or dashes. */
    static String phone(String phone) {
        return phone == null ? "" : phone.replaceAll("[\\s-]", "");
    }

    private static String key(String countryCode, String phone) {
        return digits(countryCode) + ":" + phone(phone);
    }

    /** Issues a fresh 6-digit code for the number, replacing any earlier one. */
    Otp issueCode(String countryCode, String phone, String provider) {
        Otp otp = new Otp(String.format("%06d", random.nextInt(1_000_000)), provider);
        codes.put(key(countryCode, phone), otp);
        sms.add("+" + digits(countryCode) + phone(phone) + ": " + otp.code);
        return otp;
    }

    /** The code last sent to the number and not yet used, or null (what a test "reads off the SMS"). */
    public String codeFor(String countryCode, String phone) {
        Otp otp = codes.get(key(countryCode, phone));
        return otp == null ? null : otp.code;
    }

    /** Uses up the code if it matches. */
    boolean consumeCode(String countryCode, String phone, String code) {
        String k = key(countryCode, phone);
        Otp otp = codes.get(k);
        if (otp == null || code == null || !otp.code.equals(code.trim())) return false;
        return codes.remove(k, otp);
    }

    public User user(String countryCode, String phone) {
        return usersByPhone.get(key(countryCode, phone));
    }

    /** Creates an account; used by sign-up and by tests that need an existing user. */
    public synchronized User addUser(String countryCode, String phone, String type) {
        User u = new User(digits(countryCode), phone(phone), type);
        usersByPhone.put(key(countryCode, phone), u);
        // The account's main wallet, in the currency of its phone number's country.
        for (City c : cities.values()) {
            if (u.countryCode.equals(c.phoneCode) && wallet(u, c.currency) == null) {
                addWallet(u, c.currency + " wallet", c.currency, "standard", true);
            }
        }
        return u;
    }

    /** Adds a merchant ("company.vendor") or agent ("individual.agent") at the point. */
    public Partner addPartner(String name, String type, double lat, double lon) {
        Partner p = new Partner(name, type, lat, lon);
        partners.add(p);
        return p;
    }

    /** Adds a merchant ("restaurant" or "shop") at the point, in the city. */
    public Merchant addMerchant(City city, String name, String type, double lat, double lon) {
        Merchant m = new Merchant(city.cityId, city.currency, name, type, lat, lon);
        merchants.computeIfAbsent(city.cityId, k -> new CopyOnWriteArrayList<>()).add(m);
        return m;
    }

    public Merchant merchant(String id) {
        for (List<Merchant> list : merchants.values()) for (Merchant m : list) if (m.id.equals(id)) return m;
        return null;
    }

    /** Distance in km between two points (haversine). */
    static double km(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lon2 - lon1) / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(a));
    }

    /** The user's active wallet in the currency, or null when the app has not created it yet. */
    public Wallet wallet(User u, String currency) {
        for (Wallet w : wallets.getOrDefault(u.id, List.of())) {
            if (w.currency.equalsIgnoreCase(currency) && "active".equals(w.status)) return w;
        }
        return null;
    }

    /** Creates a wallet for the user; the first one in a currency becomes the main wallet. */
    public synchronized Wallet addWallet(User u, String name, String currency, String type, boolean main) {
        List<Wallet> list = wallets.computeIfAbsent(u.id, k -> new CopyOnWriteArrayList<>());
        Wallet w = new Wallet(name, currency.toUpperCase(Locale.ROOT), type, main || wallet(u, currency) == null);
        w.maxBalance = maxWalletBalance;
        if (w.main) for (Wallet o : list) if (o.currency.equals(w.currency)) o.main = false;
        list.add(w);
        // Every passenger has a business wallet beside the standard one (the app reads both); until a
        // company links it (addBusinessWallet), it is the user's own ("own", not "employee_central").
        boolean business = false;
        for (Wallet o : list) business |= "business".equals(o.type) && o.currency.equals(w.currency);
        if (!business) {
            Wallet own = new Wallet("Business wallet", w.currency, "business", false);
            own.maxBalance = maxWalletBalance;
            list.add(own);
            BusinessLink link = new BusinessLink(own, own);
            link.relationship = "own";
            link.requiresApproval = false;
            businessLinks.put(own.id, link);
        }
        return w;
    }

    /** The user's active document (the last submitted), or null. */
    public KycDocument activeDocument(User u) {
        List<KycDocument> docs = kycDocuments.getOrDefault(u.id, List.of());
        return docs.isEmpty() ? null : docs.get(docs.size() - 1);
    }

    /**
     * The review of the user's active pending document: verified makes the account a KYC account
     * (segment "kyc"); a verified name unlike the account's awaits the user's consent.
     */
    public synchronized void reviewDocument(User u, boolean verified, String verifiedName, String rejectionReason) {
        KycDocument d = activeDocument(u);
        if (d == null || !"pending".equals(d.status)) throw new IllegalStateException("No document awaits review");
        d.status = verified ? "verified" : "rejected";
        d.rejectionReason = verified ? null : rejectionReason;
        d.completedAt = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new java.util.Date());
        d.acknowledged = false;
        if (!verified) return;
        u.segment = "kyc";
        String name = (String.valueOf(u.firstName) + " " + String.valueOf(u.lastName)).trim();
        if (verifiedName != null && !verifiedName.equalsIgnoreCase(name)) {
            nameConsents.put(u.id, new LinkedHashMap<>(Map.of("status", "pending", "old_name", name, "new_name", verifiedName)));
        }
    }

    /** The served city of the user's phone number's country, or null. */
    public City homeCity(User u) {
        for (City c : cities.values()) if (u.countryCode.equals(c.phoneCode)) return c;
        return null;
    }

    public User userById(String id) {
        for (User u : usersByPhone.values()) if (u.id.equals(id)) return u;
        return null;
    }

    String newRefreshToken(User u) {
        String t = UUID.randomUUID().toString();
        refreshTokens.put(t, u.id);
        return t;
    }

    /** The user a refresh token was issued to, or null. */
    User userForRefresh(String refreshToken) {
        String id = refreshToken == null ? null : refreshTokens.get(refreshToken);
        return id == null ? null : userById(id);
    }

    /** A JWT-shaped access token whose claims (sub, account_type, grant_type) the app decodes. */
    String newAccessToken(User u, String grantType) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String header = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        Map<String, Object> claims = new LinkedHashMap<>();
        claims.put("sub", u.id);
        claims.put("account_type", u.type);
        claims.put("grant_type", grantType);
        claims.put("iat", System.currentTimeMillis() / 1000);
        claims.put("jti", UUID.randomUUID().toString());
        String payload = b64.encodeToString(BackendStub.GSON.toJson(claims).getBytes(StandardCharsets.UTF_8));
        String token = header + "." + payload + "." + b64.encodeToString(sign(header + "." + payload));
        accessTokens.put(token, u.id);
        return token;
    }

    /** The user an access token belongs to, or null when unknown, revoked or badly signed. */
    User userForAccess(String token) {
        if (token == null) return null;
        int last = token.lastIndexOf('.');
        if (last < 0) return null;
        String sig = Base64.getUrlEncoder().withoutPadding().encodeToString(sign(token.substring(0, last)));
        if (!sig.equals(token.substring(last + 1))) return null;
        String id = accessTokens.get(token);
        return id == null ? null : userById(id);
    }

    /** Ends every session of the user (their tokens stop working). */
    public void revokeSessions(User u) {
        refreshTokens.values().removeIf(u.id::equals);
        accessTokens.values().removeIf(u.id::equals);
    }

    /** Makes every access token invalid, as if they had expired; refresh tokens still work. */
    public void expireAccessTokens() {
        accessTokens.clear();
    }

    private byte[] sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signingKey, "HmacSHA256"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Compares dotted versions numerically ("8.0.10" > "8.0.9"); missing parts count as 0. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? leadingInt(x[i]) : 0, q = i < y.length ? leadingInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int leadingInt(String s) {
        int n = 0, i = 0;
        while (i < s.length() && Character.isDigit(s.charAt(i))) n = n * 10 + (s.charAt(i++) - '0');
        return n;
    }
}

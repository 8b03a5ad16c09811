// Stand-in for the app's backend: the feedback the in-app review library collects
// (com.gartara.dradavel: CollectFeedbackActivity) and the ratings of finished trips. Shapes follow
// its FeedbackRetrofitService and PostFeedbackRequest, and RatingServiceApi; they are kept in State.
package backend;

import com.google.gson.JsonObject;

import java.util.concurrent.CopyOnWriteArrayList;

final class RatingRoutes {

    private RatingRoutes() {
    }

    static void register(Router router, State state) {

        // FeedbackRetrofitService.postFeedback(PostFeedbackRequest {review}) -> Unit; the review
        // may be null (Gson then leaves it out). The app reads any 2xx with a body as sent (a
        // non-null Unit cannot come from a 204); the answer is the stored review.
        router.add("POST", "/users/review", c -> AuthRoutes.withUser(state, c, u -> {
            if (!c.json().isJsonObject()) return Reply.error(400, "invalid_body", "A JSON object is required");
            String review = c.string("review");
            state.reviews.computeIfAbsent(u.id, k -> new CopyOnWriteArrayList<>()).add(review);
            JsonObject o = new JsonObject();
            o.addProperty("review", review);
            return Reply.data(201, o);
        }));

        // RatingServiceApi.createRating(RatingRequest {ride_id, user_id (the driver), rating_text,
        // rating_breakdown_id, word_ids, vehicle_type}) -> any 2xx: the rating is kept on the user's
        // finished ride (its "rating"), which is then rated (rating/get-user-last-ride); a second
        // rating: 422 RIDE_ALREADY_RATED; no such ride: 404
        router.add("POST", "/rating/create", c -> AuthRoutes.withUser(state, c, u -> {
            if (!c.json().isJsonObject()) return Reply.error(400, "invalid_body", "A JSON object is required");
            for (java.util.Map<String, Object> ride : state.rides.getOrDefault(u.id, java.util.List.of())) {
                if (Boolean.TRUE.equals(ride.get("ongoing")) || !String.valueOf(c.string("ride_id")).equals(ride.get("trip_id"))) continue;
                synchronized (ride) {
                    if (Boolean.TRUE.equals(ride.get("is_rated"))) return Reply.error(422, "RIDE_ALREADY_RATED", "The ride is rated");
                    ride.put("rating", BackendStub.GSON.fromJson(c.json(), java.util.Map.class));
                    ride.put("is_rated", true);
                }
                System.out.println("backend: trip " + ride.get("trip_id") + " rated (breakdown " + c.string("rating_breakdown_id") + ")");
                return Reply.data(201, c.json());
            }
            return Reply.error(404, "not_found", "No finished ride " + c.string("ride_id"));
        }));

        // RatingServiceApi.getRatingByRideId(ride_id) -> RatingTripResponse {data}: the stars of the
        // rating kept on the user's ride (its breakdown's rating_index); not rated: 0
        router.add("GET", "/rating/get-rating-by-ride-id/{ride_id}", c -> AuthRoutes.withUser(state, c, u -> {
            int stars = 0;
            for (java.util.Map<String, Object> ride : state.rides.getOrDefault(u.id, java.util.List.of())) {
                if (!c.param("ride_id").equals(ride.get("trip_id")) || !(ride.get("rating") instanceof java.util.Map)) continue;
                Object breakdown = ((java.util.Map<?, ?>) ride.get("rating")).get("rating_breakdown_id");
                for (java.util.Map<String, Object> b : state.ratingBreakdowns) if (b.get("rating_break_down_id").equals(breakdown)) stars = ((Number) b.get("rating_index")).intValue();
            }
            JsonObject o = new JsonObject();
            o.addProperty("data", stars);
            return Reply.ok(o);
        }));

        // RatingServiceApi.getAllRatingBreakdownByRideType() -> RatingBreakDownResponse {data:
        // [RatingBreakDownData]}: State.ratingBreakdowns of the path's ride type (the trip fare screen's rating)
        router.add("GET", "/rating-breakdown/get-all-rating-breakdown-by-ride-type/{ride_type}", c -> AuthRoutes.withUser(state, c, u -> {
            com.google.gson.JsonArray list = new com.google.gson.JsonArray();
            for (java.util.Map<String, Object> b : state.ratingBreakdowns) {
                if (b.get("ride_type").equals(c.param("ride_type"))) list.add(BackendStub.GSON.toJsonTree(b));
            }
            return Reply.data(200, list);
        }));
    }
}

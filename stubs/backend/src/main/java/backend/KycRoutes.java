// Stand-in for the app's backend: verifying the user's identity (the KYC library, com.gartara.kyc:
// CountryRetrofitService and DocumentRetrofitService on the base address, ConsentRetrofitService
// on the portal, ISDNIdentityVerificationRetrofitService on the KYC address; the account itself is
// AuthRoutes' v1/account, whose segment "kyc" marks a verified user). Shapes follow the library's
// request and response classes named at each route; answers come from the request and State.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class KycRoutes {

    private KycRoutes() {
    }

    static void register(Router router, State state) {

        // CountryRetrofitService.getSupportedCountries() -> {data: [CountryResponse {id, name,
        // official_name, iso_alpha_2, iso_alpha_3}]}
        router.add("GET", "/countries", c -> AuthRoutes.withUser(state, c, u -> {
            JsonArray out = new JsonArray();
            synchronized (state.kycCountries) {
                for (Map.Entry<String, String> e : state.kycCountries.entrySet()) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", e.getKey());
                    o.addProperty("name", e.getValue());
                    o.addProperty("official_name", e.getValue());
                    o.addProperty("iso_alpha_2", e.getKey());
                    o.addProperty("iso_alpha_3", new java.util.Locale("", e.getKey()).getISO3Country());
                    out.add(o);
                }
            }
            return Reply.data(200, out);
        }));

        // DocumentRetrofitService.getDocumentSpecifications(?country=ISO2) -> {data:
        // [DocumentSpecificationResponse {id, id_type, name, description, icon_url, faces: [{id,
        // tag, name, aspect_ratio}]}]}; a country without verification has none
        router.add("GET", "/document-specs", c -> AuthRoutes.withUser(state, c, u -> {
            String country = c.queryFirst("country");
            JsonArray out = new JsonArray();
            if (country == null) return Reply.error(422, "invalid_country", "country is required");
            for (State.DocumentSpec s : state.documentSpecs.getOrDefault(country.toUpperCase(java.util.Locale.ROOT), List.of())) {
                out.add(spec(s));
            }
            return Reply.data(200, out);
        }));

        // DocumentRetrofitService.createDocument(CreateDocumentRequest {spec_id, is_active_document})
        // -> {data: DocumentResponse}; the new document ("new") becomes the user's active one
        router.add("POST", "/documents", c -> AuthRoutes.withUser(state, c, u -> {
            String specId = c.string("spec_id");
            State.DocumentSpec spec = null;
            for (List<State.DocumentSpec> specs : state.documentSpecs.values()) {
                for (State.DocumentSpec s : specs) if (s.id.equals(specId)) spec = s;
            }
            if (spec == null) return Reply.error(422, "invalid_spec", "No document type " + specId);
            State.KycDocument d = new State.KycDocument(spec);
            state.kycDocuments.computeIfAbsent(u.id, k -> new CopyOnWriteArrayList<>()).add(d);
            return Reply.data(201, document(d));
        }));

        // DocumentRetrofitService.getActiveDocument() -> {data: DocumentResponse}, data null when
        // the user has submitted none
        router.add("GET", "/documents/active", c -> AuthRoutes.withUser(state, c, u -> {
            State.KycDocument d = state.activeDocument(u);
            return Reply.data(200, d == null ? JsonNull.INSTANCE : document(d));
        }));

        // DocumentRetrofitService.createDocumentFace(id, multipart {tag, file}) -> {data:
        // DocumentFaceResponse {id, tag, original_url}}; once every face of the document's type is
        // uploaded the document awaits review ("pending")
        router.add("POST", "/documents/{id}/faces", c -> AuthRoutes.withUser(state, c, u -> {
            State.KycDocument d = own(state, u, c.param("id"));
            if (d == null) return Reply.error(404, "document_not_found", "No document " + c.param("id"));
            if (!"new".equals(d.status)) return Reply.error(422, "document_submitted", "The document is " + d.status);
            String tag = part(c, "tag");
            String file = fileName(c, "file");
            boolean known = false;
            for (String[] f : d.spec.faces) known |= f[0].equals(tag);
            if (!known) return Reply.error(422, "invalid_tag", "No face " + tag + " on " + d.spec.name);
            if (file == null) return Reply.error(422, "missing_file", "A picture of the face is required");
            Map<String, Object> face = new LinkedHashMap<>();
            face.put("id", UUID.randomUUID().toString());
            face.put("tag", tag);
            face.put("file_name", file);
            face.put("size", partBody(c, "file").length());
            synchronized (d) {
                d.faces.removeIf(f -> tag.equals(f.get("tag")));
                d.faces.add(face);
                boolean all = true;
                for (String[] f : d.spec.faces) {
                    all &= d.faces.stream().anyMatch(x -> f[0].equals(x.get("tag")));
                }
                if (all) d.status = "pending";
            }
            return Reply.data(201, face(d, face));
        }));

        // DocumentRetrofitService.acknowledgeDocument(id) -> {data: DocumentResponse}: the user
        // has seen the review's outcome
        router.add("POST", "/documents/{id}/acknowledge", c -> AuthRoutes.withUser(state, c, u -> {
            State.KycDocument d = own(state, u, c.param("id"));
            if (d == null) return Reply.error(404, "document_not_found", "No document " + c.param("id"));
            d.acknowledged = true;
            return Reply.data(200, document(d));
        }));

        // ConsentRetrofitService.getStatus(accountId) -> {data: ConsentStatusResponse {status,
        // old_name, new_name}}; "not_required" when no verified name differs from the account's
        router.add("GET", "/kyc/consent_status/{id}", c -> AuthRoutes.withUser(state, c, u -> {
            if (!u.id.equals(c.param("id"))) return Reply.error(403, "forbidden", "Not your account");
            return Reply.data(200, consent(state, u));
        }));

        // ConsentRetrofitService.consentChanges(accountId) -> {data: ConsentStatusResponse}: the
        // user takes the verified name
        router.add("POST", "/kyc/accept_name_change_consent/{id}", c -> AuthRoutes.withUser(state, c, u -> {
            if (!u.id.equals(c.param("id"))) return Reply.error(403, "forbidden", "Not your account");
            Map<String, String> consent = state.nameConsents.get(u.id);
            if (consent == null || !"pending".equals(consent.get("status"))) {
                return Reply.error(422, "no_name_change", "No name change awaits consent");
            }
            String[] name = consent.get("new_name").split(" ", 2);
            u.firstName = name[0];
            u.lastName = name.length > 1 ? name[1] : "";
            consent.put("status", "accepted");
            return Reply.data(200, consent(state, u));
        }));

        // ISDNIdentityVerificationRetrofitService.getIdentityVerificationStatus() -> 200 once the
        // user's phone number check was asked for, 404 before
        router.add("GET", "/msisdn/me", c -> AuthRoutes.withUser(state, c, u -> {
            Map<String, String> check = state.msisdnChecks.get(u.id);
            if (check == null) return Reply.error(404, "not_found", "No phone number check");
            return Reply.data(200, BackendStub.GSON.toJsonTree(check));
        }));

        // ISDNIdentityVerificationRetrofitService.verifyIdentity(VerifyISDNIdentityRequest {msisdn:
        // {acct_id, msisdn, first_name, last_name}}) -> body not read; the personal info is kept
        router.add("POST", "/msisdn", c -> AuthRoutes.withUser(state, c, u -> {
            String account = c.string("msisdn", "acct_id");
            String msisdn = c.string("msisdn", "msisdn");
            if (!u.id.equals(account)) return Reply.error(403, "forbidden", "Not your account");
            if (msisdn == null || !State.phone(msisdn).replace("+", "").equals(u.countryCode + u.phone)) {
                return Reply.error(422, "invalid_msisdn", "The number is not the account's");
            }
            Map<String, String> check = new LinkedHashMap<>();
            check.put("acct_id", account);
            check.put("msisdn", msisdn);
            check.put("first_name", c.string("msisdn", "first_name"));
            check.put("last_name", c.string("msisdn", "last_name"));
            state.msisdnChecks.put(u.id, check);
            return Reply.data(201, BackendStub.GSON.toJsonTree(check));
        }));
    }

    /** The user's document with the id, or null. */
    private static State.KycDocument own(State state, State.User u, String id) {
        for (State.KycDocument d : state.kycDocuments.getOrDefault(u.id, List.of())) if (d.id.equals(id)) return d;
        return null;
    }

    private static JsonObject spec(State.DocumentSpec s) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s.id);
        o.addProperty("id_type", s.idType);
        o.addProperty("name", s.name);
        o.addProperty("description", s.name);
        o.add("icon_url", JsonNull.INSTANCE);
        JsonArray faces = new JsonArray();
        for (String[] f : s.faces) {
            JsonObject face = new JsonObject();
            face.addProperty("id", s.id + "/" + f[0]);
            face.addProperty("tag", f[0]);
            face.addProperty("name", f[1]);
            face.addProperty("aspect_ratio", f[2]);
            faces.add(face);
        }
        o.add("faces", faces);
        return o;
    }

    private static JsonObject document(State.KycDocument d) {
        JsonObject o = new JsonObject();
        o.addProperty("id", d.id);
        o.addProperty("status", d.status);
        o.addProperty("completed_at", d.completedAt);
        JsonArray faces = new JsonArray();
        for (Map<String, Object> f : d.faces) faces.add(face(d, f));
        o.add("faces", faces);
        o.addProperty("is_acknowledged", d.acknowledged);
        o.addProperty("rejection_reason", d.rejectionReason);
        return o;
    }

    private static JsonObject face(State.KycDocument d, Map<String, Object> f) {
        JsonObject o = new JsonObject();
        o.addProperty("id", (String) f.get("id"));
        o.addProperty("tag", (String) f.get("tag"));
        o.addProperty("original_url", "documents/" + d.id + "/faces/" + f.get("id"));
        return o;
    }

    private static JsonObject consent(State state, State.User u) {
        JsonObject o = new JsonObject();
        Map<String, String> consent = state.nameConsents.get(u.id);
        o.addProperty("status", consent == null ? "not_required" : consent.get("status"));
        o.addProperty("old_name", consent == null ? null : consent.get("old_name"));
        o.addProperty("new_name", consent == null ? null : consent.get("new_name"));
        return o;
    }

    /** The text of the multipart form field, or null. */
    private static String part(Call c, String name) {
        String body = partBody(c, name);
        return body.isEmpty() && !hasPart(c, name) ? null : body;
    }

    private static boolean hasPart(Call c, String name) {
        return c.rawBody.contains("name=\"" + name + "\"");
    }

    /** The body of the multipart form field ("" when missing), as the request's text holds it. */
    private static String partBody(Call c, String name) {
        String contentType = String.valueOf(c.header("Content-Type"));
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
        if (!b.find()) return "";
        String boundary = "--" + b.group(1);
        for (String part : c.rawBody.split(Pattern.quote(boundary))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd < 0) continue;
            if (!part.substring(0, headersEnd).contains("name=\"" + name + "\"")) continue;
            String body = part.substring(headersEnd + 4);
            return body.endsWith("\r\n") ? body.substring(0, body.length() - 2) : body;
        }
        return "";
    }

    /** The file name of the multipart file field, or null when it has none. */
    private static String fileName(Call c, String name) {
        Matcher m = Pattern.compile("name=\"" + Pattern.quote(name) + "\"; filename=\"([^\"]*)\"").matcher(c.rawBody);
        return m.find() ? m.group(1) : null;
    }
}

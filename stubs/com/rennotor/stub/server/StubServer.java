/*
 * Stand-in for the app's servers: the REST API (v2, v3, v4 and contacts), the CDN and the OAuth
 * sign-in server, none of which can be had here. One JDK HttpServer on a loopback port answers them
 * all from memory: it starts from seed.json beside this file, and what the app posts is stored and
 * served back. The OAuth part is a plain stand-in (a code for the redirect URI, tokens for the code
 * and its PKCE verifier, an introspection of the one signed-in user).
 */
package com.rennotor.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import com.rennotor.appcore.network.ServerUrls;

import okhttp3.HttpUrl;
import okhttp3.MultipartReader;
import okio.Buffer;

public final class StubServer {

    /** The seed as shipped, read from the class path or, outside a packaged build, from stubs/. */
    public static final String SEED = "stubs/com/rennotor/stub/server/seed.json";

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final SecureRandom RANDOM = new SecureRandom();

    private HttpServer web;
    private String base;
    private final List<Route> routes = new ArrayList<>();
    /** Every resource, keyed by name: JSON arrays for collections, objects for single records. */
    private final JsonObject db;
    /** OAuth codes handed out by authorize, with the PKCE challenge each was asked with. */
    private final Map<String, String> codes = new HashMap<>();
    /** Live tokens (access, id and refresh) mapped to the token set they belong to. */
    private final Map<String, JsonObject> tokens = new HashMap<>();
    /** The files the CDN serves (seeded and uploaded), by path. */
    private final Map<String, byte[]> files = new HashMap<>();
    private long nextId = 1000;

    public StubServer() {
        this(readSeed());
    }

    public StubServer(JsonObject seed) {
        this.db = seed.deepCopy();
        // Files the CDN holds from the start (a call recording), as base64 by path.
        for (Map.Entry<String, JsonElement> f : one("cdn_files").entrySet()) files.put(f.getKey(), Base64.getDecoder().decode(f.getValue().getAsString()));
        oauthRoutes();
        userRoutes();
        contactRoutes();
        callLogRoutes();
        conversationRoutes();
        channelRoutes();
        otherRoutes();
    }

    /** Starts on a free loopback port; returns the base URL (e.g. http://127.0.0.1:41234/). */
    public URL start() throws IOException {
        return start(0);
    }

    public synchronized URL start(int port) throws IOException {
        web = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        web.createContext("/", this::exchange);
        web.start();
        base = "http://127.0.0.1:" + web.getAddress().getPort() + "/";
        rebase(db);
        return new URL(base);
    }

    /** Starts a server and points the app's base-URL setting (ServerUrls) at it: for the start and the tests. */
    public static StubServer startForApp() throws IOException {
        StubServer server = new StubServer();
        System.setProperty(ServerUrls.PROPERTY, server.start().toString());
        return server;
    }

    /** The seed names CDN files (a recording) on the app's own CDN host: they are served from this server. */
    private JsonElement rebase(JsonElement e) {
        if (e.isJsonPrimitive() && e.getAsString().startsWith(ServerUrls.DEFAULT_CDN + "/")) return new JsonPrimitive(base + e.getAsString().substring(ServerUrls.DEFAULT_CDN.length() + 1));
        if (e.isJsonArray()) for (int i = 0; i < e.getAsJsonArray().size(); i++) e.getAsJsonArray().set(i, rebase(e.getAsJsonArray().get(i)));
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) f.setValue(rebase(f.getValue()));
        return e;
    }

    public void shutdown() {
        web.stop(0);
    }

    private void exchange(HttpExchange x) throws IOException {
        Reply reply;
        try {
            reply = handle(new Req(x, base));
        } catch (RuntimeException e) {
            reply = error(500, String.valueOf(e));
        }
        reply.headers.forEach((k, v) -> x.getResponseHeaders().set(k, v));
        x.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
        if (reply.body.length > 0) x.getResponseBody().write(reply.body);
        x.close();
    }

    /** Runs the server alone: java ... com.rennotor.stub.server.StubServer [port]. */
    public static void main(String[] args) throws Exception {
        URL url = new StubServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stub server listening on " + url);
        Thread.currentThread().join();
    }

    static JsonObject readSeed() {
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            if (in != null) {
                return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            }
            Path file = Paths.get(System.getProperty("stub.seed", SEED));
            return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("stub server seed not readable", e);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Routing
    // ---------------------------------------------------------------------------------------------

    interface Handler {
        Object handle(Req req) throws Exception;
    }

    static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String template, Handler handler) {
            this.method = method;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(template);
            StringBuilder regex = new StringBuilder();
            int last = 0;
            while (m.find()) {
                regex.append(Pattern.quote(template.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            regex.append(Pattern.quote(template.substring(last)));
            this.pattern = Pattern.compile(regex.toString());
        }
    }

    /** What a handler reads of a request: path values, query, JSON body, form fields. */
    static final class Req {
        final String method;
        final HttpUrl url;
        final Map<String, String> path = new HashMap<>();
        final byte[] body;
        final String contentType;

        Req(HttpExchange x, String base) throws IOException {
            method = x.getRequestMethod();
            url = HttpUrl.parse(base).resolve(x.getRequestURI().toString());
            body = x.getRequestBody().readAllBytes();
            String type = x.getRequestHeaders().getFirst("Content-Type");
            contentType = type == null ? "" : type;
        }

        String p(String name) {
            return path.get(name);
        }

        String q(String name) {
            return url.queryParameter(name);
        }

        int qInt(String name, int fallback) {
            String v = q(name);
            return v == null || v.isEmpty() ? fallback : Integer.parseInt(v);
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        JsonElement json() {
            return body.length == 0 ? new JsonObject() : JsonParser.parseString(text());
        }

        JsonObject obj() {
            return json().getAsJsonObject();
        }

        /** Form fields (application/x-www-form-urlencoded); a repeated key keeps every value. */
        Map<String, List<String>> form() {
            Map<String, List<String>> fields = new LinkedHashMap<>();
            if (body.length == 0) return fields;
            for (String pair : text().split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                fields.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
            return fields;
        }

        /** The uploaded file of a multipart body: the part that names a file name, else the first part. */
        byte[] file() throws IOException {
            Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
            if (!boundary.find()) return body;
            byte[] first = null;
            try (MultipartReader reader = new MultipartReader(new Buffer().write(body), boundary.group(1))) {
                for (MultipartReader.Part part = reader.nextPart(); part != null; part = reader.nextPart()) {
                    byte[] bytes = part.body().readByteArray();
                    if (String.valueOf(part.headers().get("Content-Disposition")).contains("filename=")) return bytes;
                    if (first == null) first = bytes;
                }
            }
            return first != null ? first : body;
        }

        String f(String name) {
            List<String> values = form().get(name);
            return values == null ? null : values.get(0);
        }
    }

    /** An HTTP error a handler gives instead of a body. */
    static final class Status extends RuntimeException {
        final int code;

        Status(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private void on(String method, String template, Handler handler) {
        routes.add(new Route(method, template, handler));
    }

    /** A response: status, headers, body. */
    static final class Reply {
        final int code;
        final Map<String, String> headers = new LinkedHashMap<>();
        final byte[] body;

        Reply(int code, String type, byte[] body) {
            this.code = code;
            this.body = body;
            if (type != null) headers.put("Content-Type", type);
        }

        Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    synchronized Reply handle(Req req) {
        String path = req.url.encodedPath();
        for (Route route : routes) {
            if (!route.method.equals(req.method)) continue;
            Matcher m = route.pattern.matcher(path);
            if (!m.matches()) continue;
            for (int i = 0; i < route.names.size(); i++) {
                req.path.put(route.names.get(i), HttpUrl.parse("http://h/" + m.group(i + 1)).pathSegments().get(0));
            }
            try {
                return respond(route.handler.handle(req));
            } catch (Status s) {
                return error(s.code, s.getMessage());
            } catch (Exception e) {
                return error(400, String.valueOf(e));
            }
        }
        // Anything else asked for is a CDN file: an upload, a record, a message attachment.
        byte[] file = files.get(String.join("/", req.url.pathSegments()));
        if ("GET".equals(req.method) && file != null) return respond(file);
        return error(404, "no route for " + req.method + " " + path);
    }

    static Reply respond(Object result) {
        if (result instanceof Reply) return (Reply) result;
        if (result == null) return new Reply(204, null, new byte[0]);
        if (result instanceof byte[]) return new Reply(200, "application/octet-stream", (byte[]) result);
        if (result instanceof String) return new Reply(200, "text/html; charset=utf-8", ((String) result).getBytes(StandardCharsets.UTF_8));
        JsonElement json = result instanceof JsonElement ? (JsonElement) result : GSON.toJsonTree(result);
        return new Reply(200, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    /** A refused request in the API's error shape: the status and the reason in "errors". */
    static Reply refusal(String errors) {
        return new Reply(400, "application/json; charset=utf-8", obj("status", 400, "errors", errors).toString().getBytes(StandardCharsets.UTF_8));
    }

    static Reply error(int code, String message) {
        return new Reply(code, "application/json; charset=utf-8", obj("error", message).toString().getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------------------------------------
    // Store
    // ---------------------------------------------------------------------------------------------

    JsonArray list(String name) {
        if (!db.has(name) || !db.get(name).isJsonArray()) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    JsonObject one(String name) {
        if (!db.has(name) || !db.get(name).isJsonObject()) db.add(name, new JsonObject());
        return db.getAsJsonObject(name);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonObject find(JsonArray items, String key, String value) {
        for (JsonElement e : items) {
            if (value != null && value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonObject need(JsonArray items, String key, String value) {
        JsonObject o = find(items, key, value);
        if (o == null) throw new Status(404, key + " " + value + " not found");
        return o;
    }

    static boolean remove(JsonArray items, String key, String value) {
        JsonObject o = find(items, key, value);
        return o != null && items.remove(o);
    }

    long newId() {
        return ++nextId;
    }

    static String uuid() {
        return UUID.randomUUID().toString();
    }

    static List<JsonObject> objects(JsonArray items, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : items) {
            if (keep.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        }
        return out;
    }

    static JsonArray page(List<JsonObject> items, int offset, int count) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(offset, 0); i < items.size() && out.size() < count; i++) out.add(items.get(i));
        return out;
    }

    /** True when some string or number anywhere in the record contains the text (no case). */
    static boolean mentions(JsonElement e, String text) {
        if (text == null || text.isEmpty()) return true;
        if (e == null || e.isJsonNull()) return false;
        if (e.isJsonPrimitive()) return e.getAsString().toLowerCase().contains(text.toLowerCase());
        Iterable<JsonElement> children = e.isJsonArray() ? e.getAsJsonArray() : e.getAsJsonObject().asMap().values();
        for (JsonElement c : children) if (mentions(c, text)) return true;
        return false;
    }

    /** What a search looks at: names, company, email, numbers. */
    static final String[] SEARCHED = {"first_name", "last_name", "concat_name", "company", "email", "phone_numbers",
            "from", "to", "contact", "external_number", "user_name", "thread_subject"};

    static boolean searched(JsonObject record, String text) {
        JsonArray searched = new JsonArray();
        for (String key : SEARCHED) if (record.has(key)) searched.add(record.get(key));
        return mentions(searched, text);
    }

    /** Copies each field of the update onto the record. */
    static JsonObject merge(JsonObject record, JsonObject update) {
        for (Map.Entry<String, JsonElement> e : update.entrySet()) record.add(e.getKey(), e.getValue());
        return record;
    }

    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) o.add((String) pairs[i], GSON.toJsonTree(pairs[i + 1]));
        return o;
    }

    JsonObject user() {
        return one("user");
    }

    long userId() {
        return user().get("id").getAsLong();
    }

    long teamId() {
        return user().getAsJsonObject("team").get("id").getAsLong();
    }

    /** The signed-in user as the ContactResponse that messages and groups name. */
    JsonObject me() {
        JsonObject member = find(list("team_members"), "user_id", String.valueOf(userId()));
        return member != null ? member : obj("user_id", userId(), "team_id", teamId());
    }

    /** A value the app sends in lower case ("star1", "monday") as the enum constant Gson reads. */
    static String constant(String value) {
        return value == null || value.isEmpty() ? value : Character.toUpperCase(value.charAt(0)) + value.substring(1);
    }

    /** A phone number as PhoneNumberFormatResponse. */
    static JsonObject format(String number) {
        String digits = number.replaceAll("[^0-9]", "");
        return obj("raw", number, "e164", "+" + digits, "international", "+" + digits, "national", digits);
    }

    // ---------------------------------------------------------------------------------------------
    // OAuth (plain stand-in)
    // ---------------------------------------------------------------------------------------------

    private void oauthRoutes() {
        // The browser is sent on to the app's redirect URI with a fresh code.
        on("GET", "/oauth2/authorize", r -> {
            // Only response_type and redirect_uri are checked here; client_id and scope are not
            // read, and the redirect URI is not compared with any registered one. A wrong
            // response_type gets a plain 400 reply in this stub. An OAuth 2.0 authorization server
            // that has a usable redirect URI reports such an error by redirecting to it with an
            // error parameter instead.
            if (!"code".equals(r.q("response_type")) || r.q("redirect_uri") == null) throw new Status(400, "invalid_request");
            String code = token(24);
            // The code is kept with nothing but its challenge and never expires.
            // code_challenge_method is not read, so the token exchange always checks the challenge
            // as S256. PKCE takes a challenge sent without a method as the plain method, where the
            // verifier itself must equal the challenge.
            codes.put(code, r.q("code_challenge"));
            String sep = r.q("redirect_uri").contains("?") ? "&" : "?";
            // The redirect carries only the code. A state parameter sent by the client is not
            // passed back, unlike OAuth 2.0, where the authorization server returns it unchanged
            // in the redirect.
            return new Reply(302, null, new byte[0]).header("Location", r.q("redirect_uri") + sep + "code=" + code);
        });
        on("POST", "/oauth2/access_token", r -> {
            String grant = r.f("grant_type");
            if ("authorization_code".equals(grant)) {
                String code = r.f("code");
                if (code == null || !codes.containsKey(code)) throw new Status(400, "invalid_grant");
                String challenge = codes.remove(code);
                // Only the verifier is checked against the stored challenge, and always as S256.
                // OAuth 2.0 also requires the token request's redirect_uri to match the one given
                // to authorize, and the code to be bound to the client that asked for it. Neither
                // is compared in this stub, so any caller holding a live code gets tokens.
                if (challenge != null && !challenge.equals(s256(r.f("code_verifier")))) throw new Status(400, "invalid_grant");
                return issueTokens();
            }
            if ("refresh_token".equals(grant)) {
                JsonObject old = tokens.get(r.f("refresh_token"));
                if (old == null || !r.f("refresh_token").equals(str(old, "refresh_token"))) throw new Status(400, "invalid_grant");
                for (String k : new String[]{"access_token", "id_token", "refresh_token"}) tokens.remove(str(old, k));
                return issueTokens();
            }
            throw new Status(400, "unsupported_grant_type");
        });
        on("POST", "/oauth2/introspect", r -> {
            // The caller is not asked to authenticate, whereas OAuth token introspection requires
            // the protected resource calling it to be authorized. The user, team and region in the
            // answer are read from the seed's one signed-in user at the time of the call.
            JsonObject set = tokens.get(r.f("token"));
            if (set == null) return obj("active", false);
            return obj("active", true, "user_id", userId(), "team_id", teamId(), "region", str(one("oauth"), "region"),
                    "scope", "API_V2_ALL", "exp", set.get("exp"));
        });
        // The older login: the seed's credentials give the same tokens as the OAuth exchange.
        on("POST", "/v2/auth", r -> {
            JsonObject oauth = one("oauth");
            if (!String.valueOf(r.f("login")).equalsIgnoreCase(str(user(), "email")) || !String.valueOf(r.f("password")).equals(str(oauth, "password"))) {
                throw new Status(401, "bad credentials");
            }
            JsonObject auth = issueTokens();
            auth.addProperty("user_id", userId());
            return auth;
        });
    }

    private JsonObject issueTokens() {
        long exp = System.currentTimeMillis() / 1000 + 3600;
        String header = b64url("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String claims = b64url(obj("sub", String.valueOf(userId()), "team_id", teamId(),
                "region", str(one("oauth"), "region"), "exp", exp).toString().getBytes(StandardCharsets.UTF_8));
        // The id_token's third part is random bytes, not the HMAC-SHA256 over header and claims
        // that its HS256 header announces. Its claims hold only sub, team_id, region and exp.
        // OpenID Connect requires an ID token to carry iss, aud and iat as well.
        JsonObject set = obj("access_token", token(32), "id_token", header + "." + claims + "." + token(32),
                "refresh_token", token(32), "token_type", "Bearer", "expires_in", 3600, "scope", "API_V2_ALL", "exp", exp);
        for (String k : new String[]{"access_token", "id_token", "refresh_token"}) tokens.put(str(set, k), set);
        JsonObject out = set.deepCopy();
        out.remove("exp");
        return out;
    }

    static String token(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return b64url(b);
    }

    static String b64url(byte[] b) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    static String s256(String verifier) throws Exception {
        if (verifier == null) return null;
        return b64url(MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII)));
    }

    // ---------------------------------------------------------------------------------------------
    // The signed-in user, settings and the team
    // ---------------------------------------------------------------------------------------------

    JsonObject settings() {
        if (!user().has("settings") || !user().get("settings").isJsonObject()) user().add("settings", new JsonObject());
        return user().getAsJsonObject("settings");
    }

    /** The user's own fields as the app writes them (PUT /v2/get/user) and as it reads them back (UserResponse). */
    static final Map<String, String> USER_FIELDS = Map.of("photo", "photo_path", "firstname", "first_name", "lastname", "last_name", "onumber", "o_number");

    private void userRoutes() {
        on("GET", "/v2/get/user", r -> user());
        on("PUT", "/v2/get/user", r -> {
            if (r.contentType.startsWith("application/x-www-form-urlencoded")) {
                // A snooze: its id and length in seconds; a length of 0 ends it.
                int seconds = Integer.parseInt(r.f("value"));
                settings().addProperty("snooze_id", Long.parseLong(r.f("type")));
                settings().addProperty("snooze_chosen_value", seconds);
                // Its end, in epoch seconds.
                settings().add("snooze", seconds == 0 ? JsonNull.INSTANCE : new JsonPrimitive(System.currentTimeMillis() / 1000 + seconds));
                return null;
            }
            // {field, value[, type]}: a user field (the photo) or a setting, with its kind if given.
            JsonObject body = r.obj();
            String field = str(body, "field");
            if (USER_FIELDS.containsKey(field)) {
                // The photo names an uploaded file: the user's photo_path is the address it is served at.
                user().add(USER_FIELDS.get(field), "photo".equals(field) ? new JsonPrimitive(base + "uploads/" + str(body, "value")) : body.get("value"));
            } else if (user().has(field) && !"settings".equals(field)) {
                user().add(field, body.get("value"));
            } else {
                settings().add(field, body.get("value"));
                if (body.has("type")) settings().addProperty(field + "_type", constant(str(body, "type")));
            }
            return null;
        });
        // Working hours: {day: [{start, end}]}, each day replaced by what is sent.
        on("POST", "/v2/planning/save", r -> {
            if (!settings().has("planning") || !settings().get("planning").isJsonObject()) settings().add("planning", new JsonObject());
            for (Map.Entry<String, JsonElement> day : r.obj().entrySet()) {
                settings().getAsJsonObject("planning").add(constant(day.getKey()), day.getValue());
            }
            return null;
        });
        // A password change: the current one must match and the new one must not be one used before.
        on("PUT", "/v2/credentials", r -> {
            JsonObject oauth = one("oauth");
            String current = str(oauth, "password");
            String next = str(r.obj(), "new_password");
            if (!current.equals(str(r.obj(), "old_password"))) return refusal("Provided current_password does not match your password");
            if (current.equals(next) || list("used_passwords").contains(new JsonPrimitive(next))) return refusal("New password can't be one of your old password");
            list("used_passwords").add(current);
            oauth.addProperty("password", next);
            return null;
        });
        on("GET", "/v2/set/sip_password/value/default", r -> {
            user().addProperty("sip_password", token(12));
            return null;
        });
        on("GET", "/v2/set/onumber/value/{number}", r -> {
            user().addProperty("o_number", r.p("number"));
            return null;
        });
        on("GET", "/v2/token/{token}/set/voicemail_sound/value/{filename}", r -> {
            settings().addProperty("voicemail_sound", r.p("filename"));
            return null;
        });
        on("GET", "/v2/userblacklist", r -> obj("incoming", list("blacklist/IN"), "outgoing", list("blacklist/OUT")));
        on("POST", "/v2/userblacklist", r -> {
            JsonArray numbers = blacklist(str(r.obj(), "direction"));
            JsonPrimitive number = new JsonPrimitive(str(r.obj(), "number"));
            if (!numbers.contains(number)) numbers.add(number);
            return null;
        });
        on("DELETE", "/v2/userblacklist/{number}", r -> {
            if (!blacklist(r.q("direction")).remove(new JsonPrimitive(r.p("number")))) throw new Status(404, "not blacklisted");
            return null;
        });
        on("GET", "/v2/team/tags", r -> obj("tags", list("tags")));
        on("GET", "/v2/team/standards", r -> obj("standards", list("standards")));
        on("GET", "/v2/team/snoozes", r -> obj("snoozes", list("snoozes")));
        on("GET", "/v2/team/social_services", r -> obj("social_services", list("social_services")));
        on("GET", "/v2/team/usergroups", r -> obj("user_groups", list("user_groups")));
        on("GET", "/v2/team/team_members", r -> obj("team_members", list("team_members")));
        on("GET", "/v2/team/team_member/id/{id}", r -> need(list("team_members"), "user_id", r.p("id")));
        // The signed-in user joins or leaves a group.
        on("POST", "/v2/usergroups/{id}/addUser", r -> {
            need(list("user_groups"), "id", r.p("id")).addProperty("mine", true);
            return null;
        });
        on("POST", "/v2/usergroups/{id}/removeUser", r -> {
            need(list("user_groups"), "id", r.p("id")).addProperty("mine", false);
            return null;
        });
        on("GET", "/v2/address-book/team", r -> obj("contacts", list("team_members")));
        on("GET", "/v2/address-book/search", r -> obj("contacts", page(objects(list("team_members"), m -> searched(m, r.q("q"))), 0, Integer.MAX_VALUE)));
    }

    /** The blocked numbers of one direction, IN or OUT. */
    JsonArray blacklist(String direction) {
        if (!"IN".equals(direction) && !"OUT".equals(direction)) throw new Status(400, "direction is IN or OUT");
        return list("blacklist/" + direction);
    }

    static String iso(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    // ---------------------------------------------------------------------------------------------
    // Contacts (/v3/contacts)
    // ---------------------------------------------------------------------------------------------

    private void contactRoutes() {
        on("GET", "/v3/contacts", r -> {
            List<JsonObject> found = objects(list("contacts"), c -> searched(c, r.q("search")));
            Comparator<JsonObject> order = Comparator.comparing((JsonObject c) -> String.valueOf(str(c, "last_name")).toLowerCase())
                    .thenComparing(c -> String.valueOf(str(c, "first_name")).toLowerCase())
                    .thenComparing(c -> String.valueOf(str(c, "company")).toLowerCase());
            found.sort(String.valueOf(r.q("alphabetical_order")).endsWith("DESC") ? order.reversed() : order);
            int offset = r.qInt("limit_offset", 0), count = r.qInt("limit_count", 100);
            return obj("user_id", userId(), "total_contact_count", list("contacts").size(), "limit_offset", offset,
                    "limit_count", count, "total_filtered", found.size(), "contacts", page(found, offset, count));
        });
        on("GET", "/v3/contacts/{id}", r -> need(list("contacts"), "id", r.p("id")));
        on("DELETE", "/v3/contacts/{id}", r -> {
            if (!remove(list("contacts"), "id", r.p("id"))) throw new Status(404, "contact not found");
            return null;
        });
        // {"contacts": [{firstname, lastname, company, is_shared, numbers: [{number, type}]}]}: the new ids.
        on("POST", "/v3/contacts", r -> {
            JsonArray ids = new JsonArray();
            for (JsonElement e : r.obj().getAsJsonArray("contacts")) {
                long id = newId();
                list("contacts").add(contact(obj("id", id, "user_id", userId(), "team_id", teamId(), "im_owner", true), e.getAsJsonObject()));
                ids.add(id);
            }
            return ids;
        });
        on("PUT", "/v3/contacts/{id}", r -> {
            contact(need(list("contacts"), "id", r.p("id")), r.obj());
            return null;
        });
        // The contacts that hold any of the numbers, as the body's "contact_list".
        on("POST", "/v3/contacts/numbers", r -> {
            JsonArray found = new JsonArray();
            for (JsonElement n : r.json().getAsJsonArray()) {
                for (JsonObject c : list("contacts").asList().stream().map(JsonElement::getAsJsonObject).toList()) {
                    if (mentions(c.get("phone_numbers"), n.getAsString()) && !found.contains(c)) found.add(c);
                }
            }
            return obj("contact_list", found);
        });
    }

    /** Writes the fields of an add or modify request onto a stored ContactResponse. */
    JsonObject contact(JsonObject c, JsonObject request) {
        if (request.has("firstname")) c.add("first_name", request.get("firstname"));
        if (request.has("lastname")) c.add("last_name", request.get("lastname"));
        if (request.has("company")) c.add("company", request.get("company"));
        if (request.has("is_shared")) c.add("shared", request.get("is_shared"));
        if (request.has("numbers")) {
            JsonArray numbers = new JsonArray();
            for (JsonElement e : request.getAsJsonArray("numbers")) {
                JsonObject n = e.getAsJsonObject();
                numbers.add(obj("id", newId(), "type", constant(str(n, "type")), "callable", 1, "format", format(str(n, "number"))));
            }
            c.add("phone_numbers", numbers);
        }
        String first = String.valueOf(str(c, "first_name") == null ? "" : str(c, "first_name"));
        String last = String.valueOf(str(c, "last_name") == null ? "" : str(c, "last_name"));
        String formatted = (first + " " + last).trim();
        c.addProperty("concat_name", formatted);
        c.add("name", obj("first_name", first, "last_name", last, "formatted", formatted, "formatted_company",
                formatted.isEmpty() ? str(c, "company") : formatted));
        return c;
    }

    // ---------------------------------------------------------------------------------------------
    // Call logs (/v2/log-book, /v2/callid)
    // ---------------------------------------------------------------------------------------------

    private void callLogRoutes() {
        on("GET", "/v2/log-book/new", r -> {
            List<JsonObject> found = objects(list("call_logs"), c -> callLogMatches(c, r));
            found.sort(Comparator.comparing((JsonObject c) -> String.valueOf(str(c, "created_on"))).reversed());
            return page(found, r.qInt("offset", 0), 50);
        });
        on("DELETE", "/v2/log-book/{id}", r -> {
            if (!remove(list("call_logs"), "id", r.p("id"))) throw new Status(404, "call log not found");
            return null;
        });
        on("POST", "/v2/log-book/{id}/notes", r -> {
            callLog(r.p("id")).addProperty("notes", r.f("content"));
            return null;
        });
        on("POST", "/v2/log-book/{id}/tags/add", r -> {
            JsonObject tag = need(list("tags"), "id", r.f("id"));
            JsonArray tags = tags(callLog(r.p("id")));
            if (find(tags, "id", r.f("id")) == null) tags.add(tag);
            return null;
        });
        on("POST", "/v2/log-book/{id}/tags/delete", r -> {
            if (!remove(tags(callLog(r.p("id"))), "id", r.f("id"))) throw new Status(404, "tag not on this call");
            return null;
        });
        on("POST", "/v2/log-book/{id}/process/{type}", r -> {
            JsonObject log = callLog(r.p("id"));
            log.addProperty("un_processed", false);
            log.addProperty("processed_type", constant(r.p("type")));
            log.addProperty("processed_user_name", (String.valueOf(str(user(), "first_name")) + " " + str(user(), "last_name")).trim());
            return null;
        });
        on("POST", "/v2/log-book/{id}/star", r -> {
            callLog(r.p("id")).addProperty("star", constant(str(r.obj(), "content")));
            return null;
        });
        // By call id: ids, note and tags; with flow=1 alone, the call's flow.
        on("GET", "/v2/callid", r -> {
            JsonObject log = callLog(r.q("id"));
            if (r.q("dir") == null && "1".equals(r.q("flow"))) return log.has("flow") ? log.get("flow") : new JsonArray();
            JsonArray tagIds = new JsonArray();
            for (JsonElement t : tags(log)) tagIds.add(t.getAsJsonObject().get("id"));
            return obj("call_id", str(log, "call_id"), "auu_id", str(log, "auu_id"), "ouu_id", str(log, "ouu_id"),
                    "type", log.has("standard_id") && !log.get("standard_id").isJsonNull() ? "IvrCall" : "Call",
                    "note", str(log, "notes"), "tag_id_list", tagIds);
        });
        on("GET", "/v2/toggleRecord", r -> toggleRecord(r.q("ouuid")));
        on("GET", "/v2/callRemote/toggleRecord", r -> toggleRecord(r.q("auuid")));
        on("GET", "/v2/handoverweb/{number}/callId/{callId}", r -> {
            list("handovers").add(obj("number", r.p("number"), "call_id", r.p("callId"), "date", iso(System.currentTimeMillis())));
            return null;
        });
        // The SIP server's part (the SIP stand-in): a call it places is logged under its X-Ringover-Call-id.
        on("POST", "/sip/calls", r -> {
            String id = str(r.obj(), "call_id");
            list("call_logs").add(obj("id", nextId++, "call_id", id, "auu_id", "a-" + id, "ouu_id", "o-" + id, "user_id", userId(), "direction", "Outbound",
                    "status", "Answered", "created_on", iso(System.currentTimeMillis()), "duration", 0, "from", format(String.valueOf(str(user(), "o_number"))), "to", format(str(r.obj(), "to")), "tags", obj("tag_list", new JsonArray()), "star", "Null", "un_processed", false));
            return null;
        });
    }

    /** A call log by its call id, its auuid or ouuid, or its numeric id. */
    JsonObject callLog(String id) {
        for (String key : new String[]{"call_id", "auu_id", "ouu_id"}) {
            JsonObject log = find(list("call_logs"), key, id);
            if (log != null) return log;
        }
        return need(list("call_logs"), "id", id);
    }

    static JsonArray tags(JsonObject log) {
        if (!log.has("tags") || !log.get("tags").isJsonObject()) log.add("tags", obj("tag_list", new JsonArray()));
        return log.getAsJsonObject("tags").getAsJsonArray("tag_list");
    }

    /** Recording is switched on or off for the call (by its ouuid or auuid). */
    private Object toggleRecord(String callId) {
        JsonArray recording = list("recording_calls");
        if (!recording.remove(new JsonPrimitive(callId))) recording.add(callId);
        return null;
    }

    private boolean callLogMatches(JsonObject log, Req r) {
        if (r.q("call_id") != null && !r.q("call_id").equals(str(log, "call_id"))) return false;
        if (r.q("contact_id") != null && !r.q("contact_id").equals(log.has("contact") && log.get("contact").isJsonObject() ? str(log.getAsJsonObject("contact"), "id") : null)) return false;
        if (!searched(log, r.q("search_plain"))) return false;
        if (!inList(r.q("status"), str(log, "status")) || !inList(r.q("star"), str(log, "star"))) return false;
        if (!inList(r.q("standard_id"), str(log, "standard_id"))) return false;
        boolean standard = str(log, "standard_id") != null;
        if ("personal".equals(r.q("type")) && standard || "standard".equals(r.q("type")) && !standard) return false;
        boolean unprocessed = log.has("un_processed") && log.get("un_processed").getAsBoolean();
        if ("1".equals(r.q("unprocessed")) && !unprocessed || "-1".equals(r.q("unprocessed")) && unprocessed) return false;
        if ("true".equals(r.q("myLogs")) && !String.valueOf(userId()).equals(str(log, "user_id"))) return false;
        if (r.q("tags") != null) {
            boolean tagged = false;
            for (String t : r.q("tags").split(",")) tagged |= find(tags(log), "id", t) != null;
            if (!tagged) return false;
        }
        String date = String.valueOf(str(log, "created_on"));
        if ("1d".equals(r.q("date")) || "7d".equals(r.q("date"))) {
            long days = "1d".equals(r.q("date")) ? 1 : 7;
            return date.compareTo(iso(System.currentTimeMillis() - days * 86_400_000L)) >= 0;
        }
        return between(date, r.q("from_date"), r.q("to_date"));
    }

    /** True when no list is asked for or the value is one of the comma-separated entries (no case). */
    static boolean inList(String csv, String value) {
        if (csv == null || csv.isEmpty()) return true;
        for (String s : csv.split(",")) if (s.replace("_", "").equalsIgnoreCase(value)) return true;
        return false;
    }

    /** Dates compare as ISO text; a bound given as a day covers that whole day. */
    static boolean between(String date, String from, String to) {
        return date != null && (from == null || date.compareTo(from) >= 0)
                && (to == null || date.substring(0, Math.min(date.length(), to.length())).compareTo(to) <= 0);
    }

    // ---------------------------------------------------------------------------------------------
    // Team chat and SMS conversations (/v3/conversations), push SMS (/v3/push_sms)
    // ---------------------------------------------------------------------------------------------

    private void conversationRoutes() {
        // internal {users: [id + 10000, ...]} or external {from_number, to_number}: the existing
        // conversation with these members, or a new one.
        on("POST", "/v3/conversations/{type}", r -> {
            JsonObject members = r.obj();
            String type = constant(r.p("type"));
            for (JsonObject c : objects(list("conversations"), c -> type.equals(str(c, "type")) && members.equals(c.get("members")))) return c;
            JsonArray internal = new JsonArray(), targets = new JsonArray();
            if (members.has("users")) {
                for (JsonElement u : members.getAsJsonArray("users")) {
                    JsonObject member = find(list("team_members"), "user_id", String.valueOf(u.getAsLong() % 10000));
                    (u.getAsLong() % 10000 == userId() ? internal : targets).add(obj("user", chatUser(member)));
                }
            } else {
                internal.add(obj("user", chatUser(me()), "number", format(str(members, "from_number"))));
                JsonObject contact = null;
                for (JsonObject c : objects(list("contacts"), c -> mentions(c.get("phone_numbers"), str(members, "to_number")))) contact = c;
                targets.add(obj("contact", contact, "number", format(str(members, "to_number"))));
            }
            JsonObject c = obj("conversation_id", newId(), "type", type, "total_messages_count", 0, "unread_messages_count", 0,
                    "update_date", iso(System.currentTimeMillis()), "internal", internal, "targets", targets, "members", members);
            list("conversations").add(c);
            return c;
        });
        // The filter map comes as the body: paging, the types ("filters"), archived or not, the
        // members ("users") and the ids of the user's own numbers the conversations go through.
        on("POST", "/v3/conversations", r -> {
            JsonObject filter = r.obj();
            int offset = filter.has("limit_offset_setted") ? filter.get("limit_offset_setted").getAsInt() : 0;
            int count = filter.has("limit_count_setted") ? filter.get("limit_count_setted").getAsInt() : 100;
            List<JsonObject> found = objects(list("conversations"), c -> conversationMatches(c, filter));
            found.sort(Comparator.comparing((JsonObject c) -> String.valueOf(str(c, "update_date"))).reversed());
            return obj("team_id", teamId(), "total_conversation_count", found.size(), "conversations", page(found, offset, count));
        });
        // The same list read without a filter body: every conversation.
        on("GET", "/v3/conversations", r -> obj("team_id", teamId(), "total_conversation_count", list("conversations").size(), "conversations", list("conversations")));
        on("GET", "/v3/conversations/unread", r -> {
            int unread = 0;
            for (JsonObject c : objects(list("conversations"), c -> inList(r.q("only"), str(c, "type")))) unread += c.get("unread_messages_count").getAsInt();
            return obj("count", unread);
        });
        on("PUT", "/v3/conversations/{id}/read", r -> {
            need(list("conversations"), "conversation_id", r.p("id")).addProperty("unread_messages_count", 0);
            return null;
        });
        on("GET", "/v3/conversations/{id}/files", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement m : messages(r.p("id"))) {
                JsonElement attached = m.getAsJsonObject().get("attached_files");
                if (attached != null && attached.isJsonArray()) out.addAll(attached.getAsJsonArray());
            }
            return out;
        });
        // The newest limit_count messages, or those before last_id_returned; archived ones are gone.
        on("GET", "/v3/conversations/{id}/messages", r -> {
            need(list("conversations"), "conversation_id", r.p("id"));
            String before = r.q("last_id_returned");
            List<JsonObject> all = objects(messages(r.p("id")), m -> !m.has("archived") && (before == null || m.get("message_id").getAsLong() < Long.parseLong(before)));
            int count = r.qInt("limit_count", 100);
            return obj("conversation_id", Long.parseLong(r.p("id")), "team_id", teamId() + 10000, "user_id", userId() + 10000,
                    "total_messages_count", all.size(), "messages", page(all, Math.max(0, all.size() - count), count));
        });
        on("POST", "/v3/conversations/{id}/messages", r -> {
            JsonObject conversation = need(list("conversations"), "conversation_id", r.p("id"));
            JsonObject body = r.obj();
            JsonObject m = obj("message_id", newId(), "conversation_id", Long.parseLong(r.p("id")), "buffer", body.get("content"),
                    "direction", "Out", "creation_date", iso(System.currentTimeMillis()), "user", chatUser(me()),
                    "attached_files", body.has("attached_files") ? body.get("attached_files") : new JsonArray(), "reactions", new JsonArray());
            messages(r.p("id")).add(m);
            conversation.addProperty("total_messages_count", conversation.get("total_messages_count").getAsInt() + 1);
            conversation.add("update_date", m.get("creation_date"));
            return m;
        });
        on("PUT", "/v3/conversations/{id}/messages/{mid}", r -> {
            need(messages(r.p("id")), "message_id", r.p("mid")).add("buffer", r.obj().get("content"));
            return null;
        });
        on("POST", "/v3/conversations/{id}/messages/{mid}/archive", r -> {
            need(messages(r.p("id")), "message_id", r.p("mid")).addProperty("archived", true);
            return null;
        });

        on("POST", "/v3/push_sms", r -> {
            JsonObject body = r.obj();
            JsonObject m = obj("uu_id", uuid(), "o_number", str(body, "to_number"), "b_number", str(body, "from_alphanum"),
                    "data", str(body, "content"), "creation_date", iso(System.currentTimeMillis()));
            list("push_sms").add(m);
            return m;
        });
        on("GET", "/v3/push_sms/user", r -> {
            List<JsonObject> kept = objects(list("push_sms"), m -> !m.has("archived"));
            int offset = r.qInt("limit_offset", 0), count = r.qInt("limit_count", 100);
            return obj("total_push_sms_count", kept.size(), "limit_offset", offset, "limit_count", count, "unread_count", 0,
                    "push_sms_messages", page(kept, offset, count));
        });
        on("GET", "/v3/push_sms/uuid/{uuid}", r -> need(list("push_sms"), "uu_id", r.p("uuid")));
        on("POST", "/v3/push_sms/uuid/{uuid}/archive", r -> {
            need(list("push_sms"), "uu_id", r.p("uuid")).addProperty("archived", true);
            return null;
        });
    }

    private boolean conversationMatches(JsonObject c, JsonObject filter) {
        if (filter.has("filters") && !filter.getAsJsonArray("filters").toString().toLowerCase().contains("\"" + String.valueOf(str(c, "type")).toLowerCase() + "\"")) return false;
        boolean archived = c.has("archived") && c.get("archived").getAsBoolean();
        if (filter.has("archived_only") && filter.get("archived_only").getAsBoolean() && !archived) return false;
        if (filter.has("unarchived_only") && filter.get("unarchived_only").getAsBoolean() && archived) return false;
        if (filter.has("unread_only") && filter.get("unread_only").getAsBoolean() && c.get("unread_messages_count").getAsInt() == 0) return false;
        if (filter.has("users")) {
            boolean member = false;
            for (JsonElement u : filter.getAsJsonArray("users")) {
                for (String side : new String[]{"internal", "targets"}) {
                    for (JsonElement m : c.has(side) ? c.getAsJsonArray(side) : new JsonArray()) {
                        JsonObject user = m.getAsJsonObject().has("user") && m.getAsJsonObject().get("user").isJsonObject() ? m.getAsJsonObject().getAsJsonObject("user") : null;
                        member |= user != null && u.getAsLong() % 10000 == user.get("user_id").getAsLong() && user.get("user_id").getAsLong() != userId();
                    }
                }
            }
            if (!member) return false;
        }
        if (filter.has("numbers")) {
            JsonArray mine = new JsonArray();
            for (JsonElement id : filter.getAsJsonArray("numbers")) {
                JsonObject number = find(user().getAsJsonArray("numbers"), "id", id.getAsString());
                if (number != null) mine.add(str(number.getAsJsonObject("format"), "raw"));
            }
            if (!mentionsAny(c.get("internal"), mine)) return false;
        }
        return true;
    }

    /** A team member as the team chat names them: ids 10000 above the user's (CachedConversationHandler, the upload URLs). */
    static JsonObject chatUser(JsonObject member) {
        if (member == null) return null;
        JsonObject user = member.deepCopy();
        user.addProperty("id", member.get("user_id").getAsLong() + 10000);
        return user;
    }

    JsonArray messages(String conversationId) {
        return list("conversations/" + conversationId + "/messages");
    }

    static boolean mentionsAny(JsonElement e, JsonArray values) {
        for (JsonElement v : values) if (mentions(e, v.getAsString())) return true;
        return false;
    }

    // ---------------------------------------------------------------------------------------------
    // Channel conversations (/v4/{channel}: whatsapp, instagram, messenger, email, google reviews)
    // ---------------------------------------------------------------------------------------------

    private void channelRoutes() {
        on("GET", "/v4/mail/accounts", r -> list("mail_accounts"));
        on("GET", "/v4/{channel}/conversations/unread", r -> obj("count", objects(channel(r), this::unread).size()));
        on("GET", "/v4/{channel}/conversations", r -> {
            List<JsonObject> found = objects(channel(r), c -> searched(c, r.q("search")) && inList(r.q("status"), str(c, "status")) && channelFiltered(c, r));
            found.sort(Comparator.comparing((JsonObject c) -> String.valueOf(str(c, "update_date"))).reversed());
            int offset = r.qInt("limit_offset", 0), count = r.qInt("limit_count", 100);
            return obj("total_conversation_count", found.size(), "limit_offset", offset, "limit_count", count,
                    "unread_conversation_count", objects(channel(r), this::unread).size(), "conversations", page(found, offset, count));
        });
        on("GET", "/v4/{channel}/conversations/{uuid}", r -> need(channel(r), "uu_id", r.p("uuid")));
        on("POST", "/v4/{channel}/conversations", r -> {
            JsonObject body = r.obj();
            String now = iso(System.currentTimeMillis());
            JsonObject c = obj("uu_id", uuid(), "status", "Active", "archived", false, "creation_date", now, "update_date", now,
                    "unread_message_count", 0, "thread_subject", str(body, "thread_subject"), "account_uuid", str(body, "account_uuid"),
                    "internal_number", channelNumber(str(body, "internal_number")), "external_number", channelNumber(str(body, "external_number")));
            channel(r).add(c);
            // The answer to a creation says Success (the app then sends the chosen template); the thread stays Active.
            JsonObject created = c.deepCopy();
            created.addProperty("status", "Success");
            return created;
        });
        on("DELETE", "/v4/{channel}/conversations/{uuid}", r -> {
            if (!remove(channel(r), "uu_id", r.p("uuid"))) throw new Status(404, "conversation not found");
            return null;
        });
        // The newest limit_count messages, or those older than last_message_uuid.
        on("GET", "/v4/{channel}/conversations/{uuid}/messages", r -> {
            need(channel(r), "uu_id", r.p("uuid"));
            List<JsonObject> all = objects(channelMessages(r), m -> true);
            if (r.q("last_message_uuid") != null) all = all.subList(0, all.indexOf(need(channelMessages(r), "uu_id", r.q("last_message_uuid"))));
            int count = r.qInt("limit_count", 100);
            return obj("total_messages_count", channelMessages(r).size(), "messages", page(all, Math.max(0, all.size() - count), count));
        });
        on("POST", "/v4/{channel}/conversations/{uuid}/messages", r -> {
            JsonObject body = r.obj();
            JsonObject m = obj("uu_id", str(body, "uuid") != null ? str(body, "uuid") : uuid(), "conversation_uu_id", r.p("uuid"),
                    "direction", "Out", "creation_date", iso(System.currentTimeMillis()), "user_id", userId());
            channelMessage(m, body);
            return post(r, m);
        });
        on("POST", "/v4/{channel}/conversations/{uuid}/messages/read", r -> {
            need(channel(r), "uu_id", r.p("uuid")).addProperty("unread_message_count", 0);
            return null;
        });
        on("GET", "/v4/{channel}/conversations/{uuid}/messages/{mid}/html", r -> {
            JsonObject m = need(channelMessages(r), "uu_id", r.p("mid"));
            return str(m, "html") != null ? str(m, "html") : String.valueOf(str(m, "data"));
        });
        on("PUT", "/v4/{channel}/conversations/{uuid}/messages/{mid}", r -> {
            channelMessage(need(channelMessages(r), "uu_id", r.p("mid")), r.obj());
            return null;
        });
        on("DELETE", "/v4/{channel}/conversations/{uuid}/messages/{mid}", r -> {
            if (!remove(channelMessages(r), "uu_id", r.p("mid"))) throw new Status(404, "message not found");
            return null;
        });
        on("GET", "/v4/{channel}/numbers", r -> list(r.p("channel") + "/numbers"));
        on("GET", "/v4/{channel}/numbers/{number}/templates", r -> list(r.p("channel") + "/numbers/" + r.p("number") + "/templates"));
        // A template sent: its text becomes a message of the conversation.
        on("POST", "/v4/{channel}/conversations/{uuid}/templates", r -> {
            JsonObject template = null;
            for (Map.Entry<String, JsonElement> e : db.entrySet()) {
                if (e.getKey().startsWith(r.p("channel") + "/numbers/") && e.getKey().endsWith("/templates")) {
                    JsonObject t = find(e.getValue().getAsJsonArray(), "uu_id", str(r.obj(), "template_uuid"));
                    if (t != null) template = t;
                }
            }
            if (template == null) throw new Status(404, "template not found");
            post(r, obj("uu_id", uuid(), "conversation_uu_id", r.p("uuid"), "direction", "Out", "user_id", userId(),
                    "creation_date", iso(System.currentTimeMillis()), "data", str(template, "data")));
            return null;
        });
    }

    /** The channel list's filters (unread_only, archived_only / unarchived_only, star, date 1d / 7d or from_date..to_date). */
    boolean channelFiltered(JsonObject c, Req r) {
        boolean archived = c.has("archived") && c.get("archived").getAsBoolean();
        if ("true".equals(r.q("unread_only")) && !unread(c) || "true".equals(r.q("archived_only")) && !archived || "true".equals(r.q("unarchived_only")) && archived || !inList(r.q("star"), str(c, "star"))) return false;
        String date = String.valueOf(str(c, "update_date"));
        if ("1d".equals(r.q("date")) || "7d".equals(r.q("date"))) return date.compareTo(iso(System.currentTimeMillis() - ("1d".equals(r.q("date")) ? 1 : 7) * 86_400_000L)) >= 0;
        String from = r.q("from_date"), to = r.q("to_date");
        return between(date, from == null ? null : from.replace(' ', 'T'), to == null ? null : to.replace(' ', 'T'));
    }

    JsonArray channel(Req r) {
        return list(r.p("channel") + "/conversations");
    }

    JsonArray channelMessages(Req r) {
        return list(r.p("channel") + "/conversations/" + r.p("uuid") + "/messages");
    }

    boolean unread(JsonObject conversation) {
        return conversation.has("unread_message_count") && conversation.get("unread_message_count").getAsInt() > 0;
    }

    static JsonObject channelNumber(String number) {
        if (number == null) return null;
        return number.matches("\\+?[0-9]+") ? obj("number", Long.parseLong(number.replace("+", ""))) : obj("alphanumeric", number);
    }

    /** Writes a ChannelConversationPostMessageRequest onto a stored message. */
    static void channelMessage(JsonObject m, JsonObject body) {
        for (String key : new String[]{"data", "html", "reply_to"}) if (body.has(key)) m.add(key, body.get(key));
        if (body.has("files")) m.add("attached_files", body.get("files"));
        if (body.has("mail_recipients") && body.get("mail_recipients").isJsonArray()) {
            JsonArray recipients = new JsonArray();
            for (JsonElement e : body.getAsJsonArray("mail_recipients")) {
                JsonObject rcpt = e.getAsJsonObject();
                recipients.add(obj("recipient_name", str(rcpt, "recipient_name"), "recipient_address", str(rcpt, "recipient_adress"),
                        "recipient_type", constant(String.valueOf(str(rcpt, "recipient_type")).toLowerCase())));
            }
            m.add("mail_recipients", recipients);
        }
    }

    private JsonObject post(Req r, JsonObject m) {
        JsonObject conversation = need(channel(r), "uu_id", r.p("uuid"));
        channelMessages(r).add(m);
        conversation.add("last_message", m);
        conversation.add("last_message_data", m.get("data"));
        conversation.add("update_date", m.get("creation_date"));
        return m;
    }

    // ---------------------------------------------------------------------------------------------
    // The rest: brands, versions, prices, scripts, uploads and CDN, devices, stats, campaigns
    // ---------------------------------------------------------------------------------------------

    private void otherRoutes() {
        on("GET", "/v3/brands", r -> list("brands"));
        on("GET", "/v2/versionning", r -> one("version"));
        // The price of the longest prefix that the number starts with.
        on("GET", "/v2/get/prices/number/{number}/from/{from}/lang/{language}", r -> {
            JsonObject best = null;
            for (JsonObject p : objects(list("prices"), p -> r.p("number").replace("+", "").startsWith(str(p, "prefix")))) {
                if (best == null || str(p, "prefix").length() > str(best, "prefix").length()) best = p;
            }
            if (best == null) throw new Status(404, "no price for " + r.p("number"));
            return best;
        });
        on("GET", "/v3/scripts/{id}", r -> need(list("scripts"), "uuid", r.p("id")));
        on("GET", "/v3/scripts/type/IVR/{ivr}", r -> need(list("scripts"), "ivr_id", r.p("ivr")));

        // Uploads (a base64 form field, or a multipart body): stored, then served back as CDN files.
        on("POST", "/v2/upload/file/format/json", r -> {
            // The base64 field may be a data URI (data:image/jpeg;base64,...): its data follows the comma.
            byte[] content = r.contentType.startsWith("multipart") ? r.file() : Base64.getMimeDecoder().decode(r.f("base64").replaceFirst("^data:[^,]*,", ""));
            String name = uuid();
            files.put("uploads/" + name, content);
            return obj("path", base + "uploads/" + name, "file_name", name);
        });
        on("POST", "/v2/private/upload/teams/{team}/users/{user}/types/sharing/conversations/{conversation}/{file}", r -> {
            files.put("v2/private/download/teams/" + r.p("team") + "/users/" + r.p("user") + "/types/sharing/conversations/"
                    + r.p("conversation") + "/" + r.p("file"), r.file());
            return null;
        });

        on("POST", "/v3/register/android", r -> register(r.obj()));
        on("DELETE", "/v3/register/android", r -> unregister(r.obj()));
        on("POST", "/v4/app/device/register/android", r -> register(r.obj()));
        on("DELETE", "/v4/app/device/register/android", r -> unregister(r.obj()));

        on("POST", "/v4/aud/APP/stats/calls/global", r -> obj("stats_calls_data_response", statsCalls(r.obj())));
        on("POST", "/v2/meet/stats", r -> {
            JsonObject q = r.obj();
            List<JsonObject> meets = objects(list("meetings"), m -> between(str(m, "date"), str(q, "from_date"), str(q, "to_date")));
            int duration = 0, participants = 0;
            Map<String, int[]> perInterface = new LinkedHashMap<>();
            for (JsonObject m : meets) {
                duration += m.get("duration").getAsInt();
                participants += m.get("participants").getAsInt();
                int[] sums = perInterface.computeIfAbsent(str(m, "interface"), k -> new int[2]);
                sums[0]++;
                sums[1] += m.get("duration").getAsInt();
            }
            JsonArray interfaces = new JsonArray();
            perInterface.forEach((name, sums) -> interfaces.add(obj("name", name, "total", sums[0], "sum_duration", sums[1])));
            int n = Math.max(meets.size(), 1);
            return obj("total_count", meets.size(), "sum_duration", duration, "avg_duration", duration / n,
                    "avg_participants", participants / n, "interfaces", interfaces);
        });
        // Time spent in each snooze by the users asked for, over the date range.
        on("POST", "/v4/aud/APP/stats/snoozes/leaderboard/users", r -> {
            JsonObject q = r.obj();
            Map<Long, Long> perSnooze = new LinkedHashMap<>();
            for (JsonObject s : objects(list("snooze_log"), s -> q.getAsJsonArray("users").contains(s.get("user_id"))
                    && between(str(s, "date"), str(q, "start_date"), str(q, "end_date")))) {
                perSnooze.merge(s.get("snooze_id").getAsLong(), s.get("duration").getAsLong(), Long::sum);
            }
            JsonArray out = new JsonArray();
            perSnooze.forEach((id, d) -> out.add(obj("snooze_id", id, "snooze_duration", d)));
            return obj("stats_snoozes_data", out);
        });
        // No translation engine stands behind this: the texts come back as they were sent.
        on("POST", "/gateway/lang/translate", r -> obj("text", r.form().getOrDefault("text", List.of())));

        on("GET", "/v3/campaigns/call/user", r -> {
            int offset = r.qInt("limit_offset_setted", 0), count = r.qInt("limit_count_setted", 100);
            JsonArray campaigns = new JsonArray();
            int numbers = 0;
            for (JsonObject c : objects(list("campaigns"), c -> true)) {
                JsonArray list = list("campaigns/" + str(c, "campaign_call_list_uu_id") + "/numbers");
                numbers += list.size();
                c.addProperty("campaign_count_numbers", list.size());
                c.addProperty("campaign_count_active_numbers", objects(list, n -> str(n, "done_date") == null).size());
            }
            campaigns.addAll(page(objects(list("campaigns"), c -> true), offset, count));
            return obj("user_id", userId(), "team_id", teamId(), "limit_offset", offset, "limit_count", count,
                    "total_call_list_campaign_count", list("campaigns").size(), "total_numbers_list_count", numbers, "campaign_call_list", campaigns);
        });
        on("GET", "/v3/campaigns/call/{uuid}/numbers/user", r -> {
            JsonObject campaign = need(list("campaigns"), "campaign_call_list_uu_id", r.p("uuid")).deepCopy();
            List<JsonObject> numbers = objects(campaignNumbers(r), n -> true);
            campaign.addProperty("total_numbers_list_count", numbers.size());
            campaign.add("numbers_list", page(numbers, r.qInt("limit_setted", 0), r.qInt("limit_count", 1000)));
            return campaign;
        });
        on("PATCH", "/v3/campaigns/call/{uuid}/numbers/user/updatenumber", r -> {
            JsonObject body = r.obj();
            merge(need(campaignNumbers(r), "number_id", str(body, "number_id")), body);
            return null;
        });
        // The first number not done yet (a retry keeps it in the list), and the one after it.
        on("GET", "/v3/campaigns/call/{uuid}/numbers/user/nextcall", r -> {
            List<JsonObject> left = objects(campaignNumbers(r), n -> str(n, "done_date") == null || n.has("retry") && n.get("retry").getAsBoolean());
            if (left.isEmpty()) return obj("campaign_call_list_uu_id", r.p("uuid"), "finished_call_list", true);
            JsonObject next = left.get(0).deepCopy();
            next.add("next_number", left.size() > 1 ? left.get(1).get("number") : JsonNull.INSTANCE);
            next.addProperty("finished_call_list", false);
            return next;
        });
    }

    JsonArray campaignNumbers(Req r) {
        return list("campaigns/" + r.p("uuid") + "/numbers");
    }

    /** A push registration, also listed among the user's devices (UserDeviceResponse: device, type, connected_since). */
    private Object register(JsonObject device) {
        remove(list("devices"), "device_token", str(device, "device_token"));
        remove(userDevices(), "device_token", str(device, "device_token"));
        list("devices").add(device);
        userDevices().add(obj("device", str(device, "model_version"), "type", "Android", "connected_since", iso(System.currentTimeMillis()),
                "device_token", str(device, "device_token")));
        return null;
    }

    private Object unregister(JsonObject device) {
        remove(userDevices(), "device_token", str(device, "device_token"));
        if (!remove(list("devices"), "device_token", str(device, "device_token"))) throw new Status(404, "device not registered");
        return null;
    }

    JsonArray userDevices() {
        if (!user().has("devices") || !user().get("devices").isJsonArray()) user().add("devices", new JsonArray());
        return user().getAsJsonArray("devices");
    }

    /** Call counts and talking time of the users asked for, over their call logs in the range. */
    private JsonObject statsCalls(JsonObject q) {
        JsonArray users = q.getAsJsonArray("users");
        String filter = str(q, "filter");
        int total = 0, in = 0, inAnswered = 0, inMissed = 0, out = 0;
        long inTime = 0, outTime = 0;
        for (JsonObject log : objects(list("call_logs"), l -> users.contains(l.get("user_id")) && between(str(l, "created_on"), str(q, "start_date"), str(q, "end_date")))) {
            boolean ivr = str(log, "standard_id") != null;
            if ("IVR".equals(filter) && !ivr || "DIRECT".equals(filter) && ivr) continue;
            long duration = log.has("duration") ? log.get("duration").getAsLong() : 0;
            total++;
            if ("Outbound".equals(str(log, "direction"))) {
                out++;
                outTime += duration;
            } else {
                in++;
                inTime += duration;
                if ("Answered".equals(str(log, "status"))) inAnswered++;
                if ("Missed".equals(str(log, "status"))) inMissed++;
            }
        }
        return obj("total_call", total, "count_in", in, "count_in_answered", inAnswered, "count_in_missed", inMissed,
                "count_out", out, "sum_in_talking_time", inTime, "sum_out_talking_time", outTime);
    }
}

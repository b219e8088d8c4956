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

import okhttp3.HttpUrl;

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
    /** Uploaded files by CDN path. */
    private final Map<String, byte[]> files = new HashMap<>();
    private long nextId = 1000;

    public StubServer() {
        this(readSeed());
    }

    public StubServer(JsonObject seed) {
        this.db = seed.deepCopy();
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
        return new URL(base);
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
        byte[] file = files.get(path.substring(1));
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

    static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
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
        return user().get("user_id").getAsLong();
    }

    // ---------------------------------------------------------------------------------------------
    // OAuth (plain stand-in)
    // ---------------------------------------------------------------------------------------------

    private void oauthRoutes() {
        // The browser is sent on to the app's redirect URI with a fresh code.
        on("GET", "/oauth2/authorize", r -> {
            if (!"code".equals(r.q("response_type")) || r.q("redirect_uri") == null) throw new Status(400, "invalid_request");
            String code = token(24);
            codes.put(code, r.q("code_challenge"));
            String sep = r.q("redirect_uri").contains("?") ? "&" : "?";
            return new Reply(302, null, new byte[0]).header("Location", r.q("redirect_uri") + sep + "code=" + code);
        });
        on("POST", "/oauth2/access_token", r -> {
            String grant = r.f("grant_type");
            if ("authorization_code".equals(grant)) {
                String code = r.f("code");
                if (code == null || !codes.containsKey(code)) throw new Status(400, "invalid_grant");
                String challenge = codes.remove(code);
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
            JsonObject set = tokens.get(r.f("token"));
            JsonObject u = user();
            if (set == null) return obj("active", false);
            return obj("active", true, "client_id", "android_app", "scope", "API_V2_ALL",
                    "user_id", userId(), "team_id", str(u, "team_id"), "region", str(db.getAsJsonObject("oauth"), "region"),
                    "exp", set.get("exp"), "sub", String.valueOf(userId()));
        });
        // The older login: the seed's credentials give the same tokens as the OAuth exchange.
        on("POST", "/v2/auth", r -> {
            JsonObject oauth = one("oauth");
            if (!String.valueOf(r.f("login")).equalsIgnoreCase(str(user(), "email")) || !String.valueOf(r.f("password")).equals(str(oauth, "password"))) {
                throw new Status(401, "bad credentials");
            }
            return issueTokens();
        });
    }

    private JsonObject issueTokens() {
        long exp = System.currentTimeMillis() / 1000 + 3600;
        String header = b64url("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String claims = b64url(obj("sub", String.valueOf(userId()), "team_id", str(user(), "team_id"),
                "region", str(one("oauth"), "region"), "exp", exp).toString().getBytes(StandardCharsets.UTF_8));
        JsonObject set = obj("access_token", token(32), "id_token", header + "." + claims + "." + token(32),
                "refresh_token", token(32), "token_type", "Bearer", "expires_in", 3600, "exp", exp);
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
    // The signed-in user and the team
    // ---------------------------------------------------------------------------------------------

    private void userRoutes() {
        on("GET", "/v2/get/user", r -> user());
        on("PUT", "/v2/get/user", r -> {
            if (r.contentType.startsWith("application/x-www-form-urlencoded")) {
                // A snooze: field=snooze, state=SNOOZE, with its type and value.
                JsonObject snooze = obj("state", r.f("state"), "type", Integer.parseInt(r.f("type")),
                        "value", Integer.parseInt(r.f("value")), "date", now());
                one("user_settings").add(r.f("field"), snooze);
                user().add("settings", one("user_settings"));
            } else {
                merge(one("user_settings"), r.obj());
                user().add("settings", one("user_settings"));
            }
            return null;
        });
        on("POST", "/v2/planning/save", r -> {
            merge(one("user_planning"), r.obj());
            user().add("planning", one("user_planning"));
            return null;
        });
        on("PUT", "/v2/credentials", r -> {
            merge(one("credentials"), r.obj());
            return null;
        });
        on("GET", "/v2/set/sip_password/value/default", r -> {
            one("credentials").addProperty("sip_password", token(12));
            return null;
        });
        on("GET", "/v2/set/onumber/value/{number}", r -> {
            one("user_settings").addProperty("output_number", r.p("number"));
            user().add("settings", one("user_settings"));
            return null;
        });
        on("GET", "/v2/token/{token}/set/voicemail_sound/value/{filename}", r -> {
            one("user_settings").addProperty("voicemail_sound", r.p("filename"));
            user().add("settings", one("user_settings"));
            return null;
        });
        on("GET", "/v2/userblacklist", r -> obj("list", list("blacklist")));
        on("POST", "/v2/userblacklist", r -> {
            JsonObject entry = r.obj();
            JsonArray items = list("blacklist");
            for (JsonObject e : objects(items, e -> str(e, "number").equals(str(entry, "number")) && str(e, "direction").equals(str(entry, "direction")))) {
                items.remove(e);
            }
            items.add(entry);
            return null;
        });
        on("DELETE", "/v2/userblacklist/{number}", r -> {
            JsonArray items = list("blacklist");
            for (JsonObject e : objects(items, e -> r.p("number").equals(str(e, "number")) && (r.q("direction") == null || r.q("direction").equals(str(e, "direction"))))) {
                items.remove(e);
            }
            return null;
        });
        on("GET", "/v2/team/tags", r -> obj("tags", list("tags")));
        on("GET", "/v2/team/standards", r -> obj("standards", list("standards")));
        on("GET", "/v2/team/snoozes", r -> obj("snoozes", list("snoozes")));
        on("GET", "/v2/team/social_services", r -> obj("social_services", list("social_services")));
        on("GET", "/v2/team/usergroups", r -> obj("usergroups", list("usergroups")));
        on("GET", "/v2/team/team_members", r -> obj("users", list("team_members")));
        on("GET", "/v2/team/team_member/id/{id}", r -> need(list("team_members"), "user_id", r.p("id")));
        on("POST", "/v2/usergroups/{id}/addUser", r -> {
            JsonArray users = need(list("usergroups"), "group_id", r.p("id")).getAsJsonArray("users");
            if (!users.contains(new JsonPrimitive(userId()))) users.add(userId());
            return null;
        });
        on("POST", "/v2/usergroups/{id}/removeUser", r -> {
            need(list("usergroups"), "group_id", r.p("id")).getAsJsonArray("users").remove(new JsonPrimitive(userId()));
            return null;
        });
        on("GET", "/v2/address-book/team", r -> obj("users", list("team_members")));
        on("GET", "/v2/address-book/search", r -> obj("users", page(objects(list("team_members"), m -> mentions(m, r.q("q"))), 0, Integer.MAX_VALUE)));
    }

    // ---------------------------------------------------------------------------------------------
    // Contacts (/v3/contacts)
    // ---------------------------------------------------------------------------------------------

    private void contactRoutes() {
        on("GET", "/v3/contacts", r -> {
            List<JsonObject> found = objects(list("contacts"), c -> mentions(c, r.q("search")));
            found.sort(Comparator.comparing((JsonObject c) -> String.valueOf(str(c, "lastname")).toLowerCase())
                    .thenComparing(c -> String.valueOf(str(c, "firstname")).toLowerCase())
                    .thenComparing(c -> String.valueOf(str(c, "company")).toLowerCase()));
            if (r.q("alphabetical_order") != null && r.q("alphabetical_order").endsWith("DESC")) java.util.Collections.reverse(found);
            int offset = r.qInt("limit_offset", 0), count = r.qInt("limit_count", 100);
            return obj("user_id", userId(), "total_contact_count", list("contacts").size(), "total_count", found.size(),
                    "limit_offset", offset, "limit_count", count, "contacts", page(found, offset, count));
        });
        on("GET", "/v3/contacts/{id}", r -> need(list("contacts"), "contact_id", r.p("id")));
        on("DELETE", "/v3/contacts/{id}", r -> {
            if (!remove(list("contacts"), "contact_id", r.p("id"))) throw new Status(404, "contact not found");
            return null;
        });
        // The body is one contact, or {"contacts": [...]}; the new ids come back.
        on("POST", "/v3/contacts", r -> {
            JsonObject body = r.obj();
            JsonArray given = body.has("contacts") ? body.getAsJsonArray("contacts") : new JsonArray();
            if (given.isEmpty()) given.add(body);
            JsonArray ids = new JsonArray();
            for (JsonElement e : given) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                long id = newId();
                c.addProperty("contact_id", id);
                list("contacts").add(c);
                ids.add(id);
            }
            return ids;
        });
        on("PUT", "/v3/contacts/{id}", r -> {
            JsonObject body = r.obj();
            merge(need(list("contacts"), "contact_id", r.p("id")), body.has("contacts") ? body.getAsJsonArray("contacts").get(0).getAsJsonObject() : body);
            return null;
        });
        on("POST", "/v3/contacts/numbers", r -> {
            JsonArray found = new JsonArray();
            for (JsonElement n : r.json().getAsJsonArray()) {
                for (JsonObject c : objects(list("contacts"), c -> mentions(c.get("numbers"), n.getAsString()))) {
                    if (!found.contains(c)) found.add(c);
                }
            }
            return obj("contact_list", found);
        });
    }

    // ---------------------------------------------------------------------------------------------
    // Call logs (/v2/log-book, /v2/callid)
    // ---------------------------------------------------------------------------------------------

    private void callLogRoutes() {
        on("GET", "/v2/log-book/new", r -> {
            List<JsonObject> found = objects(list("call_logs"), c -> callLogMatches(c, r));
            int offset = r.qInt("offset", 0);
            return page(found, offset, 50);
        });
        on("DELETE", "/v2/log-book/{id}", r -> {
            if (!remove(list("call_logs"), "cdr_id", r.p("id"))) throw new Status(404, "call log not found");
            return null;
        });
        on("POST", "/v2/log-book/{id}/notes", r -> {
            callLog(r.p("id")).addProperty("note", r.f("content"));
            return null;
        });
        on("POST", "/v2/log-book/{id}/tags/add", r -> {
            JsonObject tag = need(list("tags"), "tag_id", r.f("id"));
            JsonObject log = callLog(r.p("id"));
            if (!log.has("tags") || log.get("tags").isJsonNull()) log.add("tags", new JsonArray());
            if (find(log.getAsJsonArray("tags"), "tag_id", r.f("id")) == null) log.getAsJsonArray("tags").add(tag);
            return null;
        });
        on("POST", "/v2/log-book/{id}/tags/delete", r -> {
            JsonObject log = callLog(r.p("id"));
            if (log.has("tags") && log.get("tags").isJsonArray()) remove(log.getAsJsonArray("tags"), "tag_id", r.f("id"));
            return null;
        });
        on("POST", "/v2/log-book/{id}/process/{type}", r -> {
            callLog(r.p("id")).addProperty("is_processed", !"unprocessed".equalsIgnoreCase(r.p("type")));
            return null;
        });
        on("POST", "/v2/log-book/{id}/star", r -> {
            callLog(r.p("id")).addProperty("star", r.obj().get("content").getAsString());
            return null;
        });
        on("GET", "/v2/callid", r -> {
            JsonObject log = callLog(r.q("id"));
            if (r.q("dir") == null && "1".equals(r.q("flow"))) return log.has("flow") ? log.get("flow") : new JsonArray();
            return log;
        });
        on("GET", "/v2/toggleRecord", r -> toggleRecord(r.q("ouuid")));
        on("GET", "/v2/callRemote/toggleRecord", r -> toggleRecord(r.q("auuid")));
        on("GET", "/v2/handoverweb/{number}/callId/{callId}", r -> {
            list("handovers").add(obj("number", r.p("number"), "call_id", r.p("callId"), "date", now()));
            return null;
        });
    }

    /** A call log by its call id, or by its numeric log id. */
    JsonObject callLog(String id) {
        JsonObject log = find(list("call_logs"), "call_id", id);
        return log != null ? log : need(list("call_logs"), "cdr_id", id);
    }

    private Object toggleRecord(String callId) {
        JsonArray recording = list("recording_calls");
        if (!recording.remove(new JsonPrimitive(callId))) recording.add(callId);
        return null;
    }

    private boolean callLogMatches(JsonObject log, Req r) {
        if (r.q("call_id") != null && !r.q("call_id").equals(str(log, "call_id"))) return false;
        if (!mentions(log, r.q("search_plain"))) return false;
        if (!inList(r.q("status"), str(log, "last_state"))) return false;
        if (!inList(r.q("star"), str(log, "star"))) return false;
        if (!inList(r.q("standard_id"), str(log, "standard_id"))) return false;
        if ("personal".equals(r.q("type")) && str(log, "standard_id") != null) return false;
        if ("standard".equals(r.q("type")) && str(log, "standard_id") == null) return false;
        if ("1".equals(r.q("unprocessed")) && Boolean.parseBoolean(str(log, "is_processed"))) return false;
        if ("-1".equals(r.q("unprocessed")) && !Boolean.parseBoolean(str(log, "is_processed"))) return false;
        if ("true".equals(r.q("myLogs")) && !String.valueOf(userId()).equals(str(log, "user_id"))) return false;
        if (r.q("tags") != null) {
            boolean tagged = false;
            for (String t : r.q("tags").split(",")) tagged |= log.has("tags") && log.get("tags").isJsonArray() && find(log.getAsJsonArray("tags"), "tag_id", t) != null;
            if (!tagged) return false;
        }
        String date = String.valueOf(str(log, "start_time"));
        if (r.q("from_date") != null && date.compareTo(r.q("from_date")) < 0) return false;
        if (r.q("to_date") != null && date.compareTo(r.q("to_date")) > 0) return false;
        if ("1d".equals(r.q("date")) || "7d".equals(r.q("date"))) {
            long days = "1d".equals(r.q("date")) ? 1 : 7;
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            f.setTimeZone(TimeZone.getTimeZone("UTC"));
            if (date.compareTo(f.format(new Date(System.currentTimeMillis() - days * 86_400_000L))) < 0) return false;
        }
        return true;
    }

    /** True when no list is asked for or the value is one of the comma-separated entries. */
    static boolean inList(String csv, String value) {
        if (csv == null || csv.isEmpty()) return true;
        for (String s : csv.split(",")) if (s.equalsIgnoreCase(value)) return true;
        return false;
    }

    // ---------------------------------------------------------------------------------------------
    // Team chat and SMS conversations (/v3/conversations), push SMS (/v3/push_sms)
    // ---------------------------------------------------------------------------------------------

    private void conversationRoutes() {
        // Creates a conversation of the given type, or returns the one that already has these members.
        on("POST", "/v3/conversations/{type}", r -> {
            JsonObject body = r.obj();
            for (JsonObject c : objects(list("conversations"), c -> r.p("type").equalsIgnoreCase(str(c, "type")))) {
                if (c.get("members").equals(body)) return c;
            }
            JsonObject c = obj("conversation_id", newId(), "type", r.p("type"), "members", body, "unread_count", 0, "last_message", JsonNull.INSTANCE);
            list("conversations").add(c);
            return c;
        });
        on("POST", "/v3/conversations", r -> {
            JsonObject filter = r.obj();
            int offset = filter.has("limit_offset_setted") ? filter.get("limit_offset_setted").getAsInt() : 0;
            int count = filter.has("limit_count_setted") ? filter.get("limit_count_setted").getAsInt() : 100;
            String type = str(filter, "type");
            String search = str(filter, "search");
            List<JsonObject> found = objects(list("conversations"), c -> (type == null || type.equalsIgnoreCase(str(c, "type"))) && mentions(c, search)
                    && (!filter.has("numbers") || mentionsAny(c.get("members"), filter.getAsJsonArray("numbers"))));
            return obj("total_count", found.size(), "conversations", page(found, offset, count));
        });
        on("GET", "/v3/conversations/unread", r -> {
            int unread = 0;
            for (JsonObject c : objects(list("conversations"), c -> r.q("only") == null || r.q("only").equalsIgnoreCase(str(c, "type")))) {
                unread += c.get("unread_count").getAsInt();
            }
            return obj("unread_count", unread);
        });
        on("PUT", "/v3/conversations/{id}/read", r -> {
            need(list("conversations"), "conversation_id", r.p("id")).addProperty("unread_count", 0);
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
        on("GET", "/v3/conversations/{id}/messages", r -> {
            List<JsonObject> all = objects(messages(r.p("id")), m -> r.q("last_id_returned") == null
                    || m.get("message_id").getAsLong() < Long.parseLong(r.q("last_id_returned")));
            int count = r.qInt("limit_count", 100);
            return obj("messages", page(all, Math.max(0, all.size() - count), count));
        });
        on("POST", "/v3/conversations/{id}/messages", r -> {
            JsonObject conversation = need(list("conversations"), "conversation_id", r.p("id"));
            JsonObject body = r.obj();
            JsonObject m = obj("message_id", newId(), "conversation_id", Long.parseLong(r.p("id")), "user_id", userId(),
                    "content", body.get("content"), "attached_files", body.has("attached_files") ? body.get("attached_files") : new JsonArray(),
                    "creation_date", now(), "is_archived", false);
            messages(r.p("id")).add(m);
            conversation.add("last_message", m);
            return m;
        });
        on("PUT", "/v3/conversations/{id}/messages/{mid}", r -> {
            need(messages(r.p("id")), "message_id", r.p("mid")).add("content", r.obj().get("content"));
            return null;
        });
        on("POST", "/v3/conversations/{id}/messages/{mid}/archive", r -> {
            need(messages(r.p("id")), "message_id", r.p("mid")).addProperty("is_archived", true);
            return null;
        });

        on("POST", "/v3/push_sms", r -> {
            JsonObject m = merge(obj("uuid", uuid(), "creation_date", now(), "is_archived", false), r.obj());
            list("push_sms").add(m);
            return m;
        });
        on("GET", "/v3/push_sms/user", r -> {
            List<JsonObject> mine = objects(list("push_sms"), m -> !m.get("is_archived").getAsBoolean());
            return obj("total_count", mine.size(), "push_sms", page(mine, r.qInt("limit_offset", 0), r.qInt("limit_count", 100)));
        });
        on("GET", "/v3/push_sms/uuid/{uuid}", r -> need(list("push_sms"), "uuid", r.p("uuid")));
        on("POST", "/v3/push_sms/uuid/{uuid}/archive", r -> {
            need(list("push_sms"), "uuid", r.p("uuid")).addProperty("is_archived", true);
            return null;
        });
    }

    JsonArray messages(String conversationId) {
        return list("conversations/" + conversationId + "/messages");
    }

    static boolean mentionsAny(JsonElement e, JsonArray values) {
        for (JsonElement v : values) if (mentions(e, v.getAsString())) return true;
        return false;
    }

    // ---------------------------------------------------------------------------------------------
    // Channel conversations (/v4/{channel}: WhatsApp, Instagram, Messenger, email, reviews)
    // ---------------------------------------------------------------------------------------------

    private void channelRoutes() {
        on("GET", "/v4/mail/accounts", r -> list("mail_accounts"));
        on("GET", "/v4/{channel}/conversations/unread", r -> {
            int unread = 0;
            for (JsonElement c : channel(r)) unread += c.getAsJsonObject().get("unread_count").getAsInt();
            return obj("unread_count", unread);
        });
        on("GET", "/v4/{channel}/conversations", r -> {
            String search = r.q("search");
            List<JsonObject> found = objects(channel(r), c -> mentions(c, search));
            return obj("total_count", found.size(), "conversations", page(found, r.qInt("limit_offset", 0), r.qInt("limit_count", 100)));
        });
        on("GET", "/v4/{channel}/conversations/{uuid}", r -> need(channel(r), "uuid", r.p("uuid")));
        on("POST", "/v4/{channel}/conversations", r -> {
            JsonObject c = merge(obj("uuid", uuid(), "channel", r.p("channel"), "unread_count", 0, "creation_date", now()), r.obj());
            channel(r).add(c);
            return c;
        });
        on("DELETE", "/v4/{channel}/conversations/{uuid}", r -> {
            if (!remove(channel(r), "uuid", r.p("uuid"))) throw new Status(404, "conversation not found");
            return null;
        });
        on("GET", "/v4/{channel}/conversations/{uuid}/messages", r -> {
            List<JsonObject> all = objects(channelMessages(r), m -> true);
            String before = r.q("last_message_uuid");
            if (before != null) {
                int at = all.indexOf(need(channelMessages(r), "uuid", before));
                all = all.subList(0, at);
            }
            int count = r.qInt("limit_count", 100);
            return obj("messages", page(all, Math.max(0, all.size() - count), count));
        });
        on("POST", "/v4/{channel}/conversations/{uuid}/messages", r -> {
            JsonObject conversation = need(channel(r), "uuid", r.p("uuid"));
            JsonObject m = merge(obj("direction", "OUT", "user_id", userId(), "creation_date", now()), r.obj());
            if (str(m, "uuid") == null) m.addProperty("uuid", uuid());
            channelMessages(r).add(m);
            conversation.add("last_message", m);
            return m;
        });
        on("POST", "/v4/{channel}/conversations/{uuid}/messages/read", r -> {
            need(channel(r), "uuid", r.p("uuid")).addProperty("unread_count", 0);
            return null;
        });
        on("GET", "/v4/{channel}/conversations/{uuid}/messages/{mid}/html", r -> {
            String html = str(need(channelMessages(r), "uuid", r.p("mid")), "html");
            return html == null ? "" : html;
        });
        on("PUT", "/v4/{channel}/conversations/{uuid}/messages/{mid}", r -> {
            JsonObject update = r.obj();
            update.remove("uuid");
            merge(need(channelMessages(r), "uuid", r.p("mid")), update);
            return null;
        });
        on("DELETE", "/v4/{channel}/conversations/{uuid}/messages/{mid}", r -> {
            if (!remove(channelMessages(r), "uuid", r.p("mid"))) throw new Status(404, "message not found");
            return null;
        });
        on("GET", "/v4/{channel}/numbers", r -> list(r.p("channel") + "/numbers"));
        on("GET", "/v4/{channel}/numbers/{number}/templates", r -> list(r.p("channel") + "/numbers/" + r.p("number") + "/templates"));
        // Sends a template: its text becomes a message of the conversation.
        on("POST", "/v4/{channel}/conversations/{uuid}/templates", r -> {
            JsonObject conversation = need(channel(r), "uuid", r.p("uuid"));
            String templateUuid = str(r.obj(), "template_uuid");
            JsonObject template = null;
            for (Map.Entry<String, JsonElement> e : db.entrySet()) {
                if (e.getKey().startsWith(r.p("channel") + "/numbers/") && e.getKey().endsWith("/templates")) {
                    JsonObject t = find(e.getValue().getAsJsonArray(), "uuid", templateUuid);
                    if (t != null) template = t;
                }
            }
            if (template == null) throw new Status(404, "template not found");
            JsonObject m = obj("uuid", uuid(), "direction", "OUT", "user_id", userId(), "creation_date", now(), "data", template.get("content"));
            channelMessages(r).add(m);
            conversation.add("last_message", m);
            return null;
        });
    }

    JsonArray channel(Req r) {
        return list(r.p("channel") + "/conversations");
    }

    JsonArray channelMessages(Req r) {
        return list(r.p("channel") + "/conversations/" + r.p("uuid") + "/messages");
    }

    // ---------------------------------------------------------------------------------------------
    // The rest: brands, versions, prices, scripts, uploads and CDN, devices, stats, campaigns
    // ---------------------------------------------------------------------------------------------

    private void otherRoutes() {
        on("GET", "/v3/brands", r -> list("brands"));
        on("GET", "/v2/versionning", r -> one("version"));
        on("GET", "/v2/get/prices/number/{number}/from/{from}/lang/{language}", r -> {
            JsonObject best = null;
            for (JsonElement e : list("prices")) {
                String prefix = str(e.getAsJsonObject(), "prefix");
                if (r.p("number").replace("+", "").startsWith(prefix) && (best == null || prefix.length() > str(best, "prefix").length())) {
                    best = e.getAsJsonObject();
                }
            }
            if (best == null) throw new Status(404, "no price for " + r.p("number"));
            return best;
        });
        on("GET", "/v3/scripts/{id}", r -> need(list("scripts"), "script_id", r.p("id")));
        on("GET", "/v3/scripts/type/IVR/{ivr}", r -> need(list("scripts"), "ivr_id", r.p("ivr")));

        // Uploads: stored, then served back by the CDN routes below.
        on("POST", "/v2/upload/file/format/json", r -> {
            String b64 = r.contentType.startsWith("multipart") ? null : r.f("base64");
            byte[] content = b64 != null ? Base64.getMimeDecoder().decode(b64) : r.body;
            String name = "uploads/" + uuid();
            files.put(name, content);
            return obj("url", base + name, "file", name, "size", content.length);
        });
        on("POST", "/v2/private/upload/teams/{team}/users/{user}/types/sharing/conversations/{conversation}/{file}", r -> {
            files.put("v2/private/download/teams/" + r.p("team") + "/users/" + r.p("user") + "/types/sharing/conversations/"
                    + r.p("conversation") + "/" + r.p("file"), r.body);
            return null;
        });

        on("POST", "/v3/register/android", r -> register(r.obj()));
        on("DELETE", "/v3/register/android", r -> unregister(r.obj()));
        on("POST", "/v4/app/device/register/android", r -> register(r.obj()));
        on("DELETE", "/v4/app/device/register/android", r -> unregister(r.obj()));

        on("POST", "/v4/aud/APP/stats/calls/global", r -> statsCalls(r.obj()));
        on("POST", "/v2/meet/stats", r -> {
            JsonObject q = r.obj();
            List<JsonObject> meets = objects(list("meetings"), m -> between(str(m, "date"), str(q, "from_date"), str(q, "to_date")));
            long minutes = 0;
            for (JsonObject m : meets) minutes += m.get("duration").getAsLong();
            return obj("meet_count", meets.size(), "total_duration", minutes);
        });
        on("POST", "/v4/aud/APP/stats/snoozes/leaderboard/users", r -> {
            JsonObject q = r.obj();
            JsonArray users = q.getAsJsonArray("users");
            Map<String, Long> perUser = new LinkedHashMap<>();
            for (JsonObject s : objects(list("snooze_log"), s -> users.contains(s.get("user_id")) && between(str(s, "date"), str(q, "start_date"), str(q, "end_date")))) {
                perUser.merge(str(s, "user_id"), s.get("duration").getAsLong(), Long::sum);
            }
            JsonArray out = new JsonArray();
            perUser.forEach((u, d) -> out.add(obj("user_id", Long.parseLong(u), "duration", d)));
            return obj("users", out);
        });
        // No translation engine here: the texts come back as they were sent.
        on("POST", "/gateway/lang/translate", r -> {
            JsonArray out = new JsonArray();
            List<String> texts = r.form().get("text");
            if (texts != null) for (String t : texts) out.add(obj("text", t, "source_lang", r.f("source_lang"), "target_lang", r.f("target_lang")));
            return obj("translations", out);
        });

        on("GET", "/v3/campaigns/call/user", r -> {
            List<JsonObject> all = objects(list("campaigns"), c -> true);
            return obj("total_count", all.size(), "campaigns", page(all, r.qInt("limit_offset_setted", 0), r.qInt("limit_count_setted", 100)));
        });
        on("GET", "/v3/campaigns/call/{uuid}/numbers/user", r -> {
            List<JsonObject> all = objects(list("campaigns/" + r.p("uuid") + "/numbers"), n -> true);
            return obj("total_count", all.size(), "numbers", page(all, r.qInt("limit_setted", 0), r.qInt("limit_count", 1000)));
        });
        on("PATCH", "/v3/campaigns/call/{uuid}/numbers/user/updatenumber", r -> {
            JsonObject body = r.obj();
            merge(need(list("campaigns/" + r.p("uuid") + "/numbers"), "number_id", str(body, "number_id")), body);
            return null;
        });
        on("GET", "/v3/campaigns/call/{uuid}/numbers/user/nextcall", r -> {
            for (JsonObject n : objects(list("campaigns/" + r.p("uuid") + "/numbers"), n -> str(n, "done_date") == null)) return n;
            throw new Status(404, "no number left to call");
        });
    }

    private Object register(JsonObject device) {
        remove(list("devices"), "device_token", str(device, "device_token"));
        list("devices").add(device);
        return null;
    }

    private Object unregister(JsonObject device) {
        remove(list("devices"), "device_token", str(device, "device_token"));
        return null;
    }

    static boolean between(String date, String from, String to) {
        return date != null && (from == null || date.compareTo(from) >= 0) && (to == null || date.substring(0, Math.min(date.length(), to.length())).compareTo(to) <= 0);
    }

    /** Call counts for the users asked for, over their call logs in the date range. */
    private JsonObject statsCalls(JsonObject q) {
        JsonArray users = q.getAsJsonArray("users");
        String filter = str(q, "filter");
        int total = 0, answered = 0, missed = 0, outgoing = 0;
        long duration = 0;
        for (JsonObject log : objects(list("call_logs"), l -> users.contains(l.get("user_id")) && between(str(l, "start_time"), str(q, "start_date"), str(q, "end_date")))) {
            if ("IVR".equals(filter) && str(log, "standard_id") == null || "DIRECT".equals(filter) && str(log, "standard_id") != null) continue;
            total++;
            if ("out".equalsIgnoreCase(str(log, "direction"))) outgoing++;
            if ("missed".equalsIgnoreCase(str(log, "last_state"))) missed++;
            if ("answered".equalsIgnoreCase(str(log, "last_state"))) answered++;
            if (log.has("duration")) duration += log.get("duration").getAsLong();
        }
        return obj("total", total, "answered", answered, "missed", missed, "outgoing", outgoing, "duration", duration);
    }
}

// Stands in for the app's backend (the https hosts under .example that the client calls), which cannot be had.
// Its contract is read from the client in shared/api.md: a loopback HTTP server that keeps users, tokens,
// saved/liked articles, subscriptions, my events and share counts for real, starting from backend/data.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class BackendServer implements HttpHandler {
    private static final int PAGE_SIZE = 10;
    /** One plain 16x16 grey PNG, the answer to every image path. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAHUlEQVR4XmPYsO8oSYgBUwg/GtVADBrVQAyivQYAOJIzH3pfZesAAAAASUVORK5CYII=");

    /** A user: the public fields, the password, and what the user keeps. */
    private static class Account {
        JsonObject user;
        String password;
        Set<String> topics = new LinkedHashSet<>(), saved = new LinkedHashSet<>(), liked = new LinkedHashSet<>();
        List<JsonObject> events = new ArrayList<>();
    }

    /** Ends a request with an HTTP error status and {"code","message"}. */
    private static class Failure extends RuntimeException {
        final int status;
        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private final HttpServer server;
    // Dates are local time labelled "Z", as the client's DateUtil reads them; new Date() (not
    // System.currentTimeMillis) so that Robolectric's paused clock does not apply.
    private final Date started = new Date();
    private final Map<String, JsonObject> topics = new LinkedHashMap<>(), articles = new LinkedHashMap<>(),
            events = new LinkedHashMap<>(), devices = new HashMap<>();
    private final JsonArray venues;
    private final Map<String, Account> users = new LinkedHashMap<>(), tokens = new HashMap<>();
    private int nextId = 1;
    private String latestName = "1.0.0";
    private int latestMajor = 1, latestMinor = 0, latestMaintenance = 0;

    private BackendServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", this);
        JsonObject data = JsonParser.parseReader(new InputStreamReader(
                BackendServer.class.getResourceAsStream("/backend/data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement t : data.getAsJsonArray("topics")) topics.put(id(t), t.getAsJsonObject());
        for (JsonElement a : data.getAsJsonArray("articles")) articles.put(id(a), a.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("events")) events.put(id(e), e.getAsJsonObject());
        venues = data.getAsJsonArray("venues");
        for (JsonElement u : data.getAsJsonArray("users")) {
            JsonObject o = u.getAsJsonObject();
            Account account = newAccount(o.get("id").getAsString(), o);
            for (JsonElement t : o.getAsJsonArray("topics")) account.topics.add(t.getAsString());
            for (JsonElement a : o.getAsJsonArray("saved")) account.saved.add(a.getAsString());
            for (JsonElement a : o.getAsJsonArray("liked")) account.liked.add(a.getAsString());
            for (JsonElement e : o.getAsJsonArray("events")) account.events.add(copyEvent(account, new JsonObject(), e.getAsString()));
        }
    }

    /** Binds 127.0.0.1 on a free port with a fresh copy of the data. */
    public static BackendServer start() throws IOException {
        BackendServer backend = new BackendServer();
        backend.server.start();
        return backend;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The version that config.json names; by default the app's own (versionName 1.0.0). */
    public synchronized void setLatestVersion(String name, int major, int minor, int maintenance) {
        latestName = name;
        latestMajor = major;
        latestMinor = minor;
        latestMaintenance = maintenance;
    }

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        int status = 200;
        JsonElement body;
        try {
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", PNG);
                return;
            }
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            Account me = auth != null && auth.startsWith("Bearer ") ? tokens.get(auth.substring(7)) : null;
            if (path.equals("/external/app/config.json")) {
                body = config();
            } else if (!path.startsWith("/core/v1/")) {
                throw new Failure(404, "not found");
            } else if (path.startsWith("/core/v1/users/me/")) {
                if (me == null) {
                    ex.getResponseHeaders().add("WWW-Authenticate", "Bearer");
                    throw new Failure(401, "请先登录");
                }
                String[] s = path.substring("/core/v1/users/me/".length()).split("/");
                body = mine(ex, ex.getRequestMethod(), s, q, me);
            } else {
                body = open(ex, ex.getRequestMethod(), path.substring("/core/v1/".length()).split("/"), q, me);
            }
        } catch (Failure f) {
            status = f.status;
            body = message(f.status, f.getMessage());
        } catch (RuntimeException e) {
            status = 400;
            body = message(400, String.valueOf(e));
        }
        send(ex, status, "application/json; charset=utf-8", new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /** Endpoints anyone may call (E1, E3, E6-E9, E11-E13, E15). */
    private JsonElement open(HttpExchange ex, String method, String[] s, Map<String, String> q, Account me) throws IOException {
        String id = s.length > 1 ? s[1] : null;
        switch (s[0] + (id == null ? "" : "/") + " " + method) {
            case "devices/ PUT":
                devices.put(id, readJson(ex));
                return devices.get(id);
            case "users POST":
                return "login".equals(q.get("action")) ? login(readJson(ex)) : signup(readJson(ex), q);
            case "articles GET": {
                List<JsonObject> list = new ArrayList<>(articles.values());
                if (q.containsKey("topics")) list.removeIf(a -> !named(a, names(q.get("topics"))));
                list.sort(Comparator.comparingInt(a -> a.get("ageHours").getAsInt()));
                if ("popularWeekly".equals(q.get("type"))) {
                    list.sort(Comparator.comparingInt(a -> -a.getAsJsonObject("counts").get("views").getAsInt()));
                }
                return articleList(page(list, q, PAGE_SIZE), me);
            }
            case "articles/ GET":
                count(find(articles, id), "views", 1);
                return articleList(Collections.singletonList(articles.get(id)), me);
            case "articles/ PUT":
                if (!"share".equals(q.get("action"))) throw new Failure(400, "unknown action");
                count(find(articles, id), "shares", 1);
                return articleList(Collections.singletonList(articles.get(id)), me);
            case "topics GET": {
                int limit = q.containsKey("limit") ? Integer.parseInt(q.get("limit")) : PAGE_SIZE;
                return topicList(page(new ArrayList<>(topics.values()), q, limit), me);
            }
            case "topics/ GET":
                return topicList(Collections.singletonList(find(topics, id)), me);
            case "events GET":
                return eventList(suggestions(q, null), q, me);
            case "venues GET":
                return envelope("venues", venues);
            default:
                throw new Failure(404, "not found");
        }
    }

    /** /users/me/... for the user of the bearer token (E3c, E4, E9b, E10, E14, E16-E18, I1). */
    private JsonElement mine(HttpExchange ex, String method, String[] s, Map<String, String> q, Account me) throws IOException {
        String id = s.length > 1 ? s[1] : null;
        String action = q.get("action");
        switch (s[0] + (id == null ? "" : "/") + " " + method) {
            case "articles GET": {
                List<JsonObject> list = new ArrayList<>();
                if ("saved".equals(q.get("type"))) {
                    for (String a : me.saved) list.add(0, articles.get(a));
                } else {
                    for (JsonObject a : articles.values()) if (subscribed(a, me)) list.add(a);
                    list.sort(Comparator.comparingInt(a -> a.get("ageHours").getAsInt()));
                }
                return articleList(page(list, q, PAGE_SIZE), me);
            }
            case "articles/ PUT":
            case "articles/ DELETE": {
                JsonObject article = find(articles, id);
                Set<String> set = "save".equals(action) ? me.saved : "like".equals(action) ? me.liked : null;
                if (set == null) throw new Failure(400, "unknown action");
                boolean changed = method.equals("PUT") ? set.add(id) : set.remove(id);
                if (changed) count(article, "save".equals(action) ? "saves" : "likes", method.equals("PUT") ? 1 : -1);
                return articleList(Collections.singletonList(article), me);
            }
            case "topics/ PUT":
            case "topics/ DELETE": {
                JsonObject topic = find(topics, id);
                if (!"subscribe".equals(action)) throw new Failure(400, "unknown action");
                boolean changed = method.equals("PUT") ? me.topics.add(id) : me.topics.remove(id);
                if (changed) topic.addProperty("followers", topic.get("followers").getAsInt() + (method.equals("PUT") ? 1 : -1));
                return topicList(Collections.singletonList(topic), me);
            }
            case "events GET":
                if ("suggested".equals(q.get("type"))) return eventList(suggestions(q, me), q, me);
                return envelope("events", window(new ArrayList<>(me.events), q));
            case "events POST": {
                JsonObject body = readJson(ex);
                String from = body.has("createdFrom") ? body.get("createdFrom").getAsString() : null;
                for (JsonObject e : me.events) {
                    if (from != null && e.has("createdFrom") && from.equals(e.get("createdFrom").getAsString())) {
                        return envelope("events", list(e));
                    }
                }
                JsonObject copy = copyEvent(me, body, from);
                if (!copy.has("startTime") || copy.get("startTime").getAsString().length() < 16) {
                    throw new Failure(400, "startTime required");
                }
                me.events.add(copy);
                return envelope("events", list(copy));
            }
            case "events/ DELETE":
                for (JsonObject e : me.events) {
                    if (id.equals(e.get("id").getAsString())) {
                        me.events.remove(e);
                        return envelope("events", list(e));
                    }
                }
                throw new Failure(404, "no such event");
            default:
                throw new Failure(404, "not found");
        }
    }

    private JsonElement login(JsonObject body) {
        Account account = users.get(string(body, "email"));
        if (account == null || !account.password.equals(string(body, "password"))) {
            throw new Failure(400, "邮箱或密码错误");
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, account);
        account.user.addProperty("lastActivityTime", time(new Date()));
        JsonObject user = account.user.deepCopy();
        user.addProperty("accessToken", token);
        return envelope("users", list(user));
    }

    private JsonElement signup(JsonObject body, Map<String, String> q) {
        String email = string(body, "email");
        if (email.isEmpty() || string(body, "password").isEmpty()) throw new Failure(400, "请填写邮箱和密码");
        if (users.containsKey(email)) throw new Failure(403, "该邮箱已注册");
        Account account = newAccount("u" + (users.size() + 1), body);
        if (q.containsKey("topics")) {
            Set<String> names = names(q.get("topics"));
            for (JsonObject t : topics.values()) {
                if (names.contains(t.get("name").getAsString()) && account.topics.add(id(t))) {
                    t.addProperty("followers", t.get("followers").getAsInt() + 1);
                }
            }
        }
        return envelope("users", list(account.user.deepCopy()));
    }

    private Account newAccount(String id, JsonObject from) {
        Account account = new Account();
        account.password = string(from, "password");
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("email", string(from, "email"));
        user.addProperty("firstname", string(from, "firstname"));
        user.addProperty("lastname", string(from, "lastname"));
        user.addProperty("fullname", string(from, "lastname") + string(from, "firstname"));
        user.addProperty("type", "user");
        user.addProperty("status", "active");
        for (String k : new String[]{"createdTime", "updateTime", "lastActivityTime"}) user.addProperty(k, time(new Date()));
        account.user = user;
        users.put(user.get("email").getAsString(), account);
        return account;
    }

    /** A user's copy of an event (E17): the original's fields, overlaid with what the client sent. */
    private JsonObject copyEvent(Account me, JsonObject body, String from) {
        JsonObject copy = from != null && events.containsKey(from) ? event(events.get(from), me) : new JsonObject();
        for (Map.Entry<String, JsonElement> e : body.entrySet()) copy.add(e.getKey(), e.getValue());
        copy.addProperty("id", "m" + nextId++);
        copy.addProperty("createdFrom", from);
        copy.addProperty("type", "usercreated");
        copy.addProperty("createdUserId", me.user.get("id").getAsString());
        copy.addProperty("createdTime", time(new Date()));
        copy.addProperty("updateTime", time(new Date()));
        if (!copy.has("topics")) copy.add("topics", new JsonArray());
        return copy;
    }

    private JsonObject config() {
        JsonObject v = new JsonObject();
        v.addProperty("defaultVenueId", "0");
        v.addProperty("defaultVenueName", "全部");
        v.addProperty("appLastestVersion", latestName);
        v.addProperty("androidAppDownloadURL", getUrl() + "/download/offercal-" + latestName + ".apk");
        v.addProperty("appUpdate", "新版本 " + latestName + " 已发布，请更新。");
        v.addProperty("appMajorVersion", latestMajor);
        v.addProperty("appMinorVersion", latestMinor);
        v.addProperty("appMaintenanceVersion", latestMaintenance);
        return v;
    }

    /** Seed events by topic names (guest) or by the user's subscriptions, and by venue. */
    private List<JsonObject> suggestions(Map<String, String> q, Account me) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject e : events.values()) {
            if (q.containsKey("venues") && !q.get("venues").equals(e.get("venue").getAsString())) continue;
            if (q.containsKey("topics") && !named(e, names(q.get("topics")))) continue;
            if (me != null && !subscribed(e, me)) continue;
            list.add(e);
        }
        return list;
    }

    private JsonObject eventList(List<JsonObject> seeds, Map<String, String> q, Account me) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject e : seeds) list.add(event(e, me));
        return envelope("events", window(list, q));
    }

    /** Events inside from..to, ordered by startTime (order=desc reverses), one page. */
    private JsonArray window(List<JsonObject> list, Map<String, String> q) {
        String from = q.getOrDefault("from", ""), to = q.getOrDefault("to", "~");
        list.removeIf(e -> e.get("startTime").getAsString().compareTo(from) < 0 || e.get("startTime").getAsString().compareTo(to) > 0);
        list.sort(Comparator.comparing(e -> e.get("startTime").getAsString()));
        if ("desc".equals(q.get("order"))) Collections.reverse(list);
        return list(page(list, q, PAGE_SIZE).toArray(new JsonObject[0]));
    }

    private JsonObject articleList(List<JsonObject> list, Account me) {
        JsonArray out = new JsonArray();
        for (JsonObject a : list) {
            JsonObject r = a.deepCopy();
            String id = id(a);
            r.remove("ageHours");
            r.addProperty("createdTime", hoursAgo(a.get("ageHours").getAsInt()));
            r.addProperty("updateTime", hoursAgo(a.get("ageHours").getAsInt()));
            r.addProperty("banner", getUrl() + "/img/" + id + "/banner.jpg");
            r.addProperty("bannerVertical", getUrl() + "/img/" + id + "/vertical.jpg");
            r.addProperty("bannerHorizontal", getUrl() + "/img/" + id + "/horizontal.jpg");
            r.addProperty("type", "article");
            r.addProperty("status", "published");
            r.addProperty("rank", 0);
            r.addProperty("createdUserId", "u0");
            r.addProperty("liked", me != null && me.liked.contains(id));
            r.addProperty("saved", me != null && me.saved.contains(id));
            r.add("topics", topics(a, me));
            out.add(r);
        }
        return envelope("articles", out);
    }

    private JsonObject topicList(List<JsonObject> list, Account me) {
        JsonArray out = new JsonArray();
        for (JsonObject t : list) out.add(topic(t, me));
        return envelope("topics", out);
    }

    private JsonObject topic(JsonObject t, Account me) {
        JsonObject r = t.deepCopy();
        String id = id(t);
        JsonObject counts = new JsonObject();
        counts.add("followers", r.remove("followers"));
        counts.addProperty("articles", articles.values().stream().filter(a -> has(a, id)).count());
        counts.addProperty("events", events.values().stream().filter(e -> has(e, id)).count());
        r.add("counts", counts);
        r.addProperty("avatar", getUrl() + "/img/" + id + "/avatar.png");
        r.addProperty("status", "active");
        r.addProperty("createdTime", hoursAgo(24 * 200));
        r.addProperty("subscribed", me != null && me.topics.contains(id));
        r.add("subTopics", new JsonArray());
        return r;
    }

    private JsonObject event(JsonObject e, Account me) {
        JsonObject r = e.deepCopy();
        String id = id(e);
        Calendar start = Calendar.getInstance();
        start.setTime(started);
        start.add(Calendar.DATE, r.remove("inDays").getAsInt());
        start.set(Calendar.HOUR_OF_DAY, r.remove("hour").getAsInt());
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        r.remove("venue");
        r.addProperty("startTime", time(start.getTime()));
        r.addProperty("createdTime", hoursAgo(24 * 7));
        r.addProperty("updateTime", hoursAgo(24 * 7));
        r.addProperty("type", "suggestion");
        r.addProperty("status", "published");
        r.addProperty("createdUserId", "u0");
        r.addProperty("banner", getUrl() + "/img/" + id + "/banner.jpg");
        r.addProperty("bannerVertical", getUrl() + "/img/" + id + "/vertical.jpg");
        r.addProperty("bannerHorizontal", getUrl() + "/img/" + id + "/horizontal.jpg");
        r.add("topics", topics(e, me));
        return r;
    }

    /** The rendered topics of an article or seed event, whose "topics" holds topic ids. */
    private JsonArray topics(JsonObject item, Account me) {
        JsonArray out = new JsonArray();
        for (JsonElement t : item.getAsJsonArray("topics")) out.add(topic(topics.get(t.getAsString()), me));
        return out;
    }

    private boolean has(JsonObject item, String topicId) {
        for (JsonElement t : item.getAsJsonArray("topics")) if (t.getAsString().equals(topicId)) return true;
        return false;
    }

    private boolean subscribed(JsonObject item, Account me) {
        for (String t : me.topics) if (has(item, t)) return true;
        return false;
    }

    private boolean named(JsonObject item, Set<String> names) {
        for (JsonElement t : item.getAsJsonArray("topics")) {
            if (names.contains(topics.get(t.getAsString()).get("name").getAsString())) return true;
        }
        return false;
    }

    /** Topic names from the topics parameter: URL-decoded until stable, then split on commas. */
    private static Set<String> names(String value) {
        String last;
        do {
            last = value;
            try {
                value = URLDecoder.decode(value, "UTF-8");
            } catch (IOException | IllegalArgumentException e) {
                break;
            }
        } while (!value.equals(last));
        Set<String> names = new HashSet<>();
        for (String name : value.split(",")) names.add(name.trim());
        return names;
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return q;
    }

    private static List<JsonObject> page(List<JsonObject> list, Map<String, String> q, int size) {
        int offset = Math.min(Integer.parseInt(q.getOrDefault("offset", "0")), list.size());
        return list.subList(offset, Math.min(offset + size, list.size()));
    }

    private static JsonObject find(Map<String, JsonObject> map, String id) {
        if (!map.containsKey(id)) throw new Failure(404, "not found: " + id);
        return map.get(id);
    }

    private static void count(JsonObject article, String key, int delta) {
        JsonObject counts = article.getAsJsonObject("counts");
        counts.addProperty(key, Math.max(0, counts.get(key).getAsInt() + delta));
    }

    private static JsonObject envelope(String key, JsonArray items) {
        JsonObject data = new JsonObject();
        data.add(key, items);
        JsonObject r = message(0, "ok");
        r.add("data", data);
        return r;
    }

    private static JsonObject message(int code, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("message", message);
        return r;
    }

    private static JsonArray list(JsonObject... items) {
        JsonArray a = new JsonArray();
        for (JsonObject item : items) a.add(item);
        return a;
    }

    private static String id(JsonElement item) {
        return item.getAsJsonObject().get("id").getAsString();
    }

    private static String string(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static JsonObject readJson(HttpExchange ex) throws IOException {
        byte[] bytes = ex.getRequestBody().readAllBytes();
        return bytes.length == 0 ? new JsonObject() : JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private String hoursAgo(int hours) {
        return time(new Date(started.getTime() - hours * 3600000L));
    }

    private static String time(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'.000Z'").format(date);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}

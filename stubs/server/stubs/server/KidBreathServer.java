package stubs.server;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import javax.sound.midi.*;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.*;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in, for tests and local runs on 127.0.0.1, for the servers KidBreath talks to:
 * <ul>
 * <li>the API server behind com.allevia.kidbreath.base.IApi (HttpApi's base URL): accounts, tokens, picture and
 * SMS codes, training records and the reports computed from them, medications, content (translations, static
 * files, dynamic data, songs, APK, the files themselves) and the AI chat; envelope ResponseResult
 * {result, msg, data, page}, token in the Authorization header;</li>
 * <li>the web-game servers of Diamond, Fishing and Bird-fly (GET /login, /update, /quit);</li>
 * <li>the web pages the app opens (report, tutorial, policy, about, lung guide and standards, game pages).</li>
 * </ul>
 * State lives in memory. Codes a real server sends by SMS go to the log (System.out). Texts and content come
 * from stubs/server/data (system property kidbreath.server.data overrides the folder).
 * Run alone: {@code java -cp <test class path> stubs.server.KidBreathServer [port]}.
 */
public class KidBreathServer {

    static class User {
        int id;
        String username, realname, gender, height, weight, birthday, phone, profile, address;
        transient String password, wechat;
    }

    record Rec(String kind, String mode, LocalDate date, JsonElement body) {}

    static class Game {
        String name, gameId;
        Float pressure;
        Integer hole;
        boolean active = true;
    }

    /** A failed request: its message key goes back in msg with result 1. */
    static class Fail extends RuntimeException {
        Fail(String key) { super(key, null, false, false); }
    }

    private static final String[] TASK_MODES = {"vc", "1", "2", "3", "4", "5", "wl"};
    private static final String[] DIGITS = {"111101101101111", "010110010010111", "111001111100111",
            "111001111001111", "101101111001001", "111100111001111", "111100111101111", "111001001001001",
            "111101111101111", "111101111001111"};

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> resetTickets = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();  // phone -> latest code
    private final Set<String> usedSms = new HashSet<>();  // phones whose latest code was used
    private final Map<Integer, List<Rec>> records = new HashMap<>();
    private final Map<Integer, List<JsonObject>> medications = new HashMap<>();
    private final Map<Integer, List<JsonObject>> chats = new HashMap<>();
    private final Map<String, Game> games = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private int nextUserId = 1001, nextMedId = 1, nextUpload = 1;
    private String captcha;
    private boolean captchaUsed;
    private Integer apkVersionNum;
    private boolean quitAlwaysZero;
    private JsonObject translations = new JsonObject(), content = new JsonObject();
    /** Every song's video: two seconds of one solid colour, 64x64 H.264 (data/video.mp4). */
    private byte[] video = new byte[0];
    private HttpServer http;
    private ExecutorService executor;
    private int port;

    public static void main(String[] args) throws IOException {
        int p = new KidBreathServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        log("listening on http://127.0.0.1:" + p + "/");
    }

    /** Starts on 127.0.0.1 (0 = any free port) and returns the bound port. */
    public synchronized int start(int port) throws IOException {
        if (http != null) return this.port;
        Path dir = dataDir();
        translations = readJson(dir.resolve("translations.json"));
        content = readJson(dir.resolve("content.json"));
        video = Files.readAllBytes(dir.resolve("video.mp4"));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "kidbreath-server"); t.setDaemon(true); return t; });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
        this.port = http.getAddress().getPort();
        return this.port;
    }

    public synchronized void stop() {
        if (http == null) return;
        http.stop(0);
        executor.shutdownNow();
        http = null;
    }

    public int port() { return port; }

    /** "http://127.0.0.1:port/", the shape of the app's Retrofit base. */
    public String baseUrl() { return "http://127.0.0.1:" + port + "/"; }

    // ---- accessors for tests ----

    public synchronized String lastSmsCode(String phone) { return smsCodes.get(phone); }

    public synchronized String lastCaptcha() { return captcha; }

    public synchronized void setApkVersionNum(int versionNum) { apkVersionNum = versionNum; }

    /** Forces GET /quit to answer "0" (game not left). */
    public synchronized void setQuitAlwaysZero(boolean zero) { quitAlwaysZero = zero; }

    /** True between a game's /login and its /quit; pressure and hole stay readable after the quit. */
    public synchronized boolean hasGameSession(String uuid) { return games.containsKey(uuid) && games.get(uuid).active; }

    public synchronized Float lastPressure(String uuid) { Game g = games.get(uuid); return g == null ? null : g.pressure; }

    public synchronized Integer lastHole(String uuid) { Game g = games.get(uuid); return g == null ? null : g.hole; }

    /** The bodies (JSON) of the account's saved records of a mode, oldest first. */
    public synchronized List<String> records(String phone, String mode) {
        User u = findUser(phone);
        return u == null ? List.of() : byMode(u, mode).stream().map(r -> r.body.toString()).toList();
    }

    /** Registers a phone/password account as phoneAndPwdRegister would; returns its user id. */
    public synchronized int addUser(String phone, String password) {
        if (findUser(phone) != null) throw new IllegalStateException("exists: " + phone);
        User u = newUser(phone);
        u.password = password;
        return u.id;
    }

    /** A fresh login token for an existing account, as a login would give. */
    public synchronized String loginToken(String phone) {
        User u = findUser(phone);
        if (u == null) throw new IllegalStateException("no account: " + phone);
        return token(u);
    }

    /** The account's password (null: no such account, or none set). */
    public synchronized String passwordOf(String phone) { User u = findUser(phone); return u == null ? null : u.password; }

    /** The phone of the account a token logs in to (null: the server no longer knows the token). */
    public synchronized String phoneOf(String token) { Integer id = tokens.get(token); User u = id == null ? null : users.get(id); return u == null ? null : u.phone; }

    /** How many records (saves) the account holds for a mode ("1".."5", "vc", "wl", "bp", "bf"...; null = all). */
    public synchronized int recordCount(String phone, String mode) {
        User u = findUser(phone);
        return u == null ? 0 : (int) recs(u).stream().filter(r -> mode == null || mode.equals(r.mode)).count();
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = params(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("application/x-www-form-urlencoded")) q.putAll(params(new String(body, StandardCharsets.UTF_8)));
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + port) + "/";
            String get = ex.getRequestMethod().equals("GET") ? path : "";
            if (path.startsWith("/files/")) {
                byte[] f = file(path.substring(7));
                if (f == null) send(ex, 404, "text/plain", "no such file".getBytes());
                else send(ex, 200, mime(path), f);
            } else if (get.equals("/login") || get.equals("/update") || get.equals("/quit")) {
                send(ex, 200, get.equals("/login") ? "application/json" : "text/plain", game(get, q).getBytes(StandardCharsets.UTF_8));
            } else if (get.equals("/common/captcha")) {
                send(ex, 200, "image/png", captchaPng());
            } else if (path.matches("/(respiratory|hubanApp|chatBot|oralsharp|common)/\\w+")) {
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                JsonObject out = api(path.substring(path.lastIndexOf('/') + 1), q, body, type, auth, base);
                send(ex, 200, "application/json;charset=utf-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
            } else if (!get.isEmpty()) {
                send(ex, 200, "text/html;charset=utf-8", page(path, q).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", ("unknown " + path).getBytes());
            }
        } catch (Throwable e) {
            e.printStackTrace();
            try { send(ex, 500, "text/plain", String.valueOf(e).getBytes()); } catch (IOException ignored) { }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    // ---- API (ResponseResult envelope) ----

    private synchronized JsonObject api(String name, Map<String, String> q, byte[] raw, String type, String auth, String base) {
        JsonElement json = null;
        if (type.startsWith("application/json") && raw.length > 0) json = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
        JsonObject b = json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        try {
            switch (name) {  // the calls that need no login
                case "sentVerifyCode": {
                    String phone = phone(q.get("phone"));
                    String code = String.format("%06d", random.nextInt(1_000_000));
                    smsCodes.put(phone, code);
                    usedSms.remove(phone);
                    log("SMS to " + phone + ": verification code " + code);
                    return ok("register_PasswordCodeSend");
                }
                case "phoneAndPwdLogin": {
                    boolean fresh = !captchaUsed;
                    captchaUsed = true;  // one try per picture
                    need(fresh && captcha != null && captcha.equalsIgnoreCase(s(b, "verifyCode")), "toast_PleaseCheckAuthCode");
                    User u = findUser(s(b, "username"));
                    need(u != null, "toast_NotUserExist");
                    need(u.password != null && u.password.equals(s(b, "password")), "toast_PasswordError");
                    return ok(token(u));
                }
                case "registerOrLogin": {
                    String phone = phone(s(b, "phone"));
                    checkCode(phone, s(b, "code"));
                    User u = findUser(phone);
                    return ok(token(u != null ? u : newUser(phone)));
                }
                case "phoneAndPwdRegister": {
                    String phone = phone(s(b, "username")), pwd = s(b, "password");
                    need(findUser(phone) == null, "toast_UsernameExist");
                    need(pwd != null && pwd.length() >= 6 && pwd.length() <= 18, "toast_PasswordFormat");
                    need(pwd.equals(s(b, "confirmPassword")), "toast_PasswordConfirmFail");
                    checkCode(phone, s(b, "verifyCode"));
                    newUser(phone).password = pwd;
                    return ok("toast_RegisterSuccess");
                }
                case "wechatLogin": {
                    String code = s(b, "code");
                    need(code != null && !code.isEmpty(), "toast_InputError");
                    User u = users.values().stream().filter(x -> code.equals(x.wechat)).findFirst().orElse(null);
                    boolean isNew = u == null;
                    if (isNew) { u = newUser(null); u.wechat = code; u.realname = "WeChat user " + u.id; }
                    return ok(obj("token", token(u), "userId", String.valueOf(u.id), "isNewUser", isNew, "needBindPhone", u.phone == null));
                }
                case "isExistAccount": {
                    String phone = s(b, "phone");
                    need(findUser(phone) != null, "toast_NotUserExist");
                    checkCode(phone, s(b, "code"));
                    String ticket = "reset-" + UUID.randomUUID();
                    resetTickets.put(ticket, phone);
                    return ok(ticket);
                }
                case "forgetPassword": {  // Authorization carries the ticket isExistAccount gave after its code check
                    String phone = auth == null ? null : resetTickets.get(auth);
                    if (phone == null) return env(401, "toast_http_token_invalid", null);
                    need(phone.equals(s(b, "username")), "toast_NotUserExist");
                    setPassword(findUser(phone), s(b, "newPassword"), s(b, "confirmPassword"));
                    resetTickets.remove(auth);
                    return ok("toast_PasswordChanged");
                }
                case "logout":
                    if (auth != null) tokens.remove(auth);
                    return ok(null);
                case "getAppInitData": {
                    JsonObject m = new JsonObject();
                    translations.entrySet().stream().filter(e -> !e.getKey().startsWith("_")).forEach(e -> m.add(e.getKey(), e.getValue()));
                    return ok(m);
                }
                case "getStaticFile": return ok(content(base, "staticFiles"));
                case "getDynData": {
                    JsonElement m = content(base, "dyn").getAsJsonObject().get(String.valueOf(q.get("module")));
                    return ok(m != null ? m : new JsonObject());
                }
                case "getPianoSong": return ok(content(base, "pianoSongs"));
                case "getFluteMidi": return ok(content(base, "fluteMidi"));
                case "getApk": {
                    JsonObject apk = content(base, "apk").getAsJsonObject();
                    if (apkVersionNum != null) apk.addProperty("versionNum", apkVersionNum);
                    return ok(apk);
                }
                default:
            }
            Integer uid = auth == null ? null : tokens.get(auth);
            User u = uid == null ? null : users.get(uid);
            if (u == null) return env(401, "toast_http_token_invalid", null);
            return userApi(name, u, q, b, json, raw, type, base);
        } catch (Fail f) {
            return env(1, f.getMessage(), null);
        }
    }

    private JsonObject userApi(String name, User u, Map<String, String> q, JsonObject b, JsonElement json, byte[] raw, String type, String base) {
        switch (name) {
            case "getUserInfo": return ok(u);
            case "updateUserInfo": {
                need(String.valueOf(u.id).equals(s(b, "id")), "toast_InputError");
                if (s(b, "realname") != null) u.realname = s(b, "realname");
                if (s(b, "gender") != null) u.gender = s(b, "gender");
                if (s(b, "height") != null) u.height = s(b, "height");
                if (s(b, "weight") != null) u.weight = s(b, "weight");
                if (s(b, "birthday") != null) u.birthday = s(b, "birthday");
                if (s(b, "address") != null) u.address = s(b, "address");
                return ok("toast_SaveSuccess");
            }
            case "uploadProfilePicture": {
                byte[] img = multipartFile(raw, type, "file");
                need(img != null && img.length > 0, "toast_InputError");
                String file = "profile/" + u.id + "-" + nextUpload++ + ".jpg";
                uploads.put(file, img);
                u.profile = base + "files/" + file;
                return ok(u.profile);
            }
            case "wechatBindPhone": {
                String phone = phone(s(b, "phone"));
                checkCode(phone, s(b, "verifyCode"));
                User other = findUser(phone);
                if (other != null && other != u) {  // the phone has an account: the WeChat login moves to it
                    other.wechat = u.wechat;
                    users.remove(u.id);
                    tokens.replaceAll((t, id) -> id == u.id ? other.id : id);
                } else {
                    u.phone = phone;
                    if (u.username == null) u.username = phone;
                }
                return ok(null);
            }
            case "resetPassword": {
                String phone = s(b, "username");
                need(phone != null && (phone.equals(u.phone) || phone.equals(u.username)), "toast_NotUserExist");
                need(u.password == null || u.password.equals(s(b, "password")), "toast_PasswordError");
                checkCode(phone, s(b, "verifyCode"));
                setPassword(u, s(b, "newPassword"), s(b, "confirmPassword"));
                tokens.values().removeIf(id -> id == u.id);
                return ok("toast_PasswordChanged");
            }
            case "deleteAccount": {
                need(String.valueOf(u.id).equals(q.get("userId")), "toast_NotUserExist");
                users.remove(u.id);
                records.remove(u.id);
                medications.remove(u.id);
                chats.remove(u.id);
                tokens.values().removeIf(id -> id == u.id);
                return ok(null);
            }
            // records
            case "savePracticeReport":
                need(s(b, "mode") != null, "toast_InputError");
                recs(u).add(new Rec("practice", s(b, "mode"), date(s(b, "groupTag")), b));
                return ok(null);
            case "saveLungs":
                need(json != null && json.isJsonArray() && json.getAsJsonArray().size() > 0, "toast_InputError");
                recs(u).add(new Rec("lungs", "vc", date(s(json.getAsJsonArray().get(0).getAsJsonObject(), "trainDateTime")), json));
                return ok(null);
            case "saveWeightLift":
                recs(u).add(new Rec("wl", "wl", date(s(b, "trainDateTime")), b));
                return ok(null);
            case "saveKaraoke":
                recs(u).add(new Rec("karaoke", s(b, "mode") != null ? s(b, "mode") : "bf", date(s(b, "dateTime")), b));
                return ok(null);
            // reports
            case "getPracticeHistoryRecord": return ok(calendar(byMode(u, q.get("mode")), year(q)));
            case "getWeightLiftForCalendar": return ok(calendar(byKind(u, "wl"), year(q)));
            case "getKaraokeForCalendar": return ok(calendar(byKind(u, "karaoke"), year(q)));
            case "getWeightLiftForWeekChart": return ok(weekChart(byKind(u, "wl"), year(q), false));
            case "getKaraokeForWeekChart": return ok(weekChart(byKind(u, "karaoke"), year(q), true));
            case "getLungsHistoryByDays": return lungsByDays(byKind(u, "lungs"), num(q.get("days")));
            case "getLungsHistoryToWeeks": {
                float[] weeks = new float[52];
                for (Rec r : byKind(u, "lungs")) if (r.date.getYear() == year(q)) weeks[week(r.date)] = Math.max(weeks[week(r.date)], lungsBest(r));
                return ok(weeks);
            }
            case "getTodayTask": {
                JsonArray out = new JsonArray();
                for (int i = 0; i < TASK_MODES.length; i++) {
                    String mode = TASK_MODES[i];
                    out.add(obj("task", i, "completed", recs(u).stream().anyMatch(r -> r.mode.equals(mode) && r.date.equals(LocalDate.now()))));
                }
                return ok(out);
            }
            case "isFirstTraining": return ok(!recs(u).isEmpty()); // the app shows its no-report dialog on false
            case "queryRecord": {
                JsonArray out = new JsonArray();
                for (Rec r : byMode(u, s(b, "mode"))) out.add(obj("maxPressure", fmt(maxPressure(r)), "practiceDate", r.date.toString()));
                return ok(out);
            }
            case "queryReport": {
                List<Rec> rs = byMode(u, s(b, "mode"));
                return ok(obj("mode", s(b, "mode"), "count", rs.size(),
                        "maxPressure", fmt((float) rs.stream().mapToDouble(this::maxPressure).max().orElse(0)),
                        "averagePressure", fmt((float) rs.stream().mapToDouble(this::maxPressure).average().orElse(0)),
                        "lastDate", rs.isEmpty() ? null : rs.get(rs.size() - 1).date.toString()));
            }
            // medications
            case "getAllMedication": return ok(medications.computeIfAbsent(u.id, k -> new ArrayList<>()));
            case "addMedication": {
                need(s(b, "medicineName") != null && !s(b, "medicineName").isBlank(), "toast_InputError");
                medications.computeIfAbsent(u.id, k -> new ArrayList<>()).add(obj("id", String.valueOf(nextMedId++),
                        "userId", String.valueOf(u.id), "medicineName", s(b, "medicineName"), "frequency", s(b, "frequency")));
                return ok("toast_SaveSuccess");
            }
            case "updateMedication": {
                JsonObject m = medication(u, s(b, "id"));
                if (s(b, "medicineName") != null) m.addProperty("medicineName", s(b, "medicineName"));
                if (s(b, "frequency") != null) m.addProperty("frequency", s(b, "frequency"));
                return ok(null);
            }
            case "deleteMedication": {
                JsonObject m = medication(u, q.get("id"));
                medications.get(u.id).remove(m);
                return ok(null);
            }
            // chat
            case "getAccessToken": {
                return ok(obj("token", "nui-" + UUID.randomUUID(), "expireTime", (int) (System.currentTimeMillis() / 1000 + 24 * 3600)));
            }
            case "askChatBot": {
                String question = s(b, "content");
                need(question != null && !question.isBlank(), "toast_InputError");
                JsonObject answer = obj("role", "aiAnswer", "content", "You asked: \"" + question.trim()
                        + "\". Breathe in slowly through your nose, then blow out gently; ask a doctor if you feel unwell.");
                chats.computeIfAbsent(u.id, k -> new ArrayList<>()).add(obj("role", "userAsk", "content", question));
                chats.get(u.id).add(answer);
                return ok(answer);
            }
            case "getChatHistory": {
                List<JsonObject> all = new ArrayList<>(chats.computeIfAbsent(u.id, k -> new ArrayList<>()));
                Collections.reverse(all);  // pages run from the newest message back; the app turns each page into reading order
                int size = Math.max(1, b.has("pageSize") && !b.get("pageSize").isJsonNull() ? b.get("pageSize").getAsInt() : 20);
                int cur = Math.max(1, b.has("currentPage") && !b.get("currentPage").isJsonNull() ? b.get("currentPage").getAsInt() : 1);
                int from = Math.min(all.size(), (cur - 1) * size), to = Math.min(all.size(), from + size);
                JsonObject out = ok(gson.toJsonTree(all.subList(from, to)));
                out.add("page", obj("count", all.size(), "pageSize", size, "totalPage", (all.size() + size - 1) / size, "cuPage", cur));
                return out;
            }
            default: return env(404, "toast_http_other", null);
        }
    }

    private JsonObject env(int code, String msg, Object data) {
        return obj("result", code, "msg", msg, "data", data);
    }

    /** A JSON object of key/value pairs; null values are left out. */
    private JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2)
            if (kv[i + 1] != null) o.add((String) kv[i], kv[i + 1] instanceof JsonElement e ? e : gson.toJsonTree(kv[i + 1]));
        return o;
    }

    private JsonObject ok(Object data) { return env(0, "success", data); }

    private static void need(boolean ok, String key) { if (!ok) throw new Fail(key); }

    private static String phone(String p) {
        need(p != null && p.matches("\\+?\\d{5,15}"), "toast_UsernameFormat");
        return p;
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    // ---- accounts ----

    private User newUser(String phone) {
        User u = new User();
        u.id = nextUserId++;
        u.phone = phone;
        u.username = phone;
        users.put(u.id, u);
        return u;
    }

    private User findUser(String name) {
        if (name == null) return null;
        return users.values().stream().filter(u -> name.equals(u.phone) || name.equals(u.username)).findFirst().orElse(null);
    }

    private String token(User u) {
        String t = "tk-" + UUID.randomUUID();
        tokens.put(t, u.id);
        return t;
    }

    /** The SMS code last sent to the phone; used up when it matches. */
    private void checkCode(String phone, String code) {
        need(code != null && code.equals(smsCodes.get(phone)) && !usedSms.contains(phone), "toast_PleaseCheckAuthCode");
        usedSms.add(phone);
    }

    private static void setPassword(User u, String pwd, String confirm) {
        need(pwd != null && pwd.length() >= 6 && pwd.length() <= 18, "toast_PasswordFormat");
        need(pwd.equals(confirm), "toast_PasswordConfirmFail");
        u.password = pwd;
    }

    private JsonObject medication(User u, String id) {
        return medications.computeIfAbsent(u.id, k -> new ArrayList<>()).stream()
                .filter(m -> m.get("id").getAsString().equals(id)).findFirst().orElseThrow(() -> new Fail("toast_InputError"));
    }

    private byte[] captchaPng() throws IOException {
        String code;
        synchronized (this) {
            code = captcha = String.format("%04d", random.nextInt(10_000));
            captchaUsed = false;
        }
        log("picture code " + code);
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xF4F1E8));
        g.fillRect(0, 0, 100, 40);
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(random.nextInt(0xFFFFFF)).brighter());
            g.drawLine(random.nextInt(100), random.nextInt(40), random.nextInt(100), random.nextInt(40));
        }
        for (int c = 0; c < code.length(); c++) {  // 3x5 glyphs drawn as blocks: no font needed
            g.setColor(new Color(random.nextInt(0x60), random.nextInt(0x60), 0x40 + random.nextInt(0x80)));
            String glyph = DIGITS[code.charAt(c) - '0'];
            int x0 = 10 + c * 22, y0 = 6 + random.nextInt(6);
            for (int i = 0; i < 15; i++) if (glyph.charAt(i) == '1') g.fillRect(x0 + (i % 3) * 5, y0 + (i / 3) * 5, 5, 5);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static byte[] multipartFile(byte[] raw, String type, String field) {
        int i = type.indexOf("boundary=");
        if (i < 0) return null;
        String boundary = "--" + type.substring(i + 9).replace("\"", "").split(";")[0].trim();
        String s = new String(raw, StandardCharsets.ISO_8859_1);  // one char per byte
        for (int start = s.indexOf(boundary); start >= 0; start = s.indexOf(boundary, start + 1)) {
            int head = s.indexOf("\r\n\r\n", start), end = s.indexOf("\r\n" + boundary, start + 1);
            if (head < 0 || end < 0) break;
            if (s.substring(start, head).contains("name=\"" + field + "\"")) {
                byte[] out = new byte[end - head - 4];
                System.arraycopy(raw, head + 4, out, 0, out.length);
                return out;
            }
        }
        return null;
    }

    // ---- records and reports ----

    private List<Rec> recs(User u) { return records.computeIfAbsent(u.id, k -> new ArrayList<>()); }

    private List<Rec> byKind(User u, String kind) { return recs(u).stream().filter(r -> r.kind.equals(kind)).toList(); }

    private List<Rec> byMode(User u, String mode) { return recs(u).stream().filter(r -> r.mode.equals(mode)).toList(); }

    /** "yyyy-MM-dd..." or epoch milliseconds; anything else is today. */
    private static LocalDate date(String s) {
        try {
            if (s != null && s.matches("\\d{4}-\\d{2}-\\d{2}.*")) return LocalDate.parse(s.substring(0, 10));
            if (s != null && s.matches("\\d{12,}")) return Instant.ofEpochMilli(Long.parseLong(s)).atZone(ZoneId.systemDefault()).toLocalDate();
        } catch (RuntimeException ignored) { }
        return LocalDate.now();
    }

    private static int year(Map<String, String> q) {
        int y = (int) num(q.get("year"));
        return y > 0 ? y : LocalDate.now().getYear();
    }

    private static int week(LocalDate d) { return Math.min(51, (d.getDayOfYear() - 1) / 7); }

    private static float num(String s) {
        try { return s == null ? 0 : Float.parseFloat(s.replaceAll("[^0-9.\\-]", "")); } catch (NumberFormatException e) { return 0; }
    }

    private static String fmt(float f) { return String.format(Locale.ROOT, "%.1f", f); }

    private float maxPressure(Rec r) {
        if (r.body.isJsonArray()) return (float) r.body.getAsJsonArray().asList().stream().mapToDouble(e -> num(s(e.getAsJsonObject(), "maximumPressure"))).max().orElse(0);
        JsonObject b = r.body.getAsJsonObject();
        return num(s(b, "maxPressure") != null ? s(b, "maxPressure") : s(b, "maximumPressure"));
    }

    /** Best volume (mL) of a set of vital-capacity blows. */
    private static float lungsBest(Rec r) {
        float best = 0;
        for (JsonElement e : r.body.getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            best = Math.max(best, Math.max(num(s(o, "lungsCapacityAttempt")), num(s(o, "lungsCapacityScore"))));
        }
        return best;
    }

    /** 13 CalendarMonths: a placeholder at 0, then January..December with every day (count only when trained). */
    private JsonArray calendar(List<Rec> rs, int year) {
        JsonArray out = new JsonArray();
        out.add(obj("efficiency", 0f, "comparison", "", "days", new JsonArray()));
        int before = 0;
        for (int m = 1; m <= 12; m++) {
            JsonArray days = new JsonArray();
            int len = YearMonth.of(year, m).lengthOfMonth(), trained = 0;
            for (int d = 1; d <= len; d++) {
                LocalDate date = LocalDate.of(year, m, d);
                long n = rs.stream().filter(r -> r.date.equals(date)).count();
                if (n > 0) trained++;
                days.add(obj("count", n > 0 ? n : null, "date", date.toString()));
            }
            out.add(obj("efficiency", Math.round(trained * 1000f / len) / 10f, "comparison", trained >= before ? "+" : "-", "days", days));
            before = trained;
        }
        return out;
    }

    /** WeightLiftWeeks: all-time bests and 52 weekly bests of the year (weight lifted, or karaoke score). */
    private JsonObject weekChart(List<Rec> rs, int year, boolean karaoke) {
        float[] w = new float[52], p = new float[52];
        float maxW = 0, maxP = 0;
        for (Rec r : rs) {
            JsonObject b = r.body.getAsJsonObject();
            float weight = karaoke ? num(s(b, "gameResult")) : "1".equals(s(b, "gameResult")) ? num(s(b, "selectedWeight")) : 0;
            float press = num(s(b, "maximumPressure"));
            maxW = Math.max(maxW, weight);
            maxP = Math.max(maxP, press);
            if (r.date.getYear() == year) {
                w[week(r.date)] = Math.max(w[week(r.date)], weight);
                p[week(r.date)] = Math.max(p[week(r.date)], press);
            }
        }
        String unit = karaoke ? "" : "kg";
        JsonArray weeks = new JsonArray();
        for (int i = 0; i < 52; i++) weeks.add(obj("weekMaxWeight", Math.round(w[i]) + unit, "weekMaxPressure", fmt(p[i])));
        return obj("historyMaxWeight", Math.round(maxW) + unit, "historyMaxPressure", fmt(maxP),
                "predictBlowPressure", Math.round(maxP * 11f) / 10f,  // stand-in estimate: best pressure + 10 %
                "predictBasisBlowPressure", fmt(maxP), "weeks", weeks);
    }

    /** LungsHistoryEntity over the sets of the last `days` days; no set in that time is a failure. */
    private JsonObject lungsByDays(List<Rec> rs, float days) {
        LocalDate from = LocalDate.now().minusDays(Math.max(1, (int) days) - 1);
        List<Rec> in = rs.stream().filter(r -> !r.date.isBefore(from)).toList();
        if (in.isEmpty()) return env(1, "VC_Report_History_NoData", null);
        float min = Float.MAX_VALUE, max = 0, sum = 0, minC = Float.MAX_VALUE, maxC = 0;
        for (Rec r : in) {
            float best = lungsBest(r);
            min = Math.min(min, best);
            max = Math.max(max, best);
            sum += best;
            for (JsonElement e : r.body.getAsJsonArray()) {
                String c = s(e.getAsJsonObject(), "testConsistency");
                if (c != null) { minC = Math.min(minC, num(c)); maxC = Math.max(maxC, num(c)); }
            }
        }
        float first = lungsBest(in.get(0)), last = lungsBest(in.get(in.size() - 1));
        return ok(obj("minimum", min, "maximum", max, "average", sum / in.size(), "minTestConsistency", minC == Float.MAX_VALUE ? 0 : minC,
                "maxTestConsistency", maxC, "variation", first > 0 ? (last - first) * 100 / first : 0));
    }

    // ---- content and files ----

    private JsonElement content(String base, String key) {
        JsonElement e = content.get(key);
        return JsonParser.parseString(gson.toJson(e == null ? new JsonObject() : e).replace("{base}", base));
    }

    private byte[] file(String name) throws Exception {
        synchronized (this) {
            if (uploads.containsKey(name)) return uploads.get(name);
        }
        if (name.contains("/")) return null;
        if (name.endsWith(".mp3")) return mp3();
        if (name.endsWith(".mp4")) return video;
        if (name.endsWith(".mid")) return midi(name);
        if (name.endsWith(".apk")) return apk(name);
        if (name.endsWith(".png")) return guidePage(name);
        return null;
    }

    private static String mime(String path) {
        return path.endsWith(".mp3") ? "audio/mpeg" : path.endsWith(".mp4") ? "video/mp4" : path.endsWith(".mid") ? "audio/midi"
                : path.endsWith(".apk") ? "application/vnd.android.package-archive" : path.endsWith(".jpg") ? "image/jpeg"
                : path.endsWith(".png") ? "image/png" : "application/octet-stream";
    }

    /** A picture for a guide page: the last digit in its name drawn as blocks on a light ground, 160x90. */
    private static byte[] guidePage(String name) throws IOException {
        BufferedImage img = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xE8F1F4));
        g.fillRect(0, 0, 160, 90);
        g.setColor(new Color(0x2A5C8A));
        String digit = name.replaceAll("\\D", "");
        String glyph = DIGITS[digit.isEmpty() ? 0 : digit.charAt(digit.length() - 1) - '0'];
        for (int i = 0; i < 15; i++) if (glyph.charAt(i) == '1') g.fillRect(62 + (i % 3) * 12, 15 + (i / 3) * 12, 12, 12);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** Half a second of silent MPEG-1 Layer III frames (128 kbit/s, 44.1 kHz). */
    private static byte[] mp3() {
        byte[] out = new byte[20 * 417];
        for (int f = 0; f < 20; f++) {
            out[f * 417] = (byte) 0xFF; out[f * 417 + 1] = (byte) 0xFB; out[f * 417 + 2] = (byte) 0x90; out[f * 417 + 3] = (byte) 0x44;
        }
        return out;
    }

    /** A short type-1 MIDI file: tempo 120 bpm, the file name as track name, eight notes picked from the name. */
    private static byte[] midi(String name) throws Exception {
        Sequence seq = new Sequence(Sequence.PPQ, 480);
        Track t = seq.createTrack();
        t.add(new MidiEvent(new MetaMessage(0x51, new byte[]{0x07, (byte) 0xA1, 0x20}, 3), 0));
        byte[] title = name.getBytes(StandardCharsets.US_ASCII);
        t.add(new MidiEvent(new MetaMessage(0x03, title, title.length), 0));
        boolean bg = name.contains("_bg");
        int channel = bg ? 1 : 0;
        t.add(new MidiEvent(new ShortMessage(ShortMessage.PROGRAM_CHANGE, channel, bg ? 0 : 73, 0), 0));
        int[] scale = {60, 62, 64, 65, 67, 69, 71, 72};
        int seed = name.hashCode();
        for (int i = 0; i < 8; i++) {
            int note = scale[Math.floorMod(seed >> (i * 3), 8)] - (bg ? 12 : 0);
            t.add(new MidiEvent(new ShortMessage(ShortMessage.NOTE_ON, channel, note, 90), i * 480L));
            t.add(new MidiEvent(new ShortMessage(ShortMessage.NOTE_OFF, channel, note, 0), i * 480L + 420));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        MidiSystem.write(seq, 1, out);
        return out.toByteArray();
    }

    /** A zip with the entries' names an APK has; not installable. */
    private static byte[] apk(String name) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (String entry : new String[]{"AndroidManifest.xml", "classes.dex"}) {
                zip.putNextEntry(new ZipEntry(entry));
                zip.write(("placeholder " + entry + " of " + name).getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        return out.toByteArray();
    }

    // ---- web games ----

    private synchronized String game(String path, Map<String, String> q) {
        String uuid = q.get("uuid");
        if (path.equals("/login")) {
            if (uuid == null || uuid.isEmpty()) return "{\"code\":400,\"msg\":\"uuid missing\"}";
            Game g = new Game();
            g.name = q.get("name");
            g.gameId = q.get("gameId");
            games.put(uuid, g);
            return "{\"code\":200,\"msg\":\"ok\"}";
        }
        Game g = uuid == null ? null : games.get(uuid);
        if (g == null || !g.active) return "0";
        if (path.equals("/update")) {
            g.pressure = num(q.get("msg"));
            g.hole = (int) num(q.get("h"));
            return "1";
        }
        if (quitAlwaysZero) return "0";
        g.active = false;
        return "1";
    }

    // ---- web pages ----

    private String page(String path, Map<String, String> q) {
        String module = String.valueOf(q.get("module"));
        String title = switch (path) {
            case "/report" -> "My breathing report";
            case "/tutorial" -> "Tutorial: " + q.getOrDefault("tutorialType", "");
            case "/policy" -> module.equals("useragreement") ? "User Agreement" : "Privacy Policy";
            case "/about" -> "About KidBreath";
            case "/info" -> module.equals("LungCapacityStandards") ? "Lung capacity standards" : "Information: " + module;
            case "/introduce/lung_training" -> "Lung training guide";
            default -> path.startsWith("/introduce/") ? "How to play: " + path.substring(11).replace('_', ' ')
                    : q.containsKey("uuid") ? "Breathing game for player " + q.get("uuid") : "KidBreath page";
        };
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(esc(title)).append("</title></head><body><h1>").append(esc(title))
                .append("</h1><p>Stand-in page for <code>").append(esc(path)).append("</code>.</p>");
        if (path.equals("/report")) {
            synchronized (this) {
                Integer uid = tokens.get(q.get("auth"));
                if (uid == null) html.append("<p>Not logged in.</p>");
                else {
                    html.append("<ul>");
                    Map<String, Integer> count = new LinkedHashMap<>();
                    records.getOrDefault(uid, List.of()).forEach(r -> count.merge(r.mode, 1, Integer::sum));
                    count.forEach((m, n) -> html.append("<li>Mode ").append(esc(m)).append(": ").append(n).append(" sessions</li>"));
                    html.append("</ul><p>").append(count.isEmpty() ? "No training yet." : "Keep going!").append("</p>");
                }
            }
        }
        return html.append("</body></html>").toString();
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- helpers ----

    private static Map<String, String> params(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private static Path dataDir() {
        String p = System.getProperty("kidbreath.server.data");
        if (p != null) return Path.of(p);
        Path rel = Path.of("stubs", "server", "data");
        if (Files.isDirectory(rel)) return rel;
        try {  // from target/test-classes up to the project folder
            for (Path d = Path.of(KidBreathServer.class.getProtectionDomain().getCodeSource().getLocation().toURI()); d != null; d = d.getParent())
                if (Files.isDirectory(d.resolve(rel))) return d.resolve(rel);
        } catch (Exception ignored) { }
        return rel;
    }

    private static JsonObject readJson(Path file) throws IOException {
        if (!Files.exists(file)) { log("missing data file " + file); return new JsonObject(); }
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }

    private static void log(String s) { System.out.println("[KidBreathServer] " + s); }
}

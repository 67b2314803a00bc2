// Stand-in for the app's own API server (ApiConstant.BASE_API_PRODUCT, not reachable here): it
// serves every path of ApiConstant under /service/, as Api.java sends them, from its own memory.
//
// Wire: POST with a JSON object body (advertShow: a JSON array of AdShow), app/upload as
// multipart/form-data with a part "file", logout/shoplogout as GET with a query; the user's token
// in the "token" header. Every answer is JSON {code, msg, data} as HttpEntity reads it:
// code 200 success, 400 refused (msg says why), 401 no or stale token (HTTP status 401 too),
// 404 unknown path. Lists page by currPage (from 1) and pageSize (default 20).
//
// Rules it chooses:
// - an ad show pays the user SHOW_GOLD (10) gold, an ad click CLICK_GOLD (50); the user's inviter
//   gets SHARE_PERCENT (10 %) of it on top (1 and 5). Each payment is one earnings entry.
// - the balance is all gold earned minus all gold asked for in cash-outs (held at once).
//   A cash-out needs the identity check, a whole amount above 0 and not above the balance;
//   there is no other minimum.
// - earnBill groups earnings by day (type 0), month (1) or year (2), newest first, from the
//   period "date" on (e.g. "2020": from 2020).
// - teamList type 1: the user's direct invitees; type 2: their invitees. Newest first.
// - earnRank: users by all gold earned; inviteRank: users by number of direct invitees, goldTotal
//   being the gold their team brought them.
// - the version (upgrade) comes from the system properties apiserver.version.number / .content /
//   .url or setVersion; it defaults to number 1, the app's own versionCode, so no upgrade shows.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ApiServer {

    public static final int SUCCESS = 200;
    public static final int FAIL = 400;
    public static final int NEED_LOGIN = 401;
    public static final int NOT_FOUND = 404;

    static final int SHOW_GOLD = 10;
    static final int CLICK_GOLD = 50;
    static final int SHARE_PERCENT = 10;

    private static final String ROOT = "/service/";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
            .withZone(ZoneId.systemDefault());

    // One registered user.
    static class Account {
        String mobile, salt, hash, token, nickname, icon, inviteCode, idcard, realName;
        Account inviter;
        long created;
        List<Earning> earnings = new ArrayList<>();
        List<Cash> cashes = new ArrayList<>();
    }

    // One payment: team is true for an inviter's share.
    static class Earning {
        String title;
        int gold;
        boolean team;
        long time;
    }

    static class Cash {
        String account, username, status;
        int gold, type;
        long time;
    }

    static class Post {
        Account author;
        String content, url;
        long time;
    }

    static class Upload {
        byte[] bytes;
        String contentType;
    }

    // A reply before it is written: HTTP status plus the {code, msg, data} body.
    static class Reply {
        int status = 200, code;
        String msg;
        Object data;
        byte[] raw;
        String rawType;
    }

    private final HttpServer server;
    private final ExecutorService pool;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();

    private final List<Account> accounts = new ArrayList<>();
    private final Map<String, Account> byMobile = new HashMap<>();
    private final Map<String, Account> byToken = new HashMap<>();
    private final Map<String, Account> byInviteCode = new HashMap<>();
    private final Map<String, String> pendingCodes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final List<Post> posts = new ArrayList<>();
    private final List<Upload> uploads = new ArrayList<>();
    private final List<JsonObject> installs = new ArrayList<>();
    private final List<JsonObject> startups = new ArrayList<>();

    private int versionNumber = Integer.getInteger("apiserver.version.number", 1);
    private String versionContent = System.getProperty("apiserver.version.content", "");
    private String versionUrl = System.getProperty("apiserver.version.url", "");

    private ApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext(ROOT, this::handle);
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free one. */
    public static ApiServer start(int port) throws IOException {
        ApiServer s = new ApiServer(port);
        s.server.start();
        return s;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8989;
        System.out.println(start(port).getBaseUrl());
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + ROOT;
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public synchronized void setVersion(int number, String content, String url) {
        versionNumber = number;
        versionContent = content;
        versionUrl = url;
    }

    /** The last SMS code sent to this phone, or null. */
    public synchronized String lastCode(String mobile) {
        return lastCodes.get(mobile);
    }

    public synchronized int installCount() {
        return installs.size();
    }

    public synchronized int startupCount() {
        return startups.size();
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        Reply r;
        try {
            String path = ex.getRequestURI().getPath().substring(ROOT.length());
            byte[] body = ex.getRequestBody().readAllBytes();
            r = answer(path, ex.getRequestHeaders().getFirst("token"),
                    ex.getRequestHeaders().getFirst("Content-Type"), body);
        } catch (RuntimeException e) {
            r = fail("参数错误");
        }
        byte[] out;
        if (r.raw != null) {
            out = r.raw;
            ex.getResponseHeaders().set("Content-Type", r.rawType);
        } else {
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("code", r.code);
            json.put("msg", r.msg);
            json.put("data", r.data);
            out = gson.toJson(json).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        ex.sendResponseHeaders(r.status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private synchronized Reply answer(String path, String token, String contentType, byte[] body) {
        if (path.startsWith("files/")) {
            return file(path.substring("files/".length()));
        }
        JsonElement json = null;
        if (!path.equals("app/upload") && !path.equals("logout") && !path.equals("shoplogout")) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            json = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
        }
        JsonObject p = json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        Account me = token == null || token.isEmpty() ? null : byToken.get(token);

        // Paths open without a user.
        switch (path) {
            case "app/sendSms": return sendSms(p);
            case "app/login": return login(p);
            case "app/register": return register(p);
            case "app/resetPassword": return resetPassword(p);
            case "app/upgrade": return upgrade();
            case "app/intallLog": installs.add(p); return ok(null);
            case "app/startupLog": startups.add(p); return ok(null);
            default: break;
        }
        if (!isUserPath(path)) {
            Reply r = reply(NOT_FOUND, "没有这个接口", null);
            r.status = 404;
            return r;
        }
        if (me == null) {
            Reply r = reply(NEED_LOGIN, "请重新登录", null);
            r.status = 401;
            return r;
        }
        switch (path) {
            case "logout":
            case "shoplogout":
                byToken.remove(me.token);
                me.token = null;
                return ok(null);
            case "app/upload": return upload(contentType, body);
            case "app/userInfo": return ok(userInfo(me));
            case "app/editUserInfo": return editUserInfo(me, p);
            case "app/teamList": return teamList(me, p);
            case "app/earnRank": return earnRank(p);
            case "app/inviteRank": return inviteRank(p);
            case "app/advertShow":
                if (json == null || !json.isJsonArray()) return fail("参数错误");
                for (int i = 0; i < json.getAsJsonArray().size(); i++) pay(me, "广告展示", SHOW_GOLD);
                return ok(null);
            case "app/advertClick":
                pay(me, "广告点击", CLICK_GOLD);
                return ok(null);
            case "app/earnLog": return earnLog(me, p);
            case "app/earnBill": return earnBill(me, p);
            case "app/releaseTrends": return releaseTrends(me, p);
            case "app/trendsList": return trendsList(p);
            case "app/identify": return identify(me, p);
            case "app/isIdentify": return ok(me.idcard != null);
            case "app/applyCash": return applyCash(me, p);
            default: return cashLog(me, p); // app/cashLog
        }
    }

    private static boolean isUserPath(String path) {
        return Arrays.asList("logout", "shoplogout", "app/upload", "app/userInfo", "app/editUserInfo",
                "app/teamList", "app/earnRank", "app/inviteRank", "app/advertShow", "app/advertClick",
                "app/earnLog", "app/earnBill", "app/releaseTrends", "app/trendsList", "app/identify",
                "app/isIdentify", "app/applyCash", "app/cashLog").contains(path);
    }

    // ---------------------------------------------------------------- account

    private Reply sendSms(JsonObject p) {
        String mobile = str(p, "mobile");
        if (mobile.isEmpty()) return fail("请输入手机号");
        String code = String.format("%06d", random.nextInt(1000000));
        pendingCodes.put(mobile, code);
        lastCodes.put(mobile, code);
        System.out.println("SMS to " + mobile + ": " + code);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("sms_result", new LinkedHashMap<>());
        return ok(data);
    }

    // Checks and uses up the phone's code.
    private boolean takeCode(String mobile, String code) {
        if (code.isEmpty() || !code.equals(pendingCodes.get(mobile))) return false;
        pendingCodes.remove(mobile);
        return true;
    }

    private Reply register(JsonObject p) {
        String mobile = str(p, "mobile"), password = str(p, "password"), invite = str(p, "inviteCode");
        if (mobile.isEmpty() || password.isEmpty()) return fail("请输入手机号和密码");
        if (byMobile.containsKey(mobile)) return fail("手机号已注册");
        Account inviter = invite.isEmpty() ? null : byInviteCode.get(invite.toUpperCase());
        if (!invite.isEmpty() && inviter == null) return fail("邀请码不存在");
        if (!takeCode(mobile, str(p, "code"))) return fail("验证码错误");
        Account a = new Account();
        a.mobile = mobile;
        a.nickname = mobile;
        a.inviter = inviter;
        a.created = System.currentTimeMillis();
        setPassword(a, password);
        do {
            a.inviteCode = randomCode();
        } while (byInviteCode.containsKey(a.inviteCode));
        accounts.add(a);
        byMobile.put(mobile, a);
        byInviteCode.put(a.inviteCode, a);
        return reply(SUCCESS, "注册成功", null);
    }

    private Reply login(JsonObject p) {
        Account a = byMobile.get(str(p, "mobile"));
        if (a == null) return fail("账号不存在");
        if (!a.hash.equals(hash(a.salt, str(p, "password")))) return fail("密码错误");
        if (a.token != null) byToken.remove(a.token);
        a.token = hex(bytes(16));
        byToken.put(a.token, a);
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("token", a.token);
        user.put("phone", a.mobile);
        return ok(user);
    }

    private Reply resetPassword(JsonObject p) {
        String mobile = str(p, "mobile"), password = str(p, "password");
        Account a = byMobile.get(mobile);
        if (a == null) return fail("账号不存在");
        if (password.isEmpty()) return fail("请输入新密码");
        if (!takeCode(mobile, str(p, "code"))) return fail("验证码错误");
        setPassword(a, password);
        // A new password ends the old session.
        if (a.token != null) byToken.remove(a.token);
        a.token = null;
        return reply(SUCCESS, "密码已重置", null);
    }

    private Map<String, Object> userInfo(Account a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("nickname", a.nickname);
        m.put("icon", a.icon);
        m.put("mobile", a.mobile);
        m.put("inviteCode", a.inviteCode);
        m.put("gold", balance(a));
        return m;
    }

    private Reply editUserInfo(Account a, JsonObject p) {
        if (p.has("nickname") && !p.get("nickname").isJsonNull()) {
            String name = str(p, "nickname");
            if (name.isEmpty()) return fail("昵称不能为空");
            a.nickname = name;
        }
        if (p.has("icon") && !p.get("icon").isJsonNull()) {
            a.icon = str(p, "icon");
        }
        return ok(userInfo(a));
    }

    private Reply upgrade() {
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("number", versionNumber);
        v.put("content", versionContent);
        v.put("url", versionUrl);
        return ok(v);
    }

    // ---------------------------------------------------------------- team and ranks

    private List<Account> invitees(Account a) {
        List<Account> list = new ArrayList<>();
        for (Account x : accounts) {
            if (x.inviter == a) list.add(x);
        }
        return list;
    }

    private Reply teamList(Account me, JsonObject p) {
        int type = num(p, "type", 0);
        List<Account> team;
        if (type == 1) {
            team = invitees(me);
        } else if (type == 2) {
            team = new ArrayList<>();
            for (Account x : invitees(me)) team.addAll(invitees(x));
            team.sort(Comparator.comparingLong(x -> x.created));
        } else {
            return fail("参数错误");
        }
        Collections.reverse(team);
        List<Object> rows = new ArrayList<>();
        for (Account x : team) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("nickname", x.nickname);
            m.put("mobile", x.mobile);
            m.put("createTime", TIME.format(Instant.ofEpochMilli(x.created)));
            rows.add(m);
        }
        return list(rows, p);
    }

    private Reply earnRank(JsonObject p) {
        List<Account> ranked = new ArrayList<>(accounts);
        ranked.sort(Comparator.comparingInt((Account x) -> earned(x, false) + earned(x, true)).reversed());
        List<Object> rows = new ArrayList<>();
        for (Account x : ranked) rows.add(earn(x, earned(x, false) + earned(x, true)));
        return list(rows, p);
    }

    private Reply inviteRank(JsonObject p) {
        List<Account> ranked = new ArrayList<>(accounts);
        ranked.sort(Comparator.comparingInt((Account x) -> invitees(x).size())
                .thenComparingInt(x -> earned(x, true)).reversed());
        List<Object> rows = new ArrayList<>();
        for (Account x : ranked) rows.add(earn(x, earned(x, true)));
        return list(rows, p);
    }

    private static Map<String, Object> earn(Account a, int gold) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("nickname", a.nickname);
        m.put("goldTotal", gold);
        return m;
    }

    // ---------------------------------------------------------------- gold

    // Pays the user and the inviter's share, one entry each.
    private void pay(Account a, String title, int gold) {
        add(a, title, gold, false);
        if (a.inviter != null) add(a.inviter, "好友" + title + "分成", gold * SHARE_PERCENT / 100, true);
    }

    private static void add(Account a, String title, int gold, boolean team) {
        Earning e = new Earning();
        e.title = title;
        e.gold = gold;
        e.team = team;
        e.time = System.currentTimeMillis();
        a.earnings.add(e);
    }

    private static int earned(Account a, boolean team) {
        int sum = 0;
        for (Earning e : a.earnings) if (e.team == team) sum += e.gold;
        return sum;
    }

    private static int balance(Account a) {
        int sum = earned(a, false) + earned(a, true);
        for (Cash c : a.cashes) sum -= c.gold;
        return sum;
    }

    private Reply earnLog(Account me, JsonObject p) {
        List<Object> rows = new ArrayList<>();
        for (int i = me.earnings.size() - 1; i >= 0; i--) {
            Earning e = me.earnings.get(i);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("title", e.title);
            m.put("createTime", TIME.format(Instant.ofEpochMilli(e.time)));
            m.put("gold", e.gold);
            rows.add(m);
        }
        return list(rows, p);
    }

    private Reply earnBill(Account me, JsonObject p) {
        int type = num(p, "type", 2);
        int len = type == 0 ? 10 : type == 1 ? 7 : 4; // yyyy-MM-dd, yyyy-MM, yyyy
        String from = str(p, "date");
        // period -> {own gold, team gold}, newest period first
        Map<String, int[]> periods = new LinkedHashMap<>();
        for (int i = me.earnings.size() - 1; i >= 0; i--) {
            Earning e = me.earnings.get(i);
            String key = TIME.format(Instant.ofEpochMilli(e.time)).substring(0, len);
            int n = Math.min(key.length(), from.length());
            if (key.substring(0, n).compareTo(from.substring(0, n)) < 0) continue;
            periods.computeIfAbsent(key, k -> new int[2])[e.team ? 1 : 0] += e.gold;
        }
        List<Object> rows = new ArrayList<>();
        for (int[] g : periods.values()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("userGold", String.valueOf(g[0]));
            m.put("teamGold", String.valueOf(g[1]));
            m.put("totalGold", String.valueOf(g[0] + g[1]));
            rows.add(m);
        }
        return list(rows, p);
    }

    private Reply identify(Account me, JsonObject p) {
        if (me.idcard != null) return fail("已经完成实名认证");
        String idcard = str(p, "idcard"), name = str(p, "username");
        if (idcard.length() != 18) return fail("身份证号码有误");
        if (name.length() < 2) return fail("请输入真实姓名");
        me.idcard = idcard;
        me.realName = name;
        return reply(SUCCESS, "认证成功", null);
    }

    private Reply applyCash(Account me, JsonObject p) {
        if (me.idcard == null) return fail("请先完成实名认证");
        String account = str(p, "account"), name = str(p, "username");
        int type = num(p, "type", 0);
        if (account.isEmpty() || name.isEmpty()) return fail("请输入收款账号和姓名");
        if (type != 1 && type != 2) return fail("请选择提现方式");
        int gold;
        try {
            gold = Integer.parseInt(str(p, "gold"));
        } catch (NumberFormatException e) {
            gold = 0;
        }
        if (gold <= 0) return fail("请输入正确的金额");
        if (gold > balance(me)) return fail("余额不足");
        Cash c = new Cash();
        c.account = account;
        c.username = name;
        c.type = type;
        c.gold = gold;
        c.status = "审核中";
        c.time = System.currentTimeMillis();
        me.cashes.add(c);
        return reply(SUCCESS, "申请成功", null);
    }

    private Reply cashLog(Account me, JsonObject p) {
        List<Object> rows = new ArrayList<>();
        for (int i = me.cashes.size() - 1; i >= 0; i--) {
            Cash c = me.cashes.get(i);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("satus", c.status);
            m.put("gold", c.gold);
            m.put("auditTime", TIME.format(Instant.ofEpochMilli(c.time)));
            rows.add(m);
        }
        return list(rows, p);
    }

    // ---------------------------------------------------------------- circle and uploads

    private Reply releaseTrends(Account me, JsonObject p) {
        Post post = new Post();
        post.author = me;
        post.content = str(p, "content");
        post.url = str(p, "url");
        if (post.content.isEmpty() && post.url.isEmpty()) return fail("内容不能为空");
        post.time = System.currentTimeMillis();
        posts.add(post);
        return reply(SUCCESS, "发布成功", null);
    }

    private Reply trendsList(JsonObject p) {
        List<Object> rows = new ArrayList<>();
        for (int i = posts.size() - 1; i >= 0; i--) {
            Post post = posts.get(i);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("icon", post.author.icon);
            m.put("name", post.author.nickname);
            m.put("createTime", TIME.format(Instant.ofEpochMilli(post.time)));
            m.put("content", post.content);
            m.put("url", post.url);
            rows.add(m);
        }
        return list(rows, p);
    }

    // Keeps the multipart part "file" and answers the URL it is served at.
    private Reply upload(String contentType, byte[] body) {
        String boundary = null;
        for (String s : (contentType == null ? "" : contentType).split(";")) {
            s = s.trim();
            if (s.startsWith("boundary=")) boundary = s.substring(9).replace("\"", "");
        }
        if (boundary == null) return fail("请选择文件");
        byte[] delim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        // Prefix a CRLF so that the first delimiter looks like the others.
        byte[] b = new byte[body.length + 2];
        b[0] = '\r';
        b[1] = '\n';
        System.arraycopy(body, 0, b, 2, body.length);
        int pos = indexOf(b, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 >= b.length || (b[start] == '-' && b[start + 1] == '-')) break;
            int headEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = headEnd < 0 ? -1 : indexOf(b, delim, headEnd + 4);
            if (next < 0) break;
            String head = new String(b, start, headEnd - start, StandardCharsets.UTF_8);
            if (head.contains("name=\"file\"")) {
                Upload u = new Upload();
                u.bytes = Arrays.copyOfRange(b, headEnd + 4, next);
                u.contentType = "application/octet-stream";
                String ext = "";
                for (String line : head.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) u.contentType = line.substring(13).trim();
                    int f = line.indexOf("filename=\"");
                    if (f >= 0) {
                        String name = line.substring(f + 10, line.indexOf('"', f + 10));
                        int dot = name.lastIndexOf('.');
                        if (dot >= 0 && name.substring(dot + 1).matches("[A-Za-z0-9]{1,5}")) ext = name.substring(dot);
                    }
                }
                uploads.add(u);
                return ok(getBaseUrl() + "files/" + uploads.size() + ext);
            }
            pos = next;
        }
        return fail("请选择文件");
    }

    private Reply file(String name) {
        int dot = name.indexOf('.');
        int n;
        try {
            n = Integer.parseInt(dot < 0 ? name : name.substring(0, dot));
        } catch (NumberFormatException e) {
            n = 0;
        }
        if (n < 1 || n > uploads.size()) {
            Reply r = reply(NOT_FOUND, "文件不存在", null);
            r.status = 404;
            return r;
        }
        Reply r = new Reply();
        r.raw = uploads.get(n - 1).bytes;
        r.rawType = uploads.get(n - 1).contentType;
        return r;
    }

    private static int indexOf(byte[] data, byte[] find, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - find.length; i++) {
            for (int j = 0; j < find.length; j++) {
                if (data[i + j] != find[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- helpers

    private static Reply reply(int code, String msg, Object data) {
        Reply r = new Reply();
        r.code = code;
        r.msg = msg;
        r.data = data;
        return r;
    }

    private static Reply ok(Object data) {
        return reply(SUCCESS, "成功", data);
    }

    private static Reply fail(String msg) {
        return reply(FAIL, msg, null);
    }

    // One page of rows as {list: [...]}.
    private static Reply list(List<Object> rows, JsonObject p) {
        int page = Math.max(num(p, "currPage", 1), 1);
        int size = num(p, "pageSize", 20);
        if (size < 1) size = 20;
        long from = (long) (page - 1) * size;
        List<Object> part = from >= rows.size() ? new ArrayList<>()
                : rows.subList((int) from, (int) Math.min(from + size, rows.size()));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", part);
        return ok(data);
    }

    private static String str(JsonObject p, String key) {
        JsonElement e = p.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    private static int num(JsonObject p, String key, int def) {
        try {
            return Integer.parseInt(str(p, key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private void setPassword(Account a, String password) {
        a.salt = hex(bytes(16));
        a.hash = hash(a.salt, password);
    }

    private static String hash(String salt, String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            return hex(md.digest((salt + password).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private String randomCode() {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 6; i++) sb.append(chars.charAt(random.nextInt(chars.length())));
        return sb.toString();
    }

    private byte[] bytes(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        return b;
    }

    private static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}

// Stand-in of the app's backend (every path of YbApi) on 127.0.0.1, for tests and local runs; the real service is not reachable here.
package ybbackend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.function.Function;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Answers each YbApi path from its own state: ad config, blocked areas, plan ids, the LTV rule and goods come
 * from backend-data.json beside this class; users, revenue, LTV users, block types, feedback, WeChat accounts
 * and orders are kept in memory. Success codes are those YbRequestVm checks ("200" for saveOaIdInfo and
 * blockUpUser, "0" elsewhere); a missing parameter or unknown id is HTTP 400 with code "400".
 * Sign-in and pay are plain stand-ins: accounts have no VIP and orders stay unpaid.
 */
public final class YbBackendStub {
    private static final String API = "/yixing-center-api/", PAY = "/yixing-center-pay/";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private record Reply(String code, Object data) {}

    private final Gson gson = new Gson();
    private final JsonObject data;
    private final Map<String, Function<JsonObject, Reply>> routes = new HashMap<>();
    private final Set<String> gets = Set.of(API + "weishiAppSwitch/getAdConfig",
            API + "weishiAppBlockArea/queryWeishiAppBlockArea", PAY + "pay/goods/queryPayGoodsListPro");
    private final Map<String, JsonObject> users = new HashMap<>();
    private final Map<String, Double> revenue = new HashMap<>();
    private final Map<String, Double> ltvUsers = new LinkedHashMap<>();
    private final Map<String, Set<String>> blockTypes = new HashMap<>();
    private final List<String> feedback = new ArrayList<>();
    private final Map<String, JsonObject> accounts = new HashMap<>();
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private HttpServer server;

    private YbBackendStub(JsonObject data) {
        this.data = data;
        routes.put(API + "weishiAppSwitch/getAdConfig", this::getAdConfig);
        routes.put(API + "weishiAppBlockArea/queryWeishiAppBlockArea", this::queryBlockArea);
        routes.put(PAY + "login/wxLogin", this::wxLogin);
        routes.put(PAY + "login/queryAppUserByWxOpenId", p -> new Reply("0", account(req(p, "openid"))));
        routes.put(PAY + "pay/order/createOrder", this::createOrder);
        routes.put(PAY + "pay/goods/queryPayGoodsListPro", this::queryGoods);
        routes.put(API + "appUser/v2/saveAppUserInfo", this::saveAppUserInfo);
        routes.put(API + "appUser/upLtvUser", this::upLtvUser);
        routes.put(API + "appUser/saveOaIdInfo", this::saveOaIdInfo);
        routes.put(API + "weishiAppBlockArea/blockUpUser", this::blockUpUser);
        routes.put(API + "weishiAppUserFeedback/add", p -> {
            feedback.add(req(p, "feedbackContent"));
            return new Reply("0", null);
        });
    }

    /** Starts on 127.0.0.1; port 0 takes any free port. */
    public static YbBackendStub start(int port) throws IOException {
        YbBackendStub stub;
        try (Reader in = new InputStreamReader(YbBackendStub.class.getResourceAsStream("backend-data.json"), UTF_8)) {
            stub = new YbBackendStub(new Gson().fromJson(in, JsonObject.class));
        }
        stub.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        stub.server.createContext("/", stub::handle);
        stub.server.start();
        return stub;
    }

    public static void main(String[] args) throws IOException {
        YbBackendStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("YbBackendStub on http://127.0.0.1:" + stub.port() + "/");
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Function<JsonObject, Reply> route = routes.get(path);
        boolean get = gets.contains(path);
        int status = 200;
        String msg = "success";
        Reply reply;
        if (route == null || !ex.getRequestMethod().equals(get ? "GET" : "POST")) {
            status = route == null ? 404 : 405;
            reply = new Reply(String.valueOf(status), null);
            msg = path;
        } else {
            try {
                JsonObject p = get ? query(ex.getRequestURI().getRawQuery())
                        : gson.fromJson(new String(ex.getRequestBody().readAllBytes(), UTF_8), JsonObject.class);
                if (p == null) throw new IllegalArgumentException("a JSON body is required");
                synchronized (this) {
                    reply = route.apply(p);
                }
            } catch (RuntimeException e) {
                status = 400;
                reply = new Reply("400", null);
                msg = String.valueOf(e.getMessage());
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("code", reply.code());
        body.addProperty("msg", msg);
        body.add("data", gson.toJsonTree(reply.data()));
        byte[] out = body.toString().getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private static JsonObject query(String raw) {
        JsonObject p = new JsonObject();
        for (String kv : raw == null ? new String[0] : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.addProperty(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
        return p;
    }

    private static String req(JsonObject p, String key) {
        JsonElement v = p.get(key);
        if (v == null || v.isJsonNull() || v.getAsString().isBlank()) throw new IllegalArgumentException(key + " is required");
        return v.getAsString();
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** The channel's entry of a data-file map, else its "default" entry. */
    private JsonElement byChannel(String section, String channel) {
        JsonObject map = data.getAsJsonObject(section);
        return map.has(channel) ? map.get(channel) : map.get("default");
    }

    private Reply getAdConfig(JsonObject p) {
        req(p, "weishiAppId");
        String channel = req(p, "channel");
        JsonObject config = data.getAsJsonObject("adConfig").deepCopy();
        JsonObject override = data.getAsJsonObject("channelAdConfig").getAsJsonObject(channel);
        if (override != null) override.entrySet().forEach(e -> config.add(e.getKey(), e.getValue()));
        return new Reply("0", config);
    }

    private Reply queryBlockArea(JsonObject p) {
        JsonObject area = new JsonObject();
        area.addProperty("weishiAppId", req(p, "weishiAppId"));
        area.addProperty("channel", req(p, "channel"));
        area.add("blockArea", byChannel("blockAreas", p.get("channel").getAsString()));
        return new Reply("0", area);
    }

    private Reply wxLogin(JsonObject p) {
        // The stand-in sign-in service gives each code one openid.
        String openid = "o" + UUID.nameUUIDFromBytes(req(p, "code").getBytes(UTF_8)).toString().replace("-", "");
        accounts.computeIfAbsent(openid, id -> {
            JsonObject a = new JsonObject();
            a.addProperty("id", accounts.size() + 1);
            a.addProperty("openid", id);
            a.addProperty("nickname", "微信用户");
            a.addProperty("sex", 0);
            a.addProperty("loginType", "wx");
            a.addProperty("weishiAppId", req(p, "yxAppId"));
            a.addProperty("vipType", 0);
            a.addProperty("vipDay", 0);
            a.addProperty("createTime", now());
            a.addProperty("updateTime", now());
            return a;
        });
        return new Reply("0", account(openid));
    }

    private JsonObject account(String openid) {
        JsonObject a = accounts.get(openid);
        if (a == null) throw new IllegalArgumentException("no account for openid " + openid);
        return a;
    }

    private JsonObject goods(long id) {
        for (JsonElement g : data.getAsJsonArray("goods")) {
            if (g.getAsJsonObject().get("id").getAsLong() == id) return g.getAsJsonObject();
        }
        throw new IllegalArgumentException("no goods " + id);
    }

    private Reply createOrder(JsonObject p) {
        JsonObject goods = goods(p.get("goodsId").getAsLong());
        String openid = account(req(p, "openid")).get("openid").getAsString(), payType = req(p, "payType");
        String orderId = "YB" + (orders.size() + 1001);
        JsonObject order = new JsonObject();
        order.addProperty("goodsId", goods.get("id").getAsLong());
        order.addProperty("openid", openid);
        order.addProperty("amount", goods.get("vipDiscountPrice").getAsDouble());
        order.addProperty("paid", false);
        orders.put(orderId, order);
        if (payType.equals("2")) {
            // A real Alipay app-pay order string carries app_id, method and a sign; this one has
            // only out_trade_no, total_amount and subject, with no sign.
            return new Reply("0", "out_trade_no=" + orderId + "&total_amount=" + order.get("amount") + "&subject=" + goods.get("vipName").getAsString());
        }
        JsonObject wx = data.getAsJsonObject("wxPay").deepCopy();
        wx.addProperty("prepayId", "prepay-" + orderId);
        wx.addProperty("packageValue", "Sign=WXPay");
        wx.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
        wx.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        // WeChat Pay signs with an MD5 or HMAC-SHA256 digest over the sorted fields and the
        // merchant key; this sign is only the hex hash code of the JSON text.
        wx.addProperty("sign", Integer.toHexString(wx.toString().hashCode()));
        return new Reply("0", wx);
    }

    private Reply queryGoods(JsonObject p) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement g : data.getAsJsonArray("goods")) {
            JsonObject item = g.getAsJsonObject().deepCopy();
            item.addProperty("channel", req(p, "channel"));
            item.addProperty("weishiAppId", req(p, "yxAppId"));
            list.add(item);
        }
        list.sort((a, b) -> a.get("sort").getAsInt() - b.get("sort").getAsInt());
        return new Reply("0", list);
    }

    private Reply saveAppUserInfo(JsonObject p) {
        String platform = req(p, "platform");
        JsonObject user = users.computeIfAbsent(req(p, "weishiAppId") + "/" + req(p, "oaid"), k -> {
            JsonObject u = new JsonObject();
            u.addProperty("regTime", now());
            u.add("planId", byChannel("planIds", platform));
            return u;
        });
        return new Reply("0", user);
    }

    private Reply saveOaIdInfo(JsonObject p) {
        String user = req(p, "weishiAppId") + "/" + req(p, "oaid");
        double total = revenue.merge(user, p.get("publisherRevenue").getAsDouble(), Double::sum);
        JsonObject ltv = data.getAsJsonObject("ltv").deepCopy();
        ltv.addProperty("systemDate", now());
        ltv.addProperty("publisherRevenueTotal", total);
        return new Reply("200", ltv);
    }

    private Reply upLtvUser(JsonObject p) {
        req(p, "planId");
        req(p, "regTime");
        ltvUsers.put(req(p, "appId") + "/" + req(p, "oaid"), p.get("ltv").getAsDouble());
        return new Reply("0", null);
    }

    private Reply blockUpUser(JsonObject p) {
        Set<String> types = blockTypes.computeIfAbsent(req(p, "weishiAppId") + "/" + req(p, "oaid"), k -> new TreeSet<>());
        for (String t : req(p, "blockTypes").split(",")) types.add(t.trim());
        return new Reply("200", null);
    }

    // ---- for tests: state read-outs and the calls only a test may make ----

    /** Sets an ad switch of the base config, e.g. putAdConfig("hotSplash", "0"). */
    public synchronized void putAdConfig(String key, String value) {
        data.getAsJsonObject("adConfig").addProperty(key, value);
    }

    public synchronized List<String> feedback() {
        return new ArrayList<>(feedback);
    }

    /** Block types recorded over all users. */
    public synchronized Set<String> blockTypes() {
        Set<String> all = new TreeSet<>();
        blockTypes.values().forEach(all::addAll);
        return all;
    }

    /** Publisher revenue summed over all users. */
    public synchronized double revenueTotal() {
        return revenue.values().stream().mapToDouble(Double::doubleValue).sum();
    }

    /** LTV uploads by "appId/oaid". */
    public synchronized Map<String, Double> ltvUsers() {
        return new LinkedHashMap<>(ltvUsers);
    }
}

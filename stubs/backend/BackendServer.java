/*
 * Stand-in for the app's backend, which can't be had: a small HTTP server on 127.0.0.1 (JDK's
 * com.sun.net.httpserver) that answers the app's calls in the app's own envelope (see Envelope),
 * with answers computed from each request and a small in-memory state. GET requests (the WeChat
 * OAuth calls) are answered in plain JSON.
 */
package backend;

import com.garrilix.common.network.ApiKeys;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.garrilix.common.utils.LookupKeys;
import unnamed.Md5SignUtils;

public final class BackendServer {

    /** One route: computes the result object (maps, lists, strings, numbers) of a request. */
    public interface Handler {
        Object handle(Map<String, String> params, String header) throws ApiError;
    }

    /** Answered as {"code": code, "msg": msg} with no result (GET: {"errcode", "errmsg"}). */
    public static final class ApiError extends Exception {
        final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One user of the state. Tests change its fields inside synchronized (server) { ... }. */
    public static final class User {
        public final String uid;
        /** Found in the HEADER header when a request sends no uid. */
        public final String token;
        public String nickname;
        public String avatarUrl = "";
        public int gold;
        public int cashCents;
        public int signInDays;
        public String lastSignInDate = "";
        public final Set<String> tasksDone = new LinkedHashSet<>();
        public final List<Map<String, String>> withdrawals = new ArrayList<>();
        public int lotteryDraws;
        public final Set<String> redEnvelopesTaken = new LinkedHashSet<>();
        public String wxOpenId = "";
        public String alipayId = "";
        /** Sent as is_xryd; set by the newcomer red-envelope report. */
        public boolean guideDone;
        public final List<Map<String, String>> runs = new ArrayList<>();
        public final Map<String, Integer> desktopComponents = new LinkedHashMap<>();
        /** The steps of stepDate, and how many of them became gold. */
        public int steps;
        public int stepsExchanged;
        public String stepDate = "";
        public final List<Map<String, String>> actions = new ArrayList<>();
        /** The analytics event ids reported (Users/reportEvent). */
        public final List<String> events = new ArrayList<>();
        /** The phone verified by an SMS code (Users/smsLogin). */
        public String phone = "";
        /** Failed captchas reported (Users/verifyCaptchaError). */
        public int captchaFailures;
        /** The gold of each reward given (Users/withdrawCoin) by its did, for Users/doubleGold. */
        public final Map<String, Integer> rewardGold = new LinkedHashMap<>();
        /** The wheel's spins of wheelDate; the daily ATM's days taken and the last day taken. */
        public int wheelSpins;
        public String wheelDate = "";
        public int atmDays;
        public String atmDate = "";
        /** The cash red envelope: its cents, records (newest first), the next record page, the video sign-ins. */
        public int cashRedCents;
        public final List<Map<String, Object>> cashRedRecords = new ArrayList<>();
        public int cashRedPage;
        public int cashRedSignDays;
        public String cashRedSignDate = "";
        /** The idiom game and the answer page: questions answered, answered right; answer red packets taken. */
        public int idiomAnswered;
        public int idiomRight;
        public int answerAnswered;
        public int answerRight;
        public int answerReds;
        /** The video red packets: 0 locked, 1 ready, 2 taken. */
        public final int[] hongBaos = {1, 1, 0, 0};
        /** The day the user was created (the me page's header). */
        public final String regTime = today();
        /** The sign-in reward popup's shows, and the day its reward was last taken. */
        public int signRewardShows;
        public String signRewardDate = "";
        /** The module types of the finished reward videos reported (Users/advert, event 3), oldest first. */
        public final List<String> finishedVideos = new ArrayList<>();
        /** The nine-grid's red envelope drawn and not yet taken (NineLottery/red), in cents. */
        public int nineLotteryRedCents;

        User(String uid, String token) {
            this.uid = uid;
            this.token = token;
            this.nickname = "用户" + uid;
        }
    }

    private static final String[][] MUSIC_COLUMNS = {
            {"m101", "轻快"}, {"m102", "舒缓"}, {"m103", "动感"}, {"m104", "经典"}};
    private static final int TRACKS_PER_COLUMN = 30;
    /** The gold of each day of the 7-day sign-in cycle. */
    private static final int[] SIGN_IN_GOLD = {100, 200, 300, 400, 500, 600, 1000};
    private static final int STEPS_PER_GOLD = 10;
    private static final int STEP_WITHDRAW_STEPS = 5000;
    private static final int STEP_WITHDRAW_CENTS = 30;
    private static final int MAX_RED_PACKET_GOLD = 1000;
    /** A reading gives DP_GOLD; the RED_NEED_NEWS_NUM-th of a day also gives a DP_RED_CENTS red packet. */
    private static final int DP_GOLD = 10;
    private static final int RED_NEED_NEWS_NUM = 5;
    private static final int DP_RED_CENTS = 10;
    private static final int TASK_GOLD = 50;
    private static final int VIDEOS_A_DAY = 10;
    private static final int MIN_WITHDRAW_CENTS = 30;
    private static final int RTA_CENTS = 30;
    /** Failed captchas after which the captcha is closed to the user. */
    private static final int CAPTCHA_TRIES = 3;
    /** The header tasks: task_id, name, type. */
    private static final String[][] HEADER_TASKS = {{"1", "支付宝现金", "zfblxj"}, {"3", "看视频领金币", "video"},
            {"4", "微信红包", "wxhb"}, {"2", "步数提现", "bstx"}};

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Envelope envelope = new Envelope(gson);
    private final Map<String, Handler> routes = new HashMap<>();
    /** The AppConfigBean fields sent by Index/appConfig; extra names set by a test are sent too. */
    private final Map<String, Object> appConfig = new LinkedHashMap<>();
    /** Values other routes read. */
    private final Map<String, Object> settings = new LinkedHashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final List<Map<String, String>> adReports = new ArrayList<>();
    private final Map<String, List<Map<String, String>>> calls = new HashMap<>();
    private final Map<String, String> wxTokens = new HashMap<>();
    private final Set<String> wxCodesUsed = new HashSet<>();
    /** The SMS code last sent to each phone (Users/smsCode), until it is used. */
    private final Map<String, String> smsCodes = new HashMap<>();
    /** The red-packet groups: type, name, members. */
    private static final String[][] GROUPS = {{"1", "新人红包群", "88"}, {"2", "福利红包群", "166"}, {"3", "飞速拼手气群", "300"}};
    private static final String[] GROUP_MEMBERS = {"小明", "阿花", "老王", "大壮", "小美"};
    private static final String[] GROUP_CHAT = {"今天手气不错", "谢谢老板的红包", "又来抢红包啦", "大家晚上好", "我抢到了"};
    /** Messages a chat-group page load sends; a group starts with twice as many. */
    private static final int GROUP_PAGE = 6;
    /** Red envelopes needed before a withdrawal; an envelope expires this long after it is sent. */
    private static final int GROUP_WITHDRAW_REDS = 10;
    private static final long RED_EXPIRE_MS = 600_000L;
    /** Each group's messages, oldest first, as the app's ChatGroupMessageBean. */
    private final Map<String, List<Map<String, Object>>> groupMessages = new HashMap<>();
    /** The red envelopes sent, by id: group, hb_type, cents, sent time, takers. */
    private final Map<String, Map<String, Object>> redEnvelopes = new LinkedHashMap<>();
    /** uid:group -> the index of the earliest message that user was sent. */
    private final Map<String, Integer> groupCursors = new HashMap<>();
    /** uid:group -> messages the user sent (Users asks for replies). */
    private final Map<String, Integer> groupSent = new HashMap<>();
    private int nextRedId = 1;
    private int groupChatCount;
    private int nextUid = 100001;
    private int nextDid = 1;
    private HttpServer http;
    private ExecutorService executor;

    private BackendServer() {
        appConfig.put("adSwitch", 0);
        appConfig.put("toolSwitch", 0);
        appConfig.put("adHeGui", 0);
        appConfig.put("videoSwitch", 0);
        appConfig.put("videoTextTipsSwitch", 0);
        appConfig.put("fetch_ad_timeout", 5);
        appConfig.put("splashScreenPicUrl", "");
        appConfig.put("yiDunOneClickBusinessId", "yd-business-0001");
        appConfig.put("nhtyujm", false);
        appConfig.put("poiuythm", "");
        appConfig.put("zxcvbgrew", "");
        appConfig.put("mnbvhuiop", "");
        appConfig.put("agreeProtocolSwitch", 1);
        appConfig.put("is_rta_target", false);
        appConfig.put("zfb_rta_switch", false);
        appConfig.put("sytxcs", 1);
        settings.put("app_open_screen_switch", 0);
        settings.put("latest_version", 1);
        settings.put("is_force", 0);
        settings.put("captcha_id", "yd-captcha-0001");
        settings.put("withdraw_times_a_day", 3);
        settings.put("cash_red_switch", 1);
        settings.put("company_name", "© 2026 Pelletia");
        settings.put("tab_pages", "0,1,2,3,4");

        route("Index/appConfig", this::config);
        route("Index/appUpdate", this::appUpdate);
        route("Users/advert", this::advert);
        route("Users/clearUser", this::clearUser);
        route("Users/hqsjjetxjh", this::userSummary);
        route("Users/desktopComponentRecord", this::desktopComponent);
        route("Zndndt/nuersRedRport", this::newcomerRedReport);
        route("DspTool/commonCenterMyTool", this::myTools);
        route("AliPay/authStr", this::alipayAuthStr);
        route("AliPay/userAuth", this::alipayUserAuth);
        route("KeXunCaiLing/lanMuZiYuan", this::musicColumns);
        route("KeXunCaiLing/qcolres", this::musicTracks);
        route("JxjbToolSimplify/createRunData", this::createRunData);
        route("JxjbToolSimplify/getRunData", this::runData);
        route("Users/signIn", this::signIn);
        route("Users/stepReport", this::stepReport);
        route("Users/exchangeSteps", this::exchangeSteps);
        route("Users/redPacket", this::redPacket);
        route("Users/dpReward", this::dpReward);
        route("Users/taskDpReward", this::taskDpReward);
        route("Users/mainTasks", this::mainTasks);
        route("Users/rewardVideo", this::rewardVideo);
        route("Users/postData", this::typeData);
        route("Index/tabConfig", this::tabConfig);
        route("Users/withdraw", this::withdraw);
        route("Users/withdrawRecords", this::withdrawRecords);
        route("Users/rtaWithdraw", this::rtaWithdraw);
        route("Users/reportAction", this::reportAction);
        route("Users/reportEvent", this::reportEvent);
        route("Users/callbackRequest", this::callbackRequest);
        route("sns/oauth2/access_token", this::wxAccessToken);
        route("sns/userinfo", this::wxUserInfo);
        route("Users/bindWechat", this::bindWechat);
        route("Users/smsCode", this::smsCode);
        route("Users/smsLogin", this::smsLogin);
        route("Users/verifyCaptcha", this::verifyCaptcha);
        route("Users/verifyCaptchaError", this::verifyCaptchaError);
        route("Users/verifyPhone", this::verifyPhone);
        route("TuiA/getAd", this::tuiaAd);
        route("TuiA/exposure", this::tuiaCount);
        route("TuiA/click", this::tuiaCount);
        route("Users/withdrawCoin", this::withdrawCoin);
        route("Users/doubleGold", this::doubleGold);
        route("Plays/circleLotteryPage", this::circleLotteryPage);
        route("Plays/circleLottery", this::circleLottery);
        route("Plays/redPack", this::redPack);
        route("Plays/luckyRedGo", this::luckyRedGo);
        route("Plays/flopGo", this::flopGo);
        route("Plays/dayAtm", this::dayAtm);
        route("Plays/dayAtmReward", this::dayAtmReward);
        route("Users/cashRedFirst", this::cashRedFirst);
        route("Users/cashRedPage", this::cashRedPage);
        route("Users/cashRedVideoSign", this::cashRedVideoSign);
        route("Users/idiomQuestion", this::idiomQuestion);
        route("Users/idiomAnswer", this::idiomAnswer);
        route("Users/idiomPage", this::idiomPage);
        route("Users/answerPage", this::answerPage);
        route("Users/answerQuestion", this::answerQuestion);
        route("Users/answerSubmit", this::answerSubmit);
        route("Users/answerRed", this::answerRed);
        route("Users/hongBaoList", this::hongBaoList);
        route("Users/hongBao", this::hongBao);
        route("Users/unlockHongBao", this::unlockHongBao);
        route("Users/pageAds", this::pageAds);
        route("Users/rtaTarget", this::rtaTarget);
        route("Users/activeReport", this::activeReport);
        route("Users/signRewardReport", this::signRewardReport);
        route("Users/signReward", this::signReward);
        route("Users/extraVideoInfo", this::extraVideoInfo);
        route("Users/extraVideoProgress", this::extraVideoProgress);
        settings.put("nuser_red_time", 3);
        settings.put("extra_video_need", 3);
        settings.put("extra_withdraw_times", 1);
        route("Ddhl/main", this::ddhlMain);
        route("ChatGroup/pageData", this::groupPage);
        route("ChatGroup/refreshPage", this::groupRefresh);
        route("ChatGroup/messageBack", this::groupMessageBack);
        route("ChatGroup/randomMessage", this::groupRandomMessage);
        route("ChatGroup/feedMessage", this::groupFeedMessage);
        route("ChatGroup/nextRed", this::groupNextRed);
        route("ChatGroup/takeRed", this::groupTakeRed);
        route("ChatGroup/redExpire", this::groupRedExpire);
        route("ChatGroup/newerRedExpire", this::groupNewerRedExpire);
        route("ChatGroup/takeNewerRed", this::groupTakeNewerRed);
        route("NineLottery/index", this::nineLottery);
        route("NineLottery/red", this::nineLotteryRed);
        route("Users/randomCoin", this::randomCoin);
        settings.put("nine_lottery_draws_a_day", 3);
        settings.put("nine_lottery_videos", 0);
        settings.put("sign_in_videos", 0);
    }

    /** Starts on 127.0.0.1; port 0 takes a free port. */
    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer();
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getByAddress(new byte[]{127, 0, 0, 1}), port), 0);
        server.executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.http.setExecutor(server.executor);
        server.http.createContext("/", server::serve);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.baseUrl());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Adds or replaces the handler of a path (relative to the base URL); returns the one replaced, null if none. */
    public synchronized Handler route(String path, Handler handler) {
        return routes.put(trim(path), handler);
    }

    /** Sets an app-config switch (adSwitch, toolSwitch, ...) or a route setting. */
    public synchronized void setSwitch(String name, int value) {
        setConfig(name, value);
    }

    /**
     * Sets a value by name. app_open_screen_switch (Users/advert), latest_version and is_force
     * (Index/appUpdate), captcha_id (Users/verifyCaptcha), withdraw_times_a_day (Users/withdraw) and
     * tab_pages (Index/tabConfig) are read by their routes; any other name is a field of Index/appConfig's result (adSwitch,
     * splashScreenPicUrl, ...).
     */
    public synchronized void setConfig(String name, Object value) {
        if (settings.containsKey(name)) {
            settings.put(name, value);
        } else {
            appConfig.put(name, value);
        }
    }

    /** The user with this uid, or null. */
    public synchronized User user(String uid) {
        return users.get(uid);
    }

    /** Creates a user, as Index/appConfig does for an empty uid. */
    public synchronized User newUser() {
        return addUser("");
    }

    /** The openid that sns/oauth2/access_token gives for this app's sign-in code. */
    public String wxOpenId(String appId, String code) {
        return "o" + Md5SignUtils.md5(appId + ":" + code).substring(0, 27);
    }

    /** Ad reports (Users/advert) received so far, oldest first. */
    public synchronized List<Map<String, String>> adReports() {
        return copy(adReports);
    }

    /** The decrypted params of every call to a path so far, oldest first. */
    public synchronized List<Map<String, String>> calls(String path) {
        List<Map<String, String>> list = calls.get(trim(path));
        return list == null ? new ArrayList<>() : copy(list);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = trim(exchange.getRequestURI().getPath());
        boolean plain = "GET".equals(exchange.getRequestMethod());
        int status = 200;
        String body;
        try {
            Handler handler;
            synchronized (this) {
                handler = routes.get(path);
            }
            if (handler == null) {
                status = 404;
                throw new ApiError(404, "no route: " + path);
            }
            Map<String, String> params = plain
                    ? parseForm(exchange.getRequestURI().getRawQuery())
                    : envelope.open(parseForm(readBody(exchange.getRequestBody())));
            String header = exchange.getRequestHeaders().getFirst("HEADER");
            Object result;
            synchronized (this) {
                TreeMap<String, String> call = new TreeMap<>(params);
                if (header != null) {
                    call.put("HEADER", header);
                }
                calls.computeIfAbsent(path, k -> new ArrayList<>()).add(call);
                result = handler.handle(params, header == null ? "" : header);
            }
            body = plain ? gson.toJson(result) : envelope.seal(result);
        } catch (ApiError e) {
            body = plain ? gson.toJson(map("errcode", e.code, "errmsg", e.getMessage()))
                    : envelope.error(e.code, e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            body = envelope.error(500, String.valueOf(e));
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- routes: each runs synchronized on the server ----

    /** Creates a user for an empty uid (isNew 1), and again for a uid this state does not know. */
    private Object config(Map<String, String> p, String header) {
        String uid = p.getOrDefault("uid", "");
        boolean created = uid.isEmpty();
        User user = created ? null : users.get(uid);
        if (user == null) {
            user = addUser(uid);
        }
        Map<String, Object> userData = new LinkedHashMap<>();
        userData.put("uid", user.uid);
        userData.put("token", user.token);
        userData.put("wxOpenId", user.wxOpenId);
        userData.put("old", !created);
        userData.put("gold", String.valueOf(user.gold));
        userData.put("isNew", created ? 1 : 0);
        userData.put("is_xryd", user.guideDone);
        userData.put("uname", user.nickname);
        userData.put("pic", user.avatarUrl);
        userData.put("new_money_text", user.tasksDone.contains("rta") ? "0" : String.format("%.2f", RTA_CENTS / 100.0));
        userData.put("nuser_red_time", settings.get("nuser_red_time"));
        Map<String, Object> result = new LinkedHashMap<>(appConfig);
        result.put("rta_is_tx", user.tasksDone.contains("rta"));
        result.put("is_show_zfb_sign_in", user.alipayId.isEmpty());
        result.put("bind_zfb", !user.alipayId.isEmpty());
        result.put("rta_money", money(RTA_CENTS));
        result.put("userData", userData);
        return result;
    }

    /** The latest version from the state; need_update compares it with the caller's versionCode. */
    private Object appUpdate(Map<String, String> p, String header) {
        int latest = intOf(settings.get("latest_version"));
        int current = intOf(first(p, "versionCode", "version_code", "version"));
        String link = baseUrl() + "apk/app-" + latest + ".apk";
        return map("version", latest, "versionname", "1.0." + latest, "link", link,
                "apkMd5", Md5SignUtils.md5(link), "is_force", settings.get("is_force"),
                "content", "版本 1.0." + latest, "need_update", current < latest ? 1 : 0);
    }

    private Object advert(Map<String, String> p, String header) throws ApiError {
        String event = p.getOrDefault("event_type", "");
        if (!Arrays.asList("1", "2", "3").contains(event) || !p.containsKey("big_type")
                || !p.containsKey("small_type")) {
            throw new ApiError(400, "bad ad report");
        }
        adReports.add(new TreeMap<>(p));
        User user = users.get(p.getOrDefault("uid", ""));
        if (user != null && event.equals("3") && "激励视频".equals(p.get("small_type"))) {
            user.finishedVideos.add(p.getOrDefault("module_type", ""));
        }
        return map("app_open_screen_switch", intOf(settings.get("app_open_screen_switch")) == 1);
    }

    private Object clearUser(Map<String, String> p, String header) throws ApiError {
        User user = userOf(p, header);
        users.remove(user.uid);
        return map("uid", user.uid, "status", 1);
    }

    private Object userSummary(Map<String, String> p, String header) throws ApiError {
        User user = userOf(p, header);
        return map("uid", user.uid, "gold", user.gold, "money", money(user.cashCents),
                "withdraw_num", user.withdrawals.size(), "sign_days", user.signInDays);
    }

    private Object desktopComponent(Map<String, String> p, String header) throws ApiError {
        User user = userOf(p, header);
        String type = required(p, "type");
        int times = user.desktopComponents.getOrDefault(type, 0) + 1;
        user.desktopComponents.put(type, times);
        return map("type", type, "times", times);
    }

    private Object newcomerRedReport(Map<String, String> p, String header) throws ApiError {
        User user = userOf(p, header);
        boolean first = !user.guideDone;
        user.guideDone = true;
        return map("uid", user.uid, "is_xryd", true, "first", first);
    }

    /** SettingItems: the user's name and avatar, and rows whose titles the app's clicks match. */
    private Object myTools(Map<String, String> p, String header) throws ApiError {
        User user = userOf(p, header);
        String h5 = baseUrl() + "h5/";
        List<Object> account = Arrays.asList(item("关于我们", "", ""), item("版本更新", "", ""),
                item("设置", "", ""));
        List<Object> settings = Arrays.asList(item("清除缓存", "", ""), item("撤回隐私协议授权", "", ""),
                item("注销账号", h5 + "destroy.html?uid=" + user.uid, ""));
        List<Object> other = Arrays.asList(item("用户协议", h5 + "agreement.html", ""),
                item("隐私政策", h5 + "privacy.html", ""),
                item("我的金币", h5 + "gold.html?uid=" + user.uid, user.gold > 0 ? String.valueOf(user.gold) : ""));
        Map<String, Object> result = map("nickname", user.nickname, "avatarUrl", user.avatarUrl,
                "sdkList", h5 + "sdk.html", "destroyAccount", h5 + "destroy.html?uid=" + user.uid);
        result.put("accountItems", account);
        result.put("settingItems", settings);
        result.put("otherItems", other);
        return result;
    }

    private Object alipayAuthStr(Map<String, String> p, String header) throws ApiError {
        User user = userOf(p, header);
        String target = user.uid + "_" + System.currentTimeMillis();
        String auth = "apiname=com.alipay.account.auth&app_id=" + ApiKeys.APP_ID
                + "&biz_type=openservice&product_id=APP_FAST_LOGIN&scope=kuaijie&target_id=" + target
                + "&auth_type=AUTHACCOUNT&sign_type=RSA2";
        // The sign is an MD5 hex of the string, not the RSA2 signature that the string's sign_type
        // names and Alipay expects.
        return map("auth_str", auth + "&sign=" + Md5SignUtils.md5(auth));
    }

    private Object alipayUserAuth(Map<String, String> p, String header) throws ApiError {
        User user = userOf(p, header);
        String id = first(p, "user_id", "alipay_open_id", "userId", "auth_code");
        if (id.isEmpty()) {
            throw new ApiError(400, "缺少支付宝授权信息");
        }
        user.alipayId = id;
        return map("bind_zfb", 1, "alipay_id", id);
    }

    /** SoundTypeBean.Result: data.data.cols[{name, targetid}], px-th page of ps columns. */
    private Object musicColumns(Map<String, String> p, String header) {
        int ps = Math.max(1, intOf(p.getOrDefault("ps", "12")));
        int from = Math.max(0, intOf(p.get("px"))) * ps;
        List<Object> cols = new ArrayList<>();
        for (int i = from; i < MUSIC_COLUMNS.length && i < from + ps; i++) {
            cols.add(map("name", MUSIC_COLUMNS[i][1], "targetid", MUSIC_COLUMNS[i][0]));
        }
        Map<String, Object> inner = map("cols", cols);
        return map("data", map("retcode", "0000", "data", inner));
    }

    /** SoundTypeListBean.Result: data.retcode ("2000" past the last page) and data.data[tracks]. */
    private Object musicTracks(Map<String, String> p, String header) throws ApiError {
        String id = required(p, "id");
        String name = null;
        for (String[] column : MUSIC_COLUMNS) {
            if (column[0].equals(id)) {
                name = column[1];
            }
        }
        if (name == null) {
            throw new ApiError(400, "no such column: " + id);
        }
        int ps = Math.max(1, intOf(p.getOrDefault("ps", "12")));
        int from = Math.max(0, intOf(p.get("page"))) * ps;
        List<Object> tracks = new ArrayList<>();
        for (int n = from; n < TRACKS_PER_COLUMN && n < from + ps; n++) {
            Map<String, Object> track = map("title", name + " " + (n + 1), "singer", "歌手" + (n % 7 + 1),
                    "duration", String.valueOf(60 + n * 7 % 120),
                    "listencount", String.valueOf(10000 * (TRACKS_PER_COLUMN - n) + n));
            track.put("imgurl", baseUrl() + "music/" + id + "/" + n + ".png");
            track.put("audiourl", baseUrl() + "music/" + id + "/" + n + ".mp3");
            tracks.add(track);
        }
        return map("data", map("retcode", tracks.isEmpty() ? "2000" : "0000", "data", tracks));
    }

    private Object createRunData(Map<String, String> p, String header) throws ApiError {
        User user = userOf(p, header);
        String type = required(p, "type");
        if (!type.equals("1") && !type.equals("2")) {
            throw new ApiError(400, "type must be 1 (walk) or 2 (run)");
        }
        user.runs.add(new TreeMap<>(p));
        int steps = 0;
        for (Map<String, String> run : user.runs) {
            steps += intOf(run.get("bu_shu"));
        }
        return map("id", user.runs.size(), "total_steps", steps);
    }

    /**
     * HomeAnalyse of the user's runs of one type (1 walk, 2 run) over the last 7 (time_type 1) or 30
     * days: km per day, the totals and the bests, from the records createRunData received.
     */
    private Object runData(Map<String, String> p, String header) throws ApiError {
        User user = userOf(p, header);
        String type = required(p, "type");
        int days = "2".equals(p.get("time_type")) ? 30 : 7;
        java.time.LocalDate first = java.time.LocalDate.now().minusDays(days - 1);
        double[] km = new double[days];
        double totalKm = 0, kcal = 0, bestKm = 0, bestKcal = 0;
        int seconds = 0, bestSeconds = 0;
        for (Map<String, String> run : user.runs) {
            String start = run.getOrDefault("st_time", "");
            if (!type.equals(run.get("type")) || start.length() < 10) {
                continue;
            }
            long day = java.time.temporal.ChronoUnit.DAYS.between(first, java.time.LocalDate.parse(start.substring(0, 10)));
            if (day < 0 || day >= days) {
                continue;
            }
            double len = doubleOf(run.get("len"));
            double ka = doubleOf(run.get("x_ka"));
            int time = secondsOf(run.getOrDefault("all_time", ""));
            km[(int) day] += len;
            totalKm += len;
            kcal += ka;
            seconds += time;
            bestKm = Math.max(bestKm, len);
            bestKcal = Math.max(bestKcal, ka);
            bestSeconds = Math.max(bestSeconds, time);
        }
        List<Object> history = new ArrayList<>();
        for (int i = 0; i < days; i++) {
            java.time.LocalDate date = first.plusDays(i);
            history.add(map("date", date.toString(), "title", date.getMonthValue() + "/" + date.getDayOfMonth(),
                    "val", km[i], "tips", String.format("%.2f公里", km[i])));
        }
        int pace = totalKm > 0 ? (int) (seconds / totalKm) : 0;
        Map<String, Object> result = map("history", history, "time_default_tap", String.valueOf(days - 1),
                "total", map("len", String.format("%.2f", totalKm), "all_time", clock(seconds),
                        "ka", String.format("%.0f", kcal), "pace", pace / 60 + "'" + String.format("%02d", pace % 60) + "\""));
        result.put("best_history", Arrays.asList(
                map("title", "最远距离", "val", String.format("%.2f公里", bestKm), "date", "", "icon", ""),
                map("title", "最长时间", "val", clock(bestSeconds), "date", "", "icon", ""),
                map("title", "最多消耗", "val", String.format("%.0f千卡", bestKcal), "date", "", "icon", "")));
        return result;
    }

    private static double doubleOf(String value) {
        try {
            return Double.parseDouble(value);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Seconds of an "HH:MM:SS" duration. */
    private static int secondsOf(String clock) {
        int seconds = 0;
        for (String part : clock.split(":")) {
            seconds = seconds * 60 + (int) doubleOf(part);
        }
        return seconds;
    }

    private static String clock(int seconds) {
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** Once a day: the sign-in days count one more and that day's gold of the cycle is added. */
    private Object signIn(Map<String, String> p, String header) throws ApiError {
        User user = userOf(p, header);
        if (today().equals(user.lastSignInDate)) {
            throw new ApiError(400, "今天已签到");
        }
        user.lastSignInDate = today();
        user.signInDays++;
        int gold = SIGN_IN_GOLD[(user.signInDays - 1) % SIGN_IN_GOLD.length];
        user.gold += gold;
        return map("gold", gold, "sign_days", user.signInDays, "user_gold", user.gold,
                "type", p.getOrDefault("type", ""));
    }

    /**
     * Today's step count (a lower count than the one kept is ignored), the gold it can still give, and
     * the step withdrawal: STEP_WITHDRAW_CENTS once the day's steps reach STEP_WITHDRAW_STEPS.
     */
    private Object stepReport(Map<String, String> p, String header) throws ApiError {
        User user = stepsToday(userOf(p, header));
        user.steps = Math.max(user.steps, intOf(required(p, "step")));
        int diff = STEP_WITHDRAW_STEPS - user.steps;
        return map("step", user.steps, "gold", (user.steps - user.stepsExchanged) / STEPS_PER_GOLD,
                "reward_money", money(STEP_WITHDRAW_CENTS), "need_step", STEP_WITHDRAW_STEPS, "diff_step", diff,
                "btn_text", diff <= 0 ? "立即提现" : "还差" + diff + "步", "tx_data", map("captcha_id", captchaId(),
                        "is_verify_phone", user.phone.isEmpty(), "is_verify_captcha", false, "verify_mode", "",
                        "money", money(STEP_WITHDRAW_CENTS), "bind_wx", !user.wxOpenId.isEmpty(),
                        "bind_zfb", !user.alipayId.isEmpty(), "type", "step", "withdraw_id", "step", "tixian_id", 1,
                        "isBig", false, "pay_type", 1));
    }

    /** Today's unexchanged steps become gold, one per STEPS_PER_GOLD steps. */
    private Object exchangeSteps(Map<String, String> p, String header) throws ApiError {
        User user = stepsToday(userOf(p, header));
        int gold = (user.steps - user.stepsExchanged) / STEPS_PER_GOLD;
        if (gold <= 0) {
            throw new ApiError(400, "可兑换的步数不足");
        }
        user.stepsExchanged += gold * STEPS_PER_GOLD;
        user.gold += gold;
        String did = "d" + nextDid++;
        user.rewardGold.put(did, gold);
        return map("gold", gold, "did", did, "type", p.getOrDefault("type", ""), "user_gold", user.gold,
                "remain", 1, "btn_text", "翻倍领取");
    }

    /** The WeChat red packet: once a day, its gold (1 to MAX_RED_PACKET_GOLD) is added. */
    private Object redPacket(Map<String, String> p, String header) throws ApiError {
        User user = userOf(p, header);
        int gold = intOf(required(p, "gold"));
        if (gold < 1 || gold > MAX_RED_PACKET_GOLD) {
            throw new ApiError(400, "红包金额不对");
        }
        if (!user.tasksDone.add("redPacket:" + today())) {
            throw new ApiError(400, "今天的红包已领取");
        }
        user.gold += gold;
        return map("gold", gold, "did", "d" + nextDid++, "user_gold", user.gold);
    }

    /** A reading (aid) gives DP_GOLD once, up to RED_NEED_NEWS_NUM a day; then 304. */
    private Object dpReward(Map<String, String> p, String header) throws ApiError {
        User user = userOf(p, header);
        String day = "dp:" + today() + ":";
        int read = countStarting(user.tasksDone, day);
        if (read >= RED_NEED_NEWS_NUM) {
            throw new ApiError(304, "今天的阅读奖励已领完");
        }
        if (!user.tasksDone.add(day + required(p, "aid"))) {
            throw new ApiError(304, "这篇已领过奖励");
        }
        boolean finish = read + 1 == RED_NEED_NEWS_NUM;
        return reward(user, DP_GOLD, finish ? DP_RED_CENTS : 0, finish);
    }

    /** A task's reward (type is the task id): TASK_GOLD once a day; then 304. */
    private Object taskDpReward(Map<String, String> p, String header) throws ApiError {
        User user = userOf(p, header);
        if (!user.tasksDone.add("task:" + today() + ":" + required(p, "type"))) {
            throw new ApiError(304, "今天的任务奖励已领取");
        }
        return reward(user, TASK_GOLD, 0, true);
    }

    /** The header tasks; remain_num is 0 once the task's reward (Users/taskDpReward) is claimed today. */
    private Object mainTasks(Map<String, String> p, String header) throws ApiError {
        User user = userOf(p, header);
        List<Object> list = new ArrayList<>();
        for (String[] task : HEADER_TASKS) {
            boolean done = user.tasksDone.contains("task:" + today() + ":" + task[0]);
            list.add(map("task_id", intOf(task[0]), "name", task[1], "type", task[2], "times", 0,
                    "remain_num", done ? 0 : 1));
        }
        return map("list", list);
    }

    /** Videos left today (VIDEOS_A_DAY less today's task rewards) and a random string for the reward. */
    private Object rewardVideo(Map<String, String> p, String header) throws ApiError {
        User user = userOf(p, header);
        int claimed = countStarting(user.tasksDone, "task:" + today() + ":");
        String rand = Md5SignUtils.md5(user.uid + ":" + p.getOrDefault("type", "") + ":" + System.nanoTime());
        return map("video_num", Math.max(0, VIDEOS_A_DAY - claimed), "rand_str", rand.substring(0, 16));
    }

    /** The user's balances, under the type asked. */
    private Object typeData(Map<String, String> p, String header) throws ApiError {
        User user = userOf(p, header);
        if ("home".equals(p.get("type"))) {
            return homeData(user);
        }
        if ("mine".equals(p.get("type"))) return mine(user, header);
        return map("type", required(p, "type"), "gold", user.gold, "money", money(user.cashCents),
                "sign_days", user.signInDays);
    }

    /**
     * The reward home's bottom tabs: the pages of the tab_pages setting (HomeViewPageEvent's numbers,
     * in order; "" for none), each with its name; position names the page asking.
     */
    private Object tabConfig(Map<String, String> p, String header) {
        String[] names = {"首页", "猜成语", "答题", "红包群", "我的"};
        List<Object> list = new ArrayList<>();
        for (String page : String.valueOf(settings.get("tab_pages")).split(",")) {
            if (!page.isEmpty()) list.add(map("name", names[Integer.parseInt(page)], "page", Integer.parseInt(page)));
        }
        return map("position", p.getOrDefault("position", ""), "list", list);
    }

    /**
     * The whole cash balance (at least MIN_WITHDRAW_CENTS) is withdrawn: recorded, and the balance is 0.
     * A request with money is the withdraw flows' (withdrawMoney).
     */
    private Object withdraw(Map<String, String> p, String header) throws ApiError {
        User user = userOf(p, header);
        if (p.containsKey("money")) {
            return withdrawMoney(user, p);
        }
        if (user.cashCents < MIN_WITHDRAW_CENTS) {
            throw new ApiError(400, "满" + money(MIN_WITHDRAW_CENTS) + "元才能提现");
        }
        Map<String, String> record = addWithdrawal(user, user.cashCents, "1");
        user.cashCents = 0;
        return map("id", record.get("id"), "money", record.get("money"), "user_money", money(user.cashCents));
    }

    /** The user's withdrawals of the type asked (all for an empty type or "0"), newest first. */
    private Object withdrawRecords(Map<String, String> p, String header) throws ApiError {
        User user = userOf(p, header);
        String type = p.getOrDefault("type", "");
        List<Object> list = new ArrayList<>();
        for (Map<String, String> record : user.withdrawals) {
            if (type.isEmpty() || type.equals("0") || type.equals(record.get("type"))) {
                list.add(0, record);
            }
        }
        return map("list", list);
    }

    /** The RTA target withdrawal: RTA_CENTS, once per user, recorded. */
    private Object rtaWithdraw(Map<String, String> p, String header) throws ApiError {
        User user = userOf(p, header);
        if (!user.tasksDone.add("rta")) {
            throw new ApiError(400, "已经提现过了");
        }
        return map("money", addWithdrawal(user, RTA_CENTS, "2").get("money"));
    }

    /** Records a page action; answers how many of that event the user reported. */
    private Object reportAction(Map<String, String> p, String header) throws ApiError {
        User user = userOf(p, header);
        String event = required(p, "event_name");
        user.actions.add(new TreeMap<>(p));
        int count = 0;
        for (Map<String, String> action : user.actions) {
            count += event.equals(action.get("event_name")) ? 1 : 0;
        }
        return map("event_name", event, "count", count);
    }

    /** An analytics event (ActionReportModel), kept in the user's event log. */
    private Object reportEvent(Map<String, String> p, String header) throws ApiError {
        User user = userOf(p, header);
        user.events.add(required(p, "event_id"));
        return map("event_id", p.get("event_id"), "count", user.events.size());
    }

    /** The callback's version, sign (sent as callback_sign: the envelope owns "sign") and time, accepted. */
    private Object callbackRequest(Map<String, String> p, String header) throws ApiError {
        return map("version", required(p, "version"), "sign", required(p, "callback_sign"),
                "time", required(p, "time"), "status", 1);
    }

    /** A code is good once; the token and openid follow from it. */
    private Object wxAccessToken(Map<String, String> p, String header) throws ApiError {
        String appId = required(p, "appid");
        String code = required(p, "code");
        // The secret only has to be present, and any value passes. WeChat refuses a wrong app
        // secret.
        required(p, "secret");
        if (!"authorization_code".equals(p.get("grant_type"))) {
            throw new ApiError(40002, "invalid grant_type");
        }
        // Any code not used before is accepted. WeChat takes only a code it issued and answers any
        // other with errcode 40029.
        if (!wxCodesUsed.add(code)) {
            throw new ApiError(40163, "code been used");
        }
        // The openid is derived from the code, so every sign-in gives a new openid. WeChat gives
        // one user the same openid on every sign-in to the same app.
        String openId = wxOpenId(appId, code);
        String token = "wxat_" + Md5SignUtils.md5(code + ":" + appId);
        wxTokens.put(token, openId);
        Map<String, Object> result = map("access_token", token, "expires_in", 7200,
                "refresh_token", "wxrt_" + Md5SignUtils.md5(token), "openid", openId);
        result.put("scope", "snsapi_userinfo");
        result.put("unionid", unionId(openId));
        return result;
    }

    private Object wxUserInfo(Map<String, String> p, String header) throws ApiError {
        String openId = wxTokens.get(p.getOrDefault("access_token", ""));
        if (openId == null || !openId.equals(p.get("openid"))) {
            throw new ApiError(40001, "invalid credential, access_token is invalid or not latest");
        }
        Map<String, Object> result = map("openid", openId, "unionid", unionId(openId),
                "nickname", "微信用户" + openId.substring(1, 5), "headimgurl", baseUrl() + "wx/" + openId + ".png");
        result.put("sex", openId.charAt(1) % 2 + 1);
        result.put("province", "广东");
        result.put("city", "深圳");
        result.put("country", "中国");
        result.put("privilege", new ArrayList<>());
        return result;
    }

    /**
     * Binds a WeChat account to the user: a user has one (a second bind replaces the first), and an
     * account bound to another user is refused.
     */
    private Object bindWechat(Map<String, String> p, String header) throws ApiError {
        User user = userOf(p, header);
        String openId = required(p, "openid");
        for (User other : users.values()) {
            if (other != user && openId.equals(other.wxOpenId)) {
                throw new ApiError(409, "该微信已绑定其他账号");
            }
        }
        user.wxOpenId = openId;
        return map("bind_wx", 1, "openid", openId);
    }

    /** The SMS code sent to a phone, as the user reads it; null when none is waiting. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Sends a 6-digit code to an 11-digit phone (kept for Users/smsLogin). */
    private Object smsCode(Map<String, String> p, String header) throws ApiError {
        userOf(p, header);
        String phone = mobile(p);
        String code = String.format("%06d", java.util.concurrent.ThreadLocalRandom.current().nextInt(1_000_000));
        smsCodes.put(phone, code);
        return map("phone", phone);
    }

    /** Verifies the user's phone with the code sent to it; the code is used up. */
    private Object smsLogin(Map<String, String> p, String header) throws ApiError {
        User user = userOf(p, header);
        String phone = mobile(p);
        if (!required(p, "code").equals(smsCodes.get(phone))) {
            throw new ApiError(400, "验证码错误");
        }
        smsCodes.remove(phone);
        user.phone = phone;
        return map("phone", phone, "bind_phone", 1);
    }

    private static String mobile(Map<String, String> p) throws ApiError {
        String phone = required(p, "phone");
        if (!phone.matches("1\\d{10}")) {
            throw new ApiError(400, "手机号格式不正确");
        }
        return phone;
    }

    // ---- the withdraw flows: the submit (withdrawMoney, from Users/withdraw), the captcha and the phone check ----

    /** The captcha id the server gives with a withdrawal that asks for the captcha. */
    public synchronized String captchaId() {
        return String.valueOf(settings.get("captcha_id"));
    }

    /**
     * money (yuan) to the user's account of pay_type (1 WeChat, 2 Alipay): refused when that account
     * is not bound, when the day's withdraw_times_a_day are used or when the cash balance is short.
     * prepay 1 only checks; otherwise it is recorded (type, pay_type) and the balance lowered.
     */
    private Object withdrawMoney(User user, Map<String, String> p) throws ApiError {
        int cents = (int) Math.round(doubleOf(required(p, "money")) * 100);
        String payType = required(p, "pay_type");
        if (!payType.equals("1") && !payType.equals("2")) {
            throw new ApiError(400, "pay_type must be 1 (WeChat) or 2 (Alipay)");
        }
        String account = payType.equals("1") ? "微信" : "支付宝";
        if ((payType.equals("1") ? user.wxOpenId : user.alipayId).isEmpty()) {
            throw new ApiError(403, "未绑定" + account);
        }
        if (cents <= 0) {
            throw new ApiError(400, "提现金额不正确");
        }
        int times = 0;
        for (Map<String, String> record : user.withdrawals) {
            times += record.containsKey("pay_type") && record.get("add_time").startsWith(today()) ? 1 : 0;
        }
        if (times >= intOf(settings.get("withdraw_times_a_day"))) {
            throw new ApiError(400, "今日提现次数已用完，请明日再来");
        }
        if (cents > user.cashCents) {
            throw new ApiError(400, "余额不足，当前余额" + money(user.cashCents) + "元");
        }
        Map<String, Object> result = map("money", money(cents), "withdraw_tips", "", "withdraw_tips2", "",
                "pay_type", intOf(payType));
        if (!"1".equals(p.get("prepay"))) {
            String type = p.getOrDefault("type", "");
            Map<String, String> record = addWithdrawal(user, cents, type.isEmpty() ? "1" : type);
            record.put("pay_type", payType);
            user.cashCents -= cents;
            result.put("id", record.get("id"));
            result.put("withdraw_tips", "余额" + money(user.cashCents) + "元");
            result.put("withdraw_tips2", money(cents) + "元已提交到" + account);
        }
        result.put("user_money", money(user.cashCents));
        return result;
    }

    /** The YiDun captcha's validate string passes for the captcha id issued: it is captchaId + ":" + n. */
    private Object verifyCaptcha(Map<String, String> p, String header) throws ApiError {
        userOf(p, header);
        String id = captchaId();
        boolean passed = id.equals(p.get("captcha_id")) && required(p, "validate").startsWith(id + ":");
        return map("result", passed);
    }

    /** Counts a failed captcha; after CAPTCHA_TRIES the user's tries are used up. */
    private Object verifyCaptchaError(Map<String, String> p, String header) throws ApiError {
        User user = userOf(p, header);
        user.captchaFailures++;
        boolean out = user.captchaFailures >= CAPTCHA_TRIES;
        return map("captchaVerifyOut", out, "captchaVerifyOutText", out ? "验证失败次数过多，请明日再来" : "");
    }

    /**
     * The YiDun one-click check of the app's business id: token YD&lt;n&gt;-businessId with access code
     * AC&lt;n&gt;-businessId of the same n.
     */
    private Object verifyPhone(Map<String, String> p, String header) throws ApiError {
        userOf(p, header);
        String token = required(p, "token");
        String suffix = "-" + appConfig.get("yiDunOneClickBusinessId");
        if (!token.startsWith("YD") || !token.endsWith(suffix) || !required(p, "access_code").equals("AC" + token.substring(2))) {
            throw new ApiError(400, "本机号码校验失败");
        }
        return map("verify_phone", 1);
    }

    /** The TuiA-style ad of a slot (GET): its image, page and the addresses that count it. */
    private Object tuiaAd(Map<String, String> p, String header) throws ApiError {
        String slot = p.getOrDefault("adslotId", "");
        if (slot.isEmpty()) {
            throw new ApiError(400, "no adslotId");
        }
        String query = "?adslotId=" + slot + "&position=" + p.getOrDefault("position", "0");
        return map("data", map("packageName", "", "imageUrl", baseUrl() + "ta/" + slot + ".png",
                "activityUrl", baseUrl() + "ta/activity" + query, "extTitle", "活动" + slot,
                "reportExposureUrl", baseUrl() + "TuiA/exposure" + query,
                "reportClickUrl", baseUrl() + "TuiA/click" + query));
    }

    /** An exposure or click report (kept in calls()): which slot and user it was for. */
    private Object tuiaCount(Map<String, String> p, String header) {
        return map("adslotId", p.getOrDefault("adslotId", ""), "userId", p.getOrDefault("userId", ""));
    }

    // ---- helpers ----

    private User addUser(String uid) {
        if (uid.isEmpty()) {
            do {
                uid = String.valueOf(nextUid++);
            } while (users.containsKey(uid));
        }
        User user = new User(uid, Md5SignUtils.md5("token:" + uid + ":" + System.nanoTime()));
        users.put(uid, user);
        return user;
    }

    /** The user named by the uid param, else the one whose token is inside HEADER. */
    private User userOf(Map<String, String> p, String header) throws ApiError {
        String uid = p.getOrDefault("uid", "");
        if (!uid.isEmpty()) {
            User user = users.get(uid);
            if (user == null) {
                throw new ApiError(401, "用户不存在: " + uid);
            }
            return user;
        }
        for (User user : users.values()) {
            if (!header.isEmpty() && header.contains(user.token)) {
                return user;
            }
        }
        throw new ApiError(401, "未登录");
    }

    /** Gold (and red-packet cents) added; the answer a DpRewardData reads. */
    private static Object reward(User user, int gold, int redCents, boolean finish) {
        user.gold += gold;
        user.cashCents += redCents;
        return map("gold", String.valueOf(gold), "red_amount", money(redCents), "red_need_news_num", RED_NEED_NEWS_NUM,
                "is_finish", finish, "user_gold", user.gold);
    }

    private static Map<String, String> addWithdrawal(User user, int cents, String type) {
        Map<String, String> record = new LinkedHashMap<>();
        record.put("id", String.valueOf(user.withdrawals.size() + 1));
        record.put("money", money(cents));
        record.put("add_time", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        record.put("status", "审核中");
        record.put("type", type);
        user.withdrawals.add(record);
        return record;
    }

    /** The user, with the step counts zeroed when they are of another day. */
    private static User stepsToday(User user) {
        if (!today().equals(user.stepDate)) {
            user.stepDate = today();
            user.steps = 0;
            user.stepsExchanged = 0;
        }
        return user;
    }

    private static int countStarting(Collection<String> names, String prefix) {
        int count = 0;
        for (String name : names) {
            count += name.startsWith(prefix) ? 1 : 0;
        }
        return count;
    }

    private static String today() {
        return java.time.LocalDate.now().toString();
    }

    private static String unionId(String openId) {
        return "u" + Md5SignUtils.md5("union:" + openId).substring(0, 27);
    }

    private static Map<String, Object> item(String title, String url, String badge) {
        Map<String, Object> item = map("title", title, "name", title, "url", url, "iconUrl", "");
        item.put("badge", badge);
        return item;
    }

    private static String required(Map<String, String> p, String name) throws ApiError {
        String value = p.get(name);
        if (value == null || value.isEmpty()) {
            throw new ApiError(400, "missing " + name);
        }
        return value;
    }

    private static String first(Map<String, String> p, String... names) {
        for (String name : names) {
            String value = p.get(name);
            if (value != null && !value.isEmpty()) {
                return value;
            }
        }
        return "";
    }

    private static int intOf(Object value) {
        try {
            return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String money(int cents) {
        return String.format("%d.%02d", cents / 100, cents % 100);
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private static List<Map<String, String>> copy(List<Map<String, String>> list) {
        List<Map<String, String>> copy = new ArrayList<>();
        for (Map<String, String> entry : list) {
            copy.add(new TreeMap<>(entry));
        }
        return copy;
    }

    private static String trim(String path) {
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        return path;
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> form = new TreeMap<>();
        if (raw == null || raw.isEmpty()) {
            return form;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }
    /** The red-packet home: the user, the money, the withdraw task and the groups with their envelopes left. */
    private Object ddhlMain(Map<String, String> p, String header) throws ApiError {
        User user = userOf(p, header);
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] group : GROUPS) {
            int left = 0;
            for (Map<String, Object> message : messagesOf(group[0])) {
                Map<String, Object> red = redEnvelopes.get(String.valueOf(message.get("hongbao_id")));
                left += red != null && !takersOf(red).containsKey(user.uid) && !expired(red) ? 1 : 0;
            }
            list.add(map("name", group[1], "content", "<font color=\"#E53935\">" + left + "个红包</font>待领取",
                    "icon", "", "type", Integer.parseInt(group[0])));
        }
        return map("user_name", user.nickname, "user_money", user.cashCents / 100.0, "user_pic", user.avatarUrl,
                "kefu_url", "https://kefu.pelletia.test/chat?uid=" + user.uid, "hb_tx_task", withdrawTask(user),
                "cp_frequency_from_group", 2, "cpad_switch_mrscjrsy", 0, "list", list);
    }

    /** A chat-group page: type 1 the latest messages, 2 the ones before those the user has. */
    private Object groupPage(Map<String, String> p, String header) throws ApiError {
        User user = userOf(p, header);
        String group = groupOf(p);
        List<Map<String, Object>> messages = messagesOf(group);
        String key = user.uid + ":" + group;
        int end = "2".equals(p.get("type")) ? groupCursors.getOrDefault(key, messages.size()) : messages.size();
        int start = Math.max(0, end - GROUP_PAGE);
        groupCursors.put(key, start);
        Map<String, Object> page = groupRefresh(p, header);
        page.put("people_num", Integer.parseInt(groupRow(group)[2]) + groupCursors.keySet().stream().filter(k -> k.endsWith(":" + group)).count());
        page.put("list", new ArrayList<>(messages.subList(start, end)));
        page.put("finish", false);
        page.put("appear_ad_msg_num", 3);
        page.put("static_oper_time", 5);
        page.put("ad_msg_rate", 5);
        page.putAll((Map<String, Object>) page.remove("ew_tx_task"));
        return page;
    }

    /**
     * The user's money, the video task of the extra withdrawal (the user's finished reward videos)
     * and the red-envelope withdraw task.
     */
    private Map<String, Object> groupRefresh(Map<String, String> p, String header) throws ApiError {
        User user = userOf(p, header);
        return map("user_money", money(user.cashCents), "hb_tx_task", withdrawTask(user), "ew_tx_task",
                map("video_num", 3, "user_video_num", Math.min(3, user.finishedVideos.size()), "sy_dk_num", 1, "has_de_tx", 0));
    }

    /** The replies to the user's message in a group: a member answers, counting the user's messages. */
    private Object groupMessageBack(Map<String, String> p, String header) throws ApiError {
        User user = userOf(p, header);
        String group = groupOf(p);
        int sent = groupSent.merge(user.uid + ":" + group, 1, Integer::sum);
        Map<String, Object> reply = addMessage(group, 2, "@" + user.nickname + " 收到你的第" + sent + "条消息");
        return map("list", List.of(reply));
    }

    /** A member's message; with msg_type 0 every fourth one is a new red envelope. */
    private Object groupRandomMessage(Map<String, String> p, String header) throws ApiError {
        userOf(p, header);
        String group = groupOf(p);
        int n = groupChatCount++;
        Map<String, Object> message = "0".equals(p.get("msg_type")) && n % 4 == 3
                ? addRed(group, 1) : addMessage(group, 2, GROUP_CHAT[n % GROUP_CHAT.length]);
        return map("list", List.of(message));
    }

    private Object groupFeedMessage(Map<String, String> p, String header) throws ApiError {
        userOf(p, header);
        return map("list", List.of(map("type", 4, "name", "推荐", "touxiang", "")));
    }

    /** The fast group's next red envelope, until the group has sent 20. */
    private Object groupNextRed(Map<String, String> p, String header) throws ApiError {
        userOf(p, header);
        String group = groupOf(p);
        long sent = redEnvelopes.values().stream().filter(r -> group.equals(r.get("group"))).count();
        return sent >= 20 ? map("finish", true, "list", List.of()) : map("finish", false, "list", List.of(addRed(group, 1)));
    }

    /** Takes a red envelope: refused when expired or already taken by the user; the money goes to the balance. */
    private Object groupTakeRed(Map<String, String> p, String header) throws ApiError {
        User user = userOf(p, header);
        Map<String, Object> red = redEnvelopes.get(required(p, "hongbao_id"));
        if (red == null) {
            throw new ApiError(404, "没有这个" + com.garrilix.common.utils.LookupKeys.getLookupKey4());
        }
        if (expired(red)) {
            throw new ApiError(400, com.garrilix.common.utils.LookupKeys.getLookupKey4() + "已过期");
        }
        Map<String, Map<String, Object>> takers = takersOf(red);
        if (takers.containsKey(user.uid)) {
            throw new ApiError(400, "已经领过了");
        }
        int cents = (int) red.get("cents");
        user.cashCents += cents;
        user.redEnvelopesTaken.add((String) red.get("id"));
        takers.put(user.uid, map("uname", user.nickname, "pic", user.avatarUrl, "money", money(cents),
                "create_time", String.format("%tT", System.currentTimeMillis())));
        return map("hongbao_money", money(cents), "user_money", money(user.cashCents), "hb_title", red.get("hb_title"),
                "hongbao_master_name", red.get("master"), "hongbao_master_touxiang", "", "xehb_num",
                String.valueOf(user.redEnvelopesTaken.size()), "user_list", new ArrayList<>(takers.values()),
                "is_newer_red", false);
    }

    /** Whether the latest red envelope not yet taken by the user has expired. */
    private Object groupRedExpire(Map<String, String> p, String header) throws ApiError {
        User user = userOf(p, header);
        Map<String, Object> latest = null;
        for (Map<String, Object> red : redEnvelopes.values()) {
            latest = takersOf(red).containsKey(user.uid) ? latest : red;
        }
        return map("is_expire", latest != null && expired(latest));
    }

    /** A newcomer red envelope (hb_type 3 or 4) the user has not taken, if any, and whether it has expired. */
    private Object groupNewerRedExpire(Map<String, String> p, String header) throws ApiError {
        Map<String, Object> red = newerRed(userOf(p, header));
        return map("is_expire", red == null || expired(red));
    }

    private Object groupTakeNewerRed(Map<String, String> p, String header) throws ApiError {
        Map<String, Object> red = newerRed(userOf(p, header));
        if (red == null) {
            throw new ApiError(400, "没有新人" + com.garrilix.common.utils.LookupKeys.getLookupKey4());
        }
        Map<String, String> take = new HashMap<>(p);
        take.put("hongbao_id", (String) red.get("id"));
        Map<String, Object> result = (Map<String, Object>) groupTakeRed(take, header);
        result.put("is_newer_red", true);
        return result;
    }

    private Map<String, Object> newerRed(User user) {
        for (Map<String, Object> red : redEnvelopes.values()) {
            int type = (int) red.get("hb_type");
            if ((type == 3 || type == 4) && !takersOf(red).containsKey(user.uid)) {
                return red;
            }
        }
        return null;
    }

    private Map<String, Object> withdrawTask(User user) {
        return map("total_num", GROUP_WITHDRAW_REDS, "lq_num", user.redEnvelopesTaken.size());
    }

    private static String groupOf(Map<String, String> p) throws ApiError {
        String group = required(p, "group_type");
        if (groupRow(group) == null) {
            throw new ApiError(400, "没有这个群: " + group);
        }
        return group;
    }

    private static String[] groupRow(String group) {
        for (String[] row : GROUPS) {
            if (row[0].equals(group)) {
                return row;
            }
        }
        return null;
    }

    /** A group's messages; a group starts with two pages of members' messages, a small and a normal red envelope last. */
    private List<Map<String, Object>> messagesOf(String group) {
        List<Map<String, Object>> messages = groupMessages.get(group);
        if (messages == null) {
            groupMessages.put(group, new ArrayList<>());
            for (int i = 0; i < 2 * GROUP_PAGE - 3; i++) {
                addMessage(group, 2, GROUP_CHAT[i % GROUP_CHAT.length] + " (" + (i + 1) + ")");
            }
            addRed(group, 2);
            addMessage(group, 2, GROUP_CHAT[0]);
            addRed(group, 1);
            messages = groupMessages.get(group);
        }
        return messages;
    }

    private Map<String, Object> addMessage(String group, int type, String text) {
        int n = groupMessages.get(group) == null ? 0 : groupMessages.get(group).size();
        Map<String, Object> message = map("type", type, "name", GROUP_MEMBERS[n % GROUP_MEMBERS.length],
                "touxiang", "", "msg", text);
        messagesOf(group).add(message);
        return message;
    }

    /** Sends a red envelope (hb_type 1 normal, 2 small) from a member; two members have taken it. */
    private Map<String, Object> addRed(String group, int hbType) {
        String id = "hb" + nextRedId++;
        String master = GROUP_MEMBERS[nextRedId % GROUP_MEMBERS.length];
        Map<String, Object> red = map("id", id, "group", group, "hb_type", hbType, "master", master,
                "cents", hbType == 2 ? 8 + nextRedId % 10 : 30 + nextRedId * 37 % 70, "sent", System.currentTimeMillis(),
                "hb_title", "恭喜发财，大吉大利", "takers", new LinkedHashMap<String, Map<String, Object>>());
        for (int i = 1; i <= 2; i++) {
            String name = GROUP_MEMBERS[(nextRedId + i) % GROUP_MEMBERS.length];
            takersOf(red).put("bot" + i, map("uname", name, "pic", "", "money", money(5 * i + nextRedId % 7), "create_time", "12:00:0" + i));
        }
        redEnvelopes.put(id, red);
        Map<String, Object> message = map("type", 1, "name", master, "touxiang", "", "hongbao_id", id, "hb_status", 1,
                "hb_type", hbType, "hb_title", red.get("hb_title"), "expire", 15, "ad_status", 0);
        messagesOf(group).add(message);
        return message;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Map<String, Object>> takersOf(Map<String, Object> red) {
        return (Map<String, Map<String, Object>>) red.get("takers");
    }

    private static boolean expired(Map<String, Object> red) {
        return System.currentTimeMillis() - (long) red.get("sent") > RED_EXPIRE_MS;
    }

    /**
     * The home list's tasks: task_id, title, content, url (an app link, or a page of this server),
     * button, and the module that the row's own videos report, where it has them.
     */
    private static final String[][] HOME_TASKS = {
            {"t1", "看视频赚金币", "每看一个视频得金币", "walk://rewardVideo", "去观看", "首页漂浮"},
            {"t2", "答题赚金币", "答对题目领金币", "walk://dati", "去答题"},
            {"t3", "猜成语", "猜对成语领红包", "walk://qwccy", "去猜"},
            {"t4", "红包群", "群里抢红包", "walk://qunhongbao", "去抢"},
            {"t5", "阅读资讯", "阅读文章领金币", "task/read", "去阅读"},
            {"t6", "幸运翻牌", "翻牌领金币", "walk://flop", "去翻牌"},
            {"t7", "幸运红包", "抽红包领金币", "walk://chouhongbao", "去抽"},
            {"t8", LookupKeys.getRewardWord() + "雨", "看视频抢红包", "hby", "去抢"},
            {"t9", "新人提现", "新人专享提现", "walk://xinrentixian", "去提现", "首页新人"},
            {"t10", "看视频提现", "看满视频可提现", "walk://kanguanggao", "去观看"}};

    /**
     * The reward home (Users/postData of type home): the header's user data (gold, 7-day sign-in,
     * Alipay bound) and the rows: the tasks (done today or not) and today's video task.
     */
    private Object homeData(User user) {
        boolean signedToday = today().equals(user.lastSignInDate);
        int todayIndex = signedToday ? user.signInDays - 1 : user.signInDays % SIGN_IN_GOLD.length;
        List<Object> days = new ArrayList<>();
        for (int i = 0; i < SIGN_IN_GOLD.length; i++) {
            days.add(map("day", i + 1, "gold", SIGN_IN_GOLD[i], "is_today", i == todayIndex,
                    "is_signed", i < user.signInDays ? 1 : 0, "money", money(SIGN_IN_GOLD[i] / 10),
                    "max_money", money(SIGN_IN_GOLD[i] / 10), "withdraw_id", "sign" + (i + 1), "type", "sign",
                    "is_verify_captcha", false, "is_verify_phone", user.phone.isEmpty(), "captcha_id", captchaId(),
                    "jlsp_num", intOf(settings.get("sign_in_videos"))));
        }
        Map<String, Object> userData = map("gold", user.gold, "kf_url", "", "kspzglq_btn_text", "领取步数金币",
                "pfhbIcon", "", "qdtctc_cp_num", 0, "sign_hot", 0, "yundongRedTime", 0, "baiYuanFinish", false,
                "bind_zfb", !user.alipayId.isEmpty(), "sign_pop_switch", false,
                "sign_data", map("daily_gold", days, "signed_finish", user.signInDays >= SIGN_IN_GOLD.length,
                        "bind_zfb", !user.alipayId.isEmpty()));
        List<Object> tasks = new ArrayList<>();
        int need = intOf(settings.get("extra_video_need"));
        for (String[] task : HOME_TASKS) {
            String url = task[3].startsWith("walk://") ? task[3] : baseUrl() + task[3];
            boolean done = user.tasksDone.contains("task:" + today() + ":" + task[0]);
            // Each row counts its own finished videos (of its module, or none):
            // 新人提现 is open once its newbie videos reach need; 看视频提现 counts the extra-video
            // withdrawal's, as Users/extraVideoInfo does.
            boolean newbie = task[3].endsWith("xinrentixian");
            int finish = task[3].endsWith("kanguanggao") ? extraVideos(user, need)
                    : task.length > 5 ? countStarting(user.finishedVideos, task[5]) : 0;
            tasks.add(map("task_id", task[0], "title", task[1], "content", task[2], "url", url,
                    "btnContent", task[4], "rewardGold", String.valueOf(TASK_GOLD), "hasGotStepRed", done,
                    "is_tx", !newbie || finish >= need, "finish_num", finish, "need_num", need));
        }
        int videos = countStarting(user.tasksDone, "task:" + today() + ":");
        Map<String, Object> video = map("title", "每日看视频", "money", "", "video_total", VIDEOS_A_DAY,
                "video_num", Math.min(videos, VIDEOS_A_DAY), "describe", "看满" + VIDEOS_A_DAY + "个视频可提现",
                "remain_time", 0, "btn_name", "去观看", "status", videos < VIDEOS_A_DAY ? 1 : 2);
        return map("type", "home", "user", userData, "list", Arrays.asList(map("item", "atm", "data", map("title", "每日ATM")),
                map("item", "lottery", "type", 9, "data", map("url", "", "src", "")),
                map("item", "tool_image", "data", map("list", Arrays.asList(map("url", "walk://dati", "src", "")))),
                map("item", "tasks", "data", map("list", tasks)), map("item", "video", "data", video)));
    }

    /** The gold of a coin reward (Users/withdrawCoin). */
    private static final int EARN_COIN_GOLD = 100;
    /** The gold that makes 1 yuan: the reward dialogs' progress is the gold's share of it. */
    private static final int GOLD_PER_YUAN = 10000;

    /**
     * A coin reward: EARN_COIN_GOLD is added and kept under a new did (for one double); the dialog
     * texts and the progress (percent of GOLD_PER_YUAN) follow from the user's gold.
     */
    private Object withdrawCoin(Map<String, String> p, String header) throws ApiError {
        User user = userOf(p, header);
        String type = required(p, "type");
        String did = "d" + nextDid++;
        user.gold += EARN_COIN_GOLD;
        user.rewardGold.put(did, EARN_COIN_GOLD);
        return map("gold", EARN_COIN_GOLD, "did", did, "type", type, "user_gold", user.gold,
                "btn_text", "翻倍领取", "jiaobiao_text", "翻倍", "reward_text", "",
                "jindu_num", Math.min(100, user.gold * 100 / GOLD_PER_YUAN), "is_finish", user.gold >= GOLD_PER_YUAN);
    }

    /** The reward did is given once more (once per reward); its gold is added again. */
    private Object doubleGold(Map<String, String> p, String header) throws ApiError {
        User user = userOf(p, header);
        String did = required(p, "did");
        Integer gold = user.rewardGold.get(did);
        if (gold == null) {
            throw new ApiError(400, "没有这笔奖励");
        }
        if (!user.tasksDone.add("double:" + did)) {
            throw new ApiError(400, "这笔奖励已经翻倍");
        }
        user.gold += gold;
        return map("gold", gold, "user_gold", user.gold, "remain", 0, "btn_text", "开心收下",
                "msg", "翻倍成功", "task_id", p.getOrDefault("task_id", ""));
    }

    // ---- the play pages: wheel, lucky red packet, flop, daily ATM ----
    private static final int[] WHEEL_GOLD = {10, 20, 50, 100, 200, 500};
    private static final int WHEEL_SPINS_A_DAY = 3;
    /** The cash of each day of the daily ATM's 7-day cycle. */
    private static final int[] ATM_CENTS = {30, 20, 20, 30, 30, 50, 100};
    private static final int[] ATM_OPTION_CENTS = {30, 100};

    private User wheelToday(User user) {
        if (!today().equals(user.wheelDate)) {
            user.wheelDate = today();
            user.wheelSpins = 0;
        }
        return user;
    }

    private Object circleLotteryPage(Map<String, String> p, String header) throws ApiError {
        User user = wheelToday(userOf(p, header));
        return map("prizes", WHEEL_GOLD, "num", WHEEL_SPINS_A_DAY - user.wheelSpins, "user_gold", user.gold);
    }

    /** A spin; with the day's spins used up the answer is 302, which has the page reload. */
    private Object circleLottery(Map<String, String> p, String header) throws ApiError {
        User user = wheelToday(userOf(p, header));
        if (user.wheelSpins >= WHEEL_SPINS_A_DAY) {
            throw new ApiError(302, "今日抽奖次数已用完");
        }
        user.wheelSpins++;
        int index = (user.wheelSpins * 5 + user.gold) % WHEEL_GOLD.length;
        user.gold += WHEEL_GOLD[index];
        return map("index", index, "gold", WHEEL_GOLD[index], "num", WHEEL_SPINS_A_DAY - user.wheelSpins,
                "user_gold", user.gold);
    }

    /** Today's lucky red packet: 50 gold, 10 more for each earlier day's one (in a cycle of 5). */
    private int luckyRedGold(User user) {
        int past = 0;
        for (String task : user.tasksDone) {
            past += task.startsWith("luckyRed:") && !task.equals("luckyRed:" + today()) ? 1 : 0;
        }
        return 50 + 10 * (past % 5);
    }

    private Object redPack(Map<String, String> p, String header) throws ApiError {
        User user = userOf(p, header);
        return map("red", luckyRedGold(user), "taken", user.tasksDone.contains("luckyRed:" + today()));
    }

    private Object luckyRedGo(Map<String, String> p, String header) throws ApiError {
        User user = userOf(p, header);
        int gold = luckyRedGold(user);
        if (!user.tasksDone.add("luckyRed:" + today())) {
            throw new ApiError(400, "今天的幸运红包已领取");
        }
        user.gold += gold;
        return map("gold", gold, "user_gold", user.gold);
    }

    /** One card a day: 20 to 100 gold, by the user's gold. */
    private Object flopGo(Map<String, String> p, String header) throws ApiError {
        User user = userOf(p, header);
        if (!user.tasksDone.add("flop:" + today())) {
            throw new ApiError(400, "今天已翻过牌，明天再来");
        }
        int gold = 20 * (1 + user.gold % 5);
        user.gold += gold;
        return map("gold", gold, "user_gold", user.gold);
    }

    private Object dayAtm(Map<String, String> p, String header) throws ApiError {
        User user = userOf(p, header);
        boolean taken = today().equals(user.atmDate);
        int day = taken ? user.atmDays - 1 : user.atmDays;
        List<Object> options = new ArrayList<>();
        for (int cents : ATM_OPTION_CENTS) {
            options.add(map("id", "atm" + cents, "money", money(cents)));
        }
        return map("day", user.atmDays, "today_money", money(ATM_CENTS[day % ATM_CENTS.length]),
                "is_receive", taken, "money", money(user.cashCents), "bind_zfb", !user.alipayId.isEmpty(),
                "list", options);
    }

    /** Once a day: that day's cash of the cycle goes to the balance. */
    private Object dayAtmReward(Map<String, String> p, String header) throws ApiError {
        User user = userOf(p, header);
        if (today().equals(user.atmDate)) {
            throw new ApiError(400, "今天已领取，明天再来");
        }
        int cents = ATM_CENTS[user.atmDays % ATM_CENTS.length];
        user.atmDays++;
        user.atmDate = today();
        user.cashCents += cents;
        return map("money", money(cents), "user_money", money(user.cashCents));
    }

    // ---- the reward pages: cash red envelope, idiom and answer pages, video red packets, ad slots ----

    private static final int CASH_RED_TARGET_CENTS = 10000;
    private static final int CASH_RED_PAGE_SIZE = 2;
    /** The new user's cash red envelope, opened in parts: the first is the new-user red, the rest opened. */
    private static final int[] CASH_RED_START_CENTS = {8000, 500, 300};
    private static final int CASH_RED_SIGN_CENTS = 100;
    /** Idioms with the character asked. */
    public static final String[][] IDIOMS = {{"一马当先", "马"}, {"画蛇添足", "足"}, {"守株待兔", "兔"}, {"对牛弹琴", "牛"}};
    private static final int IDIOM_GOLD = 20;
    /** Questions of the answer page, the right answer first. */
    public static final String[][] QUIZ = {{"一年有几个季节？", "四", "三", "五"}, {"彩虹有几种颜色？", "七", "六", "八"},
            {"一天有几个小时？", "二十四", "十二", "十"}};
    private static final int ANSWER_RED_NEED = 3;
    private static final int ANSWER_RED_CENTS = 10;
    /** Red packet i gives (i + 1) times this gold. */
    private static final int HONG_BAO_GOLD = 30;
    /** The ads of each ad slot type: name, title, package, weight. */
    private static final Map<String, String[][]> PAGE_ADS = Map.of("hby", new String[][]{
            {"game", "下载小游戏领金币", "com.pelletia.game", "1"}, {"news", "看资讯领金币", "", "1"}});

    private User cashRedUser(Map<String, String> p, String header) throws ApiError {
        if (intOf(settings.get("cash_red_switch")) == 0) {
            throw new ApiError(403, "现金红包活动已结束");
        }
        User user = userOf(p, header);
        if (user.cashRedRecords.isEmpty()) {
            for (int i = 0; i < CASH_RED_START_CENTS.length; i++) {
                addCashRed(user, i == 0 ? "新人红包" : "拆红包", CASH_RED_START_CENTS[i]);
            }
        }
        return user;
    }

    private static void addCashRed(User user, String title, int cents) {
        user.cashRedCents += cents;
        user.cashRedRecords.add(0, map("title", title, "money", money(cents)));
    }

    /** The amount, the target, the video sign-in days; the record pages start again. */
    private Object cashRedFirst(Map<String, String> p, String header) throws ApiError {
        User user = cashRedUser(p, header);
        user.cashRedPage = 0;
        return map("money", money(user.cashRedCents), "target_money", money(CASH_RED_TARGET_CENTS),
                "sign_days", user.cashRedSignDays, "signed_today", today().equals(user.cashRedSignDate),
                "video_code", user.cashRedSignDays + 1);
    }

    /** The next CASH_RED_PAGE_SIZE records. */
    private Object cashRedPage(Map<String, String> p, String header) throws ApiError {
        User user = cashRedUser(p, header);
        int from = Math.min(user.cashRedPage * CASH_RED_PAGE_SIZE, user.cashRedRecords.size());
        int to = Math.min(from + CASH_RED_PAGE_SIZE, user.cashRedRecords.size());
        user.cashRedPage++;
        return map("page", user.cashRedPage, "has_more", to < user.cashRedRecords.size(),
                "list", new ArrayList<>(user.cashRedRecords.subList(from, to)));
    }

    /** Once a day, with the code of the day to sign: day n adds n * CASH_RED_SIGN_CENTS. */
    private Object cashRedVideoSign(Map<String, String> p, String header) throws ApiError {
        User user = cashRedUser(p, header);
        if (today().equals(user.cashRedSignDate)) {
            throw new ApiError(400, "今天已签到");
        }
        if (intOf(required(p, "code")) != user.cashRedSignDays + 1) {
            throw new ApiError(400, "签到码不对");
        }
        user.cashRedSignDate = today();
        user.cashRedSignDays++;
        int cents = user.cashRedSignDays * CASH_RED_SIGN_CENTS;
        addCashRed(user, "视频签到第" + user.cashRedSignDays + "天", cents);
        return map("add_money", money(cents), "money", money(user.cashRedCents), "sign_days", user.cashRedSignDays);
    }

    /** The user's next idiom, its character replaced by ？, with every idiom's character to choose from. */
    private Object idiomQuestion(Map<String, String> p, String header) throws ApiError {
        int i = userOf(p, header).idiomAnswered % IDIOMS.length;
        List<String> options = new ArrayList<>();
        for (String[] idiom : IDIOMS) {
            options.add(idiom[1]);
        }
        return map("id", String.valueOf(i), "question", IDIOMS[i][0].replace(IDIOMS[i][1], "？"), "options", options);
    }

    /** The answer to the current idiom: a right one gives IDIOM_GOLD. */
    private Object idiomAnswer(Map<String, String> p, String header) throws ApiError {
        User user = userOf(p, header);
        int i = user.idiomAnswered % IDIOMS.length;
        if (!String.valueOf(i).equals(required(p, "question_id"))) {
            throw new ApiError(400, "题目已更新，请刷新");
        }
        boolean right = IDIOMS[i][1].equals(p.get("answer"));
        user.idiomAnswered++;
        if (right) {
            user.idiomRight++;
            user.gold += IDIOM_GOLD;
        }
        return map("right", right, "answer", IDIOMS[i][1], "gold", right ? IDIOM_GOLD : 0);
    }

    private Object idiomPage(Map<String, String> p, String header) throws ApiError {
        User user = userOf(p, header);
        return map("answered_count", user.idiomAnswered, "right_count", user.idiomRight, "gold", user.gold);
    }

    /** The right answers towards the next red packet. */
    private Object answerPage(Map<String, String> p, String header) throws ApiError {
        User user = userOf(p, header);
        return map("title", "答题赢红包", "right_count", user.answerRight - user.answerReds * ANSWER_RED_NEED,
                "red_need", ANSWER_RED_NEED);
    }

    /** The user's next question, its choices turned by its number. */
    private Object answerQuestion(Map<String, String> p, String header) throws ApiError {
        int i = userOf(p, header).answerAnswered % QUIZ.length;
        List<String> options = new ArrayList<>(Arrays.asList(QUIZ[i]).subList(1, QUIZ[i].length));
        java.util.Collections.rotate(options, i);
        return map("id", String.valueOf(i), "question", QUIZ[i][0], "options", options);
    }

    /** json: uid, question_id, answer. */
    private Object answerSubmit(Map<String, String> p, String header) throws ApiError {
        Map<?, ?> json = gson.fromJson(required(p, "json"), Map.class);
        User user = userOf(p, header);
        int i = user.answerAnswered % QUIZ.length;
        if (!String.valueOf(i).equals(json.get("question_id"))) {
            throw new ApiError(400, "题目已更新，请刷新");
        }
        boolean right = QUIZ[i][1].equals(json.get("answer"));
        user.answerAnswered++;
        if (right) {
            user.answerRight++;
        }
        return map("right", right, "answer", QUIZ[i][1], "right_count", user.answerRight);
    }

    /** After ANSWER_RED_NEED more right answers, ANSWER_RED_CENTS to the cash balance. */
    private Object answerRed(Map<String, String> p, String header) throws ApiError {
        required(p, "json");
        User user = userOf(p, header);
        int right = user.answerRight - user.answerReds * ANSWER_RED_NEED;
        if (right < ANSWER_RED_NEED) {
            throw new ApiError(400, "再答对" + (ANSWER_RED_NEED - right) + "题才能领红包");
        }
        user.answerReds++;
        user.cashCents += ANSWER_RED_CENTS;
        return map("money", money(ANSWER_RED_CENTS));
    }

    private static Map<String, Object> hongBaos(User user, int gold) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < user.hongBaos.length; i++) {
            list.add(map("id", i, "status", user.hongBaos[i], "gold", (i + 1) * HONG_BAO_GOLD));
        }
        return map("gold", gold, "list", list);
    }

    private Object hongBaoList(Map<String, String> p, String header) throws ApiError {
        return hongBaos(userOf(p, header), 0);
    }

    /** A ready red packet is taken and its gold added. */
    private Object hongBao(Map<String, String> p, String header) throws ApiError {
        User user = userOf(p, header);
        int id = intOf(required(p, "id"));
        if (id < 0 || id >= user.hongBaos.length || user.hongBaos[id] != 1) {
            throw new ApiError(400, id >= 0 && id < user.hongBaos.length && user.hongBaos[id] == 2 ? "红包已领取" : "红包还未解锁");
        }
        user.hongBaos[id] = 2;
        int gold = (id + 1) * HONG_BAO_GOLD;
        user.gold += gold;
        return hongBaos(user, gold);
    }

    /** The first num locked red packets become ready. */
    private Object unlockHongBao(Map<String, String> p, String header) throws ApiError {
        User user = userOf(p, header);
        int unlocked = 0;
        for (int i = 0; i < user.hongBaos.length && unlocked < intOf(required(p, "num")); i++) {
            if (user.hongBaos[i] == 0) {
                user.hongBaos[i] = 1;
                unlocked++;
            }
        }
        if (unlocked == 0) {
            throw new ApiError(400, "没有可解锁的红包");
        }
        return map("unlocked", unlocked);
    }

    /** The ads of the slot type asked. */
    private Object pageAds(Map<String, String> p, String header) throws ApiError {
        List<Object> list = new ArrayList<>();
        for (String[] ad : PAGE_ADS.getOrDefault(required(p, "type"), new String[0][])) {
            list.add(map("name", ad[0], "title", ad[1], "apk_pkg_name", ad[2], "weight", intOf(ad[3])));
        }
        return map("list", list);
    }

    private Object rtaTarget(Map<String, String> p, String header) throws ApiError {
        userOf(p, header);
        return map("is_rta_target", appConfig.get("is_rta_target"));
    }

    /** The user's active days. */
    private Object activeReport(Map<String, String> p, String header) throws ApiError {
        User user = userOf(p, header);
        user.tasksDone.add("active:" + today());
        return map("days", countStarting(user.tasksDone, "active:"));
    }

    /**
     * The me page (Users/postData of type "mine"): the user's header, the feature rows (the update row
     * notes a version newer than the one of the request's header), a divider and the company line.
     */
    private Object mine(User user, String header) {
        int withdrawn = 0;
        for (Map<String, String> record : user.withdrawals) {
            withdrawn += Math.round(Float.parseFloat(record.get("money")) * 100);
        }
        List<Object> adWord = new ArrayList<>();
        for (User other : users.values()) {
            for (Map<String, String> record : other.withdrawals) {
                adWord.add(map("text", other.nickname + " 提现了" + record.get("money") + "元"));
            }
        }
        Map<String, Object> info = map("gold", user.gold, "nickname", user.nickname, "regTime", user.regTime,
                "money", money(user.cashCents), "withdraw", money(withdrawn), "userhead", user.avatarUrl,
                "ad_word", adWord);
        int latest = intOf(settings.get("latest_version"));
        String version = header.replaceAll(".*\"version\":\"([^\"]*)\".*", "$1");
        boolean newer = intOf(version.substring(version.lastIndexOf('.') + 1)) < latest;
        String h5 = baseUrl() + "h5/";
        List<Object> features = new ArrayList<>();
        features.add(feature(item("用户协议", h5 + "agreement.html", ""), ""));
        features.add(feature(item("隐私政策", h5 + "privacy.html", ""), ""));
        features.add(feature(item("版本更新", ME_UPGRADE_URL, ""), newer ? "发现新版本1.0." + latest : ""));
        features.add(feature(item("清除缓存", "", ""), ""));
        features.add(feature(item("撤回隐私协议授权", "", ""), ""));
        features.add(feature(item("注销账号", h5 + "destroy.html?uid=" + user.uid, ""), ""));
        List<Object> list = new ArrayList<>();
        list.add(map("item", "me_user", "data", info));
        list.add(map("item", "features", "data", map("list", features)));
        list.add(map("item", "divider"));
        list.add(map("item", "company", "data", map("text", settings.get("company_name"))));
        return map("type", "mine", "list", list, "total", list.size());
    }

    /** The app link of the me page's update row. */
    private static final String ME_UPGRADE_URL = "walk://appUpgrade";

    private static Map<String, Object> feature(Map<String, Object> item, String notice) {
        item.put("notice", notice);
        return item;
    }

    // ---- the reward home's dialogs: the sign-in reward and the extra-video withdrawal ----

    private static final int SIGN_REWARD_GOLD = 200;
    private static final int EXTRA_WITHDRAW_CENTS = 30;

    /** Counts the sign-in reward popup's shows. */
    private Object signRewardReport(Map<String, String> p, String header) throws ApiError {
        User user = userOf(p, header);
        return map("shows", ++user.signRewardShows);
    }

    /** The sign-in reward: SIGN_REWARD_GOLD once a day. */
    private Object signReward(Map<String, String> p, String header) throws ApiError {
        User user = userOf(p, header);
        if (today().equals(user.signRewardDate)) {
            throw new ApiError(400, "今天的签到奖励已领取");
        }
        user.signRewardDate = today();
        user.gold += SIGN_REWARD_GOLD;
        return map("gold", SIGN_REWARD_GOLD, "user_gold", user.gold);
    }

    /**
     * The extra-video withdrawal: extra_video_need videos for each of the extra_withdraw_times
     * withdrawals (of type "extra"); the videos of the next one, and the accounts bound.
     */
    private Object extraVideoInfo(Map<String, String> p, String header) throws ApiError {
        User user = userOf(p, header);
        int need = intOf(settings.get("extra_video_need"));
        int done = extraWithdrawals(user);
        Map<String, Object> item = map("needNum", need, "finishNum", extraVideos(user, need),
                "remain_num", Math.max(0, intOf(settings.get("extra_withdraw_times")) - done),
                "withdrawId", "extra-" + (done + 1), "captchaId", captchaId(), "isVerifyCaptcha", false,
                "isVerifyPhone", false, "money", EXTRA_WITHDRAW_CENTS / 100.0, "type", "extra", "verifyMode", "",
                "bind_wx", !user.wxOpenId.isEmpty(), "bind_zfb", !user.alipayId.isEmpty());
        return map("data", Arrays.asList(item));
    }

    /** The extra-withdrawal's videos, as its finished video reports (module 额外…) count them. */
    private Object extraVideoProgress(Map<String, String> p, String header) throws ApiError {
        return map("videos", extraVideos(userOf(p, header), intOf(settings.get("extra_video_need"))));
    }

    private static int extraWithdrawals(User user) {
        int done = 0;
        for (Map<String, String> record : user.withdrawals) {
            done += "extra".equals(record.get("type")) ? 1 : 0;
        }
        return done;
    }

    /** The finished videos of the extra-video withdrawal (module 额外…) for its next withdrawal: 0 to need. */
    private static int extraVideos(User user, int need) {
        return Math.max(0, Math.min(need, countStarting(user.finishedVideos, "额外") - need * extraWithdrawals(user)));
    }

    /** The nine-grid's cells: cell 7 (index 8) the withdrawal, the others red envelopes. */
    private static final int NINE_LOTTERY_WITHDRAW_INDEX = 8;
    private static final int NINE_LOTTERY_RED_INDEX = 3;

    /**
     * The nine-grid lottery: type 1 the grid, type 2 a draw. A draw is a withdrawal of
     * MIN_WITHDRAW_CENTS when the balance covers it, else a red envelope of 10 cents times the
     * user's draws (taken through NineLottery/red); a user has nine_lottery_draws_a_day draws.
     */
    private Object nineLottery(Map<String, String> p, String header) throws ApiError {
        User user = userOf(p, header);
        int drawsADay = (int) settings.get("nine_lottery_draws_a_day");
        List<Object> cells = new ArrayList<>();
        for (int i = 1; i <= 9; i++) {
            cells.add(map("url", "", "type", i == NINE_LOTTERY_WITHDRAW_INDEX ? "money" : "red"));
        }
        Map<String, Object> result = map("jlspNum", String.valueOf(settings.get("nine_lottery_videos")),
                "cjData", cells, "index", 0, "remainNum", drawsADay - user.lotteryDraws);
        if (!"2".equals(required(p, "type"))) {
            return result;
        }
        if (user.lotteryDraws >= drawsADay) {
            throw new ApiError(400, "今日抽奖次数已用完");
        }
        user.lotteryDraws++;
        boolean withdraw = user.cashCents >= MIN_WITHDRAW_CENTS;
        user.nineLotteryRedCents = withdraw ? 0 : 10 * user.lotteryDraws;
        result.put("index", withdraw ? NINE_LOTTERY_WITHDRAW_INDEX : NINE_LOTTERY_RED_INDEX);
        result.put("remainNum", drawsADay - user.lotteryDraws);
        result.put("tixian", map("money", withdraw ? MIN_WITHDRAW_CENTS / 100f : 0f, "withdrawId", "nine",
                "type", "9", "bindWx", !user.wxOpenId.isEmpty(), "bindZfb", !user.alipayId.isEmpty(),
                "isVerifyCaptcha", false, "isVerifyPhone", false, "captchaId", captchaId(), "verifyMode", ""));
        return result;
    }

    /** Pays the red envelope of the user's last draw into the balance. */
    private Object nineLotteryRed(Map<String, String> p, String header) throws ApiError {
        User user = userOf(p, header);
        if (user.nineLotteryRedCents <= 0) {
            throw new ApiError(400, "没有可领的" + com.garrilix.common.utils.LookupKeys.getLookupKey4());
        }
        int cents = user.nineLotteryRedCents;
        user.nineLotteryRedCents = 0;
        user.cashCents += cents;
        return map("data", map("hongbaoMoneyStr", money(cents), "userMoney", money(user.cashCents)));
    }

    /** Gold of a scene: 50 plus 10 per lottery draw; page 2 (the doubled) the same again. */
    private Object randomCoin(Map<String, String> p, String header) throws ApiError {
        User user = userOf(p, header);
        boolean doubled = "2".equals(required(p, "page"));
        required(p, "changjing");
        int gold = 50 + 10 * user.lotteryDraws;
        user.gold += gold;
        return map("gold", gold, "user_gold", user.gold, "user_money", user.cashCents / 100.0,
                "btn_text", doubled ? "开心收下" : "看视频翻倍", "reward_text", "", "jiaobiao_text", "翻倍",
                "jindu_num", Math.min(100, user.gold / 10), "is_finish", false);
    }
}

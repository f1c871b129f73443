// Stand-in for the app's backend, which can't be had: the treasure box (拓客百宝箱) endpoints of the broker.
// Field names and JSON types are those of the app's beans (BoxList, BoxDetail, SendRedBagExpandListInfo,
// BrokerSendRedBagData, ReportInfo/ReportData, BoxGreetCardAdd/See, UserInfo, BoxLottery, BoxEnpandShare/Pic).
// Seed: data-box.json. SMS codes are "sent" by writing them to the server's log and kept in sms_codes.
package stubserver;

import static stubserver.StubServer.ok;
import static stubserver.StubServer.refuse;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.time.LocalDateTime;
import java.util.LinkedHashMap;
import java.util.Map;

final class BoxApi {
    static final int BAD_INPUT = 10400, NOT_FOUND = 10404, BAD_CODE = 10405;
    static final String MOBILE = "^1[3-9]\\d{9}$";
    /** The registration fields the self-report writes and the report update reads and writes (ReportData). */
    static final String[] REPORT = {"real_name", "position", "province", "city", "area", "dwon", "house_type", "aire",
        "house_stru", "house_purpose", "degrees", "age_bracket"};
    static final long CODE_MINUTES = 10;

    private final Store store;

    BoxApi(StubServer server) {
        this.store = server.store();
        server.route("/cloud_sales/magic-introduce/list-data", true, this::tools);
        server.route("/cloud_sales/magic-introduce/detail-data", true, this::toolDetail);
        server.route("/cloud_sales/magic-introduce/tools-log", true, this::toolUsed);
        server.route("/house-bonus/manager/search", true, this::campaigns);
        server.route("/house-bonus/manager/share-picture", true, this::campaignShare);
        server.route("/cloud_sales/magic/send-code-msg", true, this::sendCode);
        server.route("/cloud_sales/magic/add-self", true, this::selfReport);
        server.route("/cloud_sales/crm/report-update", true, this::report);
        server.route("/cloud_sales/magic/card-add", true, this::addCard);
        server.route("/cloud_sales/magic/card-see", false, this::card); // also the card's public page (share_url)
        server.route("/cloud_sales/magic/add-invitation", true, this::saveInvitation);
        server.route("/cloud_sales/magic/invitation", false, this::invitation); // the invitation's public page (url_app)
        server.route("/cloud_sales/magic/lucky-draw-data", true, this::luckyDraw);
        server.route("/cloud_sales/magic/society-share", true, req -> projectShare(req, "society"));
        server.route("/cloud_sales/magic/society-picture", true, this::societyPicture);
        server.route("/cloud_sales/magic/yao-yao-share", true, req -> projectShare(req, "yao-yao"));
        server.route("/cloud_sales/magic/self-get-qrcode", true, this::selfQrcode);
    }

    // ---- helpers

    private static String now() { return LocalDateTime.now().format(Store.DATE_TIME); }

    private static boolean empty(String s) { return s == null || s.trim().isEmpty() || s.equals("null"); }

    private static JsonObject pick(JsonObject from, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) if (from.has(f)) o.add(f, from.get(f).deepCopy());
        return o;
    }

    /** The user's project: the projects row named as the user's project_name (a broker works for one). */
    private JsonObject project(JsonObject user) {
        String name = Store.text(user, "project_name");
        JsonObject p = name == null ? null : store.find("projects", "name", name);
        return p != null ? p : store.list("projects").get(0);
    }

    /** A solid picture registered in the pictures collection (served at /pic/NAME); its URL. */
    private String picture(String name, String color, int w, int h) {
        synchronized (store) {
            if (store.find("pictures", "name", name) == null) {
                JsonObject p = new JsonObject();
                p.addProperty("name", name);
                p.addProperty("color", color);
                p.addProperty("width", w);
                p.addProperty("height", h);
                store.collection("pictures").add(p);
            }
        }
        return "http://files.example/pic/" + name;
    }

    // ---- tools

    /** The catalogue: banner and tools by id (logo, title, sign lines). */
    StubServer.Reply tools(StubServer.Request req) {
        JsonArray list = new JsonArray();
        for (JsonObject t : store.list("box_tools")) list.add(pick(t, "id", "logo", "sign", "title"));
        JsonObject data = new JsonObject();
        data.addProperty("logo", Store.text(store.list("box_settings").get(0), "banner"));
        data.add("data", list);
        return ok(data);
    }

    /** id -> the tool; use_num = how many tools-log records it has. */
    StubServer.Reply toolDetail(StubServer.Request req) {
        JsonObject t = store.find("box_tools", "id", req.param("id", ""));
        if (t == null) return refuse(NOT_FOUND, "工具不存在");
        JsonObject data = pick(t, "id", "title", "logo", "desc", "scenarios", "star", "baobei_lv", "picture", "created_at", "url");
        data.addProperty("use_num", store.where("tool_logs", "tool_id", Store.text(t, "id")).size());
        return ok(data);
    }

    /** id -> one use of the tool by the user. */
    StubServer.Reply toolUsed(StubServer.Request req) {
        JsonObject t = store.find("box_tools", "id", req.param("id", ""));
        if (t == null) return refuse(NOT_FOUND, "工具不存在");
        JsonObject log = new JsonObject();
        log.add("tool_id", t.get("id"));
        log.add("user_id", req.user.get("id"));
        log.addProperty("created_at", now());
        store.insert("tool_logs", log);
        return ok(null);
    }

    // ---- red bags

    /** project_id (optional) -> per project, its campaigns that have not ended (end_time >= today), by start. */
    StubServer.Reply campaigns(StubServer.Request req) {
        String only = req.param("project_id");
        Map<String, JsonArray> byProject = new LinkedHashMap<>();
        String today = store.today.format(Store.DATE);
        store.list("red_bag_campaigns").stream()
                .filter(c -> Store.text(c, "end_time").compareTo(today) >= 0)
                .filter(c -> empty(only) || only.equals(Store.text(c, "project_id")))
                .sorted((a, b) -> Store.text(a, "start_time").compareTo(Store.text(b, "start_time")))
                .forEach(c -> byProject.computeIfAbsent(Store.text(c, "project_id"), k -> new JsonArray())
                        .add(pick(c, "id", "title", "house_type", "bonus_money", "gold_money", "num", "start_time", "end_time", "url")));
        JsonArray data = new JsonArray();
        byProject.forEach((pid, sons) -> {
            JsonObject p = store.find("projects", "id", pid), g = new JsonObject();
            g.add("id", p.get("id"));
            g.add("project_id", p.get("id"));
            g.add("project_name", p.get("name"));
            g.add("project_logo", p.get("img"));
            g.add("son_list", sons);
            data.add(g);
        });
        return ok(data);
    }

    /**
     * project_bonus_history_id, is_hidden_manager 0/1, yx_id, type 0 link / 1 poster / 2 QR code -> the campaign's
     * share link for this broker (the manager hidden on request), with its title and text, a poster picture and a QR
     * code of the link (Base64 PNG). Each share is recorded in red_bag_shares.
     */
    StubServer.Reply campaignShare(StubServer.Request req) throws WriterException {
        JsonObject c = store.find("red_bag_campaigns", "id", req.param("project_bonus_history_id", ""));
        if (c == null) return refuse(NOT_FOUND, "红包活动不存在");
        String yx = req.param("yx_id", Store.text(req.user, "yx_id")), hidden = "1".equals(req.param("is_hidden_manager")) ? "1" : "0";
        String url = Store.text(c, "url") + "?yx_id=" + yx + "&is_hidden_manager=" + hidden;
        JsonObject share = new JsonObject();
        share.add("campaign_id", c.get("id"));
        share.addProperty("yx_id", yx);
        share.addProperty("is_hidden_manager", Integer.parseInt(hidden));
        share.addProperty("type", Integer.parseInt(req.param("type", "0")));
        share.addProperty("url", url);
        share.addProperty("created_at", now());
        store.insert("red_bag_shares", share);
        JsonObject data = new JsonObject();
        data.addProperty("url", url);
        data.addProperty("title", Store.text(c, "title") + Store.text(c, "house_type") + "红包");
        data.addProperty("desc", "领红包" + Store.number(c, "bonus_money") + "元，金包" + Store.number(c, "gold_money") + "元");
        data.addProperty("src", picture("redbag_poster_" + Store.text(c, "id") + "_" + yx + "_" + hidden + ".png", "C0392B", 90, 160));
        BitMatrix qr = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, 100, 100);
        data.addProperty("qrcode", java.util.Base64.getEncoder().encodeToString(Store.png(100, 100, (x, y) -> qr.get(x, y) ? 0x1B1B1B : 0xFFFFFF)));
        return ok(data);
    }

    // ---- self-report and report update

    /** mobile -> a new 6-digit code for it, kept in sms_codes and written to the log (the phone). */
    StubServer.Reply sendCode(StubServer.Request req) {
        String mobile = req.param("mobile", "");
        if (!mobile.matches(MOBILE)) return refuse(BAD_INPUT, "手机号码格式错误");
        JsonObject row = new JsonObject();
        row.addProperty("mobile", mobile);
        row.addProperty("code", String.format("%06d", new java.util.Random().nextInt(1_000_000)));
        row.addProperty("created_at", now());
        row.addProperty("used", false);
        store.insert("sms_codes", row);
        StubServer.log("SMS to " + mobile + ": 验证码 " + Store.text(row, "code"));
        return ok(null);
    }

    /**
     * The customer's own registration: accepted only with the latest code sent to the mobile (unused, at most
     * CODE_MINUTES old; it is used up). Adds a customer (status 2 报备) of the user's project and channel, owned by
     * the user, and its registration (reports row, keyed by the customer's uid and the project).
     */
    StubServer.Reply selfReport(StubServer.Request req) {
        String mobile = req.param("mobile", ""), name = req.param("real_name", "");
        if (empty(name)) return refuse(BAD_INPUT, "客户姓名不能为空");
        if (!mobile.matches(MOBILE)) return refuse(BAD_INPUT, "手机号码格式错误");
        JsonObject code = null;
        for (JsonObject c : store.where("sms_codes", "mobile", mobile)) code = c;
        if (code == null) return refuse(BAD_CODE, "请先获取验证码");
        synchronized (store) {
            if (code.get("used").getAsBoolean() || !Store.text(code, "code").equals(req.param("code"))) return refuse(BAD_CODE, "验证码错误");
            if (LocalDateTime.parse(Store.text(code, "created_at"), Store.DATE_TIME).plusMinutes(CODE_MINUTES).isBefore(LocalDateTime.now()))
                return refuse(BAD_CODE, "验证码已过期");
            code.addProperty("used", true);
        }
        JsonObject project = project(req.user);
        long uid = 0;
        for (JsonObject c : store.list("customers")) uid = Math.max(uid, Store.number(c, "uid"));
        String t = now();
        JsonObject customer = new JsonObject();
        customer.addProperty("uid", uid + 1);
        customer.addProperty("consumer_name", name);
        customer.addProperty("nickname", name);
        customer.addProperty("consumber_mobile", mobile);
        customer.add("project_id", project.get("id"));
        customer.addProperty("ditch_id", Store.number(req.user, "ditch_id"));
        customer.add("manager_id", req.user.get("id"));
        customer.addProperty("status", 2);
        customer.addProperty("created_at", t);
        customer.addProperty("first_qo_time", t);
        customer.addProperty("money_id", 0);
        customer.addProperty("attr_value", "");
        customer.addProperty("head_pic", "");
        customer.addProperty("is_show_report", 2);
        customer.addProperty("is_update", 1);
        store.insert("customers", customer);
        JsonObject report = new JsonObject();
        report.addProperty("cuid", uid + 1);
        report.add("project_id", project.get("id"));
        report.add("manager_id", req.user.get("id"));
        report.addProperty("mobile", mobile);
        report.addProperty("sex", req.param("sex", ""));
        for (String f : REPORT) report.addProperty(f, req.param(f, ""));
        report.addProperty("created_at", t);
        report.addProperty("updated_at", t);
        store.insert("reports", report);
        return ok(null);
    }

    /**
     * type = the customer's uid, type_id = the project -> the registration (reports: cuid + project_id; ReportData,
     * every text non-null). Its update (crm/report-update-data) is CoreJobsApi's, shared with the core form.
     */
    StubServer.Reply report(StubServer.Request req) {
        JsonObject r = null;
        for (JsonObject x : store.where("reports", "cuid", req.param("type", "")))
            if (req.param("type_id", "").equals(Store.text(x, "project_id"))) r = x;
        if (r == null) return refuse(NOT_FOUND, "登记信息不存在");
        JsonObject data = pick(r, "id", "cuid", "project_id", "created_at", "updated_at");
        for (String f : REPORT) data.addProperty(f, Store.text(r, f) == null ? "" : Store.text(r, f));
        return ok(data);
    }

    // ---- greeting card and invitation

    /** title, template_id 1..6, content (1..80 characters) -> a card of the user; its id. */
    StubServer.Reply addCard(StubServer.Request req) {
        String content = req.param("content", "");
        int template;
        try { template = Integer.parseInt(req.param("template_id", "")); } catch (NumberFormatException e) { template = 0; }
        if (template < 1 || template > 6) return refuse(BAD_INPUT, "贺卡模板不存在");
        if (empty(content) || content.length() > 80) return refuse(BAD_INPUT, "贺卡内容为1到80个字");
        JsonObject card = new JsonObject();
        card.add("owner_id", req.user.get("id"));
        card.addProperty("title", req.param("title", ""));
        card.addProperty("template_id", template);
        card.addProperty("content", content);
        card.addProperty("created_at", now());
        store.insert("greet_cards", card);
        return ok(pick(card, "id"));
    }

    /** id -> the card with its owner and the owner's project; is_me when the requester owns it; its share fields. */
    StubServer.Reply card(StubServer.Request req) {
        JsonObject card = store.find("greet_cards", "id", req.param("id", ""));
        if (card == null) return refuse(NOT_FOUND, "贺卡不存在");
        JsonObject owner = store.find("users", "id", Store.text(card, "owner_id")), p = project(owner);
        JsonObject data = pick(card, "id", "title", "content", "template_id", "created_at");
        data.add("head_pic", owner.get("head_pic"));
        data.add("manager_name", owner.get("real_name"));
        data.add("project_id", p.get("id"));
        data.add("project_name", p.get("name"));
        data.addProperty("project_address", Store.text(p, "address") == null ? "" : Store.text(p, "address"));
        data.addProperty("is_me", req.user != null && Store.text(req.user, "id").equals(Store.text(owner, "id")));
        data.add("share_img", owner.get("head_pic"));
        data.addProperty("share_url", "http://sales.example/cloud_sales/magic/card-see?id=" + Store.text(card, "id"));
        data.addProperty("share_title", "送您一张" + Store.text(card, "title") + "贺卡");
        data.add("share_desc", card.get("content"));
        return ok(data);
    }

    /** id (0 = new, else the user's invitation), title, content (at most 140), activity_time, address -> id, url_app. */
    StubServer.Reply saveInvitation(StubServer.Request req) {
        for (String f : new String[] {"title", "content", "activity_time", "address"})
            if (empty(req.param(f))) return refuse(BAD_INPUT, "邀请函内容不完整");
        if (req.param("content").length() > 140) return refuse(BAD_INPUT, "活动内容不能超过140个字");
        JsonObject inv;
        if ("0".equals(req.param("id", "0"))) {
            inv = new JsonObject();
            inv.add("owner_id", req.user.get("id"));
            inv.addProperty("created_at", now());
            store.insert("invitations", inv);
        } else {
            inv = store.find("invitations", "id", req.param("id"));
            if (inv == null || !Store.text(inv, "owner_id").equals(Store.text(req.user, "id"))) return refuse(NOT_FOUND, "邀请函不存在");
        }
        synchronized (store) {
            for (String f : new String[] {"title", "content", "activity_time", "address"}) inv.addProperty(f, req.param(f));
            inv.addProperty("updated_at", now());
        }
        JsonObject data = pick(inv, "id");
        data.addProperty("url_app", "http://app.sales.example/cloud_sales/magic/invitation?id=" + Store.text(inv, "id"));
        return ok(data);
    }

    /** id -> the invitation as its guests see it, with the inviting broker. */
    StubServer.Reply invitation(StubServer.Request req) {
        JsonObject inv = store.find("invitations", "id", req.param("id", ""));
        if (inv == null) return refuse(NOT_FOUND, "邀请函不存在");
        JsonObject owner = store.find("users", "id", Store.text(inv, "owner_id"));
        JsonObject data = pick(inv, "id", "title", "content", "activity_time", "address");
        data.add("real_name", owner.get("real_name"));
        data.add("head_pic", owner.get("head_pic"));
        return ok(data);
    }

    // ---- lucky draw, social broker, shake, poster QR code

    /** The lucky draw of the user's project (rule, products, share fields). */
    StubServer.Reply luckyDraw(StubServer.Request req) {
        JsonObject draw = store.find("lotteries", "project_id", Store.text(project(req.user), "id"));
        if (draw == null) return refuse(NOT_FOUND, "该项目暂无抽奖活动");
        return ok(pick(draw, "rule", "product", "share_img", "share_url", "share_title", "share_desc"));
    }

    /** The share of the user's project for recruiting social brokers (society) or for the shake (yao-yao), carrying the user. */
    StubServer.Reply projectShare(StubServer.Request req, String kind) {
        JsonObject p = project(req.user);
        String name = Store.text(p, "name");
        JsonObject data = new JsonObject();
        data.addProperty("project_name", name);
        data.add("share_img", p.get("img"));
        data.addProperty("share_url", "http://sales.example/" + kind + "/" + Store.text(p, "id") + "?yx_id=" + Store.text(req.user, "yx_id"));
        data.addProperty("share_title", kind.equals("society") ? "邀您成为" + name + "社会经纪人" : "邀您来" + name + "摇一摇抢红包");
        data.addProperty("share_desc", kind.equals("society") ? "推荐客户到" + name + "，成交即得佣金" : "摇一摇，" + name + "红包摇不停");
        return ok(data);
    }

    /** The user's recruiting poster (a picture named after the user). */
    StubServer.Reply societyPicture(StubServer.Request req) {
        JsonObject data = new JsonObject();
        data.addProperty("src", picture("society_" + Store.text(req.user, "yx_id") + ".png", "27AE60", 90, 160));
        return ok(data);
    }

    /** The user's own QR code (users.qrcode, Base64 PNG). */
    StubServer.Reply selfQrcode(StubServer.Request req) {
        return ok(pick(req.user, "qrcode"));
    }
}

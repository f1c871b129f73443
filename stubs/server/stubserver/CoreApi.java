// Stand-in for the app's backend, which can't be had: the core endpoints (update check, log in, automatic
// log in, the user's profile, the unread-message flag) and the pictures it names. Field names and JSON types
// are those of the app's beans (CheckUpdateInfo, StateInfo, UserInfo/UserData).
package stubserver;

import static stubserver.StubServer.ok;
import static stubserver.StubServer.refuse;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Base64;

final class CoreApi {
    static final int BAD_INPUT = 10400, BAD_PASSWORD = 10401, BAD_CO_ID = 10402, BAD_TOKEN = 10403;
    /** The UserData fields index-message answers with. */
    static final String[] PROFILE = {"id", "crm_id", "yx_id", "real_name", "mobile", "company", "position", "parent_name",
        "project_name", "head_pic", "qrcode", "qroce", "key", "url", "url_app", "is_export", "is_expand_weike", "status",
        "team_num", "use_day"};

    private final StubServer server;
    private final Store store;

    CoreApi(StubServer server) {
        this.server = server;
        this.store = server.store();
        server.route("/update-app", false, this::updateApp);
        server.route("/login/crm", false, this::login);
        server.route("/cloud_sales/autologin", false, this::autoLogin);
        server.route("/cloud_sales/index-message", true, this::indexMessage);
        server.route("/cloud_sales/public/check-have-msg", true, this::checkHaveMsg);
        server.routePrefix("/pic/", this::picture);
    }

    /** appname, apptype, appversion -> whether the release list has a newer version; forced if any newer one is. */
    StubServer.Reply updateApp(StubServer.Request req) {
        String current = req.param("appversion", "0");
        JsonObject latest = null;
        boolean forced = false;
        for (JsonObject r : store.list("releases")) {
            if (!matches(r, "appname", req.param("appname")) || !matches(r, "apptype", req.param("apptype"))) continue;
            if (compareVersions(Store.text(r, "version"), current) <= 0) continue;
            forced |= "yes".equals(Store.text(r, "is_force_update"));
            if (latest == null || compareVersions(Store.text(r, "version"), Store.text(latest, "version")) > 0) latest = r;
        }
        JsonObject data = new JsonObject();
        data.addProperty("update_status", latest != null ? "yes" : "no");
        data.addProperty("is_force_update", forced ? "yes" : "no");
        data.addProperty("version", latest != null ? Store.text(latest, "version") : current);
        data.addProperty("change_history", latest != null ? Store.text(latest, "change_history") : "");
        return ok(data);
    }

    private static boolean matches(JsonObject row, String field, String wanted) {
        return wanted == null || !row.has(field) || wanted.equals(Store.text(row, field));
    }

    /** 1.10 > 1.9; parts that are not numbers compare as text. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String p = i < x.length ? x[i] : "0", q = i < y.length ? y[i] : "0";
            int c;
            try { c = Long.compare(Long.parseLong(p.trim()), Long.parseLong(q.trim())); } catch (NumberFormatException e) { c = p.compareTo(q); }
            if (c != 0) return c;
        }
        return 0;
    }

    /** mobile + password + co_id (agency code) -> a new auto-login token, the user type, a session. */
    StubServer.Reply login(StubServer.Request req) {
        String mobile = req.param("mobile"), password = req.param("password"), coId = req.param("co_id");
        if (empty(mobile) || empty(password) || empty(coId)) return refuse(BAD_INPUT, "手机号、密码和机构代号都要填写");
        JsonObject user = store.find("users", "mobile", mobile.trim());
        if (user == null || !password.equals(Store.text(user, "password"))) return refuse(BAD_PASSWORD, "手机号或密码错误");
        if (!coId.trim().equals(Store.text(user, "co_id"))) return refuse(BAD_CO_ID, "机构代号错误");
        String token = server.randomHex(20);
        synchronized (store) { user.addProperty("auto_login_token", token); }
        JsonObject data = new JsonObject();
        data.addProperty("auto_login_token", token);
        data.addProperty("type", Store.text(user, "type"));
        data.addProperty("url", Store.text(user, "url"));
        return ok(data).header("Set-Cookie", server.newSession(user));
    }

    /** mobile, timestamp, auto_login_token, signature = sha1_hex(auto_login_token + mobile + timestamp) -> a session. */
    StubServer.Reply autoLogin(StubServer.Request req) {
        String mobile = req.param("mobile"), timestamp = req.param("timestamp"), token = req.param("auto_login_token"), signature = req.param("signature");
        if (empty(mobile) || empty(timestamp) || empty(token) || empty(signature)) return refuse(BAD_TOKEN, "自动登录信息不全，请重新登录");
        JsonObject user = store.find("users", "mobile", mobile);
        if (user == null || !token.equals(Store.text(user, "auto_login_token"))) return refuse(BAD_TOKEN, "登录已失效，请重新登录");
        if (!sha1Hex(token + mobile + timestamp).equals(signature)) return refuse(BAD_TOKEN, "签名错误，请重新登录");
        return ok(null).header("Set-Cookie", server.newSession(user));
    }

    static String sha1Hex(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The session user's profile (UserData); use_day counts the days since the user's created_at. */
    StubServer.Reply indexMessage(StubServer.Request req) {
        JsonObject data = new JsonObject();
        synchronized (store) {
            for (String f : PROFILE) {
                JsonElement v = req.user.get(f);
                if (v != null) data.add(f, v.deepCopy());
            }
        }
        String created = Store.text(req.user, "created_at");
        if (created != null)
            data.addProperty("use_day", ChronoUnit.DAYS.between(LocalDate.parse(created.substring(0, 10)), store.today) + 1);
        return ok(data);
    }

    /** auth_client -> {status: 1 if the session user has an unread message (messages.manager_id = user, is_view = 0)}. */
    StubServer.Reply checkHaveMsg(StubServer.Request req) {
        boolean unread = false;
        for (JsonObject m : store.where("messages", "manager_id", Store.text(req.user, "id")))
            unread |= Store.number(m, "is_view") == 0;
        JsonObject data = new JsonObject();
        data.addProperty("status", unread ? 1 : 0);
        return ok(data);
    }

    /** /pic/NAME: a picture of the "pictures" collection: stored bytes ("base64") or a solid "color" PNG. */
    StubServer.Reply picture(StubServer.Request req) {
        JsonObject p = store.find("pictures", "name", req.path.substring("/pic/".length()));
        if (p == null) return StubServer.notFound();
        if (p.has("base64")) return StubServer.bytes("image/png", Base64.getMimeDecoder().decode(Store.text(p, "base64")));
        int w = p.has("width") ? (int) Store.number(p, "width") : 64, h = p.has("height") ? (int) Store.number(p, "height") : 64;
        return StubServer.bytes("image/png", Store.png(Integer.parseInt(Store.text(p, "color"), 16), w, h));
    }

    private static boolean empty(String s) { return s == null || s.trim().isEmpty(); }
}

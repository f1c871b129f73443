// Stand-in for the app's backend, which can't be had: the endpoints of the core jobs (update package,
// today's new customers per project / channel, messages, export, the registration form, head picture,
// SMS code and password, logout, third-party app authorization). Field names and JSON types are those of
// the app's beans (SumProjectData, MyMsgData/Msg/MyMsgDataListItem, OutData, OutDataUrl, ReportData,
// UpdatePicInfo, SDKAppInfo, SDKAuth).
package stubserver;

import static stubserver.StubServer.ok;
import static stubserver.StubServer.refuse;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class CoreJobsApi {
    static final int BAD_INPUT = 10410, BAD_CODE = 10411, NOT_FOUND = 10412, NOT_ALLOWED = 10413;
    static final int PER_PAGE = 10;
    /** The ReportData fields the registration form writes (besides cuid, project_id, id). */
    static final String[] REPORT = {"real_name", "position", "province", "city", "area", "dwon", "house_type", "aire",
        "house_stru", "house_purpose", "degrees", "age_bracket"};

    private final StubServer server;
    private final Store store;

    CoreJobsApi(StubServer server) {
        this.server = server;
        this.store = server.store();
        server.routePrefix("/static/app/", this::apk);
        server.route("/cloud_sales/sum-project", true, this::sumProject);
        server.route("/cloud_sales/agency/sum-project", true, this::sumProject);
        server.route("/cloud_sales/sum-ditch", true, this::sumDitch);
        server.route("/cloud_sales/public/get-msg", true, this::getMsg);
        server.route("/cloud_sales/project-excel", true, this::projectExcel);
        server.routePrefix("/cloud_sales/project-excel-file/", this::projectExcelFile);
        server.routePrefix("/export/", this::exportFile);
        server.route("/cloud_sales/report-update", true, this::reportLoad);
        server.route("/cloud_sales/crm/report-update-data", true, req -> reportSave(req, false));
        server.route("/cloud_sales/crm/report-add-data", true, req -> reportSave(req, true));
        server.route("/cloud_sales/public/crm-admin-headpic", true, this::headPic);
        server.route("/send-code-msg", false, this::sendCode);
        server.route("/cloud_sales/update-psd", false, this::updatePassword);
        server.route("/cloud_sales/logout", false, this::logout);
        server.route("/cloud_sales/cgi-bin/appid-info", false, this::appInfo);
        server.route("/cloud_sales/cgi-bin/app-auth", true, this::appAuth);
    }

    /**
     * /static/app/NAME: the package of the latest release, as a zip holding its version. It carries no signature,
     * so the app's check (same package name and signer set) refuses it: no release here is signed like the app.
     */
    StubServer.Reply apk(StubServer.Request req) throws IOException {
        JsonObject latest = null;
        for (JsonObject r : store.list("releases"))
            if (latest == null || CoreApi.compareVersions(Store.text(r, "version"), Store.text(latest, "version")) > 0) latest = r;
        if (latest == null) return StubServer.notFound();
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(b)) {
            z.putNextEntry(new ZipEntry("version.txt"));
            z.write(("yunchengjiao " + Store.text(latest, "version") + " (unsigned)").getBytes(StandardCharsets.UTF_8));
        }
        return StubServer.bytes("application/vnd.android.package-archive", b.toByteArray());
    }

    // ---- today's new customers -------------------------------------------------------------------

    /** The customers the user sees: a developer those of his projects, an agency those of its channels, a broker his own. */
    private List<JsonObject> customersOf(JsonObject user) {
        String id = Store.text(user, "id"), type = Store.text(user, "type");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : store.list("customers")) {
            boolean mine = switch (type) {
                case "devel" -> { JsonObject p = store.find("projects", "id", Store.text(c, "project_id")); yield p != null && id.equals(Store.text(p, "developer_id")); }
                case "agency" -> { JsonObject d = store.find("channels", "id", Store.text(c, "ditch_id")); yield d != null && id.equals(Store.text(d, "agency_id")); }
                default -> id.equals(Store.text(c, "manager_id"));
            };
            if (mine) out.add(c);
        }
        return out;
    }

    private static LocalDate day(JsonObject c) { return LocalDate.parse(Store.text(c, "created_at").substring(0, 10)); }

    /** Counts of the customers of status type (0 = all) that came in today, this week (Monday on), this month, ever. */
    private JsonObject counts(JsonObject row, List<JsonObject> customers, int type) {
        LocalDate today = store.today, monday = today.with(DayOfWeek.MONDAY), first = today.withDayOfMonth(1);
        long d = 0, w = 0, m = 0, all = 0;
        for (JsonObject c : customers) {
            if (type != 0 && Store.number(c, "status") != type) continue;
            LocalDate at = day(c);
            if (at.isAfter(today)) continue;
            all++;
            if (!at.isBefore(first)) m++;
            if (!at.isBefore(monday)) w++;
            if (at.equals(today)) d++;
        }
        row.addProperty("day", d);
        row.addProperty("week", w);
        row.addProperty("month", m);
        row.addProperty("all", all);
        return row;
    }

    /** type -> one row per project of the user: {id, project_id, co_id (its one channel, else 0), name, img, counts}. */
    StubServer.Reply sumProject(StubServer.Request req) {
        JsonArray data = new JsonArray();
        projectRows(req.user, Integer.parseInt(req.param("type", "0"))).forEach(data::add);
        return ok(data);
    }

    private List<JsonObject> projectRows(JsonObject user, int type) {
        Map<String, List<JsonObject>> byProject = new LinkedHashMap<>();
        if ("devel".equals(Store.text(user, "type")))
            for (JsonObject p : store.where("projects", "developer_id", Store.text(user, "id"))) byProject.put(Store.text(p, "id"), new ArrayList<>());
        for (JsonObject c : customersOf(user)) byProject.computeIfAbsent(Store.text(c, "project_id"), k -> new ArrayList<>()).add(c);
        List<JsonObject> rows = new ArrayList<>();
        byProject.forEach((pid, cs) -> {
            JsonObject p = store.find("projects", "id", pid);
            if (p == null) return;
            JsonObject row = new JsonObject();
            row.addProperty("id", Long.parseLong(pid));
            row.addProperty("project_id", Long.parseLong(pid));
            long channels = cs.stream().map(c -> Store.text(c, "ditch_id")).distinct().count();
            row.addProperty("co_id", channels == 1 ? Store.number(cs.get(0), "ditch_id") : 0);
            row.addProperty("name", Store.text(p, "name"));
            row.addProperty("img", Store.text(p, "img"));
            rows.add(counts(row, cs, type));
        });
        return rows;
    }

    /**
     * type, project_id -> one row per channel of the user, in the order of /cloud_sales/ditch (the channels that bring
     * his customers, by id), with the counts of that project (0 where the channel brought none): row i is the detail
     * screen's channel tab i + 1.
     */
    StubServer.Reply sumDitch(StubServer.Request req) {
        int type = Integer.parseInt(req.param("type", "0"));
        String pid = req.param("project_id", "0");
        Map<String, List<JsonObject>> byChannel = new TreeMap<>(Comparator.comparing(Long::parseLong));
        List<JsonObject> customers = customersOf(req.user);
        for (JsonObject c : customers) byChannel.computeIfAbsent(Store.text(c, "ditch_id"), k -> new ArrayList<>());
        for (JsonObject c : customers)
            if (pid.equals(Store.text(c, "project_id"))) byChannel.get(Store.text(c, "ditch_id")).add(c);
        JsonArray data = new JsonArray();
        byChannel.forEach((did, cs) -> {
            JsonObject ch = store.find("channels", "id", did);
            if (ch == null) return;
            JsonObject row = new JsonObject();
            row.addProperty("id", Long.parseLong(did));
            row.addProperty("project_id", Long.parseLong(pid));
            row.addProperty("co_id", Long.parseLong(did));
            row.addProperty("name", Store.text(ch, "name"));
            row.addProperty("img", Store.text(ch, "img"));
            data.add(counts(row, cs, type));
        });
        return ok(data);
    }

    // ---- messages ----------------------------------------------------------------------------------

    /** page (from 1) -> the user's messages, newest first, PER_PAGE a page; the page handed out is marked read. */
    StubServer.Reply getMsg(StubServer.Request req) {
        List<JsonObject> all = store.where("messages", "manager_id", Store.text(req.user, "id"));
        all.sort(Comparator.comparing((JsonObject m) -> Store.text(m, "created_at")).thenComparing(m -> Store.number(m, "id")).reversed());
        long page = Math.max(1, Long.parseLong(req.param("page", "1"))), total = all.size();
        int from = (int) Math.min(total, (page - 1) * PER_PAGE), to = (int) Math.min(total, page * PER_PAGE);
        JsonArray rows = new JsonArray();
        synchronized (store) {
            for (JsonObject m : all.subList(from, to)) {
                rows.add(m.deepCopy());
                m.addProperty("is_view", 1);
            }
        }
        JsonObject msg = new JsonObject();
        msg.addProperty("total", total);
        msg.addProperty("per_page", PER_PAGE);
        msg.addProperty("current_page", page);
        msg.addProperty("last_page", Math.max(1, (total + PER_PAGE - 1) / PER_PAGE));
        msg.addProperty("from", from + 1);
        msg.addProperty("to", to);
        msg.add("data", rows);
        JsonObject data = new JsonObject();
        data.addProperty("num", total);
        data.add("msg", msg);
        return ok(data);
    }

    // ---- export ------------------------------------------------------------------------------------

    private boolean mayExport(JsonObject user) { return Store.number(user, "is_export") == 1; }

    /** -> per project of the user: {project_id, chengjiao (deals), url (where its file is made), project_img, project_name}. */
    StubServer.Reply projectExcel(StubServer.Request req) {
        if (!mayExport(req.user)) return refuse(NOT_ALLOWED, "没有导出权限");
        JsonArray data = new JsonArray();
        for (JsonObject r : projectRows(req.user, 3)) {
            JsonObject row = new JsonObject();
            row.addProperty("project_id", r.get("project_id").getAsInt());
            row.addProperty("chengjiao", r.get("all").getAsInt());
            row.addProperty("url", "http://api.example/cloud_sales/project-excel-file/" + r.get("project_id").getAsLong());
            row.addProperty("project_img", Store.text(r, "img"));
            row.addProperty("project_name", Store.text(r, "name"));
            data.add(row);
        }
        return ok(data);
    }

    /** /cloud_sales/project-excel-file/PROJECT (the app GETs the address as given) -> {file_name: the URL of its deal list}. */
    StubServer.Reply projectExcelFile(StubServer.Request req) {
        if (req.user == null) return StubServer.notLoggedIn();
        String pid = req.path.substring(req.path.lastIndexOf('/') + 1);
        if (!mayExport(req.user) || dealRows(req.user, pid) == null) return refuse(NOT_FOUND, "项目不存在");
        JsonObject data = new JsonObject();
        data.addProperty("file_name", "http://files.example/export/project_" + pid + "_" + store.today.format(Store.DATE) + ".csv");
        return ok(data);
    }

    /** The user's deals (status 3) in the project as CSV lines, or null when the project is not his. */
    private String dealRows(JsonObject user, String pid) {
        JsonObject p = store.find("projects", "id", pid);
        if (p == null) return null;
        StringBuilder csv = new StringBuilder("客户姓名,手机,渠道,成交时间\n");
        boolean seen = "devel".equals(Store.text(user, "type")) && Store.text(user, "id").equals(Store.text(p, "developer_id"));
        for (JsonObject c : customersOf(user)) {
            if (!pid.equals(Store.text(c, "project_id"))) continue;
            seen = true;
            if (Store.number(c, "status") != 3) continue;
            JsonObject ch = store.find("channels", "id", Store.text(c, "ditch_id"));
            csv.append(Store.text(c, "consumer_name")).append(',').append(Store.text(c, "consumber_mobile")).append(',')
                .append(ch == null ? "" : Store.text(ch, "name")).append(',').append(Store.text(c, "created_at")).append('\n');
        }
        return seen ? csv.toString() : null;
    }

    /** /export/project_ID_DATE.csv, for the session user (the download sends the app's cookie). */
    StubServer.Reply exportFile(StubServer.Request req) {
        String name = req.path.substring("/export/".length());
        String[] parts = name.split("_");
        String csv = req.user == null || parts.length < 2 || !mayExport(req.user) ? null : dealRows(req.user, parts[1]);
        if (csv == null) return StubServer.notFound();
        return StubServer.bytes("text/csv; charset=utf-8", csv.getBytes(StandardCharsets.UTF_8));
    }

    // ---- registration form -------------------------------------------------------------------------

    private JsonObject report(String cuid, String projectId) {
        for (JsonObject r : store.where("reports", "cuid", cuid))
            if (projectId.equals(Store.text(r, "project_id"))) return r;
        return null;
    }

    /** All ReportData fields, strings never null (the form reads them all). */
    private static JsonObject reportData(JsonObject r) {
        JsonObject d = new JsonObject();
        for (String f : new String[] {"id", "cuid", "project_id"}) d.addProperty(f, Store.number(r, f));
        for (String f : REPORT) d.addProperty(f, Store.text(r, f) == null ? "" : Store.text(r, f));
        d.addProperty("created_at", Store.text(r, "created_at"));
        d.addProperty("updated_at", Store.text(r, "updated_at"));
        return d;
    }

    /** cuid, project_id -> that customer's registration. */
    StubServer.Reply reportLoad(StubServer.Request req) {
        JsonObject r = report(req.param("cuid", ""), req.param("project_id", ""));
        if (r == null) return refuse(NOT_FOUND, "登记信息不存在");
        synchronized (store) { return ok(reportData(r)); }
    }

    /**
     * The form's fields for customer cuid in project_id: add makes the registration (once; the customer then shows
     * is_show_report 2), update changes the sent fields of the one the form loaded (id). The box's form
     * (BoxReportUpdateActivity) posts the same update path naming the customer type and the project type_id.
     * Checked as both forms check: name, property type, area, room layout.
     */
    StubServer.Reply reportSave(StubServer.Request req, boolean add) {
        if (!add && !req.params.containsKey("cuid")) {
            JsonObject r = report(req.param("type", ""), req.param("type_id", ""));
            req.params.put("cuid", req.param("type", ""));
            req.params.put("project_id", req.param("type_id", ""));
            req.params.put("id", r == null ? "" : Store.text(r, "id"));
        }
        String cuid = req.param("cuid", ""), pid = req.param("project_id", "");
        String[][] needed = {{"real_name", "客户姓名不能为空"}, {"house_type", "意向物业不能为空"}, {"aire", "意向面积不能为空"}, {"house_stru", "意向户型不能为空"}};
        for (String[] f : needed) if (req.param(f[0], "").isBlank()) return refuse(BAD_INPUT, f[1]);
        JsonObject customer = null;
        for (JsonObject c : store.where("customers", "uid", cuid)) if (pid.equals(Store.text(c, "project_id"))) customer = c;
        JsonObject r = report(cuid, pid);
        if (add && customer == null) return refuse(NOT_FOUND, "客户不存在");
        if (add && r != null) return refuse(NOT_ALLOWED, "该客户已登记");
        if (!add && (r == null || !Store.text(r, "id").equals(req.param("id", "")))) return refuse(NOT_FOUND, "登记信息不存在");
        String now = LocalDateTime.now().format(Store.DATE_TIME);
        synchronized (store) {
            if (add) {
                r = new JsonObject();
                r.addProperty("cuid", Long.parseLong(cuid));
                r.addProperty("project_id", Long.parseLong(pid));
                r.addProperty("manager_id", Store.number(req.user, "id"));
                r.addProperty("created_at", now);
                store.insert("reports", r);
                customer.addProperty("is_show_report", 2);
            }
            for (String f : REPORT) if (add || req.params.containsKey(f)) r.addProperty(f, req.param(f, ""));
            r.addProperty("updated_at", now);
            return ok(reportData(r));
        }
    }

    // ---- personal center ---------------------------------------------------------------------------

    /** base64_str (a picture) -> stored as a picture, the user's head_pic points at it: {head_pic}. */
    StubServer.Reply headPic(StubServer.Request req) {
        byte[] png;
        try { png = Base64.getMimeDecoder().decode(req.param("base64_str", "")); } catch (IllegalArgumentException e) { png = new byte[0]; }
        if (png.length == 0) return refuse(BAD_INPUT, "图片为空");
        String name = "head_" + Store.text(req.user, "id") + "_" + server.randomHex(4) + ".png";
        JsonObject pic = new JsonObject();
        pic.addProperty("name", name);
        pic.addProperty("base64", Base64.getEncoder().encodeToString(png));
        JsonObject data = new JsonObject();
        data.addProperty("head_pic", "http://files.example/pic/" + name);
        synchronized (store) {
            store.insert("pictures", pic);
            req.user.addProperty("head_pic", Store.text(data, "head_pic"));
        }
        return ok(data);
    }

    /** auth_client, mobile -> a 6-digit code for that registered mobile, kept (psd_codes) and written to the log. */
    StubServer.Reply sendCode(StubServer.Request req) {
        String mobile = req.param("mobile", "");
        if (store.find("users", "mobile", mobile) == null) return refuse(NOT_FOUND, "该手机号未注册");
        String code = String.format("%06d", Long.parseLong(server.randomHex(4), 16) % 1_000_000);
        JsonObject row = new JsonObject();
        row.addProperty("mobile", mobile);
        row.addProperty("code", code);
        row.addProperty("created_at", LocalDateTime.now().format(Store.DATE_TIME));
        store.insert("psd_codes", row);
        StubServer.log("SMS to " + mobile + ": 验证码 " + code);
        return ok(null);
    }

    /** mobile, password, code -> the mobile's last code (10 minutes, once) checked, its password changed: msg "修改成功". */
    StubServer.Reply updatePassword(StubServer.Request req) {
        String mobile = req.param("mobile", ""), password = req.param("password", ""), code = req.param("code", "");
        if (password.isBlank()) return refuse(BAD_INPUT, "密码不能为空");
        List<JsonObject> codes = store.where("psd_codes", "mobile", mobile);
        JsonObject last = codes.isEmpty() ? null : codes.get(codes.size() - 1);
        if (last == null || last.has("used") || !code.equals(Store.text(last, "code"))
                || LocalDateTime.parse(Store.text(last, "created_at"), Store.DATE_TIME).isBefore(LocalDateTime.now().minusMinutes(10)))
            return refuse(BAD_CODE, "验证码错误");
        JsonObject user = store.find("users", "mobile", mobile);
        synchronized (store) {
            last.addProperty("used", true);
            user.addProperty("password", password);
        }
        return StubServer.envelope(StubServer.OK, "修改成功", null);
    }

    /** Ends the session the cookie names. */
    StubServer.Reply logout(StubServer.Request req) {
        server.endSession(req.session);
        return ok(null);
    }

    // ---- third-party apps ---------------------------------------------------------------------------

    /** appid -> the registered app, at the top level (SDKAppInfo has no envelope): {appid, logo, name}. */
    StubServer.Reply appInfo(StubServer.Request req) {
        JsonObject app = store.find("apps", "appid", req.param("appid", ""));
        if (app == null) return refuse(NOT_FOUND, "应用未注册");
        JsonObject o = new JsonObject();
        for (String f : new String[] {"appid", "logo", "name"}) o.addProperty(f, Store.text(app, f));
        return new StubServer.Reply(200, "application/json; charset=utf-8", StubServer.GSON.toJson(o).getBytes(StandardCharsets.UTF_8), StubServer.OK);
    }

    /** appid, date -> a one-time code for (session user, app), kept in auth_codes: {code}. */
    StubServer.Reply appAuth(StubServer.Request req) {
        String appid = req.param("appid", "");
        if (store.find("apps", "appid", appid) == null) return refuse(NOT_FOUND, "应用未注册");
        JsonObject row = new JsonObject();
        row.addProperty("appid", appid);
        row.addProperty("user_id", Store.number(req.user, "id"));
        row.addProperty("code", server.randomHex(16));
        row.addProperty("date", req.param("date", ""));
        store.insert("auth_codes", row);
        JsonObject data = new JsonObject();
        data.addProperty("code", Store.text(row, "code"));
        return ok(data);
    }
}

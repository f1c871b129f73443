// Stand-in for the app's backend, which can't be had: the broker (经纪人) endpoints under /cloud_sales/crm/. A broker's
// records are the customers whose manager_id is the session user: status 1 拓客 / 2 报备 / 3 成交, created_at places them
// in a date range (start_time/end_time "yyyy-MM-dd HH:mm:ss"; empty = no bound). A 拓客/报备 record is protected until
// expire_at (default created_at + 30 days) and is 已失效 (is_past 1) after it. data-broker.json adds red bags
// (broker_redbags, broker_redbag_logs), visits (来访), invitation codes and the people who joined with them. Field names and
// JSON types are those of the app's beans (BrokerHomeInfo, ChartInfo, BrokerProjectDetailInfo, RedBagInfo,
// BrokerManagerRankInfo, BroExtandTeamInfo, BroInvitationTeamInfo).
package stubserver;

import static stubserver.StubServer.ok;
import static stubserver.StubServer.refuse;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

final class BrokerApi {
    static final int PER_PAGE = 10, BAD_INPUT = 10400, NOT_FOUND = 10404;
    static final String[] STATUS = {"", "已拓客", "已报备", "已成交"}, FLOW = {"", "拓客", "报备(一判)", "成交(二判)"};
    private final Store store;

    BrokerApi(StubServer server) {
        store = server.store();
        String crm = "/cloud_sales/crm/";
        route(server, crm + "home-page", this::homePage);
        route(server, crm + "magic-box-link", this::magicBoxLink);
        route(server, crm + "manager-charts", this::managerCharts);
        route(server, crm + "project-data", this::projectData);
        route(server, crm + "redbag-data", this::redbagData);
        route(server, crm + "customer-flows", this::customerFlows);
        route(server, crm + "manager-rank", this::managerRank);
        route(server, crm + "develop-team", this::developTeam);
        route(server, crm + "invitation-team", this::invitationTeam);
    }

    /** Every route needs a session; a date or number the server can't read is refused. */
    private static void route(StubServer server, String path, StubServer.Handler h) {
        server.route(path, true, req -> {
            try {
                return h.handle(req);
            } catch (DateTimeParseException | NumberFormatException e) {
                return refuse(BAD_INPUT, "参数格式错误");
            }
        });
    }

    // ---- shared helpers

    static LocalDateTime time(String s) {
        if (s == null || s.isBlank()) return null;
        s = s.trim();
        return s.length() <= 10 ? LocalDate.parse(s).atStartOfDay() : LocalDateTime.parse(s, Store.DATE_TIME);
    }

    static String text(LocalDateTime t) { return t.format(Store.DATE_TIME); }

    /** start_time..end_time of the request; both null (no bound) when empty, or the month of today if monthIfEmpty. */
    private LocalDateTime[] range(StubServer.Request req, boolean monthIfEmpty) {
        LocalDateTime[] r = {time(req.param("start_time")), time(req.param("end_time"))};
        if (monthIfEmpty && r[0] == null && r[1] == null) r = month();
        return r;
    }

    private LocalDateTime[] month() {
        LocalDate d = store.today;
        return new LocalDateTime[] {d.withDayOfMonth(1).atStartOfDay(), d.withDayOfMonth(d.lengthOfMonth()).atTime(23, 59, 59)};
    }

    static boolean in(LocalDateTime t, LocalDateTime[] r) {
        return t != null && (r[0] == null || !t.isBefore(r[0])) && (r[1] == null || !t.isAfter(r[1]));
    }

    static LocalDateTime created(JsonObject c) { return time(Store.text(c, "created_at")); }

    static int status(JsonObject c) { return (int) Store.number(c, "status"); }

    static LocalDateTime expireAt(JsonObject row) {
        LocalDateTime e = time(Store.text(row, "expire_at"));
        return e != null ? e : created(row).plusDays(30);
    }

    static boolean isPast(JsonObject c) { return status(c) < 3 && expireAt(c).isBefore(LocalDateTime.now()); }

    static long secondsLeft(JsonObject row) { return Math.max(0, Duration.between(LocalDateTime.now(), expireAt(row)).getSeconds()); }

    private List<JsonObject> customersOf(JsonObject user) { return store.where("customers", "manager_id", Store.text(user, "id")); }

    private static List<JsonObject> filter(List<JsonObject> rows, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows) if (p.test(o)) out.add(o);
        return out;
    }

    /** Records in the range: [all, 拓客, 报备, 成交]. */
    static long[] countByStatus(List<JsonObject> rows, LocalDateTime[] r) {
        long[] n = new long[4];
        for (JsonObject c : rows)
            if (in(created(c), r)) { n[0]++; if (status(c) >= 1 && status(c) <= 3) n[status(c)]++; }
        return n;
    }

    /** Charts: one bar per day of the range (the month of today when unbounded) for status statusType (0 = all), and the totals by status. */
    private JsonObject charts(List<JsonObject> rows, int statusType, LocalDateTime[] r) {
        LocalDate from = (r[0] != null ? r[0] : month()[0]).toLocalDate(), to = (r[1] != null ? r[1] : month()[1]).toLocalDate();
        JsonArray day = new JsonArray(), num = new JsonArray();
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            long n = 0;
            for (JsonObject c : rows)
                if ((statusType == 0 || status(c) == statusType) && in(created(c), r) && created(c).toLocalDate().equals(d)) n++;
            day.add(d.format(DateTimeFormatter.BASIC_ISO_DATE)); // yyyyMMdd: the app shows the day from the 7th character on
            num.add(n);
        }
        long[] n = countByStatus(rows, r);
        JsonObject totals = new JsonObject();
        totals.addProperty("manager_total", n[0]);
        totals.addProperty("manager_tuozhan", n[1]);
        totals.addProperty("manager_baobei", n[2]);
        totals.addProperty("manager_chengjiao", n[3]);
        JsonObject charts = new JsonObject();
        charts.add("day", day);
        charts.add("num", num);
        charts.add("data", totals);
        return charts;
    }

    /** The broker's own project: the one named in the profile, else the project of the broker's first record. */
    private long mainProject(JsonObject user) {
        JsonObject p = store.find("projects", "name", Store.text(user, "project_name"));
        if (p != null) return Store.number(p, "id");
        List<JsonObject> mine = customersOf(user);
        return mine.isEmpty() ? 0 : Store.number(mine.get(0), "project_id");
    }

    private String projectName(JsonObject c) {
        JsonObject p = store.find("projects", "id", Store.number(c, "project_id"));
        return p == null ? "" : Store.text(p, "name");
    }

    private JsonObject redBagOf(JsonObject c) { return store.find("broker_redbags", "customer_id", Store.text(c, "id")); }

    private static String name(JsonObject c) {
        String n = Store.text(c, "consumer_name");
        return n == null || n.isEmpty() ? Store.text(c, "nickname") : n;
    }

    private static void copy(JsonObject from, JsonObject to, String... fields) {
        for (String f : fields) if (from.has(f)) to.add(f, from.get(f).deepCopy());
    }

    // ---- endpoints

    /** start_time, end_time (empty: this month) -> the broker's figures in the range, today's, and all-time deals. */
    StubServer.Reply homePage(StubServer.Request req) {
        List<JsonObject> mine = customersOf(req.user);
        LocalDateTime[] r = range(req, true), today = {store.today.atStartOfDay(), store.today.atTime(23, 59, 59)};
        long[] n = countByStatus(mine, r), d = countByStatus(mine, today), all = countByStatus(mine, new LocalDateTime[2]);
        long visits = 0;
        for (JsonObject v : store.list("broker_visits")) {
            JsonObject c = store.find("customers", "id", Store.text(v, "customer_id"));
            if (c != null && mine.contains(c) && in(time(Store.text(v, "visited_at")), r)) visits++;
        }
        JsonObject b = new JsonObject();
        b.addProperty("manager_bonus_total", n[0]);
        b.addProperty("manager_bonus_tuozhan", n[1]);
        b.addProperty("manager_bonus_baobei", n[2]);
        b.addProperty("manager_bonus_chengjiao", n[3]);
        b.addProperty("manager_bonus_laifang", visits);
        b.addProperty("manager_bonus_total_day", d[0]);
        b.addProperty("manager_bonus_tuozhan_day", d[1]);
        b.addProperty("manager_bonus_baobei_day", d[2]);
        b.addProperty("manager_bonus_chengjiao_day", d[3]);
        b.addProperty("manager_bonus_chengjiao_all", all[3]);
        b.addProperty("project_total", mine.stream().map(c -> Store.number(c, "project_id")).distinct().count());
        JsonObject data = new JsonObject();
        data.add("manager_bonus_num", b);
        data.addProperty("project_id", String.valueOf(mainProject(req.user)));
        return ok(data);
    }

    /** -> the broker's red-bag share link for the broker's project. */
    StubServer.Reply magicBoxLink(StubServer.Request req) {
        String project = String.valueOf(mainProject(req.user));
        JsonObject data = new JsonObject();
        data.addProperty("manager_share", "http://m.sales.example/box/redbag?manager_id=" + Store.text(req.user, "id") + "&project_id=" + project);
        data.addProperty("project_id", project);
        return ok(data);
    }

    /** status_type (0 all, 1..3), start_time, end_time -> per-day counts of the broker's records and the totals. */
    StubServer.Reply managerCharts(StubServer.Request req) {
        return ok(charts(customersOf(req.user), Integer.parseInt(req.param("status_type", "0")), range(req, true)));
    }

    /**
     * project_id (0 or the broker's own id: all the broker's records; else that project), type (0 all, 1..3), is_past
     * (0 active, 1 expired), start_time, end_time, customer_name (part of the name), page (below 1 = 1) -> a page of
     * the records, newest first, and the charts of the project for the range.
     */
    StubServer.Reply projectData(StubServer.Request req) {
        long project = Long.parseLong(req.param("project_id", "0")), page = Math.max(1, Long.parseLong(req.param("page", "1")));
        int type = Integer.parseInt(req.param("type", "0"));
        boolean past = "1".equals(req.param("is_past"));
        String name = req.param("customer_name", "");
        LocalDateTime[] r = range(req, false);
        List<JsonObject> base = filter(customersOf(req.user), c -> (project == 0 || project == Store.number(req.user, "id")
                || Store.number(c, "project_id") == project) && isPast(c) == past);
        List<JsonObject> rows = filter(base, c -> (type == 0 || status(c) == type) && in(created(c), r)
                && (name.isEmpty() || name(c) != null && name(c).contains(name)));
        rows.sort(Comparator.comparing(BrokerApi::created).reversed());
        JsonArray items = new JsonArray();
        for (int i = (int) ((page - 1) * PER_PAGE); i < Math.min(rows.size(), page * PER_PAGE); i++) items.add(item(rows.get(i)));
        JsonObject list = new JsonObject();
        list.addProperty("total", rows.size());
        list.addProperty("per_page", PER_PAGE);
        list.addProperty("current_page", page);
        list.addProperty("last_page", Math.max(1, (rows.size() + PER_PAGE - 1) / PER_PAGE));
        list.addProperty("from", items.size() == 0 ? 0 : (page - 1) * PER_PAGE + 1);
        list.addProperty("to", items.size() == 0 ? 0 : (page - 1) * PER_PAGE + items.size());
        list.add("data", items);
        JsonObject data = new JsonObject();
        data.add("charts", charts(base, type, r));
        data.add("data", list);
        return ok(data);
    }

    /** One row of the list (BrokerProjectDetailListItem); a record with a red bag is a 新房红包 row whose type_id is the bag. */
    private JsonObject item(JsonObject c) {
        JsonObject bag = redBagOf(c), o = new JsonObject();
        copy(c, o, "id", "nickname", "consumer_name", "head_pic", "project_id", "created_at", "money_id", "is_update", "is_show_report");
        o.addProperty("status", STATUS[status(c)]);
        o.addProperty("mobile", Store.text(c, "consumber_mobile"));
        o.addProperty("project_name", projectName(c));
        o.addProperty("updated_at", c.has("updated_at") ? Store.text(c, "updated_at") : Store.text(c, "created_at"));
        o.addProperty("type", bag != null ? "新房红包" : "客户报备");
        o.addProperty("type_id", bag != null ? Store.number(bag, "id") : 0);
        o.addProperty("cuid", Store.number(c, "uid"));
        o.addProperty("url", "http://m.sales.example/customer/" + Store.text(c, "id"));
        o.addProperty("is_past", isPast(c) ? 1 : 0);
        o.addProperty("end_time", text(expireAt(c)));
        return o;
    }

    /** The caller's record with that id, or null. */
    private JsonObject mine(StubServer.Request req, String id) {
        JsonObject c = store.find("customers", "id", id);
        return c != null && Store.text(c, "manager_id").equals(Store.text(req.user, "id")) ? c : null;
    }

    /** The person fields both detail screens read (RedBagData). */
    private JsonObject person(JsonObject c) {
        JsonObject o = new JsonObject();
        copy(c, o, "consumer_name", "nickname", "head_pic");
        o.addProperty("mobile", Store.text(c, "consumber_mobile"));
        o.addProperty("project_name", projectName(c));
        return o;
    }

    /** money_id -> the red bag of the caller's record: its person, money, status, seconds left, and its log in time order. */
    StubServer.Reply redbagData(StubServer.Request req) {
        JsonObject bag = store.find("broker_redbags", "id", req.param("money_id", "-"));
        JsonObject c = bag == null ? null : mine(req, Store.text(bag, "customer_id"));
        if (c == null) return refuse(NOT_FOUND, "红包不存在");
        JsonObject d = person(c);
        copy(bag, d, "user_money", "created_at", "now_status", "take_manager_name");
        d.addProperty("manager_name", Store.text(req.user, "real_name"));
        d.addProperty("type", "新房红包");
        d.addProperty("expire", secondsLeft(bag));
        d.addProperty("show_expire", Store.number(bag, "received") == 1 ? 3 : secondsLeft(bag) == 0 ? 4 : 2);
        List<JsonObject> logs = store.where("broker_redbag_logs", "red_bag_id", Store.text(bag, "id"));
        logs.sort(Comparator.comparing(BrokerApi::created));
        JsonArray log = new JsonArray();
        for (JsonObject l : logs) {
            JsonObject o = new JsonObject();
            copy(l, o, "comment", "created_at", "note", "status", "status_name");
            log.add(o);
        }
        return ok(detail(d, log));
    }

    private static JsonObject detail(JsonObject d, JsonArray log) {
        JsonObject data = new JsonObject();
        data.add("data", d);
        data.add("info", d);
        data.add("log", log);
        return data;
    }

    /** manager_user_filing_id -> the caller's record, its stage, protection seconds left and its flow (拓客, 报备, 成交 as reached). */
    StubServer.Reply customerFlows(StubServer.Request req) {
        JsonObject c = mine(req, req.param("manager_user_filing_id", "-"));
        if (c == null) return refuse(NOT_FOUND, "客户不存在");
        int s = status(c);
        String broker = Store.text(req.user, "real_name"), done = c.has("updated_at") ? Store.text(c, "updated_at") : Store.text(c, "first_qo_time");
        JsonObject channel = store.find("channels", "id", Store.number(c, "ditch_id"));
        JsonObject d = person(c);
        d.addProperty("status", s);
        d.addProperty("status_name", FLOW[s]);
        d.addProperty("isPast", isPast(c) ? 1 : 0);
        d.addProperty("expire", secondsLeft(c));
        d.addProperty("show_expire", s == 3 ? 3 : isPast(c) ? 4 : s == 2 ? 2 : 1);
        d.addProperty("tuozhan_info", broker + " " + Store.text(c, "created_at"));
        d.addProperty("chengjiao_info", s == 3 ? broker + " " + done : "");
        d.addProperty("type_name", channel == null ? "" : Store.text(channel, "name"));
        d.addProperty("type", Store.text(c, "uid")); // the registration's key for 我要报备 (crm/report-update)
        d.addProperty("type_id", Store.text(c, "project_id"));
        JsonArray log = new JsonArray();
        String[] when = {Store.text(c, "created_at"), Store.text(c, "first_qo_time"), done};
        for (int i = 1; i <= s; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("created_at", when[i - 1]);
            o.addProperty("status", i);
            o.addProperty("status_name", FLOW[i]);
            log.add(o);
        }
        return ok(detail(d, log));
    }

    /** name (part of a broker's name, any case; empty = all), start_time, end_time (absent = all time) -> each broker of the caller's agency with counts. */
    StubServer.Reply managerRank(StubServer.Request req) {
        String name = req.param("name", "");
        LocalDateTime[] r = range(req, false);
        JsonArray rows = new JsonArray();
        for (JsonObject m : store.where("users", "co_id", Store.text(req.user, "co_id"))) {
            if (!"manager".equals(Store.text(m, "type")) || !Store.text(m, "real_name").toLowerCase().contains(name.toLowerCase())) continue;
            long[] n = countByStatus(customersOf(m), r);
            JsonObject o = new JsonObject();
            o.addProperty("manager_id", Store.number(m, "id"));
            o.addProperty("parent_name", Store.text(m, "real_name"));
            o.addProperty("parent_head_pic", Store.text(m, "head_pic"));
            o.addProperty("manager_tuozhan", n[1]);
            o.addProperty("manager_baobei", n[2]);
            o.addProperty("manager_chengjiao", n[3]);
            rows.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("title", "销售排行榜");
        data.add("manager_rank_data", rows);
        return ok(data);
    }

    private JsonObject userByMobile(StubServer.Request req) { return store.find("users", "mobile", req.param("mobile", "-")); }

    /** mobile -> the user's invitation code (issued and kept on the first call) with the share page. */
    StubServer.Reply developTeam(StubServer.Request req) {
        JsonObject u = userByMobile(req);
        if (u == null) return refuse(NOT_FOUND, "用户不存在");
        JsonObject code = store.find("invite_codes", "owner_id", Store.text(u, "id"));
        if (code == null) {
            code = new JsonObject();
            code.addProperty("owner_id", Store.text(u, "id"));
            code.addProperty("code", String.format("YQ%04d", Store.number(u, "id")));
            code.addProperty("project_id", mainProject(u));
            code.addProperty("title", "邀请您加入云成交");
            code.addProperty("desc", "注册成为经纪人，推荐客户赚佣金");
            code.addProperty("created_at", text(LocalDateTime.now()));
            code.addProperty("url", "http://m.sales.example/invite/" + Store.text(code, "code"));
            store.insert("invite_codes", code);
        }
        JsonObject d = new JsonObject();
        copy(code, d, "id", "code", "project_id", "title", "desc", "created_at", "url", "owner_id", "get_time", "note");
        d.addProperty("owner_mobile", Store.text(u, "mobile"));
        d.addProperty("uid", Store.number(u, "id"));
        d.addProperty("real_name", Store.text(u, "real_name"));
        d.addProperty("head_pic", Store.text(u, "head_pic"));
        return ok(d);
    }

    /** mobile -> the people who joined with that user's invitation code, newest first. */
    StubServer.Reply invitationTeam(StubServer.Request req) {
        JsonObject u = userByMobile(req);
        if (u == null) return refuse(NOT_FOUND, "用户不存在");
        JsonArray out = new JsonArray();
        JsonObject code = store.find("invite_codes", "owner_id", Store.text(u, "id"));
        List<JsonObject> joined = code == null ? new ArrayList<>() : store.where("team_members", "code", Store.text(code, "code"));
        joined.sort(Comparator.comparing(BrokerApi::created).reversed());
        for (JsonObject j : joined) {
            JsonObject o = new JsonObject();
            copy(j, o, "id", "code", "uid", "real_name", "head_pic", "created_at", "get_time", "note");
            o.addProperty("project_id", Store.text(code, "project_id"));
            o.addProperty("owner_id", Store.text(u, "id"));
            o.addProperty("owner_mobile", Store.text(u, "mobile"));
            out.add(o);
        }
        return ok(out);
    }
}

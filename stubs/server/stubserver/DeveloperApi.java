// Stand-in for the app's backend, which can't be had: the developer (开发商) endpoints — month figures, channel
// list, charts, project and channel overviews, the customer list, red-packet details and the team page.
// Field names and JSON types are those of the app's beans (HomeData, ChannelData, Charts, ProjectInfo,
// DitchInfo, ListData, MangerListData, RedBagDataInfo/RedBagData, TimeLog).
// A developer's projects are projects.developer_id = the user; their channels are the channels that bring
// customers to those projects, in id order. Customer status: 1 拓客 (tuguang), 2 报备 (yixiang), 3 成交
// (chengjiao); 首访 (shoufang) counts customers past 拓客 whose first_qo_time falls in the range.
package stubserver;

import static stubserver.StubServer.ok;
import static stubserver.StubServer.refuse;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

final class DeveloperApi {
    static final int NO_RED_BAG = 10601;
    static final String[] STATUS = {"", "已拓客", "已报备", "已成交"};
    private static final DateTimeFormatter DAY_LABEL = DateTimeFormatter.ofPattern("yyyyMMdd");

    private final Store store;

    DeveloperApi(StubServer server) {
        store = server.store();
        server.route("/cloud_sales/index-list", true, this::indexList);
        server.route("/cloud_sales/ditch", true, this::ditch);
        server.route("/cloud_sales/index-charts", true, this::indexCharts);
        server.route("/cloud_sales/index-project", true, this::indexProject);
        server.route("/cloud_sales/index-ditch", true, this::indexDitch);
        server.route("/cloud_sales/project-data", true, this::projectData);
        server.route("/cloud_sales/redbag-data", true, this::redbagData);
        server.route("/cloud_sales/user-info", true, this::userInfo);
        server.route("/cloud_sales/myteam", true, this::myTeam);
    }

    /** A customer filter: project and channel (0 = all), status (0 = all), created_at within [from, to] (null = open). */
    private record Filter(long project, long channel, int status, String from, String to) {
        boolean test(JsonObject c) {
            String at = Store.text(c, "created_at");
            return (project == 0 || Store.number(c, "project_id") == project) && (channel == 0 || Store.number(c, "ditch_id") == channel)
                    && (status == 0 || Store.number(c, "status") == status)
                    && (from == null || at.compareTo(from) >= 0) && (to == null || at.compareTo(to) <= 0);
        }

        Filter status(int s) { return new Filter(project, channel, s, from, to); }

        Filter range(String[] r) { return new Filter(project, channel, status, r[0], r[1]); }
    }

    private List<JsonObject> projects(JsonObject user) { return store.where("projects", "developer_id", Store.text(user, "id")); }

    /** The customers of the user's projects. */
    private List<JsonObject> customers(JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : projects(user)) out.addAll(store.where("customers", "project_id", Store.text(p, "id")));
        return out;
    }

    private List<JsonObject> channels(JsonObject user) {
        TreeSet<Long> ids = new TreeSet<>();
        for (JsonObject c : customers(user)) ids.add(Store.number(c, "ditch_id"));
        List<JsonObject> out = new ArrayList<>();
        for (long id : ids) { JsonObject ch = store.find("channels", "id", id); if (ch != null) out.add(ch); }
        return out;
    }

    private List<JsonObject> select(JsonObject user, Filter f) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : customers(user)) if (f.test(c)) out.add(c);
        return out;
    }

    private int count(JsonObject user, Filter f) { return select(user, f).size(); }

    private int firstVisits(JsonObject user, Filter f) {
        int n = 0;
        for (JsonObject c : customers(user)) {
            String qo = Store.text(c, "first_qo_time");
            if (new Filter(f.project, f.channel, 0, null, null).test(c) && Store.number(c, "status") >= 2 && qo != null
                    && (f.from == null || qo.compareTo(f.from) >= 0) && (f.to == null || qo.compareTo(f.to) <= 0)) n++;
        }
        return n;
    }

    /** The [start_time, end_time] of the request; empty, "null" or missing gives the fallback (null = no bound). */
    private static String[] range(StubServer.Request req, String[] fallback) {
        String s = req.param("start_time", ""), e = req.param("end_time", "");
        return s.isEmpty() || e.isEmpty() || s.equals("null") || e.equals("null") ? fallback : new String[] {s, e};
    }

    private String[] month() { LocalDate d = store.today.withDayOfMonth(1); return days(d, d.plusMonths(1).minusDays(1)); }

    private String[] week() { LocalDate d = store.today.with(DayOfWeek.MONDAY); return days(d, d.plusDays(6)); }

    private String[] today() { return days(store.today, store.today); }

    private static String[] days(LocalDate from, LocalDate to) { return new String[] {from + " 00:00:00", to + " 23:59:59"}; }

    private static long id(StubServer.Request req, String name) {
        String v = req.param(name, "0").replaceAll("\\D.*", "");
        return v.isEmpty() ? 0 : Long.parseLong(v);
    }

    /** Per-day counts of the filter's customers over its range: day labels yyyyMMdd. */
    private JsonObject charts(JsonObject user, Filter f) {
        JsonArray day = new JsonArray(), num = new JsonArray();
        LocalDate to = LocalDate.parse(f.to.substring(0, 10));
        for (LocalDate d = LocalDate.parse(f.from.substring(0, 10)); !d.isAfter(to); d = d.plusDays(1)) {
            day.add(d.format(DAY_LABEL));
            num.add(count(user, f.range(days(d, d))));
        }
        JsonObject o = new JsonObject();
        o.add("day", day);
        o.add("num", num);
        return o;
    }

    /** tuguang, yixiang, chengjiao of the filter (status ignored), as numbers or as text. */
    private void totals(JsonObject o, JsonObject user, Filter f, boolean asText) {
        String[] names = {"tuguang", "yixiang", "chengjiao"};
        for (int s = 1; s <= 3; s++) {
            int n = count(user, f.status(s));
            if (asText) o.addProperty(names[s - 1], String.valueOf(n)); else o.addProperty(names[s - 1], n);
        }
    }

    /** start_time, end_time -> HomeData: figures of the range and of today, counts of projects and channels. */
    StubServer.Reply indexList(StubServer.Request req) {
        JsonObject u = req.user, d = new JsonObject();
        List<JsonObject> projects = projects(u), channels = channels(u);
        Filter all = new Filter(0, 0, 0, null, null), range = all.range(range(req, month())), today = all.range(today());
        d.addProperty("project_nums", projects.size());
        d.addProperty("ditch_nums", channels.size());
        d.addProperty("project_id", projects.isEmpty() ? 0 : Store.number(projects.get(0), "id"));
        d.addProperty("co_id", channels.isEmpty() ? 0 : Store.number(channels.get(0), "id"));
        d.addProperty("all_num", count(u, range));
        d.addProperty("today_all_num", count(u, today));
        totals(d, u, range, false);
        d.addProperty("today_tuguang", count(u, today.status(1)));
        d.addProperty("today_yixiang", count(u, today.status(2)));
        d.addProperty("today_chengjiao", count(u, today.status(3)));
        d.addProperty("shoufang", firstVisits(u, range));
        d.addProperty("today_shoufang", firstVisits(u, today));
        d.addProperty("all_chengjiao", count(u, all.status(3)));
        return ok(d);
    }

    /** The user's channels {id, name}, in id order. */
    StubServer.Reply ditch(StubServer.Request req) {
        JsonArray list = new JsonArray();
        for (JsonObject ch : channels(req.user)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.number(ch, "id"));
            o.addProperty("name", Store.text(ch, "name"));
            list.add(o);
        }
        return ok(list);
    }

    /** project_id, co_id (0 = all), status_type (0 = all), start_time, end_time (default this month) -> Charts. */
    StubServer.Reply indexCharts(StubServer.Request req) {
        Filter f = new Filter(id(req, "project_id"), id(req, "co_id"), (int) id(req, "status_type"), null, null).range(range(req, month()));
        JsonObject d = charts(req.user, f);
        totals(d, req.user, f, false);
        return ok(d);
    }

    /** Deals today / this week / this month and this month's figures of one project or channel. */
    private void overview(JsonObject o, JsonObject user, Filter f) {
        Filter deals = f.status(3);
        o.addProperty("day_chengjiao", count(user, deals.range(today())));
        o.addProperty("week_chengjiao", count(user, deals.range(week())));
        o.addProperty("month_chengjiao", count(user, deals.range(month())));
        totals(o, user, f.range(month()), false);
        o.addProperty("shoufang", firstVisits(user, f.range(month())));
        o.addProperty("customer_nums", count(user, f));
    }

    /** co_id (0 = all) -> every project of the user with its figures from that channel. */
    StubServer.Reply indexProject(StubServer.Request req) {
        JsonArray list = new JsonArray();
        for (JsonObject p : projects(req.user)) {
            JsonObject o = new JsonObject();
            o.addProperty("project_id", Store.number(p, "id"));
            o.addProperty("project_name", Store.text(p, "name"));
            o.addProperty("project_img", Store.text(p, "img"));
            overview(o, req.user, new Filter(Store.number(p, "id"), id(req, "co_id"), 0, null, null));
            list.add(o);
        }
        return ok(list);
    }

    /** project_id (0 = all) -> every channel of the user (the order of /ditch) with its figures in that project. */
    StubServer.Reply indexDitch(StubServer.Request req) {
        JsonArray list = new JsonArray();
        for (JsonObject ch : channels(req.user)) {
            JsonObject o = new JsonObject();
            for (String k : new String[] {"id", "name", "img"}) o.add(k, ch.get(k));
            overview(o, req.user, new Filter(id(req, "project_id"), Store.number(ch, "id"), 0, null, null));
            list.add(o);
        }
        return ok(list);
    }

    /**
     * project_id, co_id (0 = all), type (status, 0 = all), start_time/end_time ("" = any date), customer_name (part of
     * the name or nickname) -> ListData: the figures of project, channel and range as text, the chart of the range
     * (this month when none) for the status, and the matching customers, newest first.
     */
    StubServer.Reply projectData(StubServer.Request req) {
        JsonObject u = req.user, d = new JsonObject(), project = store.find("projects", "id", id(req, "project_id"));
        Filter f = new Filter(id(req, "project_id"), id(req, "co_id"), (int) id(req, "type"), null, null).range(range(req, new String[2]));
        d.addProperty("project_name", project == null ? "全部楼盘" : Store.text(project, "name"));
        totals(d, u, f, true);
        d.addProperty("tuozhan", d.get("tuguang").getAsString());
        d.addProperty("all_num", String.valueOf(count(u, f.status(0))));
        d.add("charts", charts(u, f.from == null ? f.range(month()) : f));
        String name = req.param("customer_name", "");
        List<JsonObject> rows = select(u, f);
        rows.sort(Comparator.comparing((JsonObject c) -> Store.text(c, "created_at")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject c : rows)
            if (contains(c, "consumer_name", name) || contains(c, "nickname", name)) list.add(row(c));
        d.add("manager_lists", list);
        return ok(d);
    }

    private static boolean contains(JsonObject c, String field, String part) {
        String v = Store.text(c, field);
        return v != null && v.contains(part);
    }

    private String userName(long id) {
        JsonObject u = store.find("users", "id", id);
        return u == null ? "暂无" : Store.text(u, "real_name");
    }

    /** One customer as MangerListData; a customer with a red bag links to it. */
    private JsonObject row(JsonObject c) {
        JsonObject o = new JsonObject(), bag = store.find("dev_redbags", "customer_id", Store.text(c, "id"));
        for (String k : new String[] {"id", "uid", "project_id", "consumer_name", "nickname", "consumber_mobile", "created_at",
                "first_qo_time", "head_pic", "is_show_report", "is_update", "money_id", "attr_value"})
            if (c.has(k)) o.add(k, c.get(k));
        o.addProperty("status", STATUS[(int) Store.number(c, "status")]);
        o.addProperty("manager_name", userName(Store.number(c, "manager_id")));
        o.addProperty("take_manager_name", c.has("take_manager_id") ? userName(Store.number(c, "take_manager_id")) : "暂无");
        JsonObject ch = store.find("channels", "id", Store.text(c, "ditch_id"));
        o.addProperty("company_name", ch == null ? "" : Store.text(ch, "name"));
        o.addProperty("url", "");
        if (bag != null) {
            o.add("money_id", bag.get("id"));
            o.add("attr_value", bag.get("attr_value"));
            o.add("user_money", bag.get("user_money"));
            o.add("manager_money", bag.get("manager_money"));
            o.addProperty("url", "http://m.sales.example/redbag/" + Store.text(bag, "id"));
        }
        return o;
    }

    /**
     * A red bag with its customer as RedBagData: expire = seconds left until expire_at (never below 0); show_expire
     * 1 no time limit, 2 running, 3 done, 4 expired.
     */
    private JsonObject redBag(JsonObject bag) {
        JsonObject c = store.find("customers", "id", Store.text(bag, "customer_id")), o = row(c);
        JsonObject p = store.find("projects", "id", Store.text(c, "project_id"));
        o.add("mobile", c.get("consumber_mobile"));
        o.addProperty("project_name", p == null ? "" : Store.text(p, "name"));
        o.addProperty("status", Store.number(c, "status"));
        for (String k : new String[] {"now_status", "type", "note"}) o.add(k, bag.get(k));
        o.addProperty("first_manager_name", o.get("manager_name").getAsString());
        o.addProperty("second_manager_name", o.get("take_manager_name").getAsString());
        String at = Store.text(bag, "expire_at");
        long left = at == null ? 0 : Math.max(0, Duration.between(LocalDateTime.now(), LocalDateTime.parse(at, Store.DATE_TIME)).getSeconds());
        o.addProperty("expire", left);
        o.addProperty("show_expire", Store.number(bag, "done") == 1 ? 3 : at == null ? 1 : left > 0 ? 2 : 4);
        return o;
    }

    private StubServer.Reply redBagReply(long moneyId, String key) {
        JsonObject bag = store.find("dev_redbags", "id", moneyId);
        if (bag == null) return refuse(NO_RED_BAG, "红包不存在");
        JsonObject d = new JsonObject();
        d.add(key, redBag(bag));
        JsonArray log = new JsonArray();
        for (JsonObject l : store.where("dev_redbag_logs", "money_id", moneyId)) log.add(l.deepCopy());
        d.add("log", log);
        return ok(d);
    }

    /** money_id -> {data: RedBagData, log: [TimeLog]}. */
    StubServer.Reply redbagData(StubServer.Request req) { return redBagReply(id(req, "money_id"), "data"); }

    /** id (the customer; only its leading digits count), money_id -> {info: RedBagData, log: [TimeLog]}. */
    StubServer.Reply userInfo(StubServer.Request req) {
        JsonObject bag = store.find("dev_redbags", "id", id(req, "money_id"));
        if (bag != null && !Store.text(bag, "customer_id").equals(String.valueOf(id(req, "id")))) return refuse(NO_RED_BAG, "红包不存在");
        return redBagReply(id(req, "money_id"), "info");
    }

    /** The team page: each broker who brought customers to the user's projects, with counts per status. */
    StubServer.Reply myTeam(StubServer.Request req) {
        TreeSet<Long> brokers = new TreeSet<>();
        List<JsonObject> customers = customers(req.user);
        for (JsonObject c : customers) if (Store.number(c, "manager_id") > 0) brokers.add(Store.number(c, "manager_id"));
        return teamPage(store, brokers, customers);
    }

    /** The team page of these brokers: name, company and the counts per status of their customers among these. */
    static StubServer.Reply teamPage(Store store, Iterable<Long> brokers, List<JsonObject> customers) {
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>我的团队</title></head><body><table>")
                .append("<tr><th>经纪人</th><th>公司</th><th>拓客</th><th>报备</th><th>成交</th></tr>");
        for (long b : brokers) {
            JsonObject u = store.find("users", "id", b);
            html.append("<tr><td>").append(Store.text(u, "real_name")).append("</td><td>").append(Store.text(u, "company")).append("</td>");
            for (int s = 1; s <= 3; s++) {
                int n = 0;
                for (JsonObject c : customers) if (Store.number(c, "manager_id") == b && Store.number(c, "status") == s) n++;
                html.append("<td>").append(n).append("</td>");
            }
            html.append("</tr>");
        }
        return StubServer.bytes("text/html; charset=utf-8", html.append("</table></body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }
}

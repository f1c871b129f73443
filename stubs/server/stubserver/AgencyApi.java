// Stand-in for the app's backend: the agency (中介) endpoints the med screens call. The agency is the session
// user; its channels are channels.agency_id = its id, its customers those of its channels, its projects those its
// customers came to, its team the brokers of its channels (users.ditch_id). Counts go by customers.status
// (1 拓客, 2 报备, 3 成交) and created_at; a range is start_time..end_time ("yyyy-MM-dd HH:mm:ss", empty = open).
// Field names and JSON types are those of the beans (HomeData, ProjectInfo, Charts, ChartsData, MangerListData,
// RedBagData, TimeLog, HousesSales.Data, BrokerManagerData, UserData, ListData, BrokerProjectSearchData).
package stubserver;

import static stubserver.StubServer.ok;
import static stubserver.StubServer.refuse;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;

final class AgencyApi {
    /**
     * The three 104xx codes are the refusal codes handed to refuse; PER_PAGE sizes the pages of
     * projectManagerData, and PROTECT_DAYS is the countdown length in userInfo.
     */
    static final int BAD_INPUT = 10400, NOT_AGENCY = 10410, NO_SUCH = 10411, PER_PAGE = 5, PROTECT_DAYS = 30;
    /**
     * Indexed directly by customers.status, so slot 0 is a filler; a stored status outside 0..3
     * throws ArrayIndexOutOfBoundsException wherever the label is looked up (row, userInfo,
     * projectManagerData).
     */
    static final String[] STATUS = {"", "已拓客", "已报备", "已成交"};

    private final Store store;

    /**
     * Registers every endpoint under /cloud_sales/agency/; paths and handlers are parallel arrays,
     * so a new endpoint must go into both at the same index or paths get the wrong handler.
     */
    AgencyApi(StubServer server) {
        store = server.store();
        String[] paths = {"index-list", "index-project", "index-charts", "project-data", "redbag-data", "user-info",
            "rank-project", "manager-rank-third", "team-manager-info", "project-manager-data", "myteam"};
        StubServer.Handler[] handlers = {this::indexList, this::indexProject, this::indexCharts, this::projectData,
            this::redbagData, this::userInfo, this::rankProject, this::managerRank, this::teamManagerInfo, this::projectManagerData, this::myTeam};
        for (int i = 0; i < paths.length; i++) {
            // Copied into a local so the lambda captures a fixed handler rather than the changing
            // loop index.
            StubServer.Handler h = handlers[i];
            server.route("/cloud_sales/agency/" + paths[i], true, req -> {
                // The type check runs before any handler, so no handler has to test for a
                // non-agency session user.
                if (!"agency".equals(Store.text(req.user, "type"))) return refuse(NOT_AGENCY, "只有中介账号可以查看");
                try {
                    return h.handle(req);
                } catch (DateTimeParseException | NumberFormatException e) {
                    return refuse(BAD_INPUT, "参数格式不对");
                }
            });
        }
    }

    /** [from, to] on "yyyy-MM-dd HH:mm:ss" texts; a null end is open. */
    record Range(LocalDateTime from, LocalDateTime to) {
        /**
         * A null or empty time counts as inside only the fully open range, so a customer with no
         * first_qo_time never counts in a range with either end set; both ends are inclusive.
         */
        boolean has(String time) {
            if (time == null || time.isEmpty()) return from == null && to == null;
            // Throws DateTimeParseException on a stored text that does not match Store.DATE_TIME,
            // which the route wrapper turns into BAD_INPUT.
            LocalDateTime t = LocalDateTime.parse(time, Store.DATE_TIME);
            return (from == null || !t.isBefore(from)) && (to == null || !t.isAfter(to));
        }

        /**
         * Spans whole days: from a's midnight to b's 23:59:59, so Range.days(d, d) takes
         * everything created on day d.
         */
        static Range days(LocalDate a, LocalDate b) { return new Range(a.atStartOfDay(), b.atTime(23, 59, 59)); }
    }

    /**
     * Both ends open: every customer matches, including those with no time at all.
     */
    static final Range ALL = new Range(null, null);

    /**
     * A missing or empty parameter leaves that end open, so no parameters gives ALL's behaviour.
     */
    static Range range(StubServer.Request req) {
        return new Range(time(req.param("start_time")), time(req.param("end_time")));
    }

    private static LocalDateTime time(String s) { return s == null || s.isEmpty() ? null : LocalDateTime.parse(s, Store.DATE_TIME); }

    private static int status(JsonObject c) { return (int) Store.number(c, "status"); }

    /** Customers of the status (0 = any) that came in within the range. */
    static long count(List<JsonObject> cs, int status, Range r) {
        // Status 0 means any status; the date filter always uses created_at, so this counts
        // customers by when they were registered, not when they changed status.
        return cs.stream().filter(c -> (status == 0 || status(c) == status) && r.has(Store.text(c, "created_at"))).count();
    }

    /** First visits: reported or dealt customers whose first judgement (first_qo_time) falls in the range. */
    static long visits(List<JsonObject> cs, Range r) {
        // Unlike count, the date tested is first_qo_time, and status 1 customers are never
        // counted.
        return cs.stream().filter(c -> status(c) >= 2 && r.has(Store.text(c, "first_qo_time"))).count();
    }

    /**
     * Channel ids are kept as texts so they match customers' and users' ditch_id texts directly.
     */
    private Set<String> channels(JsonObject agency) {
        Set<String> ids = new TreeSet<>();
        for (JsonObject ch : store.where("channels", "agency_id", Store.text(agency, "id"))) ids.add(Store.text(ch, "id"));
        return ids;
    }

    /** The agency's customers, newest first. */
    private List<JsonObject> customers(JsonObject agency, Predicate<JsonObject> also) {
        Set<String> chs = channels(agency);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : store.list("customers")) if (chs.contains(Store.text(c, "ditch_id")) && also.test(c)) out.add(c);
        out.sort(Comparator.comparing((JsonObject c) -> Store.text(c, "created_at")).reversed());
        return out;
    }

    /**
     * Distinct project ids of the agency's customers, visited in ascending numeric order
     * (TreeSet); an id with no projects row is skipped, and a project none of its customers came
     * to is never listed.
     */
    private List<JsonObject> projects(JsonObject agency) {
        Set<Long> ids = new TreeSet<>();
        for (JsonObject c : customers(agency, c -> true)) ids.add(Store.number(c, "project_id"));
        List<JsonObject> out = new ArrayList<>();
        for (long id : ids) {
            JsonObject p = store.find("projects", "id", id);
            if (p != null) out.add(p);
        }
        return out;
    }

    /**
     * Searches only the agency's own projects, so another agency's project id yields null and the
     * caller's NO_SUCH refusal.
     */
    private JsonObject project(JsonObject agency, String id) {
        for (JsonObject p : projects(agency)) if (Store.text(p, "id").equals(id)) return p;
        return null;
    }

    /** The brokers of the agency's channels. */
    private List<JsonObject> team(JsonObject agency) {
        Set<String> chs = channels(agency);
        List<JsonObject> out = new ArrayList<>();
        // A user without ditch_id is skipped before the lookup.
        for (JsonObject u : store.list("users")) if (u.has("ditch_id") && chs.contains(Store.text(u, "ditch_id"))) out.add(u);
        return out;
    }

    /**
     * Null when the id is not one of the agency's brokers; callers refuse with NO_SUCH.
     */
    private JsonObject member(JsonObject agency, String id) {
        for (JsonObject u : team(agency)) if (Store.text(u, "id").equals(id)) return u;
        return null;
    }

    /**
     * Writes prefix + names[s - 1] for statuses 1, 2, 3 in that order, so names needs at least
     * three entries; e.g. prefix "today_" with "tuguang" gives today_tuguang, the status 1 count.
     */
    private static JsonObject counts(JsonObject o, String prefix, List<JsonObject> cs, Range r, String... names) {
        for (int s = 1; s <= 3; s++) o.addProperty(prefix + names[s - 1], count(cs, s, r));
        return o;
    }

    /** Charts: a "yyyyMMdd" label and the count of customers of the status for each day, and the range's totals. */
    static JsonObject charts(List<JsonObject> cs, int status, LocalDate from, LocalDate to) {
        JsonArray day = new JsonArray(), num = new JsonArray();
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            day.add(d.format(DateTimeFormatter.BASIC_ISO_DATE));
            num.add(count(cs, status, Range.days(d, d)));
        }
        JsonObject o = counts(new JsonObject(), "", cs, Range.days(from, to), "tuguang", "yixiang", "chengjiao");
        o.add("day", day);
        o.add("num", num);
        return o;
    }

    /** auth_client, start_time, end_time -> HomeData: the range's counts, today's, the projects and channels. */
    StubServer.Reply indexList(StubServer.Request req) {
        List<JsonObject> cs = customers(req.user, c -> true);
        // Today comes from store.today, not the system clock, so the store decides which day is
        // today.
        Range r = range(req), today = Range.days(store.today, store.today);
        JsonObject d = counts(new JsonObject(), "", cs, r, "tuguang", "yixiang", "chengjiao");
        counts(d, "today_", cs, today, "tuguang", "yixiang", "chengjiao");
        d.addProperty("all_num", count(cs, 0, r));
        d.addProperty("today_all_num", count(cs, 0, today));
        d.addProperty("shoufang", visits(cs, r));
        d.addProperty("today_shoufang", visits(cs, today));
        // The all-time deal count ignores the requested range.
        d.addProperty("all_chengjiao", count(cs, 3, ALL));
        // co_id is stored as text; a non-numeric one throws NumberFormatException, answered as
        // BAD_INPUT.
        d.addProperty("co_id", Long.parseLong(Store.text(req.user, "co_id")));
        List<JsonObject> ps = projects(req.user);
        d.addProperty("project_nums", ps.size());
        d.addProperty("ditch_nums", channels(req.user).size());
        // The project's id is sent, numeric and as text, only when the agency has exactly one
        // project.
        if (ps.size() == 1) {
            d.addProperty("project_id", Store.number(ps.get(0), "id"));
            d.addProperty("project_id_e", Store.text(ps.get(0), "id"));
        }
        return ok(d);
    }

    /** auth_client, co_id (0) -> [ProjectInfo]: each project's deals today / this week / this month and its totals. */
    StubServer.Reply indexProject(StubServer.Request req) {
        // with(MONDAY) moves to the Monday of today's Monday-to-Sunday week, so the week range
        // runs Monday through the following Sunday.
        LocalDate today = store.today, monday = today.with(DayOfWeek.MONDAY);
        JsonArray out = new JsonArray();
        for (JsonObject p : projects(req.user)) {
            List<JsonObject> cs = customers(req.user, c -> Store.text(c, "project_id").equals(Store.text(p, "id")));
            // The three status totals are all-time; only the deal counts below are limited to day,
            // week and month.
            JsonObject o = counts(new JsonObject(), "", cs, ALL, "tuguang", "yixiang", "chengjiao");
            o.addProperty("project_id", Store.number(p, "id"));
            o.addProperty("project_name", Store.text(p, "name"));
            o.addProperty("project_img", Store.text(p, "img"));
            o.addProperty("day_chengjiao", count(cs, 3, Range.days(today, today)));
            o.addProperty("week_chengjiao", count(cs, 3, Range.days(monday, monday.plusDays(6))));
            o.addProperty("month_chengjiao", count(cs, 3, Range.days(today.withDayOfMonth(1), today.withDayOfMonth(today.lengthOfMonth()))));
            o.addProperty("shoufang", visits(cs, ALL));
            o.addProperty("customer_nums", cs.size());
            o.addProperty("url", "");
            out.add(o);
        }
        return ok(out);
    }

    /** status_type, start_time, end_time, project_id (0 = all) -> Charts for each day of the range (none: this month). */
    StubServer.Reply indexCharts(StubServer.Request req) {
        // The default "0" selects every project; any other value is compared as text with the
        // customer's project_id.
        String pid = req.param("project_id", "0");
        List<JsonObject> cs = customers(req.user, c -> pid.equals("0") || Store.text(c, "project_id").equals(pid));
        Range r = range(req);
        // No start gives the first day of store.today's month; no end gives the last day of the
        // start's month, so only a start in mid-month charts from there to that month's end.
        LocalDate from = r.from() != null ? r.from().toLocalDate() : store.today.withDayOfMonth(1);
        LocalDate to = r.to() != null ? r.to().toLocalDate() : from.withDayOfMonth(from.lengthOfMonth());
        return ok(charts(cs, Integer.parseInt(req.param("status_type", "0")), from, to));
    }

    /**
     * project_id, type (0 = any status), start_time, end_time, customer_name (part of consumer_name or nickname) ->
     * {charts: the range's counts, the project name and the month's per-day series of the type; manager_lists: the rows}.
     */
    StubServer.Reply projectData(StubServer.Request req) {
        JsonObject p = project(req.user, req.param("project_id", ""));
        if (p == null) return refuse(NO_SUCH, "没有这个楼盘");
        // Type 0 keeps customers of any status, both in the rows and in the daily series.
        int type = Integer.parseInt(req.param("type", "0"));
        Range r = range(req);
        String name = req.param("customer_name", "");
        List<JsonObject> cs = customers(req.user, c -> Store.text(c, "project_id").equals(Store.text(p, "id")));
        JsonArray rows = new JsonArray();
        for (JsonObject c : cs)
            if ((type == 0 || status(c) == type) && r.has(Store.text(c, "created_at"))
                    && (contains(c, "consumer_name", name) || contains(c, "nickname", name)))
                rows.add(row(c));
        // The series always covers one whole calendar month, that of start_time or else of today,
        // whatever end_time says.
        LocalDate month = (r.from() != null ? r.from().toLocalDate() : store.today).withDayOfMonth(1);
        // The totals use the range but not type or the name filter, so they can count more
        // customers than the rows list.
        JsonObject charts = counts(new JsonObject(), "", cs, r, "tuguang", "yixiang", "chengjiao");
        charts.addProperty("project_name", Store.text(p, "name"));
        charts.add("data", charts(cs, type, month, month.withDayOfMonth(month.lengthOfMonth())));
        JsonObject d = new JsonObject();
        d.add("charts", charts);
        d.add("manager_lists", rows);
        return ok(d);
    }

    /**
     * A missing field never matches, even for an empty part.
     */
    private static boolean contains(JsonObject o, String field, String part) { return Store.text(o, field) != null && Store.text(o, field).contains(part); }

    private JsonObject redbag(JsonObject customer) { return store.find("agency_redbags", "customer_id", Store.text(customer, "id")); }

    private String userName(Object id) {
        JsonObject u = store.find("users", "id", id);
        // A missing user gives a fixed placeholder text instead of null.
        return u == null ? "暂无" : Store.text(u, "real_name");
    }

    private static void copy(JsonObject from, JsonObject to, String... fields) {
        // Only fields present are copied, deep, so later edits to the reply cannot change the
        // stored object.
        for (String f : fields) if (from.has(f)) to.add(f, from.get(f).deepCopy());
    }

    /** MangerListData of a customer; a customer with a red bag shows it as attr_value "新房红包" and money_id. */
    private JsonObject row(JsonObject c) {
        JsonObject o = new JsonObject();
        copy(c, o, "id", "uid", "project_id", "consumer_name", "nickname", "consumber_mobile", "head_pic", "created_at",
                "first_qo_time", "is_show_report", "is_update", "attr_value", "money_id");
        JsonObject rb = redbag(c);
        // A red bag overrides the attr_value and money_id just copied from the customer.
        if (rb != null) {
            o.addProperty("attr_value", Store.text(rb, "attr_value") + "红包");
            o.addProperty("money_id", Store.number(rb, "id"));
        }
        o.addProperty("status", STATUS[status(c)]);
        o.addProperty("manager_name", userName(Store.text(c, "manager_id")));
        // Same placeholder as userName when no take_manager_name is stored.
        o.addProperty("take_manager_name", c.has("take_manager_name") ? Store.text(c, "take_manager_name") : "暂无");
        o.addProperty("company_name", Store.text(store.find("channels", "id", Store.text(c, "ditch_id")), "name"));
        o.addProperty("url", "http://m.sales.example/customer/" + Store.text(c, "id"));
        return o;
    }

    /** The customer's profile fields of RedBagData (name, phone, picture, project, managers). */
    private JsonObject person(JsonObject c) {
        JsonObject o = new JsonObject();
        copy(c, o, "consumer_name", "nickname", "head_pic");
        o.addProperty("mobile", Store.text(c, "consumber_mobile"));
        o.addProperty("project_name", Store.text(store.find("projects", "id", Store.text(c, "project_id")), "name"));
        o.addProperty("manager_name", userName(Store.text(c, "manager_id")));
        o.addProperty("take_manager_name", c.has("take_manager_name") ? Store.text(c, "take_manager_name") : "暂无");
        return o;
    }

    /** show_expire 2 and the seconds left while the deadline is ahead, 4 once it passed, 3 when done, 1 without one. */
    private static void expiry(JsonObject o, boolean done, LocalDateTime deadline) {
        // Seconds left come from the system clock, not store.today, and are clamped at 0: a
        // deadline 90 seconds ahead gives show_expire 2 and expire 90, a passed one gives 4 and 0.
        long left = deadline == null ? 0 : Math.max(0, Duration.between(LocalDateTime.now(), deadline).getSeconds());
        // done wins over any deadline: show_expire 3 with expire 0; no deadline gives 1 with
        // expire 0.
        o.addProperty("show_expire", done ? 3 : deadline == null ? 1 : left > 0 ? 2 : 4);
        o.addProperty("expire", done ? 0 : left);
    }

    /** auth_client, money_id -> {data: RedBagData, log: [TimeLog]} of one of the agency's customers' red bags. */
    StubServer.Reply redbagData(StubServer.Request req) {
        JsonObject rb = store.find("agency_redbags", "id", req.param("money_id", ""));
        // The red bag's customer must also be one of the agency's, so another agency's red bag is
        // refused exactly like an unknown one.
        JsonObject c = rb == null ? null : customers(req.user, x -> Store.text(x, "id").equals(Store.text(rb, "customer_id"))).stream().findFirst().orElse(null);
        if (c == null) return refuse(NO_SUCH, "没有这个红包");
        JsonObject data = person(c);
        copy(rb, data, "user_money", "created_at", "now_status", "attr_value");
        // done only when the field exists and is true; a missing expire_at leaves no deadline.
        expiry(data, rb.has("done") && rb.get("done").getAsBoolean(), time(Store.text(rb, "expire_at")));
        JsonObject d = new JsonObject();
        d.add("data", data);
        // The stored log is deep-copied so the reply does not share it with the store.
        d.add("log", rb.has("log") ? rb.get("log").deepCopy() : new JsonArray());
        return ok(d);
    }

    /**
     * auth_client, id (customer) -> {info: RedBagData, log}: the record with its two managers and state; a reported
     * customer is protected for PROTECT_DAYS from its first judgement (countdown), a deal is done.
     */
    StubServer.Reply userInfo(StubServer.Request req) {
        String id = req.param("id", "");
        JsonObject c = customers(req.user, x -> Store.text(x, "id").equals(id)).stream().findFirst().orElse(null);
        if (c == null) return refuse(NO_SUCH, "没有这个客户");
        JsonObject info = person(c);
        info.addProperty("type", Store.text(store.find("channels", "id", Store.text(c, "ditch_id")), "name"));
        // Reuses the manager names person just wrote, so these match manager_name and
        // take_manager_name.
        info.addProperty("first_manager_name", Store.text(info, "manager_name"));
        info.addProperty("second_manager_name", Store.text(info, "take_manager_name"));
        info.addProperty("note", STATUS[status(c)]);
        LocalDateTime judged = time(Store.text(c, "first_qo_time"));
        // Only a reported customer (status 2) with a first_qo_time gets a deadline, first_qo_time
        // plus PROTECT_DAYS; a deal shows as done and a status 1 customer as having no deadline.
        expiry(info, status(c) == 3, status(c) == 2 && judged != null ? judged.plusDays(PROTECT_DAYS) : null);
        JsonArray log = new JsonArray();
        log.add(entry(Store.text(c, "created_at"), "登记为拓客客户"));
        // The second log entry exists only for statuses 2 and 3 and is dated by first_qo_time; its
        // note depends on whether the customer dealt.
        if (status(c) >= 2) log.add(entry(Store.text(c, "first_qo_time"), status(c) == 3 ? "一判通过，已成交" : "报备成功，等待一判"));
        JsonObject d = new JsonObject();
        d.add("info", info);
        d.add("log", log);
        return ok(d);
    }

    /**
     * The same note is written under both note and comment.
     */
    private static JsonObject entry(String time, String note) {
        JsonObject o = new JsonObject();
        o.addProperty("created_at", time);
        o.addProperty("note", note);
        o.addProperty("comment", note);
        return o;
    }

    /** (no params) -> [HousesSales.Data]: each project's team size and all-time counts, most deals first. */
    StubServer.Reply rankProject(StubServer.Request req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : projects(req.user)) {
            List<JsonObject> cs = customers(req.user, c -> Store.text(c, "project_id").equals(Store.text(p, "id")));
            JsonObject o = counts(new JsonObject(), "manager_", cs, ALL, "tuozhan", "baobei", "chengjiao");
            o.addProperty("project_id", Store.text(p, "id"));
            o.addProperty("project_name", Store.text(p, "name"));
            o.addProperty("project_img", Store.text(p, "img"));
            // The whole team's size, so every project row gets the same number.
            o.addProperty("manager_nums", team(req.user).size());
            o.addProperty("rank_url", "");
            rows.add(o);
        }
        // The reversed compound comparator sorts by deals descending, then reports, then
        // prospects, all descending.
        rows.sort(Comparator.comparing((JsonObject o) -> Store.number(o, "manager_chengjiao"))
                .thenComparing(o -> Store.number(o, "manager_baobei")).thenComparing(o -> Store.number(o, "manager_tuozhan")).reversed());
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        return ok(out);
    }

    /** project_id, name (part of the member's name), start_time, end_time -> {title, manager_rank_data}: each member's counts. */
    StubServer.Reply managerRank(StubServer.Request req) {
        JsonObject p = project(req.user, req.param("project_id", ""));
        if (p == null) return refuse(NO_SUCH, "没有这个楼盘");
        Range r = range(req);
        String name = req.param("name", "");
        JsonArray rows = new JsonArray();
        for (JsonObject u : team(req.user)) {
            // Members without a real_name are skipped even when name is empty.
            if (!contains(u, "real_name", name)) continue;
            // Only customers of this project whose manager_id is this member; members with no such
            // customers still get a row with zero counts, and rows keep team order, unsorted.
            List<JsonObject> cs = customers(req.user, c -> Store.text(c, "project_id").equals(Store.text(p, "id"))
                    && Store.text(c, "manager_id").equals(Store.text(u, "id")));
            JsonObject o = counts(new JsonObject(), "manager_", cs, r, "tuozhan", "baobei", "chengjiao");
            o.addProperty("manager_id", Store.number(u, "id"));
            o.addProperty("parent_name", Store.text(u, "real_name"));
            o.addProperty("parent_head_pic", Store.text(u, "head_pic"));
            rows.add(o);
        }
        JsonObject d = new JsonObject();
        d.addProperty("title", Store.text(p, "name") + "销售排行榜");
        d.add("manager_rank_data", rows);
        return ok(d);
    }

    /** auth_client, manager_id -> UserData of a member of the agency's team. */
    StubServer.Reply teamManagerInfo(StubServer.Request req) {
        JsonObject u = member(req.user, req.param("manager_id", ""));
        if (u == null) return refuse(NO_SUCH, "不是本机构的团员");
        JsonObject d = new JsonObject();
        // Only these profile fields are returned; others stored on the user are left out.
        copy(u, d, "id", "real_name", "head_pic", "position", "mobile", "company");
        return ok(d);
    }

    /** auth_client, manager_id, page (from 1), type -> ListData: the member's totals and one page of its customers of that status. */
    StubServer.Reply projectManagerData(StubServer.Request req) {
        JsonObject u = member(req.user, req.param("manager_id", ""));
        if (u == null) return refuse(NO_SUCH, "不是本机构的团员");
        // A page below 1 is raised to 1; type 0 keeps every status.
        int type = Integer.parseInt(req.param("type", "0")), page = Math.max(1, Integer.parseInt(req.param("page", "1")));
        List<JsonObject> all = customers(req.user, c -> Store.text(c, "manager_id").equals(Store.text(u, "id")));
        // The totals further down use all, so they ignore type; only the listed page is filtered.
        List<JsonObject> cs = all.stream().filter(c -> type == 0 || status(c) == type).toList();
        JsonArray rows = new JsonArray();
        // Bounds are clamped to the list size: with 12 customers, page 3 takes indices 10 to 11,
        // two rows, and a page past the end yields none.
        for (JsonObject c : cs.subList(Math.min(cs.size(), (page - 1) * PER_PAGE), Math.min(cs.size(), page * PER_PAGE))) {
            JsonObject o = new JsonObject(), rb = redbag(c), p = store.find("projects", "id", Store.text(c, "project_id"));
            copy(c, o, "id", "uid", "project_id", "consumer_name", "nickname", "head_pic", "created_at", "is_update", "is_show_report");
            o.addProperty("project_name", Store.text(p, "name"));
            o.addProperty("logo", Store.text(p, "img"));
            o.addProperty("real_name", Store.text(u, "real_name"));
            o.addProperty("status", STATUS[status(c)]);
            o.addProperty("type", rb != null ? Store.text(rb, "attr_value") + "红包" : "");
            o.addProperty("type_id", rb != null ? Store.number(rb, "id") : 0);
            o.addProperty("url", "http://m.sales.example/customer/" + Store.text(c, "id"));
            rows.add(o);
        }
        JsonObject lists = new JsonObject();
        lists.addProperty("total", cs.size());
        lists.addProperty("per_page", PER_PAGE);
        lists.addProperty("current_page", page);
        // Ceiling division, at least 1: 12 customers give 3, none gives 1.
        lists.addProperty("last_page", Math.max(1, (cs.size() + PER_PAGE - 1) / PER_PAGE));
        // With 12 customers on page 3 these give from 11 and to 12.
        lists.addProperty("from", (page - 1) * PER_PAGE + 1);
        lists.addProperty("to", (page - 1) * PER_PAGE + rows.size());
        lists.add("data", rows);
        JsonObject d = new JsonObject();
        d.addProperty("all_num", String.valueOf(all.size()));
        // Status s is written under the s-th name, as strings; status 2 is named yixiang here, not
        // baobei as in rankProject.
        for (int s = 1; s <= 3; s++) d.addProperty(new String[] {"tuozhan", "yixiang", "chengjiao"}[s - 1], String.valueOf(count(all, s, ALL)));
        // tuguang repeats the status 1 count already written as tuozhan.
        d.addProperty("tuguang", Store.text(d, "tuozhan"));
        d.add("lists", lists);
        return ok(d);
    }

    /** The team page (as the developer's /cloud_sales/myteam): each broker of the agency's channels with his counts. */
    StubServer.Reply myTeam(StubServer.Request req) {
        List<Long> brokers = new ArrayList<>();
        for (JsonObject u : team(req.user)) brokers.add(Store.number(u, "id"));
        // Passes the broker ids and all of the agency's customers to DeveloperApi.teamPage, which
        // builds the reply.
        return DeveloperApi.teamPage(store, brokers, customers(req.user, c -> true));
    }
}

// Stand-in for the lottery API server (not served here): draw results of the traditional and
// electronic lotteries, the draw schedule and the region lists.
package server;

import server.DrawData.Draw;
import server.DrawData.Region;
import server.LotteryServer.ApiError;
import server.LotteryServer.Req;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Results by date and region, today's draws as they progress, the weekly schedule and the region
 * lists. Results keep the slot order the app's screens read: the north special first, the
 * south and central eighth prize first.
 */
final class ResultHandlers {

    private final DrawData data;

    ResultHandlers(DrawData data) {
        this.data = data;
    }

    void register(LotteryServer s) {
        s.route("home/getLotteryDate", r -> weekSchedule());
        s.route("lottery/getLotteryInfoBydate", this::infoByDate);
        s.route("region/getTraditionList", this::traditionList);
        s.route("baselottery/getWeekList", this::weekList);
        s.route("north/getLotteryNorthInfo", r -> today("lotteryNorthInfo", 1));
        s.route("south/getLotterySouthInfo", r -> today("lotterySouthInfo", 2));
        s.route("centre/getLotteryCentreInfo", r -> today("lotteryCentreInfo", 3));
        s.route("xsdt123/getLotteryXsdt123Info", r -> xsdt(latest(data.regions.get(DrawData.XSDT123))));
        s.route("xsdt6x36/getLotteryXsdt6x36Info", r -> xsdt(latest(data.regions.get(DrawData.XSDT636))));
        s.route("xstt4/getLotteryXstt4Info", r -> xsdt(latest(data.regions.get(DrawData.XSTT4))));
        s.route("findNumber/getLottery", this::findNumber);
    }

    // ------------------------------------------------------------------ schedule

    /** Seven days of draws, index 0 Sunday to 6 Saturday, split into south, central, north+XS and Vietlott. */
    private List<Object> weekSchedule() {
        List<Object> week = new ArrayList<>();
        LocalDate monday = data.today().with(DayOfWeek.MONDAY);
        for (int i = 0; i < 7; i++) {
            LocalDate day = monday.plusDays(i == 0 ? 6 : i - 1);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("dataN", rows(day, 2));
            m.put("dataZ", rows(day, 3));
            List<Object> b = rows(day, 1);
            for (int g = 7; g <= 9; g++) b.addAll(rows(day, g));
            m.put("dataB", b);
            List<Object> x = new ArrayList<>();
            for (int g = 4; g <= 11; g++) {
                if (g < 7 || g > 9) x.addAll(rows(day, g));
            }
            m.put("dataX", x);
            week.add(m);
        }
        return week;
    }

    private List<Object> rows(LocalDate day, int group) {
        List<Object> list = new ArrayList<>();
        for (Region r : data.drawingOn(group, day)) list.add(row(r, day));
        return list;
    }

    /** A region's schedule row (ProvinceEntity and its copies). */
    static Map<String, Object> row(Region r, LocalDate day) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("regionCode", r.code);
        m.put("regionCn", r.name);
        m.put("regionVn", r.name);
        m.put("regionGroupCode", String.valueOf(r.group));
        m.put("drawTime", r.code == DrawData.KENO ? "06:00-21:50" : r.time.toString());
        m.put("id", r.code * 10 + day.getDayOfWeek().getValue());
        m.put("regionGrade", r.lotCode(day));
        m.put("week", DrawData.week(day));
        return m;
    }

    private List<Object> traditionList(Req req) {
        LocalDate day = req.requiredDate("date");
        String group = req.str("regionGroupCode");
        if (!group.isEmpty() && !group.matches("[123]")) throw new ApiError(1, "Unknown regionGroupCode: " + group);
        List<Object> list = new ArrayList<>();
        for (int g = 1; g <= 3; g++) {
            if (group.isEmpty() || group.equals(String.valueOf(g))) list.addAll(rows(day, g));
        }
        return list;
    }

    /** The weekdays a lottery draws on, one schedule row each. */
    private Map<String, Object> weekList(Req req) {
        DrawData.Sel sel = data.sel(req.str("lotCode"), req.str("regionCode"), false);
        List<Object> list = new ArrayList<>();
        LocalDate monday = data.today().with(DayOfWeek.MONDAY);
        for (int i = 0; i < 7; i++) {
            Region r = data.regionOn(sel, monday.plusDays(i));
            if (r != null) list.add(row(r, monday.plusDays(i)));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("weeklist", list);
        return m;
    }

    // ------------------------------------------------------------------ results

    /**
     * Two calls share this path: with regionGroupCodes, all draws of those groups on the date
     * (lists for south and central); without, the one region's draw (lotCode 1-101 or regionCode).
     */
    private Map<String, Object> infoByDate(Req req) {
        LocalDate day = req.requiredDate("date");
        Map<String, Object> m = new LinkedHashMap<>();
        if (req.has("regionGroupCodes")) {
            String codes = req.required("regionGroupCodes");
            String only = req.str("regionCode");
            for (String g : codes.split(",")) {
                switch (g.trim()) {
                    case "1":
                        m.put("lotteryNorthInfo", entry(data.draw(data.regions.get(DrawData.NORTH), day), true));
                        break;
                    case "2":
                        m.put("lotterySouthInfo", groupEntries(2, day, only));
                        break;
                    case "3":
                        m.put("lotteryCentreInfo", groupEntries(3, day, only));
                        break;
                    case "7":
                        m.put("lotteryXsdt123Info", xsdt(data.draw(data.regions.get(DrawData.XSDT123), day)));
                        break;
                    case "8":
                        m.put("lotteryXsdt6x36Info", xsdt(data.draw(data.regions.get(DrawData.XSDT636), day)));
                        break;
                    case "9":
                        m.put("lotteryXstt4Info", xsdt(data.draw(data.regions.get(DrawData.XSTT4), day)));
                        break;
                    default:
                        throw new ApiError(1, "Unknown regionGroupCodes: " + codes);
                }
            }
            return m;
        }
        DrawData.Sel sel = data.sel(req.str("lotCode"), req.str("regionCode"), false);
        Region r = data.regionOn(sel, day);
        if (r == null) r = sel.region;
        if (r == null) return m;
        String key = r.group == 1 ? "lotteryNorthInfo" : r.group == 2 ? "lotterySouthInfo" : "lotteryCentreInfo";
        m.put(key, entry(data.draw(r, day), false));
        return m;
    }

    private List<Object> groupEntries(int group, LocalDate day, String only) {
        List<Object> list = new ArrayList<>();
        for (Region r : data.drawingOn(group, day)) {
            if (!only.isEmpty() && !only.equals(String.valueOf(r.code))) continue;
            Draw d = data.draw(r, day);
            if (d != null) list.add(entry(d, true));
        }
        return list;
    }

    /** Today's draws of a group as they stand now (the screens poll this while drawing). */
    private Map<String, Object> today(String key, int group) {
        LocalDate day = data.today();
        Map<String, Object> m = new LinkedHashMap<>();
        if (group == 1) {
            m.put(key, entry(data.draw(data.regions.get(DrawData.NORTH), day), true));
        } else {
            m.put(key, groupEntries(group, day, ""));
        }
        return m;
    }

    /**
     * One traditional draw (LotterySouthInfoEntity / LotteryNorthInfoEntity). While being drawn it
     * holds the numbers out so far; before its time none. drawTime is this draw's time until it
     * is done, then the next draw's: the next day for a whole group, the next weekday for one region.
     */
    Map<String, Object> entry(Draw d, boolean groupNext) {
        if (d == null) return null;
        String status = data.status(d);
        List<String> slots = slots(d, data.revealed(d));
        List<String> shown = new ArrayList<>();
        for (String s : slots) {
            if (!s.isEmpty()) shown.addAll(Arrays.asList(s.split(",")));
        }
        boolean specialOut = d.region.code == DrawData.NORTH ? !slots.isEmpty() && !slots.get(0).isEmpty()
                : slots.size() == d.groups.size();
        LocalDateTime next = !status.equals("done") ? d.time
                : groupNext ? d.time.plusDays(1) : data.nextDrawTime(d.region, d.time);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("preDrawIssue", d.issue);
        m.put("drawIssue", d.issue + ChronoUnit.DAYS.between(d.date, next.toLocalDate()));
        m.put("preDrawCode", String.join(",", shown));
        m.put("preDrawTime", d.time.format(DrawData.YMDHMS));
        m.put("drawTime", next.format(DrawData.YMDHMS));
        m.put("preDrawDate", d.ymd());
        m.put("regionCode", d.region.code);
        m.put("week", d.week());
        m.put("serverTime", data.now().format(DrawData.YMDHMS));
        m.put("type", status);
        headTail(m, shown, specialOut ? d.special() : null);
        m.put("preDrawCodeArr", slots);
        return m;
    }

    /**
     * The prize groups in the app's slot order, comma-joined, holding only the numbers out so far.
     * North: special first, drawn from the first prize down and the special last (its slot stays
     * "" until then). South/central: eighth prize first, drawn in that order.
     */
    static List<String> slots(Draw d, int revealed) {
        List<String> out = new ArrayList<>();
        if (revealed <= 0) return out;
        boolean north = d.region.code == DrawData.NORTH;
        List<String[]> order = new ArrayList<>(d.groups);
        if (north) {
            order.add(order.remove(0));
        } else {
            Collections.reverse(order);
        }
        int left = revealed;
        for (String[] g : order) {
            if (left <= 0) break;
            int n = Math.min(left, g.length);
            out.add(String.join(",", Arrays.copyOf(g, n)));
            left -= n;
        }
        if (north) {
            if (out.size() == order.size()) {
                out.add(0, out.remove(out.size() - 1));
            } else {
                out.add(0, "");
            }
        }
        return out;
    }

    /**
     * head[t] lists the first digits of the two-digit endings with last digit t, tail[h] the last
     * digits of those with first digit h; the special's digit carries a leading "-". lastTwoCode is
     * every ending in order, the special's as "-NN".
     */
    static void headTail(Map<String, Object> m, List<String> numbers, String special) {
        List<List<String>> head = new ArrayList<>(), tail = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            head.add(new ArrayList<>());
            tail.add(new ArrayList<>());
        }
        List<Integer> endings = new ArrayList<>();
        for (String n : numbers) endings.add(DrawData.lastTwo(n));
        Collections.sort(endings);
        int sp = special == null ? -1 : DrawData.lastTwo(special);
        List<String> lastTwo = new ArrayList<>();
        boolean marked = false;
        for (int e : endings) {
            boolean isSpecial = e == sp && !marked;
            String mark = isSpecial ? "-" : "";
            marked |= isSpecial;
            head.get(e % 10).add(mark + e / 10);
            tail.get(e / 10).add(mark + e % 10);
            lastTwo.add(mark + DrawData.two(e));
        }
        m.put("head", joinEach(head));
        m.put("tail", joinEach(tail));
        m.put("lastTwoCode", lastTwo);
    }

    private static List<String> joinEach(List<List<String>> lists) {
        List<String> out = new ArrayList<>();
        for (List<String> l : lists) out.add(String.join(",", l));
        return out;
    }

    // ------------------------------------------------------------------ electronic draws

    /** Today's draw if the game draws today, else its last one. */
    Draw latest(Region r) {
        LocalDate day = data.today();
        Draw d = data.draw(r, day);
        if (d != null) return d;
        for (LocalDate x = day.minusDays(1); !x.isBefore(data.first); x = x.minusDays(1)) {
            d = data.draw(r, x);
            if (d != null) return d;
        }
        return null;
    }

    /** LotteryXsdtEntity: the numbers show once the draw is done (the screens read them whole). */
    Map<String, Object> xsdt(Draw d) {
        if (d == null) return null;
        String status = data.status(d);
        LocalDateTime next = status.equals("done") ? data.nextDrawTime(d.region, d.time) : d.time;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("preDrawIssue", d.issue);
        m.put("drawIssue", status.equals("done") ? d.issue + 1 : d.issue);
        m.put("preDrawCode", status.equals("done") ? String.join(d.region.code == DrawData.XSTT4 ? "" : ",", d.numbers()) : "");
        m.put("preDrawTime", d.time.format(DrawData.YMDHMS));
        m.put("drawTime", next.format(DrawData.YMDHMS));
        m.put("preDrawDate", d.ymd());
        m.put("regionCode", d.region.code);
        m.put("week", d.week());
        m.put("nextWeek", DrawData.week(next.toLocalDate()));
        m.put("serverTime", data.now().format(DrawData.YMDHMS));
        m.put("type", status);
        return m;
    }

    // ------------------------------------------------------------------ number lookup

    /** QueryResultEntity: one region's finished draw on a date. */
    private Map<String, Object> findNumber(Req req) {
        DrawData.Sel sel = data.sel("", req.required("regionCode"), false);
        LocalDate day = req.requiredDate("date");
        Region r = data.regionOn(sel, day);
        Draw d = r == null ? null : data.draw(r, day);
        if (d == null || !data.done(d)) {
            throw new ApiError(2, "No finished draw of " + sel.region.name + " on " + day.format(DrawData.YMD));
        }
        Map<String, Object> e = entry(d, false);
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : new String[]{"regionCode", "week", "preDrawIssue", "preDrawTime", "drawTime", "preDrawDate",
                "drawIssue", "head", "tail", "preDrawCodeArr"}) {
            m.put(k, e.get(k));
        }
        return m;
    }
}

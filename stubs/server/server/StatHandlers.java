// Stand-in for the lottery API server (not served here): statistics of the traditional
// lotteries (north, south and central provinces), computed from the finished draws.
package server;

import server.DrawData.Draw;
import server.DrawData.Sel;
import server.LotteryServer.ApiError;
import server.LotteryServer.Req;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * A "code" is a two-digit ending 00..99. The full prize ("lô") of a draw is the ending of every
 * number in it, the special its special number's ending. Most calls take the lottery (lotCode
 * "1-101" for the north, or regionCode), the last num finished draws and an optional weekday.
 */
final class StatHandlers {

    private final DrawData data;

    StatHandlers(DrawData data) {
        this.data = data;
    }

    void register(LotteryServer s) {
        s.route("appdouble/getList", this::doubleNumber);
        s.route("continuousCode/getList", this::serialCode);
        s.route("appdateview/getList", this::viewByDay);
        s.route("app2Dheadtail/getList", this::distributed2D);
        s.route("headtailsearch2D/getList", this::search2D);
        s.route("pairnum/getList", this::numberPair);
        s.route("headtail/getList", this::headTail);
        s.route("fullAwardPercent/getList", this::fullPercent);
        s.route("fullAwardPercentMiss/getList", this::fullPercentMiss);
        s.route("fullAwardAccurate/getList", this::fullAccurate);
        s.route("fullAwardMiss/getList", this::fullMiss);
        s.route("specialCalendar/getList", this::specialCalendar);
        s.route("specialCalendar/getYearMonthList", this::specialYear);
        s.route("specialHeadTail/getList", this::specialHeadTail);
        s.route("specialMiss/getList", this::specialMiss);
        s.route("combinationStatistics/getList", this::combination);
        s.route("lottoEntireRowCycle/getEntireRowCycle", r -> entireRow(r, false));
        s.route("lottoEntireRowCycle/getMaxEntireRowCycle", r -> entireRow(r, true));
    }

    // ------------------------------------------------------------------ shared

    private Sel sel(Req req) {
        return data.sel(req.str("lotCode"), req.str("regionCode"), false);
    }

    /** The last num finished draws of the lottery (on the weekday, if given), newest first. */
    private List<Draw> period(Req req) {
        Sel sel = sel(req);
        int num = req.requiredInt("num");
        if (num < 1) throw new ApiError(1, "num must be at least 1");
        List<Draw> all = data.doneBack(sel, data.today(), req.week());
        return all.subList(0, Math.min(num, all.size()));
    }

    /** Finished draws from start to end inclusive, newest first. */
    private List<Draw> range(Sel sel, LocalDate start, LocalDate end, String week) {
        List<Draw> list = new ArrayList<>();
        for (Draw d : data.doneBack(sel, end, week)) {
            if (d.date.isBefore(start)) break;
            list.add(d);
        }
        return list;
    }

    private static int[] loCounts(Draw d) {
        int[] c = new int[100];
        for (int e : d.lo()) c[e]++;
        return c;
    }

    private static int specialLo(Draw d) {
        return DrawData.lastTwo(d.special());
    }

    /** Comma-joined codes from the request, each made two digits ("5" → "05"). */
    private static List<Integer> codes(String raw, boolean allWhenEmpty) {
        List<Integer> list = new ArrayList<>();
        if (raw.trim().isEmpty()) {
            if (allWhenEmpty) for (int i = 0; i < 100; i++) list.add(i);
            return list;
        }
        for (String c : raw.split(",")) {
            c = c.trim();
            if (c.isEmpty()) continue;
            if (!c.matches("\\d{1,2}")) throw new ApiError(1, "Not a two-digit number: " + c);
            int v = Integer.parseInt(c);
            if (!list.contains(v)) list.add(v);
        }
        return list;
    }

    private static Map<String, Object> appearance(Draw d, int group) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("date", d.ymd());
        a.put("isSpecial", group == 0);
        a.put("position", DrawData.PRIZE_NAMES[group]);
        return a;
    }

    /**
     * Counts of one code over draws (newest first): count of endings, daycount draws with it,
     * percent of all endings, daypercent of draws, ratio to the average (100 = average), draws
     * since it last came (misscount), longest run without it (maxmisscount), and where it came.
     */
    private static Map<String, Object> codeStats(int code, List<Draw> draws, String suffix, boolean withData) {
        int count = 0, days = 0, total = 0, miss = -1, run = 0, maxRun = 0;
        List<Object> appear = new ArrayList<>();
        for (Draw d : draws) {
            boolean in = false;
            for (int g = 0; g < d.groups.size(); g++) {
                for (String n : d.groups.get(g)) {
                    total++;
                    if (DrawData.lastTwo(n) != code) continue;
                    in = true;
                    count++;
                    appear.add(appearance(d, g));
                }
            }
            if (in) {
                days++;
                if (miss < 0) miss = run;
                run = 0;
            } else {
                maxRun = Math.max(maxRun, ++run);
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        if (suffix.isEmpty()) m.put("code", DrawData.two(code));
        m.put("count" + suffix, count);
        m.put("daycount" + suffix, days);
        m.put("percent" + suffix, total == 0 ? 0 : VietlottHandlers.round2(count * 100.0 / total));
        m.put("daypercent" + suffix, draws.isEmpty() ? 0 : VietlottHandlers.round2(days * 100.0 / draws.size()));
        m.put("ratio" + suffix, total == 0 ? 0 : Math.round(count * 100.0 * 100 / total));
        m.put("misscount" + suffix, miss < 0 ? draws.size() : miss);
        m.put("maxmisscount" + suffix, maxRun);
        if (withData) m.put("data" + suffix, appear);
        return m;
    }

    private static Map<String, Object> one(String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, value);
        return m;
    }

    // ------------------------------------------------------------------ repeats and runs

    /**
     * DoubleNumberContainerEntity: codes that came in at least numtype+1 draws in a row (type 1
     * the full prize, 2 the special; numtype 0 counts as 1). count is how many such runs, data
     * the draws of those runs (newest first) with how often the code came in each.
     */
    private Map<String, Object> doubleNumber(Req req) {
        List<Draw> draws = period(req);
        int type = req.requiredInt("type");
        if (type != 1 && type != 2) throw new ApiError(1, "type must be 1 (full prize) or 2 (special)");
        int need = Math.max(1, req.integer("numtype", 1)) + 1;
        List<Draw> oldFirst = new ArrayList<>(draws);
        Collections.reverse(oldFirst);
        List<Object> list = new ArrayList<>();
        for (int code = 0; code < 100; code++) {
            int runs = 0;
            List<Object> detail = new ArrayList<>();
            List<Draw> run = new ArrayList<>();
            for (int i = 0; i <= oldFirst.size(); i++) {
                int times = i == oldFirst.size() ? 0 : type == 1 ? loCounts(oldFirst.get(i))[code]
                        : specialLo(oldFirst.get(i)) == code ? 1 : 0;
                if (times > 0) {
                    run.add(oldFirst.get(i));
                    continue;
                }
                if (run.size() >= need) {
                    runs++;
                    for (Draw d : run) {
                        Map<String, Object> m = new LinkedHashMap<>();
                        m.put("code", DrawData.two(code));
                        m.put("count", type == 1 ? loCounts(d)[code] : 1);
                        m.put("date", d.ymd());
                        m.put("regionCode", d.region.code);
                        m.put("week", d.week());
                        detail.add(0, m);
                    }
                }
                run.clear();
            }
            if (runs == 0) continue;
            Map<String, Object> stats = codeStats(code, draws, "", false);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", DrawData.two(code));
            m.put("count", runs);
            m.put("misscount", stats.get("misscount"));
            m.put("maxmisscount", stats.get("maxmisscount"));
            m.put("data", detail);
            list.add(m);
        }
        return one("list", list);
    }

    /**
     * SerialCodeContainerEntity: runs of type (2..4, default 2) consecutive endings such as
     * 12,13 that came together in one draw, in at least count draws; most frequent first, paged.
     * maxCount is the most draws any run came in.
     */
    private Map<String, Object> serialCode(Req req) {
        List<Draw> draws = period(req);
        int len = Math.max(2, Math.min(4, req.integer("type", 2)));
        int min = req.integer("count", 1);
        int pageNum = req.integer("pageNum", 1), pageLimit = req.integer("pageLimit", 10);
        if (pageNum < 1 || pageLimit < 1) throw new ApiError(1, "pageNum and pageLimit must be at least 1");
        Map<String, List<Map<String, Object>>> found = new TreeMap<>();
        for (Draw d : draws) {
            int[] c = loCounts(d);
            for (int start = 0; start + len <= 100; start++) {
                StringBuilder code = new StringBuilder();
                int times = 0;
                for (int k = 0; k < len && times >= 0; k++) {
                    times = c[start + k] == 0 ? -1 : times + c[start + k];
                    code.append(DrawData.two(start + k));
                }
                if (times < 0) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("date", d.ymd());
                m.put("regionCode", d.region.code);
                m.put("week", d.week());
                m.put("count", times);
                found.computeIfAbsent(code.toString(), k -> new ArrayList<>()).add(m);
            }
        }
        int maxCount = 0;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> e : found.entrySet()) {
            maxCount = Math.max(maxCount, e.getValue().size());
            if (e.getValue().size() < min) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", e.getKey());
            m.put("count", e.getValue().size());
            m.put("list", e.getValue());
            rows.add(m);
        }
        rows.sort((a, b) -> (Integer) b.get("count") - (Integer) a.get("count"));
        List<Object> page = new ArrayList<>();
        for (int i = (pageNum - 1) * pageLimit; i < Math.min(rows.size(), pageNum * pageLimit); i++) page.add(rows.get(i));
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("data", page);
        bean.put("totalPage", (rows.size() + pageLimit - 1) / pageLimit);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("continuousCode", bean);
        m.put("maxCount", maxCount);
        return m;
    }

    /** ViewByDayContainerEntity: the ten codes that came most (morelist) and least (lesslist). */
    private Map<String, Object> viewByDay(Req req) {
        List<Draw> draws = period(req);
        List<Map<String, Object>> all = new ArrayList<>();
        for (int code = 0; code < 100; code++) all.add(codeStats(code, draws, "", true));
        all.sort((a, b) -> (Integer) b.get("count") - (Integer) a.get("count"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("morelist", new ArrayList<>(all.subList(0, 10)));
        List<Map<String, Object>> less = new ArrayList<>(all.subList(90, 100));
        Collections.reverse(less);
        m.put("lesslist", less);
        return m;
    }

    // ------------------------------------------------------------------ head and tail

    /**
     * TwoH3T3DistributedContainerEntity: per draw, how many numbers begin (type "head") or end
     * (type "tail") with each of the codes in codeArr, in codeArr's order.
     */
    private Map<String, Object> distributed2D(Req req) {
        List<Draw> draws = period(req);
        String type = req.required("type");
        if (!type.equals("head") && !type.equals("tail")) throw new ApiError(1, "type must be head or tail");
        String[] codes = req.str("codeArr").split(",");
        List<Object> list = new ArrayList<>();
        for (Draw d : draws) {
            int[] arr = new int[codes.length];
            for (String n : d.numbers()) {
                String part = type.equals("head") ? n.substring(0, 2) : n.substring(n.length() - 2);
                for (int k = 0; k < codes.length; k++) {
                    if (part.equals(codes[k].trim())) arr[k]++;
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("date", d.ymd());
            m.put("arr", arr);
            list.add(m);
        }
        return one("list", list);
    }

    /**
     * TwoH3T3SearchContainerEntity: draws whose special number begins (head2D) or ends (tail2D)
     * with one of the codes; type "head" or "tail" checks one side, "" either.
     */
    private Map<String, Object> search2D(Req req) {
        List<Draw> draws = period(req);
        List<Integer> codes = codes(req.required("code"), false);
        String type = req.str("type");
        if (!type.isEmpty() && !type.equals("head") && !type.equals("tail")) throw new ApiError(1, "type must be head, tail or empty");
        List<Object> list = new ArrayList<>();
        for (Draw d : draws) {
            String sp = d.special();
            int head = Integer.parseInt(sp.substring(0, 2)), tail = DrawData.lastTwo(sp);
            boolean hit = (!type.equals("tail") && codes.contains(head)) || (!type.equals("head") && codes.contains(tail));
            if (!hit) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("date", d.ymd());
            m.put("regionCode", d.region.code);
            m.put("week", d.week());
            m.put("head2D", DrawData.two(head));
            m.put("tail2D", DrawData.two(tail));
            m.put("SpeacialCode", sp);
            m.put("head2DA", Collections.singletonList(DrawData.two(head)));
            list.add(m);
        }
        return one("list", list);
    }

    /**
     * NumberPairContainerEntity: for each draw, how many endings fall in each of the 50 pairs the
     * app lists (ij with ji, and 00-55 .. 44-99), and the totals.
     */
    private Map<String, Object> numberPair(Req req) {
        List<Draw> draws = period(req);
        List<int[]> pairs = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            for (int j = i >= 5 ? i + 1 : i; j < 10; j++) {
                pairs.add(i == j ? new int[]{i * 11, Math.min(9, i + 5) * 11} : new int[]{i * 10 + j, j * 10 + i});
            }
        }
        int[] total = new int[pairs.size()];
        List<Object> list = new ArrayList<>();
        for (Draw d : draws) {
            int[] c = loCounts(d);
            List<Integer> arr = new ArrayList<>();
            for (int k = 0; k < pairs.size(); k++) {
                int v = c[pairs.get(k)[0]] + c[pairs.get(k)[1]];
                arr.add(v);
                total[k] += v;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("date", d.ymd());
            m.put("arr", arr);
            list.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", list);
        m.put("totalarr", total);
        return m;
    }

    /**
     * FullH3T3Entity: per draw, how many endings have each first digit (type "head") or last digit
     * ("tail"); "specialsumtail" marks the sum of the special ending's two digits, modulo 10.
     */
    private Map<String, Object> headTail(Req req) {
        List<Draw> draws = period(req);
        String type = req.required("type");
        if (!type.matches("head|tail|specialsumtail")) throw new ApiError(1, "type must be head, tail or specialsumtail");
        List<Object> list = new ArrayList<>();
        for (Draw d : draws) {
            int[] arr = new int[10];
            if (type.equals("specialsumtail")) {
                int sp = specialLo(d);
                arr[(sp / 10 + sp % 10) % 10] = 1;
            } else {
                for (int e : d.lo()) arr[type.equals("head") ? e / 10 : e % 10]++;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("date", d.ymd());
            m.put("arr", arr);
            list.add(m);
        }
        return one("list", list);
    }

    // ------------------------------------------------------------------ full prize

    /** The second lottery of a contrast call, or null when none is named. */
    private Sel second(Req req) {
        String lot = req.str("lotCode2"), region = req.str("regionCode2");
        if (lot.isEmpty() && (region.isEmpty() || region.equals("-1"))) return null;
        return data.sel(lot, region, false);
    }

    /** FullPercentContainerEntity: codeStats of all 100 codes, with "...2" fields for a second lottery. */
    private Map<String, Object> fullPercent(Req req) {
        List<Draw> draws = period(req);
        Sel sel2 = second(req);
        List<Draw> draws2 = null;
        if (sel2 != null) {
            List<Draw> all = data.doneBack(sel2, data.today(), req.week());
            draws2 = all.subList(0, Math.min(req.integer("num", 1), all.size()));
        }
        List<Object> list = new ArrayList<>();
        for (int code = 0; code < 100; code++) {
            Map<String, Object> m = codeStats(code, draws, "", true);
            if (draws2 != null) m.putAll(codeStats(code, draws2, "2", true));
            list.add(m);
        }
        return one("list", list);
    }

    /**
     * FullPercentMissContainerEntity: for each code, the draws since it last came (count, count2)
     * and that gap as a percent of its longest gap in the data (percent, percent2).
     */
    private Map<String, Object> fullPercentMiss(Req req) {
        List<Draw> draws = data.doneBack(sel(req), data.today(), "");
        Sel sel2 = second(req);
        List<Draw> draws2 = sel2 == null ? null : data.doneBack(sel2, data.today(), "");
        List<Object> list = new ArrayList<>();
        for (int code = 0; code < 100; code++) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", DrawData.two(code));
            gapShare(m, code, draws, "");
            if (draws2 != null) gapShare(m, code, draws2, "2");
            list.add(m);
        }
        return one("list", list);
    }

    private static void gapShare(Map<String, Object> m, int code, List<Draw> draws, String suffix) {
        Map<String, Object> s = codeStats(code, draws, "x", false);
        int miss = (Integer) s.get("misscountx"), longest = Math.max(1, (Integer) s.get("maxmisscountx"));
        m.put("count" + suffix, miss);
        m.put("percent" + suffix, VietlottHandlers.round2(miss * 100.0 / longest));
    }

    /**
     * FullAccurateContainerEntity: for each requested code that came, its counts and every draw it
     * came in (newest first): the prizes it stood in with their numbers (positionNamelist), how
     * often it came that draw (mincount) and the draws since its previous appearance (minmis).
     * The draws are the last num (and week), or startDate..endDate when those are given (then a
     * code that did not come is listed with no draws).
     */
    private Map<String, Object> fullAccurate(Req req) {
        List<Integer> codes = codes(req.required("code"), false);
        List<Draw> draws;
        boolean ranged = req.has("startDate") || req.has("endDate");
        if (ranged) {
            LocalDate start = req.requiredDate("startDate"), end = req.requiredDate("endDate");
            draws = end.isBefore(start) ? new ArrayList<Draw>() : range(sel(req), start, end, req.week());
        } else {
            draws = period(req);
        }
        List<Object> list = new ArrayList<>();
        for (int code : codes) {
            Map<String, Object> stats = codeStats(code, draws, "", false);
            // A date range keeps every asked code, with no draws when it did not come.
            if ((Integer) stats.get("count") == 0 && !ranged) continue;
            List<Object> detail = new ArrayList<>();
            for (int i = 0; i < draws.size(); i++) {
                Draw d = draws.get(i);
                List<Object> places = new ArrayList<>();
                boolean special = false;
                for (int g = 0; g < d.groups.size(); g++) {
                    for (String n : d.groups.get(g)) {
                        if (DrawData.lastTwo(n) != code) continue;
                        special |= g == 0;
                        Map<String, Object> p = new LinkedHashMap<>();
                        p.put("positionName", DrawData.PRIZE_NAMES[g]);
                        p.put("isSpecial", g == 0);
                        p.put("preDrawCode", n);
                        places.add(p);
                    }
                }
                if (places.isEmpty()) continue;
                int gap = 0;
                for (int j = i + 1; j < draws.size() && loCounts(draws.get(j))[code] == 0; j++) gap++;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("date", d.ymd());
                m.put("regionCode", d.region.code);
                m.put("isSpecial", special);
                m.put("week", d.week());
                m.put("code", DrawData.two(code));
                m.put("mincount", places.size());
                m.put("minmis", gap);
                m.put("positionNamelist", places);
                detail.add(m);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", DrawData.two(code));
            m.put("count", stats.get("count"));
            m.put("misscount", stats.get("misscount"));
            m.put("maxmisscount", stats.get("maxmisscount"));
            m.put("percent", stats.get("percent"));
            m.put("data", detail);
            list.add(m);
        }
        return one("list", list);
    }

    /**
     * FullMissContainerEntity. newList: codes not seen for at least moreNum draws up to stopdate
     * (else enddate), with the gap's first and last draw dates. lotteryInfo: each code's longest
     * gap between startdate and enddate (at least moreNum), in ten lists by first digit.
     */
    private Map<String, Object> fullMiss(Req req) {
        Sel sel = sel(req);
        LocalDate start = req.requiredDate("startdate"), end = req.requiredDate("enddate");
        LocalDate stop = req.date("stopdate", end);
        int more = req.integer("moreNum", 0);
        List<Draw> recent = data.doneBack(sel, stop, "");
        List<Object> newList = new ArrayList<>();
        for (int code = 0; code < 100; code++) {
            int gap = 0;
            while (gap < recent.size() && loCounts(recent.get(gap))[code] == 0) gap++;
            if (gap < more || gap == 0) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", DrawData.two(code));
            m.put("newCode", DrawData.two(code));
            m.put("newCount", gap);
            m.put("newStartdate", recent.get(gap - 1).ymd());
            m.put("newEnddate", recent.get(0).ymd());
            m.put("startdate", start.format(DrawData.YMD));
            m.put("enddate", end.format(DrawData.YMD));
            newList.add(m);
        }
        List<Draw> oldFirst = range(sel, start, end, "");
        Collections.reverse(oldFirst);
        List<Object> groups = new ArrayList<>();
        for (int head = 0; head < 10; head++) {
            List<Object> group = new ArrayList<>();
            for (int code = head * 10; code < head * 10 + 10; code++) {
                int[] gap = longestGap(oldFirst, code, false);
                if (gap[0] == 0 || gap[0] < more) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("code", DrawData.two(code));
                m.put("longCount", gap[0]);
                m.put("longStartdate", oldFirst.get(gap[1]).ymd());
                m.put("longEnddate", oldFirst.get(gap[2]).ymd());
                group.add(m);
            }
            groups.add(group);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("lotteryInfo", groups);
        m.put("newList", newList);
        return m;
    }

    /** Longest run of draws (oldest first) without the code: {length, first index, last index}. */
    private static int[] longestGap(List<Draw> oldFirst, int code, boolean special) {
        int[] best = {0, -1, -1};
        int run = 0;
        for (int i = 0; i < oldFirst.size(); i++) {
            boolean in = special ? specialLo(oldFirst.get(i)) == code : loCounts(oldFirst.get(i))[code] > 0;
            run = in ? 0 : run + 1;
            if (run > best[0]) best = new int[]{run, i - run + 1, i};
        }
        return best;
    }

    // ------------------------------------------------------------------ special

    private static YearMonth month(Req req) {
        String v = req.required("date").replace("-", "").replace("/", "");
        if (!v.matches("\\d{6,8}")) throw new ApiError(1, "Parameter date must be yyyyMM: " + req.str("date"));
        return YearMonth.of(Integer.parseInt(v.substring(0, 4)), Integer.parseInt(v.substring(4, 6)));
    }

    private Map<String, Object> specialDay(Sel sel, LocalDate day) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("date", day.format(DrawData.YMD));
        m.put("week", DrawData.week(day));
        DrawData.Region r = data.regionOn(sel, day);
        Draw d = r == null ? null : data.draw(r, day);
        if (d == null || !data.done(d)) {
            m.put("code", "");
            return m;
        }
        int sp = specialLo(d);
        m.put("code", d.special());
        m.put("lasttwo", DrawData.two(sp));
        m.put("headnum", String.valueOf(sp / 10));
        m.put("tailnum", String.valueOf(sp % 10));
        m.put("plustail", String.valueOf((sp / 10 + sp % 10) % 10));
        return m;
    }

    /** SpecialCalendarContainerEntity: the month's days in weeks Monday to Sunday, with the special. */
    private Map<String, Object> specialCalendar(Req req) {
        Sel sel = sel(req);
        YearMonth ym = month(req);
        List<Object> weeks = new ArrayList<>();
        List<Object> week = new ArrayList<>();
        for (int day = 1; day <= ym.lengthOfMonth(); day++) {
            LocalDate d = ym.atDay(day);
            week.add(specialDay(sel, d));
            if (d.getDayOfWeek().getValue() == 7 || day == ym.lengthOfMonth()) {
                weeks.add(week);
                week = new ArrayList<>();
            }
        }
        return one("lotteryInfo", weeks);
    }

    /**
     * SpecialYearContainerEntity: 31 rows (days) of 12 cells (months) with the special number; no
     * rows for a year without a finished draw.
     */
    private Map<String, Object> specialYear(Req req) {
        Sel sel = sel(req);
        String v = req.required("date");
        if (!v.matches("\\d{4}.*")) throw new ApiError(1, "Parameter date must start with the year: " + v);
        int year = Integer.parseInt(v.substring(0, 4));
        List<Object> rows = new ArrayList<>();
        boolean any = false;
        for (int day = 1; day <= 31; day++) {
            List<Object> row = new ArrayList<>();
            for (int month = 1; month <= 12; month++) {
                YearMonth ym = YearMonth.of(year, month);
                Object code = day > ym.lengthOfMonth() ? "" : specialDay(sel, ym.atDay(day)).get("code");
                any |= !"".equals(code);
                row.add(one("code", code));
            }
            rows.add(row);
        }
        return one("lotteryInfo", any ? rows : new ArrayList<Object>());
    }

    /**
     * SpecialHeadTailContainerEntity: for each digit, the draws up to enddate since it was last
     * the first (type "head") or last ("tail") digit of the special ending (newCount), the special
     * it last came in (newCode) and that draw's date (newStartdate), and its longest such gap.
     */
    private Map<String, Object> specialHeadTail(Req req) {
        Sel sel = sel(req);
        LocalDate end = req.date("enddate", data.today());
        String type = req.str("type").isEmpty() ? "head" : req.str("type");
        if (!type.matches("head|tail|1|2")) throw new ApiError(1, "type must be head or tail");
        boolean head = type.equals("head") || type.equals("1");
        List<Draw> draws = data.doneBack(sel, end, req.week());
        List<Object> list = new ArrayList<>();
        for (int digit = 0; digit < 10; digit++) {
            int gap = 0, run = 0, longest = 0;
            String last = "", lastDate = "";
            for (Draw d : draws) {
                int sp = specialLo(d);
                boolean in = (head ? sp / 10 : sp % 10) == digit;
                if (in && last.isEmpty()) {
                    last = d.special();
                    lastDate = d.ymd();
                    gap = run;
                }
                run = in ? 0 : run + 1;
                longest = Math.max(longest, run);
            }
            if (last.isEmpty()) gap = draws.size();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", String.valueOf(digit));
            m.put("newCode", last);
            m.put("newCount", gap);
            m.put("newStartdate", lastDate);
            m.put("newEnddate", draws.isEmpty() ? "" : draws.get(0).ymd());
            m.put("longCount", longest);
            list.add(m);
        }
        return one("lotteryInfo", list);
    }

    /**
     * SpecialMissContainerEntity: for each code (all when none is given), the draws since it was
     * last the special ending (newCount; newCode and newStartdate: that special and its date) and
     * its longest such gap between startdate and enddate (long...: the gap's first and last draw,
     * each with its special).
     */
    private Map<String, Object> specialMiss(Req req) {
        Sel sel = sel(req);
        LocalDate start = req.requiredDate("startdate"), end = req.requiredDate("enddate");
        List<Integer> codes = codes(req.str("code"), true);
        List<Draw> newest = data.doneBack(sel, end, "");
        List<Draw> oldFirst = range(sel, start, end, "");
        Collections.reverse(oldFirst);
        List<Object> list = new ArrayList<>();
        for (int code : codes) {
            int gap = 0;
            while (gap < newest.size() && specialLo(newest.get(gap)) != code) gap++;
            int[] longest = longestGap(oldFirst, code, true);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", DrawData.two(code));
            m.put("startdate", start.format(DrawData.YMD));
            m.put("enddate", end.format(DrawData.YMD));
            m.put("newCount", gap);
            m.put("newCode", gap < newest.size() ? newest.get(gap).special() : "");
            m.put("newStartdate", gap < newest.size() ? newest.get(gap).ymd() : "");
            m.put("newEnddate", newest.isEmpty() ? "" : newest.get(0).ymd());
            m.put("longCount", longest[0]);
            if (longest[0] > 0) {
                m.put("longStartdate", oldFirst.get(longest[1]).ymd());
                m.put("longEnddate", oldFirst.get(longest[2]).ymd());
                m.put("longStartCode", oldFirst.get(longest[1]).special());
                m.put("longEndCode", oldFirst.get(longest[2]).special());
            }
            list.add(m);
        }
        return one("lotteryInfo", list);
    }

    // ------------------------------------------------------------------ combinations and rows

    /**
     * CombinationStatisticsEntity: the groups of type+1 of the given numbers that all came
     * together in one of the last 30 north draws, as "12-34-56".
     */
    private Map<String, Object> combination(Req req) {
        int type = req.requiredInt("type");
        if (type < 1 || type > 3) throw new ApiError(1, "type must be 1, 2 or 3");
        List<Integer> nums = codes(req.str("num"), false);
        Collections.sort(nums);
        List<int[]> combos = new ArrayList<>();
        choose(nums, type + 1, 0, new int[type + 1], 0, combos);
        List<Draw> draws = data.doneBack(data.regions.get(DrawData.NORTH), data.today(), "");
        draws = draws.subList(0, Math.min(30, draws.size()));
        Set<String> found = new LinkedHashSet<>();
        for (int[] combo : combos) {
            for (Draw d : draws) {
                int[] c = loCounts(d);
                boolean all = true;
                for (int v : combo) all &= c[v] > 0;
                if (!all) continue;
                StringBuilder sb = new StringBuilder();
                for (int v : combo) sb.append(sb.length() == 0 ? "" : "-").append(DrawData.two(v));
                found.add(sb.toString());
                break;
            }
        }
        return one("data", one("combinationNumList", new ArrayList<>(found)));
    }

    private static void choose(List<Integer> from, int k, int start, int[] pick, int depth, List<int[]> out) {
        if (depth == k) {
            out.add(pick.clone());
            return;
        }
        for (int i = start; i < from.size(); i++) {
            pick[depth] = from.get(i);
            choose(from, k, i + 1, pick, depth + 1, out);
        }
    }

    /**
     * FullEntireRowStatisticEntity / MaxEntireRowCycleEntity. Going through the draws from
     * startDate to endDate, a full cycle runs from a draw until every chosen code has come (in the
     * draws since the cycle began); the next cycle begins with the draw after. The cycle reported
     * is the latest (getEntireRowCycle) or the longest (getMaxEntireRowCycle) one; missingCount is
     * how many codes the running cycle still lacks, lastSuccess... the latest completion and the
     * draws since it. includeAll "1" means all 100 codes. No result (null) when the range is
     * reversed or holds no draw.
     */
    private Map<String, Object> entireRow(Req req, boolean longest) {
        Sel sel = sel(req);
        LocalDate start = req.requiredDate("startDate"), end = req.requiredDate("endDate");
        List<Integer> codes = req.str("includeAll").equals("1") ? codes("", true) : codes(req.required("code"), false);
        List<Draw> oldFirst = end.isBefore(start) ? new ArrayList<Draw>() : range(sel, start, end, "");
        if (oldFirst.isEmpty()) return null;
        Collections.reverse(oldFirst);
        Set<Integer> missing = new LinkedHashSet<>(codes);
        int begin = -1, from = -1, to = -1, last = -1;
        for (int i = 0; i < oldFirst.size(); i++) {
            if (begin < 0) begin = i;
            int[] c = loCounts(oldFirst.get(i));
            for (int v : codes) if (c[v] > 0) missing.remove(v);
            if (!missing.isEmpty()) continue;
            if (!longest || from < 0 || i - begin > to - from) {
                from = begin;
                to = i;
            }
            last = i;
            begin = -1;
            missing.addAll(codes);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        if (from >= 0) {
            m.put("successStartDate", oldFirst.get(from).ymd());
            m.put("successStartRegionCode", oldFirst.get(from).region.code);
            m.put("successEndDate", oldFirst.get(to).ymd());
            m.put("successEndRegionCode", oldFirst.get(to).region.code);
        }
        m.put("missingCount", begin < 0 ? 0 : missing.size());
        if (last >= 0) {
            m.put("lastSuccessDate", oldFirst.get(last).ymd());
            m.put("lastSuccessRegionCode", oldFirst.get(last).region.code);
        }
        m.put("lastSuccessInterval", oldFirst.size() - 1 - last);
        return m;
    }
}

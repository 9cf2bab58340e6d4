// Stand-in for the lottery API server (not served here): the Vietlott games (Mega 6/45,
// Power 6/55, Max 3D, Max 4D, Keno): latest draws, paged histories and their statistics.
package server;

import server.DrawData.Draw;
import server.DrawData.Region;
import server.LotteryServer.ApiError;
import server.LotteryServer.Req;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class VietlottHandlers {

    private final DrawData data;

    VietlottHandlers(DrawData data) {
        this.data = data;
    }

    void register(LotteryServer s) {
        s.route("lottery/getVietlottLottery", r -> container(DrawData.MEGA, DrawData.MAX4D, DrawData.POWER, DrawData.KENO, DrawData.MAX3D));
        s.route("mega/getLotteryMegaInfo", r -> container(DrawData.MEGA));
        s.route("power/getLotteryPowerInfo", r -> container(DrawData.POWER));
        s.route("max4D/getLotteryMax4DInfo", r -> container(DrawData.MAX4D));
        s.route("max3D/getLotteryMax3DInfo", r -> container(DrawData.MAX3D));
        s.route("keno/getLotteryKenoInfo", r -> container(DrawData.KENO));
        s.route("mega/getLotteryMegaHistory", r -> history(r, DrawData.MEGA));
        s.route("power/getLotteryPowerHistory", r -> history(r, DrawData.POWER));
        s.route("max4D/getLotteryMax4DHistory", r -> history(r, DrawData.MAX4D));
        s.route("max3D/getLotteryMax3DHistory", r -> history(r, DrawData.MAX3D));
        s.route("keno/getLotteryKenoHistory", this::kenoHistory);
        s.route("keno/getIssueList", r -> kenoIssues());
        s.route("keno/getLotteryDetail", this::kenoDetail);
        s.route("kenoPercent/getList", this::kenoPercent);
        s.route("megaPercent/getList", r -> percent(draws(r, DrawData.MEGA), 45));
        s.route("powerPercent/getList", r -> percent(draws(r, DrawData.POWER), 55));
        s.route("megaPercent/getSingleDoubleList", r -> singleDouble(draws(r, DrawData.MEGA)));
        s.route("powerPercent/getSingleDoubleList", r -> singleDouble(draws(r, DrawData.POWER)));
        s.route("max3dstatistics/getSingleDoubleList", r -> max3dSingleDouble(draws(r, DrawData.MAX3D)));
        s.route("max4dstatistics/getSingleDoubleList", r -> max4dSingleDouble(draws(r, DrawData.MAX4D)));
        s.route("max4dstatistics/getList", this::max4dPosition);
        s.route("megaContinuous/getList", r -> continuous(r, DrawData.MEGA));
        s.route("powerContinuous/getList", r -> continuous(r, DrawData.POWER));
    }

    private static String key(int game) {
        switch (game) {
            case DrawData.MEGA:
                return "lotteryMegaInfo";
            case DrawData.MAX4D:
                return "lotteryMax4DInfo";
            case DrawData.POWER:
                return "lotteryPowerInfo";
            case DrawData.KENO:
                return "lotteryKenoInfo";
            default:
                return "lotteryMax3DInfo";
        }
    }

    private Map<String, Object> container(int... games) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int g : games) m.put(key(g), g == DrawData.KENO ? kenoBean(latestKeno()) : info(data.regions.get(g)));
        return m;
    }

    // ------------------------------------------------------------------ weekly games

    /**
     * The last finished draw, with the state of the next one: type is that of today's draw while
     * it is to come or being drawn ("ready"/"being"), else "done"; drawIssue/drawTime name it.
     */
    private Map<String, Object> info(Region r) {
        LocalDate today = data.today();
        Draw cur = data.draw(r, today);
        List<Draw> done = data.doneBack(r, today, "");
        if (done.isEmpty()) return null;
        Draw pre = done.get(0);
        Map<String, Object> m = bean(pre);
        if (cur != null && !data.done(cur)) {
            m.put("type", data.status(cur));
            m.put("drawIssue", cur.issue);
            m.put("drawTime", cur.time.format(DrawData.YMDHMS));
            m.put("nextWeek", cur.week());
        }
        return m;
    }

    /** One finished draw as the info and history entities read it. */
    private Map<String, Object> bean(Draw d) {
        LocalDateTime next = data.nextDrawTime(d.region, d.time);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("preDrawIssue", d.issue);
        m.put("drawIssue", d.issue + 1);
        m.put("preDrawCode", String.join(",", d.numbers()));
        m.put("preDrawTime", d.time.format(DrawData.YMDHMS));
        m.put("drawTime", next.format(DrawData.YMDHMS));
        m.put("preDrawDate", d.ymd());
        m.put("regionCode", d.region.code);
        m.put("week", d.week());
        m.put("nextWeek", DrawData.week(next.toLocalDate()));
        m.put("serverTime", data.now().format(DrawData.YMDHMS));
        m.put("type", "done");
        m.put("preDrawPrize", d.prize);
        m.put("preDrawPrizeNum", d.winners);
        switch (d.region.code) {
            case DrawData.MEGA:
                m.put("awards", d.prize);
                m.put("preDrawCodeArr", d.numbers());
                break;
            case DrawData.MAX4D:
            case DrawData.MAX3D: {
                // Prize tiers, the numbers of a tier comma-joined: Max 4D first, second (2),
                // third (3), consolation 1 and 2; Max 3D tiers of 2, 4, 6 and 8 numbers.
                List<String> tiers = new ArrayList<>();
                for (String[] g : d.groups) tiers.add(String.join(",", g));
                m.put("preDrawCode", String.join(",", d.groups.get(0)));
                m.put("preDrawCodeArr", tiers);
                if (d.region.code == DrawData.MAX4D) {
                    m.put("awards", d.prize);
                } else {
                    m.put("preDrawHighestPrize", d.highPrize);
                    m.put("preDrawHighestPrizeNum", d.highWinners);
                }
                break;
            }
            default:
                break;
        }
        return m;
    }

    /** Finished draws newest first, a page at a time (page 1 is the newest). */
    private Map<String, Object> history(Req req, int game) {
        int pageNo = req.requiredInt("pageNo"), pageSize = req.requiredInt("pageSize");
        if (pageNo < 1 || pageSize < 1) throw new ApiError(1, "pageNo and pageSize must be at least 1");
        List<Draw> all = data.doneBack(data.regions.get(game), data.today(), req.week());
        List<Object> list = new ArrayList<>();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(all.size(), pageNo * pageSize); i++) list.add(bean(all.get(i)));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("totalPages", (all.size() + pageSize - 1) / pageSize);
        m.put("list", list);
        return m;
    }

    /** The last num finished draws (on one weekday if week is given), newest first. */
    private List<Draw> draws(Req req, int game) {
        int num = req.requiredInt("num");
        if (num < 1) throw new ApiError(1, "num must be at least 1");
        List<Draw> all = data.doneBack(data.regions.get(game), data.today(), req.week());
        return all.subList(0, Math.min(num, all.size()));
    }

    // ------------------------------------------------------------------ Keno

    private Draw latestKeno() {
        for (LocalDate day = data.today(); !day.isBefore(data.first); day = day.minusDays(1)) {
            for (int slot = DrawData.KENO_SLOTS - 1; slot >= 0; slot--) {
                Draw d = data.keno(day, slot);
                if (d != null && data.done(d)) return d;
            }
        }
        return null;
    }

    /**
     * A Keno draw (KENOAllPeriodsEntity.ListBean, also read as LotteryKenoInfoEntity), with the
     * state of the draw after the latest one: "being" while drawn, else "done" with the countdown
     * to it. Keno draws every ten minutes and the app counts it down to zero, so it is never
     * "ready".
     */
    private Map<String, Object> kenoBean(Draw d) {
        if (d == null) return null;
        Draw latest = latestKeno();
        LocalDate day = latest.date;
        int slot = (int) ((latest.issue - 1) % DrawData.KENO_SLOTS) + 1;
        if (slot == DrawData.KENO_SLOTS) {
            slot = 0;
            day = day.plusDays(1);
        }
        LocalDateTime nextTime = day.atTime(6, 0).plusMinutes(slot * 10L);
        Draw next = data.keno(day, slot);
        String type = next != null ? data.status(next) : "done";
        if (!type.equals("being")) type = "done";
        int[] n = d.ints();
        int big = 0, odd = 0, sum = 0;
        for (int x : n) {
            if (x > 40) big++;
            if (x % 2 == 1) odd++;
            sum += x;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("preDrawIssue", d.issue);
        m.put("drawIssue", latest.issue + 1);
        m.put("lastIssue", latest.issue);
        m.put("preDrawCode", String.join(",", d.numbers()));
        m.put("preDrawTime", d.time.format(DrawData.YMDHMS));
        m.put("drawTime", nextTime.format(DrawData.YMDHMS));
        m.put("preDrawDate", d.ymd());
        m.put("regionCode", DrawData.KENO);
        m.put("serverTime", data.now().format(DrawData.YMDHMS));
        m.put("type", type);
        m.put("preDrawPrize", d.kenoPrizes);
        m.put("preDrawPrizeNum", d.kenoWinners);
        m.put("bigCount", big);
        m.put("smallCount", n.length - big);
        m.put("singleCount", odd);
        m.put("doubleCount", n.length - odd);
        m.put("sumTotal", sum);
        return m;
    }

    private Map<String, Object> kenoHistory(Req req) {
        int pageNo = req.requiredInt("pageNo"), pageSize = req.requiredInt("pageSize");
        if (pageNo < 1 || pageSize < 1) throw new ApiError(1, "pageNo and pageSize must be at least 1");
        LocalDate day = req.date("date", data.today());
        List<Draw> all = new ArrayList<>();
        for (int slot = DrawData.KENO_SLOTS - 1; slot >= 0; slot--) {
            Draw d = data.keno(day, slot);
            if (d != null && data.done(d)) all.add(d);
        }
        List<Object> list = new ArrayList<>();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(all.size(), pageNo * pageSize); i++) list.add(kenoBean(all.get(i)));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("totalPages", (all.size() + pageSize - 1) / pageSize);
        m.put("list", list);
        return m;
    }

    /** Issues of the finished Keno draws of the latest day, newest first. */
    private List<String> kenoIssues() {
        Draw latest = latestKeno();
        List<String> list = new ArrayList<>();
        if (latest == null) return list;
        for (int slot = DrawData.KENO_SLOTS - 1; slot >= 0; slot--) {
            Draw d = data.keno(latest.date, slot);
            if (d != null && data.done(d)) list.add(String.valueOf(d.issue));
        }
        return list;
    }

    /** One Keno draw by issue; -1 (or any issue below 1) means the latest. */
    private Map<String, Object> kenoDetail(Req req) {
        String raw = req.required("preDrawIssue");
        long issue;
        try {
            issue = Long.parseLong(raw);
        } catch (NumberFormatException e) {
            throw new ApiError(1, "Parameter preDrawIssue is not a number: " + raw);
        }
        Draw d = issue < 1 ? latestKeno() : data.kenoByIssue(issue);
        if (d == null || !data.done(d)) throw new ApiError(2, "No finished Keno draw #" + issue);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("lotteryKenoInfo", kenoBean(d));
        return m;
    }

    private Map<String, Object> kenoPercent(Req req) {
        LocalDate start = req.requiredDate("start"), end = req.requiredDate("end");
        if (end.isBefore(start)) throw new ApiError(1, "end is before start");
        List<Draw> list = new ArrayList<>();
        for (LocalDate day = end; !day.isBefore(start); day = day.minusDays(1)) {
            for (int slot = DrawData.KENO_SLOTS - 1; slot >= 0; slot--) {
                Draw d = data.keno(day, slot);
                if (d != null && data.done(d)) list.add(d);
            }
        }
        return percent(list, 80);
    }

    // ------------------------------------------------------------------ statistics

    /**
     * Mega645AnalysisEntity: for every ball 1..max over the draws (newest first): how often it
     * came (count; daycount draws), its share of all balls drawn in percent, the share of draws
     * (daypercent), count against the average in percent (ratio), draws since it last came
     * (misscount), the longest run without it (maxmisscount), and each appearance (not for Keno,
     * whose lists would be huge). For Power the power ball counts too and is marked isSpecial.
     */
    private Map<String, Object> percent(List<Draw> draws, int max) {
        int total = 0;
        for (Draw d : draws) total += d.numbers().size();
        List<Object> info = new ArrayList<>();
        for (int ball = 1; ball <= max; ball++) {
            int count = 0, miss = -1, run = 0, maxRun = 0;
            List<Object> appear = new ArrayList<>();
            for (Draw d : draws) {
                int[] n = d.ints();
                int pos = -1;
                for (int i = 0; i < n.length; i++) {
                    if (n[i] == ball) pos = i;
                }
                if (pos < 0) {
                    run++;
                    maxRun = Math.max(maxRun, run);
                    continue;
                }
                if (miss < 0) miss = run;
                run = 0;
                count++;
                Map<String, Object> a = new LinkedHashMap<>();
                a.put("position", String.valueOf(pos + 1));
                a.put("isSpecial", d.region.code == DrawData.POWER && pos == n.length - 1);
                a.put("date", d.ymd());
                appear.add(a);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", DrawData.two(ball));
            m.put("daycount", count);
            m.put("count", count);
            m.put("misscount", miss < 0 ? draws.size() : miss);
            m.put("maxmisscount", maxRun);
            m.put("percent", total == 0 ? 0 : round2(count * 100.0 / total));
            m.put("ratio", total == 0 ? 0 : Math.round(count * 100.0 * max / total));
            m.put("daypercent", draws.isEmpty() ? 0 : round2(count * 100.0 / draws.size()));
            if (max != 80) m.put("data", appear);
            info.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("lotteryInfo", info);
        return m;
    }

    /** Mega645A7SingleDoubleEntity: each draw's balls with 1 for odd and 0 for even. */
    private Map<String, Object> singleDouble(List<Draw> draws) {
        List<Object> info = new ArrayList<>();
        for (Draw d : draws) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("date", d.ymd());
            m.put("G1", Arrays.asList(gBean("", d.numbers().toArray(new String[0]), false)));
            info.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("lotteryInfo", info);
        return m;
    }

    /** One number (or set of balls) with its odd/even marks; digits splits a number into digits. */
    private static Map<String, Object> gBean(String awards, String[] codes, boolean asInts) {
        List<Object> marks = new ArrayList<>();
        for (String c : codes) {
            int odd = Integer.parseInt(c) % 2;
            marks.add(asInts ? (Object) odd : String.valueOf(odd));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        if (!asInts) m.put("awards", awards);
        m.put("code", codes);
        m.put("singledouble", marks);
        return m;
    }

    private static String[] digitsOf(String n) {
        String[] out = new String[n.length()];
        for (int i = 0; i < out.length; i++) out[i] = String.valueOf(n.charAt(i));
        return out;
    }

    /** Max3dSingleDoubleEntity: each prize number's digits odd (1) or even (0), tiers G1..G4. */
    private Map<String, Object> max3dSingleDouble(List<Draw> draws) {
        List<Object> info = new ArrayList<>();
        for (Draw d : draws) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("issue", String.valueOf(d.issue));
            m.put("date", d.ymd());
            for (int g = 0; g < 4; g++) {
                List<Object> beans = new ArrayList<>();
                for (String n : d.groups.get(g)) beans.add(gBean(n, digitsOf(n), true));
                m.put("G" + (g + 1), beans);
            }
            info.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("lotteryInfo", info);
        return m;
    }

    /** Max4dSingleDoubleEntity: first, second and third prize numbers digit by digit. */
    private Map<String, Object> max4dSingleDouble(List<Draw> draws) {
        List<Object> info = new ArrayList<>();
        for (Draw d : draws) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("date", d.ymd());
            for (int g = 0; g < 3; g++) {
                List<Object> beans = new ArrayList<>();
                for (String n : d.groups.get(g)) beans.add(gBean(n, digitsOf(n), false));
                m.put("G" + (g + 1), beans);
            }
            info.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("lotteryInfo", info);
        return m;
    }

    /**
     * Max4dAnalysisEntity: how often each digit 0..9 stood at each of the four places of the
     * first, second and third prize numbers (type 1, 2 or 3 keeps one prize only).
     */
    private Map<String, Object> max4dPosition(Req req) {
        List<Draw> draws = draws(req, DrawData.MAX4D);
        int only = req.integer("type", 0);
        int[][] counts = new int[10][4];
        for (Draw d : draws) {
            for (int g = 0; g < 3; g++) {
                if (only >= 1 && only <= 3 && only != g + 1) continue;
                for (String n : d.groups.get(g)) {
                    for (int p = 0; p < 4; p++) counts[n.charAt(p) - '0'][p]++;
                }
            }
        }
        List<Object> info = new ArrayList<>();
        for (int digit = 0; digit < 10; digit++) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", String.valueOf(digit));
            m.put("apparr", counts[digit]);
            info.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("lotteryInfo", info);
        return m;
    }

    /**
     * PowerAnalysisCodeEntity: runs of type (2 or 3) consecutive numbers drawn together, with the
     * number of draws each came in (at least count), most frequent first, paged; maxCount is the
     * highest such number. Power's color "red-yellow" keeps runs that hold the power ball.
     */
    private Map<String, Object> continuous(Req req, int game) {
        List<Draw> draws = draws(req, game);
        int len = req.requiredInt("type");
        if (len < 2 || len > 3) throw new ApiError(1, "type must be 2 or 3");
        int min = req.integer("count", 1);
        int pageNum = req.integer("pageNum", 1), pageLimit = req.integer("pageLimit", 10);
        if (pageNum < 1 || pageLimit < 1) throw new ApiError(1, "pageNum and pageLimit must be at least 1");
        boolean withPower = req.str("color").equalsIgnoreCase("red-yellow");
        Map<String, Integer> counts = new TreeMap<>();
        for (Draw d : draws) {
            int[] n = d.ints();
            int power = game == DrawData.POWER ? n[n.length - 1] : -1;
            boolean[] has = new boolean[60];
            for (int i = 0; i < n.length; i++) {
                if (n[i] != power || withPower) has[n[i]] = true;
            }
            for (int start = 1; start + len - 1 < 60; start++) {
                StringBuilder code = new StringBuilder();
                boolean ok = true, holdsPower = false;
                for (int k = 0; k < len && ok; k++) {
                    ok = has[start + k];
                    holdsPower |= start + k == power;
                    code.append(DrawData.two(start + k));
                }
                if (ok && (!withPower || holdsPower)) counts.merge(code.toString(), 1, Integer::sum);
            }
        }
        int maxCount = 0;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            maxCount = Math.max(maxCount, e.getValue());
            if (e.getValue() < min) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", e.getKey());
            m.put("count", e.getValue());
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

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }
}

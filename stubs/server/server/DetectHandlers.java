// Stand-in for the lottery API server (not served here): the "detecting the ball" tools, which
// look for pairs of digit positions in one draw whose two digits foretold the next draw.
package server;

import server.DrawData.Draw;
import server.DrawData.Sel;
import server.LotteryServer.ApiError;
import server.LotteryServer.Req;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A bridge is an ordered pair of positions (a, b), counted from 1 over all digits of a draw with
 * the special first. In a draw it forms the number digit(a)digit(b); it hits when the next draw of
 * the chain holds that number among its endings (type "nochange"; "change" also takes the digits
 * swapped), or as its special ending (type "twotwo"; "twoone" also swapped). A chain is the
 * region's finished draws up to a date, or those on one weekday. regionCode "" is the north.
 */
final class DetectHandlers {

    /** Runs are counted back at most this far. */
    private static final int CAP = 30;
    /** At most this many bridges are listed per number, the longest runs first. */
    private static final int PER_CODE = 20;

    private final DrawData data;

    DetectHandlers(DrawData data) {
        this.data = data;
    }

    void register(LotteryServer s) {
        s.route("tanqiufullAward/getDateList", r -> grid(chainByDate(r), type(r, false), r, Mode.RUN));
        s.route("tanqiufullAward/getWeekList", r -> grid(chainByWeek(r), type(r, false), r, Mode.RUN));
        s.route("tanqiufullAward/getDateTwoList", r -> grid(chainByDate(r), "change", r, Mode.EXACT));
        s.route("tanqiufullAward/getDateMissList", r -> grid(chainByDate(r), type(r, false), r, Mode.MISS));
        s.route("tanqiuSpecial/getDateList", r -> grid(chainByDate(r), type(r, true), r, Mode.RUN));
        s.route("tanqiuSpecial/getWeekList", r -> grid(chainByWeek(r), type(r, true), r, Mode.RUN));
        s.route("tanqiuDetail/getDateList", r -> detail(chainByDate(r), r));
        s.route("tanqiuDetail/getWeekList", r -> detail(chainByWeek(r), r));
        s.route("tanqiuHistory/getDateList", this::history);
    }

    /** RUN: hit in at least count draws in a row; EXACT: exactly count; MISS: missed at least count. */
    private enum Mode { RUN, EXACT, MISS }

    private Sel sel(Req req) {
        return data.sel("", req.str("regionCode"), true);
    }

    private List<Draw> chainByDate(Req req) {
        return data.doneBack(sel(req), req.date("date", data.today()), "");
    }

    private List<Draw> chainByWeek(Req req) {
        if (req.str("week").isEmpty()) throw new ApiError(1, "Missing parameter: week");
        return data.doneBack(sel(req), data.today(), req.week());
    }

    private static String type(Req req, boolean special) {
        String t = req.required("type");
        if (special ? !t.matches("twotwo|twoone") : !t.matches("change|nochange")) {
            throw new ApiError(1, "type must be " + (special ? "twotwo or twoone" : "change or nochange") + ": " + t);
        }
        return t;
    }

    private static boolean special(String type) {
        return type.startsWith("two");
    }

    /** Whether the number the bridge forms in draw "from" comes in draw "to". */
    private static boolean hit(String fromDigits, int a, int b, Draw to, boolean[] toLo, String type) {
        int n = (fromDigits.charAt(a - 1) - '0') * 10 + (fromDigits.charAt(b - 1) - '0');
        int swapped = n % 10 * 10 + n / 10;
        boolean swap = type.equals("change") || type.equals("twoone");
        if (special(type)) {
            int sp = DrawData.lastTwo(to.special());
            return n == sp || swap && swapped == sp;
        }
        return toLo[n] || swap && toLo[swapped];
    }

    private static boolean[] loSet(Draw d) {
        boolean[] set = new boolean[100];
        for (int e : d.lo()) set[e] = true;
        return set;
    }

    /** Hits (or misses) of a bridge in a row, counted back from the newest draw of the chain. */
    private static int run(List<String> digits, List<Draw> chain, List<boolean[]> lo, int a, int b, String type, boolean misses) {
        int k = 0;
        while (k + 1 < chain.size() && k < CAP && hit(digits.get(k + 1), a, b, chain.get(k), lo.get(k), type) != misses) k++;
        return k;
    }

    /**
     * DetectingTheBallContainerEntity: ten rows (first digit 0..9) of ten numbers; a number holds
     * the bridges (as "a,b") that qualify and form it in the newest draw, else code "". max is the
     * longest run found.
     */
    private Map<String, Object> grid(List<Draw> chain, String type, Req req, Mode mode) {
        int count = req.requiredInt("count");
        if (count < 0) throw new ApiError(1, "count must not be negative");
        List<String> digits = new ArrayList<>();
        List<boolean[]> lo = new ArrayList<>();
        for (Draw d : chain.subList(0, Math.min(chain.size(), CAP + 1))) {
            digits.add(d.digits());
            lo.add(loSet(d));
        }
        List<TreeMap<Integer, List<String>>> byCode = new ArrayList<>();
        for (int i = 0; i < 100; i++) byCode.add(new TreeMap<>(Collections.reverseOrder()));
        int max = 0;
        if (!chain.isEmpty()) {
            String latest = digits.get(0);
            int len = latest.length();
            for (int a = 1; a <= len; a++) {
                for (int b = 1; b <= len; b++) {
                    if (a == b) continue;
                    int k = run(digits, chain, lo, a, b, type, mode == Mode.MISS);
                    max = Math.max(max, k);
                    if (mode == Mode.EXACT ? k != count : k < count) continue;
                    int n = (latest.charAt(a - 1) - '0') * 10 + (latest.charAt(b - 1) - '0');
                    byCode.get(n).computeIfAbsent(k, x -> new ArrayList<>()).add(a + "," + b);
                }
            }
        }
        List<Object> rows = new ArrayList<>();
        for (int head = 0; head < 10; head++) {
            List<Object> row = new ArrayList<>();
            for (int code = head * 10; code < head * 10 + 10; code++) {
                List<Object> positions = new ArrayList<>();
                for (List<String> l : byCode.get(code).values()) {
                    for (String p : l) {
                        if (positions.size() < PER_CODE) positions.add(Collections.singletonMap("position", p));
                    }
                }
                Map<String, Object> cell = new LinkedHashMap<>();
                cell.put("code", positions.isEmpty() ? "" : DrawData.two(code));
                cell.put("list", positions);
                row.add(cell);
            }
            rows.add(row);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("lotteryInfo", rows);
        m.put("max", max);
        return m;
    }

    private static int[] position(String raw, String sep, int len) {
        String[] p = raw.split(sep);
        try {
            int a = Integer.parseInt(p[0].trim()), b = Integer.parseInt(p[1].trim());
            if (a >= 1 && b >= 1 && a <= len && b <= len && a != b) return new int[]{a, b};
        } catch (RuntimeException ignored) {
            // reported below
        }
        throw new ApiError(1, "Bad position (two different digit places 1.." + len + "): " + raw);
    }

    /**
     * DDetailEntity: the bridge's last count+1 draws of the chain, newest first, with the prize
     * groups (special first) and the endings; an ending the bridge foretold from the draw below
     * it is marked "-NN". For the special types only the special ending is given.
     */
    private Map<String, Object> detail(List<Draw> chain, Req req) {
        String type = req.required("type");
        if (!type.matches("change|nochange|twotwo|twoone")) throw new ApiError(1, "Unknown type: " + type);
        int count = req.requiredInt("count");
        if (chain.isEmpty()) return Collections.singletonMap("lotteryInfo", new ArrayList<>());
        int[] pos = position(req.required("position"), "-", chain.get(0).digits().length());
        List<Object> list = new ArrayList<>();
        for (int i = 0; i <= Math.min(count, chain.size() - 1); i++) {
            Draw d = chain.get(i);
            String below = i + 1 <= Math.min(count, chain.size() - 1) ? chain.get(i + 1).digits() : null;
            int n = below == null ? -1 : (below.charAt(pos[0] - 1) - '0') * 10 + (below.charAt(pos[1] - 1) - '0');
            int swapped = n < 0 ? -1 : n % 10 * 10 + n / 10;
            boolean swap = type.equals("change") || type.equals("twoone");
            List<List<String>> groups = new ArrayList<>(), lastTwo = new ArrayList<>();
            for (String[] g : d.groups) {
                List<String> nums = new ArrayList<>(), ends = new ArrayList<>();
                for (String x : g) {
                    nums.add(x);
                    int e = DrawData.lastTwo(x);
                    ends.add((e == n || swap && e == swapped) && n >= 0 ? "-" + DrawData.two(e) : DrawData.two(e));
                }
                groups.add(nums);
                lastTwo.add(ends);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("regionCode", d.region.code);
            m.put("lotCode", d.region.lotCode(d.date));
            m.put("week", d.week());
            m.put("preDrawIssue", d.issue);
            m.put("preDrawDate", d.ymd());
            m.put("lasttwoArr", special(type)
                    ? Collections.singletonList(Collections.singletonList(DrawData.two(DrawData.lastTwo(d.special()))))
                    : lastTwo);
            m.put("preDrawCodeArr", groups);
            list.add(m);
        }
        return Collections.singletonMap("lotteryInfo", list);
    }

    /**
     * DetectingHistoryContainerEntity: the runs of hits of bridge (first, last) between startdate
     * and enddate, grouped by length, longest first; sum counts the runs. With "nochange" the
     * swapped bridge (last, first) is given too, as lotteryInfo2 and sum2.
     */
    private Map<String, Object> history(Req req) {
        String type = type(req, false);
        Sel sel = sel(req);
        LocalDate start = req.requiredDate("startdate"), end = req.requiredDate("enddate");
        List<Draw> chain = new ArrayList<>();
        for (Draw d : data.doneBack(sel, end, "")) {
            if (d.date.isBefore(start)) break;
            chain.add(d);
        }
        Collections.reverse(chain);
        int len = chain.isEmpty() ? (sel.north() ? 107 : 82) : chain.get(0).digits().length();
        int[] pos = position(req.required("first") + "-" + req.required("last"), "-", len);
        Map<String, Object> m = new LinkedHashMap<>();
        List<Object> runs = runs(chain, pos[0], pos[1], type);
        m.put("lotteryInfo", runs);
        m.put("sum", total(runs));
        if (type.equals("nochange")) {
            List<Object> runs2 = runs(chain, pos[1], pos[0], type);
            m.put("lotteryInfo2", runs2);
            m.put("sum2", total(runs2));
        }
        return m;
    }

    private List<Object> runs(List<Draw> oldFirst, int a, int b, String type) {
        TreeMap<Integer, List<Object>> byLength = new TreeMap<>(Collections.reverseOrder());
        int run = 0;
        for (int i = 1; i <= oldFirst.size(); i++) {
            boolean h = i < oldFirst.size() && hit(oldFirst.get(i - 1).digits(), a, b, oldFirst.get(i), loSet(oldFirst.get(i)), type);
            if (h) {
                run++;
                continue;
            }
            if (run > 0) {
                Draw last = oldFirst.get(i - 1);
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("day", run);
                r.put("startdate", oldFirst.get(i - run).ymd());
                r.put("enddate", last.ymd());
                r.put("preDrawIssue", last.issue);
                byLength.computeIfAbsent(run, x -> new ArrayList<>()).add(r);
            }
            run = 0;
        }
        List<Object> out = new ArrayList<>();
        for (Map.Entry<Integer, List<Object>> e : byLength.entrySet()) {
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("day", e.getKey());
            g.put("count", e.getValue().size());
            g.put("data", e.getValue());
            out.add(g);
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static int total(List<Object> groups) {
        int sum = 0;
        for (Object g : groups) sum += (Integer) ((Map<String, Object>) g).get("count");
        return sum;
    }
}

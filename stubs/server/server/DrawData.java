// Stand-in for the lottery API server (not served here): the draw data it answers from.
package server;

import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The draws of every game for a span of days up to today, made from a fixed seed. Each draw is
 * built on first use from the seed, its game and its date, so the same draw always has the same
 * numbers. How far a draw has got (ready, being drawn, done) comes from the clock.
 */
final class DrawData {

    static final DateTimeFormatter YMD = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter YMDHMS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String[] WEEK = {"MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY", "SUNDAY"};

    /** Traditional games: the north and the south/central provinces. */
    static final int NORTH = 100001;
    /** Electronic and Vietlott games, by the app's ids. */
    static final int MEGA = 400001, MAX4D = 500001, POWER = 600001, XSDT123 = 700001,
            XSDT636 = 800001, XSTT4 = 900001, KENO = 1000001, MAX3D = 1100001;

    /** Keno draws every 10 minutes from 06:00, 96 a day. */
    static final int KENO_SLOTS = 96;
    /** Issue numbers of the weekly Vietlott games count draw days from this Monday. */
    private static final LocalDate VIETLOTT_EPOCH = LocalDate.of(2016, 7, 18);
    private static final LocalDate TRADITION_EPOCH = LocalDate.of(2000, 1, 1);

    /** Prize groups of a traditional draw, special first: count of numbers and digits each. */
    static final int[] NORTH_SIZES = {1, 1, 2, 6, 4, 6, 3, 4}, NORTH_DIGITS = {5, 5, 5, 5, 4, 4, 3, 2};
    static final int[] SOUTH_SIZES = {1, 1, 1, 2, 7, 1, 3, 1, 1}, SOUTH_DIGITS = {6, 5, 5, 5, 5, 4, 4, 3, 2};
    static final String[] PRIZE_NAMES = {"ĐB", "G1", "G2", "G3", "G4", "G5", "G6", "G7", "G8"};

    /** One lottery the app names by region code: its name, group, draw time and draw weekdays. */
    static final class Region {
        final int code;
        final String name;
        final int group;
        final LocalTime time;
        /** Station code per weekday (index 0 = Monday), null when it does not draw. */
        final String[] slots = new String[7];

        Region(int code, String name, int group, LocalTime time) {
            this.code = code;
            this.name = name;
            this.group = group;
            this.time = time;
        }

        boolean drawsOn(LocalDate d) {
            return slots[d.getDayOfWeek().getValue() - 1] != null;
        }

        String lotCode(LocalDate d) {
            return slots[d.getDayOfWeek().getValue() - 1];
        }
    }

    /** One draw. Traditional draws keep their prize groups special first. */
    static final class Draw {
        final Region region;
        final LocalDate date;
        final LocalDateTime time;
        final long issue;
        final List<String[]> groups;
        String prize = "", winners = "";
        String highPrize = "", highWinners = "";
        List<String> kenoPrizes, kenoWinners;

        Draw(Region region, LocalDate date, LocalDateTime time, long issue, List<String[]> groups) {
            this.region = region;
            this.date = date;
            this.time = time;
            this.issue = issue;
            this.groups = groups;
        }

        /** Every number of the draw in group order. */
        List<String> numbers() {
            List<String> list = new ArrayList<>();
            for (String[] g : groups) list.addAll(Arrays.asList(g));
            return list;
        }

        String week() {
            return WEEK[date.getDayOfWeek().getValue() - 1];
        }

        String ymd() {
            return date.format(YMD);
        }

        String special() {
            return groups.get(0)[0];
        }

        /** Last two digits of every number, in group order. */
        List<Integer> lo() {
            List<Integer> list = new ArrayList<>();
            for (String n : numbers()) list.add(lastTwo(n));
            return list;
        }

        /** All digits in group order, the positions the detection tools count from 1. */
        String digits() {
            StringBuilder sb = new StringBuilder();
            for (String n : numbers()) sb.append(n);
            return sb.toString();
        }

        /** Numbers of a Vietlott or electronic draw as ints. */
        int[] ints() {
            List<String> n = numbers();
            int[] a = new int[n.size()];
            for (int i = 0; i < a.length; i++) a[i] = Integer.parseInt(n.get(i));
            return a;
        }
    }

    final long seed;
    /** First day of the data; the last is always today. */
    final LocalDate first;
    final Map<Integer, Region> regions = new LinkedHashMap<>();
    private final Map<String, Draw> cache = new ConcurrentHashMap<>();

    DrawData(long seed, int spanDays) {
        this.seed = seed;
        this.first = today().minusDays(spanDays - 1);
        LocalTime t1815 = LocalTime.of(18, 15), t1615 = LocalTime.of(16, 15), t1715 = LocalTime.of(17, 15);
        LocalTime t1800 = LocalTime.of(18, 0);
        Region north = add(NORTH, "Miền Bắc", 1, t1815);
        Arrays.fill(north.slots, "1-101");
        // South and central provinces with their station on each weekday (1 = Monday).
        String[] south = {
                "1:200003:2-101", "1:200001:2-102", "1:200002:2-103",
                "2:200005:2-101", "2:200004:2-102", "2:200006:2-103",
                "3:200008:2-101", "3:200009:2-102", "3:200007:2-103",
                "4:200011:2-101", "4:200012:2-102", "4:200010:2-103",
                "5:200013:2-101", "5:200015:2-102", "5:200014:2-103",
                "6:200003:2-101", "6:200016:2-102", "6:200018:2-103", "6:200017:2-104",
                "7:200020:2-101", "7:200019:2-102", "7:200021:2-103",
                "1:300001:3-101", "1:300002:3-102", "2:300003:3-101", "2:300004:3-102",
                "3:300005:3-101", "3:300008:3-102",
                "4:300006:3-101", "4:300011:3-102", "4:300009:3-103",
                "5:300007:3-101", "5:300012:3-102",
                "6:300005:3-101", "6:300014:3-102", "6:300013:3-103",
                "7:300010:3-101", "7:300008:3-102"};
        String[] names = {
                "200001", "Đồng Tháp", "200002", "Cà Mau", "200003", "TP. Hồ Chí Minh", "200004", "Vũng Tàu",
                "200005", "Bến Tre", "200006", "Bạc Liêu", "200007", "Sóc Trăng", "200008", "Đồng Nai",
                "200009", "Cần Thơ", "200010", "Bình Thuận", "200011", "Tây Ninh", "200012", "An Giang",
                "200013", "Vĩnh Long", "200014", "Trà Vinh", "200015", "Bình Dương", "200016", "Long An",
                "200017", "Hậu Giang", "200018", "Bình Phước", "200019", "Kiên Giang", "200020", "Tiền Giang",
                "200021", "Đà Lạt",
                "300001", "Thừa Thiên Huế", "300002", "Phú Yên", "300003", "Đắk Lắk", "300004", "Quảng Nam",
                "300005", "Đà Nẵng", "300006", "Bình Định", "300007", "Gia Lai", "300008", "Khánh Hòa",
                "300009", "Quảng Bình", "300010", "Kon Tum", "300011", "Quảng Trị", "300012", "Ninh Thuận",
                "300013", "Đắk Nông", "300014", "Quảng Ngãi"};
        for (int i = 0; i < names.length; i += 2) {
            int code = Integer.parseInt(names[i]);
            add(code, names[i + 1], code / 100000, code < 300000 ? t1615 : t1715);
        }
        for (String s : south) {
            String[] p = s.split(":");
            regions.get(Integer.parseInt(p[1])).slots[Integer.parseInt(p[0]) - 1] = p[2];
        }
        weekly(add(XSDT123, "XSĐT 1*2*3", 7, t1800), 1, 2, 3, 4, 5, 6, 7);
        weekly(add(XSDT636, "XSĐT 6x36", 8, t1800), 3, 6);
        weekly(add(XSTT4, "XS Thần Tài 4", 9, t1800), 1, 2, 3, 4, 5, 6, 7);
        weekly(add(MEGA, "Mega 6/45", 4, t1800), 3, 5, 7);
        weekly(add(MAX4D, "Max 4D", 5, t1800), 2, 4, 6);
        weekly(add(POWER, "Power 6/55", 6, t1800), 2, 4, 6);
        weekly(add(KENO, "Keno", 10, LocalTime.of(6, 0)), 1, 2, 3, 4, 5, 6, 7);
        weekly(add(MAX3D, "Max 3D", 11, t1800), 1, 3, 5);
    }

    private Region add(int code, String name, int group, LocalTime time) {
        Region r = new Region(code, name, group, time);
        regions.put(code, r);
        return r;
    }

    private static void weekly(Region r, int... days) {
        for (int d : days) r.slots[d - 1] = r.group + "-101";
    }

    // ------------------------------------------------------------------ clock

    /** The machine's clock in its zone, the one the app compares its own dates in; tests may set another. */
    static volatile Clock clock = Clock.systemDefaultZone();

    LocalDateTime now() {
        return LocalDateTime.now(clock).withNano(0);
    }

    LocalDate today() {
        return now().toLocalDate();
    }

    /** How long a game takes to draw, in minutes. */
    static int drawMinutes(Region r) {
        if (r.group <= 3) return 30;
        if (r.code == KENO) return 2;
        return r.group >= 7 && r.group <= 9 ? 10 : 15;
    }

    /**
     * "" until ten minutes before the draw time (the app counts down), "ready" in those ten
     * minutes, "being" while drawing, then "done". The app polls while "ready" or "being".
     */
    String status(Draw d) {
        LocalDateTime now = now();
        if (now.isBefore(d.time.minusMinutes(10))) return "";
        if (now.isBefore(d.time)) return "ready";
        if (now.isBefore(d.time.plusMinutes(drawMinutes(d.region)))) return "being";
        return "done";
    }

    boolean done(Draw d) {
        return "done".equals(status(d));
    }

    /** How many numbers of the draw are out, growing evenly while it is being drawn. */
    int revealed(Draw d) {
        int total = d.numbers().size();
        String s = status(d);
        if (s.equals("done")) return total;
        if (!s.equals("being")) return 0;
        long secs = ChronoUnit.SECONDS.between(d.time, now());
        return (int) Math.min(total - 1, secs * total / (drawMinutes(d.region) * 60L));
    }

    // ------------------------------------------------------------------ draws

    /** The draw of a region on a day, or null when it has none (or the day is outside the data). */
    Draw draw(Region r, LocalDate date) {
        if (r.code == KENO || date.isBefore(first) || date.isAfter(today()) || !r.drawsOn(date)) return null;
        return cache.computeIfAbsent(r.code + "@" + date, k -> make(r, date, 0));
    }

    /** One Keno draw by slot of the day (0 = 06:00). */
    Draw keno(LocalDate date, int slot) {
        if (date.isBefore(first) || date.isAfter(today()) || slot < 0 || slot >= KENO_SLOTS) return null;
        return cache.computeIfAbsent("keno@" + date + "#" + slot, k -> make(regions.get(KENO), date, slot));
    }

    /** The Keno draw with the given issue; issue 1 is the first draw of the data. */
    Draw kenoByIssue(long issue) {
        if (issue < 1) return null;
        long day = (issue - 1) / KENO_SLOTS;
        return keno(first.plusDays(day), (int) ((issue - 1) % KENO_SLOTS));
    }

    private Draw make(Region r, LocalDate date, int slot) {
        Random rnd = new Random(seed * 1_000_003L + r.code * 7_919L + date.toEpochDay() * 104_729L + slot);
        LocalDateTime time = date.atTime(r.time).plusMinutes(slot * 10L);
        List<String[]> groups = new ArrayList<>();
        long issue;
        Draw d;
        if (r.group <= 3) {
            int[] sizes = r.code == NORTH ? NORTH_SIZES : SOUTH_SIZES;
            int[] digits = r.code == NORTH ? NORTH_DIGITS : SOUTH_DIGITS;
            for (int g = 0; g < sizes.length; g++) {
                String[] nums = new String[sizes[g]];
                for (int i = 0; i < nums.length; i++) nums[i] = digits(rnd, digits[g]);
                groups.add(nums);
            }
            issue = ChronoUnit.DAYS.between(TRADITION_EPOCH, date) + 1;
            return new Draw(r, date, time, issue, groups);
        }
        switch (r.code) {
            case XSDT123:
                groups.add(new String[]{digits(rnd, 1), digits(rnd, 2), digits(rnd, 3)});
                break;
            case XSDT636:
                groups.add(balls(rnd, 6, 36));
                break;
            case XSTT4:
                groups.add(new String[]{digits(rnd, 4)});
                break;
            case MEGA:
                groups.add(balls(rnd, 6, 45));
                break;
            case POWER: {
                String[] all = balls(rnd, 7, 55);
                String power = all[rnd.nextInt(7)];
                List<String> main = new ArrayList<>(Arrays.asList(all));
                main.remove(power);
                main.add(power);
                groups.add(main.toArray(new String[0]));
                break;
            }
            case MAX4D: {
                String g1 = digits(rnd, 4);
                groups.add(new String[]{g1});
                groups.add(new String[]{digits(rnd, 4), digits(rnd, 4)});
                groups.add(new String[]{digits(rnd, 4), digits(rnd, 4), digits(rnd, 4)});
                groups.add(new String[]{g1.substring(1)});
                groups.add(new String[]{g1.substring(2)});
                break;
            }
            case MAX3D:
                for (int n : new int[]{2, 4, 6, 8}) {
                    String[] g = new String[n];
                    for (int i = 0; i < n; i++) g[i] = digits(rnd, 3);
                    groups.add(g);
                }
                break;
            default: // KENO
                groups.add(balls(rnd, 20, 80));
                break;
        }
        issue = r.code == KENO ? ChronoUnit.DAYS.between(first, date) * KENO_SLOTS + slot + 1 : vietlottIssue(r, date);
        d = new Draw(r, date, time, issue, groups);
        prizes(d, rnd);
        return d;
    }

    /** Prize amounts (VND) and winner counts, comma-joined per tier as the detail pages read them. */
    private void prizes(Draw d, Random rnd) {
        switch (d.region.code) {
            case MEGA:
                d.prize = join(12_000_000_000L + rnd.nextInt(40_000) * 1_000_000L, 10_000_000, 300_000, 30_000);
                d.winners = join(rnd.nextInt(10) == 0 ? 1 : 0, 5 + rnd.nextInt(40), 900 + rnd.nextInt(900), 15_000 + rnd.nextInt(9_000));
                break;
            case POWER:
                d.prize = join(30_000_000_000L + rnd.nextInt(60_000) * 1_000_000L,
                        3_000_000_000L + rnd.nextInt(3_000) * 1_000_000L, 40_000_000, 500_000, 50_000);
                d.winners = join(rnd.nextInt(15) == 0 ? 1 : 0, rnd.nextInt(3), 5 + rnd.nextInt(30), 600 + rnd.nextInt(900), 12_000 + rnd.nextInt(9_000));
                break;
            case MAX4D:
                d.prize = join(15_000_000, 6_500_000, 3_000_000, 1_000_000, 100_000);
                d.winners = join(rnd.nextInt(20), rnd.nextInt(30), rnd.nextInt(50), 50 + rnd.nextInt(300), 500 + rnd.nextInt(3_000));
                break;
            case MAX3D:
                d.prize = join(1_000_000, 350_000, 210_000, 100_000);
                d.winners = join(20 + rnd.nextInt(80), 40 + rnd.nextInt(150), 60 + rnd.nextInt(200), 100 + rnd.nextInt(400));
                d.highPrize = join(1_000_000_000, 40_000_000, 10_000_000, 5_000_000, 1_000_000, 150_000, 40_000);
                d.highWinners = join(rnd.nextInt(2), rnd.nextInt(5), rnd.nextInt(10), rnd.nextInt(20), 10 + rnd.nextInt(50), 50 + rnd.nextInt(300), 300 + rnd.nextInt(2_000));
                break;
            case KENO: {
                // Prize per matched count for each play (10 numbers down to 1), highest first.
                long[][] table = {
                        {2_000_000_000, 150_000_000, 7_400_000, 600_000, 80_000, 20_000, 10_000},
                        {800_000_000, 12_000_000, 1_500_000, 150_000, 30_000, 10_000, 10_000},
                        {200_000_000, 5_000_000, 500_000, 50_000, 10_000, 10_000},
                        {40_000_000, 1_200_000, 100_000, 20_000, 10_000},
                        {12_500_000, 450_000, 40_000, 10_000},
                        {4_400_000, 150_000, 10_000},
                        {400_000, 50_000, 10_000},
                        {200_000, 20_000},
                        {90_000},
                        {20_000}};
                d.kenoPrizes = new ArrayList<>();
                d.kenoWinners = new ArrayList<>();
                for (long[] row : table) {
                    long[] counts = new long[row.length];
                    for (int i = 0; i < row.length; i++) counts[i] = rnd.nextInt(1 + 40 * (i + 1) * (i + 1));
                    d.kenoPrizes.add(join(row));
                    d.kenoWinners.add(join(counts));
                }
                break;
            }
            default:
                break;
        }
    }

    private long vietlottIssue(Region r, LocalDate date) {
        long days = ChronoUnit.DAYS.between(VIETLOTT_EPOCH, date) + 1;
        long count = (days / 7) * Arrays.stream(r.slots).filter(s -> s != null).count();
        for (long i = days - days % 7; i < days; i++) {
            if (r.drawsOn(VIETLOTT_EPOCH.plusDays(i))) count++;
        }
        return count;
    }

    // ------------------------------------------------------------------ lists of draws

    /**
     * What a statistics call is about: one region, or a station (lotCode such as "2-101") that a
     * different province holds on each weekday.
     */
    static final class Sel {
        final Region region;
        final String slot;

        Sel(Region region, String slot) {
            this.region = region;
            this.slot = slot;
        }

        boolean north() {
            return region != null && region.code == NORTH || "1-101".equals(slot);
        }
    }

    /**
     * The selection named by regionCode, else by lotCode ("1-101" is the north); with neither, the
     * north when northByDefault, else an error.
     */
    Sel sel(String lotCode, String regionCode, boolean northByDefault) {
        if (!regionCode.isEmpty() && !regionCode.equals("-1") && !regionCode.equals("0")) {
            Region r = null;
            try {
                r = regions.get(Integer.parseInt(regionCode));
            } catch (NumberFormatException ignored) {
                // reported below
            }
            if (r == null || r.group > 3) throw new LotteryServer.ApiError(1, "Unknown regionCode: " + regionCode);
            return new Sel(r, null);
        }
        if (lotCode.startsWith("1")) return new Sel(regions.get(NORTH), null);
        if (lotCode.matches("[23]-10[1-4]")) return new Sel(null, lotCode);
        if (lotCode.isEmpty() && northByDefault) return new Sel(regions.get(NORTH), null);
        throw new LotteryServer.ApiError(1, lotCode.isEmpty() ? "Missing parameter: regionCode or lotCode"
                : "Unknown lotCode: " + lotCode);
    }

    /** The region that draws for a selection on a day, or null. */
    Region regionOn(Sel s, LocalDate day) {
        if (s.region != null) return s.region.drawsOn(day) ? s.region : null;
        for (Region r : regions.values()) {
            if (r.group <= 3 && s.slot.equals(r.lotCode(day))) return r;
        }
        return null;
    }

    /** Finished draws of a selection up to a day, newest first, on the given weekday only if one is named. */
    List<Draw> doneBack(Sel s, LocalDate from, String week) {
        List<Draw> list = new ArrayList<>();
        for (LocalDate day = from.isAfter(today()) ? today() : from; !day.isBefore(first); day = day.minusDays(1)) {
            if (!week.isEmpty() && !week.equals(week(day))) continue;
            Region r = regionOn(s, day);
            Draw d = r == null ? null : draw(r, day);
            if (d != null && done(d)) list.add(d);
        }
        return list;
    }

    /** Finished draws of a region (any game but Keno) up to a day, newest first. */
    List<Draw> doneBack(Region r, LocalDate from, String week) {
        return doneBack(new Sel(r, null), from, week);
    }

    /** The time of the region's first draw after the given moment (may be after the data). */
    LocalDateTime nextDrawTime(Region r, LocalDateTime after) {
        LocalDate day = after.toLocalDate();
        for (int i = 0; i < 8; i++, day = day.plusDays(1)) {
            if (r.drawsOn(day) && day.atTime(r.time).isAfter(after)) return day.atTime(r.time);
        }
        return null;
    }

    /** Regions of a group that draw on a day, in station order. */
    List<Region> drawingOn(int group, LocalDate day) {
        List<Region> list = new ArrayList<>();
        for (Region r : regions.values()) {
            if (r.group == group && r.drawsOn(day)) list.add(r);
        }
        Collections.sort(list, (a, b) -> a.lotCode(day).compareTo(b.lotCode(day)));
        return list;
    }

    // ------------------------------------------------------------------ small helpers

    private static String digits(Random rnd, int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(rnd.nextInt(10));
        return sb.toString();
    }

    /** n different balls from 1..max, sorted, two digits each. */
    private static String[] balls(Random rnd, int n, int max) {
        List<Integer> all = new ArrayList<>();
        for (int i = 1; i <= max; i++) all.add(i);
        Collections.shuffle(all, rnd);
        List<Integer> pick = new ArrayList<>(all.subList(0, n));
        Collections.sort(pick);
        String[] out = new String[n];
        for (int i = 0; i < n; i++) out[i] = String.format("%02d", pick.get(i));
        return out;
    }

    static String join(long... values) {
        StringBuilder sb = new StringBuilder();
        for (long v : values) sb.append(sb.length() == 0 ? "" : ",").append(v);
        return sb.toString();
    }

    static int lastTwo(String n) {
        return Integer.parseInt(n.length() <= 2 ? n : n.substring(n.length() - 2));
    }

    static String two(int n) {
        return String.format("%02d", n);
    }

    static String week(LocalDate d) {
        return WEEK[d.getDayOfWeek().getValue() - 1];
    }
}

// Stand-in for the lottery API server (not served here): device and feedback records, the dream
// book, the number poll, the version record and the banner picture.
package server;

import server.LotteryServer.ApiError;
import server.LotteryServer.Req;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;

final class MiscHandlers {

    static final String BANNER_PATH = "focusPicture/banner.png";

    /** Dream book: what was dreamt and the numbers it stands for. */
    private static final String[][] DREAMS = {
            {"Ám sát", "37, 73"}, {"Âm phủ", "29, 92"}, {"Ăn cơm", "26, 62"}, {"Ăn trộm", "47, 74"},
            {"Ảnh cưới", "02, 20"}, {"Bà già", "17, 71"}, {"Bạn bè", "57, 75"}, {"Cá", "36, 63"},
            {"Cá chép", "16, 61"}, {"Chó", "11, 51"}, {"Con gà", "15, 55"}, {"Cướp", "04, 40"},
            {"Đám cưới", "32, 72"}, {"Đánh nhau", "45, 54"}, {"Điện thoại", "67, 76"}, {"Em bé", "23, 32"},
            {"Ếch", "22, 27"}, {"Gà trống", "39, 93"}, {"Hoa sen", "34, 43"}, {"Hổ", "78, 87"},
            {"Lửa", "09, 90"}, {"Máu", "27, 72"}, {"Mèo", "24, 42"}, {"Mưa", "19, 91"},
            {"Nhà mới", "46, 64"}, {"Ô tô", "38, 83"}, {"Ốc", "33, 38"}, {"Ông già", "18, 81"},
            {"Quan tài", "28, 82"}, {"Rắn", "32, 42"}, {"Tiền", "49, 94"}, {"Trâu", "01, 10"},
            {"Vàng", "39, 79"}, {"Voi", "13, 31"}, {"Xe đạp", "55, 56"}, {"Xe máy", "58, 85"}};

    /**
     * The version the server offers; the app asks to update when it is newer than its own. It
     * starts at the app's version, so no update is offered.
     */
    private volatile String version = "1.0.9";

    private final DrawData data;
    private final Map<String, Map<String, Object>> devices = new TreeMap<>();
    private final List<Map<String, Object>> feedback = new ArrayList<>();
    /** Poll tallies by day, region and type: code → votes. */
    private final Map<String, TreeMap<String, Integer>> votes = new TreeMap<>();
    private final Set<String> voters = new HashSet<>();
    private byte[] banner;

    MiscHandlers(DrawData data) {
        this.data = data;
    }

    void register(LotteryServer s) {
        s.route("device/commit", this::device);
        s.route("feedback/commit", this::feedback);
        s.route("dreamBook/findDreamBook", this::dreams);
        s.route("vote/getList", r -> voteList(tally(r)));
        s.route("vote/save", this::vote);
        s.route("version/lastVersion", this::version);
        s.route("focusPicture/findPictures", this::pictures);
    }

    private Object device(Req req) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : new String[]{"deviceToken", "imei", "deviceModel", "systemVersion", "softVersion"}) m.put(k, req.str(k));
        m.put("time", data.now().format(DrawData.YMDHMS));
        synchronized (devices) {
            devices.put(req.required("deviceToken"), m);
        }
        return null;
    }

    private Object feedback(Req req) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : new String[]{"nickname", "contact", "content", "source"}) m.put(k, req.str(k));
        req.required("content");
        m.put("time", data.now().format(DrawData.YMDHMS));
        synchronized (feedback) {
            feedback.add(m);
        }
        return null;
    }

    private static String plain(String s) {
        String n = Normalizer.normalize(s.replace('đ', 'd').replace('Đ', 'D'), Normalizer.Form.NFD);
        return n.replaceAll("\\p{M}", "").toLowerCase();
    }

    /** DreamContainerEntity: entries whose name holds the input (accents and case ignored). */
    private Map<String, Object> dreams(Req req) {
        String input = plain(req.str("input")), name = plain(req.str("name"));
        List<Object> list = new ArrayList<>();
        for (String[] d : DREAMS) {
            String key = plain(d[0]);
            if (!key.contains(input) || !name.isEmpty() && !key.equals(name)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("name", d[0]);
            m.put("number", d[1]);
            list.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", list);
        return m;
    }

    /**
     * Today's tally of a region's poll of one type ("all" or "special"); it starts with a few
     * votes made from the seed, and vote/save adds to it.
     */
    private TreeMap<String, Integer> tally(Req req) {
        String type = req.required("type");
        if (!type.equals("all") && !type.equals("special")) throw new ApiError(1, "type must be all or special");
        String region = req.required("regionCode");
        Integer code = null;
        try {
            code = Integer.valueOf(region);
        } catch (NumberFormatException ignored) {
            // reported below
        }
        if (code == null || !data.regions.containsKey(code) || code >= 400000) throw new ApiError(1, "Unknown regionCode: " + region);
        String key = data.today() + "/" + region + "/" + type;
        synchronized (votes) {
            TreeMap<String, Integer> t = votes.get(key);
            if (t == null) {
                t = new TreeMap<>();
                Random rnd = new Random(data.seed ^ key.hashCode());
                for (int i = 0, n = 8 + rnd.nextInt(8); i < n; i++) t.merge(DrawData.two(rnd.nextInt(100)), 1 + rnd.nextInt(30), Integer::sum);
                votes.put(key, t);
            }
            return t;
        }
    }

    /** SelectionListEntity: the tally, most votes first, with each code's share as "12.5%". */
    private Map<String, Object> voteList(TreeMap<String, Integer> tally) {
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (votes) {
            int total = 0;
            for (int v : tally.values()) total += v;
            for (Map.Entry<String, Integer> e : tally.entrySet()) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("code", e.getKey());
                m.put("count", e.getValue());
                m.put("percent", VietlottHandlers.round2(e.getValue() * 100.0 / total) + "%");
                list.add(m);
            }
        }
        list.sort((a, b) -> (Integer) b.get("count") - (Integer) a.get("count"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", list);
        return m;
    }

    /** SelectionContainerEntity: adds one vote; a second vote of the same caller in the same poll today is refused (isVote). */
    private Map<String, Object> vote(Req req) {
        String code = req.required("code");
        if (!code.matches("\\d{2}")) throw new ApiError(1, "code must be two digits: " + code);
        TreeMap<String, Integer> t = tally(req);
        String voter = data.today() + "/" + req.str("regionCode") + "/" + req.str("type") + "/" + req.client;
        boolean repeated;
        synchronized (votes) {
            repeated = !voters.add(voter);
            if (!repeated) t.merge(code, 1, Integer::sum);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("count", t.getOrDefault(code, 0));
        m.put("isVote", repeated);
        m.put("list", voteList(t).get("list"));
        return m;
    }

    /** UpdateEntity: the version record. */
    private Map<String, Object> version(Req req) {
        req.requiredInt("flag");
        Map<String, Object> m = new LinkedHashMap<>();
        String v = version;
        m.put("versionNumber", v);
        m.put("description", "Bản " + v);
        m.put("downloadAddress", "http://" + req.host + "/download/app-" + v + ".apk");
        m.put("forcedUpdate", 0);
        return m;
    }

    /** Publishes a new version record, one the user may skip. */
    void publishVersion(String versionNumber) {
        version = versionNumber;
    }

    /** The feedback received so far, oldest first. */
    List<Map<String, Object>> feedback() {
        synchronized (feedback) {
            return new ArrayList<>(feedback);
        }
    }

    /** FocusPictureEntity: the banner (type 1), its image relative to the image address. */
    private Map<String, Object> pictures(Req req) {
        List<Object> list = new ArrayList<>();
        if (req.str("type").equals("1")) {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("image", BANNER_PATH);
            p.put("link", "http://" + req.host + "/");
            list.add(p);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("findPictureEntity", list);
        return m;
    }

    /** A plain drawn banner picture (no text, so no fonts are needed). */
    synchronized byte[] bannerPng() {
        if (banner != null) return banner;
        BufferedImage img = new BufferedImage(600, 800, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setPaint(new GradientPaint(0, 0, new Color(0xCC, 0x00, 0x00), 0, 800, new Color(0xF0, 0x87, 0x0A)));
        g.fillRect(0, 0, 600, 800);
        Random rnd = new Random(data.seed);
        for (int i = 0; i < 12; i++) {
            int r = 40 + rnd.nextInt(60);
            g.setColor(new Color(255, 255, 255, 60 + rnd.nextInt(120)));
            g.fillOval(rnd.nextInt(600 - r), rnd.nextInt(800 - r), r, r);
        }
        g.dispose();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            banner = out.toByteArray();
            return banner;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

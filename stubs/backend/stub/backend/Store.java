// Stand-in for the merchant app's backend server: in-memory state seeded
// from backend-seed.json, plus the small time/money/paging helpers the endpoints share.
package stub.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Store {
    /** A business failure: answered as HTTP 200 with success=false and this message. */
    static class Fail extends RuntimeException {
        final Object data;
        Fail(String message) { this(message, null); }
        Fail(String message, Object data) { super(message); this.data = data; }
    }

    static final String FMT = "yyyy-MM-dd HH:mm:ss";
    private static final Pattern TODAY = Pattern.compile("^TODAY(?:-(\\d+))?( .*)?$");

    final JSONObject db;
    private long seq = 5000;

    Store() { db = load(); }

    JSONArray list(String name) { return db.getJSONArray(name); }

    JSONObject settings() { return db.getJSONObject("settings"); }

    String newId(String prefix) { return prefix + (++seq); }

    static String uuid() { return UUID.randomUUID().toString().replace("-", ""); }

    private static JSONObject load() {
        try (InputStream in = open()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            JSONObject seed = JSON.parseObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
            resolveToday(seed);
            return seed;
        } catch (IOException e) {
            throw new IllegalStateException("cannot read backend-seed.json", e);
        }
    }

    private static InputStream open() throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("/backend-seed.json");
        return in != null ? in : new FileInputStream("stubs/backend/backend-seed.json");
    }

    /** Replaces "TODAY[-n] HH:mm:ss" strings anywhere in the seed with real dates. */
    private static void resolveToday(Object node) {
        if (node instanceof JSONObject) {
            for (Map.Entry<String, Object> e : ((JSONObject) node).entrySet()) {
                if (e.getValue() instanceof String) e.setValue(today((String) e.getValue()));
                else resolveToday(e.getValue());
            }
        } else if (node instanceof JSONArray) {
            JSONArray a = (JSONArray) node;
            for (int i = 0; i < a.size(); i++) {
                if (a.get(i) instanceof String) a.set(i, today(a.getString(i)));
                else resolveToday(a.get(i));
            }
        }
    }

    private static String today(String s) {
        Matcher m = TODAY.matcher(s);
        if (!m.matches()) return s;
        Calendar c = Calendar.getInstance();
        if (m.group(1) != null) c.add(Calendar.DAY_OF_MONTH, -Integer.parseInt(m.group(1)));
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()) + (m.group(2) == null ? " 00:00:00" : m.group(2));
    }

    // ---- time ----

    static String now() { return fmt(System.currentTimeMillis()); }

    static String fmt(long ms) { return new SimpleDateFormat(FMT).format(new Date(ms)); }

    /** Epoch ms from a number, a digit string, "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd"; null if absent. */
    static Long ms(Object v) {
        if (v == null) return null;
        if (v instanceof Number) return ((Number) v).longValue();
        if (v instanceof Date) return ((Date) v).getTime();
        String s = v.toString().trim();
        if (s.isEmpty()) return null;
        if (s.matches("-?\\d+")) return Long.parseLong(s);
        for (String f : new String[]{FMT, "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                SimpleDateFormat p = new SimpleDateFormat(f);
                p.setLenient(false);
                return p.parse(s).getTime();
            } catch (ParseException ignored) {
            }
        }
        throw new Fail("时间格式不正确：" + s);
    }

    /** Stored time string from a request value (ms or text); null if absent. */
    static String timeText(Object v) {
        Long t = ms(v);
        return t == null ? null : fmt(t);
    }

    /** from <= t, and t before the end of the day holding `to` (the app sends start-of-day bounds). */
    static boolean inRange(String time, Long from, Long to) {
        if (from == null && to == null) return true;
        Long t = ms(time);
        if (t == null) return false;
        if (from != null && t < from) return false;
        if (to != null) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(to);
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            c.add(Calendar.DAY_OF_MONTH, 1);
            if (t >= c.getTimeInMillis()) return false;
        }
        return true;
    }

    static boolean isToday(String time) {
        return time != null && time.startsWith(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
    }

    // ---- money ----

    static BigDecimal dec(Object v) {
        if (v == null) return BigDecimal.ZERO;
        try {
            return new BigDecimal(v.toString().trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /** Parses an amount typed by the user; fails with a readable message. */
    static BigDecimal amount(Object v, String what) {
        String s = v == null ? "" : v.toString().trim();
        if (s.isEmpty()) throw new Fail(what + "不能为空");
        try {
            BigDecimal d = new BigDecimal(s);
            if (d.signum() < 0 || d.scale() > 2) throw new NumberFormatException();
            return d;
        } catch (NumberFormatException e) {
            throw new Fail(what + "格式不正确");
        }
    }

    static String money(BigDecimal d) { return d.setScale(2, RoundingMode.HALF_UP).toPlainString(); }

    // ---- json ----

    static boolean empty(String s) { return s == null || s.trim().isEmpty(); }

    static String need(JSONObject b, String key, String message) {
        String v = b.getString(key);
        if (empty(v)) throw new Fail(message);
        return v.trim();
    }

    /** Copy of the listed keys that are present in src. */
    static JSONObject pick(JSONObject src, String... keys) {
        JSONObject o = new JSONObject(true);
        for (String k : keys) if (src.get(k) != null) o.put(k, src.get(k));
        return o;
    }

    /** Copies the listed keys from the request onto the record where the request carries them. */
    static void copy(JSONObject from, JSONObject to, String... keys) {
        for (String k : keys) if (from.get(k) != null) to.put(k, from.get(k));
    }

    static JSONArray arr(Object v) { return v instanceof JSONArray ? (JSONArray) v : new JSONArray(); }

    static List<JSONObject> rows(JSONArray a) {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < a.size(); i++) out.add(a.getJSONObject(i));
        return out;
    }

    /** {"records": page of rows (projected by `view`), "total": rows.size()} for 1-based pageIndex/pageSize. */
    static JSONObject page(List<JSONObject> rows, JSONObject b, java.util.function.Function<JSONObject, Object> view) {
        int size = b.getIntValue("pageSize") > 0 ? b.getIntValue("pageSize") : 10;
        int index = Math.max(1, b.getIntValue("pageIndex"));
        JSONArray records = new JSONArray();
        for (int i = (index - 1) * size; i < rows.size() && i < index * size; i++) records.add(view.apply(rows.get(i)));
        JSONObject o = new JSONObject(true);
        o.put("records", records);
        o.put("total", rows.size());
        o.put("pageIndex", index);
        o.put("pageSize", size);
        return o;
    }
}

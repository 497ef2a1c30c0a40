// Part of the back-end stand-in: lookups shared by the home dashboard and the reports: the stores a
// report covers, the paid orders of those stores in a time range, money sums and the answer envelopes the report
// callers read (HttpResult with its success flag, CommonResult2).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

abstract class StatsArea extends Area {

    static final String DAY = "yyyy-MM-dd";

    /** HttpResult (HttpResultFunc tests success). */
    static JSONObject res(Object data) {
        JSONObject o = ok(data);
        o.put("success", true);
        return o;
    }

    /** CommonResult2 (BaseObserver_v3 tests success). */
    static JSONObject res2(Object data) {
        JSONObject o = new JSONObject(true);
        o.put("success", true);
        o.put("code", 200);
        o.put("msg", "Success");
        o.put("data", data);
        return o;
    }

    static BigDecimal dec(JSONObject o, String k) {
        BigDecimal d = o == null ? null : o.getBigDecimal(k);
        return d == null ? BigDecimal.ZERO : d;
    }

    static BigDecimal sum(List<JSONObject> list, String k) {
        BigDecimal s = BigDecimal.ZERO;
        for (JSONObject o : list) {
            s = s.add(dec(o, k));
        }
        return s;
    }

    static double num(BigDecimal d) {
        return d.setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    static String txt(BigDecimal d) {
        return d.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** a / b with 2 decimals, 0 when b is 0. */
    static BigDecimal div(BigDecimal a, int b) {
        return b == 0 ? BigDecimal.ZERO : a.divide(BigDecimal.valueOf(b), 2, RoundingMode.HALF_UP);
    }

    /** part / whole in percent with 2 decimals ("25.00"), "0.00" when whole is 0. */
    static String rate(BigDecimal part, BigDecimal whole) {
        return whole.signum() == 0 ? "0.00" : part.multiply(BigDecimal.valueOf(100)).divide(whole, 2, RoundingMode.HALF_UP).toPlainString();
    }

    // ---- one order as the reports read it ----

    /** Paid orders count (pay_status 1, or 4 refunded); unpaid, repealed and hung orders do not. */
    static boolean paidOrder(JSONObject o) {
        int s = o.containsKey("pay_status") ? o.getIntValue("pay_status") : 1;
        return s == 1 || s == 4;
    }

    static boolean takeout(JSONObject o) {
        return "takeout".equals(o.getString("order_type"));
    }

    static int people(JSONObject o) {
        return Math.max(1, o.getIntValue("people_number"));
    }

    static int source(JSONObject o) {
        return o.containsKey("outer_support_id") ? o.getIntValue("outer_support_id") : 1;
    }

    static String sourceName(int id) {
        String n = OrderListHandlers.SOURCES.get(id);
        return n == null ? "其他" : n;
    }

    static int payModel(JSONObject o) {
        return o.containsKey("pay_model") ? o.getIntValue("pay_model") : 1;
    }

    static String payName(int id) {
        String n = OrderListHandlers.PAY_MODELS.get(id);
        return n == null ? "其他" : n;
    }

    /** Takeout platform of an order: waimai_platform, 31 饿了么 or 30 美团外卖. */
    static int platform(JSONObject o) {
        return o.containsKey("waimai_platform") ? o.getIntValue("waimai_platform") : 30;
    }

    static String platformName(int id) {
        return id == 31 ? "饿了么" : "美团外卖";
    }

    /** Promotion borne by the platform (takeout), the rest of promotion_price is the merchant's. */
    static BigDecimal platformPromotion(JSONObject o) {
        return dec(o, "platform_promotion");
    }

    static JSONArray items(JSONObject o) {
        return o.getJSONArray("items") == null ? new JSONArray() : o.getJSONArray("items");
    }

    // ---- which stores, which orders ----

    static List<Integer> idList(Object v) {
        List<Integer> out = new ArrayList<>();
        if (v instanceof List) {
            for (Object x : (List<?>) v) {
                out.addAll(idList(x));
            }
        } else if (v != null) {
            for (String s : String.valueOf(v).replaceAll("[\\[\\]\"\\s]", "").split(",")) {
                if (s.matches("\\d+")) {
                    out.add(Integer.parseInt(s));
                }
            }
        }
        return out;
    }

    /**
     * The stores a report covers: the ids under storesKey when the request names any (only those the account may
     * see in the shop's group), else the shop of shopKey (or the session's): a group covers its stores, a store itself.
     */
    protected List<Integer> storesAsked(Req r, String shopKey, String storesKey) {
        JSONObject shop = state.get("shops", r.has(shopKey) ? r.str(shopKey) : r.session == null ? null : r.session.get("shopper_id"));
        if (shop == null) {
            throw bad("门店不存在");
        }
        List<Integer> allowed = new ArrayList<>();
        boolean group = shop.getIntValue("parent_id") == 0 && !storesOf(shop.getIntValue("id")).contains(shop);
        if (group) {
            for (JSONObject s : storesFor(me(r), shop.getIntValue("id"))) {
                allowed.add(s.getIntValue("id"));
            }
        } else {
            allowed.add(shop.getIntValue("id"));
        }
        List<Integer> asked = storesKey == null ? new ArrayList<>() : idList(r.params.get(storesKey));
        if (asked.isEmpty()) {
            return allowed;
        }
        asked.retainAll(allowed);
        return asked;
    }

    /** The paid orders of the stores created in [start, end]. */
    protected List<JSONObject> orders(List<Integer> stores, String start, String end) {
        return state.where("orders", o -> stores.contains(o.getIntValue("store_id")) && paidOrder(o)
                && within(o.getString("create_time"), start, end));
    }

    /** The recharges (members[].recharges {time, amount, give, pay_model}) made at the stores in the range. */
    List<JSONObject> recharges(List<Integer> stores, String start, String end) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : state.where("members", m -> stores.contains(m.getIntValue("store_id")))) {
            for (Object x : m.getJSONArray("recharges") == null ? new JSONArray() : m.getJSONArray("recharges")) {
                if (within(((JSONObject) x).getString("time"), start, end)) {
                    out.add((JSONObject) x);
                }
            }
        }
        return out;
    }

    /** How many members joined (created) at the stores in the range. */
    int newMembers(List<Integer> stores, String start, String end) {
        return state.where("members", m -> stores.contains(m.getIntValue("store_id")) && within(m.getString("created"), start, end)).size();
    }

    // ---- days ----

    static String fmt(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    /** The days yyyy-MM-dd from start to end (both included); at most 366. */
    static List<String> days(String start, String end) {
        List<String> out = new ArrayList<>();
        long s = millis(start, false);
        long e = millis(end, true);
        if (s == Long.MIN_VALUE || e == Long.MIN_VALUE) {
            return out;
        }
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis(fmt(s, DAY), false));
        while (c.getTimeInMillis() <= e && out.size() < 366) {
            out.add(fmt(c.getTimeInMillis(), DAY));
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return out;
    }

    /** The period of the same length just before [start, end] (for "比昨日"): {start, end}. */
    static String[] before(String start, String end) {
        List<String> d = days(start, end);
        if (d.isEmpty()) {
            return new String[]{start, end};
        }
        long len = d.size() * 86400000L;
        long s = millis(d.get(0), false) - len;
        return new String[]{fmt(s, DAY) + " 00:00:00", fmt(s + len - 1000, DAY) + " 23:59:59"};
    }

    /** Order-date key of a time for a trend: the hour ("yyyy-MM-dd HH:00") in a one-day range, else the day. */
    static String slot(String time, boolean hourly) {
        return hourly ? time.substring(0, 13) + ":00" : time.substring(0, 10);
    }

    /** The x positions of a trend: the 24 hours of a one-day range, else its days. */
    static List<String> slots(String start, String end) {
        List<String> d = days(start, end);
        if (d.size() != 1) {
            return d;
        }
        List<String> out = new ArrayList<>();
        for (int h = 0; h < 24; h++) {
            out.add(d.get(0) + (h < 10 ? " 0" : " ") + h + ":00");
        }
        return out;
    }

    /** Keeps an uploaded file (collection files, served at files/<name>); answers its relative path. */
    String saveFile(Req.Upload f) {
        String name = f.fileName == null ? "" : f.fileName;
        JSONObject file = new JSONObject();
        file.put("content_type", f.contentType == null || f.contentType.isEmpty() || f.contentType.contains("form-data") ? "image/png" : f.contentType);
        file.put("bytes", f.bytes);
        state.add("files", file);
        file.put("name", "u" + file.getIntValue("id") + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".png"));
        return "files/" + file.getString("name");
    }
}

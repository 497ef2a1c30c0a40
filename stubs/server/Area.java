// Part of the back-end stand-in: base of the handler groups (LoginHandlers, AccountHandlers, ...): route
// registration, the app's answer envelopes and lookups shared by every area.
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public abstract class Area {

    /** CommonResult / HttpResult codes: success, refused input, missing or unknown token. */
    public static final String OK = "10000";
    public static final String FAILED = "40004";
    public static final String TOKEN_INVALID = "20001";

    /** Thrown by a handler to answer at once (e.g. bad(...) for a CommonResult error). */
    public static class Fail extends RuntimeException {
        final Object answer;

        public Fail(Object answer) {
            super(String.valueOf(answer));
            this.answer = answer;
        }
    }

    protected BackendServer server;
    protected State state;
    protected Sessions sessions;

    void attach(BackendServer server) {
        this.server = server;
        this.state = server.state();
        this.sessions = server.sessions();
    }

    /** Adds this area's routes with on(...) / open(...). */
    protected abstract void register();

    /** A route that needs a valid token. */
    protected void on(String path, BackendServer.Handler h) {
        server.addRoute(null, path, true, wrap(h));
    }

    /** A route open without a token. */
    protected void open(String path, BackendServer.Handler h) {
        server.addRoute(null, path, false, wrap(h));
    }

    /** A route tied to one service prefix (the UrlEnum name in front of the path). */
    protected void on(String service, String path, boolean auth, BackendServer.Handler h) {
        server.addRoute(service, path, auth, wrap(h));
    }

    private static BackendServer.Handler wrap(BackendServer.Handler h) {
        return r -> {
            try {
                return h.handle(r);
            } catch (Fail f) {
                return f.answer;
            }
        };
    }

    // ---- envelopes (CommonResult and HttpResult share one shape) ----

    public static JSONObject envelope(String code, String msg, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("msg", msg);
        o.put("sub_code", OK.equals(code) ? null : code);
        o.put("sub_msg", OK.equals(code) ? null : msg);
        o.put("data", data);
        return o;
    }

    public static JSONObject ok(Object data) {
        return envelope(OK, "Success", data);
    }

    public static JSONObject fail(String msg) {
        return envelope(FAILED, msg, null);
    }

    /** A missing, unknown or expired token: HTTP 401 (the app's token interceptor then refreshes or logs out). */
    public static Reply refused() {
        return Reply.json(401, envelope(TOKEN_INVALID, "登录已失效，请重新登录", null));
    }

    /** A CommonResult error to throw: throw bad("...") */
    public static Fail bad(String msg) {
        return new Fail(fail(msg));
    }

    /** The older .htm answers: {success, msg, ...}. */
    public static JSONObject old(boolean success, String msg) {
        JSONObject o = new JSONObject(true);
        o.put("success", success);
        o.put("msg", msg);
        return o;
    }

    // ---- shared checks and lookups ----

    /** Fails with "缺少参数 x" when a field is empty. */
    protected static String need(Req r, String key) {
        if (!r.has(key)) {
            throw bad("缺少参数 " + key);
        }
        return r.str(key);
    }

    /** The logged-in account of the request's token (null without one). */
    protected JSONObject me(Req r) {
        return r.session == null ? null : state.get("accounts", r.session.get("user_id"));
    }

    /** The shop the session works in. */
    protected JSONObject myShop(Req r) {
        return r.session == null ? null : state.get("shops", r.session.get("shopper_id"));
    }

    protected JSONObject shopOrFail(Object id) {
        JSONObject s = state.get("shops", id);
        if (s == null) {
            throw bad("门店不存在");
        }
        return s;
    }

    /** Id of the group (parent shop) a shop belongs to; a group or single shop is its own group. */
    protected static int groupOf(JSONObject shop) {
        return shop.getIntValue("parent_id") == 0 ? shop.getIntValue("id") : shop.getIntValue("parent_id");
    }

    /** The branch stores of a group (without the group's own record, unless it is a single shop). */
    protected List<JSONObject> storesOf(int groupId) {
        List<JSONObject> out = state.where("shops", s -> groupOf(s) == groupId && s.getIntValue("id") != groupId);
        if (out.isEmpty() && state.get("shops", groupId) != null) {
            out.add(state.get("shops", groupId));
        }
        return out;
    }

    /** The stores an account may see in its group: its store_ids when it has them (organisation logins). */
    protected List<JSONObject> storesFor(JSONObject account, int groupId) {
        List<JSONObject> all = storesOf(groupId);
        List<?> only = account == null ? null : account.getJSONArray("store_ids");
        if (only != null) {
            all.removeIf(s -> !only.contains(s.getIntValue("id")));
        }
        return all;
    }

    /** The login account of a shop (type SHOP), or null. */
    protected JSONObject ownerOf(JSONObject shop) {
        for (JSONObject a : state.where("accounts", x -> "SHOP".equals(x.getString("type")))) {
            if (a.getIntValue("shopper_id") == shop.getIntValue("id")) {
                return a;
            }
        }
        return null;
    }

    /**
     * A shop as FindShopperBaseInfoById / HostStoreInfo read it: the stored fields plus the names the codes
     * stand for (regions, the industry path from typeDefined, leaf first in type_*_list), the group's nick
     * and the login name and phone of its account.
     */
    protected JSONObject shopView(JSONObject shop) {
        JSONObject o = new JSONObject(true);
        o.putAll(shop);
        o.remove("config");
        o.put("shop_id", shop.getString("id"));
        o.put("store_name", shop.getString("nick"));
        o.put("parent_id", groupOf(shop));
        JSONObject group = state.get("shops", groupOf(shop));
        o.put("parent_nick", group == null ? null : group.getString("nick"));
        for (String level : new String[]{"province", "city", "area"}) {
            JSONObject region = state.find("regions", "code", shop.getString(level + "_code"));
            o.put(level + "_name", region == null ? null : region.getString("name"));
        }
        JSONObject owner = ownerOf(shop);
        if (owner != null) {
            o.put("username", owner.getString("username"));
            o.put("phone", owner.getString("phone"));
        }
        List<JSONObject> path = new ArrayList<>();
        for (String key : new String[]{"type_id", "type_id3", "type_id2", "type_id1"}) {
            if (path.isEmpty() && shop.getString(key) != null && !shop.getString(key).isEmpty()) {
                industryPath(state.all("typeDefined"), shop.getString(key), path);
            }
        }
        List<String> ids = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            o.put("type_id" + (i + 1), i < path.size() ? path.get(i).getString("type_id") : null);
            o.put("type_name" + (i + 1), i < path.size() ? path.get(i).getString("type_name") : null);
            if (i < path.size()) {
                ids.add(0, path.get(i).getString("type_id"));
                names.add(0, path.get(i).getString("type_name"));
            }
        }
        JSONObject leaf = path.isEmpty() ? null : path.get(path.size() - 1);
        JSONObject parent = path.size() < 2 ? null : path.get(path.size() - 2);
        o.put("type_id", leaf == null ? null : leaf.getString("type_id"));
        o.put("type_name", leaf == null ? null : leaf.getString("type_name"));
        o.put("parent_type_id", parent == null ? null : parent.getString("type_id"));
        o.put("parent_type_name", parent == null ? null : parent.getString("type_name"));
        o.put("type_id_list", ids);
        o.put("type_name_list", names);
        return o;
    }

    private static boolean industryPath(List<?> nodes, String typeId, List<JSONObject> path) {
        if (nodes == null) {
            return false;
        }
        for (Object n : nodes) {
            JSONObject node = (JSONObject) n;
            path.add(node);
            if (typeId.equals(node.getString("type_id")) || industryPath(node.getJSONArray("type_defined_list"), typeId, path)) {
                return true;
            }
            path.remove(path.size() - 1);
        }
        return false;
    }

    /**
     * A time as the app sends it ("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd" or epoch millis) in millis; a bare day
     * counts as its start, or as its end when endOfDay. Long.MIN_VALUE for an empty or unreadable value.
     */
    protected static long millis(String time, boolean endOfDay) {
        if (time == null || time.trim().isEmpty()) {
            return Long.MIN_VALUE;
        }
        String t = time.trim();
        try {
            if (t.matches("\\d{11,}")) {
                return Long.parseLong(t);
            }
            if (t.length() <= 10) {
                return new java.text.SimpleDateFormat("yyyy-MM-dd").parse(t).getTime() + (endOfDay ? 86399999L : 0);
            }
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(t).getTime();
        } catch (java.text.ParseException e) {
            return Long.MIN_VALUE;
        }
    }

    /** True when time lies within [start, end]; an empty bound is open. */
    protected static boolean within(String time, String start, String end) {
        long t = millis(time, false);
        long s = millis(start, false);
        long e = millis(end, true);
        return (s == Long.MIN_VALUE || t >= s) && (e == Long.MIN_VALUE || t <= e);
    }

    /** Page pageNum (from 1) of pageSize items. */
    protected static <T> List<T> page(List<T> all, int pageNum, int pageSize) {
        int from = Math.max(0, (pageNum - 1) * pageSize);
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    /** Copies the named fields that the request carries onto dst. */
    protected static void merge(JSONObject dst, Req r, String... keys) {
        for (String k : keys) {
            if (r.params.containsKey(k)) {
                dst.put(k, r.params.get(k));
            }
        }
    }
}

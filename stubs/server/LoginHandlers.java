// Part of the back-end stand-in: login, tokens, SMS codes and forgotten passwords.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LoginHandlers extends Area {

    static final String EMPLOYEE = "EMPLOYEE";

    @Override
    protected void register() {
        open("ajax/materialImageInfo.htm", this::advertInfo);
        open("login/loginForOldBus", this::getToken);
        open("login/loginByPhone", this::loginByPhone);
        open("token/refreshToken", this::refreshToken);
        open("comm/sendMsgCode", this::sendMsgCode);
        open("comm/checkMsgCode", this::checkMsgCode);
        open("sysuser/getBackPassword", this::getBackPassword);
        on("sysuser/findUserByToken", r -> ok(loginInfo(r.session)));
        on("sysuser/userDetail", r -> ok(loginInfo(r.session)));
        on("shopper/checkShopperAccount", this::checkShopperAccount);
        open("alipay/alipayLoginApp.htm", this::alipayLogin);
        // 手势登录失败后的验证码登录（旧接口，{success, msg} 答复）
        open("shopappajx/shoppAppLoginAction_sendCode.htm", this::oldSendCode);
        open("shopappajx/shoppAppLoginAction_verifyCode.htm", this::oldVerifyCode);
        open("shopappajx/shoppAppLoginAction_loginByPhone.htm", this::oldLogin);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static boolean isPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /** Splash materials (AdvertEvent): the module's images for that screen density or for any, by sort. */
    private Object advertInfo(Req r) {
        List<JSONObject> found = state.where("materials", m -> m.getString("module").equals(r.str("module"))
                && (m.getString("typeDetail") == null || m.getString("typeDetail").isEmpty()
                || m.getString("typeDetail").equals(r.str("typeDetail"))));
        found.sort((x, y) -> x.getIntValue("sort") - y.getIntValue("sort"));
        JSONArray data = new JSONArray();
        for (JSONObject m : found) {
            JSONObject v = (JSONObject) m.clone();
            v.put("cloudUrl", r.abs(m.getString("cloudUrl")));
            v.put("jumpUrl", r.abs(m.getString("jumpUrl")));
            data.add(v);
        }
        return ok(data);
    }

    /** Password or employee login: answers TokenBeanInfo {login_resp_to: {token, refresh_token}}. */
    private Object getToken(Req r) {
        JSONObject a;
        if ("employee".equals(r.str("type"))) {
            if (!r.has("shopper_id") || !r.has("job_num")) {
                throw bad("请输入门店号和工号");
            }
            a = first(state.where("accounts", x -> EMPLOYEE.equals(x.getString("type"))
                    && r.str("job_num").equals(x.getString("job_num"))
                    && r.str("shopper_id").equals(x.getString("shopper_id"))));
        } else {
            if (!r.has("username")) {
                throw bad("请输入账号");
            }
            a = first(state.where("accounts", x -> !EMPLOYEE.equals(x.getString("type"))
                    && r.str("username").equals(x.getString("username"))));
        }
        if (a == null) {
            throw bad("账号不存在");
        }
        if (!r.has("password")) {
            throw bad("请输入密码");
        }
        if (!r.str("password").equals(a.getString("password"))) {
            throw bad("密码错误");
        }
        JSONObject s = openSession(a);
        JSONObject tokens = new JSONObject(true);
        tokens.put("token", s.getString("token"));
        tokens.put("refresh_token", s.getString("refresh_token"));
        JSONObject data = new JSONObject();
        data.put("login_resp_to", tokens);
        return ok(data);
    }

    /** New token pair for a refresh_token (TokenBean); 401 when it is unknown. */
    private Object refreshToken(Req r) {
        JSONObject s = sessions.refresh(r.str("refresh_token"));
        if (s == null) {
            return refused();
        }
        JSONObject data = new JSONObject(true);
        data.put("token", s.getString("token"));
        data.put("refresh_token", s.getString("refresh_token"));
        return ok(data);
    }

    private JSONObject openSession(JSONObject a) {
        if (a.getIntValue("status") == 0 && a.containsKey("status")) {
            throw bad("账号已停用");
        }
        JSONObject s = sessions.open(a);
        s.put("last_login_time", a.getString("last_login_time"));
        a.put("last_login_time", now());
        return s;
    }

    private static JSONObject first(List<JSONObject> list) {
        return list.isEmpty() ? null : list.get(0);
    }

    /** SMS-code login: answers LoginByPhoneInfo {token, refresh_token}; a shop account wins over staff. */
    private Object loginByPhone(Req r) {
        String phone = need(r, "phone");
        if (!sessions.useCode(phone, r.str("code"))) {
            throw bad("验证码错误或已失效");
        }
        List<JSONObject> found = state.where("accounts", x -> phone.equals(x.getString("phone")));
        found.sort((x, y) -> Boolean.compare(EMPLOYEE.equals(x.getString("type")), EMPLOYEE.equals(y.getString("type"))));
        if (found.isEmpty()) {
            throw bad("该手机号未绑定账号");
        }
        JSONObject s = openSession(found.get(0));
        JSONObject data = new JSONObject(true);
        data.put("token", s.getString("token"));
        data.put("refresh_token", s.getString("refresh_token"));
        return ok(data);
    }

    private Object sendMsgCode(Req r) {
        if (!isPhone(r.str("phone"))) {
            throw bad("请输入有效的手机号码");
        }
        sessions.issueCode(r.str("phone"));
        return ok("验证码已发送");
    }

    private Object checkMsgCode(Req r) {
        if (!sessions.useCode(r.str("phone"), r.str("msg_code"))) {
            throw bad("验证码错误");
        }
        return ok("验证通过");
    }

    /** Forgotten password: phone + code (+ username when several accounts share the phone) -> new password. */
    private Object getBackPassword(Req r) {
        String phone = need(r, "phone");
        String password = need(r, "password");
        if (!sessions.useCode(phone, r.str("smg_code"))) {
            throw bad("验证码错误");
        }
        if (password.length() < 6) {
            throw bad("密码长度不能少于6位");
        }
        JSONObject a = first(state.where("accounts", x -> phone.equals(x.getString("phone"))
                && (!r.has("username") || r.str("username").equals(x.getString("username")))));
        if (a == null) {
            throw bad("该手机号未绑定此账号");
        }
        a.put("password", password);
        sessions.closeAll(a.getIntValue("id"));
        return ok("密码已重置");
    }

    /** Whether a merchant account name is taken: answers the number of accounts holding it. */
    private Object checkShopperAccount(Req r) {
        String name = r.has("username") ? r.str("username") : me(r).getString("username");
        return ok(String.valueOf(state.where("accounts", x -> name.equals(x.getString("username"))).size()));
    }

    /** LoginInfo of a session: the account with the shop it works in. */
    public JSONObject loginInfo(JSONObject session) {
        JSONObject a = state.get("accounts", session.get("user_id"));
        JSONObject shop = state.get("shops", session.get("shopper_id"));
        boolean staff = EMPLOYEE.equals(a.getString("type"));
        JSONObject o = new JSONObject(true);
        o.put("id", staff ? a.getIntValue("id") : shop.getIntValue("id"));
        o.put("user_id", a.getIntValue("id"));
        o.put("username", a.getString("username"));
        o.put("token", session.getString("token"));
        o.put("refresh_token", session.getString("refresh_token"));
        o.put("type", a.getString("type"));
        o.put("nick", shop.getString("nick"));
        o.put("emp_name", a.getString("name"));
        o.put("code", shop.getString("shop_code"));
        o.put("job_num", a.getString("job_num"));
        o.put("user_type", a.getString("user_type"));
        o.put("min_logo", staff && a.getString("img_url") != null ? a.getString("img_url") : shop.getString("min_logo"));
        o.put("first_login", 0);
        o.put("org_user_id", a.getIntValue("org_user_id"));
        o.put("parent_id", groupOf(shop));
        o.put("shopper_id", shop.getIntValue("id"));
        o.put("last_login_time", session.getString("last_login_time"));
        o.put("phone", a.getString("phone"));
        o.put("is_approve", a.getString("phone") == null || a.getString("phone").isEmpty() ? 0 : 1);
        o.put("sex", a.get("sex"));
        o.put("person_card", a.get("person_card"));
        o.put("source", 0);
        o.put("is_manage", staff ? 0 : 1);
        o.put("proxy_login", 0);
        o.put("original_name", a.getString("username"));
        o.put("org_id", a.get("org_id"));
        o.put("shop_code", shop.getString("shop_code"));
        o.put("is_admin", staff ? 0 : 1);
        JSONArray roles = new JSONArray();
        for (Object code : a.getJSONArray("role_codes") == null ? new JSONArray() : a.getJSONArray("role_codes")) {
            JSONObject role = state.find("roles", "operate_code", code);
            if (role != null) {
                JSONObject b = new JSONObject(true);
                b.put("operation_id", role.getIntValue("id"));
                b.put("operation_name", role.getString("operation_name"));
                b.put("operation_code", role.getString("operate_code"));
                roles.add(b);
            }
        }
        o.put("roles", roles);
        JSONArray stores = a.getJSONArray("store_ids");
        if (stores == null) {
            stores = new JSONArray();
            for (JSONObject s : storesOf(groupOf(shop))) {
                stores.add(s.getIntValue("id"));
            }
        }
        o.put("store_ids", stores);
        return o;
    }

    /**
     * Alipay sign-in (AlipayLogin): the accounts bound to the Alipay user (seed field alipay_uid = the auth
     * code the SDK hands back); shop accounts first, else staff. Several make the app ask which one.
     */
    private Object alipayLogin(Req r) {
        List<JSONObject> bound = state.where("accounts", x -> x.getString("alipay_uid") != null
                && x.getString("alipay_uid").equals(r.str("uid")));
        List<JSONObject> shops = state.where("accounts", x -> bound.contains(x) && !EMPLOYEE.equals(x.getString("type")));
        List<JSONObject> chosen = shops.isEmpty() ? bound : shops;
        JSONObject o = new JSONObject(true);
        o.put("success", chosen.isEmpty() ? "false" : "true");
        o.put("msg", chosen.isEmpty() ? "该支付宝账号未绑定商户" : "");
        JSONArray list = new JSONArray();
        for (JSONObject a : chosen) {
            JSONObject shop = state.get("shops", a.get("shopper_id"));
            JSONObject item = new JSONObject(true);
            item.put("userName", a.getString("username"));
            item.put("password", a.getString("password"));
            item.put("jobNum", a.getString("job_num"));
            item.put("shopperId", a.getString("shopper_id"));
            item.put("nick", shop == null ? null : shop.getString("nick"));
            list.add(item);
        }
        JSONObject data = new JSONObject(true);
        data.put("loginType", shops.isEmpty() ? "employee" : "shop");
        data.put("loginTypeValue", "");
        data.put("list", list);
        o.put("data", data);
        return o;
    }

    // ---- the older auth-code login (AuthCodeLoginActivity) ----

    private JSONObject accountByPhone(String phone, String role) {
        boolean staff = "1".equals(role);
        return first(state.where("accounts", x -> phone.equals(x.getString("phone"))
                && staff == EMPLOYEE.equals(x.getString("type"))));
    }

    private Object oldSendCode(Req r) {
        String phone = r.str("mobile");
        if (!isPhone(phone)) {
            return old(false, "手机号格式不符合");
        }
        if (state.find("accounts", "phone", phone) == null) {
            return old(false, "该手机号未绑定账号");
        }
        JSONObject o = old(true, "验证码已发送");
        o.put("code", sessions.issueCode(phone));
        return o;
    }

    private Object oldVerifyCode(Req r) {
        if (!sessions.codeMatches(r.str("mobile"), r.str("code"))) {
            return old(false, "验证码错误");
        }
        if (accountByPhone(r.str("mobile"), r.str("role")) == null) {
            return old(false, "该手机号没有对应的账号");
        }
        return old(true, "验证成功");
    }

    /** Answers {success, data: StaffInfo} for the account of that phone and role (1 staff, 0 shop). */
    private Object oldLogin(Req r) {
        JSONObject a = accountByPhone(r.str("mobile") == null ? "" : r.str("mobile"), r.str("role"));
        if (a == null || !sessions.useCode(r.str("mobile"), r.str("code"))) {
            return old(false, a == null ? "该手机号没有对应的账号" : "验证码错误");
        }
        a.put("last_login_time", now());
        JSONObject shop = state.get("shops", a.get("shopper_id"));
        JSONObject staff = new JSONObject(true);
        staff.put("id", a.getIntValue("id"));
        staff.put("jobNum", a.getString("job_num"));
        staff.put("name", a.getString("name") != null ? a.getString("name") : shop.getString("nick"));
        staff.put("phone", a.getString("phone"));
        staff.put("imgUrl", a.getString("img_url"));
        staff.put("shopperId", shop.getIntValue("id"));
        staff.put("shopperName", shop.getString("nick"));
        staff.put("tables", a.getString("tables"));
        staff.put("machines", a.getString("machines"));
        JSONObject o = old(true, "登录成功");
        o.put("data", staff);
        return o;
    }
}

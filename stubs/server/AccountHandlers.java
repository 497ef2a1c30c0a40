// Part of the back-end stand-in: the Mine tab's account and store settings: avatar and image
// uploads, employee profile, group and branch store info, phone binding, pay and login passwords, update check,
// feedback (kept in collection feedbacks).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class AccountHandlers extends Area {

    /** Store fields the store-info screens may change. */
    static final String[] SHOP_FIELDS = {"shop_type", "nick", "min_logo", "contact", "contact_phone", "telephone",
            "type_id", "type_id1", "type_id2", "type_id3", "province_code", "city_code", "area_code", "address", "x", "y",
            "person_consume", "corporation", "corporation_phone", "business_time", "shop_door_img", "shop_scene_img"};

    @Override
    protected void register() {
        open("ajax/douploadBoard.htm", this::uploadBoard);
        open("ajax/douploadBoardByStaff.htm", this::uploadBoard);
        open("img/uploadImgFile", this::uploadImgFile);
        on("employee/findEmployeeAndOrgInfoByUserId", r -> ok(staffView(staffOrFail(r))));
        on("employee/updateEmployee", this::updateEmployee);
        on("shopinfo/findShopperBaseInfoById", r -> ok(shopView(shopOrFail(me(r).get("shopper_id")))));
        on("shopinfo/findShopperDetailById", r -> ok(shopView(shopOrFail(r.has("store_id") ? r.str("store_id") : r.session.get("shopper_id")))));
        on("shopinfo/findTypeDefined", r -> ok(state.all("typeDefined")));
        on("shopinfo/updateShopperBaseInfoById", this::updateShop);
        on("shopper/checkIsSetOrUpdatePassword", r -> ok("{\"count\":" + (me(r).getString("pay_password") == null ? 0 : 1) + "}"));
        on("shopper/checkOldPayPassword", this::checkOldPayPassword);
        on("shopper/setUserPayPassword", this::setPayPassword);
        on("shopper/updateUserPayPassword", this::updatePayPassword);
        on("sysuser/updateUserPasswordByUsername", this::updatePassword);
        on("sysuser/updateApproveByPhone", this::bindPhone);
        on("sysuser/updateUserPhone", this::updatePhone);
        open("ajax/chkGrayRelease.htm", this::chkGrayRelease);
        open("shopappajx/shoppAppLoginAction_feedBack.htm", this::feedBack);
    }

    /** 意见反馈: the shop's text and contact e-mail, kept. */
    private Object feedBack(Req r) {
        if (state.get("shops", r.str("shopperId")) == null) {
            return old(false, "商户不存在");
        }
        if (!r.has("content")) {
            return old(false, "请输入反馈内容");
        }
        JSONObject f = new JSONObject(true);
        f.put("shopper_id", r.num("shopperId", 0));
        merge(f, r, "content", "email");
        f.put("time", LoginHandlers.now());
        state.add("feedbacks", f);
        return old(true, "感谢您的反馈");
    }

    /** Keeps an uploaded file; answers its path relative to the server root ("files/u3.png"). */
    String save(Req.Upload f) {
        String name = f.fileName == null ? "" : f.fileName;
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".png";
        JSONObject file = new JSONObject();
        file.put("content_type", f.contentType == null || f.contentType.isEmpty() || f.contentType.contains("form-data") ? "image/png" : f.contentType);
        file.put("bytes", f.bytes);
        state.add("files", file);
        file.put("name", "u" + file.getIntValue("id") + ext);
        return "files/" + file.getString("name");
    }

    /** Avatar / background upload of the Mine account screen: answers MineUpLoadResult. */
    private Object uploadBoard(Req r) {
        JSONObject shop = state.get("shops", r.str("shopperId"));
        if (shop == null) {
            return old(false, "商户不存在");
        }
        if (r.files.isEmpty()) {
            return old(false, "请选择图片");
        }
        JSONObject staff = r.has("employeeId") ? state.get("accounts", r.str("employeeId")) : null;
        JSONObject paths = new JSONObject(true);
        for (java.util.Map.Entry<String, Req.Upload> e : r.files.entrySet()) {
            String path = save(e.getValue());
            if ("headImg".equals(e.getKey())) {
                shop.put("min_logo", path);
                paths.put("headPath", path);
            } else if ("imgUrl".equals(e.getKey())) {
                if (staff == null) {
                    return old(false, "员工不存在");
                }
                staff.put("img_url", path);
                paths.put("imgUrlPath", path);
            } else if ("backGroundImg".equals(e.getKey())) {
                (staff != null ? staff : shop).put("bg_img", path);
                paths.put("backGroundPath", path);
            }
        }
        paths.put("nick", shop.getString("nick"));
        JSONObject o = old(true, "上传成功");
        o.put("couponList", new JSONArray(java.util.Collections.singletonList(paths)));
        return o;
    }

    /** Picture upload of the edit screens: answers UploadPicturesInfo. */
    private Object uploadImgFile(Req r) {
        if (r.files.isEmpty()) {
            return fail("请选择图片");
        }
        // Only the first uploaded file is saved; any further files in the same request are
        // ignored.
        Req.Upload f = r.files.values().iterator().next();
        String path = save(f);
        JSONObject info = new JSONObject(true);
        // The id is the number in the saved path: for "files/u3.png" every non-digit is stripped,
        // leaving "3", so the id is 3.
        info.put("id", Integer.parseInt(path.replaceAll("\\D", "")));
        info.put("dir", "files");
        info.put("origin_name", r.has("imgName") ? r.str("imgName") : f.fileName);
        info.put("image_url", r.base + "/" + path);
        info.put("image_url_local", path);
        info.put("image_des", "");
        info.put("shopper_id", r.num("shopperId", 0));
        return ok(info);
    }

    private JSONObject staffOrFail(Req r) {
        JSONObject a = state.get("accounts", r.has("user_id") ? r.str("user_id") : r.session.get("user_id"));
        if (a == null) {
            throw bad("员工不存在");
        }
        return a;
    }

    /** An employee as StaffMsgBean / ByUserIdInfo read it. */
    JSONObject staffView(JSONObject a) {
        JSONObject o = new JSONObject(true);
        o.put("id", a.getIntValue("id"));
        o.put("user_id", a.getIntValue("id"));
        for (String k : new String[]{"username", "name", "job_num", "phone", "person_card", "password", "shopper_id"}) {
            o.put(k, a.get(k));
        }
        o.put("sex", a.getIntValue("sex"));
        JSONArray roles = new JSONArray();
        for (Object code : a.getJSONArray("role_codes") == null ? new JSONArray() : a.getJSONArray("role_codes")) {
            JSONObject role = state.find("roles", "operate_code", code);
            if (role != null) {
                JSONObject b = new JSONObject(true);
                b.put("operate_code", role.getString("operate_code"));
                b.put("operation_name", role.getString("operation_name"));
                roles.add(b);
            }
        }
        o.put("roles", roles);
        return o;
    }

    private Object updateEmployee(Req r) {
        JSONObject a = staffOrFail(r);
        if (r.params.containsKey("name") && !r.has("name")) {
            throw bad("姓名不能为空");
        }
        if (r.has("job_num") && !r.str("job_num").equals(a.getString("job_num"))
                && !state.where("accounts", x -> r.str("job_num").equals(x.getString("job_num"))
                && x.getIntValue("shopper_id") == a.getIntValue("shopper_id")).isEmpty()) {
            throw bad("工号已存在");
        }
        merge(a, r, "name", "person_card", "job_num", "sex", "phone");
        if (r.params.get("operate_code") instanceof JSONArray) {
            a.put("role_codes", r.params.getJSONArray("operate_code"));
        }
        return ok(staffView(a));
    }

    /** Saves store fields; a group owner may change any store of the group, others only their own. */
    private Object updateShop(Req r) {
        JSONObject shop = shopOrFail(need(r, "id"));
        JSONObject mine = shopOrFail(me(r).get("shopper_id"));
        if (shop != mine && groupOf(shop) != mine.getIntValue("id")) {
            throw bad("无权修改该门店");
        }
        if (r.params.containsKey("nick") && !r.has("nick")) {
            throw bad("店铺名称不能为空");
        }
        if (r.has("phone") && !LoginHandlers.isPhone(r.str("phone"))) {
            throw bad("请输入有效的手机号码");
        }
        merge(shop, r, SHOP_FIELDS);
        JSONObject owner = ownerOf(shop);
        if (owner != null && r.has("phone")) {
            owner.put("phone", r.str("phone"));
        }
        return ok(shopView(shop));
    }

    private Object checkOldPayPassword(Req r) {
        String old = me(r).getString("pay_password");
        if (old == null || !old.equals(r.str("old_pay_password"))) {
            throw bad("原支付密码错误");
        }
        return ok("验证通过");
    }

    private static String newPayPassword(String pwd, String confirm) {
        if (pwd == null || !pwd.equals(confirm)) {
            throw bad("两次输入的密码不同，请重新输入");
        }
        if (!pwd.matches("\\d{6}")) {
            throw bad("支付密码须为6位数字");
        }
        return pwd;
    }

    private Object setPayPassword(Req r) {
        JSONObject a = me(r);
        if (a.getString("pay_password") != null) {
            throw bad("支付密码已设置");
        }
        if (!a.getString("password").equals(r.str("land_password"))) {
            throw bad("登录密码错误");
        }
        a.put("pay_password", newPayPassword(r.str("first_pay_password"), r.str("confirm_pay_password")));
        return ok("设置成功");
    }

    private Object updatePayPassword(Req r) {
        JSONObject a = me(r);
        if (a.getString("pay_password") == null) {
            throw bad("请先设置支付密码");
        }
        a.put("pay_password", newPayPassword(r.str("new_password"), r.str("confirm_pay_password")));
        return ok("修改成功");
    }

    private Object updatePassword(Req r) {
        JSONObject a = me(r);
        if (!a.getString("password").equals(r.str("password"))) {
            throw bad("原密码错误");
        }
        if (!r.has("new_password") || r.str("new_password").length() < 6) {
            throw bad("密码长度不能少于6位");
        }
        a.put("password", r.str("new_password"));
        return ok("修改成功");
    }

    private JSONObject accountOf(Req r, String key) {
        JSONObject a = r.has(key) ? state.get("accounts", r.str(key)) : me(r);
        if (a == null) {
            throw bad("用户不存在");
        }
        return a;
    }

    private Object bindPhone(Req r) {
        JSONObject a = accountOf(r, "sys_user_id");
        if (!LoginHandlers.isPhone(r.str("phone"))) {
            throw bad("请输入有效的手机号码");
        }
        if (!sessions.useCode(r.str("phone"), r.str("code"))) {
            throw bad("验证码错误");
        }
        a.put("phone", r.str("phone"));
        return ok("绑定成功");
    }

    /** New phone after the codes of both numbers were checked (checkMsgCode). */
    private Object updatePhone(Req r) {
        // The phone is replaced after only a format check; this handler checks no SMS code itself.
        JSONObject a = accountOf(r, "user_id");
        if (!LoginHandlers.isPhone(r.str("phone"))) {
            throw bad("请输入有效的手机号码");
        }
        a.put("phone", r.str("phone"));
        return ok("修改成功");
    }

    /**
     * Gray release check (GrayInfo): an update is offered to the shops listed in the appRelease setting
     * whose version differs; its url is the version file that WebPages serves.
     */
    private Object chkGrayRelease(Req r) {
        JSONObject release = state.setting("appRelease");
        JSONArray gray = release.getJSONArray("grayShopperIds");
        // An update is offered only when two things hold: the shop id is in grayShopperIds, and
        // the app's versionNum differs from vername. Otherwise isUpdate is "0" and url is empty,
        // while forceUpdate is passed on as stored either way.
        boolean offer = gray != null && gray.contains(r.num("shopperId", -1))
                && !String.valueOf(release.getString("vername")).equals(r.str("versionNum"));
        JSONObject data = new JSONObject(true);
        data.put("isUpdate", offer ? "1" : "0");
        data.put("forceUpdate", release.getString("forceUpdate"));
        data.put("url", offer ? r.base + "/update/gray.xml" : "");
        JSONObject o = old(true, "Success");
        o.put("data", data);
        return o;
    }
}

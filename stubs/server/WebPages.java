// Part of the back-end stand-in: what the app loads outside the JSON services: files (uploads and the seed's
// placeholder images), plain web pages (the "pages" collection, also the sign-up agreement, the H5 registration page;
// the BaseUrl pages of the ORDER and SCANURL roots from the store's data) and the version files.
package server;

import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import javax.imageio.ImageIO;

/**
 * Answers the non-JSON routes from the state. A file is served from the files collection, or else
 * drawn as a 64×64 PNG in the colour that the images setting gives for its name. A page comes from
 * the pages collection by its last path segment, and both version-file routes render the
 * appRelease setting as the same XML. The ORDER and SCANURL pages are HTML lists built from
 * today's o2oOrders, the payment qrcodes, one scanned code or the smsAccounts entry, with buttons
 * that call the app's JavaScript bridges. The H5 sign-up needs the code issued through
 * h5/sendCode, which sessions.useCode must accept before h5/register adds the shop and its owner
 * account.
 */
public class WebPages extends Area {

    @Override
    protected void register() {
        open("files/*", this::file);
        open("pages/*", this::page);
        open("static/html/protocal.html", this::page);
        open("WE_SHOP", r -> Reply.html(REGISTER));
        open("h5/sendCode", this::registerCode);
        open("h5/register", this::registerShop);
        open("app/easy_shop.xml", this::versionFile);
        open("update/gray.xml", this::versionFile);
        open("ORDER/shopper/index.htm", this::orderConsole);
        open("SCANURL/viewPayment/Payment.htm", this::paymentCodes);
        open("SCANURL/qrcode/index.htm", this::activation);
        open("shopApp/toBuyMessage.htm", this::buyMessages);
    }

    static final String[] ORDER_STATUS = {"待接单", "进行中", "已拒单", "", "", "退款中", "已退款", "拒绝退款", "", "", "", "已完成", "交易取消"};

    /** 店内点单 (shopper/index.htm?shopperId=[&employeeId=]): the store's scan orders of today; the links call the app. */
    private Object orderConsole(Req r) {
        JSONObject shop = shopOrFail(r.str("shopperId"));
        JSONObject emp = state.get("accounts", r.str("employeeId"));
        String today = LoginHandlers.now().substring(0, 10);
        StringBuilder b = new StringBuilder("<p>" + HomeHandlers.esc(shop.getString("nick")) + (emp == null ? "" : " " + HomeHandlers.esc(emp.getString("name"))) + " 今日订单</p><ul>");
        for (JSONObject o : OrderHandlers.newestFirst(state.where("o2oOrders", o -> o.getIntValue("store_id") == shop.getIntValue("id")
                && o.getString("createTime").startsWith(today)), "createTime")) {
            b.append("<li>").append(HomeHandlers.esc(o.getString("orderNum"))).append(" 桌台").append(HomeHandlers.esc(o.getString("tableNum")))
                    .append(" ¥").append(HomeHandlers.esc(o.getString("totalPrices"))).append(" ").append(ORDER_STATUS[o.getIntValue("orderStatus")]).append("</li>");
        }
        b.append("</ul><p><a href=\"blibao://callcamera\">扫码</a> <button onclick=\"androidApp.jumpDiningAreaManager()\">桌台管理</button></p>");
        return HomeHandlers.page("店内点单", b.toString());
    }

    /** 付款码 (viewPayment/Payment.htm?shopId=): the store's payment codes with their machines. */
    private Object paymentCodes(Req r) {
        JSONObject shop = shopOrFail(r.str("shopId"));
        StringBuilder b = new StringBuilder("<p>" + HomeHandlers.esc(shop.getString("nick")) + " 收款码</p><ul>");
        for (JSONObject q : state.where("qrcodes", q -> "payment".equals(q.getString("type")) && q.getIntValue("store_id") == shop.getIntValue("id"))) {
            JSONObject m = state.get("machines", q.get("machine_id"));
            b.append("<li>").append(HomeHandlers.esc(q.getString("guid"))).append(" ").append(m == null ? "" : HomeHandlers.esc(m.getString("name"))).append("</li>");
        }
        b.append("</ul><p><button onclick=\"contoroll.continueScanCode()\">继续扫码</button></p>");
        return HomeHandlers.page("付款码", b.toString());
    }

    /** 扫码激活 (qrcode/index.htm?shopId=&guid=): the scanned code, whether it is bound, and the store it would serve. */
    private Object activation(Req r) {
        JSONObject shop = shopOrFail(r.str("shopId"));
        JSONObject q = state.find("qrcodes", "guid", r.str("guid"));
        JSONObject bound = q == null ? null : state.get("shops", q.get("store_id"));
        String body = q == null ? "<p>二维码不存在</p>" : "<p>二维码 " + HomeHandlers.esc(q.getString("guid")) + "（" + (bound == null ? "未绑定" : "已绑定 "
                + HomeHandlers.esc(bound.getString("nick"))) + "）</p><p>门店：" + HomeHandlers.esc(shop.getString("nick")) + "</p>";
        return HomeHandlers.page("扫码激活", body + "<p><button onclick=\"contoroll.continueScanCode()\">继续扫码</button></p>");
    }

    /** 购买短信 (shopApp/toBuyMessage.htm?shopId=): the store's SMS balance and credit. */
    private Object buyMessages(Req r) {
        JSONObject shop = shopOrFail(r.str("shopId"));
        JSONObject a = state.find("smsAccounts", "store_id", shop.getIntValue("id"));
        return HomeHandlers.page("购买短信", "<p>" + HomeHandlers.esc(shop.getString("nick")) + " 短信余额：" + (a == null ? 0 : a.getIntValue("sms_count"))
                + "条，可透支：" + (a == null ? 0 : a.getIntValue("credit_count")) + "条</p>");
    }

    /** An uploaded file, or a solid-colour PNG for a name the "images" setting lists (name -> #RRGGBB). */
    private Object file(Req r) throws IOException {
        String name = r.segments[r.segments.length - 1];
        JSONObject f = state.find("files", "name", name);
        if (f != null) {
            return Reply.bytes(f.getString("content_type"), (byte[]) f.get("bytes"));
        }
        String colour = state.setting("images").getString(name);
        if (colour == null) {
            return Reply.status(404, "no file " + name);
        }
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = img.getGraphics();
        g.setColor(Color.decode(colour));
        g.fillRect(0, 0, 64, 64);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return Reply.bytes("image/png", out.toByteArray());
    }

    /** A page of the "pages" collection by name: {name, title, body (HTML)}. */
    private Object page(Req r) {
        JSONObject p = state.find("pages", "name", r.segments[r.segments.length - 1]);
        if (p == null) {
            return Reply.status(404, "no page");
        }
        return Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + p.getString("title")
                + "</title></head><body><h3>" + p.getString("title") + "</h3>" + p.getString("body") + "</body></html>");
    }

    private Object versionFile(Req r) {
        JSONObject v = state.setting("appRelease");
        return Reply.text("text/xml", "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<info>\n<vercode>" + v.getString("vercode")
                + "</vercode>\n<vername>" + v.getString("vername") + "</vername>\n<url>" + r.abs(v.getString("url"))
                + "</url>\n<uppcontent>" + v.getString("uppcontent") + "</uppcontent>\n</info>\n");
    }

    private Object registerCode(Req r) {
        if (!LoginHandlers.isPhone(r.str("phone"))) {
            return old(false, "请输入有效的手机号码");
        }
        sessions.issueCode(r.str("phone"));
        return old(true, "验证码已发送");
    }

    /** The H5 sign-up: a new single shop with its owner account. */
    private Object registerShop(Req r) {
        String[][] required = {{"nick", "请输入店铺名称"}, {"username", "请输入账号"}, {"phone", "请输入手机号"}};
        for (String[] f : required) {
            if (!r.has(f[0])) {
                return old(false, f[1]);
            }
        }
        if (!r.has("password") || r.str("password").length() < 6) {
            return old(false, "密码长度不能少于6位");
        }
        if (state.find("accounts", "username", r.str("username")) != null) {
            return old(false, "账号已存在");
        }
        if (!sessions.useCode(r.str("phone"), r.str("code"))) {
            return old(false, "验证码错误");
        }
        JSONObject shop = new JSONObject(true);
        shop.put("nick", r.str("nick"));
        shop.put("parent_id", 0);
        shop.put("shop_type", 1);
        shop.put("contact_phone", r.str("phone"));
        state.add("shops", shop);
        shop.put("shop_code", "S" + shop.getIntValue("id"));
        JSONObject a = new JSONObject(true);
        a.put("username", r.str("username"));
        a.put("password", r.str("password"));
        a.put("phone", r.str("phone"));
        a.put("type", "SHOP");
        a.put("user_type", "shop");
        a.put("shopper_id", shop.getIntValue("id"));
        a.put("status", 1);
        state.add("accounts", a);
        JSONObject o = old(true, "注册成功");
        o.put("username", a.getString("username"));
        return o;
    }

    /** UrlEnum.WE_SHOP + "#/register": posts to h5/sendCode and h5/register, then androidApp.goLogin(account). */
    static final String REGISTER = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
            + "<title>商户注册</title></head><body><h3>商户注册</h3><form id=\"f\">"
            + "<p><input name=\"nick\" placeholder=\"店铺名称\"></p><p><input name=\"username\" placeholder=\"登录账号\"></p>"
            + "<p><input name=\"password\" type=\"password\" placeholder=\"密码(至少6位)\"></p>"
            + "<p><input name=\"phone\" placeholder=\"手机号\"> <button type=\"button\" onclick=\"send()\">获取验证码</button></p>"
            + "<p><input name=\"code\" placeholder=\"验证码\"></p><p><button type=\"button\" onclick=\"reg()\">注册</button>"
            + " <button type=\"button\" onclick=\"window.androidApp&&androidApp.goBack()\">返回</button></p></form><p id=\"m\"></p>"
            + "<script>function post(u,cb){var x=new XMLHttpRequest();x.open('POST',u);"
            + "x.setRequestHeader('Content-Type','application/x-www-form-urlencoded');"
            + "x.onload=function(){var a=JSON.parse(x.responseText);document.getElementById('m').innerText=a.msg;cb(a);};"
            + "x.send(new URLSearchParams(new FormData(document.getElementById('f'))).toString());}"
            + "function send(){post('h5/sendCode',function(){});}"
            + "function reg(){post('h5/register',function(a){if(a.success&&window.androidApp)androidApp.goLogin(a.username);});}"
            + "</script></body></html>";
}

// Part of the back-end stand-in: what the app loads outside the JSON services: files (uploads and the seed's
// placeholder images), plain web pages (the "pages" collection, also the sign-up agreement, the H5 registration page)
// and the version files.
package server;

import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import javax.imageio.ImageIO;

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

// Part of the back-end stand-in: one request as the handlers see it (query, form, JSON and multipart fields merged).
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Req {

    /** An uploaded file part. */
    public static class Upload {
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        Upload(String fileName, String contentType, byte[] bytes) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public String method;
    public String path;
    String[] segments;
    /** http://host:port of this server as the client reached it. */
    public String base;
    /** Header names in lower case. */
    public final Map<String, String> headers = new HashMap<>();
    public final JSONObject params = new JSONObject(true);
    public final Map<String, Upload> files = new LinkedHashMap<>();
    /** The token's session (Sessions), null when the call carries no valid token. */
    public JSONObject session;

    public String str(String key) {
        String v = params.getString(key);
        return v == null ? null : v.trim();
    }

    public boolean has(String key) {
        String v = str(key);
        return v != null && !v.isEmpty();
    }

    public int num(String key, int def) {
        return has(key) ? (int) Double.parseDouble(str(key)) : def;
    }

    /** The token as the app's interceptor sends it: a token / access_token header or field, or Authorization: Bearer. */
    public String token() {
        String t = headers.get("token");
        if (t == null) t = headers.get("access_token");
        if (t == null && headers.get("authorization") != null) t = headers.get("authorization").replaceFirst("^Bearer\\s+", "");
        if (t == null) t = str("token");
        if (t == null) t = str("access_token");
        return t;
    }

    /** Makes a server-relative path ("/files/x.png") absolute; other values pass unchanged. */
    public String abs(String url) {
        return url != null && url.startsWith("/") ? base + url : url;
    }
}

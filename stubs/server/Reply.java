// Part of the back-end stand-in: an HTTP answer (handlers may also return a JSON object or a String).
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.nio.charset.StandardCharsets;

public class Reply {
    final int status;
    final String contentType;
    final byte[] body;

    Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    public static Reply json(Object o) {
        return json(200, o);
    }

    public static Reply json(int status, Object o) {
        String text = o instanceof String ? (String) o : JSON.toJSONString(o, SerializerFeature.WriteMapNullValue);
        return new Reply(status, "application/json;charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply html(String page) {
        return new Reply(200, "text/html;charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply text(String contentType, String text) {
        return new Reply(200, contentType + ";charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply bytes(String contentType, byte[] body) {
        return new Reply(200, contentType, body);
    }

    public static Reply status(int status, String message) {
        return new Reply(status, "text/plain;charset=UTF-8", message.getBytes(StandardCharsets.UTF_8));
    }

    static Reply of(Object o) {
        return o instanceof Reply ? (Reply) o : json(o);
    }
}

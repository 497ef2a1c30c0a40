// Part of the back-end stand-in: issued tokens (token -> session) and short-message codes (phone -> code).
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class Sessions {

    private final Map<String, JSONObject> byToken = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();

    synchronized void clear() {
        byToken.clear();
        codes.clear();
    }

    /** A new session for an account: {token, refresh_token, user_id, shopper_id}. */
    public synchronized JSONObject open(JSONObject account) {
        JSONObject s = new JSONObject(true);
        s.put("token", UUID.randomUUID().toString().replace("-", ""));
        s.put("refresh_token", UUID.randomUUID().toString().replace("-", ""));
        s.put("user_id", account.getIntValue("id"));
        s.put("shopper_id", account.getIntValue("shopper_id"));
        byToken.put(s.getString("token"), s);
        return s;
    }

    public synchronized JSONObject find(String token) {
        return token == null ? null : byToken.get(token);
    }

    /** Swaps a session's token pair for a new one; null when the refresh token is unknown. */
    public synchronized JSONObject refresh(String refreshToken) {
        for (JSONObject s : byToken.values()) {
            if (s.getString("refresh_token").equals(refreshToken)) {
                byToken.remove(s.getString("token"));
                s.put("token", UUID.randomUUID().toString().replace("-", ""));
                s.put("refresh_token", UUID.randomUUID().toString().replace("-", ""));
                byToken.put(s.getString("token"), s);
                return s;
            }
        }
        return null;
    }

    /** Ends every session of an account (e.g. after its password changed). */
    public synchronized void closeAll(int userId) {
        byToken.values().removeIf(s -> s.getIntValue("user_id") == userId);
    }

    /** Issues a 6-digit code for a phone (what the SMS would carry) and prints it for a manual run. */
    public synchronized String issueCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("[back end] SMS code for " + phone + ": " + code);
        return code;
    }

    /** The last code issued to a phone (for tests), or null. */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** True when code is the one last issued to phone (the code stays valid). */
    public synchronized boolean codeMatches(String phone, String code) {
        return phone != null && code != null && code.equals(codes.get(phone));
    }

    /** True when code is the one last issued to phone; a matching code is used up. */
    public synchronized boolean useCode(String phone, String code) {
        if (phone == null || code == null || !code.equals(codes.get(phone))) {
            return false;
        }
        codes.remove(phone);
        return true;
    }
}

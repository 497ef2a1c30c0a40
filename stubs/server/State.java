// Part of the back-end stand-in: the in-memory data. Every top-level array of seed.json is a named collection of
// JSON objects with numeric "id"s; every top-level object is a named setting. In seed strings "{today}" /
// "{today-N}" (N days ago) become yyyy-MM-dd and "{now}" / "{now-N}" (N minutes ago, not before today) yyyy-MM-dd HH:mm:ss at load.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class State {

    private static final Pattern TODAY = Pattern.compile("\\{(today|now)(?:-(\\d+))?\\}");

    private final Map<String, List<JSONObject>> tables = new LinkedHashMap<>();
    private final Map<String, JSONObject> settings = new LinkedHashMap<>();
    private final Map<String, Long> lastId = new LinkedHashMap<>();

    State(String seedJson) {
        load(seedJson);
    }

    /** Drops every change and loads the seed again. */
    synchronized void load(String seedJson) {
        tables.clear();
        settings.clear();
        lastId.clear();
        JSONObject seed = JSON.parseObject(dates(seedJson), Feature.OrderedField);
        for (Map.Entry<String, Object> e : seed.entrySet()) {
            if (e.getValue() instanceof JSONArray) {
                for (Object o : (JSONArray) e.getValue()) {
                    add(e.getKey(), (JSONObject) o);
                }
            } else if (e.getValue() instanceof JSONObject) {
                settings.put(e.getKey(), (JSONObject) e.getValue());
            }
        }
    }

    static String readSeed() {
        try (InputStream in = State.class.getResourceAsStream("/server/seed.json")) {
            if (in != null) {
                return new String(BackendServer.readAll(in), StandardCharsets.UTF_8);
            }
            return new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("seed.json not found (class path /server/seed.json or stubs/server/seed.json)", e);
        }
    }

    private static String dates(String text) {
        Matcher m = TODAY.matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            boolean day = "today".equals(m.group(1));
            long back = (m.group(2) == null ? 0 : Long.parseLong(m.group(2))) * (day ? 86400000L : 60000L);
            long t = System.currentTimeMillis() - back;
            if (!day) { // not before today's start, so "{now-N}" stays in today's lists
                java.util.Calendar c = java.util.Calendar.getInstance();
                c.set(java.util.Calendar.HOUR_OF_DAY, 0);
                c.set(java.util.Calendar.MINUTE, 0);
                c.set(java.util.Calendar.SECOND, 0);
                t = Math.max(t, c.getTimeInMillis());
            }
            String when = new SimpleDateFormat(day ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm:ss").format(new Date(t));
            m.appendReplacement(out, when);
        }
        m.appendTail(out);
        return out.toString();
    }

    /** The live list of a collection (created empty when unknown). */
    public synchronized List<JSONObject> all(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    public synchronized List<JSONObject> where(String table, Predicate<JSONObject> test) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : all(table)) {
            if (test.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    /** First object whose field equals value (compared as text, so 7 and "7" match); null if none. */
    public synchronized JSONObject find(String table, String field, Object value) {
        if (value == null) {
            return null;
        }
        for (JSONObject o : all(table)) {
            if (String.valueOf(value).equals(o.getString(field))) {
                return o;
            }
        }
        return null;
    }

    public JSONObject get(String table, Object id) {
        return find(table, "id", id);
    }

    /** Adds an object, giving it the next id when it has none. */
    public synchronized JSONObject add(String table, JSONObject o) {
        long last = lastId.containsKey(table) ? lastId.get(table) : 0L;
        if (o.get("id") == null) {
            o.put("id", ++last);
        } else if (o.get("id") instanceof Number) {
            last = Math.max(last, o.getLongValue("id"));
        }
        lastId.put(table, last);
        all(table).add(o);
        return o;
    }

    public synchronized boolean remove(String table, Object id) {
        return all(table).remove(get(table, id));
    }

    /** A named setting object from the seed (created empty when unknown). */
    public synchronized JSONObject setting(String name) {
        return settings.computeIfAbsent(name, k -> new JSONObject(true));
    }
}

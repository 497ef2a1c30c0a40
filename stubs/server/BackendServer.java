// Stand-in for the merchant back end the app calls: a small HTTP server on the JDK's com.sun.net.httpserver,
// state in memory (State, loaded from seed.json), handlers grouped by area (the *Handlers classes).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * Routes a request by the tail of its path: a route "sysuser/findUserByToken" answers
 * /SCM_SUB_SHOP/sysuser/findUserByToken and /SCM_SYSTEM/user-system/sysuser/findUserByToken alike, so the
 * service prefix the app's setting puts in front (README: the setting) does not matter; "*" stands for one
 * segment. The longest matching route wins; a route may also be tied to one service (the first segment).
 */
public class BackendServer {

    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    static final class Route {
        final String service;
        final String[] segs;
        final boolean auth;
        final Handler handler;

        Route(String service, String path, boolean auth, Handler handler) {
            this.service = service;
            this.segs = split(path);
            this.auth = auth;
            this.handler = handler;
        }

        boolean matches(String[] p) {
            if (segs.length > p.length || (service != null && (p.length == 0 || !service.equals(p[0])))) {
                return false;
            }
            for (int i = 1; i <= segs.length; i++) {
                String s = segs[segs.length - i];
                if (!"*".equals(s) && !s.equals(p[p.length - i])) {
                    return false;
                }
            }
            return true;
        }
    }

    private final State state;
    private final Sessions sessions = new Sessions();
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;
    private ExecutorService pool;
    private final AtomicInteger open = new AtomicInteger();
    private volatile long lastAnswered;

    /** Loads the seed from the class path (/server/seed.json) or else from stubs/server/seed.json. */
    public BackendServer() {
        this(State.readSeed());
    }

    public BackendServer(String seedJson) {
        state = new State(seedJson);
        // 各业务区的处理器；新的区在这里加一行
        List<Area> areas = Arrays.asList(new LoginHandlers(), new AccountHandlers(), new HostHandlers(),
                new HomeHandlers(), new ReportHandlers(), new HqReportHandlers(), new MarketingHandlers(), // 首页、报表、营销 (HomeHandlers before WebPages: it answers WE_SHOP)
                new WebPages(),
                new GoodsHandlers(), new PropertyHandlers(), new MenuHandlers(), new TableHandlers(),
                new OrderHandlers(), new OrderListHandlers(), new PayHandlers(), new StaffHandlers(), new MsgHandlers());
        for (Area a : areas) {
            a.attach(this);
            a.register();
        }
    }

    public State state() {
        return state;
    }

    public Sessions sessions() {
        return sessions;
    }

    /** Back to the seed: every change and every session is dropped. */
    public void reset() {
        state.load(State.readSeed());
        sessions.clear();
    }

    void addRoute(String service, String path, boolean auth, Handler h) {
        routes.add(new Route(service, path, auth, h));
    }

    /** Starts on a free loopback port and returns it. */
    public int start() throws IOException {
        return start(0);
    }

    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        pool = Executors.newFixedThreadPool(4);
        http.setExecutor(pool);
        http.start();
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT (no trailing slash). */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            pool.shutdownNow();
            http = null;
        }
    }

    static String[] split(String path) {
        List<String> out = new ArrayList<>();
        for (String s : path.split("/")) {
            s = s.trim();
            if (!s.isEmpty()) {
                out.add(s);
            }
        }
        return out.toArray(new String[0]);
    }

    private Route find(String[] p) {
        Route best = null;
        for (Route r : routes) {
            // Only a strictly longer route replaces the current best, so on a tie the route
            // registered first wins. This is why the order of areas in the constructor matters.
            if (r.matches(p) && (best == null || r.segs.length > best.segs.length)) {
                best = r;
            }
        }
        return best;
    }

    /** True when no request is being answered and the last one was answered ms or more ago. */
    public boolean quietFor(long ms) {
        return open.get() == 0 && System.currentTimeMillis() - lastAnswered >= ms;
    }

    private void serve(HttpExchange ex) throws IOException {
        open.incrementAndGet();
        try {
            answer(ex);
        } finally {
            lastAnswered = System.currentTimeMillis();
            open.decrementAndGet();
        }
    }

    private void answer(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req r = parse(ex);
            Route route = find(r.segments);
            if (route == null) {
                reply = Reply.status(404, "no route for " + r.path);
            } else {
                // Every handler runs while holding the State lock, together with its session
                // lookup. The four pool threads therefore serve one request at a time against
                // State and Sessions.
                synchronized (state) {
                    r.session = sessions.find(r.token());
                    if (route.auth && r.session == null) {
                        reply = Area.refused();
                    } else {
                        reply = Reply.of(route.handler.handle(r));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.status(500, String.valueOf(e));
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        // Passing -1 tells HttpExchange there is no body; a length of 0 would start a chunked
        // response instead.
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(reply.body);
        }
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath();
        r.segments = split(r.path);
        String host = ex.getRequestHeaders().getFirst("Host");
        r.base = "http://" + (host != null ? host : "127.0.0.1:" + http.getAddress().getPort());
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            // Header names are lower-cased and only the first value of each is kept, so later
            // lookups use keys such as "content-type".
            r.headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
        }
        putForm(r.params, ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = r.headers.containsKey("content-type") ? r.headers.get("content-type") : "";
        if (type.startsWith("multipart/")) {
            Multipart.parse(type, body, r);
        } else if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                r.params.putAll(JSON.parseObject(text));
            } else {
                putForm(r.params, text);
            }
        }
        return r;
    }

    static void putForm(JSONObject into, String raw) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(k, v);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Runs alone: java server.BackendServer [port] */
    public static void main(String[] args) throws IOException {
        BackendServer s = new BackendServer();
        int port = s.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("back end listening on " + s.baseUrl() + "/ (port " + port + ")");
    }
}

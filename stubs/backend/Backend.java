/*
 * Stand-in for the app's own servers (ServiceApiV2's and ServiceApi's hosts, the orchard ApiService
 * host, later the OSS upload and web page hosts), which cannot be reached from here: one small HTTP
 * server on 127.0.0.1 at a free port, with its state in memory. Tests and the start command start
 * it in-process and point the app at url() through the setting ServiceFactory.BACKEND.
 *
 * Each area of the app answers its endpoints in its own class, made in the constructor below
 * (add one line there); the class registers its paths with get/post/delete and keeps its state.
 * A path ending in "*" stands for any last segment (e.g. app/tr/resume/* for app/tr/resume/10001)
 * where no path is registered as it is.
 * A path nobody registered gets HTTP 404.
 */
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Backend {

    /** What an endpoint does with one request: its answer, written as JSON. */
    public interface Route {
        Object answer(Call call) throws Exception;
    }

    /** Thrown by a route to answer with a failed result (e.g. 10011 when the user is unknown). */
    public static final class Refusal extends RuntimeException {
        final int result;

        public Refusal(int result, String msg) {
            super(msg);
            this.result = result;
        }
    }

    static final Gson GSON = new Gson();

    private final HttpServer server;
    private final ExecutorService executor;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<Class<?>, Object> areas = new LinkedHashMap<>();

    private Backend() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "backend");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        add(new AccountRoutes(this));
        add(new AppRoutes(this));
        add(new CommonRoutes(this));
        add(new MainRoutes(this));
        add(new OrchardRoutes(this));
        add(new UploadRoutes(this));
        add(new PlaceRoutes(this));
        add(new PersonRoutes(this));
        add(new EntryRoutes(this));
        add(new FeedbackRoutes(this));
        add(new LoginRoutes(this));
        add(new WechatRoutes(this));
        add(new TaskRoutes(this));
    }

    public static Backend start() {
        try {
            Backend backend = new Backend();
            backend.server.start();
            return backend;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL to give the app: http://127.0.0.1:PORT/ */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The area object of that class, to read or seed its state. */
    public <T> T area(Class<T> type) {
        return type.cast(areas.get(type));
    }

    private void add(Object area) {
        areas.put(area.getClass(), area);
    }

    public void get(String path, Route route) {
        routes.put("GET " + trim(path), route);
    }

    public void post(String path, Route route) {
        routes.put("POST " + trim(path), route);
    }

    public void delete(String path, Route route) {
        routes.put("DELETE " + trim(path), route);
    }

    /** Serves every request whose path starts with prefix by the handler itself (its own bytes and headers). */
    public void context(String prefix, HttpHandler handler) {
        server.createContext(prefix, handler);
    }

    /** The answer of a call that worked: both success flags the app's response classes read. */
    public static Map<String, Object> ok(Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("result", 1);
        answer.put("code", 0);
        answer.put("msg", "success");
        answer.put("data", data);
        answer.put("time", System.currentTimeMillis());
        return answer;
    }

    /** The answer of a call the server turns down; it carries no success flag. */
    public static Map<String, Object> failed(int result, String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("result", result);
        answer.put("msg", msg);
        answer.put("time", System.currentTimeMillis());
        return answer;
    }

    private static String trim(String path) {
        return path.startsWith("/") ? path.substring(1) : path;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = trim(exchange.getRequestURI().getPath());
            Route route = routes.get(exchange.getRequestMethod() + " " + path);
            if (route == null) {
                route = routes.get(exchange.getRequestMethod() + " " + path.substring(0, path.lastIndexOf('/') + 1) + "*");
            }
            if (route == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            Call call = Call.of(exchange);
            Object answer;
            try {
                synchronized (this) {
                    answer = route.answer(call);
                }
            } catch (Refusal refusal) {
                answer = failed(refusal.result, refusal.getMessage());
            }
            byte[] body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } catch (Exception e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }
}

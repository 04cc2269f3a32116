/*
 * Stand-in for the app's servers (see Backend): one request as a route reads it. Form fields and
 * JSON bodies are read alike (the app's interceptors turn most form bodies into JSON; the orchard's
 * client sends them as forms), and query parameters after them.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class Call {

    private final String path;
    private final Map<String, String> query;
    private final Map<String, String> headers = new HashMap<>();
    private final JsonElement body;

    private Call(String path, Map<String, String> query, JsonElement body) {
        this.path = path;
        this.query = query;
        this.body = body;
    }

    static Call of(HttpExchange exchange) throws IOException {
        String text;
        try (InputStream in = exchange.getRequestBody()) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        JsonElement body = JsonNull.INSTANCE;
        if (type.contains("json") && !text.isBlank()) {
            body = JsonParser.parseString(text);
        } else if (type.contains("x-www-form-urlencoded")) {
            JsonObject form = new JsonObject();
            decode(text).forEach(form::addProperty);
            body = form;
        }
        Call call = new Call(exchange.getRequestURI().getPath(), decode(exchange.getRequestURI().getRawQuery()), body);
        exchange.getRequestHeaders().forEach((name, values) -> call.headers.put(name.toLowerCase(), values.get(0)));
        return call;
    }

    private static Map<String, String> decode(String pairs) {
        Map<String, String> values = new HashMap<>();
        if (pairs == null || pairs.isEmpty()) {
            return values;
        }
        for (String pair : pairs.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            values.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return values;
    }

    /** A field of the body, else a query parameter; null when the request has neither. */
    public String param(String name) {
        if (body.isJsonObject()) {
            JsonElement value = body.getAsJsonObject().get(name);
            if (value != null && !value.isJsonNull()) {
                return value.isJsonPrimitive() ? value.getAsString() : value.toString();
            }
        }
        return query.get(name);
    }

    /** The request's path, e.g. /app/tr/resume/10001 for a route registered as app/tr/resume/*. */
    public String path() {
        return path;
    }

    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    /** The JSON body read as the given type. */
    public <T> T body(Type type) {
        return Backend.GSON.fromJson(body, type);
    }
}

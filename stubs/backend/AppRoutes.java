/*
 * Stand-in for the app-level endpoints of the app's servers (see Backend): the published app
 * version the update check reads, and the track log that the record log uploads.
 */
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AppRoutes {

    private final Map<String, Map<String, Object>> releases = new HashMap<>();
    private final List<JsonObject> events = new ArrayList<>();

    /** How many of the next track log uploads the server turns down (busy). */
    public volatile int busy;

    AppRoutes(Backend backend) {
        backend.get("app/version", this::version);
        backend.post("track/tr/appLog", this::appLog);
    }

    /** Publishes a version for one platform type (the app asks for "andriod"). */
    public void release(String type, int maxVersion, int minVersion, String refUrl) {
        Map<String, Object> version = new LinkedHashMap<>();
        version.put("maxVersion", maxVersion);
        version.put("minVersion", minVersion);
        version.put("refUrl", refUrl);
        releases.put(type, version);
    }

    /** Every tracked event received so far, in order. */
    public List<JsonObject> events() {
        return new ArrayList<>(events);
    }

    private Object version(Call call) {
        Map<String, Object> version = releases.get(call.param("type"));
        return version == null ? Backend.failed(0, "暂无版本") : Backend.ok(version);
    }

    /** The body is {"param": [...]}, each element one event serialized as a JSON string. */
    private Object appLog(Call call) {
        Map<String, List<String>> body = call.body(new TypeToken<Map<String, List<String>>>() {}.getType());
        List<String> param = body == null ? null : body.get("param");
        if (param == null) {
            return Backend.failed(0, "缺少param");
        }
        if (busy > 0) {
            busy--;
            return Backend.failed(0, "服务繁忙");
        }
        for (String event : param) {
            events.add(JsonParser.parseString(event).getAsJsonObject());
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("time", System.currentTimeMillis());
        result.put("code", 0);
        result.put("msg", "已接收" + param.size() + "条");
        return Backend.ok(result);
    }
}

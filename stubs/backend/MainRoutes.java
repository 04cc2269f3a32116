/*
 * Stand-in for the main screen's endpoints of the app's servers (see Backend): the push
 * registration id each translator's device uploads, the app's notices with their unread count,
 * and whether a translator's account has a WeChat account bound.
 */
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MainRoutes {

    /** A notice of the app to one translator. */
    public static final class Notice {
        public final String title;
        public final String content;
        public final long createTime = System.currentTimeMillis();
        public boolean read;

        Notice(String title, String content) {
            this.title = title;
            this.content = content;
        }
    }

    private final Backend backend;
    /** The push registration id each translator's device saved last, by trId. */
    public final Map<String, String> registrations = new HashMap<>();
    private final Map<String, List<Notice>> notices = new HashMap<>();

    MainRoutes(Backend backend) {
        this.backend = backend;
        backend.post("app/saveTrRegistration", this::saveTrRegistration);
        backend.get("app/tr/message/unreadNoticeCount", this::unreadNoticeCount);
        backend.get("app/tr/user/querybindingWx", this::querybindingWx);
    }

    /** Sends a notice to a translator; it stays unread until read is set. */
    public Notice notice(String trId, String title, String content) {
        Notice notice = new Notice(title, content);
        notices.computeIfAbsent(trId, id -> new ArrayList<>()).add(notice);
        return notice;
    }

    private AccountRoutes.Account user(Call call) {
        return backend.area(AccountRoutes.class).user(call);
    }

    private Object saveTrRegistration(Call call) {
        user(call);
        String trId = call.param("trId");
        String registrationId = call.param("registrationId");
        if (trId == null || registrationId == null || registrationId.isEmpty()) {
            return Backend.failed(0, "缺少注册ID");
        }
        registrations.put(trId, registrationId);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("code", 0);
        result.put("msg", "保存成功");
        return Backend.ok(result);
    }

    /** The latest notice, with how many are unread; show is false while there is none. */
    private Object unreadNoticeCount(Call call) {
        List<Notice> list = notices.getOrDefault(user(call).trId, new ArrayList<>());
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("unreadCount", list.stream().filter(n -> !n.read).count());
        Notice latest = list.isEmpty() ? null : list.get(list.size() - 1);
        result.put("title", latest == null ? "" : latest.title);
        result.put("content", latest == null ? "" : latest.content);
        result.put("createTime", latest == null ? 0 : latest.createTime);
        result.put("show", latest != null);
        return Backend.ok(result);
    }

    private Object querybindingWx(Call call) {
        AccountRoutes.Account account = user(call);
        return Backend.ok(account.thirdId != null && !account.thirdId.isEmpty());
    }
}

/*
 * Stand-in for WeChat's open platform API (api.weixin.qq.com), which the app calls to trade the
 * code of a WeChat login for an access token and the user's openid, and for the user's nickname and
 * head image. authorize() is what the WeChat app does when its user grants the login: it issues a
 * one-time code for that user, which the app's WXEntryActivity receives.
 */
package backend;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class WechatRoutes {

    /** A WeChat user as the open platform describes one. */
    public static final class User {
        public final String openid;
        public final String nickname;
        public final String headimgurl;

        User(String openid, String nickname, String headimgurl) {
            this.openid = openid;
            this.nickname = nickname;
            this.headimgurl = headimgurl;
        }
    }

    private final Map<String, User> users = new HashMap<>();
    /** Codes not yet traded, and the user each was issued for. */
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();

    WechatRoutes(Backend backend) {
        backend.get("sns/oauth2/access_token", this::accessToken);
        backend.get("sns/userinfo", this::userInfo);
    }

    /** The WeChat user grants the app's login: the code WeChat hands to the app. */
    public String authorize(String openid, String nickname, String headimgurl) {
        users.put(openid, new User(openid, nickname, headimgurl));
        String code = "wxcode-" + UUID.randomUUID();
        codes.put(code, openid);
        return code;
    }

    private static Map<String, Object> error(int errcode, String errmsg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("errcode", errcode);
        answer.put("errmsg", errmsg);
        return answer;
    }

    private Object accessToken(Call call) {
        String openid = codes.remove(String.valueOf(call.param("code")));
        if (openid == null || !"authorization_code".equals(call.param("grant_type"))) {
            return error(40029, "invalid code");
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, openid);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("access_token", token);
        answer.put("expires_in", 7200);
        answer.put("refresh_token", UUID.randomUUID().toString());
        answer.put("openid", openid);
        answer.put("scope", "snsapi_userinfo");
        return answer;
    }

    private Object userInfo(Call call) {
        String openid = tokens.get(String.valueOf(call.param("access_token")));
        if (openid == null || !openid.equals(call.param("openid"))) {
            return error(40001, "invalid credential, access_token is invalid or not latest");
        }
        User user = users.get(openid);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("openid", user.openid);
        answer.put("nickname", user.nickname);
        answer.put("sex", 0);
        answer.put("headimgurl", user.headimgurl);
        return answer;
    }
}

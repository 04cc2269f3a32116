/*
 * Stand-in for the endpoints of the app's servers (see Backend) behind the login screens and the
 * account cancellation: SMS codes by purpose, registration (with a WeChat account bound, or binding
 * one to an existing account), whether a WeChat account has an account, binding WeChat from the
 * account security, and the two steps of cancelling an account (check who asks, then close it).
 * The accounts themselves are AccountRoutes'.
 */
package backend;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class LoginRoutes {

    private final AccountRoutes accounts;
    private final SecureRandom random = new SecureRandom();

    LoginRoutes(Backend backend) {
        this.accounts = backend.area(AccountRoutes.class);
        backend.post("app/tr/user/getVerifyCode", this::getVerifyCode);
        backend.post("app/tr/user/doRegister", this::doRegister);
        backend.post("app/tr/user/validateThird", this::validateThird);
        backend.post("app/tr/user/bindingWx", this::bindingWx);
        backend.post("app/tr/user/validateCancel", this::validateCancel);
        backend.post("app/tr/user/doCancel", this::doCancel);
    }

    private static Map<String, Object> action(int code, String msg) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("code", code);
        result.put("msg", msg);
        return result;
    }

    /** Sends a 4-digit code to the phone (kept in AccountRoutes.codes) for the purpose named by type. */
    private Object getVerifyCode(Call call) {
        String phone = call.param("phone");
        if (phone == null || phone.length() != 11) {
            return Backend.failed(0, "手机号格式不正确");
        }
        AccountRoutes.Account account = accounts.byPhone(phone);
        String type = call.param("type");
        if ("register".equals(type)) {
            // Binding a WeChat account may name a phone that has an account already.
            if (account != null && call.param("thirdId") == null) {
                return Backend.failed(0, "该手机号已注册");
            }
        } else if ("login".equals(type) || "cancel".equals(type)) {
            if (account == null) {
                return Backend.failed(0, "该手机号未注册");
            }
        } else {
            return Backend.failed(0, "验证码类型错误");
        }
        String code = String.format("%04d", random.nextInt(10000));
        accounts.codes.put(phone, code);
        return Backend.ok(action(0, "验证码已发送"));
    }

    private boolean codeMatches(String phone, String code) {
        return code != null && code.equals(accounts.codes.get(phone));
    }

    /**
     * Opens an account for the phone (password md5'd, a WeChat account bound when thirdId is given)
     * and logs it in. An existing account may only have a WeChat account bound, with its password.
     */
    private Object doRegister(Call call) {
        String phone = call.param("phone");
        if (!codeMatches(phone, call.param("code"))) {
            return Backend.failed(0, "验证码错误");
        }
        String thirdId = call.param("thirdId");
        if (thirdId != null && accounts.byThirdId(thirdId) != null) {
            return Backend.failed(0, "该微信已绑定其他账号");
        }
        AccountRoutes.Account account = accounts.byPhone(phone);
        if (account != null) {
            if (thirdId == null) {
                return Backend.failed(0, "该手机号已注册");
            }
            if (!account.password.equals(call.param("password"))) {
                return Backend.failed(0, "密码错误");
            }
        } else {
            String nickname = call.param("nickname");
            account = accounts.register(phone, call.param("password"),
                    nickname == null || nickname.isEmpty() ? "译员" + phone.substring(7) : nickname);
            String imgUrl = call.param("imgUrl");
            account.avatar = imgUrl == null ? "" : imgUrl;
        }
        if (thirdId != null) {
            account.thirdId = thirdId;
        }
        accounts.codes.remove(phone);
        return accounts.loggedIn(account);
    }

    /** code 1: no account has this WeChat account bound (the app then offers to bind one). */
    private Object validateThird(Call call) {
        boolean bound = accounts.byThirdId(call.param("thirdId")) != null;
        return Backend.ok(bound ? action(0, "已绑定") : action(1, "未绑定"));
    }

    private Object bindingWx(Call call) {
        AccountRoutes.Account account = accounts.user(call);
        String wxId = call.param("wxId");
        if (!account.phone.equals(call.param("phone")) || wxId == null || wxId.isEmpty()) {
            return Backend.failed(0, "绑定失败");
        }
        AccountRoutes.Account other = accounts.byThirdId(wxId);
        if (other != null && other != account) {
            return Backend.failed(0, "该微信已绑定其他账号");
        }
        account.thirdId = wxId;
        Map<String, Object> result = action(0, "绑定成功");
        result.put("water", null);
        return Backend.ok(result);
    }

    /**
     * Why the signed-in account may not be cancelled with this request, or null when it may: a WeChat
     * (or Apple) account proves itself by its bound id, the others by the phone's code or password.
     */
    private String refusal(AccountRoutes.Account account, Call call) {
        String type = call.param("cancelType");
        if ("3".equals(type) || "4".equals(type)) {
            return Objects.equals(account.thirdId, call.param("thirdId")) ? null : "身份验证失败";
        }
        if (!account.phone.equals(call.param("phone"))) {
            return "手机号不一致";
        }
        if (call.param("code") != null) {
            return codeMatches(account.phone, call.param("code")) ? null : "验证码错误";
        }
        return account.password.equals(call.param("lowerCasePassword")) || account.password.equals(call.param("password"))
                ? null : "密码错误";
    }

    private Object validateCancel(Call call) {
        String refusal = refusal(accounts.user(call), call);
        return refusal == null ? Backend.ok(action(0, "验证通过")) : Backend.failed(0, refusal);
    }

    private Object doCancel(Call call) {
        AccountRoutes.Account account = accounts.user(call);
        String refusal = refusal(account, call);
        if (refusal != null) {
            return Backend.failed(0, refusal);
        }
        accounts.codes.remove(account.phone);
        accounts.remove(account);
        return Backend.ok(action(0, "注销成功"));
    }
}

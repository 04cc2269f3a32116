/*
 * Stand-in for the account endpoints of the app's servers (see Backend): the translators' accounts,
 * login (SMS code, password, WeChat or Apple id), the IM token, and who a request comes from.
 */
package backend;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

public final class AccountRoutes {

    /** 10011: the request names no known user (the app signs the user out). */
    public static final int AUTHENTICATION_FAILED = 10011;

    public static final class Account {
        public final String trId;
        public final String phone;
        /** md5 of the lower-cased password, as registration sends it. */
        public String password;
        public String username;
        public String avatar = "";
        public String thirdId;
        String loginToken;
        String imToken;

        Account(String trId, String phone) {
            this.trId = trId;
            this.phone = phone;
        }
    }

    private final Map<String, Account> accounts = new LinkedHashMap<>();
    /** The last trId given; a closed account's trId is not given again. */
    private int lastTrId = 10000;
    /** The last SMS code sent to each phone, which a code login must repeat. */
    public final Map<String, String> codes = new HashMap<>();

    AccountRoutes(Backend backend) {
        backend.post("app/tr/user/login", this::login);
        backend.post("app/tr/user/imToken", this::imToken);
    }

    /** Opens an account (what registration saves); its trId is made here. */
    public Account register(String phone, String passwordMd5, String username) {
        Account account = new Account(String.valueOf(++lastTrId), phone);
        account.password = passwordMd5;
        account.username = username;
        accounts.put(account.trId, account);
        return account;
    }

    /** The account with that trId; null when there is none. */
    public Account account(String trId) {
        return accounts.get(trId);
    }

    Account byPhone(String phone) {
        return accounts.values().stream().filter(a -> a.phone.equals(phone)).findFirst().orElse(null);
    }

    Account byThirdId(String thirdId) {
        return accounts.values().stream().filter(a -> thirdId != null && thirdId.equals(a.thirdId))
                .findFirst().orElse(null);
    }

    /** Closes an account (cancellation): it can no longer log in or be found. */
    void remove(Account account) {
        accounts.remove(account.trId);
    }

    /** The account a request comes from: the app sends its trId as sdkAccessToken. */
    public Account user(Call call) {
        Account account = accounts.get(String.valueOf(call.header("sdkAccessToken")));
        if (account == null) {
            throw new Backend.Refusal(AUTHENTICATION_FAILED, "身份验证失败");
        }
        return account;
    }

    private Object login(Call call) {
        String type = call.param("loginType");
        Account account;
        if ("1".equals(type)) {
            account = byPhone(call.param("phone"));
            if (account == null || !Objects.equals(codes.get(account.phone), call.param("code"))) {
                return Backend.failed(0, "验证码错误");
            }
            codes.remove(account.phone);
        } else if ("2".equals(type)) {
            account = byPhone(call.param("phone"));
            if (account == null || !(account.password.equals(call.param("lowerCasePassword"))
                    || account.password.equals(call.param("password")))) {
                return Backend.failed(0, "账号或密码错误");
            }
        } else {
            account = byThirdId(call.param("thirdId"));
            if (account == null) {
                return Backend.failed(0, "该账号未绑定");
            }
        }
        return loggedIn(account);
    }

    /** The answer of a login (or a registration, which logs the new account in). */
    Object loggedIn(Account account) {
        account.loginToken = UUID.randomUUID().toString();
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("avatar", account.avatar);
        result.put("code", 0);
        result.put("msg", "登录成功");
        result.put("token", account.loginToken);
        result.put("trId", account.trId);
        result.put("username", account.username);
        return Backend.ok(result);
    }

    private Object imToken(Call call) {
        user(call);
        Account account = accounts.get(String.valueOf(call.param("trId")));
        if (account == null) {
            return Backend.failed(0, "用户不存在");
        }
        if (account.imToken == null) {
            account.imToken = "im-" + account.trId + "-" + UUID.randomUUID();
        }
        return Backend.ok(Map.of("token", account.imToken));
    }
}

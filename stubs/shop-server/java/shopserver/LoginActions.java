/*
 * The shop server stand-in's sign-in actions: SendAuthCode.ashx and Login.ashx.
 */
package shopserver;

import com.google.gson.JsonObject;

class LoginActions {
    private final Store store;

    LoginActions(Store store) {
        this.store = store;
    }

    void register(ShopServer server) {
        server.on("SendAuthCode.ashx", "sendcode", this::sendCode);
        server.on("Login.ashx", "login", this::login);
        server.on("Login.ashx", "phonelogin", this::phoneLogin);
        server.on("Login.ashx", "bindpush", this::bindPush);
    }

    /** type 1 registers a new phone; 2 (reset) and 3 (login) need a known one. */
    private Object sendCode(JsonObject r) {
        String phone = Store.str(r, "phone");
        String type = Store.str(r, "type");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return Store.status(0, "请输入正确的手机号");
        }
        boolean known = store.account("phone", phone) != null;
        if ("1".equals(type) && known) {
            return Store.status(0, "该手机号已注册");
        }
        if (!"1".equals(type) && !known) {
            return Store.status(0, "该手机号未注册");
        }
        store.newCode(phone, type);
        return Store.status(1, "验证码已发送");
    }

    private Object login(JsonObject r) {
        String name = Store.str(r, "loginname");
        JsonObject account = store.account("loginname", name);
        if (account == null) {
            account = store.account("phone", name);
        }
        if (account == null || !Store.str(account, "password").equals(Store.str(r, "password"))) {
            return Store.status(0, "账号或密码错误");
        }
        return signIn(account);
    }

    private Object phoneLogin(JsonObject r) {
        String phone = Store.str(r, "phone");
        JsonObject account = store.account("phone", phone);
        if (account == null || !store.useCode(phone, "3", Store.str(r, "code"))) {
            return Store.status(0, "验证码错误");
        }
        return signIn(account);
    }

    /** A new safety token per sign-in; the account's other fields go back as they are. */
    private Object signIn(JsonObject account) {
        account.addProperty("usafe", store.token());
        JsonObject answer = Store.status(1, "登录成功");
        for (String key : new String[]{"uid", "uname", "usafe", "uflag", "blogo"}) {
            answer.add(key, account.get(key));
        }
        return answer;
    }

    private Object bindPush(JsonObject r) {
        JsonObject account = store.account("uid", Store.str(r, "uid"));
        if (account == null) {
            return Store.status(0, "用户不存在");
        }
        account.addProperty("alias", "SJ" + Store.str(account, "uid"));
        return Store.status(1, "绑定成功");
    }
}

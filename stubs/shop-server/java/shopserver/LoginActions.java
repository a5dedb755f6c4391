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
        server.on("Login.ashx", "verifycode", this::verifyCode);
        server.on("Login.ashx", "register", this::register);
        server.on("Login.ashx", "putstoremessage", this::putStoreMessage);
        server.on("Login.ashx", "changepassword", this::changePassword);
    }

    /** type 1 registers a new phone; 2 (reset) and 3 (login, signing the contract) need a known one. */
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
        if (account == null || !store.useCode(phone, Store.str(r, "code"))) {
            return Store.status(0, "验证码错误");
        }
        return signIn(account);
    }

    /** A new safety token per sign-in; the account's other fields go back as they are. */
    private Object signIn(JsonObject account) {
        account.addProperty("usafe", store.token());
        store.log(Store.str(account, "uid"), "登录", "账号登录");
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

    /** type 1 checks a code for registering, 0 for resetting the password (answers the uid). */
    private Object verifyCode(JsonObject r) {
        String phone = Store.str(r, "phone");
        boolean register = "1".equals(Store.str(r, "type"));
        JsonObject account = store.account("phone", phone);
        if (register == (account != null)) {
            return Store.status(0, account != null ? "该手机号已注册" : "该手机号未注册");
        }
        // Registering checks the code again when the shop is registered; a reset uses it up here.
        String code = Store.str(r, "code");
        if (!(register ? store.codeMatches(phone, code) : store.useCode(phone, code))) {
            return Store.status(0, "验证码错误");
        }
        JsonObject answer = Store.status(1, "验证成功");
        if (account != null) {
            answer.add("uid", account.get("uid"));
        }
        return answer;
    }

    /** Opens an account for the phone; it can sign in once its store details are put. */
    private Object register(JsonObject r) {
        String phone = Store.str(r, "phone");
        String password = Store.str(r, "password");
        JsonObject answer = new JsonObject();
        if (store.account("phone", phone) != null) {
            answer.addProperty("status", "0");
            answer.addProperty("message", "该手机号已注册");
        } else if (password == null || password.isEmpty() || !store.useCode(phone, Store.str(r, "code"))) {
            answer.addProperty("status", "0");
            answer.addProperty("message", password == null || password.isEmpty() ? "请输入密码" : "验证码错误");
        } else {
            JsonObject account = new JsonObject();
            account.addProperty("uid", String.valueOf(1001 + store.accounts().size()));
            account.addProperty("loginname", phone);
            account.addProperty("phone", phone);
            account.addProperty("password", password);
            account.addProperty("uflag", "1");
            store.accounts().add(account);
            answer.addProperty("status", "1");
            answer.addProperty("message", "注册成功");
            answer.add("businessId", account.get("uid"));
        }
        return answer;
    }

    private Object putStoreMessage(JsonObject r) {
        JsonObject account = store.account("uid", Store.str(r, "uid"));
        if (account == null) {
            return Store.status(0, "用户不存在");
        }
        for (String key : new String[]{"ubrandname", "nvc_RealName", "nvc_Point", "nvc_Category"}) {
            String value = Store.str(r, key);
            if (value == null || value.trim().isEmpty()) {
                return Store.status(0, "请完善店铺信息");
            }
            account.addProperty(key, value);
        }
        for (String key : new String[]{"i_Pid", "i_Cid", "i_Aid", "nvc_Remark"}) {
            account.add(key, r.get(key));
        }
        account.add("uname", r.get("ubrandname"));
        String logo = Store.str(r, "strLogo");
        account.addProperty("blogo", logo == null || logo.isEmpty() ? "" : store.savePicture(logo));
        return Store.status(1, "店铺信息提交成功");
    }

    private Object changePassword(JsonObject r) {
        JsonObject account = store.account("uid", Store.str(r, "uid"));
        String password = Store.str(r, "password");
        if (account == null || password == null || password.isEmpty()) {
            return Store.status(0, "修改失败");
        }
        account.addProperty("password", password);
        store.log(Store.str(account, "uid"), "账号", "修改登录密码");
        return Store.status(1, "修改成功");
    }
}

/*
 * The shop server stand-in's customers and staff: the shop's members and their details, the
 * messages sent to them, the shop's own service staff accounts, and the two operation logs read
 * from the log of what was done.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class CustomerActions {
    /** The detail counts a member may lack, which then read 0. */
    private static final String[] COUNTS = {"memberpj", "memberzx", "membersc", "memberfwpf", "memberts", "memberyj"};
    private static final String[] STAFF_FIELDS = {"nvc_Name", "nvc_Contacts", "nvc_Phone", "nvc_Email", "nvc_QQ", "nvc_WW", "i_Status"};
    private final Store store;

    CustomerActions(Store store) {
        this.store = store;
        Store.stamp(store.data.getAsJsonArray("logs"), "ltime");
    }

    void register(ShopServer server) {
        server.onSignedIn("member.ashx", "viplist", "uid", this::members);
        server.on("member.ashx", "vipdetail", this::member);
        server.onSignedIn("member.ashx", "sendmessage", "uid", this::sendMessage);
        server.onSignedIn("member.ashx", "showbusinessservice", "uid", this::staff);
        server.onSignedIn("member.ashx", "businessservicejob", "uid", this::staffJob);
        // The system log's request sends a blank flag; the service log has its own.
        server.onSignedIn("SystemMsg.ashx", " ", "uid", r -> log(r, false));
        server.onSignedIn("SystemMsg.ashx", "getlogbusinessservice", "uid", r -> log(r, true));
    }

    private static boolean blank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** The rows of the array whose field has the value, in their order. */
    private static List<JsonObject> all(JsonArray array, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : array) {
            if (value != null && value.equals(Store.str(e.getAsJsonObject(), field))) {
                rows.add(e.getAsJsonObject());
            }
        }
        return rows;
    }

    private List<JsonObject> members(String uid) {
        return all(store.data.getAsJsonArray("members"), "bid", uid);
    }

    /** One page of the shop's members, with their total in cnt. */
    private Object members(JsonObject r) {
        String uid = Store.str(r, "uid");
        List<JsonObject> members = members(uid);
        JsonArray message = new JsonArray();
        for (JsonObject m : Store.page(members, r)) {
            message.add(Store.rename(m, "pid", "pid", "pname", "membername"));
        }
        JsonObject answer = Store.list(message);
        answer.addProperty("cnt", String.valueOf(members.size()));
        return answer;
    }

    /** One member's details; the orders and their amount are counted from the shop's orders in the member's name. */
    private Object member(JsonObject r) {
        JsonObject m = Store.find(store.data.getAsJsonArray("members"), "pid", Store.str(r, "pid"));
        if (m == null || !Store.str(m, "bid").equals(Store.str(r, "uid"))) {
            return Store.status(0, "客户不存在");
        }
        int orders = 0;
        BigDecimal amount = BigDecimal.ZERO;
        for (JsonObject o : all(store.data.getAsJsonArray("orders"), "hyname", Store.str(m, "membername"))) {
            if (Store.str(o, "bid").equals(Store.str(m, "bid"))) {
                orders++;
                amount = OrderActions.paid(o) ? amount.add(OrderActions.amount(o)) : amount;
            }
        }
        JsonObject answer = Store.rename(m, "menberno", "pid", "membername", "membername", "membergrade", "membergrade", "membertype", "membertype");
        for (String key : COUNTS) {
            answer.addProperty(key, m.has(key) ? Store.str(m, key) : "0");
        }
        answer.addProperty("memberdd", String.valueOf(orders));
        answer.addProperty("memberamt", amount.toPlainString());
        answer.addProperty("membertime", Store.day(m.get("daysAgo").getAsInt()));
        answer.addProperty("lastlogin", Store.day(m.get("lastDaysAgo").getAsInt()));
        answer.addProperty("status", 1);
        return answer;
    }

    /**
     * Sends a message about the shop ("b_" + uid) or one of its products ("p_" + pid) to the chosen
     * members ("pid1,pid2,"), or to all the shop's members when none is chosen.
     */
    private Object sendMessage(JsonObject r) {
        String uid = Store.str(r, "uid");
        String title = Store.str(r, "title");
        String content = Store.str(r, "content");
        if (blank(title) || blank(content)) {
            return Store.status(0, "请完善信息!");
        }
        String id = Store.str(r, "id") == null ? "" : Store.str(r, "id");
        JsonObject product = id.startsWith("p_") ? store.product(id.substring(2)) : null;
        if (!id.equals("b_" + uid) && (product == null || !uid.equals(Store.str(product, "bid")))) {
            return Store.status(0, "发送对象不存在");
        }
        JsonArray to = new JsonArray();
        String chosen = Store.str(r, "msgMembersId");
        for (JsonObject m : members(uid)) {
            if (chosen == null || chosen.isEmpty() || ("," + chosen).contains("," + Store.str(m, "pid") + ",")) {
                to.add(m.get("pid"));
            }
        }
        if (to.size() == 0) {
            return Store.status(0, "请选择客户");
        }
        JsonObject message = Store.rename(r, "bid", "uid", "id", "id", "title", "title", "content", "content");
        message.add("to", to);
        store.data.getAsJsonArray("messages").add(message);
        return Store.status(1, "消息已发送给" + to.size() + "位客户");
    }

    /** One page of the shop's service staff accounts; the passwords stay on the server. */
    private Object staff(JsonObject r) {
        String uid = Store.str(r, "uid");
        JsonArray bservice = new JsonArray();
        for (JsonObject s : Store.page(all(store.data.getAsJsonArray("staff"), "i_BusinessId", uid), r)) {
            JsonObject row = s.deepCopy();
            row.remove("nvc_PassWord");
            bservice.add(row);
        }
        JsonObject answer = Store.status(1, "");
        answer.add("bservice", bservice);
        return answer;
    }

    /**
     * type "add" opens a staff account, "upd" changes one (an empty password keeps the old one),
     * "del" deletes one. Account names are unique; each change goes to the shop's log.
     */
    private Object staffJob(JsonObject r) {
        String uid = Store.str(r, "uid");
        String type = Store.str(r, "type");
        JsonArray staff = store.data.getAsJsonArray("staff");
        JsonObject s = "add".equals(type) ? new JsonObject() : Store.find(staff, "i_Id", Store.str(r, "i_Id"));
        if (s == null || !("add".equals(type) || uid.equals(Store.str(s, "i_BusinessId")))) {
            return Store.status(0, "客服不存在");
        }
        if ("del".equals(type)) {
            staff.remove(s);
            store.log(uid, "客服", "删除客服 " + Store.str(s, "nvc_Name"));
            return Store.status(1, "删除成功");
        }
        String name = Store.str(r, "nvc_Name");
        String password = Store.str(r, "nvc_PassWord");
        JsonObject same = Store.find(staff, "nvc_Name", name);
        if (blank(name) || blank(Store.str(r, "nvc_Contacts")) || blank(Store.str(r, "nvc_Phone")) || ("add".equals(type) && blank(password))) {
            return Store.status(0, "请完善客服信息");
        }
        if (same != null && same != s) {
            return Store.status(0, "该登录账号已存在");
        }
        for (String key : STAFF_FIELDS) {
            s.add(key, r.get(key));
        }
        if (!blank(password)) {
            s.addProperty("nvc_PassWord", password);
        }
        if ("add".equals(type)) {
            int id = 0;
            for (JsonElement e : staff) {
                id = Math.max(id, e.getAsJsonObject().get("i_Id").getAsInt());
            }
            s.addProperty("i_Id", String.valueOf(id + 1));
            s.addProperty("i_BusinessId", uid);
            staff.add(s);
        }
        store.log(uid, "客服", ("add".equals(type) ? "添加客服 " : "修改客服 ") + name + ("1".equals(Store.str(s, "i_Status")) ? "（启用）" : "（停用）"));
        return Store.status(1, "add".equals(type) ? "添加成功" : "修改成功");
    }

    /** One page of the shop's log, newest first: the service staff changes, or all else. */
    private Object log(JsonObject r, boolean service) {
        String uid = Store.str(r, "uid");
        List<JsonObject> entries = new ArrayList<>();
        for (JsonObject entry : all(store.data.getAsJsonArray("logs"), "bid", uid)) {
            if (service == "客服".equals(Store.str(entry, "lpindao"))) {
                entries.add(entry);
            }
        }
        Collections.reverse(entries);
        entries.sort((a, b) -> Store.str(b, "ltime").compareTo(Store.str(a, "ltime")));
        JsonArray blog = new JsonArray();
        for (JsonObject entry : Store.page(entries, r)) {
            blog.add(Store.rename(entry, "bname", "bname", "lpindao", "lpindao", "ljilu", "ljilu", "lip", "lip", "ltime", "ltime"));
        }
        JsonObject answer = Store.status(1, "");
        answer.add("blog", blog);
        return answer;
    }
}

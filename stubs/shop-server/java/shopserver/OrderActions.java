/*
 * The shop server stand-in's orders: the lists by state, search, detail, shipping, couriers, the
 * home tab's figures for today and the record tab's totals. Everything is computed from the orders
 * and products in the state.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

class OrderActions {
    private static final String[] LABELS = {"", "", "", "待付款", "待发货", "已关闭", "退货退款", "已完成"};
    private final Store store;

    OrderActions(Store store) {
        this.store = store;
        // The seed gives each order its day as days before today.
        Store.stamp(store.data.getAsJsonArray("orders"), "ordersTime");
    }

    void register(ShopServer server) {
        server.onSignedIn("manage_index.ashx", "todaydata", "uid", this::todayData);
        server.onSignedIn("SystemMsg.ashx", "data", "uid", this::data);
        server.onSignedIn("OrderMsg.ashx", "myorder", "bid", this::orders);
        server.onSignedIn("manage_index.ashx", "indexSeach", "bid", this::search);
        server.on("OrderMsg.ashx", "getordersmsg", this::detail);
        server.on("OrderMsg.ashx", "sendorders", this::send);
        server.on("ExpressMsg.ashx", "showexpress", r -> Store.list(store.data.getAsJsonArray("couriers")));
    }

    /** The shop's orders, newest first. */
    static List<JsonObject> orders(Store store, String bid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.data.getAsJsonArray("orders")) {
            if (bid != null && bid.equals(Store.str(e.getAsJsonObject(), "bid"))) {
                list.add(e.getAsJsonObject());
            }
        }
        list.sort((a, b) -> Store.str(b, "ordersTime").compareTo(Store.str(a, "ordersTime")));
        return list;
    }

    static BigDecimal amount(JsonObject order) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : order.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            sum = sum.add(new BigDecimal(Store.str(p, "price")).multiply(new BigDecimal(Store.str(p, "count"))));
        }
        return sum.setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    /** Paid orders: awaiting shipment, shipped or completed. */
    static boolean paid(JsonObject order) {
        String state = Store.str(order, "ordersState");
        return "4".equals(state) || "7".equals(state);
    }

    private String label(JsonObject order) {
        String state = Store.str(order, "ordersState");
        return "7".equals(state) && !Store.str(order, "expressNo").isEmpty() ? "已发货" : LABELS[Integer.parseInt(state)];
    }

    private Object todayData(JsonObject r) {
        String today = Store.day(0);
        int count = 0;
        BigDecimal money = BigDecimal.ZERO;
        for (JsonObject o : orders(store, Store.str(r, "uid"))) {
            if (Store.str(o, "ordersTime").startsWith(today) && !"5".equals(Store.str(o, "ordersState"))) {
                count++;
                money = paid(o) ? money.add(amount(o)) : money;
            }
        }
        JsonObject answer = Store.status(1, "");
        answer.addProperty("orderCnt", String.valueOf(count));
        answer.addProperty("todayMoney", money.toPlainString());
        return answer;
    }

    private Object data(JsonObject r) {
        String uid = Store.str(r, "uid");
        JsonObject stats = store.data.getAsJsonObject("stats").getAsJsonObject(uid);
        int count = 0;
        BigDecimal money = BigDecimal.ZERO;
        for (JsonObject o : orders(store, uid)) {
            if (paid(o)) {
                count++;
                money = money.add(amount(o));
            }
        }
        JsonObject answer = Store.status(1, "");
        answer.addProperty("uv", stats == null ? "0" : Store.str(stats, "uv"));
        answer.addProperty("pv", stats == null ? "0" : Store.str(stats, "pv"));
        answer.addProperty("ordersNum", String.valueOf(count));
        answer.addProperty("ordersAmt", money.toPlainString());
        return answer;
    }

    /** ordersStatus 3..7 is that state; 8 awaits shipment; 9 the paid orders (income); 0 all. */
    private Object orders(JsonObject r) {
        String bid = Store.str(r, "bid");
        String wanted = Store.str(r, "ordersStatus");
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject o : orders(store, bid)) {
            String state = Store.str(o, "ordersState");
            if ("0".equals(wanted) || state.equals(wanted) || ("8".equals(wanted) && "4".equals(state)) || ("9".equals(wanted) && paid(o))) {
                matching.add(o);
            }
        }
        JsonArray message = new JsonArray();
        for (JsonObject o : Store.page(matching, r)) {
            JsonObject row = new JsonObject();
            row.add("ordersId", o.get("ordersId"));
            row.add("ordersState", o.get("ordersState"));
            row.addProperty("orderReturnStatus", label(o));
            for (String key : new String[]{"ordersNumber", "ordersAddress", "psName", "ordersTime"}) {
                row.add(key, o.get(key));
            }
            row.add("ordersProducts", lines(o, "productName", "productPic", "productNumber", "productPrice"));
            message.add(row);
        }
        return Store.list(message);
    }

    /**
     * The order's product lines under the bean's key names (a null key is left out, and so is a
     * picture the product does not have).
     */
    private JsonArray lines(JsonObject order, String name, String picture, String count, String price) {
        JsonArray lines = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("products")) {
            JsonObject p = store.product(Store.str(e.getAsJsonObject(), "pid"));
            JsonObject line = new JsonObject();
            line.add(name, p.get("nvc_Name"));
            if (!Store.str(p, "nvc_PicMain").isEmpty()) {
                line.add(picture, p.get("nvc_PicMain"));
            }
            line.add(count, e.getAsJsonObject().get("count"));
            if (price != null) {
                line.add(price, e.getAsJsonObject().get("price"));
            }
            lines.add(line);
        }
        return lines;
    }

    /**
     * type 1 searches the orders (number, buyer, address, product), type 2 the products by name;
     * no order found is an error with a message, no product an empty list.
     */
    private Object search(JsonObject r) {
        String bid = Store.str(r, "bid");
        String keyword = Store.str(r, "keyword") == null ? "" : Store.str(r, "keyword").trim();
        JsonObject answer = Store.status(1, "");
        if ("2".equals(Store.str(r, "type"))) {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : store.data.getAsJsonArray("products")) {
                JsonObject p = e.getAsJsonObject();
                if (bid.equals(Store.str(p, "bid")) && Store.str(p, "nvc_Name").contains(keyword)) {
                    found.add(p);
                }
            }
            JsonArray cpmsg = new JsonArray();
            for (JsonObject p : Store.page(found, r)) {
                cpmsg.add(Store.rename(p, "pid", "pid", "picurl", "nvc_PicMain", "pname", "nvc_Name", "shopprice", "dm_ShopPrice",
                        "ibuys", "i_buys", "istock", "i_Stock", "i_Show", "i_Show", "i_Audit", "i_Audit"));
            }
            answer.add("cpmsg", cpmsg);
            return answer;
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : orders(store, bid)) {
            StringBuilder text = new StringBuilder(Store.str(o, "ordersNumber") + Store.str(o, "psName") + Store.str(o, "ordersAddress"));
            for (JsonElement e : o.getAsJsonArray("products")) {
                text.append(Store.str(store.product(Store.str(e.getAsJsonObject(), "pid")), "nvc_Name"));
            }
            if (text.indexOf(keyword) >= 0) {
                found.add(o);
            }
        }
        JsonArray ddmsg = new JsonArray();
        for (JsonObject o : Store.page(found, r)) {
            JsonObject row = new JsonObject();
            row.add("oid", o.get("ordersId"));
            row.add("ordersStatus", o.get("ordersState"));
            row.addProperty("orderReturnStatus", label(o));
            for (String key : new String[]{"ordersNumber", "ordersAddress", "psName"}) {
                row.add(key, o.get(key));
            }
            row.add("ordersProducts", lines(o, "pName", "pPicUrl", "buyNumber", null));
            ddmsg.add(row);
        }
        answer.add("ddmsg", ddmsg);
        return found.isEmpty() ? Store.status(0, "没有找到相关订单") : answer;
    }

    private JsonObject order(JsonObject r) {
        JsonObject o = Store.find(store.data.getAsJsonArray("orders"), "ordersId", Store.str(r, "oid"));
        return o != null && Store.str(o, "bid").equals(Store.str(r, "bid")) ? o : null;
    }

    private Object detail(JsonObject r) {
        JsonObject o = order(r);
        if (o == null) {
            return Store.status(0, "订单不存在");
        }
        JsonObject answer = Store.status(1, "");
        for (String key : new String[]{"ordersNumber", "kfname", "hyname", "ordersAddress", "ordersPsWay"}) {
            answer.add(key, o.get(key));
        }
        answer.add("addTime", o.get("ordersTime"));
        answer.addProperty("ordersStatus", label(o));
        answer.add("ordersStatusNum", o.get("ordersState"));
        answer.addProperty("ordersAmt", amount(o).toPlainString());
        String expressNo = Store.str(o, "expressNo");
        answer.addProperty("ordersWuLiu", expressNo.isEmpty() ? "" : store.picturesUrl.replace("/pics/", "/wuliu/") + expressNo);
        JsonArray proMsg = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("products")) {
            JsonObject p = store.product(Store.str(e.getAsJsonObject(), "pid"));
            JsonObject line = new JsonObject();
            line.add("pid", p.get("pid"));
            line.add("proName", p.get("nvc_Name"));
            line.add("proPic", p.get("nvc_PicMain"));
            line.add("proCount", e.getAsJsonObject().get("count"));
            proMsg.add(line);
        }
        answer.add("proMsg", proMsg);
        return answer;
    }

    /** Ships an order awaiting shipment with a known courier and a tracking number. */
    private Object send(JsonObject r) {
        JsonObject o = order(r);
        String courier = Store.str(r, "expressId");
        String number = Store.str(r, "expressNo");
        if (o == null || !"4".equals(Store.str(o, "ordersState"))) {
            return Store.status(0, "该订单不能发货");
        }
        if (Store.find(store.data.getAsJsonArray("couriers"), "eid", courier) == null || number == null || number.trim().isEmpty()) {
            return Store.status(0, "请填写正确的快递信息");
        }
        o.addProperty("ordersState", "7");
        o.addProperty("expressId", courier);
        o.addProperty("expressNo", number.trim());
        store.log(Store.str(o, "bid"), "订单", "订单 " + Store.str(o, "ordersNumber") + " 发货，快递单号 " + number.trim());
        return Store.status(1, "发货成功");
    }
}

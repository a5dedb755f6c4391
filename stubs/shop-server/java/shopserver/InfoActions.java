/*
 * The shop server stand-in's platform information: the shop-opening service staff, the agreement
 * texts, the regions and the business categories.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class InfoActions {
    private final Store store;

    InfoActions(Store store) {
        this.store = store;
    }

    void register(ShopServer server) {
        server.on("ShopService.ashx", "servicelist", this::serviceList);
        server.on("SystemMsg.ashx", "get_kf_msg", this::serviceDetail);
        server.on("SystemMsg.ashx", "privacy", this::agreement);
        server.on("ShengShiQu.ashx", "sheng", r -> regions(store.data.getAsJsonArray("regions"), "pid", "pname"));
        server.on("ShengShiQu.ashx", "shi", r -> regions(cities(Store.str(r, "ProviceID")), "cid", "cname"));
        server.on("ShengShiQu.ashx", "qu", r -> regions(districts(Store.str(r, "CityID")), "aid", "aname"));
        server.on("SystemMsg.ashx", "getonetype", r -> categories("0"));
        server.on("SystemMsg.ashx", "getothertype", r -> categories(Store.str(r, "i_Parent")));
    }

    /** One page of the staff, pageSize at a time. */
    private Object serviceList(JsonObject r) {
        List<JsonElement> staff = new ArrayList<>();
        store.data.getAsJsonArray("services").forEach(staff::add);
        JsonArray page = new JsonArray();
        for (JsonElement s : Store.page(staff, r)) {
            page.add(Store.rename(s.getAsJsonObject(), "sId", "sId", "sName", "sName", "sPhone", "sPhone"));
        }
        return Store.list(page);
    }

    private Object serviceDetail(JsonObject r) {
        JsonObject s = Store.find(store.data.getAsJsonArray("services"), "sId", Store.str(r, "i_Id"));
        if (s == null) {
            return Store.status(0, "客服不存在");
        }
        JsonObject answer = s.deepCopy();
        answer.addProperty("status", 1);
        return answer;
    }

    private Object agreement(JsonObject r) {
        JsonObject texts = store.data.getAsJsonObject("agreements");
        String title = Store.str(r, "title");
        return title != null && texts.has(title) ? Store.status(1, texts.get(title).getAsString()) : Store.status(0, "暂无内容");
    }

    private JsonArray cities(String provinceId) {
        JsonObject province = Store.find(store.data.getAsJsonArray("regions"), "pid", provinceId);
        return province == null ? new JsonArray() : province.getAsJsonArray("cities");
    }

    private JsonArray districts(String cityId) {
        for (JsonElement p : store.data.getAsJsonArray("regions")) {
            JsonObject city = Store.find(p.getAsJsonObject().getAsJsonArray("cities"), "cid", cityId);
            if (city != null) {
                return city.getAsJsonArray("districts");
            }
        }
        return new JsonArray();
    }

    /** Row 0 is the "please choose" row, which the app's region lists do not let the user pick. */
    static Object regions(JsonArray rows, String idKey, String nameKey) {
        JsonArray message = new JsonArray();
        JsonObject choose = new JsonObject();
        choose.addProperty(idKey, "0");
        choose.addProperty(nameKey, "请选择");
        message.add(choose);
        for (JsonElement e : rows) {
            JsonObject row = new JsonObject();
            row.add(idKey, e.getAsJsonObject().get(idKey));
            row.add(nameKey, e.getAsJsonObject().get(nameKey));
            message.add(row);
        }
        return Store.list(message);
    }

    private Object categories(String parent) {
        JsonArray message = new JsonArray();
        for (JsonElement e : store.data.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (parent != null && parent.equals(Store.str(c, "parent"))) {
                JsonObject row = new JsonObject();
                row.add("cid", c.get("cid"));
                row.add("cname", c.get("cname"));
                message.add(row);
            }
        }
        return Store.list(message);
    }
}

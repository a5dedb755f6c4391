/*
 * The shop server stand-in's wallet: the balance, the settled orders, and the settlement bank
 * card with the bank, branch and KuaiQian city lists it is bound through (快钱 or 易宝).
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class WalletActions {
    /** The card's text fields as each channel's request names them. */
    private static final String[] KQ_FIELDS = {"bankSheng", "bankShi", "kqCityId", "bankName", "bankFullName", "bankUseName", "bankCardNo"};
    private static final String[] YB_FIELDS = {"bankType", "bankSheng", "bankShi", "bankXian", "bankName", "bankFullName", "bankUseName",
            "farenName", "bankCardNo", "yyzzNo", "contactsPhone", "nvc_IdCard", "nvc_BanGongDiZhi", "nvc_KHXKZNo"};
    /** Pictures: pairs of (card key, request key). */
    private static final String[] KQ_PICTURES = {"frsfzZm", "frsfzZm", "yhkZm", "yhkZm"};
    private static final String[] YB_PICTURES = {"frsfzZm", "frsfzZm", "frsfzBm", "frsfzBm", "yhkZm", "yhkZm", "scsfzZm", "scsfzZm",
            "scsYhk", "scyhkZm", "khxkzPic", "khxkzPic", "yyzzPic", "yyzzPic", "frlogoPic", "frlogoPic"};

    private final Store store;

    WalletActions(Store store) {
        this.store = store;
    }

    void register(ShopServer server) {
        server.onSignedIn("SystemMsg.ashx", "money", "uid", this::money);
        server.onSignedIn("OrderMsg.ashx", "getorderzzmsg", "bid", this::settled);
        server.onSignedIn("SystemMsg.ashx", "card", "uid", this::card);
        server.on("bank.ashx", "bankname", this::banks);
        server.on("bank.ashx", "twobank", r -> branches(r, ""));
        server.on("bank.ashx", "select_fhbank_msg", r -> branches(r, Store.str(r, "fhcx")));
        server.on("ShengShiQu.ashx", "kqcity", r -> InfoActions.regions(kqCities(Store.str(r, "ProviceID")), "cid", "cname"));
        server.onSignedIn("SystemMsg.ashx", "addupdbankmsgkq", "uid", r -> bind(r, KQ_FIELDS, KQ_PICTURES));
        server.onSignedIn("SystemMsg.ashx", "addupdbankmsgyb", "uid", r -> bind(r, YB_FIELDS, YB_PICTURES));
    }

    private JsonObject card(String uid) {
        return Store.find(store.data.getAsJsonArray("cards"), "uid", uid);
    }

    /** The balance, and the bound card as the withdrawal form names it. */
    private Object money(JsonObject r) {
        String uid = Store.str(r, "uid");
        JsonObject card = card(uid);
        String number = card == null ? "" : Store.str(card, "bankCardNo");
        JsonObject answer = Store.status(1, "");
        answer.add("money", store.data.getAsJsonObject("wallets").getAsJsonObject(uid).get("money"));
        answer.addProperty("cardmsg", card == null ? "未绑定银行卡"
                : Store.str(card, "bankName") + "(尾号" + number.substring(Math.max(0, number.length() - 4)) + ")");
        return answer;
    }

    /** The shop's completed orders (settled on their day) within the dates, if given, one page. */
    private Object settled(JsonObject r) {
        String bid = Store.str(r, "bid");
        String begin = Store.str(r, "beginDateTime");
        String end = Store.str(r, "endDateTime");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : OrderActions.orders(store, bid)) {
            String day = Store.str(o, "ordersTime").substring(0, 10);
            if ("7".equals(Store.str(o, "ordersState")) && (begin == null || begin.isEmpty() || day.compareTo(begin) >= 0)
                    && (end == null || end.isEmpty() || day.compareTo(end) <= 0)) {
                found.add(o);
            }
        }
        JsonArray rows = new JsonArray();
        for (JsonObject o : Store.page(found, r)) {
            JsonObject row = Store.rename(o, "osid", "ordersId", "ordersNumber", "ordersNumber");
            row.addProperty("ordersZZAmt", OrderActions.amount(o).toPlainString());
            row.addProperty("ordersZZDate", Store.str(o, "ordersTime").substring(0, 10));
            rows.add(row);
        }
        JsonObject answer = Store.status(1, "");
        answer.add("ordersMsg", rows);
        return answer;
    }

    /** The bound card with the names of its regions, or status 0 when there is none. */
    private Object card(JsonObject r) {
        String uid = Store.str(r, "uid");
        JsonObject card = card(uid);
        if (card == null) {
            return Store.status(0, "暂未绑定银行卡");
        }
        JsonObject answer = card.deepCopy();
        answer.addProperty("status", 1);
        JsonArray cities = new JsonArray();
        JsonArray districts = new JsonArray();
        JsonObject province = Store.find(store.data.getAsJsonArray("regions"), "pid", Store.str(card, "bankSheng"));
        if (province != null) {
            answer.add("bankShengName", province.get("pname"));
            cities = province.getAsJsonArray("cities");
            answer.addProperty("kqCityName", name(kqCities(Store.str(card, "bankSheng")), "cid", Store.str(card, "kqCityId"), "cname"));
        }
        JsonObject city = Store.find(cities, "cid", Store.str(card, "bankShi"));
        if (city != null) {
            answer.add("bankShiName", city.get("cname"));
            districts = city.getAsJsonArray("districts");
        }
        answer.addProperty("bankXianName", name(districts, "aid", Store.str(card, "bankXian"), "aname"));
        return answer;
    }

    private static String name(JsonArray rows, String idKey, String id, String nameKey) {
        JsonObject row = Store.find(rows, idKey, id);
        return row == null ? "" : Store.str(row, nameKey);
    }

    private JsonArray kqCities(String provinceId) {
        JsonObject all = store.data.getAsJsonObject("kqcities");
        return provinceId != null && all.has(provinceId) ? all.getAsJsonArray(provinceId) : new JsonArray();
    }

    /** The cities of the province. */
    private List<String> cityIds(String provinceId) {
        List<String> ids = new ArrayList<>();
        JsonObject province = Store.find(store.data.getAsJsonArray("regions"), "pid", provinceId);
        if (province != null) {
            for (JsonElement c : province.getAsJsonArray("cities")) {
                ids.add(Store.str(c.getAsJsonObject(), "cid"));
            }
        }
        return ids;
    }

    /** A bank list whose row 0 is the "please choose" row the app does not let the user pick. */
    private static JsonArray rows() {
        JsonArray rows = new JsonArray();
        JsonObject choose = new JsonObject();
        choose.addProperty("bname", "请选择");
        rows.add(choose);
        return rows;
    }

    /** The banks with a branch in the province. */
    private Object banks(JsonObject r) {
        List<String> cities = cityIds(Store.str(r, "sheng"));
        JsonArray rows = rows();
        for (JsonElement e : store.data.getAsJsonArray("banks")) {
            for (JsonElement b : e.getAsJsonObject().getAsJsonArray("branches")) {
                if (cities.contains(Store.str(b.getAsJsonObject(), "cid"))) {
                    rows.add(Store.rename(e.getAsJsonObject(), "bname", "bname"));
                    break;
                }
            }
        }
        return Store.list(rows);
    }

    /** The bank's branches in the city whose names hold the words; status 0 when there is none. */
    private Object branches(JsonObject r, String words) {
        JsonArray rows = rows();
        for (JsonObject b : branches(Store.str(r, "bankname"), Store.str(r, "shi"))) {
            if (words == null || Store.str(b, "bname").contains(words)) {
                rows.add(Store.rename(b, "bname", "bname"));
            }
        }
        JsonObject answer = Store.list(rows);
        answer.addProperty("status", rows.size() > 1 ? 1 : 0);
        return answer;
    }

    private List<JsonObject> branches(String bankName, String cityId) {
        List<JsonObject> found = new ArrayList<>();
        JsonObject bank = Store.find(store.data.getAsJsonArray("banks"), "bname", bankName);
        for (JsonElement b : bank == null ? new JsonArray() : bank.getAsJsonArray("branches")) {
            if (Store.str(b.getAsJsonObject(), "cid").equals(cityId)) {
                found.add(b.getAsJsonObject());
            }
        }
        return found;
    }

    /**
     * Binds the card, or changes the bound one: the branch must be the bank's in the city, the
     * number digits only. A picture not sent again keeps the one the card has.
     */
    private Object bind(JsonObject r, String[] fields, String[] pictures) {
        String uid = Store.str(r, "uid");
        boolean branch = false;
        for (JsonObject b : branches(Store.str(r, "bankName"), Store.str(r, "bankShi"))) {
            branch |= Store.str(b, "bname").equals(Store.str(r, "bankFullName"));
        }
        if (!branch || !cityIds(Store.str(r, "bankSheng")).contains(Store.str(r, "bankShi"))) {
            return Store.status(0, "请选择正确的开户银行");
        }
        String number = Store.str(r, "bankCardNo");
        if (number == null || !number.matches("\\d{8,30}")) {
            return Store.status(0, "请填写正确的银行卡号");
        }
        JsonObject card = card(uid);
        if (card == null) {
            card = new JsonObject();
            card.addProperty("uid", uid);
            card.addProperty("bankType", "0");
            store.data.getAsJsonArray("cards").add(card);
        }
        for (String field : fields) {
            card.addProperty(field, Store.str(r, field) == null ? "" : Store.str(r, field));
        }
        if (Store.str(card, "farenName") == null || Store.str(card, "farenName").isEmpty()) {
            card.addProperty("farenName", Store.str(card, "bankUseName"));
        }
        for (int i = 0; i < pictures.length; i += 2) {
            String picture = Store.str(r, pictures[i + 1]);
            if (picture != null && !picture.isEmpty()) {
                card.addProperty(pictures[i], store.savePicture(picture));
            }
        }
        return Store.status(1, "提交成功");
    }
}

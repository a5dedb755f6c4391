/*
 * The shop server stand-in's products: the filtered product list, its filter options, one
 * product's detail, its stock, its shelf state and the audit reminder.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class ProductActions {
    private final Store store;

    ProductActions(Store store) {
        this.store = store;
        // The seed gives each product its day as days before today.
        for (JsonElement e : store.data.getAsJsonArray("products")) {
            e.getAsJsonObject().addProperty("dt_AddTime", Store.day(e.getAsJsonObject().get("daysAgo").getAsInt()));
        }
    }

    void register(ShopServer server) {
        server.onSignedIn("Product.ashx", "showpromsg", "uid", this::products);
        server.on("Product.ashx", "screen", this::screens);
        server.on("Product.ashx", "getpromsgnew", this::detail);
        server.on("Product.ashx", "addstock", this::stock);
        server.on("Product.ashx", "showpro", this::showProduct);
        server.on("Product.ashx", "uploadpropicbytype", this::picture);
        server.on("Product.ashx", "uploadpropic", this::picture);
        server.onSignedIn("Product.ashx", "addpronew", "uid", r -> save(r, true));
        server.onSignedIn("Product.ashx", "updatepronew", "uid", r -> save(r, true));
        server.onSignedIn("Product.ashx", "addpro", "uid", r -> save(r, false));
        server.onSignedIn("Product.ashx", "updatepro", "uid", r -> save(r, false));
        server.on("Product.ashx", "proremind", this::remindAudit);
    }

    private static boolean any(String id) {
        return id == null || id.isEmpty() || "0".equals(id);
    }

    /** Whether the product's category is the wanted one or lies under it. */
    private boolean inCategory(JsonObject p, String wanted) {
        JsonArray categories = store.data.getAsJsonArray("categories");
        for (String cid = Store.str(p, "i_Category"); cid != null && !"0".equals(cid); ) {
            if (cid.equals(wanted)) {
                return true;
            }
            JsonObject c = Store.find(categories, "cid", cid);
            cid = c == null ? null : Store.str(c, "parent");
        }
        return false;
    }

    /**
     * The shop's products, newest first, filtered by category, name, tag (tid: 1 recommended,
     * 2 free shipping, 3 low stock), special list, state (sid: 1 on the shelf, 2 off it, 3 awaiting
     * audit) and the days added between Stime and Etime.
     */
    private Object products(JsonObject r) {
        String name = Store.str(r, "nvc_Name");
        String tid = Store.str(r, "tid");
        String sid = Store.str(r, "sid");
        String from = Store.str(r, "Stime");
        String to = Store.str(r, "Etime");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.data.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            String added = Store.str(p, "dt_AddTime");
            boolean keep = Store.str(r, "uid").equals(Store.str(p, "bid"))
                    && (any(Store.str(r, "i_Category")) || inCategory(p, Store.str(r, "i_Category")))
                    && (name == null || Store.str(p, "nvc_Name").contains(name))
                    && (any(tid) || ("1".equals(tid) && p.get("b_Recommend1").getAsBoolean())
                        || ("2".equals(tid) && p.get("i_IsBaoYou").getAsBoolean())
                        || ("3".equals(tid) && Integer.parseInt(Store.str(p, "i_Stock")) < 20))
                    && (any(Store.str(r, "i_SpecialTypeId")) || Store.str(r, "i_SpecialTypeId").equals(Store.str(p, "i_SpecialTypeId")))
                    && (any(sid) || ("1".equals(sid) && "1".equals(Store.str(p, "i_Show")))
                        || ("2".equals(sid) && "0".equals(Store.str(p, "i_Show")))
                        || ("3".equals(sid) && "0".equals(Store.str(p, "i_Audit"))))
                    && (from == null || from.isEmpty() || added.compareTo(from.substring(0, Math.min(10, from.length()))) >= 0)
                    && (to == null || to.isEmpty() || added.compareTo(to.substring(0, Math.min(10, to.length()))) <= 0);
            if (keep) {
                found.add(p);
            }
        }
        found.sort((a, b) -> Store.str(b, "dt_AddTime").compareTo(Store.str(a, "dt_AddTime")));
        JsonArray pros = new JsonArray();
        for (JsonObject p : Store.page(found, r)) {
            pros.add(Store.rename(p, "pId", "pid", "picurl", "nvc_PicMain", "pName", "nvc_Name", "pNum", "nvc_GJNo",
                    "pShopPrice", "dm_ShopPrice", "pBuyPrice", "dm_BuyPrice", "pStock", "i_Stock", "pShow", "i_Show", "pAudit", "i_Audit"));
        }
        JsonObject answer = Store.status(1, "");
        answer.add("pros", pros);
        return answer;
    }

    private Object screens(JsonObject r) {
        JsonObject answer = store.data.getAsJsonObject("screens").deepCopy();
        answer.addProperty("status", 1);
        return answer;
    }

    private Object detail(JsonObject r) {
        JsonObject p = store.product(Store.str(r, "i_Id"));
        if (p == null) {
            return Store.status(0, "商品不存在");
        }
        JsonObject answer = p.deepCopy();
        answer.add("i_Id", p.get("pid"));
        answer.addProperty("fxUrl", "https://shop.example/wap/Show-" + Store.str(p, "pid") + "-0.html");
        answer.addProperty("status", 1);
        return answer;
    }

    private Object stock(JsonObject r) {
        JsonObject p = store.product(Store.str(r, "i_Id"));
        String stock = Store.str(r, "i_Stock");
        if (p == null || stock == null || !stock.matches("\\d{1,9}")) {
            return Store.status(0, "请输入正确的库存");
        }
        p.addProperty("i_Stock", stock);
        store.log(Store.str(p, "bid"), "商品", "商品 " + Store.str(p, "nvc_Name") + " 库存改为 " + stock);
        return Store.status(1, "库存修改成功");
    }

    private Object showProduct(JsonObject r) {
        JsonObject p = store.product(Store.str(r, "i_Id"));
        String show = Store.str(r, "i_Show");
        if (p == null || !("0".equals(show) || "1".equals(show))) {
            return Store.status(0, "操作失败");
        }
        p.addProperty("i_Show", show);
        store.log(Store.str(p, "bid"), "商品", "商品 " + Store.str(p, "nvc_Name") + ("1".equals(show) ? " 上架" : " 下架"));
        return Store.status(1, "1".equals(show) ? "上架成功" : "下架成功");
    }

    private Object remindAudit(JsonObject r) {
        JsonObject p = store.product(Store.str(r, "i_Id"));
        if (p == null) {
            return Store.status(0, "商品不存在");
        }
        if ("1".equals(Store.str(p, "i_Audit"))) {
            return Store.status(0, "该商品已审核通过");
        }
        p.addProperty("reminded", true);
        return Store.status(1, "已提醒平台尽快审核");
    }

    /** Keeps an uploaded picture (Base64 in nvc_PicMain) and answers its address as the message. */
    private Object picture(JsonObject r) {
        String base64 = Store.str(r, "nvc_PicMain");
        if (base64 == null || base64.isEmpty()) {
            return Store.status(0, "图片上传失败");
        }
        try {
            return Store.status(1, store.savePicture(base64));
        } catch (IllegalArgumentException e) {
            return Store.status(0, "图片上传失败");
        }
    }

    /**
     * Adds (i_Id "0" or none) or updates the seller's product from the editor's fields. With
     * combinations, the list shows the lowest combination price and the summed stock; the
     * four-section editor sends one price and stock of its own. A new product awaits the
     * platform's audit.
     */
    private Object save(JsonObject r, boolean combinations) {
        String uid = Store.str(r, "uid");
        String name = Store.str(r, "nvc_Name");
        JsonArray groups = r.has("Group_Msg") && r.get("Group_Msg").isJsonArray() ? r.getAsJsonArray("Group_Msg") : new JsonArray();
        String price = Store.str(r, "dm_ShopPrice");
        if (name == null || name.trim().isEmpty() || Store.str(r, "nvc_PicMain") == null
                || (combinations ? groups.size() == 0 : price == null || price.isEmpty())) {
            return Store.status(0, "请完善商品信息");
        }
        boolean adding = Store.str(r, "i_Id") == null || "0".equals(Store.str(r, "i_Id"));
        JsonObject p = adding ? new JsonObject() : store.product(Store.str(r, "i_Id"));
        if (p == null || (!adding && !uid.equals(Store.str(p, "bid")))) {
            return Store.status(0, "商品不存在");
        }
        for (String key : r.keySet()) {
            if (!key.equals("flag") && !key.equals("appkey") && !key.equals("uid") && !key.equals("uflag") && !key.equals("i_Id")) {
                p.add(key, r.get(key));
            }
        }
        if (combinations) {
            java.math.BigDecimal lowest = null;
            long stock = 0;
            for (JsonElement g : groups) {
                java.math.BigDecimal each = new java.math.BigDecimal(Store.str(g.getAsJsonObject(), "dm_ShopPrice"));
                lowest = lowest == null || each.compareTo(lowest) < 0 ? each : lowest;
                stock += Long.parseLong(Store.str(g.getAsJsonObject(), "i_Stock"));
            }
            p.addProperty("dm_ShopPrice", lowest.toPlainString());
            p.add("dm_BuyPrice", groups.get(0).getAsJsonObject().get("dm_BuyPrice"));
            p.addProperty("i_Stock", String.valueOf(stock));
            p.add("Group_Msg", groups);
        }
        // The pages read the other pictures as one text, each address followed by ";".
        StringBuilder pictures = new StringBuilder();
        if (r.has("nvc_Pics") && r.get("nvc_Pics").isJsonArray()) {
            for (JsonElement e : r.getAsJsonArray("nvc_Pics")) {
                pictures.append(Store.str(e.getAsJsonObject(), "nvc_Pic")).append(';');
            }
        }
        p.addProperty("nvc_Picsurl", pictures.toString());
        if (adding) {
            p.addProperty("pid", String.valueOf(501 + store.data.getAsJsonArray("products").size()));
            p.addProperty("bid", uid);
            p.addProperty("i_buys", "0");
            p.addProperty("iviews", "0");
            p.addProperty("i_Audit", "0");
            p.addProperty("dt_AddTime", Store.day(0));
            store.data.getAsJsonArray("products").add(p);
        }
        store.log(uid, "商品", (adding ? "添加商品 " : "修改商品 ") + name);
        JsonObject answer = Store.status(1, adding ? "商品添加成功" : "商品修改成功");
        answer.addProperty("alertmsg", adding ? "新商品需平台审核通过后才能在店铺中展示" : "");
        return answer;
    }
}

/*
 * The shop server stand-in's shop front: the shop's name, logo, grade, banners and about page, the
 * goods it shows (home, all, by category and keyword) and the categories they fall in.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class ShopActions {
    private static final int MAX_BANNERS = 4;
    private final Store store;
    private int bannerIds = 100;
    private String noPicture;

    ShopActions(Store store) {
        this.store = store;
    }

    void register(ShopServer server) {
        server.onSignedIn("SystemMsg.ashx", "shopmsg", "uid", r -> withShop(r, this::shop));
        server.onSignedIn("SystemMsg.ashx", "changeshopname", "uid", r -> withShop(r, this::rename));
        server.onSignedIn("SystemMsg.ashx", "changelogo", "uid", r -> withShop(r, this::logo));
        server.onSignedIn("SystemMsg.ashx", "changebanner", "uid", r -> withShop(r, this::banner));
        server.onSignedIn("SystemMsg.ashx", "editshop", "uid", r -> withShop(r, this::about));
        server.onSignedIn("SystemMsg.ashx", "goodtype", "uid", r -> withShop(r, this::categories));
        server.onSignedIn("SystemMsg.ashx", "shopgoodlist", "uid", r -> withShop(r, this::goods));
    }

    /** Answers for the request's account and its shop front (a new shop starts bare). */
    private Object withShop(JsonObject r, ShopAction action) {
        JsonObject account = store.account("uid", Store.str(r, "uid"));
        JsonObject shop = Store.find(store.data.getAsJsonArray("shops"), "uid", Store.str(r, "uid"));
        if (shop == null) {
            shop = new JsonObject();
            shop.add("uid", account.get("uid"));
            shop.addProperty("bscnt", "0");
            shop.add("blbpic", new JsonArray());
            store.data.getAsJsonArray("shops").add(shop);
        }
        return action.answer(r, account, shop);
    }

    private interface ShopAction {
        Object answer(JsonObject request, JsonObject account, JsonObject shop);
    }

    private Object shop(JsonObject r, JsonObject account, JsonObject shop) {
        JsonObject answer = shop.deepCopy();
        answer.addProperty("status", 1);
        answer.add("bname", account.get("uname"));
        answer.addProperty("blogo", picture(Store.str(account, "blogo")));
        answer.addProperty("pkfphone", store.data.get("servicePhone").getAsString());
        // A banner's link picture is its product's main picture.
        for (JsonElement e : answer.getAsJsonArray("blbpic")) {
            JsonObject product = store.product(Store.str(e.getAsJsonObject(), "pro_id"));
            e.getAsJsonObject().addProperty("pro_picUrl", product == null ? "" : picture(Store.str(product, "nvc_PicMain")));
        }
        return answer;
    }

    /** The picture's address, or the platform's "no picture" image for a shop or product without one. */
    private String picture(String url) {
        if (url != null && !url.isEmpty()) {
            return url;
        }
        if (noPicture == null) {
            noPicture = store.savePicture(store.data.get("noPicture").getAsString());
        }
        return noPicture;
    }

    private Object rename(JsonObject r, JsonObject account, JsonObject shop) {
        String name = Store.str(r, "bname");
        if (name == null || name.trim().isEmpty() || name.trim().length() > 20) {
            return Store.status(0, "店铺名称为1至20个字");
        }
        account.addProperty("uname", name.trim());
        return Store.status(1, "店铺名称修改成功");
    }

    private Object logo(JsonObject r, JsonObject account, JsonObject shop) {
        String picture = Store.str(r, "strLogo");
        if (picture == null || picture.isEmpty()) {
            return Store.status(0, "图片上传失败");
        }
        account.addProperty("blogo", store.savePicture(picture));
        return Store.status(1, "店铺LOGO修改成功");
    }

    /** type 1 adds a banner (at most four), 2 changes its picture (when one is sent) and link, 3 deletes it. */
    private Object banner(JsonObject r, JsonObject account, JsonObject shop) {
        JsonArray banners = shop.getAsJsonArray("blbpic");
        String type = Store.str(r, "type");
        String picture = Store.str(r, "ps_pic");
        JsonObject banner = "1".equals(type) ? new JsonObject() : Store.find(banners, "i_Id", Store.str(r, "i_Id"));
        if (banner == null) {
            return Store.status(0, "该图片不存在");
        }
        if ("3".equals(type)) {
            banners.remove(banner);
            return Store.status(1, "删除成功");
        }
        if ("1".equals(type) && (banners.size() >= MAX_BANNERS || picture == null || picture.isEmpty())) {
            return Store.status(0, banners.size() >= MAX_BANNERS ? "最多添加4张图片" : "请选择图片");
        }
        if ("1".equals(type)) {
            banner.addProperty("i_Id", String.valueOf(++bannerIds));
            banners.add(banner);
        }
        if (picture != null && !picture.isEmpty()) {
            banner.addProperty("ps_pic", store.savePicture(picture));
        }
        banner.addProperty("pro_id", Store.str(r, "pro_id"));
        JsonObject answer = Store.status(1, "1".equals(type) ? "添加成功" : "修改成功");
        answer.add("i_Id", banner.get("i_Id"));
        // The app keeps this as the banner's picture.
        answer.add("pro_picUrl", banner.get("ps_pic"));
        return answer;
    }

    private Object about(JsonObject r, JsonObject account, JsonObject shop) {
        shop.addProperty("strGydp", Store.str(r, "strGydp"));
        return Store.status(1, "店铺介绍保存成功");
    }

    /** The shop's goods on show: on the shelf and passed the audit, newest first. */
    private List<JsonObject> shown(String uid) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.data.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            if (uid.equals(Store.str(p, "bid")) && "1".equals(Store.str(p, "i_Show")) && "1".equals(Store.str(p, "i_Audit"))) {
                found.add(p);
            }
        }
        found.sort((a, b) -> Store.str(b, "dt_AddTime").compareTo(Store.str(a, "dt_AddTime")));
        return found;
    }

    /** The categories the shop's goods on show fall in. */
    private Object categories(JsonObject r, JsonObject account, JsonObject shop) {
        JsonArray message = new JsonArray();
        for (JsonObject p : shown(Store.str(account, "uid"))) {
            String cid = Store.str(p, "i_Category");
            JsonObject category = Store.find(store.data.getAsJsonArray("categories"), "cid", cid);
            if (category != null && Store.find(message, "tid", cid) == null) {
                message.add(Store.rename(category, "tid", "cid", "tname", "cname"));
            }
        }
        return Store.list(message);
    }

    /** type 1: the home tab's recommended goods; 2: all goods; i_Category "0" is every category. */
    private Object goods(JsonObject r, JsonObject account, JsonObject shop) {
        String category = Store.str(r, "i_Category");
        String keyword = Store.str(r, "nvc_Name");
        if (category == null) {
            return Store.status(0, "参数错误");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : shown(Store.str(account, "uid"))) {
            if (("0".equals(category) || category.equals(Store.str(p, "i_Category")))
                    && (keyword == null || Store.str(p, "nvc_Name").contains(keyword))
                    && (!"1".equals(Store.str(r, "type")) || p.get("b_Recommend1").getAsBoolean())) {
                found.add(p);
            }
        }
        JsonArray message = new JsonArray();
        for (JsonObject p : Store.page(found, r)) {
            JsonObject good = Store.rename(p, "pid", "pid", "pname", "nvc_Name", "shopprice", "dm_ShopPrice");
            good.addProperty("picurl", picture(Store.str(p, "nvc_PicMain")));
            message.add(good);
        }
        return Store.list(message);
    }
}

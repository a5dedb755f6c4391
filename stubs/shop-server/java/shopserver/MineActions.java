/*
 * The shop server stand-in's mine tab: the shop summary and contract state, the store profile and
 * its update, the shop position, feedback, the complaint hotlines, the platform phone, the
 * shop's contract PDF and its signing. The profile rows live in the seed's "profiles", one per
 * shop account; the shop's name and logo are its account's, as the shop tab shows them.
 */
package shopserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

class MineActions {
    /** The profile fields the app's form sends back (MineRequest2), as they are. */
    private static final String[] FORM = {"ucompany", "nvc_Category", "nvc_RealName", "i_Pid", "i_Cid",
            "i_Aid", "nvc_ZhuCeDiZhi", "nvc_BanGongDiZhi", "nvc_Point", "nvc_BanGongDianHua", "nvc_Fax", "nvc_QiYeYouXiang",
            "dm_ZhuCeZiJin", "nvc_GongSiGuiMo", "i_QiYeType", "nvc_FaRenXingMing", "i_FaRenZhengJianLeiXing", "nvc_IdCard",
            "nvc_ZhuYingChanPin", "nvc_Contacts", "nvc_TelPhone", "nvc_Email"};
    private final Store store;
    /** The address of each shop's contract PDF, made once. */
    private final Map<String, String> contracts = new HashMap<>();

    MineActions(Store store) {
        this.store = store;
    }

    void register(ShopServer server) {
        server.on("SystemMsg.ashx", "mine", this::mine);
        server.on("SystemMsg.ashx", "getbusinessbybid", this::update);
        server.on("SystemMsg.ashx", "storemsg", this::storeMessage);
        server.on("SystemMsg.ashx", "updateshoppoint", this::point);
        server.onSignedIn("SystemMsg.ashx", "signcontract", "uid", this::sign);
        server.on("SystemMsg.ashx", "add_message", this::feedback);
        server.on("SystemMsg.ashx", "get_ts_phone", r -> Store.list(store.data.getAsJsonArray("complaintPhones")));
        server.on("SystemMsg.ashx", "getustal", r -> Store.status(1, store.data.get("servicePhone").getAsString()));
    }

    private JsonObject profile(JsonObject r) {
        return Store.find(store.data.getAsJsonArray("profiles"), "uid", Store.str(r, "uid"));
    }

    private Object mine(JsonObject r) {
        JsonObject profile = profile(r);
        if (profile == null) {
            return Store.status(0, "用户不存在");
        }
        JsonObject account = store.account("uid", Store.str(r, "uid"));
        JsonObject answer = Store.rename(profile, "s_id", "s_id", "stroe_pingfen", "stroe_pingfen",
                "hasht", "hasht", "nvc_Point", "nvc_Point", "htAudit", "htAudit");
        answer.add("ubrandname", account.get("uname"));
        answer.add("logo", account.get("blogo"));
        answer.addProperty("status", 1);
        answer.addProperty("message", "获取成功");
        answer.add("uphone", account.get("phone"));
        answer.addProperty("htUrl", contract(account));
        return answer;
    }

    /** The profile with the account name and the names of its region and categories. */
    private Object storeMessage(JsonObject r) {
        JsonObject profile = profile(r);
        if (profile == null) {
            return Store.status(0, "用户不存在");
        }
        JsonObject answer = profile.deepCopy();
        JsonObject account = store.account("uid", Store.str(r, "uid"));
        answer.addProperty("status", 1);
        answer.add("uname", account.get("uname"));
        answer.add("ubrandname", account.get("uname"));
        answer.add("logo", account.get("blogo"));
        JsonObject province = Store.find(store.data.getAsJsonArray("regions"), "pid", Store.str(profile, "i_Pid"));
        JsonObject city = province == null ? null : Store.find(province.getAsJsonArray("cities"), "cid", Store.str(profile, "i_Cid"));
        JsonObject area = city == null ? null : Store.find(city.getAsJsonArray("districts"), "aid", Store.str(profile, "i_Aid"));
        answer.addProperty("nvc_Pname", province == null ? "" : Store.str(province, "pname"));
        answer.addProperty("nvc_Cname", city == null ? "" : Store.str(city, "cname"));
        answer.addProperty("nvc_Aname", area == null ? "" : Store.str(area, "aname"));
        StringBuilder names = new StringBuilder();
        for (String id : String.valueOf(Store.str(profile, "nvc_Category")).split(",")) {
            JsonObject category = Store.find(store.data.getAsJsonArray("categories"), "cid", id);
            if (category != null) {
                names.append(names.length() == 0 ? "" : ",").append(Store.str(category, "cname"));
            }
        }
        answer.addProperty("nvc_CategoryName", names.toString());
        return answer;
    }

    /** Keeps the whole form; a picture is replaced only when a new one is sent. */
    private Object update(JsonObject r) {
        JsonObject profile = profile(r);
        if (profile == null) {
            return Store.status(0, "用户不存在");
        }
        if (Store.str(r, "ubrandname") == null || Store.str(r, "ubrandname").trim().isEmpty()) {
            return Store.status(0, "请填写店铺名称");
        }
        for (String key : FORM) {
            profile.add(key, r.get(key));
        }
        JsonObject account = store.account("uid", Store.str(r, "uid"));
        account.addProperty("uname", Store.str(r, "ubrandname").trim());
        String[][] pictures = {{"strLogo", "blogo"}, {"yyzzPic", "yyzzPic"}, {"spltPic", "spltPic"}};
        for (String[] picture : pictures) {
            String base64 = Store.str(r, picture[0]);
            if (base64 != null && !base64.isEmpty()) {
                (picture[1].equals("blogo") ? account : profile).addProperty(picture[1], store.savePicture(base64));
            }
        }
        return Store.status(1, "店铺信息修改成功");
    }

    private Object point(JsonObject r) {
        JsonObject profile = profile(r);
        String point = Store.str(r, "nvc_Point");
        if (profile == null || point == null || !point.matches("-?\\d*\\.\\d+,-?\\d*\\.\\d+")) {
            return Store.status(0, "请先选择店铺位置");
        }
        profile.addProperty("nvc_Point", point);
        return Store.status(1, "店铺位置已更新");
    }

    /** Signs the shop's contract with the last code sent to its phone, keeping the signature. */
    private Object sign(JsonObject r) {
        JsonObject account = store.account("uid", Store.str(r, "uid"));
        if (!store.useCode(Store.str(account, "phone"), Store.str(r, "code"))) {
            return Store.status(0, "验证码错误");
        }
        JsonObject profile = profile(r);
        profile.addProperty("qmPic", store.savePicture(Store.str(r, "qmPic")));
        profile.addProperty("htAudit", "1");
        return Store.status(1, "合同签署成功");
    }

    private Object feedback(JsonObject r) {
        if (store.account("uid", Store.str(r, "uid")) == null) {
            return Store.status(0, "用户不存在");
        }
        if (Store.str(r, "txtss") == null || Store.str(r, "txtss").trim().isEmpty()) {
            return Store.status(0, "请输入内容!");
        }
        store.data.getAsJsonArray("feedbacks").add(Store.rename(r, "uid", "uid", "type", "ubrandname", "text", "txtss", "phone", "contactsPhone"));
        return Store.status(1, "感谢您的反馈！");
    }

    /** The address of the shop's contract, a one-page PDF naming the shop's account. */
    private String contract(JsonObject account) {
        return contracts.computeIfAbsent(Store.str(account, "uid"), uid -> {
            store.pictures.add(pdf("Shop service contract No. " + uid + ", account " + Store.str(account, "loginname")));
            return store.picturesUrl + (store.pictures.size() - 1) + ".pdf";
        });
    }

    /** A plain one-page PDF with the line of text. */
    static byte[] pdf(String line) {
        String text = "BT /F1 14 Tf 50 780 Td (" + line + ") Tj ET";
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }
}

/*
 * The shop server stand-in's state: the seed data (seed.json) held in memory, plus the SMS codes
 * it has sent; the actions write what the shops do to its log.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.HashMap;
import java.util.Map;

public class Store {
    private final SecureRandom random = new SecureRandom();
    /** Last code sent per phone. */
    private final Map<String, String> codes = new HashMap<>();
    /** Pictures the app uploaded, served at picturesUrl + index + ".jpg". */
    final List<byte[]> pictures = new ArrayList<>();
    String picturesUrl;
    /** The address the request being answered came from. */
    String clientIp;
    public final JsonObject data;

    Store() {
        data = new JsonParser().parse(new InputStreamReader(
                Store.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public JsonArray accounts() {
        return data.getAsJsonArray("accounts");
    }

    /** The account whose field has the value, or null. */
    public JsonObject account(String field, String value) {
        return find(accounts(), field, value);
    }

    /** Makes a six-digit code for the phone, and writes it to the log. */
    public void newCode(String phone, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("[shop-server] SMS to " + phone + " (type " + type + "): " + code);
    }

    /** The last code sent to the phone, or null. */
    public String lastCode(String phone) {
        return codes.get(phone);
    }

    boolean codeMatches(String phone, String code) {
        return code != null && code.equals(codes.get(phone));
    }

    /** Checks the code and uses it up when it matches. */
    boolean useCode(String phone, String code) {
        return codeMatches(phone, code) && codes.remove(phone) != null;
    }

    /** Writes what the shop did to the log: the channel, the record, the caller's address and the time. */
    void log(String uid, String channel, String record) {
        JsonObject account = account("uid", uid);
        if (account == null) {
            return;
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("bid", uid);
        entry.add("bname", account.get("uname"));
        entry.addProperty("lpindao", channel);
        entry.addProperty("ljilu", record);
        entry.addProperty("lip", clientIp);
        entry.addProperty("ltime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        data.getAsJsonArray("logs").add(entry);
    }

    /** The object in the array whose field has the value, or null. */
    static JsonObject find(JsonArray array, String field, String value) {
        for (JsonElement e : array) {
            if (value != null && value.equals(str(e.getAsJsonObject(), field))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The date daysAgo days before today, as yyyy-MM-dd. */
    static String day(int daysAgo) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
    }

    /** Gives each row its time under the key, from the seed's days before today and time of day. */
    static void stamp(JsonArray rows, String key) {
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            row.addProperty(key, day(row.get("daysAgo").getAsInt()) + " " + str(row, "time"));
        }
    }

    /** The page the request asks for (page from 1, pageSize) of the list. */
    static <T> List<T> page(List<T> all, JsonObject r) {
        int size = Integer.parseInt(str(r, "pageSize"));
        int from = Math.max(0, (Integer.parseInt(str(r, "page")) - 1) * size);
        return all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()));
    }

    JsonObject product(String pid) {
        return find(data.getAsJsonArray("products"), "pid", pid);
    }

    /** A new object with the source's values under new keys: pairs of (new key, source key). */
    static JsonObject rename(JsonObject source, String... keys) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keys.length; i += 2) {
            o.add(keys[i], source.get(keys[i + 1]));
        }
        return o;
    }

    /** A status-1 answer whose message is the list. */
    static JsonObject list(JsonArray message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.add("message", message);
        return o;
    }

    /** Keeps an uploaded Base64 picture and answers its address. */
    public String savePicture(String base64) {
        pictures.add(Base64.getDecoder().decode(base64));
        return picturesUrl + (pictures.size() - 1) + ".jpg";
    }

    String token() {
        return Long.toHexString(random.nextLong());
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static JsonObject status(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }
}

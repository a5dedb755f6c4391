/*
 * The shop server stand-in's state: the seed data (seed.json) held in memory, plus the SMS codes
 * it has sent.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class Store {
    private final SecureRandom random = new SecureRandom();
    /** Last code sent per phone and purpose ("phone/type"). */
    private final Map<String, String> codes = new HashMap<>();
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
        for (JsonElement e : accounts()) {
            JsonObject a = e.getAsJsonObject();
            if (value != null && value.equals(str(a, field))) {
                return a;
            }
        }
        return null;
    }

    /** Makes a six-digit code for the phone and purpose, and writes it to the log. */
    String newCode(String phone, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone + "/" + type, code);
        System.out.println("[shop-server] SMS to " + phone + " (type " + type + "): " + code);
        return code;
    }

    /** The last code sent to the phone for the purpose, or null. */
    public String lastCode(String phone, String type) {
        return codes.get(phone + "/" + type);
    }

    /** Checks the code and uses it up when it matches. */
    boolean useCode(String phone, String type, String code) {
        if (code == null || !code.equals(codes.get(phone + "/" + type))) {
            return false;
        }
        codes.remove(phone + "/" + type);
        return true;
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

/*
 * Stand-in for the app's shop server (the *.ashx endpoints under api/app/), which can't be had:
 * a small working replacement on the JDK's HTTP server, bound to 127.0.0.1, holding its state in
 * memory, seeded from seed.json. The app reaches it through the system property
 * shopmanager.baseurl (see api.RetrofitManager).
 */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class ShopServer {

    /** One server action: takes the request body, answers a bean-shaped object. */
    public interface Action {
        Object answer(JsonObject request);
    }

    private final Map<String, Action> actions = new HashMap<>();
    private final Gson gson = new Gson();
    private HttpServer http;
    public final Store store;

    public ShopServer() {
        store = new Store();
        new LoginActions(store).register(this);
        new InfoActions(store).register(this);
        new OrderActions(store).register(this);
        new ProductActions(store).register(this);
        new CustomerActions(store).register(this);
        new WalletActions(store).register(this);
        new ShopActions(store).register(this);
        new MineActions(store).register(this);
    }

    /** Registers an action under its endpoint and flag, e.g. ("Login.ashx", "login"). */
    void on(String endpoint, String flag, Action action) {
        actions.put(endpoint + "/" + flag, action);
    }

    /**
     * Registers an action of a signed-in shop, whose account the body names under the key ("uid"
     * or "bid"): an unknown account is told to sign in again.
     */
    void onSignedIn(String endpoint, String flag, String key, Action action) {
        on(endpoint, flag, r -> store.account("uid", Store.str(r, key)) == null ? Store.status(9, "请重新登录") : action.answer(r));
    }

    /** Starts on the given port (0 picks a free one) and returns this server. */
    public ShopServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.createContext("/pics/", this::picture);
        http.createContext("/wuliu/", this::tracking);
        http.start();
        store.picturesUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/pics/";
        return this;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/app/";
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String endpoint = path.substring(path.lastIndexOf('/') + 1);
        JsonObject request;
        try (InputStreamReader in = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            request = new JsonParser().parse(in).getAsJsonObject();
        } catch (RuntimeException e) {
            request = new JsonObject();
        }
        String flag = request.has("flag") ? request.get("flag").getAsString() : "";
        Action action = actions.get(endpoint + "/" + flag);
        Object answer;
        synchronized (store) {
            store.clientIp = exchange.getRemoteAddress().getAddress().getHostAddress();
            answer = action == null ? Store.status(0, "未知操作: " + endpoint + " " + flag) : action.answer(request);
        }
        System.out.println("[shop-server] " + endpoint + " " + flag + " -> " + gson.toJson(answer));
        byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private void picture(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/pics/".length());
        byte[] body;
        synchronized (store) {
            int index = name.matches("\\d{1,9}\\.(jpg|pdf)") ? Integer.parseInt(name.substring(0, name.length() - 4)) : -1;
            body = index >= 0 && index < store.pictures.size() ? store.pictures.get(index) : null;
        }
        send(exchange, name.endsWith(".pdf") ? "application/pdf" : "image/jpeg", body);
    }

    /** The tracking page of a shipped parcel (/wuliu/number): its courier, number and state. */
    private void tracking(HttpExchange exchange) throws IOException {
        String number = exchange.getRequestURI().getPath().substring("/wuliu/".length());
        String page = null;
        synchronized (store) {
            JsonObject order = number.isEmpty() ? null : Store.find(store.data.getAsJsonArray("orders"), "expressNo", number);
            JsonObject courier = order == null ? null : Store.find(store.data.getAsJsonArray("couriers"), "eid", Store.str(order, "expressId"));
            if (courier != null) {
                page = "<html><body><h3>" + Store.str(courier, "eName") + "</h3><p>运单号：" + number + "</p><p>订单 "
                        + Store.str(order, "ordersNumber") + " 已发货</p></body></html>";
            }
        }
        send(exchange, "text/html; charset=utf-8", page == null ? null : page.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the server alone: java shopserver.ShopServer [port]. */
    public static void main(String[] args) throws IOException {
        ShopServer server = new ShopServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("[shop-server] listening at " + server.baseUrl());
    }
}

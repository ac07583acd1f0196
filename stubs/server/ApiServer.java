// Replacement for the pin-code web API (and the remote-config endpoint): answers from the data files beside it.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Serves the requests the pin-code screens build, computed from stubs/server/pincodes.json:
 * "states-india", "{state slug}", "{state slug}/{District}" (paged), "{state slug}/{District}/{Office}",
 * "pincode/{pin}" and "pincode-search" (paged by "page", filtered by "q"); the rows of the last two carry their state.
 * Spaces in names travel as underscores. GET /remote-config answers stubs/server/remote_config.json
 * as it is. Anything else is 404. Paths are relative to the project folder.
 */
public final class ApiServer {
    public static final Path DATA_DIR = Paths.get("stubs", "server");
    public static final int PAGE_SIZE = 10;

    /** One post office with its district and state. */
    static final class Office {
        JSONObject state;
        String district;
        JSONObject fields;
    }

    final JSONArray states;
    final List<Office> offices = new ArrayList<>();

    ApiServer(JSONObject data) throws JSONException {
        states = data.getJSONArray("states");
        for (int s = 0; s < states.length(); s++) {
            JSONObject state = states.getJSONObject(s);
            JSONArray districts = state.getJSONArray("districts");
            for (int d = 0; d < districts.length(); d++) {
                JSONObject district = districts.getJSONObject(d);
                JSONArray list = district.getJSONArray("offices");
                for (int o = 0; o < list.length(); o++) {
                    Office office = new Office();
                    office.state = state;
                    office.district = district.getString("districtname");
                    office.fields = list.getJSONObject(o);
                    office.fields.put("districtname", office.district);
                    offices.add(office);
                }
            }
        }
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(System.getProperty("api.port", "8085")));
        System.out.println("API server listening on http://localhost:" + server.getAddress().getPort() + "/");
    }

    /** Starts the server on this machine's loopback address; port 0 takes any free port. */
    public static HttpServer start(int port) throws IOException {
        ApiServer api;
        try {
            api = new ApiServer(new JSONObject(read("pincodes.json")));
        } catch (JSONException e) {
            throw new IOException("pincodes.json: " + e.getMessage(), e);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", api::handle);
        server.start();
        return server;
    }

    static String read(String name) throws IOException {
        return new String(Files.readAllBytes(DATA_DIR.resolve(name)), StandardCharsets.UTF_8);
    }

    void handle(HttpExchange exchange) throws IOException {
        String body;
        try {
            body = answer(exchange.getRequestURI());
        } catch (JSONException | NumberFormatException e) {
            body = null;
        }
        byte[] bytes = (body == null ? "{\"error\":\"not found\"}" : body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The response body for a request, or null when nothing answers to its path. */
    String answer(URI uri) throws IOException, JSONException {
        String path = uri.getPath().substring(1);
        Map<String, String> query = query(uri.getRawQuery());
        if (path.equals("remote-config")) {
            Path file = DATA_DIR.resolve("remote_config.json");
            return Files.exists(file) ? read("remote_config.json") : null;
        }
        String[] parts = path.split("/", -1);
        if (path.equals("states-india")) {
            JSONArray data = new JSONArray();
            for (int s = 0; s < states.length(); s++) {
                data.put(stateInfo(states.getJSONObject(s)));
            }
            return new JSONObject().put("data", data).toString();
        }
        if (path.equals("pincode-search")) {
            String text = query.getOrDefault("q", "").toLowerCase(Locale.ROOT);
            List<JSONObject> rows = new ArrayList<>();
            for (Office office : offices) {
                if (office.fields.getString("pincode").contains(text)
                        || office.fields.getString("officename").toLowerCase(Locale.ROOT).contains(text)) {
                    rows.add(new JSONObject(office.fields.toString()).put("state", stateInfo(office.state)));
                }
            }
            return new JSONObject().put("data", page(rows, query)).toString();
        }
        if (parts.length == 2 && parts[0].equals("pincode")) {
            JSONArray data = new JSONArray();
            for (Office office : offices) {
                if (office.fields.getString("pincode").equals(parts[1])) {
                    data.put(new JSONObject(office.fields.toString()).put("state", stateInfo(office.state)));
                }
            }
            return new JSONObject().put("data", data).toString();
        }
        JSONObject state = null;
        for (int s = 0; s < states.length(); s++) {
            if (states.getJSONObject(s).getString("slug").equals(parts[0])) {
                state = states.getJSONObject(s);
            }
        }
        if (state == null || parts.length > 3) {
            return null;
        }
        JSONObject response = new JSONObject().put("state", stateInfo(state));
        if (parts.length == 1) {
            JSONArray data = new JSONArray();
            JSONArray districts = state.getJSONArray("districts");
            for (int d = 0; d < districts.length(); d++) {
                data.put(new JSONObject().put("districtname", districts.getJSONObject(d).getString("districtname")));
            }
            return response.put("data", data).toString();
        }
        List<JSONObject> rows = new ArrayList<>();
        for (Office office : offices) {
            if (office.state == state && underscored(office.district).equals(parts[1])
                    && (parts.length == 2 || underscored(office.fields.getString("officename")).equals(parts[2]))) {
                rows.add(office.fields);
            }
        }
        if (rows.isEmpty()) {
            return null;
        }
        return response.put("data", parts.length == 2 ? page(rows, query) : new JSONArray(rows)).toString();
    }

    /** Page "page" (from 1) of the rows, PAGE_SIZE a page, with current_page and last_page. */
    static JSONObject page(List<JSONObject> rows, Map<String, String> query) throws JSONException {
        int page = Math.max(1, Integer.parseInt(query.getOrDefault("page", "1")));
        int lastPage = Math.max(1, (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        JSONArray data = new JSONArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(rows.size(), page * PAGE_SIZE); i++) {
            data.put(rows.get(i));
        }
        return new JSONObject().put("current_page", page).put("last_page", lastPage).put("data", data);
    }

    static JSONObject stateInfo(JSONObject state) throws JSONException {
        return new JSONObject().put("name", state.getString("name"))
                .put("short_name", state.getString("short_name")).put("slug", state.getString("slug"));
    }

    static String underscored(String name) {
        return name.replace(" ", "_");
    }

    static Map<String, String> query(String rawQuery) {
        Map<String, String> values = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    values.put(pair.substring(0, equals),
                            URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return values;
    }
}

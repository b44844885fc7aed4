// Stand-in for the YouTube Data API v3 search, a server that can't be had here: it answers
// GET /youtube/v3/search from catalogue.tsv beside it (videoId, categoryId and title a line), in the
// shape of the real API's response, for the one key it is started with.
package dataapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchServer {

    /** Starts on 127.0.0.1 at a free port; the app's base URL is then url(server). */
    public static HttpServer start(String key) throws IOException {
        List<String> catalogue = Files.readAllLines(Paths.get("stubs/youtube-data-api/catalogue.tsv"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/youtube/v3/search", exchange -> {
            Map<String, String> query = new HashMap<>();
            String rawQuery = exchange.getRequestURI().getRawQuery();
            for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
                String[] nameValue = pair.split("=", 2);
                query.put(nameValue[0], URLDecoder.decode(nameValue.length > 1 ? nameValue[1] : "", "UTF-8"));
            }
            JsonObject body = new JsonObject();
            int status = 200;
            // A bad key gets status 400 with a top-level msg field, unlike the real API, whose
            // error body is an error object with code, message and errors.
            if (!key.equals(query.get("key"))) {
                status = 400;
                body.addProperty("msg", "API key not valid. Please pass a valid API key.");
            } else {
                String category = query.getOrDefault("videoCategoryId", "");
                String q = query.getOrDefault("q", "").toLowerCase();
                int maxResults = Integer.parseInt(query.getOrDefault("maxResults", "5"));
                JsonArray items = new JsonArray();
                for (String line : catalogue) {
                    String[] video = line.split("\t");
                    // Ignores part and type and matches q as a substring of the title, whereas the
                    // real search requires part and ranks results by relevance.
                    if (items.size() < maxResults && (category.isEmpty() || category.equals(video[1]))
                            && video[2].toLowerCase().contains(q)) {
                        JsonObject id = new JsonObject();
                        id.addProperty("kind", "youtube#video");
                        id.addProperty("videoId", video[0]);
                        JsonObject snippet = new JsonObject();
                        snippet.addProperty("title", video[2]);
                        JsonObject item = new JsonObject();
                        item.add("id", id);
                        item.add("snippet", snippet);
                        items.add(item);
                    }
                }
                body.add("items", items);
            }
            byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static String url(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/youtube/v3/";
    }
}

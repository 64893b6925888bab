/*
 * Stand-in for the app's backend and for the Google Places web service, which can't be had here:
 * a small HTTP server on 127.0.0.1 that reads its shops, places and special boards from a JSON
 * data file and answers the app's requests from them (distance filtering, nearest-first sorting,
 * paging, rating averages). Images are served from the "images" folder next to the data file.
 */
package com.drarezo.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BackendServer {
    private static final int PAGE = 10;
    private static final int BOARD_PAGE = 5;
    private static final String NO_COVER = "no cover image";

    private final HttpServer server;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final Path images;
    private final JSONArray restaurants;
    private final JSONArray places;
    private final JSONArray boards;

    /** An answer other than 200, sent as {"error": message}. */
    private static class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** A shop or place with its distance from the searched location. */
    private record Hit(double metres, String key, JSONObject item, boolean own) {
    }

    private BackendServer(String dataFile) throws IOException {
        Path file = Path.of(dataFile);
        images = file.toAbsolutePath().getParent().resolve("images");
        try {
            JSONObject data = new JSONObject(Files.readString(file));
            restaurants = data.getJSONArray("restaurants");
            places = data.getJSONArray("places");
            boards = data.getJSONArray("special_boards");
        } catch (JSONException e) {
            throw new IOException("Bad data file " + dataFile, e);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
    }

    public static BackendServer start(String dataFile) throws IOException {
        BackendServer backend = new BackendServer(dataFile);
        backend.server.start();
        return backend;
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void pointAppAt() {
        System.setProperty("api.url", getUrl());
        System.setProperty("search.api.url", getUrl());
        System.setProperty("places.api.url", getUrl() + "maps/api/place/");
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        boolean post = exchange.getRequestMethod().equals("POST");
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;
        try {
            if (!post && path.startsWith("/images/")) {
                body = image(path.substring("/images/".length()));
                type = "image/png";
            } else if (!post && path.equals("/maps/api/place/photo")) {
                // Returns the stored PNG named by photoreference and ignores maxwidth and key,
                // which the Google Places photo service requires and uses to size the image.
                body = image(query(exchange).get("photoreference") + ".png");
                type = "image/png";
            } else if (!post && path.equals("/maps/api/place/details/json")) {
                body = bytes(details(query(exchange).get("placeid")));
            } else if (post && path.startsWith("/mobile/")) {
                String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                synchronized (this) {
                    body = bytes(mobile(path.substring("/mobile/".length()), new JSONObject(text)));
                }
            } else {
                throw new Fail(404, "No such endpoint: " + exchange.getRequestMethod() + " " + path);
            }
        } catch (Fail | JSONException e) {
            status = e instanceof Fail ? ((Fail) e).status : 400;
            body = bytes(json("error", String.valueOf(e.getMessage())));
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private JSONObject mobile(String endpoint, JSONObject request) throws JSONException {
        switch (endpoint) {
            case "searchlocation":
                return searchLocation(request);
            case "searchlocationspecialboard":
                return searchBoards(request);
            case "getpublicshopprofile":
                return json("result", shopItem(shop(request)));
            case "getshopspecialboards":
                return json("response", new JSONArray(boardsOf(shop(request).getString("shop_key"))));
            case "getshopimages":
                JSONArray shopImages = new JSONArray();
                JSONArray names = shop(request).getJSONArray("images");
                for (int i = 0; i < names.length(); i++) {
                    shopImages.put(json("image", absolute(names.getString(i))));
                }
                return json("response", shopImages);
            case "rateshop":
                return json("result", rate(shop(request), request.getDouble("rating")));
            default:
                throw new Fail(404, "No such endpoint: " + endpoint);
        }
    }

    private JSONObject searchLocation(JSONObject request) throws JSONException {
        List<Hit> hits = near(request);
        int offset = offset(request);
        int end = offset + PAGE;
        boolean wantOwn = request.optBoolean("has_more_nbf", true);
        boolean wantPlaces = request.optBoolean("has_more_zagat", true);
        JSONArray result = new JSONArray();
        boolean ownLeft = false;
        boolean placesLeft = false;
        for (int i = offset; i < hits.size(); i++) {
            Hit hit = hits.get(i);
            if (i >= end) {
                ownLeft |= hit.own();
                placesLeft |= !hit.own();
            } else if (hit.own() ? wantOwn : wantPlaces) {
                result.put(hit.item());
            }
        }
        boolean more = end < hits.size();
        return json("result", result).put("has_more", more).put("has_more_nbf", ownLeft)
                .put("has_more_zagat", placesLeft).put("token", more ? "page-" + end : "no_data")
                .put("offset", end);
    }

    private JSONObject searchBoards(JSONObject request) throws JSONException {
        List<JSONObject> found = new ArrayList<>();
        for (Hit hit : near(request)) {
            if (hit.own()) {
                found.addAll(boardsOf(hit.key()));
            }
        }
        int offset = offset(request);
        int end = offset + BOARD_PAGE;
        JSONArray result = new JSONArray();
        for (int i = offset; i < Math.min(end, found.size()); i++) {
            result.put(found.get(i));
        }
        return json("result", result).put("has_more", end < found.size()).put("offset", end);
    }

    /** Own shops and places within the request's distance, nearest first (then by key). */
    private List<Hit> near(JSONObject request) throws JSONException {
        double lat = request.getDouble("latitude");
        double lng = request.getDouble("longtitude");
        double distance = request.getDouble("distance");
        List<Hit> hits = new ArrayList<>();
        for (int i = 0; i < restaurants.length(); i++) {
            JSONObject shop = restaurants.getJSONObject(i);
            double metres = metres(lat, lng, shop.getDouble("latitude"), shop.getDouble("longtitude"));
            hits.add(new Hit(metres, shop.getString("shop_key"), shopItem(shop), true));
        }
        for (int i = 0; i < places.length(); i++) {
            JSONObject place = places.getJSONObject(i);
            JSONObject location = place.getJSONObject("geometry").getJSONObject("location");
            double metres = metres(lat, lng, location.getDouble("lat"), location.getDouble("lng"));
            hits.add(new Hit(metres, place.getString("place_id"), placeItem(place), false));
        }
        hits.removeIf(hit -> hit.metres() > distance);
        hits.sort(Comparator.comparingDouble(Hit::metres).thenComparing(Hit::key));
        return hits;
    }

    private static int offset(JSONObject request) throws JSONException {
        int offset = request.getInt("offset");
        if (offset < 0) {
            throw new Fail(400, "offset must not be negative");
        }
        return offset;
    }

    /** Haversine distance in metres. */
    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    private JSONObject shop(JSONObject request) throws JSONException {
        String key = request.getString("shop_key");
        for (int i = 0; i < restaurants.length(); i++) {
            if (restaurants.getJSONObject(i).getString("shop_key").equals(key)) {
                return restaurants.getJSONObject(i);
            }
        }
        throw new Fail(404, "Unknown shop_key: " + key);
    }

    /** A stored shop as the app sees it: absolute image, rounded rating, no server-only fields. */
    private JSONObject shopItem(JSONObject shop) throws JSONException {
        JSONObject item = new JSONObject(shop.toString());
        item.remove("rating_count");
        item.remove("images");
        item.put("image", absolute(shop.getString("image")));
        item.put("rating", round(shop.getDouble("rating")));
        return item;
    }

    private JSONObject placeItem(JSONObject place) throws JSONException {
        JSONObject location = place.getJSONObject("geometry").getJSONObject("location");
        JSONArray photos = place.optJSONArray("photos");
        String image = photos == null || photos.length() == 0 ? NO_COVER : getUrl()
                + "maps/api/place/photo?maxwidth=400&photoreference="
                + photos.getJSONObject(0).getString("photo_reference") + "&key=YOUR_API_KEY";
        return new JSONObject().put("brand_name", place.getString("name"))
                .put("shop_key", place.getString("place_id")).put("rating", place.getDouble("rating"))
                .put("latitude", location.getDouble("lat")).put("longtitude", location.getDouble("lng"))
                .put("address", place.optString("formatted_address"))
                .put("telephone", place.optString("international_phone_number"))
                .put("image", image).put("source", "zagat");
    }

    /** The shop's boards, by key, with its brand name and absolute dish images. */
    private List<JSONObject> boardsOf(String shopKey) throws JSONException {
        List<JSONObject> found = new ArrayList<>();
        for (int i = 0; i < boards.length(); i++) {
            JSONObject board = new JSONObject(boards.getJSONObject(i).toString());
            if (!board.getString("shop_key").equals(shopKey)) {
                continue;
            }
            board.put("brand_name", shop(board).getString("brand_name"));
            JSONArray categories = board.getJSONArray("special_board_contents");
            for (int c = 0; c < categories.length(); c++) {
                JSONArray dishes = categories.getJSONObject(c).getJSONArray("dish_array");
                for (int d = 0; d < dishes.length(); d++) {
                    JSONObject dish = dishes.getJSONObject(d);
                    dish.put("image", absolute(dish.getString("image")));
                }
            }
            found.add(board);
        }
        found.sort(Comparator.comparing(board -> board.optString("special_board_key")));
        return found;
    }

    private JSONObject rate(JSONObject shop, double rating) throws JSONException {
        if (!(rating >= 0 && rating <= 5)) {
            throw new Fail(400, "rating must be between 0 and 5");
        }
        int count = shop.optInt("rating_count");
        double average = (shop.getDouble("rating") * count + rating) / (count + 1);
        shop.put("rating", average).put("rating_count", count + 1);
        return new JSONObject().put("shop_key", shop.getString("shop_key"))
                .put("rating", round(average)).put("rating_count", count + 1);
    }

    /**
     * Any key parameter is ignored, whereas the Google Places details service requires one.
     */
    private JSONObject details(String placeId) throws JSONException {
        for (int i = 0; i < places.length(); i++) {
            if (places.getJSONObject(i).getString("place_id").equals(placeId)) {
                return json("result", places.getJSONObject(i)).put("status", "OK");
            }
        }
        return json("status", "NOT_FOUND");
    }

    private byte[] image(String name) throws IOException {
        Path file = images.resolve(name);
        if (!name.matches("[\\w-]+\\.png") || !Files.isRegularFile(file)) {
            throw new Fail(404, "No such image: " + name);
        }
        return Files.readAllBytes(file);
    }

    private String absolute(String image) {
        return image.startsWith("images/") ? getUrl() + image : image;
    }

    private static double round(double value) {
        return Math.round(value * 10) / 10.0;
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> params = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] parts = pair.split("=", 2);
            params.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                    parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        return params;
    }

    private static JSONObject json(String key, Object value) {
        try {
            return new JSONObject().put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static byte[] bytes(JSONObject json) {
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }
}

/*
 * Stands in for the user's IPTV panel (an Xtream-codes style server), which can't be had here, and
 * for the movie-database service the app asks for a movie's cast. A small HTTP server on 127.0.0.1
 * (port from the system property panel.port, default 8080; catalogue from panel.catalogue, default
 * stubs/panel/catalogue.json) that answers from its catalogue: every player_api.php action the app
 * calls, the M3U playlist (get.php?...&type=m3u_plus, or /playlist/{user}/{pass}/m3u_plus.m3u), the
 * stream paths (live, movie, series, timeshift) and /3/movie, /3/person. Credentials are checked as
 * such a panel does: player_api.php answers {"user_info":{"auth":0}}, other paths 401/403/404.
 */
package panel;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PanelServer {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    public final JsonObject catalogue;
    private final HttpServer server;

    public PanelServer(int port, String cataloguePath) throws IOException {
        catalogue = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(cataloguePath)), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
    }

    /** A server on the port and catalogue of the system properties panel.port and panel.catalogue. */
    public static PanelServer fromSettings() throws IOException {
        return new PanelServer(Integer.getInteger("panel.port", 8080), System.getProperty("panel.catalogue", "stubs/panel/catalogue.json"));
    }

    public PanelServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** http://127.0.0.1:port */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public static void main(String[] args) throws IOException {
        PanelServer panel = fromSettings().start();
        System.out.println("IPTV panel replacement on " + panel.url() + " (users: " + panel.catalogue.getAsJsonArray("users") + ")");
    }

    // ---- requests ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Map<String, String> params = query(exchange.getRequestURI().getRawQuery());
            if ("POST".equals(exchange.getRequestMethod())) {
                params.putAll(query(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
            }
            String path = exchange.getRequestURI().getPath();
            String[] parts = path.substring(1).split("/");
            if (path.equals("/player_api.php")) {
                JsonObject user = user(params.get("username"), params.get("password"));
                send(exchange, 200, "application/json", new Gson().toJson(user == null ? denied() : playerApi(user, params)));
            } else if (path.equals("/get.php")) {
                playlist(exchange, user(params.get("username"), params.get("password")), params.get("type"));
            } else if (parts.length == 4 && parts[0].equals("playlist")) {
                playlist(exchange, user(parts[1], parts[2]), parts[3].replace(".m3u", ""));
            } else if (parts.length >= 4 && (parts[0].equals("live") || parts[0].equals("movie") || parts[0].equals("series") || parts[0].equals("timeshift"))) {
                stream(exchange, parts);
            } else if (parts.length >= 3 && parts[0].equals("3")) {
                movieDatabase(exchange, parts);
            } else {
                send(exchange, 404, "text/plain", "not found");
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e));
        }
    }

    private JsonObject user(String username, String password) {
        for (JsonElement e : catalogue.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.get("username").getAsString().equals(username) && u.get("password").getAsString().equals(password)) {
                return u;
            }
        }
        return null;
    }

    private static JsonObject denied() {
        JsonObject info = new JsonObject();
        info.addProperty("auth", 0);
        JsonObject body = new JsonObject();
        body.add("user_info", info);
        return body;
    }

    private JsonElement playerApi(JsonObject user, Map<String, String> params) {
        String action = params.getOrDefault("action", "");
        String category = params.get("category_id");
        switch (action) {
            case "":
                return login(user);
            case "get_live_categories":
                return allowed(user, "live_categories");
            case "get_vod_categories":
                return allowed(user, "vod_categories");
            case "get_series_categories":
                return allowed(user, "series_categories");
            case "get_live_streams":
                return streams(user, "live", "live_categories", category);
            case "get_vod_streams":
                return streams(user, "movies", "vod_categories", category);
            case "get_series":
                return streams(user, "series", "series_categories", category);
            case "get_vod_info":
                return vodInfo(user, params.get("vod_id"));
            case "get_series_info":
                return seriesInfo(user, params.get("series_id"));
            case "get_short_epg":
                return epg(user, params.get("stream_id"), false, params.containsKey("limit") ? Integer.parseInt(params.get("limit")) : 4);
            case "get_simple_data_table":
                return epg(user, params.get("stream_id"), true, Integer.MAX_VALUE);
            default:
                return new JsonArray();
        }
    }

    private JsonObject login(JsonObject user) {
        JsonObject info = user.deepCopy();
        info.remove("bouquet");
        info.addProperty("auth", 1);
        JsonObject server = catalogue.getAsJsonObject("server").deepCopy();
        server.addProperty("url", "127.0.0.1");
        server.addProperty("port", String.valueOf(port()));
        server.addProperty("timestamp_now", System.currentTimeMillis() / 1000);
        JsonObject body = new JsonObject();
        body.add("user_info", info);
        body.add("server_info", server);
        return body;
    }

    /** The categories of a list the user's bouquet allows (no bouquet: all). */
    private JsonArray allowed(JsonObject user, String list) {
        JsonArray out = new JsonArray();
        for (JsonElement e : catalogue.getAsJsonArray(list)) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            if (inBouquet(user, c.get("category_id").getAsString())) {
                c.addProperty("parent_id", 0);
                out.add(c);
            }
        }
        return out;
    }

    private static boolean inBouquet(JsonObject user, String categoryId) {
        if (!user.has("bouquet")) {
            return true;
        }
        for (JsonElement e : user.getAsJsonArray("bouquet")) {
            if (e.getAsString().equals(categoryId)) {
                return true;
            }
        }
        return false;
    }

    private String categoryName(String list, String id) {
        for (JsonElement e : catalogue.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("category_id").getAsString().equals(id)) {
                return e.getAsJsonObject().get("category_name").getAsString();
            }
        }
        return "";
    }

    /** Streams (or series) numbered from 1 in catalogue order, optionally of one category. */
    private JsonArray streams(JsonObject user, String list, String categories, String category) {
        JsonArray out = new JsonArray();
        int num = 0;
        for (JsonElement e : catalogue.getAsJsonArray(list)) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            String id = s.get("category_id").getAsString();
            if (!inBouquet(user, id)) {
                continue;
            }
            num++;
            if (category != null && !category.equals(id)) {
                continue;
            }
            s.addProperty("num", num);
            s.addProperty("category_name", categoryName(categories, id));
            if (list.equals("live")) {
                s.addProperty("stream_type", "live");
                s.addProperty("stream_icon", "");
            } else if (list.equals("movies")) {
                s.addProperty("stream_type", "movie");
                s.addProperty("stream_icon", "");
                for (String detail : new String[]{"plot", "director", "cast", "genre", "releasedate", "duration"}) {
                    s.remove(detail);
                }
            } else {
                s.addProperty("cover", "");
                s.addProperty("youtube_trailer", "");
                s.remove("seasons");
            }
            out.add(s);
        }
        return out;
    }

    private JsonObject find(String list, String idField, String id) {
        for (JsonElement e : catalogue.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get(idField).getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonElement vodInfo(JsonObject user, String vodId) {
        JsonObject movie = find("movies", "stream_id", vodId);
        if (movie == null || !inBouquet(user, movie.get("category_id").getAsString())) {
            return new JsonArray();
        }
        JsonObject info = new JsonObject();
        for (String key : new String[]{"name", "plot", "director", "cast", "genre", "releasedate", "duration", "rating", "tmdb_id"}) {
            info.add(key, movie.get(key));
        }
        info.addProperty("movie_image", "");
        info.addProperty("cover_big", "");
        info.add("backdrop_path", new JsonArray());
        info.addProperty("youtube_trailer", movie.has("youtube_trailer") ? movie.get("youtube_trailer").getAsString() : "");
        info.addProperty("age", "");
        info.addProperty("mpaa_rating", "");
        JsonObject data = new JsonObject();
        for (String key : new String[]{"stream_id", "name", "category_id", "container_extension", "added"}) {
            data.add(key, movie.get(key));
        }
        JsonObject body = new JsonObject();
        body.add("info", info);
        body.add("movie_data", data);
        return body;
    }

    private JsonElement seriesInfo(JsonObject user, String seriesId) {
        JsonObject series = find("series", "series_id", seriesId);
        if (series == null || !inBouquet(user, series.get("category_id").getAsString())) {
            return new JsonArray();
        }
        JsonObject info = series.deepCopy();
        info.remove("seasons");
        info.addProperty("cover", "");
        info.add("backdrop_path", new JsonArray());
        JsonArray seasons = new JsonArray();
        JsonObject episodes = new JsonObject();
        for (JsonElement e : series.getAsJsonArray("seasons")) {
            JsonObject season = e.getAsJsonObject();
            int number = season.get("season_number").getAsInt();
            JsonArray list = season.getAsJsonArray("episodes");
            JsonObject s = new JsonObject();
            s.addProperty("season_number", number);
            s.addProperty("name", season.get("name").getAsString());
            s.addProperty("episode_count", list.size());
            s.addProperty("cover", "");
            seasons.add(s);
            JsonArray out = new JsonArray();
            int n = 0;
            for (JsonElement ep : list) {
                JsonObject episode = ep.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.add("id", episode.get("id"));
                o.addProperty("episode_num", ++n);
                o.add("title", episode.get("title"));
                o.add("container_extension", episode.get("container_extension"));
                o.addProperty("season", number);
                JsonObject epInfo = new JsonObject();
                epInfo.add("name", episode.get("title"));
                epInfo.add("plot", episode.get("plot"));
                epInfo.add("duration", episode.get("duration"));
                epInfo.addProperty("movie_image", "");
                o.add("info", epInfo);
                out.add(o);
            }
            episodes.add(String.valueOf(number), out);
        }
        JsonObject body = new JsonObject();
        body.add("seasons", seasons);
        body.add("info", info);
        body.add("episodes", episodes);
        return body;
    }

    /**
     * The programmes of a live stream, from its daily schedule repeated over the archive days,
     * today and tomorrow (UTC). Short EPG: from the one now playing on, at most limit entries.
     * Data table: all of them, has_archive set for ended ones within the archive duration.
     */
    private JsonObject epg(JsonObject user, String streamId, boolean table, int limit) {
        JsonArray listings = new JsonArray();
        JsonObject stream = streamId == null ? null : find("live", "stream_id", streamId);
        JsonArray schedule = null;
        if (stream != null && inBouquet(user, stream.get("category_id").getAsString())) {
            for (JsonElement e : catalogue.getAsJsonArray("epg")) {
                if (e.getAsJsonObject().get("epg_channel_id").getAsString().equals(stream.get("epg_channel_id").getAsString())) {
                    schedule = e.getAsJsonObject().getAsJsonArray("schedule");
                }
            }
        }
        if (schedule != null) {
            long now = System.currentTimeMillis() / 1000;
            int archiveDays = stream.get("tv_archive").getAsInt() == 1 ? stream.get("tv_archive_duration").getAsInt() : 0;
            LocalDate today = LocalDate.now(ZoneOffset.UTC);
            int id = 0;
            for (LocalDate day = today.minusDays(Math.max(archiveDays, table ? 0 : 1)); !day.isAfter(today.plusDays(1)); day = day.plusDays(1)) {
                for (JsonElement e : schedule) {
                    JsonObject p = e.getAsJsonObject();
                    long start = day.atTime(LocalTime.parse(p.get("start").getAsString())).toEpochSecond(ZoneOffset.UTC);
                    long stop = start + p.get("minutes").getAsLong() * 60;
                    id++;
                    if (!table && stop <= now) {
                        continue;
                    }
                    if (listings.size() >= limit) {
                        break;
                    }
                    JsonObject o = new JsonObject();
                    o.addProperty("id", String.valueOf(id));
                    o.addProperty("epg_id", streamId);
                    o.addProperty("title", base64(p.get("title").getAsString()));
                    o.addProperty("lang", "en");
                    o.addProperty("start", TIME.format(java.time.LocalDateTime.ofEpochSecond(start, 0, ZoneOffset.UTC)));
                    o.addProperty("end", TIME.format(java.time.LocalDateTime.ofEpochSecond(stop, 0, ZoneOffset.UTC)));
                    o.addProperty("description", base64(p.get("description").getAsString()));
                    o.addProperty("channel_id", stream.get("epg_channel_id").getAsString());
                    o.addProperty("start_timestamp", start);
                    o.addProperty("stop_timestamp", stop);
                    o.addProperty("now_playing", start <= now && now < stop ? 1 : 0);
                    o.addProperty("has_archive", stop <= now && start >= now - archiveDays * 86400L ? 1 : 0);
                    listings.add(o);
                }
            }
        }
        JsonObject body = new JsonObject();
        body.add("epg_listings", listings);
        return body;
    }

    private static String base64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    // ---- M3U ----

    private void playlist(HttpExchange exchange, JsonObject user, String type) throws IOException {
        if (user == null) {
            send(exchange, 401, "text/plain", "");
            return;
        }
        String base = "http://127.0.0.1:" + port() + "/";
        String login = user.get("username").getAsString() + "/" + user.get("password").getAsString() + "/";
        boolean plus = "m3u_plus".equals(type);
        StringBuilder m3u = new StringBuilder("#EXTM3U\n");
        for (JsonElement e : catalogue.getAsJsonArray("live")) {
            JsonObject s = e.getAsJsonObject();
            String group = categoryName("live_categories", s.get("category_id").getAsString());
            if (inBouquet(user, s.get("category_id").getAsString())) {
                entry(m3u, plus, s.get("epg_channel_id").getAsString(), s.get("name").getAsString(), group,
                        base + "live/" + login + s.get("stream_id").getAsString() + ".ts");
            }
        }
        for (JsonElement e : catalogue.getAsJsonArray("movies")) {
            JsonObject s = e.getAsJsonObject();
            if (inBouquet(user, s.get("category_id").getAsString())) {
                entry(m3u, plus, "", s.get("name").getAsString(), categoryName("vod_categories", s.get("category_id").getAsString()),
                        base + "movie/" + login + s.get("stream_id").getAsString() + "." + s.get("container_extension").getAsString());
            }
        }
        for (JsonElement e : catalogue.getAsJsonArray("series")) {
            JsonObject s = e.getAsJsonObject();
            if (!inBouquet(user, s.get("category_id").getAsString())) {
                continue;
            }
            String group = categoryName("series_categories", s.get("category_id").getAsString());
            for (JsonElement season : s.getAsJsonArray("seasons")) {
                int number = season.getAsJsonObject().get("season_number").getAsInt();
                int n = 0;
                for (JsonElement ep : season.getAsJsonObject().getAsJsonArray("episodes")) {
                    JsonObject episode = ep.getAsJsonObject();
                    String name = String.format("%s S%02d E%02d", s.get("name").getAsString(), number, ++n);
                    entry(m3u, plus, "", name, group, base + "series/" + login + episode.get("id").getAsString() + "."
                            + episode.get("container_extension").getAsString());
                }
            }
        }
        send(exchange, 200, "audio/x-mpegurl", m3u.toString());
    }

    private static void entry(StringBuilder m3u, boolean plus, String tvgId, String name, String group, String url) {
        m3u.append("#EXTINF:-1");
        if (plus) {
            m3u.append(" tvg-id=\"").append(tvgId).append("\" tvg-name=\"").append(name)
                    .append("\" tvg-logo=\"\" group-title=\"").append(group).append('"');
        }
        m3u.append(',').append(name).append('\n').append(url).append('\n');
    }

    // ---- streams ----

    /** /live|movie|series/{user}/{pass}/{id}.{ext} and /timeshift/{user}/{pass}/{minutes}/{start}/{id}.ts */
    private void stream(HttpExchange exchange, String[] parts) throws IOException {
        JsonObject user = user(parts[1], parts[2]);
        if (user == null) {
            send(exchange, 403, "text/plain", "");
            return;
        }
        // For a timeshift path only the last segment is read, so the minutes and start segments
        // are ignored and any archived channel gets the same reply whatever they hold, whereas an
        // Xtream-codes panel serves the recording from that start time for that many minutes.
        String file = parts[parts.length - 1];
        String id = file.contains(".") ? file.substring(0, file.lastIndexOf('.')) : file;
        String name = null;
        String category = null;
        if (parts[0].equals("live") || parts[0].equals("timeshift")) {
            JsonObject s = find("live", "stream_id", id);
            if (s != null && (parts[0].equals("live") || s.get("tv_archive").getAsInt() == 1)) {
                name = s.get("name").getAsString();
                category = s.get("category_id").getAsString();
            }
        } else if (parts[0].equals("movie")) {
            JsonObject s = find("movies", "stream_id", id);
            if (s != null) {
                name = s.get("name").getAsString();
                category = s.get("category_id").getAsString();
            }
        } else {
            for (JsonElement e : catalogue.getAsJsonArray("series")) {
                for (JsonElement season : e.getAsJsonObject().getAsJsonArray("seasons")) {
                    for (JsonElement ep : season.getAsJsonObject().getAsJsonArray("episodes")) {
                        if (ep.getAsJsonObject().get("id").getAsString().equals(id)) {
                            name = ep.getAsJsonObject().get("title").getAsString();
                            category = e.getAsJsonObject().get("category_id").getAsString();
                        }
                    }
                }
            }
        }
        if (name == null || !inBouquet(user, category)) {
            send(exchange, 404, "text/plain", "");
            return;
        }
        // No media can be shipped: the body is a named placeholder of the stream's type.
        send(exchange, 200, parts[0].equals("live") || parts[0].equals("timeshift") ? "video/mp2t" : "video/mp4", parts[0] + " " + name + "\n");
    }

    // ---- movie database ----

    /** /3/movie/{tmdb}/credits, /3/person/{id}, /3/person/{id}/movie_credits */
    private void movieDatabase(HttpExchange exchange, String[] parts) throws IOException {
        // No api_key parameter or bearer token is asked for or checked here, unlike the
        // movie-database v3 API, which answers 401 to a request without one.
        JsonElement body = null;
        if (parts[1].equals("movie") && parts.length == 4 && parts[3].equals("credits") && catalogue.getAsJsonObject("credits").has(parts[2])) {
            // The reply carries only id and cast, while the real credits reply of the
            // movie-database API also holds a crew array.
            JsonObject credits = new JsonObject();
            credits.addProperty("id", Integer.parseInt(parts[2]));
            credits.add("cast", catalogue.getAsJsonObject("credits").get(parts[2]));
            body = credits;
        } else if (parts[1].equals("person") && catalogue.getAsJsonObject("people").has(parts[2])) {
            if (parts.length == 3) {
                body = catalogue.getAsJsonObject("people").get(parts[2]);
            } else if (parts.length == 4 && parts[3].equals("movie_credits")) {
                JsonArray cast = new JsonArray();
                for (Map.Entry<String, JsonElement> credit : catalogue.getAsJsonObject("credits").entrySet()) {
                    for (JsonElement role : credit.getValue().getAsJsonArray()) {
                        if (role.getAsJsonObject().get("id").getAsString().equals(parts[2])) {
                            JsonObject movie = find("movies", "tmdb_id", credit.getKey());
                            JsonObject o = new JsonObject();
                            o.addProperty("id", Integer.parseInt(credit.getKey()));
                            o.add("title", movie.get("name"));
                            o.add("character", role.getAsJsonObject().get("character"));
                            o.addProperty("poster_path", "");
                            o.add("overview", movie.get("plot"));
                            o.add("release_date", movie.get("releasedate"));
                            o.addProperty("vote_average", movie.get("rating").getAsFloat());
                            cast.add(o);
                        }
                    }
                }
                // Only a cast array is sent, while the real person movie_credits reply of the
                // movie-database API also holds a crew array and the person's id.
                JsonObject credits = new JsonObject();
                credits.add("cast", cast);
                body = credits;
            }
        }
        if (body == null) {
            send(exchange, 404, "application/json", "{\"status_code\":34,\"status_message\":\"The resource you requested could not be found.\"}");
        } else {
            send(exchange, 200, "application/json", body.toString());
        }
    }

    // ---- plumbing ----

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return out;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            out.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }
}

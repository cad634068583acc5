package app.sync;

/**
 * Addresses of outside services. The movie database (cast of a movie) is served by the panel
 * replacement (stubs/panel) on 127.0.0.1 at the port of the system property panel.port.
 */
public final class ApiConstants {
    public static String MOVIE_DB_URL = "http://127.0.0.1:" + Integer.getInteger("panel.port", 8080) + "/3/movie/";

    private ApiConstants() {
    }
}

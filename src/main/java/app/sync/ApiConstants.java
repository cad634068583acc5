package app.sync;

/**
 * Addresses of outside services. The movie database (cast of a movie) is served by the local
 * stand-in; tests may point it at another port.
 */
public final class ApiConstants {
    public static String MOVIE_DB_URL = "http://127.0.0.1:8080/3/movie/";

    private ApiConstants() {
    }
}

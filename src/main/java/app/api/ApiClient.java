package app.api;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.annotations.SerializedName;

import iptv.smartplayer.onlinetv.models.CastModel;
import iptv.smartplayer.onlinetv.models.CatchUpEpg;
import iptv.smartplayer.onlinetv.models.CategoryModel;
import iptv.smartplayer.onlinetv.models.EPGChannel;
import iptv.smartplayer.onlinetv.models.MovieInfoResponse;
import iptv.smartplayer.onlinetv.models.MovieModel;
import iptv.smartplayer.onlinetv.models.SeriesModel;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The IPTV panel's Xtream player API (player_api.php) and the movie-database credits call, as a
 * Retrofit service. The stream lists have a second, form-posted variant that the loading chain
 * falls back to when the plain GET gives nothing.
 */
public interface ApiClient {

    /**
     * A service for the given server (scheme, host and port; a trailing slash is added). Answers
     * are delivered on the main thread, as Retrofit does on Android.
     */
    static ApiClient create(String baseUrl) {
        String base = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        // Each callback is posted through a fresh main-looper Handler, so every
        // onResponse/onFailure runs on the UI thread and may touch views directly.
        return new Retrofit.Builder()
                .baseUrl(base)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .build()
                .create(ApiClient.class);
    }

    /**
     * Username and password go as query parameters on every GET of this interface; the fixed
     * action is already part of the path.
     */
    @GET("player_api.php?action=get_live_categories")
    Call<List<CategoryModel>> getLiveCategories(@Query("username") String username, @Query("password") String password);

    @GET("player_api.php?action=get_vod_categories")
    Call<List<CategoryModel>> getVodCategories(@Query("username") String username, @Query("password") String password);

    @GET("player_api.php?action=get_series_categories")
    Call<List<CategoryModel>> getSeriesCategories(@Query("username") String username, @Query("password") String password);

    /**
     * The GET stream lists are the first choice; the post* variants below are the fallback for the
     * same data.
     */
    @GET("player_api.php?action=get_live_streams")
    Call<List<EPGChannel>> getLiveStreams(@Query("username") String username, @Query("password") String password);

    @GET("player_api.php?action=get_vod_streams")
    Call<List<MovieModel>> getVodStreams(@Query("username") String username, @Query("password") String password);

    @GET("player_api.php?action=get_series")
    Call<List<SeriesModel>> getSeries(@Query("username") String username, @Query("password") String password);

    /**
     * The action goes in as a form field, e.g. "get_live_streams", because the POST path carries
     * no query string.
     */
    @FormUrlEncoded
    @POST("player_api.php")
    Call<List<EPGChannel>> postLiveStreams(@Field("username") String username, @Field("password") String password, @Field("action") String action);

    @FormUrlEncoded
    @POST("player_api.php")
    Call<List<MovieModel>> postVodStreams(@Field("username") String username, @Field("password") String password, @Field("action") String action);

    @FormUrlEncoded
    @POST("player_api.php")
    Call<List<SeriesModel>> postSeries(@Field("username") String username, @Field("password") String password, @Field("action") String action);

    /** Now/next programmes of a live stream. */
    @GET("player_api.php?action=get_short_epg")
    Call<EpgListings> getEpg(@Query("username") String username, @Query("password") String password, @Query("stream_id") String streamId);

    /** The archive schedule of a live stream. */
    @GET("player_api.php?action=get_simple_data_table")
    Call<EpgListings> getCatchUpEpg(@Query("username") String username, @Query("password") String password, @Query("stream_id") String streamId);

    /**
     * The typed answer is read by Gson, unlike getSeriesInfo below, which comes back as a raw
     * body.
     */
    @GET("player_api.php?action=get_vod_info")
    Call<MovieInfoResponse> getVodInfo(@Query("username") String username, @Query("password") String password, @Query("vod_id") String vodId);

    /** Raw JSON; SeriesInfoCallback parses it by hand. */
    @GET("player_api.php?action=get_series_info")
    Call<ResponseBody> getSeriesInfo(@Query("username") String username, @Query("password") String password, @Query("series_id") String seriesId);

    /** The cast of a movie: url is "{tmdb_id}/credits?api_key=..." relative to the movie-database address. */
    @GET
    Call<Credits> getCredits(@Url String url);

    /** Body of get_short_epg and get_simple_data_table. */
    class EpgListings {
        /**
         * Get_short_epg and get_simple_data_table both answer under this key, so one class serves
         * both calls.
         */
        @SerializedName("epg_listings")
        public List<CatchUpEpg> epg_listings;
    }

    /** Body of the credits call. */
    class Credits {
        @SerializedName("cast")
        public List<CastModel> cast;
    }

    /** A person of the movie database: url "../person/{id}?api_key=..." relative to the movie address. */
    @GET
    Call<Person> getPerson(@Url String url);

    /** The movies of a person: url "../person/{id}/movie_credits?api_key=...". */
    @GET
    Call<MovieCredits> getMovieCredits(@Url String url);

    /** Body of the person call (MovieCreditActivity). */
    class Person {
        @SerializedName("name")
        public String name;
        @SerializedName("biography")
        public String biography;
        @SerializedName("birthday")
        public String birthday;
        @SerializedName("profile_path")
        public String profile_path;
        /**
         * Gson leaves popularity at 0 when the key is absent, and the strings at null.
         */
        @SerializedName("popularity")
        public float popularity;
    }

    /** Body of the movie-credits call (MovieCreditActivity). */
    class MovieCredits {
        /**
         * The key is "cast" as in Credits, but the elements are MovieCreditModel, not CastModel.
         */
        @SerializedName("cast")
        public List<iptv.smartplayer.onlinetv.models.MovieCreditModel> cast;
    }
}

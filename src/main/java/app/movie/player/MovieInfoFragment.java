/*
 * Shows one movie's details screen. The movie is looked up in DataRepository from the fragment
 * arguments. Unless the session is M3U, extended VOD info is requested from the server, and its
 * poster, metadata and rating are bound into the views. When that info has a tmdb id, cast credits
 * are fetched from the movie database service. Clicks start playback in the internal or an
 * external player, open the trailer, toggle the favourite flag or pop the back stack. The binding
 * lives from onCreateView to onDestroyView, and the host from onAttach to onDetach.
 */
package app.movie.player;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.FragmentHelper;
import app.adapter.MultiTypeAdapter;
import app.api.ApiClient;
import app.catchup.DispatchRunnable;
import app.data.AppConfig;
import app.data.Session;
import app.favorites.FavoritesController;
import app.settings.CategorySelectListener;
import app.repository.DataRepository;
import app.sync.ApiConstants;
import app.sync.HostActivity;
import app.sync.KeyEventFragment;
import app.tasks.SwitchRunnable;
import app.ui.binding.FragmentMovieInfoBinding;
import iptv.smartplayer.onlinetv.R;
import util.PlayerApp;
import util.ChannelCatalog;

import iptv.smartplayer.onlinetv.app.MyApp;
import iptv.smartplayer.onlinetv.models.MovieInfo;
import iptv.smartplayer.onlinetv.models.MovieInfoResponse;
import iptv.smartplayer.onlinetv.models.MovieModel;
import iptv.smartplayer.onlinetv.pages.movie.MovieMobilePlayerActivity;
import iptv.smartplayer.onlinetv.pages.movie.MoviePlayerActivity;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MovieInfoFragment extends KeyEventFragment implements View.OnClickListener {
    /**
     * Set in onCreateView and nulled in onDestroyView; apart from showCast, the methods here use
     * it without a null check.
     */
    public FragmentMovieInfoBinding binding;
    public Session session;
    public MovieModel movie;
    /**
     * Stays null until the VOD info callback delivers a non-null response, and is never set for
     * M3U sessions; onClick then falls back to an empty description or a no-trailer toast.
     */
    public MovieInfoResponse movieInfoResponse;
    public MultiTypeAdapter adapter;
    /**
     * Cached in onAttach only when the context is a HostActivity, and cleared in onDetach.
     */
    public HostActivity host;
    public Handler handler;
    public ObjectAnimator animator;
    /**
     * tmdbId is filled by bindMovieInfo and forwarded to the internal player. streamId and
     * categoryName come from the arguments, and categoryName also gates favourites.
     */
    public String tmdbId = "";
    public String categoryName = "";
    public String streamId = "";
    public String playUrl = "";
    /**
     * Local copy of the favourite flag that onClick flips before the repository write finishes, so
     * the button label updates at once.
     */
    public boolean favorite = false;

    public final ActivityResultLauncher<Intent> activityResultLauncher;
    /**
     * Poster URL candidates chosen by bindMovieInfo; only the first is loaded.
     */
    public ArrayList images;
    public String label;

    /**
     * The launcher is registered in the constructor because AndroidX requires result launchers to
     * be registered before the fragment is created.
     */
    public MovieInfoFragment() {
        // The result is handled by PlayerResultCallback.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PlayerResultCallback(this, 0));
        images = new ArrayList<>();
        label = "";
    }

    /**
     * Callback target for the credits request. It can run after onDestroyView, so it does nothing
     * once the binding is null. A non-empty list shows the cast list and its title and gives the
     * list to the adapter as is. An empty list hides both and resets the adapter to a fresh empty
     * list.
     */
    public static void showCast(MovieInfoFragment fragment, List cast) {
        fragment.getClass();
        if (!cast.isEmpty()) {
            FragmentMovieInfoBinding binding = fragment.binding;
            if (binding != null) {
                binding.relatedList.setVisibility(View.VISIBLE);
                fragment.binding.titleView.setVisibility(View.VISIBLE);
                MultiTypeAdapter adapter = fragment.adapter;
                adapter.items = cast;
                adapter.notifyDataSetChanged();
            }
        } else {
            FragmentMovieInfoBinding binding = fragment.binding;
            if (binding != null) {
                binding.relatedList.setVisibility(View.GONE);
                fragment.binding.titleView.setVisibility(View.GONE);
                MultiTypeAdapter adapter = fragment.adapter;
                adapter.items = new ArrayList<>();
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Packs the lookup keys read by onCreateView. Outside M3U sessions, a non-empty streamId
     * selects lookup by stream id; otherwise the name is used.
     */
    public static MovieInfoFragment newInstance(String name, String streamId, String categoryName) {
        MovieInfoFragment fragment = new MovieInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tag", "movie_info");
        bundle.putString("name", name);
        bundle.putString("stream_id", streamId);
        bundle.putString("category_name", categoryName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        host = null;
    }

    /**
     * Returns true when the key is consumed; the host calls this before its own handling.
     */
    @Override
    public final boolean handleKeyEvent(KeyEvent event) {
        // Only key-down events are handled; key-up always passes through.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            int keyCode = event.getKeyCode();
            // BACK pops the back stack and consumes the key.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                requireActivity().getSupportFragmentManager().popBackStack();
                return true;
            }
            // DPAD_UP: from the cast list it moves focus to play.
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                if (binding.relatedList.hasFocus()) {
                    binding.playButton.requestFocus();
                    return true;
                }
                // With the back button hidden, as on TV, an UP press on play, favourite or trailer
                // is swallowed, so focus cannot leave the button row upward.
                if (binding.backButton.getVisibility() == View.GONE && (binding.playButton.hasFocus() || binding.favoriteButton.hasFocus() || binding.trailerButton.hasFocus())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final boolean restoreFocus() {
        // Returns whether the play button accepted focus.
        return binding.playButton.requestFocus();
    }

    /**
     * Places the icon on the end side of the button as a square of button_icon_size.
     * setCompoundDrawables needs explicit bounds, which is why setBounds comes first.
     */
    public final void setButtonIcon(Button button, int iconRes) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), iconRes);
        int iconSize = getResources().getDimensionPixelSize(R.dimen.button_icon_size);
        drawable.setBounds(0, 0, iconSize, iconSize);
        button.setCompoundDrawables(null, null, drawable, null);
        button.setCompoundDrawablePadding(16);
    }

    /**
     * Toggles the heart icon and switches the label between the remove and add texts.
     */
    public final void updateFavoriteState(boolean isFavorite) {
        if (isFavorite) {
            binding.favoriteIcon.setVisibility(View.VISIBLE);
            binding.favoriteButton.setText(MyApp.strings.getRemove_favorites());
        } else {
            binding.favoriteIcon.setVisibility(View.GONE);
            binding.favoriteButton.setText(MyApp.strings.getAdd_to_favorite());
        }
    }

    /**
     * Resets the metadata views and hides the loader. Used for M3U sessions, which request no VOD
     * info, and when the info callback receives null.
     */
    public final void clearMovieInfo() {
        binding.posterImage.setImageResource(R.color.black);
        binding.logoImage.setVisibility(View.GONE);
        binding.nameView.setText("");
        binding.subtitleView.setText("");
        binding.genreLayout.setVisibility(View.GONE);
        binding.yearView.setText("");
        binding.ratingLabel.setText("");
        binding.durationView.setText("");
        binding.ageView.setText("");
        binding.ratingBar.setRating(0.0F);
        binding.directorView.setText("");
        binding.ratingImage.setVisibility(View.GONE);
        binding.loadingView.setVisibility(View.GONE);
    }

    /**
     * Offers to install the external player for playerIndex, which is 1 or 2 from onClick. OK
     * defers to PlayerInstallListener, and the dialog cannot be dismissed by back or an outside
     * tap.
     */
    public final void showPlayerChooser(int playerIndex) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(MyApp.strings.getInstall_external_player());
        String message = MyApp.strings.getWant_external_player();
        builder.setMessage(message);
        builder.setCancelable(false);
        String okText = MyApp.strings.getOk();
        PlayerInstallListener okListener = new PlayerInstallListener(this, playerIndex, 0);
        builder.setPositiveButton(okText, okListener);
        String cancelText = MyApp.strings.getCancel();
        DialogCancelListener cancelListener = new DialogCancelListener(0);
        builder.setNegativeButton(cancelText, cancelListener);
        builder.create().show();
    }

    /**
     * Fills the detail views from the server info and the local model. Poster candidates are tried
     * in order: all backdrop paths, then the big cover, then the movie image. With no info, the
     * model's stream icon is used instead.
     */
    public final void bindMovieInfo(MovieInfo info, MovieModel model) {
        int ratingIndex = 1;
        ArrayList imageList = new ArrayList<>();
        if (info != null) {
            if (info.getBackdropPath() != null && !info.getBackdropPath().isEmpty()) {
                imageList.addAll(info.getBackdropPath());
            } else if (info.getCoverBig() != null && !info.getCoverBig().isEmpty()) {
                imageList.add(info.getCoverBig());
            } else if (info.getMovieImage() != null && !info.getMovieImage().isEmpty()) {
                imageList.add(info.getMovieImage());
            }
        } else {
            imageList.add(model.getStreamIcon());
        }
        images = imageList;
        // getContext is checked because the info callback can arrive after detach; an empty
        // candidate list shows a black poster.
        if (getContext() != null) {
            if (!imageList.isEmpty()) {
                Glide.with(getContext()).load((String) imageList.get(0)).into(binding.posterImage);
            } else {
                binding.posterImage.setImageResource(R.color.black);
            }
        }
        // The icon loads through the application context, so the request does not depend on the
        // fragment being attached. It is sized 180 by 320 with 8-pixel rounded corners.
        Glide.with(io.realm.Realm.getApplicationContext()).load(model.getStreamIcon()).placeholder(R.drawable.poster_placeholder).error(R.drawable.poster_error).override(180, 320).transform(new RoundedCorners(8)).into(binding.iconImage);
        updateFavoriteState(model.isIs_favorite());
        binding.logoImage.setVisibility(View.VISIBLE);
        binding.nameView.setText(model.getName());
        String trailer = info.getYoutube_trailer();
        if (trailer == null || trailer.isEmpty()) {
            binding.trailerButton.setVisibility(View.GONE);
        }
        if (info.getGenre().isEmpty()) {
            binding.genreLayout.setVisibility(View.GONE);
        } else {
            binding.genreLayout.setVisibility(View.VISIBLE);
            binding.genreView.setText(info.getGenre());
        }
        // The year is the text before the first dash of the release date; for example,
        // "2019-05-24" gives "2019".
        binding.yearView.setText(info.getReleasedate().split("-")[0].isEmpty() ? "" : info.getReleasedate().split("-")[0]);
        // A duration with three or more colon parts is shortened; for example, "01:45:30" gives
        // "1h 45m". Shorter values are shown as given.
        String[] durationParts = info.getDuration().split(":");
        if (durationParts.length > 2) {
            ChannelCatalog.setInfoText(binding.durationView, Integer.parseInt(durationParts[0]) + "h " + Integer.parseInt(durationParts[1]) + "m");
        } else {
            ChannelCatalog.setInfoText(binding.durationView, info.getDuration());
        }
        ChannelCatalog.setInfoText(binding.ageView, info.getAge());
        binding.ratingBar.setRating(info.getRating());
        binding.subtitleView.setText(info.getPlot());
        ChannelCatalog.setInfoText(binding.directorView, info.getDirector());
        // A missing MPAA rating hides the image; an unrecognised value reaches the default
        // branches and keeps the favourite-button icon.
        if (info.getRatingMpaa() == null) {
            binding.ratingImage.setVisibility(View.GONE);
        } else {
            ImageView ratingView = binding.ratingImage;
            String ratingMpaa = info.getRatingMpaa();
            int iconRes = R.drawable.ic_favorite_button;
            if (ratingMpaa != null) {
                switch (ratingMpaa) {
                    case "G":
                        ratingIndex = 0;
                        break;
                    case "R":
                        break;
                    case "PG":
                        ratingIndex = 2;
                        break;
                    case "TV-G":
                        ratingIndex = 3;
                        break;
                    case "NC-17":
                        ratingIndex = 4;
                        break;
                    case "PG-13":
                        ratingIndex = 5;
                        break;
                    case "TV-14":
                        ratingIndex = 6;
                        break;
                    case "TV-MA":
                        ratingIndex = 7;
                        break;
                    case "TV-PG":
                        ratingIndex = 8;
                        break;
                    case "TV-Y7":
                        ratingIndex = 9;
                        break;
                    default:
                        ratingIndex = -1;
                        break;
                }
                switch (ratingIndex) {
                    case 0:
                        iconRes = R.drawable.mpaa_g;
                        break;
                    case 1:
                        iconRes = R.drawable.mpaa_nc17;
                        break;
                    case 2:
                        iconRes = R.drawable.mpaa_pg;
                        break;
                    case 3:
                        iconRes = R.drawable.mpaa_tv14;
                        break;
                    case 4:
                        iconRes = R.drawable.mpaa_r;
                        break;
                    case 5:
                        iconRes = R.drawable.mpaa_tv_g;
                        break;
                    case 6:
                        iconRes = R.drawable.mpaa_pg13;
                        break;
                    case 7:
                        iconRes = R.drawable.mpaa_tv_ma;
                        break;
                    case 8:
                        iconRes = R.drawable.mpaa_tv_pg;
                        break;
                    case 9:
                        iconRes = R.drawable.mpaa_tv_y7;
                        break;
                    default:
                        break;
                }
            }
            ratingView.setImageResource(iconRes);
        }
        // Credits are requested only when a tmdb id is present. The request URL is the id followed
        // by the credits path.
        if (!info.getTmdb_id().isEmpty()) {
            tmdbId = info.getTmdb_id();
            String url = FragmentHelper.concat(new StringBuilder(), tmdbId, "/credits?api_key=YOUR_TMDB_API_KEY");
            ApiClient.create(ApiConstants.MOVIE_DB_URL).getCredits(url).enqueue(new Callback<ApiClient.Credits>() {
                @Override
                public void onResponse(Call<ApiClient.Credits> call, Response<ApiClient.Credits> response) {
                    // A missing body or cast list is treated as an empty cast, which hides the
                    // cast section.
                    ApiClient.Credits credits = response.body();
                    showCast(MovieInfoFragment.this, credits != null && credits.cast != null ? credits.cast : new ArrayList());
                }

                @Override
                public void onFailure(Call<ApiClient.Credits> call, Throwable t) {
                    showCast(MovieInfoFragment.this, new ArrayList());
                }
            });
        }
        // Play takes focus once the info is bound. DispatchRunnable is posted to the description
        // scroll view, so it runs on the UI thread after the current layout pass.
        binding.playButton.requestFocus();
        binding.loadingView.setVisibility(View.GONE);
        binding.descriptionScroll.post(new DispatchRunnable(3, this));
    }

    @Override
    public final void onClick(View view) {
        // Dispatches by view id. The btnPlayPause branch builds the stream URL first, then picks a
        // player from the external_player preference: 0 is the internal player, 1 is VLC, and 2 is
        // the app returned by ChannelCatalog.getExternalPlayer.
        int id = view.getId();
        int playerIndex = 0;
    if (id == R.id.btnPlayPause) {
        SharedPreferences prefs = session.prefs;
        if (prefs != null) {
            playerIndex = prefs.getInt("external_player", 0);
        }
        // M3U entries carry their own URL; otherwise the URL is built from the server address, the
        // credentials, the stream id and the stored extension.
        if (session.isM3u()) {
            this.playUrl = movie.getUrl();
        } else {
            this.playUrl = AppConfig.buildMovieUrl(session.getServerUrl(), session.getUsername(), session.getPassword(), movie.getStream_id(), movie.getExtension());
        }
        if (playerIndex == 0) {
            Intent intent;
            // TV devices get the TV player activity and other devices the mobile one; the extras
            // carry everything the player needs to show the title and description.
            if (AppConfig.isTv()) {
                intent = new Intent(getContext(), MoviePlayerActivity.class);
            } else {
                intent = new Intent(getContext(), MovieMobilePlayerActivity.class);
            }
            intent.putExtra("name", movie.getName());
            intent.putExtra("stream_id", movie.getStream_id());
            intent.putExtra("description", movieInfoResponse != null ? movieInfoResponse.getInfo().getPlot() : "");
            intent.putExtra("category_name", this.categoryName);
            intent.putExtra("tmdb_id", tmdbId);
            startActivity(intent);
        } else {
            Exception error;
            if (playerIndex == 1) {
                // VLC is addressed by package name and opened in a new task. If it is not found,
                // the install dialog is offered; a failure to launch it is caught.
                if (ChannelCatalog.findVlcPlayer(getContext()) != null) {
                    try {
                        Uri uri = Uri.parse(playUrl);
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setPackage("org.videolan.vlc");
                        intent.setDataAndTypeAndNormalize(uri, "video/*");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } catch (Exception e) {
                        error = e;
                    }
                } else {
                    showPlayerChooser(1);
                }
            } else if (playerIndex == 2) {
                PlayerApp player = ChannelCatalog.getExternalPlayer(getContext());
                if (player != null) {
                    String packageName = player.packageName;
                    String className = player.className;
                    try {
                        Uri uri = Uri.parse(playUrl);
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setPackage(packageName);
                        intent.setClassName(packageName, className);
                        // The stream goes to the explicit component as HLS
                        // (application/x-mpegURL); ActivityNotFoundException falls back to the
                        // install dialog.
                        intent.setDataAndType(uri, "application/x-mpegURL");
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        error = e;
                        showPlayerChooser(2);
                    }
                } else {
                    showPlayerChooser(2);
                }
            }
        }
        } else if (view.getId() == R.id.v_00a8) {
            // The trailer needs both a loaded info response and a non-empty trailer value; if
            // either is missing, the no-trailer toast is shown.
            if (movieInfoResponse != null) {
                String trailer = movieInfoResponse.getInfo().getYoutube_trailer();
                if (trailer != null && !trailer.isEmpty()) {
                    ChannelCatalog.openTrailer(getContext(), trailer);
                } else {
                    Toast.makeText(getContext(), MyApp.strings.getNo_trailer(), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getContext(), MyApp.strings.getNo_trailer(), Toast.LENGTH_SHORT).show();
            }
        } else if (view.getId() == R.id.btnFullscreenFavorite) {
            String category = this.categoryName;
            // Categories containing these words are blocked from favorites; the check is
            // case-insensitive.
            category = category.toLowerCase();
            if (!category.contains("xxx") && !category.contains("porn") && !category.contains("adult")) {
                // The flag flips before the write. PlayerResultCallback kind 1 handles removal and
                // kind 2 addition, and both refresh the session's favourite list when the write is
                // done.
                if (favorite) {
                    favorite = false;
                    DataRepository.getInstance().setMovieFavorite(movie.getName(), false, new PlayerResultCallback(this, 1));
                } else {
                    favorite = true;
                    DataRepository.getInstance().setMovieFavorite(movie.getName(), true, new PlayerResultCallback(this, 2));
                }
                updateFavoriteState(favorite);
            } else {
                Toast.makeText(getContext(), MyApp.strings.getCant_add_this_movie(), Toast.LENGTH_SHORT).show();
            }
        } else if (view.getId() == R.id.btnCloseBanner) {
            requireActivity().getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // host stays null for other contexts, so every host use is null-checked.
        if (context instanceof HostActivity) {
            host = (HostActivity) context;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The shared Session is fetched here because onCreateView reads it for the M3U check and
        // the credentials.
        session = Session.getInstance();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_movie_info, container, false);

        // The loader stays visible until bindMovieInfo or clearMovieInfo hides it.
        binding.loadingView.setVisibility(View.VISIBLE);
        BaseBundle args = getArguments();
        if (args != null) {
            args.getString("tag");
            streamId = getArguments().getString("stream_id");
            categoryName = getArguments().getString("category_name");
            // M3U sessions and empty stream ids look the movie up by name, and other cases by
            // stream id; the stream id found then replaces the argument value.
            if (session.isM3u()) {
                movie = DataRepository.getInstance().getMovieByName(getArguments().getString("name"));
            } else if (streamId.isEmpty()) {
                movie = DataRepository.getInstance().getMovieByName(getArguments().getString("name"));
            } else {
                movie = DataRepository.getInstance().getMovieByStreamId(streamId);
            }
            streamId = movie.getStream_id();
        }
        // The button starts from the stored favourite, so the first click toggles it.
        favorite = movie.isIs_favorite();
        updateFavoriteState(favorite);
        if (AppConfig.isTv()) {
            binding.backButton.setVisibility(View.GONE);
        }
        // The cast adapter starts empty, with CategorySelectListener kind 4 receiving its item
        // events; showCast later replaces its items.
        ArrayList cast = new ArrayList();
        CategorySelectListener listener = new CategorySelectListener(4, this);
        MultiTypeAdapter castAdapter = new MultiTypeAdapter(0);
        castAdapter.items = cast;
        castAdapter.categories = listener;
        adapter = castAdapter;
        binding.headerText.setText(MyApp.strings.getMovie());
        binding.relatedList.setAdapter(adapter);
        if (AppConfig.isTv()) {
            // On TV the list is told not to loop and to keep focus across relayouts.
            binding.relatedList.setLoop(false);
            binding.relatedList.setPreserveFocusAfterLayout(true);
        } else {
            // On phones the cast list scrolls horizontally.
            binding.relatedList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
        binding.playButton.setText(MyApp.strings.getPlay());
        binding.trailerButton.setText(MyApp.strings.getTrailer());
        binding.titleView.setText(MyApp.strings.getCast());
        binding.playButton.setOnClickListener(this);
        binding.backButton.setOnClickListener(this);
        binding.trailerButton.setOnClickListener(this);
        binding.favoriteButton.setOnClickListener(this);
        binding.playButton.setOnFocusChangeListener(new MovieInfoFocusListener(this, 2));
        binding.trailerButton.setOnFocusChangeListener(new MovieInfoFocusListener(this, 3));
        binding.favoriteButton.setOnFocusChangeListener(new MovieInfoFocusListener(this, 0));
        binding.backButton.setOnFocusChangeListener(new MovieInfoFocusListener(this, 1));
        setButtonIcon(binding.playButton, R.drawable.ic_button_play);
        // The trailer button reuses the play icon.
        setButtonIcon(binding.trailerButton, R.drawable.ic_button_play);
        setButtonIcon(binding.favoriteButton, R.drawable.ic_favorite_button);
        // Only non-M3U sessions request VOD info. Its Retrofit callback is a FavoritesController
        // of kind 23 given InfoResponseCallback kind 0, which binds or clears the views.
        if (!session.isM3u()) {
            String movieStreamId = movie.getStream_id();
            InfoResponseCallback callback = new InfoResponseCallback(this, 0);
            ApiClient.create(session.getServerUrl()).getVodInfo(session.getUsername(), session.getPassword(), movieStreamId).enqueue(new FavoritesController(23, callback));
        } else {
            clearMovieInfo();
        }
        Looper mainLooper = Looper.getMainLooper();
        // A main-thread handler posts SwitchRunnable kind 26 to run after the view is returned;
        // onDestroy removes anything still pending on it.
        handler = new Handler(mainLooper);
        handler.post(new SwitchRunnable(26, this));
        return binding.getRoot();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The adapter's listener and the animator hold references back into this fragment, so both
        // are released here. binding is then nulled, which showCast checks.
        if (adapter != null) {
            adapter.categories = null;
            this.adapter = null;
        }

        if (animator != null) {
            animator.cancel();
            this.animator.removeAllListeners();
            this.animator = null;
        }
        binding = null;
    }
}

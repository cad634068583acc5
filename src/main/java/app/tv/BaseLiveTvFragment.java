/*
 * Runs the live TV screen: a category grid, a channel grid, an ExoPlayer view and an information
 * banner with the current and next program. onCreateView filters the categories, restores the
 * saved category and channel positions, loads that category's channels from DataRepository, and
 * then either asks for a PIN or calls prepareChannel. prepareChannel saves the indices, builds the
 * stream URL and restarts the player, while fetchStreamEpg, loadEpg, updateEpgAdapter and
 * onProgramInfo fill the banner. Zapping, PIN callbacks and the grids share currentCategoryIndex,
 * currentChannelIndex, channelList and currentChannel. Subclasses supply the binding, assign every
 * view field in initializeViews and react to full-screen changes.
 */
package app.tv;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManagerProvider;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.MappingTrackSelector;
import androidx.media3.exoplayer.util.EventLogger;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.CaptionStyleCompat;
import androidx.media3.ui.PlayerView;
import androidx.media3.ui.TrackSelectionDialogBuilder;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;

import app.adapter.CategoryAdapter;
import app.adapter.ChannelAdapter;
import app.adapter.EpgListAdapter;
import app.adapter.FragmentHelper;

import app.settings.CategorySelectListener;

import io.realm.Realm;
import io.realm.RealmResults;

import iptv.smartplayer.onlinetv.R;
import iptv.smartplayer.onlinetv.app.MyApp;
import iptv.smartplayer.onlinetv.base.view.LiveVerticalGridView;
import iptv.smartplayer.onlinetv.models.CatchUpEpg;
import iptv.smartplayer.onlinetv.models.CategoryModel;
import iptv.smartplayer.onlinetv.models.EPGChannel;
import iptv.smartplayer.onlinetv.pages.MainActivity;

import app.sync.AdultIds;
import app.sync.HostActivity;
import app.sync.KeyEventFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import app.data.Session;
import app.data.ChannelFlagTransaction;
import app.data.AppConfig;

import app.api.ApiClient;

import app.util.PlayerFactories;
import util.ChannelCatalog;

import app.ui.DialogActions;
import app.ui.PinDialogFragment;
import app.ui.ChannelActionCallback;
import app.ui.ChannelSearchFragment;

import catchup.EpgFragment;

import app.repository.DataRepository;

public abstract class BaseLiveTvFragment<VB extends ViewBinding> extends KeyEventFragment implements View.OnClickListener {

    /**
     * The banner hide task with tag 1, created by startHideCountdown; callers pass it to
     * handler.removeCallbacks before every restart.
     */
    public DelayedTask hideBannerTask;
    /**
     * Set by fetchStreamEpg; callers pass it to handler.removeCallbacks before each new EPG fetch.
     */
    public Runnable epgFetchTask;
    /**
     * The channel-number lookup task with tag 0, replaced on each call to scheduleNumberLookup.
     */
    public DelayedTask numberLookupTask;
    /**
     * Null after releasePlayer; startPlayback builds a new instance for every stream.
     */
    public ExoPlayer player;
    /**
     * Built once in onCreateView with text tracks disabled when subtitles are off, then applied to
     * every new track selector and player.
     */
    public TrackSelectionParameters trackSelectionParams;
    /**
     * Created once in onCreateView with the session's user agent and reused by every media source
     * factory.
     */
    public DataSource.Factory dataSourceFactory;
    /**
     * Recreated on each startPlayback; it is null until the first stream starts, and both track
     * dialogs return early in that case.
     */
    public DefaultTrackSelector trackSelector;
    /**
     * Set to 1 by fetchStreamEpg when an EPG request starts.
     */
    public int streamRequestState;
    /**
     * Set to 10 whenever the banner countdown restarts.
     */
    public int bannerHideDelay;
    /**
     * Set to 2 whenever a number lookup starts.
     */
    public int numberLookupCountdown;
    /**
     * Non-null only between onAttach and onDetach, and only when the context implements
     * HostActivity; the code casts it to MainActivity.
     */
    public HostActivity hostActivity;
    public LiveVerticalGridView categoryGrid;
    public LiveVerticalGridView channelGrid;
    public RecyclerView epgListView;
    public AppCompatButton epgButton;
    public AppCompatButton favoriteButton;
    public AppCompatButton lockButton;
    public PlayerView playerView;
    public View controlsView;
    public ConstraintLayout rootLayout;
    public ConstraintLayout transitionRoot;
    public AppCompatSeekBar progressBar;
    public TextView currentProgramTime;
    public TextView currentProgramTitle;
    public TextView nextProgramTitle;
    public TextView nextProgramTime;
    public TextView categoryText;
    public TextView channelNumberText;
    public TextView resolutionText;
    public TextView channelTitleText;
    public TextView typedNumberLabel;
    public ImageView channelLogo;
    public VB binding;
    public ImageView loadingView;
    public Session prefs;
    public ImageView favoriteIcon;
    /**
     * MyApp.liveCategories filtered by the category search text. Index 1 is the default category
     * and index 0 is used when the saved one is adult, so the list needs at least two entries.
     */
    public List<CategoryModel> categoryList;
    public ImageView bannerLogo;
    /**
     * The channels of the current category, search text and sort order, replaced by each
     * loadChannels call.
     */
    public RealmResults<EPGChannel> channelList;
    public EditText channelSearchInput;
    public EditText categorySearchInput;
    public CategoryAdapter categoryAdapter;
    public ImageButton lockIcon;
    public ChannelAdapter channelAdapter;
    public ImageButton favoriteIconButton;
    public EpgListAdapter epgAdapter;
    /**
     * Read from preferences under "selected_channel" plus the key suffix and handed to
     * ChannelAdapter.
     */
    public int selectedChannelIndex;
    public String streamUrl;
    /**
     * Last known positions per grid: [0] categories, [1] channels; -1 means there is no position
     * to restore.
     */
    public final int[] gridFocusIndices = {-1, -1};
    public EPGChannel currentChannel = null;
    /**
     * Starts at 1, the same fallback onCreateView uses when no category is saved.
     */
    public int currentCategoryIndex = 1;
    /**
     * Becomes -1 in onCreateView when the restored category has no channels.
     */
    public int currentChannelIndex = 0;
    public int retryCount = 0;
    public int channelGridPosition = 0;
    public int typedNumber = 0;
    public int categoryGridPosition = 0;
    public String typedNumberText = "";
    public boolean fullScreenMode = false;
    /**
     * A Handler built with no arguments uses the looper of the constructing thread; it queues the
     * banner and number tasks.
     */
    public final Handler handler = new Handler();
    public String categoryName = "";
    /**
     * Reset to 2 each time full-screen mode ends.
     */
    public int selectedGridIndex = 2;
    public boolean searchStarted = false;
    public int focusArea = -1;
    /**
     * The browse grid that last had focus (0 categories, 1 channels, -1 none); kept apart from
     * focusArea, which also holds the full-screen banner states 2 and 3.
     */
    public int focusedGrid = -1;

    /**
     * Clearing the host means setFullScreen and openEpgFragment skip their activity work once the
     * fragment is detached.
     */
    @Override
    public final void onDetach() {
        super.onDetach();
        hostActivity = null;
    }

    /**
     * On API 23 and below the player is released in onPause. From API 24 on it is kept until
     * onStop, because a paused window can still be visible in multi-window mode.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if ((Util.SDK_INT <= 23)) {
            playerView.onPause();
            // Leaving full screen here restores the grids and the activity menu before the player
            // goes away.
            setFullScreen(false);
            releasePlayer();
        }
    }

    /**
     * The API 24+ half of the release split in onPause: only one of the two methods tears playback
     * down on a given device.
     */
    @Override
    public final void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23) {
            playerView.onPause();
            setFullScreen(false);
            releasePlayer();
        }
    }

    /**
     * Returns fullScreenMode itself, so the back press is claimed only while the video fills the
     * screen.
     */
    @Override
    public final boolean consumesBack() {
        return fullScreenMode;
    }

    @Override
    public final boolean restoreFocus() {
        // The -1 check must come first. focusedGrid is used as an array index, and -1 would throw.
        if (focusedGrid == -1 || gridFocusIndices[focusedGrid] == -1) {
            return false;
        }
        // Stays null for any focusedGrid value other than 0 or 1, and the method then returns
        // false.
        RecyclerView gridView = null;

        switch (focusedGrid) {
            case 0:
                gridView = categoryGrid;
                break;
            case 1:
                gridView = channelGrid;
                break;
        }
        if (gridView != null && gridView.getLayoutManager() != null) {
            int desiredPosition = gridFocusIndices[focusedGrid];
            // Scrolling first gives the grid a chance to bind the row, so the view holder lookup
            // below can find it.
            gridView.getLayoutManager().scrollToPosition(desiredPosition);
            RecyclerView.ViewHolder holder = gridView.findViewHolderForAdapterPosition(desiredPosition);
            // The holder can still be null when no layout pass has run since the scroll; the
            // method then only logs and still returns true.
            if (holder != null) {
                holder.itemView.requestFocus();
            } else {
                Log.d("FocusState", "ViewHolder for position " + desiredPosition + " not found in GridView " + focusedGrid);
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Fills the header from channelList at index, so index must be a valid position in the current
     * list; for number "12" and name "News" the line reads "12 News". A missing or empty logo URL
     * loads the app logo instead.
     */
    public final void updateChannelInfo(int index) {
        categoryText.setText(categoryName);
        channelNumberText.setText(channelList.get(index).getNum() + " " + channelList.get(index).getName());
        String logoUrl = channelList.get(index).getStream_icon();
        if (logoUrl != null && !logoUrl.isEmpty()) {
            Glide.with(this).load(logoUrl).placeholder(R.drawable.app_logo).into(channelLogo);
        } else {
            Glide.with(this).load(R.drawable.app_logo).placeholder(R.drawable.app_logo).into(channelLogo);
        }
    }

    /**
     * Flips the favorite flag of this channel in the background. Nothing happens inside an adult
     * category. The trailing 0 in ChannelFlagTransaction selects the favorite field; 2 is used for the
     * lock field.
     */
    public final void toggleFavorite(EPGChannel channel, int position) {
        // The adult check uses the current category, not the channel's own category, so an adult
        // channel listed under a regular category can still be toggled.
        if (channel != null && !AdultIds.liveAdultCategoryIds.contains(categoryList.get(currentCategoryIndex).getId())) {
            DataRepository repository = DataRepository.getInstance();
            // Tag 1 here, tag 0 in toggleLock; the async transaction passes its result to this
            // callback together with the position.
            ChannelFlagCallback callback = new ChannelFlagCallback(this, position, 1);
            // The new value is the negation of the flag as read now, so two quick toggles both
            // read the same old value if the first write has not landed yet.
            ChannelFlagTransaction request = new ChannelFlagTransaction(channel.getName(), !channel.is_favorite(), 0);
            ((Realm) repository.realm).executeTransactionAsync(request, callback);
        }
    }


    /**
     * Same as toggleFavorite but for the lock flag. The callback tag 0 here versus 1 there is
     * what tells ChannelFlagCallback which button to refresh.
     */
    public final void toggleLock(EPGChannel channel, int position) {
        if (channel != null && !AdultIds.liveAdultCategoryIds.contains(categoryList.get(currentCategoryIndex).getId())) {
            DataRepository repository = DataRepository.getInstance();
            ChannelFlagCallback callback = new ChannelFlagCallback(this, position, 0);
            ChannelFlagTransaction request = new ChannelFlagTransaction(channel.getName(), !channel.is_locked(), 2);
            ((Realm) repository.realm).executeTransactionAsync(request, callback);
        }
    }


    /**
     * run() calls loadEpg directly on the calling thread without posting, and loadEpg only
     * enqueues the request, so this returns at once.
     */
    public final void fetchStreamEpg(String streamId) {
        // Marks an EPG request as in flight before the task starts.
        streamRequestState = 1;
        epgFetchTask = () -> loadEpg(streamId);
        epgFetchTask.run();
    }

    /**
     * Starts the channel-number lookup poll while typedNumber still lies inside the stored channel
     * count. Otherwise it stops polling and resets the number header, the typed text and the
     * number. Channel numbers start at 1: with 10 channels stored, a typedNumber of 1 to 10 polls
     * and 11 resets to 0.
     */
    public final void scheduleNumberLookup() {

        int number = typedNumber;
        // Counts every stored channel, not just those of the current category, so the valid range
        // is the whole channel table.
        int channelCount = ((Realm) DataRepository.getInstance().realm).where(EPGChannel.class).findAll().size();

        if (number <= channelCount) {
            typedNumberLabel.setText(typedNumberText);
            // Drops any pending post of the previous lookup task before a new one replaces the
            // field.
            handler.removeCallbacks(numberLookupTask);
            numberLookupCountdown = 2;
            numberLookupTask = new DelayedTask(this, 0);
            numberLookupTask.run();
        } else {
            // An out-of-range number clears the label and resets both the text and the number, so
            // the next digit starts a new entry.
            typedNumberLabel.setText("");
            typedNumberText = "";
            typedNumber = 0;
            handler.removeCallbacks(numberLookupTask);

        }



    }


    /**
     * Builds a client for the stored server on each call and enqueues the request. A null body, a
     * network failure and an exception while building the call all end in updateEpgAdapter(null),
     * so the banner is refreshed on every path.
     */
    public final void loadEpg(String streamId) {
        try {
            ApiClient.create(prefs.getServerUrl())
                    .getEpg(prefs.getUsername(), prefs.getPassword(), streamId)
                    .enqueue(new retrofit2.Callback<ApiClient.EpgListings>() {
                        @Override
                        public void onResponse(retrofit2.Call<ApiClient.EpgListings> call, retrofit2.Response<ApiClient.EpgListings> response) {
                            updateEpgAdapter(response.body() != null ? response.body().epg_listings : null);
                        }

                        @Override
                        public void onFailure(retrofit2.Call<ApiClient.EpgListings> call, Throwable t) {
                            updateEpgAdapter(null);
                        }
                    });

        } catch (Exception e) {
            updateEpgAdapter(null);
        }
    }


    /**
     * M3U sources have no EPG, so they only get a toast. Otherwise the EpgFragment replaces the
     * dialog container and goes on the back stack, with the tag "epg" and the channel name as
     * arguments; nothing happens when no channel is playing.
     */
    public final void openEpgFragment() {

        if (!prefs.isM3u()) {
            if (currentChannel != null) {
                FragmentManager fragmentManager = getParentFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                String channelName = currentChannel.getName();
                EpgFragment fragment = new EpgFragment();

                Bundle bundle = new Bundle();
                bundle.putString("tag", "epg"); // Pass the data
                bundle.putString("name", channelName); // Pass the data
                fragment.setArguments(bundle);
                transaction.replace(R.id.dialog_container, fragment, null);
                transaction.addToBackStack(null);
                transaction.commit();
                // Clears the host's submenu flag while the EPG page is shown.
                if (hostActivity != null) ((MainActivity) hostActivity).hasSubmenu = false;

            }
        } else
            Toast.makeText(getContext(), MyApp.strings.getNo_epg_avaliable(), Toast.LENGTH_SHORT).show();
    }




    /**
     * Every caller first removes the old hideBannerTask from the handler, then this starts a fresh
     * countdown of 10.
     */
    public final void startHideCountdown() {
        bannerHideDelay = 10;
        hideBannerTask = new DelayedTask(this, 1);
        hideBannerTask.run();
    }

    /**
     * Moves forward and wraps: with 5 channels, index 4 goes to 0. Locked or adult channels open
     * the PIN dialog with action 1 instead of playing.
     */
    public final void selectNextChannel() {
        if (currentChannelIndex < channelList.size() - 1) {
            currentChannelIndex++;
        } else {
            currentChannelIndex = 0;
        }


        // With an empty list the index falls to 0 above, and this guard returns before any list
        // access.
        if (channelList.isEmpty() || currentChannelIndex >= channelList.size()) return;
        // In the "all_id" category, adult channels are mixed in with the rest, so each needs the
        // PIN.
        if (categoryList.get(currentCategoryIndex).getId().equalsIgnoreCase("all_id") && AdultIds.isAdultCategory(prefs, channelList.get(currentChannelIndex).getCategory_id(), channelList.get(currentChannelIndex).getCategory_name())) {
            promptChannelUnlock(channelList.get(currentChannelIndex), currentChannelIndex, 1);
        } else if (!AdultIds.liveAdultCategoryIds.contains(categoryList.get(currentCategoryIndex).getId()) && !categoryList.get(currentCategoryIndex).getId().equalsIgnoreCase("lock_id") && channelList.get(currentChannelIndex).is_locked()) {
            promptChannelUnlock(channelList.get(currentChannelIndex), currentChannelIndex, 1);
        } else {
            prepareChannel(channelList.get(currentChannelIndex));
            if (!prefs.isM3u()) {
                // Cancels any pending EPG request for the previous channel before asking
                // for the new one.
                handler.removeCallbacks(epgFetchTask);
                fetchStreamEpg(currentChannel.getStream_id());
            } else
                updateEpgAdapter(null);
            updateChannelInfo(currentChannelIndex);
            // Zapping reveals the banner and restarts its countdown so the new channel's details
            // are shown.
            if (controlsView.getVisibility() == View.GONE)
                controlsView.setVisibility(View.VISIBLE);
            handler.removeCallbacks(hideBannerTask);
            startHideCountdown();
            updateChannelTitle(currentChannel);
            // TV builds select the row through the LiveVerticalGridView; other builds only scroll
            // to it.
            if (AppConfig.isTv()) {
                channelGrid.setSelectedPosition(currentChannelIndex);
            } else {
                channelGrid.scrollToPosition(currentChannelIndex);

            }

        }
    }

    /**
     * Same as selectNextChannel, but moves back and wraps from 0 to the last index.
     */
    public final void selectPreviousChannel() {
        // Moving back from 0 wraps to the last index; with an empty list that is -1, and the guard
        // below returns.
        if (currentChannelIndex > 0) {
            currentChannelIndex--;
        } else {
            currentChannelIndex = channelList.size() - 1;
        }

        if (channelList.isEmpty() || currentChannelIndex >= channelList.size()) return;

        // Same PIN rules as in selectNextChannel: adult channels in "all_id", and locked channels
        // outside the adult and "lock_id" categories.
        if (categoryList.get(currentCategoryIndex).getId().equalsIgnoreCase("all_id") && AdultIds.isAdultCategory(prefs, channelList.get(currentChannelIndex).getCategory_id(), channelList.get(currentChannelIndex).getCategory_name())) {
            promptChannelUnlock(channelList.get(currentChannelIndex), currentChannelIndex, 1);
        } else if (!AdultIds.liveAdultCategoryIds.contains(categoryList.get(currentCategoryIndex).getId()) && !categoryList.get(currentCategoryIndex).getId().equalsIgnoreCase("lock_id") && channelList.get(currentChannelIndex).is_locked()) {
            promptChannelUnlock(channelList.get(currentChannelIndex), currentChannelIndex, 1);
        } else {
            prepareChannel(channelList.get(currentChannelIndex));

            if (!prefs.isM3u()) {
                handler.removeCallbacks(epgFetchTask);
                fetchStreamEpg(currentChannel.getStream_id());
            } else updateEpgAdapter(null);
            updateChannelInfo(currentChannelIndex);
            updateChannelTitle(currentChannel);
            if (controlsView.getVisibility() == View.GONE)
                controlsView.setVisibility(View.VISIBLE);
            handler.removeCallbacks(hideBannerTask);
            startHideCountdown();
            if (AppConfig.isTv()) {
                channelGrid.setSelectedPosition(currentChannelIndex);
            } else {
                channelGrid.scrollToPosition(currentChannelIndex);
            }   }
    }

    /**
     * Does nothing for a null channel. The channel number must be a decimal string, because
     * Integer.parseInt throws NumberFormatException otherwise. The adapter's selectedPosition gets
     * the channel number, not the list index.
     */
    public final void prepareChannel(EPGChannel channel) {
        if (channel != null) {
            // The indices are saved before playback so the next onCreateView starts at this
            // channel.
            prefs.setCategoryIndex(currentCategoryIndex);
            prefs.setChannelIndex(currentChannelIndex);
            prefs.setChannelNumber(Integer.parseInt(channel.getNum()));
            channelAdapter.selectedPosition = Integer.parseInt(channel.getNum());
            channelAdapter.notifyDataSetChanged();
            currentChannel = channel;
            updateFavoriteButton(channel.is_favorite());
            updateLockButton(channel.is_locked());


            if (prefs.isM3u()) {
                // M3U entries carry a full URL; other sources get a URL built from the server and
                // account.
                streamUrl = currentChannel.getUrl();
            } else {
                SharedPreferences preferences = prefs.prefs;
                // With server S, user U, password P, stream id 42 and no saved format, the URL is
                // S/live/U/P/42.ts; the "live_stream_format" preference replaces the ts extension.
                streamUrl = prefs.getServerUrl() + "/live/" +
                        prefs.getUsername() + "/" +
                        prefs.getPassword() + "/" +
                        currentChannel.getStream_id() + "." +
                        (preferences != null ? preferences.getString("live_stream_format", "ts") : "ts");
            }

            // Only non-adult channels outside adult categories are written to the viewing history;
            // for adult ones the lock button is just shown as locked.
            if (!AdultIds.liveAdultCategoryIds.contains(categoryList.get(currentCategoryIndex).getId()) && !AdultIds.isAdultCategory(prefs, currentChannel.getCategory_id(), currentChannel.getCategory_name()))
                DataRepository.getInstance().updateChannelHistory(currentChannel.getName(), true, new ChannelChoiceCallback(this));
            else updateLockButton(true);
            // Redraws category row 1 after the history update.
            categoryAdapter.refreshItem(1);
            // A newly chosen channel gets its own retries (PlayerListener counts them in retryCount).
            retryCount = 0;
            // The old player is stopped and detached before the new stream starts, so two players
            // never play at once.
            releasePlayer();
            startPlayback(streamUrl);
        }

    }


    /**
     * Expects streamUrl to be non-null. Each call builds a new track selector, DRM provider, media
     * source factory and player, registers the listeners, and starts playing at once.
     */
    public final void startPlayback(String streamUrl) {
        if (player != null) {
            player.release();
        }

        // The loading image is hidden as soon as a new stream starts, whatever its previous state.
        if (loadingView.getVisibility() == View.VISIBLE) {
            loadingView.setVisibility(View.GONE);
        }
        Uri uri = Uri.parse(streamUrl);
        // Only HLS, DASH and Smooth Streaming URLs get a MIME type: a .m3u8 URL maps to HLS, while
        // a .ts URL maps to C.CONTENT_TYPE_OTHER, giving a null type so the format is detected
        // from the stream.
        String mimeType = Util.getAdaptiveMimeTypeForContentType(Util.inferContentType(uri));
        MediaItem.Builder mediaItemBuilder = new MediaItem.Builder().setUri(uri).setMediaMetadata(new MediaMetadata.Builder().setTitle("title").build()).setMimeType(mimeType);
        MediaItem mediaItem = mediaItemBuilder.build();
        trackSelector = new DefaultTrackSelector(getContext());
        trackSelector.setParameters(trackSelectionParams);
        ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(getContext());
        DefaultDrmSessionManagerProvider drmProvider = new DefaultDrmSessionManagerProvider();
        // DRM license requests use the same user agent as the media requests.
        drmProvider.setDrmHttpDataSourceFactory(PlayerFactories.createDataSourceConfig(getContext(), prefs.getUserAgent()));
        DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(getContext());
        mediaSourceFactory.setDataSourceFactory(dataSourceFactory);
        mediaSourceFactory.setDrmSessionManagerProvider(drmProvider);

        playerBuilder.setMediaSourceFactory(mediaSourceFactory)
                .setTrackSelector(trackSelector);
        playerBuilder.setRenderersFactory(PlayerFactories.createRenderersFactory(getContext(), true));
        player = playerBuilder.build();
        // The same parameters were already set on the selector above; they are also set on the
        // player so track dialogs start from them.
        player.setTrackSelectionParameters(trackSelectionParams);
        player.addAnalyticsListener(new PlayerEventListener(0, this));

        player.addListener(new PlayerListener(this));
        player.addAnalyticsListener(new EventLogger());
        // Passing true lets the player request and handle audio focus itself.
        player.setAudioAttributes(AudioAttributes.DEFAULT, true);
        player.setPlayWhenReady(true);
        playerView.setPlayer(player);
        player.setMediaItem(mediaItem);
        player.prepare();
        player.play();
    }

    /**
     * Does nothing when no player exists; otherwise it stops and releases it and detaches it from
     * the view so the view holds no released instance.
     */
    public final void releasePlayer() {

        if (player == null) {
            return;
        }
        player.stop();
        player.release();
        player = null;
        playerView.setPlayer(null);


    }


    /**
     * A null or empty list installs a fresh empty list in the adapter, so onProgramInfo shows the
     * "no information" state instead of the previous channel's program.
     */
    public final void updateEpgAdapter(final List epgList) {
        if (epgList != null && !epgList.isEmpty()) {
            epgAdapter.epgs = epgList;
            epgAdapter.notifyDataSetChanged();
            onProgramInfo(epgList);
        } else {
            epgAdapter.epgs = new ArrayList<>();
            epgAdapter.notifyDataSetChanged();
            onProgramInfo(new ArrayList<>());
        }
    }

    /**
     * Treats entry 0 as the current program and entry 1 as the next one; each start string is
     * parsed as "yyyy-MM-dd HH:mm:ss", shifted by MyApp.timeOffset milliseconds and formatted with
     * the app's date format.
     */
    public final void onProgramInfo(List epgList) {
        if (epgList != null && epgList.size() > 0) {
            currentProgramTitle.setText(ChannelCatalog.formatText(((CatchUpEpg) epgList.get(0)).getTitle()));
            // An offset of 3,600,000 moves a start time by one hour; a start string that does not
            // parse in that pattern fails inside ChannelCatalog.parseDate.
            String startTime = new SimpleDateFormat(AppConfig.getDateFormat(), Locale.getDefault()).
                    format(new Date(ChannelCatalog.parseDate("yyyy-MM-dd HH:mm:ss", ((CatchUpEpg) epgList.get(0)).getStart()).getTime() + MyApp.timeOffset));
            currentProgramTime.setText(startTime);
            // The progress bar takes the current program's progress value as given.
            progressBar.setProgress(((CatchUpEpg) epgList.get(0)).getProgress());
            if (epgList.size() > 1) {
                nextProgramTitle.setText(ChannelCatalog.formatText(((CatchUpEpg) epgList.get(1)).getTitle()));
                String nextStartTime = new SimpleDateFormat(AppConfig.getDateFormat(), Locale.getDefault()).
                        format(new Date(ChannelCatalog.parseDate("yyyy-MM-dd HH:mm:ss", ((CatchUpEpg) epgList.get(1)).getStart()).getTime() + MyApp.timeOffset));
                nextProgramTime.setText(nextStartTime);
            } else {
                // With only one program known, the next-program row shows "no information".
                nextProgramTime.setText("");
                nextProgramTitle.setText(MyApp.strings.getNo_information());
            }
        } else {
            currentProgramTime.setText(MyApp.strings.getNo_information());
            currentProgramTitle.setText("");
            progressBar.setProgress(0);
            nextProgramTime.setText("");
            nextProgramTitle.setText(MyApp.strings.getNo_information());
        }
    }

    /**
     * setCompoundDrawables needs explicit bounds, so the icon is sized to 20×20 pixels and placed
     * at the right, with 5 pixels of padding.
     */
    public final void setButtonIcon(AppCompatButton button, int iconRes) {
        Drawable icon = ContextCompat.getDrawable(getContext(), iconRes);
        icon.setBounds(0, 0, 20, 20);
        button.setCompoundDrawables(null, null, icon, null);
        button.setCompoundDrawablePadding(5);
    }


    public final void setFullScreen(boolean isFullscreen) {
        this.fullScreenMode = isFullscreen;
        if (hostActivity != null) {
            MainActivity activity = (MainActivity) hostActivity;
            if (isFullscreen) {
                if (activity.isCollapsed) activity.toggleMenu();
                // Both menu lists and the divider are hidden; menuHidden keeps MenuRunnable from
                // showing a list again while the video is full screen.
                activity.menuHidden = true;
                activity.binding.groupList.setVisibility(View.INVISIBLE);
                activity.binding.channelList.setVisibility(View.INVISIBLE);
                activity.binding.divider.setVisibility(View.INVISIBLE);
            } else {
                // Only the list that matches the menu state comes back: the titled list while the
                // menu is open (isCollapsed), the icon list otherwise.
                activity.menuHidden = false;
                activity.binding.groupList.setVisibility(activity.isCollapsed ? View.VISIBLE : View.GONE);
                activity.binding.channelList.setVisibility(activity.isCollapsed ? View.GONE : View.VISIBLE);
                activity.binding.divider.setVisibility(View.VISIBLE);
            }
        }

        // Full screen hides both grids, both search fields and the three action buttons, and shows
        // the banner with a fresh countdown.
        if (isFullscreen) {
            epgButton.setVisibility(View.GONE);
            favoriteButton.setVisibility(View.GONE);
            lockButton.setVisibility(View.GONE);
            channelGrid.setVisibility(View.GONE);
            categoryGrid.setVisibility(View.GONE);
            categorySearchInput.setVisibility(View.GONE);
            channelSearchInput.setVisibility(View.GONE);


            ViewGroup.LayoutParams layoutParams = rootLayout.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                // Update margins for fullscreen
                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
                // Both branches set all margins to 0.
                marginParams.setMargins(0, 0, 0, 0);
                rootLayout.requestLayout();

            }
            if (controlsView.getVisibility() == View.GONE)
                controlsView.setVisibility(View.VISIBLE);
            // Removes the old countdown first, so only the new one stays queued.
            handler.removeCallbacks(hideBannerTask);
            startHideCountdown();

        } else {
            ViewGroup.LayoutParams layoutParams = rootLayout.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
                marginParams.setMargins(0, 0, 0, 0);
                rootLayout.requestLayout();

            }
            epgButton.setVisibility(View.VISIBLE);
            favoriteButton.setVisibility(View.VISIBLE);
            lockButton.setVisibility(View.VISIBLE);
            // Leaving full screen stops the pending countdown and hides the banner before the
            // subclass is told.
            handler.removeCallbacks(hideBannerTask);
            controlsView.setVisibility(View.GONE);
            // onFullScreenChanged is only ever called with false here; entering full screen does
            // not call it.
            onFullScreenChanged(false);

            selectedGridIndex = 2;
            channelGrid.setVisibility(View.VISIBLE);
            categoryGrid.setVisibility(View.VISIBLE);
            channelSearchInput.setVisibility(View.VISIBLE);
            categorySearchInput.setVisibility(View.VISIBLE);

            // Posted so the selections are restored after the grids, made visible just above, have
            // had a layout pass.
            categoryGrid.post(new RestoreSelectionTask(this, 0));
            channelGrid.post(new RestoreSelectionTask(this, 1));
            // Focus goes to the channel grid, and the playing channel's row is selected or
            // scrolled to.
            channelGrid.requestFocus();
            if (AppConfig.isTv()) {
                channelGrid.setSelectedPosition(currentChannelIndex);
            } else channelGrid.scrollToPosition(currentChannelIndex);
        }

        // Move the guidelines
        ConstraintSet constraintSet = new ConstraintSet();
        // Starts from the current constraints of transitionRoot so only the four guidelines change
        // when applied.
        constraintSet.clone(transitionRoot);

        if (isFullscreen) {
            // Guideline positions for full screen
            constraintSet.setGuidelinePercent(R.id.guideline1, -0.23f);
            constraintSet.setGuidelinePercent(R.id.guideline2, 0.0f);
            constraintSet.setGuidelinePercent(R.id.guideline3, 0f);
            constraintSet.setGuidelinePercent(R.id.guideline4, 1f);
        } else {
            // Guideline positions for the normal layout
            constraintSet.setGuidelinePercent(R.id.guideline1, 0.26f);
            constraintSet.setGuidelinePercent(R.id.guideline2, 0.5f);
            constraintSet.setGuidelinePercent(R.id.guideline3, 0.1f);
            constraintSet.setGuidelinePercent(R.id.guideline4, 0.6f);
        }

        constraintSet.applyTo(transitionRoot);
    }


    /**
     * Only replaces channelList. Callers must hand the new results to channelAdapter themselves,
     * as onCreateView and openUnlockedCategory do. The sort order comes from "live_order" and
     * defaults to 0.
     */
    public final void loadChannels() {
        DataRepository repository = DataRepository.getInstance();
        SharedPreferences preferences = prefs.prefs;
        channelList = repository.getLiveChannels(categoryList.get(currentCategoryIndex), channelSearchInput.getText().toString(), prefs.isM3u(), preferences != null ? preferences.getInt("live_order", 0) : 0, false);
    }


    /**
     * Shows the PIN dialog for a locked or adult channel. The action code (1 while zapping, 3 at
     * start-up) tells onChannelUnlocked what to do once the PIN is correct.
     */
    public final void promptChannelUnlock(EPGChannel channel, int selectedPosition, int action) {
        // When a dialog with this tag already exists, FragmentHelper.removeExisting receives it
        // and no dialog is shown on this call. On a correct PIN the dialog calls
        // onChannelUnlocked. Cancel and reset do nothing, so the channel is not played.
        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        String tag = "fragment_channel_lock";

        // Check if the fragment is already added to avoid re-adding
        Fragment prev = fragmentManager.findFragmentByTag(tag);
        if (prev != null) {
            // Dialog is already visible, show it instead of creating a new one
            FragmentHelper.removeExisting(transaction, prev, null, false);
        } else {
            // Create a new instance of the PinDialogFragment
            PinDialogFragment pinDialogFragment = PinDialogFragment.newInstance(prefs.getPin());
            pinDialogFragment.callback = new DialogActions() {
                @Override
                public void onConfirm() {
                    onChannelUnlocked(channel, selectedPosition, action);
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onReset() {
                }
            };
            pinDialogFragment.show(fragmentManager, tag); // Show the fragment with the specific tag
        }
    }

    /**
     * The search dialog gets the current category, the M3U flag and the category index. A chosen
     * channel comes back through ChannelChoiceCallback.
     */
    public final void showSearchDialog() {
        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        String tag = "fragment_search";

        // Check if the fragment is already added to avoid re-adding
        Fragment prev = fragmentManager.findFragmentByTag(tag);
        // As with the PIN dialog, an existing search dialog is passed to
        // FragmentHelper.removeExisting and no new one opens on this call.
        if (prev != null) {
            // Dialog is already visible, show it instead of creating a new one
            FragmentHelper.removeExisting(transaction, prev, null, false);
        } else {
            // Create a new instance of the ChannelSearchFragment
            Context context = getContext();
            CategoryModel category = categoryList.get(currentCategoryIndex);
            ChannelSearchFragment searchFragment = new ChannelSearchFragment();
            searchFragment.context = context;
            searchFragment.category = category;
            searchFragment.includeHidden = prefs.isM3u();
            searchFragment.mode = currentCategoryIndex;
            searchFragment.channelListener = new ChannelChoiceCallback(this);
            searchFragment.show(fragmentManager, tag); // Show the fragment with the specific tag
        }
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A context that is not a HostActivity leaves hostActivity null, and code that uses the
        // host then skips it.
        if (context instanceof HostActivity) {
            hostActivity = (HostActivity) context;
        }
    }

    /**
     * Sets the banner title and logo. A missing or empty logo URL loads the app logo, as
     * updateChannelInfo does for the header.
     */
    public final void updateChannelTitle(EPGChannel channel) {
        channelTitleText.setText(channel.getName());
        channelTitleText.setSelected(true);
        String logoUrl = channel.getStream_icon();
        if (logoUrl != null && !logoUrl.isEmpty()) {
            Glide.with(this).load(logoUrl).placeholder(R.drawable.app_logo).into(bannerLogo);
        } else {
            Glide.with(this).load(R.drawable.app_logo).placeholder(R.drawable.app_logo).into(bannerLogo);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // An "is_full" argument lets the fragment open in full-screen mode.
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            fullScreenMode = getArguments().getBoolean("is_full");
        }
        // The order matters: binding, session and initializeViews must all be set before any view
        // field is touched below.
        binding = createBinding(inflater, container);
        prefs = Session.getInstance();
        initializeViews();
        // The video is stretched to the view.
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
        // Embedded subtitle styles are ignored so the user's colors and size apply;
        // Color.parseColor throws IllegalArgumentException for a stored color it cannot parse.
        playerView.getSubtitleView().setApplyEmbeddedStyles(false);
        int foregroundColor = Color.parseColor(prefs.getSubtitleColor());
        int backgroundColor = Color.parseColor(prefs.getSubtitleBackground());
        // Window color 0 is transparent, edge type 0 is no edge, and the null typeface keeps the
        // default.
        CaptionStyleCompat captionStyle = new CaptionStyleCompat(foregroundColor, backgroundColor, 0, 0, 0, null);
        playerView.getSubtitleView().setFractionalTextSize(prefs.getSubtitleSize());
        playerView.getSubtitleView().setStyle(captionStyle);
        categoryGrid.setNumColumns(1);
        channelGrid.setNumColumns(1);
        // TV builds keep focus on the LiveVerticalGridView through layouts and stop the lists from
        // looping; other builds get plain linear layout managers.
        if (AppConfig.isTv()) {
            categoryGrid.setLoop(false);
            categoryGrid.setPreserveFocusAfterLayout(true);
            channelGrid.setLoop(false);
            channelGrid.setPreserveFocusAfterLayout(true);
        } else {
            categoryGrid.setLayoutManager(new LinearLayoutManager(getContext()));
            channelGrid.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        epgButton.setText(MyApp.strings.getEpg());
        favoriteButton.setText(MyApp.strings.getAdd_to_favorite());
        lockButton.setText(MyApp.strings.getLock());
        setButtonIcon(epgButton, R.drawable.ic_epg);
        setButtonIcon(favoriteButton, R.drawable.ic_star_border);
        setButtonIcon(lockButton, R.drawable.ic_lock);
        favoriteButton.setOnClickListener(this);
        epgButton.setOnClickListener(this);
        lockButton.setOnClickListener(this);
        channelSearchInput.setHint(MyApp.strings.getSearch_channels());
        // Tags 0 and 1 tell the shared listener and watcher classes which search field fired.
        channelSearchInput.setOnFocusChangeListener(new SubmenuFocusListener(this, 0));
        channelSearchInput.addTextChangedListener(new LiveSearchWatcher(this, 0));
        categorySearchInput.setHint(MyApp.strings.getSearch_category());
        categorySearchInput.setOnFocusChangeListener(new SubmenuFocusListener(this, 1));
        categorySearchInput.addTextChangedListener(new LiveSearchWatcher(this, 1));
        dataSourceFactory = PlayerFactories.createDataSourceFactory(getContext(), prefs.getUserAgent());
        Context context = getContext();
        trackSelectionParams = new TrackSelectionParameters.Builder(context).setTrackTypeDisabled(C.TRACK_TYPE_TEXT, !prefs.isSubtitleEnabled()).build();
        // At this point the category search field is normally empty, and every string contains "",
        // so every category with a non-null name is kept.
        categoryList = (List<CategoryModel>) MyApp.liveCategories.stream().filter(this::matchesCategorySearch).collect(Collectors.toList());
        int categoryIndex;
        // A saved index of 0 becomes 1, and an index past the end also falls back to 1: with 5
        // categories, a saved 7 gives 1. An adult category then forces index 0.
        if (prefs.getCategoryIndex() == 0) {
            categoryIndex = 1;
        } else {
            categoryIndex = prefs.getCategoryIndex();
        }
        currentCategoryIndex = categoryIndex;
        if (categoryIndex > categoryList.size() - 1) {
            currentCategoryIndex = 1;
        }
        if (AdultIds.isAdultCategory(prefs, categoryList.get(currentCategoryIndex).getId(),
                categoryList.get(currentCategoryIndex).getName())) {
            currentCategoryIndex = 0;
        }
        categoryAdapter = new CategoryAdapter(categoryList, prefs.isM3u(), currentCategoryIndex, new CategorySelectListener(3, this));
        categoryGrid.setAdapter(categoryAdapter);
        if (AppConfig.isTv()) {
            categoryGrid.setSelectedPosition(currentCategoryIndex);
        } else {
            categoryGrid.scrollToPosition(currentCategoryIndex);
        }
        loadChannels();
        SharedPreferences preferences = prefs.prefs;
        // The channel position is stored per key suffix. An out-of-range position becomes 0 and an
        // empty category gives -1.
        currentChannelIndex = preferences != null ? preferences.getInt("channel_pos" + prefs.getKeySuffix(), 0) : 0;
        SharedPreferences selectionPreferences = prefs.prefs;
        selectedChannelIndex = selectionPreferences != null ? selectionPreferences.getInt("selected_channel" + prefs.getKeySuffix(), 0) : 0;
        if (!channelList.isEmpty()) {
            if (currentChannelIndex > channelList.size() - 1) {
                currentChannelIndex = 0;
            }
        } else {
            currentChannelIndex = -1;
        }
        channelAdapter = new ChannelAdapter(channelList, selectedChannelIndex, new ChannelActionCallback(2, this));
        channelGrid.setAdapter(channelAdapter);
        // The EPG and favorite buttons cannot take focus; the lock button keeps its default
        // focusability.
        epgButton.setFocusable(false);
        favoriteButton.setFocusable(false);
        Button[] buttons = {epgButton, favoriteButton, lockButton};
        // Tag 2 marks focus changes on the action buttons.
        for (int i = 0; i < 3; i++) {
            buttons[i].setOnFocusChangeListener(new SubmenuFocusListener(this, 2));
        }
        // Starts the EPG list empty; updateEpgAdapter swaps its contents later.
        ArrayList list = new ArrayList<>();
        EpgListAdapter adapter = new EpgListAdapter();
        adapter.epgs = list;
        epgAdapter = adapter;
        epgListView.setLayoutManager(new LinearLayoutManager(getContext()));
        epgListView.setAdapter(epgAdapter);
        epgListView.setFocusable(false);
        // Nothing in the saved category: fall back to the first regular one
        if (channelList.isEmpty()) {
            // Category 1 is retried from its first channel, and the adapter gets the new list.
            currentCategoryIndex = 1;
            currentChannelIndex = 0;
            setFullScreen(fullScreenMode);
            loadChannels();
            channelAdapter.setChannels(0, channelList);
        }
        // Applies the requested mode again after the possible fallback above.
        setFullScreen(fullScreenMode);
        // With no channels at all nothing is played or selected.
        if (!channelList.isEmpty()) {
            // A saved position that points at an adult channel falls back to the first channel.
            if (AdultIds.isAdultCategory(prefs, channelList.get(currentChannelIndex).getCategory_id(),
                    channelList.get(currentChannelIndex).getCategory_name())) {
                currentChannelIndex = 0;
            }
            if (channelList.get(currentChannelIndex).is_locked()) {
                // Action 3 marks the start-up case for onChannelUnlocked once the PIN is entered.
                promptChannelUnlock(channelList.get(currentChannelIndex), currentChannelIndex, 3);
            } else {
                prepareChannel(channelList.get(currentChannelIndex));
                if (!prefs.isM3u()) {
                    handler.removeCallbacks(epgFetchTask);
                    fetchStreamEpg(currentChannel.getStream_id());
                } else {
                    updateEpgAdapter(null);
                }
                updateChannelTitle(currentChannel);
                updateChannelInfo(currentChannelIndex);
                channelGrid.requestFocus();
                if (AppConfig.isTv()) {
                    channelGrid.setSelectedPosition(currentChannelIndex);
                } else {
                    channelGrid.scrollToPosition(currentChannelIndex);
                }
            }
        }
        // Seeds the restore positions so restoreFocus has targets before any grid reports focus;
        // the channel entry is -1 only when both category attempts found no channels.
        gridFocusIndices[0] = currentCategoryIndex;
        gridFocusIndices[1] = currentChannelIndex;
        // The cast requires the binding from createBinding to be a data binding, although VB only
        // has to be a ViewBinding.
        return ((ViewDataBinding) binding).getRoot();
    }

    /**
     * Clears the adapters' listeners so they keep no reference to the fragment after its views are
     * gone. The player is released in onPause or onStop, not here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (categoryAdapter != null) {
            categoryAdapter.listener = null;
            categoryAdapter = null;
        }
        if (channelAdapter != null) {
            channelAdapter.listener = null;
            channelAdapter = null;
        }
        searchStarted = false;
        binding = null;
    }


    /**
     * Keeps the button text, the star icon, the icon button tint and the button's drawable in step
     * with the flag.
     */
    public final void updateFavoriteButton(boolean isFavorite) {
        if (isFavorite) {
            favoriteButton.setText(MyApp.strings.getRemove_favorites());
            favoriteIcon.setImageResource(R.drawable.ic_star);
            favoriteIconButton.setColorFilter(getResources().getColor(R.color.app_color_900));
            setButtonIcon(favoriteButton, R.drawable.ic_star);

        } else {
            favoriteButton.setText(MyApp.strings.getAdd_to_favorite());
            favoriteIcon.setImageResource(R.drawable.ic_star_border);
            favoriteIconButton.setColorFilter(getResources().getColor(R.color.white));
            setButtonIcon(favoriteButton, R.drawable.ic_star_border);

        }
    }

    /**
     * A locked channel shows the ic_unlock image and the "Unlock" text together with the ic_lock
     * button drawable; an unlocked one shows the reverse.
     */
    public final void updateLockButton(boolean isLocked) {
        if (isLocked) {
            lockIcon.setImageResource(R.drawable.ic_unlock);
            lockButton.setText(MyApp.strings.getUnlock());
            setButtonIcon(lockButton, R.drawable.ic_lock);

        } else {
            lockIcon.setImageResource(R.drawable.ic_lock);
            lockButton.setText(MyApp.strings.getLock());
            setButtonIcon(lockButton, R.drawable.ic_unlock);

        }
    }

    /**
     * The action value is the category position; on a correct PIN it is handed to
     * openUnlockedCategory, and cancel or reset do nothing.
     */
    public final void requestCategoryUnlock(int action) {
        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        String tag = "fragment_lock";

        // Check if the fragment is already added to avoid re-adding
        Fragment prev = fragmentManager.findFragmentByTag(tag);
        if (prev != null) {
            // Dialog is already visible, show it instead of creating a new one
            FragmentHelper.removeExisting(transaction, prev, null, false);
        } else {
            // Create a new instance of the PinDialogFragment
            PinDialogFragment pinDialogFragment = PinDialogFragment.newInstance(prefs.getPin());
            pinDialogFragment.callback = new DialogActions() {
                @Override
                public void onConfirm() {
                    openUnlockedCategory(action);
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onReset() {
                }
            };
            pinDialogFragment.show(fragmentManager, tag); // Show the fragment with the specific tag
        }
    }


    /**
     * Mapped track info is null until the player has mapped tracks, and a stream with no audio
     * renderer also gets the "no audio" toast. The dialog changes the player's selections
     * directly, allowing overrides but no adaptive selection.
     */
    public final void showAudioTrackDialog() {
        if (trackSelector == null) {
            return;
        }
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo == null) {

            Toast.makeText(Realm.getApplicationContext(), MyApp.strings.getNo_audio(), Toast.LENGTH_LONG).show();
            return;
        }

        // Find the audio renderer index
        int rendererIndex = -1;

        // Only the first audio renderer is looked for, and the index serves solely to check that
        // one exists.
        for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
            if (mappedTrackInfo.getRendererType(i) == C.TRACK_TYPE_AUDIO) {
                rendererIndex = i;
                break;
            }
        }

        if (rendererIndex == -1) {
            Toast.makeText(Realm.getApplicationContext(), MyApp.strings.getNo_audio(), Toast.LENGTH_LONG).show();
            return;
        }

        String name = MyApp.strings.getAudio_track();
        TrackSelectionDialogBuilder builder = new TrackSelectionDialogBuilder(getContext(), name, player, C.TRACK_TYPE_AUDIO);
        builder.setAllowAdaptiveSelections(false);
        builder.setAllowMultipleOverrides(true);
        builder.setTheme(R.style.DialogTheme);
        builder.build().show();
    }


    /**
     * Same as showAudioTrackDialog, but for text tracks.
     */
    public final void showSubtitleDialog() {

        // Before any playback there is no selector, so nothing is shown.
        if (trackSelector == null) return;
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo == null) {

            Toast.makeText(Realm.getApplicationContext(), MyApp.strings.getNo_subtitle(), Toast.LENGTH_LONG).show();
            return;
        }
        // Find the index of the text renderer in the mapped track info
        int rendererIndex = -1;
        // The first text renderer found is enough; its index is only used to decide whether a
        // dialog makes sense.
        for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
            if (mappedTrackInfo.getRendererType(i) == C.TRACK_TYPE_TEXT) {
                rendererIndex = i;
                break;
            }
        }

        if (rendererIndex == -1) {

            Toast.makeText(Realm.getApplicationContext(), MyApp.strings.getNo_subtitle(), Toast.LENGTH_LONG).show();
            return;
        }

        // Show the subtitle track selection dialog
        String name = MyApp.strings.getSubtitle();

        TrackSelectionDialogBuilder builder = new TrackSelectionDialogBuilder(getContext(), name, player, C.TRACK_TYPE_TEXT);
        builder.setAllowAdaptiveSelections(false);
        builder.setAllowMultipleOverrides(true);
        builder.setTheme(R.style.DialogTheme);
        builder.build().show();
    }

    /**
     * The category filter of the category search field: a category is kept when its name
     * contains the typed text, ignoring case.
     */
    public final boolean matchesCategorySearch(Object category) {
        // Both strings are lowercased with the default locale; an empty query keeps every category
        // with a name.
        String query = categorySearchInput.getText().toString().toLowerCase();
        String name = ((CategoryModel) category).getName();
        return name != null && name.toLowerCase().contains(query);
    }

    /**
     * Runs once the PIN of a locked or adult channel was entered: action 4 (the lock button)
     * unlocks the playing channel; every other action (0 grid select, 1 zapping, 2 number entry,
     * 3 start-up) tunes in the channel at the given position.
     */
    public final void onChannelUnlocked(EPGChannel channel, int position, int action) {
        // Action 4 leaves playback alone. The lock write is async, so the button is set from the
        // negated current flag rather than from the stored result.
        if (action == 4) {
            toggleLock(channel, position);
            updateLockButton(!channel.is_locked());
            return;
        }
        // The index is taken from the caller's position, so it must match the channel within the
        // current channelList.
        currentChannelIndex = position;
        prepareChannel(channel);
        if (!prefs.isM3u()) {
            handler.removeCallbacks(epgFetchTask);
            fetchStreamEpg(currentChannel.getStream_id());
        } else {
            updateEpgAdapter(null);
        }
        updateChannelTitle(currentChannel);
        updateChannelInfo(currentChannelIndex);
        // The banner and its countdown are only shown in full-screen mode; in browse mode the
        // grids already show the channel.
        if (fullScreenMode) {
            if (controlsView.getVisibility() == View.GONE)
                controlsView.setVisibility(View.VISIBLE);
            handler.removeCallbacks(hideBannerTask);
            startHideCountdown();
        }
        if (AppConfig.isTv()) {
            channelGrid.setSelectedPosition(currentChannelIndex);
        } else {
            channelGrid.scrollToPosition(currentChannelIndex);
        }
    }

    /**
     * Runs once the PIN of an adult or lock_id category was entered: that category becomes the
     * current one and its channels are loaded.
     */
    public final void openUnlockedCategory(int position) {
        // Switches category and reloads its channels, resetting the channel index to 0; no channel
        // is played until the user picks one.
        currentCategoryIndex = position;
        categoryName = categoryList.get(currentCategoryIndex).getName();
        loadChannels();
        // The adapter keeps selectedChannelIndex as its highlighted entry while it receives the
        // new list.
        channelAdapter.setChannels(selectedChannelIndex, channelList);
        currentChannelIndex = 0;
        if (AppConfig.isTv()) {
            channelGrid.setSelectedPosition(currentChannelIndex);
        } else {
            channelGrid.scrollToPosition(currentChannelIndex);
        }
    }

    /**
     * Called first in onCreateView; the result must be a data binding because its root is read
     * through ViewDataBinding.
     */
    public abstract VB createBinding(LayoutInflater inflater, ViewGroup container);

    /**
     * Must assign every view field used here, from the grids to the banner texts, before
     * onCreateView continues.
     */
    public abstract void initializeViews();

    /**
     * Called from setFullScreen when full-screen mode ends, after the banner has been hidden.
     */
    public abstract void onFullScreenChanged(boolean isFullScreen);
}

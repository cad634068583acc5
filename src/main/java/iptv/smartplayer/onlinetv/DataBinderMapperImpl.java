/*
 * Resolves data-binding requests for the app's layouts. Given a layout id and an inflated root
 * view, getDataBinder builds the matching ViewDataBinding. getLayoutId and convertBrIdToString do
 * the reverse lookups, from tag string to layout id and from BR id to name. Three static tables
 * drive this: INTERNAL_LAYOUT_ID_LOOKUP turns a layout id into a case number from 1 to 59,
 * InnerLayoutIdLookup turns a tag string back into one of those ids, and InnerBrLookup holds the
 * one BR name. Inside a case, the root view's tag picks the concrete binding class, either built
 * by a one-argument constructor or assembled from an indexed array of mapped child views. The
 * tables are filled once in static initializers, and the methods here only read them.
 */
package iptv.smartplayer.onlinetv;

import util.Strings;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.BindingAccess;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.FragmentSeriesBinding;
import app.ui.binding.ItemVodBinding;
import app.ui.binding.DlgMovieInfoBinding;
import app.ui.binding.FragmentSeriesDetailsBindingImpl;
import app.ui.binding.PortalItemAddBindingImpl;
import app.ui.binding.DlgSuccessBindingImpl;
import app.ui.binding.FragmentSettingsBindingImpl;
import app.ui.binding.PortalItemBindingImpl;
import app.ui.binding.FragmentAddPlaylistBindingImpl;
import app.ui.binding.FragmentSubscriptionBindingImpl;
import app.ui.binding.FragmentCatchUpBindingImpl;
import app.ui.binding.FragmentSubtitleBindingImpl;
import app.ui.binding.FragmentConnectBindingImpl;
import app.ui.binding.FragmentSubtitleTrackBindingImpl;
import app.ui.binding.FragmentEpgBindingImpl;
import app.ui.binding.FragmentUpdateBindingImpl;
import app.ui.binding.FragmentEpisodeBindingHdpiImpl;
import app.ui.binding.FragmentEpisodeBindingImpl;
import app.ui.binding.ItemCastBindingImpl;
import app.ui.binding.FragmentEpisodeBindingTvdpiImpl;
import app.ui.binding.ItemConnectBinding;
import app.ui.binding.FragmentEpisodeBindingXhdpiImpl;
import app.ui.binding.ItemDateHorizontalBindingImpl;
import app.ui.binding.FragmentEpisodeBindingXxhdpiImpl;
import app.ui.binding.FragmentEpisodeBindingXxxhdpiImpl;
import app.ui.binding.ItemEpgBindingHdpiImpl;
import app.ui.binding.ItemEpgBindingImpl;
import app.ui.binding.FragmentExitBindingImpl;
import app.ui.binding.ItemEpgBindingTvdpiImpl;
import app.ui.binding.ItemEpgBindingXhdpiImpl;
import app.ui.binding.FragmentExternalPlayerBindingImpl;
import app.ui.binding.ItemEpgBindingXxhdpiImpl;
import app.ui.binding.ItemEpgBindingXxxhdpiImpl;
import app.ui.binding.FragmentGlobalSearchBindingImpl;
import app.ui.binding.FragmentHideCategoriesBindingImpl;
import app.ui.binding.ItemEpisodeGridBindingImpl;
import app.ui.binding.ActivityCatchUpPlayerBindingImpl;
import app.ui.binding.FragmentLiveBindingImpl;
import app.ui.binding.ItemEpisodePlayBindingImpl;
import app.ui.binding.ActivityMainBindingImpl;
import app.ui.binding.FragmentLiveInfoMobileBinding;
import app.ui.binding.FragmentLiveInfoMobileBindingImpl;
import app.ui.binding.ItemHideCategoryBindingImpl;
import app.ui.binding.FragmentLiveInfoTvBinding;
import app.ui.binding.FragmentLiveInfoTvBindingImpl;
import app.ui.binding.ItemHomeLiveBindingImpl;
import app.ui.binding.ActivityMovieMobilePlayerBindingHdpiImpl;
import app.ui.binding.ActivityMovieMobilePlayerBindingImpl;
import app.ui.binding.FragmentLiveMobileBindingImpl;
import app.ui.binding.ItemHomeVodBindingImpl;
import app.ui.binding.ActivityMovieMobilePlayerBindingXhdpiImpl;
import app.ui.binding.ActivityMovieMobilePlayerBindingXxhdpiImpl;
import app.ui.binding.FragmentLockBindingImpl;
import app.ui.binding.ItemLiveCategoryBindingImpl;
import app.ui.binding.ActivityMovieMobilePlayerBindingXxxhdpiImpl;
import app.ui.binding.FragmentMovieInfoBindingImpl;
import app.ui.binding.ItemLiveChannelBindingImpl;
import app.ui.binding.ActivityMoviePlayerBindingImpl;
import app.ui.binding.FragmentMoviesBindingImpl;
import app.ui.binding.ItemMenuBindingImpl;
import app.ui.binding.ActivityPlaylistBindingImpl;
import app.ui.binding.FragmentNoConnectionBindingImpl;
import app.ui.binding.ItemMenuIconBindingImpl;
import app.ui.binding.ActivitySeriesMobilePlayerBindingHdpiImpl;
import app.ui.binding.ActivitySeriesMobilePlayerBindingImpl;
import app.ui.binding.FragmentParentBindingImpl;
import app.ui.binding.ItemProgramVerticalBindingImpl;
import app.ui.binding.ActivitySeriesMobilePlayerBindingXhdpiImpl;
import app.ui.binding.ActivitySeriesMobilePlayerBindingXxhdpiImpl;
import app.ui.binding.FragmentResolutionTrackBindingImpl;
import app.ui.binding.ItemSettingBindingImpl;
import app.ui.binding.ActivitySeriesMobilePlayerBindingXxxhdpiImpl;
import app.ui.binding.FragmentSearchBindingImpl;
import app.ui.binding.ItemSortBindingImpl;
import app.ui.binding.ActivitySeriesPlayerBindingXhdpiImpl;
import app.ui.binding.FragmentSelectColorBindingImpl;
import app.ui.binding.ItemSubtitleColorBindingImpl;
import app.ui.binding.ActivitySplashBindingImpl;
import app.ui.binding.ActivityMovieCreditBindingImpl;

import iptv.smartplayer.onlinetv.base.view.LiveVerticalGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper so data binding can route this package's layout ids and
 * tags here. The class has no instance fields, and every override works only from its arguments
 * and the static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are layout ids and values are the case numbers 1 to 59 that getDataBinder switches on.
     * Numbering starts at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can stand
     * for "not one of this mapper's layouts". The field is public, but within this class it is
     * only read, through get, by both getDataBinder overloads.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

    // Maps layout resource ids to the internal layout indices used below.
    static {
        // Capacity 59 equals the number of put calls that follow, so filling needs no regrowth.
        // Adding a layout takes three matching edits: a put here, a case in getDataBinder that
        // checks its tag strings, and a tag entry per variant in InnerLayoutIdLookup with the same
        // id.
        SparseIntArray sparseIntArray = new SparseIntArray(59);
        INTERNAL_LAYOUT_ID_LOOKUP = sparseIntArray;
        // Worked example: 2131623964 maps to 1. Case 1 accepts only the tag
        // "layout/activity_catch_up_player_0", and InnerLayoutIdLookup maps that same tag back to
        // 2131623964. All three tables must agree on the id, or getLayoutId would hand out an id
        // that getDataBinder cannot place.
        sparseIntArray.put(2131623964, 1);
        sparseIntArray.put(2131623965, 2);
        sparseIntArray.put(2131623966, 3);
        sparseIntArray.put(2131623967, 4);
        sparseIntArray.put(2131623968, 5);
        sparseIntArray.put(2131623969, 6);
        sparseIntArray.put(2131623970, 7);
        sparseIntArray.put(2131623971, 8);
        sparseIntArray.put(2131623972, 9);
        // The keys jump here from 2131623972 to 2131623989, yet the case numbers stay consecutive.
        // Only listed keys are recognised; any id in such a gap reads back as 0, and getDataBinder
        // returns null for it.
        sparseIntArray.put(2131623989, 10);
        sparseIntArray.put(2131623990, 11);
        sparseIntArray.put(2131624003, 12);
        sparseIntArray.put(2131624004, 13);
        sparseIntArray.put(2131624005, 14);
        sparseIntArray.put(2131624006, 15);
        sparseIntArray.put(2131624007, 16);
        sparseIntArray.put(2131624008, 17);
        sparseIntArray.put(2131624009, 18);
        sparseIntArray.put(2131624010, 19);
        sparseIntArray.put(2131624011, 20);
        sparseIntArray.put(2131624012, 21);
        sparseIntArray.put(2131624013, 22);
        sparseIntArray.put(2131624014, 23);
        sparseIntArray.put(2131624015, 24);
        sparseIntArray.put(2131624016, 25);
        sparseIntArray.put(2131624017, 26);
        sparseIntArray.put(2131624018, 27);
        sparseIntArray.put(2131624019, 28);
        sparseIntArray.put(2131624020, 29);
        sparseIntArray.put(2131624021, 30);
        sparseIntArray.put(2131624022, 31);
        sparseIntArray.put(2131624023, 32);
        sparseIntArray.put(2131624024, 33);
        sparseIntArray.put(2131624025, 34);
        sparseIntArray.put(2131624026, 35);
        sparseIntArray.put(2131624027, 36);
        sparseIntArray.put(2131624028, 37);
        sparseIntArray.put(2131624029, 38);
        sparseIntArray.put(2131624030, 39);
        // Another gap: 2131624031 and 2131624032 have no entry, and neither do 2131624035,
        // 2131624041, 2131624052 or 2131624053 further down. Each of those ids yields null from
        // both getDataBinder overloads.
        sparseIntArray.put(2131624033, 40);
        sparseIntArray.put(2131624034, 41);
        sparseIntArray.put(2131624036, 42);
        sparseIntArray.put(2131624037, 43);
        sparseIntArray.put(2131624038, 44);
        sparseIntArray.put(2131624039, 45);
        sparseIntArray.put(2131624040, 46);
        sparseIntArray.put(2131624042, 47);
        sparseIntArray.put(2131624043, 48);
        sparseIntArray.put(2131624044, 49);
        sparseIntArray.put(2131624045, 50);
        sparseIntArray.put(2131624046, 51);
        sparseIntArray.put(2131624047, 52);
        sparseIntArray.put(2131624048, 53);
        sparseIntArray.put(2131624049, 54);
        sparseIntArray.put(2131624050, 55);
        sparseIntArray.put(2131624051, 56);
        sparseIntArray.put(2131624054, 57);
        // The last two keys sit far above the rest. A SparseIntArray keeps its keys sorted and
        // finds them by binary search, so only their order matters, not the distance between them.
        sparseIntArray.put(2131624180, 58);
        sparseIntArray.put(2131624181, 59);
    }

    /**
     * Returns a new list on each call, holding one dependent mapper: the base-adapters
     * DataBinderMapperImpl from androidx data binding. The list is created with capacity 1 to
     * match that single entry.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final List<DataBinderMapper> collectDependencies() {
        // A raw ArrayList is used. The single add below is its only content, and the list is
        // returned as List<DataBinderMapper>.
        ArrayList result = new ArrayList(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for one inflated root view. An id missing from INTERNAL_LAYOUT_ID_LOOKUP
     * yields null without the view being touched. A known id needs a non-null tag, and its case
     * accepts only the listed tag strings, throwing IllegalArgumentException for any other. So
     * null means "not a layout of this mapper", while a wrong tag is an error. The component
     * argument is not read here; the inline-built cases pass null where a component would go.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Any id not put in the static block reads back as 0 here, which the next test treats as
        // unknown.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Every stored value is at least 1, so this test separates known ids from the 0 fallback
        // with no second containment check.
        if (localizedLayoutId > 0) {
            // The tag is read only after the id is known to belong here. A view of another layout
            // may therefore carry no tag at all and still just get null back.
            Object tag = view.getTag();
            if (tag == null) {
                // A known layout whose root has no tag fails here with RuntimeException, before
                // any case runs. A tag with the wrong value gets further and fails inside its case
                // with IllegalArgumentException instead.
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares a string literal with equals against the tag. A tag that is not a
            // String, or a String with another value, matches nothing and reaches the case's
            // throw. No case falls through to the next one, since each branch ends in return or
            // throw.
            switch (localizedLayoutId) {
                // Single-variant cases like this one accept exactly one tag and build the binding
                // through a constructor that takes only the root view.
                case 1:
                    if ("layout/activity_catch_up_player_0".equals(tag)) {
                        return new ActivityCatchUpPlayerBindingImpl(view);
                    }
                    // The message is built by Strings.concat from the received tag and fixed text
                    // naming this layout. Every case ends in the same kind of throw once its tag
                    // tests fail, so the message shows which layout rejected which tag.
                    throw new IllegalArgumentException(Strings.concat(tag, "The tag for activity_catch_up_player is invalid. Received: "));
                case 2:
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(view);
                    }
                    throw new IllegalArgumentException(Strings.concat(tag, "The tag for activity_main is invalid. Received: "));
                case 3:
                    if ("layout/activity_movie_credit_0".equals(tag)) {
                        return new ActivityMovieCreditBindingImpl(view);
                    }
                    throw new IllegalArgumentException(Strings.concat(tag, "The tag for activity_movie_credit is invalid. Received: "));
                // Five qualified variants share this layout id and are told apart only by the
                // directory prefix in the tag. The five strings are distinct, so the order of the
                // tests does not change the result. Example: tag
                // "layout-hdpi/activity_movie_mobile_player_0" fails the xxhdpi test, matches the
                // next one, and yields ActivityMovieMobilePlayerBindingHdpiImpl.
                case 4:
                    if ("layout-xxhdpi/activity_movie_mobile_player_0".equals(tag)) {
                        return new ActivityMovieMobilePlayerBindingXxhdpiImpl(view);
                    }
                    if ("layout-hdpi/activity_movie_mobile_player_0".equals(tag)) {
                        return new ActivityMovieMobilePlayerBindingHdpiImpl(view);
                    }
                    if ("layout/activity_movie_mobile_player_0".equals(tag)) {
                        return new ActivityMovieMobilePlayerBindingImpl(view);
                    }
                    if ("layout-xxxhdpi/activity_movie_mobile_player_0".equals(tag)) {
                        return new ActivityMovieMobilePlayerBindingXxxhdpiImpl(view);
                    }
                    if ("layout-xhdpi/activity_movie_mobile_player_0".equals(tag)) {
                        return new ActivityMovieMobilePlayerBindingXhdpiImpl(view);
                    }
                    throw new IllegalArgumentException(Strings.concat(tag, "The tag for activity_movie_mobile_player is invalid. Received: "));
                case 5:
                    if ("layout/activity_movie_player_0".equals(tag)) {
                        return new ActivityMoviePlayerBindingImpl(view);
                    }
                    throw new IllegalArgumentException(Strings.concat(tag, "The tag for activity_movie_player is invalid. Received: "));
                case 6:
                    if ("layout/activity_playlist_0".equals(tag)) {
                        return new ActivityPlaylistBindingImpl(view);
                    }
                    throw new IllegalArgumentException(Strings.concat(tag, "The tag for activity_playlist is invalid. Received: "));
                // Same five-way choice as the movie mobile player case, tested in a different
                // order. Each string matches at most one test, so the order is free, and an
                // unlisted qualifier ends in the throw.
                case 7:
                    if ("layout/activity_series_mobile_player_0".equals(tag)) {
                        return new ActivitySeriesMobilePlayerBindingImpl(view);
                    }
                    if ("layout-xxxhdpi/activity_series_mobile_player_0".equals(tag)) {
                        return new ActivitySeriesMobilePlayerBindingXxxhdpiImpl(view);
                    }
                    if ("layout-hdpi/activity_series_mobile_player_0".equals(tag)) {
                        return new ActivitySeriesMobilePlayerBindingHdpiImpl(view);
                    }
                    if ("layout-xxhdpi/activity_series_mobile_player_0".equals(tag)) {
                        return new ActivitySeriesMobilePlayerBindingXxhdpiImpl(view);
                    }
                    if ("layout-xhdpi/activity_series_mobile_player_0".equals(tag)) {
                        return new ActivitySeriesMobilePlayerBindingXhdpiImpl(view);
                    }
                    throw new IllegalArgumentException(Strings.concat(tag, "The tag for activity_series_mobile_player is invalid. Received: "));
                // Only the layout-xhdpi tag is accepted for this layout. A tag without that prefix
                // reaches the throw, because no other variant is listed here or in
                // InnerLayoutIdLookup.
                case 8:
                    if ("layout-xhdpi/activity_series_player_0".equals(tag)) {
                        return new ActivitySeriesPlayerBindingXhdpiImpl(view);
                    }
                    throw new IllegalArgumentException(Strings.concat(tag, "The tag for activity_series_player is invalid. Received: "));
                case 9:
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new ActivitySplashBindingImpl(view);
                    }
                    throw new IllegalArgumentException(Strings.concat(tag, "The tag for activity_splash is invalid. Received: "));
                // The class built here is DlgMovieInfoBinding itself, not an Impl class. The
                // switch only needs the result to be a ViewDataBinding.
                case 10:
                    if ("layout/dlg_movie_info_0".equals(tag)) {
                        return new DlgMovieInfoBinding(view);
                    }
                    throw new IllegalArgumentException(Strings.concat(tag, "The tag for dlg_movie_info is invalid. Received: "));
                case 11:
                    if ("layout/dlg_success_0".equals(tag)) {
                        return new DlgSuccessBindingImpl(view);
                    }
                    throw new IllegalArgumentException(Strings.concat(tag, "The tag for dlg_success is invalid. Received: "));
                case 12:
                    // This layout has a single variant. Its binding is assembled inline from
                    // mapped slots instead of through a one-argument constructor, and the three
                    // tail steps after construction are part of that assembly.
                    if ("layout/fragment_add_playlist_0".equals(tag)) {
                        // Binding built directly from the mapped child views.
                        Object[] bindings = BindingAccess.mapBindings(view, 19, null, FragmentAddPlaylistBindingImpl.viewIdToIndex);
                        // mapBindings is asked for 19 slots, one more than the highest index read
                        // here (18). The slot numbers, not the local names, decide what each cast
                        // reads, so a slot holding a view of another type fails right here with
                        // ClassCastException.
                        AppCompatButton button17 = (AppCompatButton) bindings[17];
                        AppCompatButton button18 = (AppCompatButton) bindings[18];
                        EditText editText10 = (EditText) bindings[10];
                        EditText editText16 = (EditText) bindings[16];
                        EditText editText12 = (EditText) bindings[12];
                        EditText editText14 = (EditText) bindings[14];
                        ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
                        // Slots 2, 5 and 6 are cast but not handed to the constructor, which takes
                        // the other 16 views. The casts still run, so those slots must hold a
                        // ConstraintLayout, a ConstraintLayout and an ImageView respectively.
                        ImageView imageView6 = (ImageView) bindings[6];
                        ConstraintLayout layout5 = (ConstraintLayout) bindings[5];
                        ConstraintLayout layout2 = (ConstraintLayout) bindings[2];
                        TextView textView9 = (TextView) bindings[9];
                        TextView textView7 = (TextView) bindings[7];
                        TextView textView15 = (TextView) bindings[15];
                        TextView textView11 = (TextView) bindings[11];
                        TextView textView13 = (TextView) bindings[13];
                        AppCompatButton button3 = (AppCompatButton) bindings[3];
                        AppCompatButton button4 = (AppCompatButton) bindings[4];
                        TextView textView8 = (TextView) bindings[8];
                        TextView textView1 = (TextView) bindings[1];
                        // The argument order follows the FragmentAddPlaylistBindingImpl signature,
                        // not slot order: slots 17 and 18 come first, and slot 0's layout comes
                        // seventh. Several neighbours share a type (four EditTexts, five
                        // TextViews), so swapping two of them would still compile while putting
                        // views into the wrong fields.
                        FragmentAddPlaylistBindingImpl binding = new FragmentAddPlaylistBindingImpl(null, view, button17, button18, editText10, editText16,
                                editText12, editText14, layout0, textView9, textView7, textView15, textView11, textView13,
                                button3, button4, textView8, textView1);
                        // -1L has all 64 bits set, so the flag word starts with every bit raised.
                        // It is set before any tag is cleared and before invalidateAll runs.
                        binding.dirtyFlags = -1L;
                        // The root layout's tag is cleared only once the binding holds all its
                        // views, and setRootTag and invalidateAll follow. Every inline-built case
                        // below ends with this same sequence in this order. The cases differ only
                        // in the flag field's name and in which view, or views, lose their tag.
                        binding.rootLayout.setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_add_playlist is invalid. Received: "));
                case 13:
                    if ("layout/fragment_catch_up_0".equals(tag)) {
                        return new FragmentCatchUpBindingImpl(view);
                    }
                    throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_catch_up is invalid. Received: "));
                case 14:
                    if ("layout/fragment_connect_0".equals(tag)) {
                        return new FragmentConnectBindingImpl(view);
                    }
                    throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_connect is invalid. Received: "));
                case 15:
                    if ("layout/fragment_epg_0".equals(tag)) {
                        return new FragmentEpgBindingImpl(view);
                    }
                    throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_epg is invalid. Received: "));
                case 16:
                    if ("layout-xhdpi/fragment_episode_0".equals(tag)) {
                        return new FragmentEpisodeBindingXhdpiImpl(view);
                    }
                    if ("layout-xxxhdpi/fragment_episode_0".equals(tag)) {
                        return new FragmentEpisodeBindingXxxhdpiImpl(view);
                    }
                    if ("layout-xxhdpi/fragment_episode_0".equals(tag)) {
                        return new FragmentEpisodeBindingXxhdpiImpl(view);
                    }
                    if ("layout-tvdpi/fragment_episode_0".equals(tag)) {
                        return new FragmentEpisodeBindingTvdpiImpl(view);
                    }
                    if ("layout-hdpi/fragment_episode_0".equals(tag)) {
                        return new FragmentEpisodeBindingHdpiImpl(view);
                    }
                    if ("layout/fragment_episode_0".equals(tag)) {
                        return new FragmentEpisodeBindingImpl(view);
                    }
                    throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_episode is invalid. Received: "));
                // Only one variant of this layout is accepted, and its binding is assembled inline
                // like the add-playlist case.
                case 17:
                    if ("layout/fragment_exit_0".equals(tag)) {
                        // Six slots cover indexes 0 to 5. Slot 1, a ConstraintLayout, is cast but
                        // not passed on. The constructor receives the buttons from slots 5 and 4
                        // before the root layout from slot 0.
                        Object[] bindings = BindingAccess.mapBindings(view, 6, null, FragmentExitBindingImpl.viewIndexes);
                        AppCompatButton button5 = (AppCompatButton) bindings[5];
                        AppCompatButton button4 = (AppCompatButton) bindings[4];
                        ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
                        ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
                        TextView textView3 = (TextView) bindings[3];
                        TextView textView2 = (TextView) bindings[2];
                        // Five views go to the constructor. The two TextViews are passed as slot
                        // 3, then slot 2, so their order here matters more than their types.
                        FragmentExitBindingImpl binding = new FragmentExitBindingImpl(null, view, button5, button4, layout0, textView3, textView2);
                        binding.dirtyFlags = -1L;
                        binding.rootLayout.setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_exit is invalid. Received: "));
                case 18:
                    if ("layout/fragment_external_player_0".equals(tag)) {
                        return new FragmentExternalPlayerBindingImpl(view);
                    }
                    throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_external_player is invalid. Received: "));
                case 19:
                    if ("layout/fragment_global_search_0".equals(tag)) {
                        return new FragmentGlobalSearchBindingImpl(view);
                    }
                    throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_global_search is invalid. Received: "));
                case 20:
                    if ("layout/fragment_hide_categories_0".equals(tag)) {
                        return new FragmentHideCategoriesBindingImpl(view);
                    }
                    throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_hide_categories is invalid. Received: "));
                case 21:
                    if ("layout/fragment_live_0".equals(tag)) {
                        // Thirty slots cover indexes 0 to 29. The third argument is an includes
                        // table, non-null only here and in the fragment_live_mobile case, which
                        // are the only two cases that read a binding object out of a slot.
                        Object[] bindings = BindingAccess.mapBindings(view, 30, FragmentLiveBindingImpl.includes,
                                FragmentLiveBindingImpl.viewIds);
                        AppCompatButton button26 = (AppCompatButton) bindings[26];
                        AppCompatButton button27 = (AppCompatButton) bindings[27];
                        AppCompatButton button28 = (AppCompatButton) bindings[28];
                        ImageView imageView21 = (ImageView) bindings[21];
                        FrameLayout frameLayout29 = (FrameLayout) bindings[29];
                        EditText editText11 = (EditText) bindings[11];
                        EditText editText15 = (EditText) bindings[15];
                        // Slot 2 holds a FragmentLiveInfoTvBinding, the binding of a nested
                        // layout, rather than a View. It is passed to the constructor as include2.
                        FragmentLiveInfoTvBinding include2 = (FragmentLiveInfoTvBinding) bindings[2];
                        ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
                        Guideline guideline7 = (Guideline) bindings[7];
                        Guideline guideline6 = (Guideline) bindings[6];
                        ImageView imageView18 = (ImageView) bindings[18];
                        ImageView imageView23 = (ImageView) bindings[23];
                        LinearLayout linearLayout9 = (LinearLayout) bindings[9];
                        LinearLayout linearLayout13 = (LinearLayout) bindings[13];
                        LinearLayout linearLayout20 = (LinearLayout) bindings[20];
                        LinearLayout linearLayout25 = (LinearLayout) bindings[25];
                        ConstraintLayout layout10 = (ConstraintLayout) bindings[10];
                        ConstraintLayout layout14 = (ConstraintLayout) bindings[14];
                        ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
                        PlayerView playerView17 = (PlayerView) bindings[17];
                        LiveVerticalGridView grid12 = (LiveVerticalGridView) bindings[12];
                        LiveVerticalGridView grid16 = (LiveVerticalGridView) bindings[16];
                        RecyclerView recycler24 = (RecyclerView) bindings[24];
                        TextView textView8 = (TextView) bindings[8];
                        TextView textView22 = (TextView) bindings[22];
                        TextView textView19 = (TextView) bindings[19];
                        // Twelve of the 30 slots (3 to 7, 9, 10, 13, 14, 20, 25 and 29) are cast
                        // but not passed to the constructor, including all five Guidelines. Their
                        // casts still enforce the expected types.
                        Guideline guideline3 = (Guideline) bindings[3];
                        Guideline guideline4 = (Guideline) bindings[4];
                        Guideline guideline5 = (Guideline) bindings[5];
                        // Eighteen slots reach the constructor: three buttons, three ImageViews,
                        // two EditTexts, the nested binding, two ConstraintLayouts, the
                        // PlayerView, two LiveVerticalGridViews, the RecyclerView and three
                        // TextViews.
                        FragmentLiveBindingImpl binding = new FragmentLiveBindingImpl(null, view, button26, button27, button28,
                                imageView21, editText11, editText15, include2, layout0, imageView18, imageView23, layout1,
                                playerView17, grid12, grid16, recycler24, textView8, textView22, textView19);
                        binding.dirtyFlags = -1L;
                        // The nested binding is read back through the built binding's banner
                        // field, not from include2. When it is present, setContainedBinding links
                        // it to this parent before the parent is invalidated. When it is null, the
                        // link is skipped instead of failing on a null argument.
                        ViewDataBinding included = binding.banner;
                        if (included != null) {
                            BindingAccess.setContainedBinding(included, binding);
                        }
                        // Two views lose their tags here, rootLayout and transitionRoot, whereas
                        // the other inline cases clear one. Both happen before setRootTag.
                        binding.rootLayout.setTag(null);
                        binding.transitionRoot.setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_live is invalid. Received: "));
                case 22:
                    if ("layout/fragment_live_info_mobile_0".equals(tag)) {
                        // Thirty-one slots cover indexes 0 to 30. No includes table is given
                        // because no slot is read as a binding. Slots 1, 2, 5, 6, 22, 23, 25 and
                        // 26 are only cast, which leaves 23 views for the constructor.
                        Object[] bindings = BindingAccess.mapBindings(view, 31, null, FragmentLiveInfoMobileBindingImpl.viewIds);
                        ConstraintLayout layout22 = (ConstraintLayout) bindings[22];
                        AppCompatSeekBar seekBar24 = (AppCompatSeekBar) bindings[24];
                        ImageButton imageButton15 = (ImageButton) bindings[15];
                        ImageButton imageButton20 = (ImageButton) bindings[20];
                        ImageButton imageButton18 = (ImageButton) bindings[18];
                        ImageButton imageButton17 = (ImageButton) bindings[17];
                        ImageButton imageButton29 = (ImageButton) bindings[29];
                        ImageButton imageButton28 = (ImageButton) bindings[28];
                        ImageButton imageButton30 = (ImageButton) bindings[30];
                        ImageButton imageButton16 = (ImageButton) bindings[16];
                        ImageView imageView12 = (ImageView) bindings[12];
                        ImageView imageView23 = (ImageView) bindings[23];
                        // Slots 4 and 21 are cast to plain View, so any view type satisfies them,
                        // unlike the narrower casts around them.
                        View view4 = (View) bindings[4];
                        ImageView imageView6 = (ImageView) bindings[6];
                        ImageButton imageButton19 = (ImageButton) bindings[19];
                        ImageView imageView26 = (ImageView) bindings[26];
                        ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
                        ConstraintLayout layout2 = (ConstraintLayout) bindings[2];
                        AppCompatSeekBar seekBar7 = (AppCompatSeekBar) bindings[7];
                        TextView textView5 = (TextView) bindings[5];
                        TextView textView14 = (TextView) bindings[14];
                        TextView textView9 = (TextView) bindings[9];
                        TextView textView8 = (TextView) bindings[8];
                        TextView textView13 = (TextView) bindings[13];
                        TextView textView10 = (TextView) bindings[10];
                        TextView textView11 = (TextView) bindings[11];
                        TextView textView3 = (TextView) bindings[3];
                        Guideline guideline1 = (Guideline) bindings[1];
                        View view21 = (View) bindings[21];
                        ConstraintLayout layout25 = (ConstraintLayout) bindings[25];
                        AppCompatSeekBar seekBar27 = (AppCompatSeekBar) bindings[27];
                        // The three seek bars go in as slots 24, 7 and 27, in that order,
                        // following the constructor's parameters rather than slot order. The eight
                        // image buttons are interleaved the same way (15, 20, 18, 17, 29, 28, 30,
                        // 16), with 19 later.
                        FragmentLiveInfoMobileBindingImpl binding = new FragmentLiveInfoMobileBindingImpl(null, view, seekBar24, imageButton15,
                                imageButton20, imageButton18, imageButton17, imageButton29, imageButton28, imageButton30,
                                imageButton16, imageView12, view4, imageButton19, layout0, seekBar7, textView14, textView9,
                                textView8, textView13, textView10, textView11, textView3, view21, seekBar27);
                        binding.dirtyFlags = -1L;
                        binding.rootLayout.setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_live_info_mobile is invalid. Received: "));
                case 23:
                    if ("layout/fragment_live_info_tv_0".equals(tag)) {
                        // Thirty-seven slots cover indexes 0 to 36. Twenty-seven of them reach the
                        // constructor. Ten are only cast: the Guideline at 1, the LinearLayouts at
                        // 3, 6, 9, 12, 15 and 18, and the ImageViews at 22, 24 and 27.
                        Object[] bindings = BindingAccess.mapBindings(view, 37, null, FragmentLiveInfoTvBindingImpl.viewIds);
                        ImageView imageView33 = (ImageView) bindings[33];
                        ImageButton imageButton13 = (ImageButton) bindings[13];
                        ImageButton imageButton4 = (ImageButton) bindings[4];
                        ImageButton imageButton16 = (ImageButton) bindings[16];
                        ImageView imageView22 = (ImageView) bindings[22];
                        ImageButton imageButton7 = (ImageButton) bindings[7];
                        ImageView imageView27 = (ImageView) bindings[27];
                        ImageView imageView24 = (ImageView) bindings[24];
                        ImageButton imageButton19 = (ImageButton) bindings[19];
                        ImageButton imageButton10 = (ImageButton) bindings[10];
                        ConstraintLayout layout21 = (ConstraintLayout) bindings[21];
                        LinearLayout linearLayout12 = (LinearLayout) bindings[12];
                        ConstraintLayout layout2 = (ConstraintLayout) bindings[2];
                        ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
                        LinearLayout linearLayout3 = (LinearLayout) bindings[3];
                        LinearLayout linearLayout15 = (LinearLayout) bindings[15];
                        LinearLayout linearLayout6 = (LinearLayout) bindings[6];
                        LinearLayout linearLayout18 = (LinearLayout) bindings[18];
                        LinearLayout linearLayout9 = (LinearLayout) bindings[9];
                        AppCompatSeekBar seekBar28 = (AppCompatSeekBar) bindings[28];
                        TextView textView14 = (TextView) bindings[14];
                        TextView textView35 = (TextView) bindings[35];
                        TextView textView30 = (TextView) bindings[30];
                        TextView textView29 = (TextView) bindings[29];
                        TextView textView5 = (TextView) bindings[5];
                        TextView textView17 = (TextView) bindings[17];
                        TextView textView34 = (TextView) bindings[34];
                        TextView textView23 = (TextView) bindings[23];
                        TextView textView8 = (TextView) bindings[8];
                        TextView textView26 = (TextView) bindings[26];
                        TextView textView31 = (TextView) bindings[31];
                        TextView textView32 = (TextView) bindings[32];
                        TextView textView36 = (TextView) bindings[36];
                        TextView textView25 = (TextView) bindings[25];
                        TextView textView20 = (TextView) bindings[20];
                        TextView textView11 = (TextView) bindings[11];
                        Guideline guideline1 = (Guideline) bindings[1];
                        // Seven ImageButtons, three ConstraintLayouts, one seek bar and sixteen
                        // TextViews are passed. Slot 33 is the only ImageView that reaches the
                        // constructor.
                        FragmentLiveInfoTvBindingImpl binding = new FragmentLiveInfoTvBindingImpl(null, view, imageView33, imageButton13,
                                imageButton4, imageButton16, imageButton7, imageButton19, imageButton10, layout21, layout2,
                                layout0, seekBar28, textView14, textView35, textView30, textView29, textView5, textView17,
                                textView34, textView23, textView8, textView26, textView31, textView32, textView36,
                                textView25, textView20, textView11);
                        binding.dirtyFlags = -1L;
                        binding.rootLayout.setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_live_info_tv is invalid. Received: "));
                case 24:
                    if ("layout/fragment_live_mobile_0".equals(tag)) {
                        // Slot for slot, this case reads the same numbers and view types as
                        // fragment_live. The one exception is slot 2, which holds a
                        // FragmentLiveInfoMobileBinding. The includes and view-id tables come from
                        // FragmentLiveMobileBindingImpl instead.
                        Object[] bindings = BindingAccess.mapBindings(view, 30, FragmentLiveMobileBindingImpl.INCLUDES,
                                FragmentLiveMobileBindingImpl.VIEW_ID_MAP);
                        AppCompatButton button26 = (AppCompatButton) bindings[26];
                        AppCompatButton button27 = (AppCompatButton) bindings[27];
                        AppCompatButton button28 = (AppCompatButton) bindings[28];
                        ImageView imageView21 = (ImageView) bindings[21];
                        FrameLayout frameLayout29 = (FrameLayout) bindings[29];
                        EditText editText11 = (EditText) bindings[11];
                        EditText editText15 = (EditText) bindings[15];
                        // The nested binding here is the mobile info binding. It reaches the
                        // constructor in the same argument position that the TV info binding takes
                        // in the fragment_live case.
                        FragmentLiveInfoMobileBinding include2 = (FragmentLiveInfoMobileBinding) bindings[2];
                        ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
                        Guideline guideline7 = (Guideline) bindings[7];
                        Guideline guideline6 = (Guideline) bindings[6];
                        ImageView imageView18 = (ImageView) bindings[18];
                        ImageView imageView23 = (ImageView) bindings[23];
                        LinearLayout linearLayout9 = (LinearLayout) bindings[9];
                        LinearLayout linearLayout13 = (LinearLayout) bindings[13];
                        LinearLayout linearLayout20 = (LinearLayout) bindings[20];
                        LinearLayout linearLayout25 = (LinearLayout) bindings[25];
                        ConstraintLayout layout10 = (ConstraintLayout) bindings[10];
                        ConstraintLayout layout14 = (ConstraintLayout) bindings[14];
                        ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
                        PlayerView playerView17 = (PlayerView) bindings[17];
                        LiveVerticalGridView grid12 = (LiveVerticalGridView) bindings[12];
                        LiveVerticalGridView grid16 = (LiveVerticalGridView) bindings[16];
                        RecyclerView recycler24 = (RecyclerView) bindings[24];
                        TextView textView8 = (TextView) bindings[8];
                        TextView textView22 = (TextView) bindings[22];
                        TextView textView19 = (TextView) bindings[19];
                        Guideline guideline3 = (Guideline) bindings[3];
                        Guideline guideline4 = (Guideline) bindings[4];
                        Guideline guideline5 = (Guideline) bindings[5];
                        FragmentLiveMobileBindingImpl binding = new FragmentLiveMobileBindingImpl(null, view, button26,
                                button27, button28, imageView21, editText11, editText15, include2, layout0, imageView18,
                                imageView23, layout1, playerView17, grid12, grid16, recycler24, textView8, textView22,
                                textView19);
                        binding.dirtyFlags = -1L;
                        // The nested binding is read back through controlBar, not banner, and
                        // linked to this parent only when it is non-null, before any tag is
                        // cleared.
                        ViewDataBinding included = binding.controlBar;
                        if (included != null) {
                            BindingAccess.setContainedBinding(included, binding);
                        }
                        binding.rootLayout.setTag(null);
                        // As in fragment_live, two views lose their tags before setRootTag and
                        // invalidateAll run.
                        binding.transitionRoot.setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_live_mobile is invalid. Received: "));
                case 25:
                    if ("layout/fragment_lock_0".equals(tag)) {
                        return new FragmentLockBindingImpl(view);
                    }
                    throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_lock is invalid. Received: "));
                case 26:
                    if ("layout/fragment_movie_info_0".equals(tag)) {
                        return new FragmentMovieInfoBindingImpl(view);
                    }
                    throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_movie_info is invalid. Received: "));
                case 27:
                    if ("layout/fragment_movies_0".equals(tag)) {
                        return new FragmentMoviesBindingImpl(view);
                    }
                    throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_movies is invalid. Received: "));
                case 28:
                    if ("layout/fragment_no_connection_0".equals(tag)) {
                        return new FragmentNoConnectionBindingImpl(view);
                    }
                    throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_no_connection is invalid. Received: "));
                case 29:
                    if ("layout/fragment_parent_0".equals(tag)) {
                        return new FragmentParentBindingImpl(view);
                    }
                    throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_parent is invalid. Received: "));
                case 30:
                    if ("layout/fragment_resolution_track_0".equals(tag)) {
                        return new FragmentResolutionTrackBindingImpl(view);
                    }
                    throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_resolution_track is invalid. Received: "));
                case 31:
                    if ("layout/fragment_search_0".equals(tag)) {
                        return new FragmentSearchBindingImpl(view);
                    }
                    throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_search is invalid. Received: "));
                case 32:
                    if ("layout/fragment_select_color_0".equals(tag)) {
                        return new FragmentSelectColorBindingImpl(view);
                    }
                    throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_select_color is invalid. Received: "));
                case 33:
                    // As with DlgMovieInfoBinding, the class built here is FragmentSeriesBinding
                    // itself.
                    if ("layout/fragment_series_0".equals(tag)) {
                        return new FragmentSeriesBinding(view);
                    }
                    throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_series is invalid. Received: "));
                case 34:
                    if ("layout/fragment_series_details_0".equals(tag)) {
                        return new FragmentSeriesDetailsBindingImpl(view);
                    }
                    throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_series_details is invalid. Received: "));
                case 35:
                    if ("layout/fragment_settings_0".equals(tag)) {
                        return new FragmentSettingsBindingImpl(view);
                    }
                    throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_settings is invalid. Received: "));
                case 36:
                    if ("layout/fragment_subscription_0".equals(tag)) {
                        return new FragmentSubscriptionBindingImpl(view);
                    }
                    throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_subscription is invalid. Received: "));
                case 37:
                    if ("layout/fragment_subtitle_0".equals(tag)) {
                        // Twenty-one slots cover indexes 0 to 20. Fifteen reach the constructor,
                        // and six (1, 4, 7, 8, 14 and 18) are only cast. This binding's flag field
                        // is mDirtyFlags, not dirtyFlags.
                        Object[] bindings = BindingAccess.mapBindings(view, 21, null, FragmentSubtitleBindingImpl.sViewsWithIds);
                        ImageButton imageButton12 = (ImageButton) bindings[12];
                        ImageButton imageButton10 = (ImageButton) bindings[10];
                        ImageView imageView8 = (ImageView) bindings[8];
                        ImageView imageView20 = (ImageView) bindings[20];
                        ImageView imageView18 = (ImageView) bindings[18];
                        ImageView imageView14 = (ImageView) bindings[14];
                        ImageView imageView4 = (ImageView) bindings[4];
                        ImageView imageView16 = (ImageView) bindings[16];
                        ConstraintLayout layout17 = (ConstraintLayout) bindings[17];
                        ConstraintLayout layout3 = (ConstraintLayout) bindings[3];
                        ConstraintLayout layout7 = (ConstraintLayout) bindings[7];
                        ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
                        ConstraintLayout layout13 = (ConstraintLayout) bindings[13];
                        TextView textView19 = (TextView) bindings[19];
                        TextView textView5 = (TextView) bindings[5];
                        TextView textView9 = (TextView) bindings[9];
                        TextView textView15 = (TextView) bindings[15];
                        // Slot 6 must be a SwitchCompat. It is the only switch read in this class.
                        SwitchCompat switch6 = (SwitchCompat) bindings[6];
                        ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
                        TextView textView2 = (TextView) bindings[2];
                        TextView textView11 = (TextView) bindings[11];
                        FragmentSubtitleBindingImpl binding = new FragmentSubtitleBindingImpl(null, view, imageButton12, imageButton10,
                                imageView20, imageView16, layout17, layout3, layout13, textView19, textView5, textView9,
                                textView15, switch6, layout0, textView2, textView11);
                        binding.mDirtyFlags = -1L;
                        // The tag is cleared on the view held as controlsPanel. Which view loses
                        // its tag is set by each binding class's own field, not by a shared name.
                        binding.controlsPanel.setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_subtitle is invalid. Received: "));
                case 38:
                    if ("layout/fragment_subtitle_track_0".equals(tag)) {
                        return new FragmentSubtitleTrackBindingImpl(view);
                    }
                    throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_subtitle_track is invalid. Received: "));
                case 39:
                    if ("layout/fragment_update_0".equals(tag)) {
                        return new FragmentUpdateBindingImpl(view);
                    }
                    throw new IllegalArgumentException(Strings.concat(tag, "The tag for fragment_update is invalid. Received: "));
                case 40:
                    if ("layout/item_cast_0".equals(tag)) {
                        // Three slots, and all three reach the constructor. The tag is then
                        // cleared through the container field.
                        Object[] bindings = BindingAccess.mapBindings(view, 3, null, ItemCastBindingImpl.sViewsWithIds);
                        ImageView imageView1 = (ImageView) bindings[1];
                        ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
                        TextView textView2 = (TextView) bindings[2];
                        ItemCastBindingImpl binding = new ItemCastBindingImpl(null, view, imageView1, layout0, textView2);
                        binding.mDirtyFlags = -1L;
                        binding.container.setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(Strings.concat(tag, "The tag for item_cast is invalid. Received: "));
                case 41:
                    if ("layout/item_connect_0".equals(tag)) {
                        // mapBindings is asked for one slot, with no include or id table. Only
                        // slot 0 is read, as an AppCompatButton, and it is the single view the
                        // ItemConnectBinding constructor takes. Its tag is cleared through
                        // actionButton.
                        AppCompatButton button0 = (AppCompatButton) BindingAccess.mapBindings(view, 1, null, null)[0];
                        ItemConnectBinding binding = new ItemConnectBinding(null, view, button0);
                        binding.mDirtyFlags = -1L;
                        binding.actionButton.setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(Strings.concat(tag, "The tag for item_connect is invalid. Received: "));
                case 42:
                    if ("layout/item_date_horizontal_0".equals(tag)) {
                        // Slot 2 is cast to plain View, so any view type fits it. All three slots
                        // reach the constructor.
                        Object[] bindings = BindingAccess.mapBindings(view, 3, null, ItemDateHorizontalBindingImpl.sViewsWithIds);
                        View view2 = (View) bindings[2];
                        ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
                        TextView textView1 = (TextView) bindings[1];
                        ItemDateHorizontalBindingImpl binding = new ItemDateHorizontalBindingImpl(null, view, view2, layout0, textView1);
                        binding.mDirtyFlags = -1L;
                        binding.container.setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(Strings.concat(tag, "The tag for item_date_horizontal is invalid. Received: "));
                case 43:
                    // Six variants share this id, one more than the player layouts because a tvdpi
                    // tag is also accepted. The strings are distinct, so the test order does not
                    // affect which class is returned.
                    if ("layout-hdpi/item_epg_0".equals(tag)) {
                        return new ItemEpgBindingHdpiImpl(view);
                    }
                    if ("layout/item_epg_0".equals(tag)) {
                        return new ItemEpgBindingImpl(view);
                    }
                    if ("layout-xxxhdpi/item_epg_0".equals(tag)) {
                        return new ItemEpgBindingXxxhdpiImpl(view);
                    }
                    if ("layout-xhdpi/item_epg_0".equals(tag)) {
                        return new ItemEpgBindingXhdpiImpl(view);
                    }
                    if ("layout-xxhdpi/item_epg_0".equals(tag)) {
                        return new ItemEpgBindingXxhdpiImpl(view);
                    }
                    if ("layout-tvdpi/item_epg_0".equals(tag)) {
                        return new ItemEpgBindingTvdpiImpl(view);
                    }
                    throw new IllegalArgumentException(Strings.concat(tag, "The tag for item_epg is invalid. Received: "));
                case 44:
                    if ("layout/item_episode_grid_0".equals(tag)) {
                        return new ItemEpisodeGridBindingImpl(view);
                    }
                    throw new IllegalArgumentException(Strings.concat(tag, "The tag for item_episode_grid is invalid. Received: "));
                case 45:
                    if ("layout/item_episode_play_0".equals(tag)) {
                        return new ItemEpisodePlayBindingImpl(view);
                    }
                    throw new IllegalArgumentException(Strings.concat(tag, "The tag for item_episode_play is invalid. Received: "));
                case 46:
                    if ("layout/item_hide_category_0".equals(tag)) {
                        return new ItemHideCategoryBindingImpl(view);
                    }
                    throw new IllegalArgumentException(Strings.concat(tag, "The tag for item_hide_category is invalid. Received: "));
                case 47:
                    if ("layout/item_home_live_0".equals(tag)) {
                        return new ItemHomeLiveBindingImpl(view);
                    }
                    throw new IllegalArgumentException(Strings.concat(tag, "The tag for item_home_live is invalid. Received: "));
                case 48:
                    if ("layout/item_home_vod_0".equals(tag)) {
                        return new ItemHomeVodBindingImpl(view);
                    }
                    throw new IllegalArgumentException(Strings.concat(tag, "The tag for item_home_vod is invalid. Received: "));
                case 49:
                    if ("layout/item_live_category_0".equals(tag)) {
                        // Four slots, all passed on. The constructor order is slot 0, then 2, 1
                        // and 3, and the tag is cleared through the layoutRoot field.
                        Object[] bindings = BindingAccess.mapBindings(view, 4, null, ItemLiveCategoryBindingImpl.VIEW_ID_MAP);
                        ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
                        TextView textView2 = (TextView) bindings[2];
                        TextView textView1 = (TextView) bindings[1];
                        View view3 = (View) bindings[3];
                        ItemLiveCategoryBindingImpl binding = new ItemLiveCategoryBindingImpl(null, view, layout0, textView2, textView1, view3);
                        binding.dirtyFlags = -1L;
                        binding.layoutRoot.setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(Strings.concat(tag, "The tag for item_live_category is invalid. Received: "));
                case 50:
                    if ("layout/item_live_channel_0".equals(tag)) {
                        // Six slots. Slots 1 to 5 reach the constructor and slot 0 does not. Its
                        // tag is therefore cleared by casting the array entry to ConstraintLayout
                        // instead of through a binding field, and the later item cases clear their
                        // own root types the same way.
                        Object[] bindings = BindingAccess.mapBindings(view, 6, null, ItemLiveChannelBindingImpl.sViewsWithIds);
                        ImageView imageView1 = (ImageView) bindings[1];
                        ImageView imageView3 = (ImageView) bindings[3];
                        ImageView imageView2 = (ImageView) bindings[2];
                        TextView textView5 = (TextView) bindings[5];
                        ImageView imageView4 = (ImageView) bindings[4];
                        ItemLiveChannelBindingImpl binding = new ItemLiveChannelBindingImpl(null, view, imageView1, imageView3, imageView2,
                                textView5, imageView4);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(Strings.concat(tag, "The tag for item_live_channel is invalid. Received: "));
                case 51:
                    if ("layout/item_menu_0".equals(tag)) {
                        // Three slots, all passed on. Here slot 0 is a LinearLayout rather than a
                        // ConstraintLayout.
                        Object[] bindings = BindingAccess.mapBindings(view, 3, null, ItemMenuBindingImpl.sViewsWithIds);
                        ImageView imageView1 = (ImageView) bindings[1];
                        LinearLayout linearLayout0 = (LinearLayout) bindings[0];
                        TextView textView2 = (TextView) bindings[2];
                        ItemMenuBindingImpl binding = new ItemMenuBindingImpl(null, view, imageView1, linearLayout0, textView2);
                        binding.mDirtyFlags = -1L;
                        binding.container.setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(Strings.concat(tag, "The tag for item_menu is invalid. Received: "));
                case 52:
                    if ("layout/item_menu_icon_0".equals(tag)) {
                        // Two slots, with the image at 1 and the LinearLayout at 0, both passed
                        // on. The tag is cleared through container.
                        Object[] bindings = BindingAccess.mapBindings(view, 2, null, ItemMenuIconBindingImpl.VIEW_IDS);
                        ImageView imageView1 = (ImageView) bindings[1];
                        LinearLayout linearLayout0 = (LinearLayout) bindings[0];
                        ItemMenuIconBindingImpl binding = new ItemMenuIconBindingImpl(null, view, imageView1, linearLayout0);
                        binding.dirtyFlags = -1L;
                        binding.container.setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(Strings.concat(tag, "The tag for item_menu_icon is invalid. Received: "));
                case 53:
                    if ("layout/item_program_vertical_0".equals(tag)) {
                        // Nine slots cover indexes 0 to 8. Slot 0 is cleared through the array as
                        // a LinearLayout, and slot 3 is cast to TextView but not passed, leaving
                        // seven views for the constructor.
                        Object[] bindings = BindingAccess.mapBindings(view, 9, null, ItemProgramVerticalBindingImpl.VIEW_IDS);
                        ImageView imageView8 = (ImageView) bindings[8];
                        ImageView imageView5 = (ImageView) bindings[5];
                        TextView textView6 = (TextView) bindings[6];
                        TextView textView4 = (TextView) bindings[4];
                        TextView textView7 = (TextView) bindings[7];
                        TextView textView1 = (TextView) bindings[1];
                        TextView textView3 = (TextView) bindings[3];
                        TextView textView2 = (TextView) bindings[2];
                        ItemProgramVerticalBindingImpl binding = new ItemProgramVerticalBindingImpl(null, view, imageView8, imageView5, textView6,
                                textView4, textView7, textView1, textView2);
                        binding.dirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(Strings.concat(tag, "The tag for item_program_vertical is invalid. Received: "));
                case 54:
                    if ("layout/item_setting_0".equals(tag)) {
                        // Three slots. Only 1 and 2 reach the constructor, and slot 0 is cast to
                        // ConstraintLayout just to clear its tag.
                        Object[] bindings = BindingAccess.mapBindings(view, 3, null, ItemSettingBindingImpl.viewsWithIds);
                        ImageView imageView1 = (ImageView) bindings[1];
                        TextView textView2 = (TextView) bindings[2];
                        ItemSettingBindingImpl binding = new ItemSettingBindingImpl(null, view, imageView1, textView2);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(Strings.concat(tag, "The tag for item_setting is invalid. Received: "));
                case 55:
                    if ("layout/item_sort_0".equals(tag)) {
                        // Two slots. The single TextView at 1 is the constructor's only view, and
                        // slot 0 is cleared as a RelativeLayout, the only one read in this class.
                        Object[] bindings = BindingAccess.mapBindings(view, 2, null, ItemSortBindingImpl.viewsWithIds);
                        TextView textView1 = (TextView) bindings[1];
                        ItemSortBindingImpl binding = new ItemSortBindingImpl(null, view, textView1);
                        binding.dirtyFlags = -1L;
                        ((RelativeLayout) bindings[0]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(Strings.concat(tag, "The tag for item_sort is invalid. Received: "));
                case 56:
                    if ("layout/item_subtitle_color_0".equals(tag)) {
                        // The two ImageViews are passed as slot 2, then slot 1. They share a type,
                        // so this order alone decides which field gets which view.
                        Object[] bindings = BindingAccess.mapBindings(view, 3, null, ItemSubtitleColorBindingImpl.viewsWithIds);
                        ImageView imageView2 = (ImageView) bindings[2];
                        ImageView imageView1 = (ImageView) bindings[1];
                        ItemSubtitleColorBindingImpl binding = new ItemSubtitleColorBindingImpl(null, view, imageView2, imageView1);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(Strings.concat(tag, "The tag for item_subtitle_color is invalid. Received: "));
                case 57:
                    if ("layout/item_vod_0".equals(tag)) {
                        // Six slots, and the ItemVodBinding class itself is built here. Slot 2
                        // must be a ProgressBar, and the five views 1 to 5 reach the constructor
                        // in the order 5, 4, 1, 2, 3.
                        Object[] bindings = BindingAccess.mapBindings(view, 6, null, ItemVodBinding.viewsWithIds);
                        ImageView imageView5 = (ImageView) bindings[5];
                        ImageView imageView4 = (ImageView) bindings[4];
                        ImageView imageView1 = (ImageView) bindings[1];
                        ProgressBar progressBar2 = (ProgressBar) bindings[2];
                        TextView textView3 = (TextView) bindings[3];
                        ItemVodBinding binding = new ItemVodBinding(null, view, imageView5, imageView4, imageView1,
                                progressBar2, textView3);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(Strings.concat(tag, "The tag for item_vod is invalid. Received: "));
                case 58:
                    if ("layout/portal_item_0".equals(tag)) {
                        // Four slots. The ImageView at 1 is only cast, so the constructor receives
                        // just slots 3 and 2, and slot 0 is cleared as a LinearLayout.
                        Object[] bindings = BindingAccess.mapBindings(view, 4, null, PortalItemBindingImpl.viewIdToIndex);
                        ImageView imageView3 = (ImageView) bindings[3];
                        ImageView imageView1 = (ImageView) bindings[1];
                        TextView textView2 = (TextView) bindings[2];
                        PortalItemBindingImpl binding = new PortalItemBindingImpl(null, view, imageView3, textView2);
                        binding.dirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(Strings.concat(tag, "The tag for portal_item is invalid. Received: "));
                case 59:
                    if ("layout/portal_item_add_0".equals(tag)) {
                        // Three slots. Only the TextView at 2 reaches the constructor, the
                        // ImageView at 1 is only cast, and slot 0 is cleared as a LinearLayout.
                        Object[] bindings = BindingAccess.mapBindings(view, 3, null, PortalItemAddBindingImpl.viewIdToIndex);
                        ImageView imageView1 = (ImageView) bindings[1];
                        TextView textView2 = (TextView) bindings[2];
                        PortalItemAddBindingImpl binding = new PortalItemAddBindingImpl(null, view, textView2);
                        binding.dirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(Strings.concat(tag, "The tag for portal_item_add is invalid. Received: "));
            }
            // This return is reached only for a stored case number with no case. The table holds 1
            // to 59, and each of those cases either returns or throws.
            return null;
        }
        // Ids unknown to this mapper end here, with the view's tag never read.
        return null;
    }

    /**
     * This overload receives several root views. An empty array gives null. For a known id, a
     * missing tag on the first view throws RuntimeException. Every other path returns null,
     * including a known id whose first view is tagged, since no case is listed here.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views.length == 0) {
            return null;
        }
        // Same lookup as in the single-view overload, where 0 again stands for an id this mapper
        // does not list.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only views[0] is checked for a tag; the other views in the array are not read.
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // A known id with a tagged first view still yields null, because no layout is handled
            // in this overload.
            return null;
        }
        return null;
    }

    /** Layout tag -> layout id, for DataBindingUtil.bind(View) on a root that has no binding yet. */
    private static class InnerLayoutIdLookup {
        /**
         * The map holds 77 tags for 59 distinct ids, since qualified variants share an id. With
         * initial capacity 77, HashMap rounds up to 128 buckets with a resize threshold of 96, so
         * all 77 puts fit without rehashing.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<>(77);

        static {
            // Every value in this map is also a key of INTERNAL_LAYOUT_ID_LOOKUP. A tag resolved
            // by getLayoutId can therefore be passed straight to getDataBinder, which accepts that
            // same tag in its case.
            sKeys.put("layout/activity_catch_up_player_0", 2131623964);
            sKeys.put("layout/activity_main_0", 2131623965);
            sKeys.put("layout/activity_movie_credit_0", 2131623966);
            // Five tags, one id. 2131623967 is listed for the xxhdpi, hdpi, plain, xxxhdpi and
            // xhdpi directories, INTERNAL_LAYOUT_ID_LOOKUP turns it into case 4, and there the
            // same tag picks the class.
            sKeys.put("layout-xxhdpi/activity_movie_mobile_player_0", 2131623967);
            sKeys.put("layout-hdpi/activity_movie_mobile_player_0", 2131623967);
            sKeys.put("layout/activity_movie_mobile_player_0", 2131623967);
            sKeys.put("layout-xxxhdpi/activity_movie_mobile_player_0", 2131623967);
            sKeys.put("layout-xhdpi/activity_movie_mobile_player_0", 2131623967);
            sKeys.put("layout/activity_movie_player_0", 2131623968);
            sKeys.put("layout/activity_playlist_0", 2131623969);
            sKeys.put("layout/activity_series_mobile_player_0", 2131623970);
            sKeys.put("layout-xxxhdpi/activity_series_mobile_player_0", 2131623970);
            sKeys.put("layout-hdpi/activity_series_mobile_player_0", 2131623970);
            sKeys.put("layout-xxhdpi/activity_series_mobile_player_0", 2131623970);
            sKeys.put("layout-xhdpi/activity_series_mobile_player_0", 2131623970);
            // Only the xhdpi tag maps to this id, matching the single tag accepted by case 8 in
            // getDataBinder.
            sKeys.put("layout-xhdpi/activity_series_player_0", 2131623971);
            sKeys.put("layout/activity_splash_0", 2131623972);
            sKeys.put("layout/dlg_movie_info_0", 2131623989);
            sKeys.put("layout/dlg_success_0", 2131623990);
            sKeys.put("layout/fragment_add_playlist_0", 2131624003);
            sKeys.put("layout/fragment_catch_up_0", 2131624004);
            sKeys.put("layout/fragment_connect_0", 2131624005);
            sKeys.put("layout/fragment_epg_0", 2131624006);
            // Six fragment_episode tags, including tvdpi, map to 2131624007. That is case 16,
            // which checks the same six strings.
            sKeys.put("layout-xhdpi/fragment_episode_0", 2131624007);
            sKeys.put("layout-xxxhdpi/fragment_episode_0", 2131624007);
            sKeys.put("layout-xxhdpi/fragment_episode_0", 2131624007);
            sKeys.put("layout-tvdpi/fragment_episode_0", 2131624007);
            sKeys.put("layout-hdpi/fragment_episode_0", 2131624007);
            sKeys.put("layout/fragment_episode_0", 2131624007);
            sKeys.put("layout/fragment_exit_0", 2131624008);
            sKeys.put("layout/fragment_external_player_0", 2131624009);
            sKeys.put("layout/fragment_global_search_0", 2131624010);
            sKeys.put("layout/fragment_hide_categories_0", 2131624011);
            sKeys.put("layout/fragment_live_0", 2131624012);
            sKeys.put("layout/fragment_live_info_mobile_0", 2131624013);
            sKeys.put("layout/fragment_live_info_tv_0", 2131624014);
            sKeys.put("layout/fragment_live_mobile_0", 2131624015);
            sKeys.put("layout/fragment_lock_0", 2131624016);
            sKeys.put("layout/fragment_movie_info_0", 2131624017);
            sKeys.put("layout/fragment_movies_0", 2131624018);
            sKeys.put("layout/fragment_no_connection_0", 2131624019);
            sKeys.put("layout/fragment_parent_0", 2131624020);
            sKeys.put("layout/fragment_resolution_track_0", 2131624021);
            sKeys.put("layout/fragment_search_0", 2131624022);
            sKeys.put("layout/fragment_select_color_0", 2131624023);
            sKeys.put("layout/fragment_series_0", 2131624024);
            sKeys.put("layout/fragment_series_details_0", 2131624025);
            sKeys.put("layout/fragment_settings_0", 2131624026);
            sKeys.put("layout/fragment_subscription_0", 2131624027);
            sKeys.put("layout/fragment_subtitle_0", 2131624028);
            sKeys.put("layout/fragment_subtitle_track_0", 2131624029);
            sKeys.put("layout/fragment_update_0", 2131624030);
            sKeys.put("layout/item_cast_0", 2131624033);
            sKeys.put("layout/item_connect_0", 2131624034);
            sKeys.put("layout/item_date_horizontal_0", 2131624036);
            sKeys.put("layout-hdpi/item_epg_0", 2131624037);
            sKeys.put("layout/item_epg_0", 2131624037);
            sKeys.put("layout-xxxhdpi/item_epg_0", 2131624037);
            sKeys.put("layout-xhdpi/item_epg_0", 2131624037);
            sKeys.put("layout-xxhdpi/item_epg_0", 2131624037);
            sKeys.put("layout-tvdpi/item_epg_0", 2131624037);
            sKeys.put("layout/item_episode_grid_0", 2131624038);
            sKeys.put("layout/item_episode_play_0", 2131624039);
            sKeys.put("layout/item_hide_category_0", 2131624040);
            sKeys.put("layout/item_home_live_0", 2131624042);
            sKeys.put("layout/item_home_vod_0", 2131624043);
            sKeys.put("layout/item_live_category_0", 2131624044);
            sKeys.put("layout/item_live_channel_0", 2131624045);
            sKeys.put("layout/item_menu_0", 2131624046);
            sKeys.put("layout/item_menu_icon_0", 2131624047);
            sKeys.put("layout/item_program_vertical_0", 2131624048);
            sKeys.put("layout/item_setting_0", 2131624049);
            sKeys.put("layout/item_sort_0", 2131624050);
            sKeys.put("layout/item_subtitle_color_0", 2131624051);
            sKeys.put("layout/item_vod_0", 2131624054);
            // The two portal tags map to the two highest ids, which become cases 58 and 59.
            sKeys.put("layout/portal_item_0", 2131624180);
            sKeys.put("layout/portal_item_add_0", 2131624181);
        }
    }

    /** BR ids -> names. The layouts declare no variables, so only _all is known. */
    private static class InnerBrLookup {
        /**
         * Capacity 1 matches the single name stored below.
         */
        static final SparseArray<String> sKeys = new SparseArray<>(1);

        static {
            // Id 0 is the only key. Any other id given to convertBrIdToString finds nothing.
            sKeys.put(0, "_all");
        }
    }

    /**
     * Returns the layout id for a tag, or 0 when the tag is null or not listed. Example:
     * "layout-tvdpi/item_epg_0" gives 2131624037, which getDataBinder turns into case 43 and
     * ItemEpgBindingTvdpiImpl.
     */
    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        // A null tag returns 0 before the map is consulted, which is the same result an unknown
        // tag produces.
        if (tag == null) {
            return 0;
        }
        // The lookup returns Integer, so an unlisted tag arrives as null rather than 0.
        Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxing a null Integer would throw NullPointerException, so a missing tag is turned
        // into 0 first.
        return layoutId == null ? 0 : layoutId;
    }

    /**
     * Maps a BR id to its name using InnerBrLookup. Only 0 resolves, to "_all".
     */
    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an absent key, so every id except 0 yields null rather
        // than throwing.
        return InnerBrLookup.sKeys.get(localId);
    }
}

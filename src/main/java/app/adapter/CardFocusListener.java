/*
 * Gives list cards and rows in several adapters their focus behaviour from one listener type, with
 * `kind` choosing the branch for a given adapter and holder pairing. Each adapter builds one
 * instance per bound row and passes in the adapter, the holder, the model or a Context, and the
 * row position. When a row gains focus, most branches raise the card to full scale, swap in the
 * focused background or set the title as selected, and report the focused item to a callback the
 * adapter holds. When focus leaves, the same branch puts back the normal look. Poster kinds 7 and
 * 8 also write the focused position into the owning list fragment.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import app.menu.CheckableItem;
import app.menu.ItemHeaderHolder;

import androidx.core.content.ContextCompat;

import app.favorites.FavoritesController;

import iptv.smartplayer.onlinetv.R;
import iptv.smartplayer.onlinetv.models.CastModel;
import iptv.smartplayer.onlinetv.models.CatchUpEpg;
import iptv.smartplayer.onlinetv.models.EPGChannel;
import iptv.smartplayer.onlinetv.models.EpisodeModel;
import iptv.smartplayer.onlinetv.models.MovieModel;
import iptv.smartplayer.onlinetv.models.SeriesModel;
import iptv.smartplayer.onlinetv.pages.MainActivity;

import app.livetv.RowItemListener;

import app.movie.player.MovieListFragment;

import presenter.ItemSelectCallback;

import androidx.recyclerview.widget.RecyclerView;

import app.series.SeasonSelectionListener;
import app.series.SeriesListFragment;

import app.settings.CategorySelectListener;

import app.sync.HostActivity;

/**
 * Focus handler shared by several adapters; {@code kind} selects which adapter and holder it serves.
 */
public final class CardFocusListener implements View.OnFocusChangeListener {
    /**
     * What target and extra hold depends on kind. Kinds 0-3: model in target, holder in extra.
     * Kinds 4-6: the reverse. Kinds 7-8: a MediaHolder and a Context. Default: an ItemHeaderHolder
     * and a CheckableItem.
     */
    public final Object target;
    /**
     * Adapter position captured when the row was bound. It is final, so it is only current until
     * the row is bound again; it is passed as is to callbacks and fragments.
     */
    public final int position;
    public final Object extra;
    /**
     * Cast per kind to MultiTypeAdapter, EpisodeAdapter, SelectableListAdapter, PosterGridAdapter
     * or CheckableListAdapter. Pairing a kind with any other adapter throws ClassCastException on
     * the first focus change.
     */
    public final RecyclerView.Adapter owner;
    /**
     * Values 0 to 8 pick a dedicated branch; any other value falls to the checkable-list branch.
     */
    public final int kind;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // In kinds 0 to 3 the callback runs before the visual change; in kinds 4 to 6 the card is
        // restyled first and the callback runs last.
        switch (kind) {
            case 0: {
                CastViewHolder castHolder = (CastViewHolder) this.extra;
                MultiTypeAdapter castAdapter = (MultiTypeAdapter) this.owner;
                // The focused cast icon goes back to full size with the focused frame, and the
                // cast member is reported with a false flag. On focus loss the icon shrinks to 0.9
                // scale.
                if (hasFocus) {
                    ((CategorySelectListener) castAdapter.categories).onResult((CastModel) this.target, this.position, false);
                    castHolder.binding.iconImage.setScaleX(1.0F);
                    castHolder.binding.iconImage.setScaleY(1.0F);
                    castHolder.binding.iconImage.setBackgroundResource(R.drawable.card_focused);
                } else {
                    castAdapter.getClass();
                    castHolder.binding.iconImage.setScaleX(0.9F);
                    castHolder.binding.iconImage.setScaleY(0.9F);
                    castHolder.binding.iconImage.setBackgroundResource(R.drawable.card_normal);
                }
                break;
            }
            // Episode rows with an image: the whole root gets the focused or normal frame, and the
            // title's selected state follows focus.
            case 1: {
                ImageItemHolder imageHolder = (ImageItemHolder) this.extra;
                EpisodeAdapter episodeAdapter = (EpisodeAdapter) this.owner;
                if (hasFocus) {
                    ((SeasonSelectionListener) episodeAdapter.listener).onResult((EpisodeModel) this.target, this.position, false);
                    imageHolder.binding.getRoot().setBackgroundResource(R.drawable.card_focused);
                    imageHolder.binding.titleText.setSelected(true);
                } else {
                    episodeAdapter.getClass();
                    imageHolder.binding.getRoot().setBackgroundResource(R.drawable.card_normal);
                    imageHolder.binding.titleText.setSelected(false);
                }
                break;
            }
            // This branch reads the same EpisodeAdapter field as kind 1 but casts it to
            // CategorySelectListener instead of SeasonSelectionListener. The listener object must
            // implement whichever interface the kind in use expects.
            case 2: {
                EpisodeCardHolder cardHolder = (EpisodeCardHolder) this.extra;
                EpisodeAdapter cardAdapter = (EpisodeAdapter) this.owner;
                if (hasFocus) {
                    ((CategorySelectListener) cardAdapter.listener).onResult((EpisodeModel) this.target, this.position, false);
                    cardHolder.itemView.setBackgroundResource(R.drawable.card_focused);
                } else {
                    cardAdapter.getClass();
                    cardHolder.itemView.setBackgroundResource(R.drawable.card_normal);
                }
                break;
            }

            // Catch-up EPG rows only toggle the title's selected state; no background or scale
            // changes.
            case 3: {
                CatchupEpgHolder epgHolder = (CatchupEpgHolder) this.extra;
                SelectableListAdapter catchupEpgAdapter = (SelectableListAdapter) this.owner;
                if (hasFocus) {
                    ((ItemSelectCallback) catchupEpgAdapter.listener).onResult((CatchUpEpg) this.target, this.position, false);
                    epgHolder.binding.titleText.setSelected(true);
                } else {
                    catchupEpgAdapter.getClass();
                    epgHolder.binding.titleText.setSelected(false);
                }
                break;
            }
            // From kind 4 on, the roles of the two fields swap: the holder is in target and the
            // model is in extra.
            case 4: {
                MultiTypeAdapter channelCardAdapter = (MultiTypeAdapter) this.owner;
                channelCardAdapter.getClass();
                ChannelCardHolder channelHolder = (ChannelCardHolder) this.target;
                View itemView = channelHolder.itemView;
                // The whole channel card scales here (1.0 focused, 0.95 unfocused), not just an
                // inner image.
                if (hasFocus) {
                    itemView.setScaleX(1.0F);
                    itemView.setScaleY(1.0F);
                    channelHolder.binding.labelText.setSelected(true);
                    ((RowItemListener) channelCardAdapter.categories).onResult((EPGChannel) this.extra, this.position, false);
                } else {
                    itemView.setScaleX(0.95F);
                    itemView.setScaleY(0.95F);
                    channelHolder.binding.labelText.setSelected(false);
                    itemView.setBackgroundResource(R.drawable.channel_card_focused);
                }
                break;
            }
            // Series home cards scale and frame only the poster image. The label's selected state
            // follows focus.
            case 5: {
                MultiTypeAdapter seriesCardAdapter = (MultiTypeAdapter) this.owner;
                seriesCardAdapter.getClass();
                SeriesHolder seriesHolder = (SeriesHolder) this.target;
                if (hasFocus) {
                    seriesHolder.binding.imageIcon.setScaleX(1.0F);
                    seriesHolder.binding.imageIcon.setScaleY(1.0F);
                    seriesHolder.binding.textLabel.setSelected(true);
                    seriesHolder.binding.imageIcon.setBackgroundResource(R.drawable.card_focused);
                    ((RowItemListener) seriesCardAdapter.categories).onResult((SeriesModel) this.extra, this.position, false);
                } else {
                    seriesHolder.binding.imageIcon.setScaleX(0.95F);
                    seriesHolder.binding.imageIcon.setScaleY(0.95F);
                    seriesHolder.binding.textLabel.setSelected(false);
                    seriesHolder.binding.imageIcon.setBackgroundResource(R.drawable.card_normal);
                }
                break;
            }
            // Movie home cards behave the same way as kind 5 but report a MovieModel.
            case 6: {
                MultiTypeAdapter movieCardAdapter = (MultiTypeAdapter) this.owner;
                movieCardAdapter.getClass();
                MovieHolder movieHolder = (MovieHolder) this.target;
                if (hasFocus) {
                    movieHolder.binding.imageIcon.setScaleX(1.0F);
                    movieHolder.binding.imageIcon.setScaleY(1.0F);
                    movieHolder.binding.textLabel.setSelected(true);
                    movieHolder.binding.imageIcon.setBackgroundResource(R.drawable.card_focused);
                    ((RowItemListener) movieCardAdapter.categories).onResult((MovieModel) this.extra, this.position, false);
                } else {
                    movieHolder.binding.imageIcon.setScaleX(0.95F);
                    movieHolder.binding.imageIcon.setScaleY(0.95F);
                    movieHolder.binding.textLabel.setSelected(false);
                    movieHolder.binding.imageIcon.setBackgroundResource(R.drawable.card_normal);
                }
                break;
            }
            // Poster-grid series cell. Extra holds the Context used to resolve the title colours.
            case 7: {
                PosterGridAdapter seriesGridAdapter = (PosterGridAdapter) this.owner;
                seriesGridAdapter.getClass();
                MediaHolder seriesHolder = (MediaHolder) this.target;
                Context context = (Context) this.extra;
                if (hasFocus) {
                    seriesHolder.itemView.setScaleX(1.0F);
                    seriesHolder.itemView.setScaleY(1.0F);
                    // controller must be a FavoritesController whose owner is a
                    // SeriesListFragment, or these casts throw.
                    SeriesListFragment fragment = (SeriesListFragment) ((FavoritesController)seriesGridAdapter.controller).fragment;
                    // Records this grid as list index 1 in the series fragment. For example,
                    // focusing the poster at position 4 sets seriesPosition and
                    // selectedPositions[1] to 4 and focusedList to 1.
                    int position = this.position;
                    fragment.seriesPosition = position;
                    fragment.selectedPositions[1] = position;
                    fragment.focusedList = 1;

                    ((MainActivity)fragment.host).hasSubmenu = false;

                    seriesHolder.binding.posterImage.setBackgroundResource(R.drawable.card_focused);
                    seriesHolder.binding.titleView.setBackgroundResource(R.drawable.title_bg_focused);
                    // The title colour flips with its background: black on the focused title
                    // background, white on the normal one.
                    seriesHolder.binding.titleView.setTextColor(ContextCompat.getColor(context, R.color.black));
                    seriesHolder.binding.titleView.setSelected(true);
                } else {
                    seriesHolder.itemView.setScaleX(0.95F);
                    seriesHolder.itemView.setScaleY(0.95F);
                    seriesHolder.binding.posterImage.setBackgroundResource(R.drawable.card_normal);
                    seriesHolder.binding.titleView.setSelected(false);
                    seriesHolder.binding.titleView.setBackgroundResource(R.drawable.title_bg_normal);
                    seriesHolder.binding.titleView.setTextColor(ContextCompat.getColor(context, R.color.white));
                }
                break;
            }
            // Same as kind 7 for the movie fragment, writing movieScroll, focusPositions[1] and
            // focusedColumn instead.
            case 8: {
                PosterGridAdapter movieGridAdapter = (PosterGridAdapter) this.owner;
                movieGridAdapter.getClass();
                MediaHolder movieHolder = (MediaHolder) this.target;
                Context context = (Context) this.extra;
                if (hasFocus) {
                    movieHolder.itemView.setScaleX(1.0F);
                    movieHolder.itemView.setScaleY(1.0F);
                    // controller must be a FavoritesController whose owner is a
                    // MovieListFragment, or these casts throw.
                    MovieListFragment fragment = (MovieListFragment) ((FavoritesController)movieGridAdapter.controller).fragment;
                    int position = this.position;
                    fragment.movieScroll = position;
                    fragment.focusPositions[1] = position;
                    fragment.focusedColumn = 1;
                    HostActivity host = fragment.host;
                    // A null host only skips clearing the submenu flag; the position bookkeeping
                    // above has already run.
                    if (host != null) {
                        ((MainActivity)host).hasSubmenu = false;
                    }

                    movieHolder.binding.posterImage.setBackgroundResource(R.drawable.card_focused);
                    movieHolder.binding.titleView.setBackgroundResource(R.drawable.title_bg_focused);
                    movieHolder.binding.titleView.setTextColor(ContextCompat.getColor(context, R.color.black));
                    movieHolder.binding.titleView.setSelected(true);
                } else {
                    movieHolder.itemView.setScaleX(0.95F);
                    movieHolder.itemView.setScaleY(0.95F);
                    movieHolder.binding.posterImage.setBackgroundResource(R.drawable.card_normal);
                    movieHolder.binding.titleView.setSelected(false);
                    movieHolder.binding.titleView.setBackgroundResource(R.drawable.title_bg_normal);
                    movieHolder.binding.titleView.setTextColor(ContextCompat.getColor(context, R.color.white));
                }
                break;
            }
            default: {
                ItemHeaderHolder holder = (ItemHeaderHolder) this.target;
                CheckableListAdapter checkableListAdapter = (CheckableListAdapter) this.owner;
                // The checkmark update runs on both gain and loss of focus. The callback below
                // runs only on gain, and it takes position before item, unlike the other
                // callbacks.
                checkableListAdapter.updateCheckmark(hasFocus, holder, this.position);
                if (hasFocus) {
                    ((ItemSelectCallback) checkableListAdapter.checked).onResult(this.position, (CheckableItem) this.extra, false);
                }
                break;
            }
        }

    }

    /**
     * General constructor; what to pass in target and extra for each kind is set out in the
     * javadoc on target.
     */
    public CardFocusListener(RecyclerView.Adapter owner, Object target, int position, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
        this.position = position;
        this.extra = extra;
    }

    /**
     * The Realm model goes into extra and the holder into target, which is the layout kinds 4 to 6
     * expect. Note that position comes after the data here.
     */
    public CardFocusListener(RecyclerView.Adapter owner, RecyclerView.ViewHolder target, io.realm.RealmObject data, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
        this.extra = data;
        this.position = position;
    }
}

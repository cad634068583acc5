/*
 * Lists the episodes of one season in one of three layouts chosen by mode. Mode 0 is a grid item
 * with title, duration and poster, mode 1 a card with a thumbnail, and any other value a row with
 * a thumbnail and a now-playing marker. Each bind picks the image from settings and the episode,
 * and labels the item from season and position. It marks the item at selectedPosition by
 * requesting focus and showing an indicator. Click and focus listeners attached while binding are
 * removed when the holder is recycled. settings must be set before the first bind, while a null
 * episodes list simply shows nothing.
 */
package app.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.data.Session;
import app.ui.binding.ItemEpisodeGridBinding;
import app.ui.binding.ItemEpisodePlayBinding;

import iptv.smartplayer.onlinetv.R;
import iptv.smartplayer.onlinetv.models.EpisodeModel;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

public final class EpisodeAdapter extends RecyclerView.Adapter {
    /**
     * Fixed at construction; picks the layout, the holder class and the binding branch.
     */
    public final int mode;
    /**
     * Index of the current episode; it is only compared during bind, so a change shows once the
     * affected rows are rebound.
     */
    public int selectedPosition;
    /**
     * Read on every bind through useStreamIcon to choose the image source, so it must not be null
     * by then.
     */
    public Session settings;
    /**
     * Zero-based; labels add one, so season 0 shows as S1.
     */
    public int season;
    public Object listener;
    /**
     * EpisodeModel entries in display order; null counts as an empty list.
     */
    public List episodes;

    public EpisodeAdapter(int mode) {
        this.mode = mode;
    }

    @Override
    public final int getItemCount() {
        // All three modes count the same way; only the binding differs.
        switch (mode) {
        case 0:
            if (this.episodes == null) {
                return 0;
            }
            return episodes.size();
        case 1:
            if (this.episodes == null) {
                return 0;
            }
            return episodes.size();
        default:
            if (this.episodes == null) {
                return 0;
            }
            return episodes.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EpisodeModel episode;
        switch (mode) {
        case 0:
            episode = (EpisodeModel) episodes.get(position);
            ImageItemHolder itemHolder = ((ImageItemHolder) holder);
            // The episode number comes from the position, not the model: season 1 and position 4
            // give "S2 .E5".
            itemHolder.binding.secondText.setText(String.format("S%d .E%d", season+1, position+1));
            itemHolder.binding.titleText.setText(episode.getTitle());
            // A missing info block or missing duration shows "0h 0m" instead of failing.
            if (episode.getInfo() == null || episode.getInfo().getDuration() == null) {
                itemHolder.binding.firstText.setText("0h 0m");
            } else {
                // Duration must look like "H:MM..." with at least two numeric fields. For
                // "1:05:30" this shows "1h 5m" and drops the seconds. A value without a colon, or
                // with a non-number field, is shown as it is.
                try {
                    String[] duration = episode.getInfo().getDuration().split(":");
                    int hours = Integer.parseInt(duration[0]);
                    int minutes = Integer.parseInt(duration[1]);
                    itemHolder.binding.firstText.setText(hours + "h " + minutes + "m");
                } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                    itemHolder.binding.firstText.setText(episode.getInfo().getDuration());
                }
            }
            // With useStreamIcon the stream icon is used. Otherwise the info's movie image is
            // used, falling back to the stream icon only when info itself is null.
            String image = "";
            if (settings.useStreamIcon()) {
                image = episode.getStream_icon();
            } else {
                if (episode.getInfo() != null) {
                    image = episode.getInfo().getMovie_image();
                } else {
                    image = episode.getStream_icon();
                }
            }
            // The poster is not loaded here; it is handed with its URL to a pre-draw listener on
            // the image's view tree.
            itemHolder.binding.leftImage.getViewTreeObserver().addOnPreDrawListener(new PosterPreDrawListener(itemHolder, image));
            itemHolder.itemView.setOnClickListener(new ClickHandler(this, episode, position, 2));
            itemHolder.itemView.setOnFocusChangeListener(new CardFocusListener(this, episode, position, itemHolder, 1));
            // The else branch matters because a reused holder may still show the indicator of the
            // row it held before.
            if (selectedPosition == position) {
                itemHolder.itemView.requestFocus();
                itemHolder.binding.rightImage.setVisibility(View.VISIBLE);
            } else {
                itemHolder.binding.rightImage.setVisibility(View.GONE);
            }
            break;
        case 1:
            episode = (EpisodeModel) episodes.get(position);
            EpisodeCardHolder cardHolder = ((EpisodeCardHolder) holder);
            cardHolder.binding.titleText.setText(String.format("S%d .E%d", season+1, position+1));
            String cardImage = "";
            if (settings.useStreamIcon()) {
                cardImage = episode.getStream_icon();
            } else {
                if (episode.getInfo() != null) {
                    cardImage = episode.getInfo().getMovie_image();
                } else {
                    cardImage = episode.getStream_icon();
                }
            }
            // Placeholder and error share one drawable, and the image is decoded at 220 by 110
            // pixels with its corners rounded at a radius of 12.
            Glide.with(cardHolder.binding.thumbnailImage.getContext()).load(cardImage).placeholder(R.drawable.episode_placeholder).error(R.drawable.episode_placeholder).override(220, 110).transform(new RoundedCorners(12)).into(cardHolder.binding.thumbnailImage);
            cardHolder.itemView.setOnClickListener(new ClickHandler(this, episode, position, 3));
            cardHolder.itemView.setOnFocusChangeListener(new CardFocusListener(this, episode, position, cardHolder, 2));
            if (selectedPosition == position) {
                cardHolder.itemView.requestFocus();
                cardHolder.binding.badgeImage.setVisibility(View.VISIBLE);
            } else {
                cardHolder.binding.badgeImage.setVisibility(View.GONE);
            }
            break;
        default:
            episode = (EpisodeModel) episodes.get(position);
            EpisodeRowHolder rowHolder = ((EpisodeRowHolder) holder);
            rowHolder.binding.titleText.setText(String.format("S%d .E%d", season+1, position+1));
            String rowImage = "";
            if (settings.useStreamIcon()) {
                rowImage = episode.getStream_icon();
            } else {
                if (episode.getInfo() != null) {
                    rowImage = episode.getInfo().getMovie_image();
                } else {
                    rowImage = episode.getStream_icon();
                }
            }
            Glide.with(rowHolder.binding.thumbnailImage.getContext()).load(rowImage).placeholder(R.drawable.episode_placeholder).error(R.drawable.episode_placeholder).override(220, 110).transform(new RoundedCorners(12)).into(rowHolder.binding.thumbnailImage);
            rowHolder.itemView.setOnClickListener(new ClickHandler(this, episode, position, 5));
            // The selected row gets the now-playing icon at the start of the title and the focused
            // card background. Other rows clear the icon and restore the normal background, since
            // holders are reused.
            if (selectedPosition == position) {
                rowHolder.binding.titleText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_now_playing, 0, 0, 0);
                rowHolder.itemView.requestFocus();
                rowHolder.itemView.setBackgroundResource(R.drawable.card_focused);
            } else {
                rowHolder.binding.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                rowHolder.itemView.setBackgroundResource(R.drawable.card_normal);
            }
            break;
        }
    }

    /**
     * Modes 1 and default inflate the same layout but wrap it in different holder classes, which
     * onBindViewHolder casts to.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (mode) {
        case 0:
            ItemEpisodeGridBinding itemBinding = (ItemEpisodeGridBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_episode_grid, parent, false);
            ImageItemHolder itemHolder = new ImageItemHolder(itemBinding.getRoot());
            itemHolder.binding = itemBinding;
            return itemHolder;
        case 1:
            ItemEpisodePlayBinding cardBinding = (ItemEpisodePlayBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_episode_play, parent, false);
            EpisodeCardHolder cardHolder = new EpisodeCardHolder(cardBinding.getRoot());
            cardHolder.binding = cardBinding;
            return cardHolder;
        default:
            ItemEpisodePlayBinding rowBinding = (ItemEpisodePlayBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_episode_play, parent, false);
            EpisodeRowHolder rowHolder = new EpisodeRowHolder(rowBinding.getRoot());
            rowHolder.binding = rowBinding;
            return rowHolder;
        }
    }

    /**
     * Only modes 0 and 1 set a focus listener, so the default mode clears just the click listener.
     */
    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        switch (mode) {
        case 0:
            ((ImageItemHolder) holder).itemView.setOnClickListener(null);
            ((ImageItemHolder) holder).itemView.setOnFocusChangeListener(null);
            break;
        case 1:
            ((EpisodeCardHolder) holder).itemView.setOnClickListener(null);
            ((EpisodeCardHolder) holder).itemView.setOnFocusChangeListener(null);
            break;
        default:
            ((EpisodeRowHolder) holder).itemView.setOnClickListener(null);
            break;
        }
    }
}

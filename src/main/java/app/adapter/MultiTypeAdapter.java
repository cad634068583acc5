/*
 * Binds one of six row layouts, chosen once by the viewType given to the constructor rather than
 * per row: cast photos, option buttons, channel cards, series cards, movie cards and icon options.
 * The two Object fields swap roles by type, holding either the row list or the click callback,
 * which ClickHandler and ItemClickListener cast back on click. onBindViewHolder loads images with
 * Glide, fills in the text and attaches focus, click and, for cards, touch listeners.
 * onViewRecycled detaches those same listeners. For type 1 and the default type, categories must
 * be set before the list asks for its count.
 */
package app.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.ItemCastBinding;
import app.ui.binding.ItemHomeVodBinding;
import app.ui.binding.ItemSettingBinding;
import app.ui.binding.ItemConnectBinding;
import app.ui.binding.ItemHomeLiveBinding;

import iptv.smartplayer.onlinetv.R;
import iptv.smartplayer.onlinetv.models.CastModel;
import iptv.smartplayer.onlinetv.models.EPGChannel;
import iptv.smartplayer.onlinetv.models.MovieModel;
import iptv.smartplayer.onlinetv.models.SeriesModel;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import app.sync.AdultIds;
import app.sync.OptionItem;

/**
 * List adapter whose {@link #viewType} selects the view holder, binding and row data.
 */
public final class MultiTypeAdapter extends RecyclerView.Adapter {
    /**
     * Layout code fixed at construction: 0 to 4 each have a layout, and any other value gets the
     * icon option layout. The itemViewType that RecyclerView passes in is not used.
     */
    public final int viewType;

    /** Rows for view types 0 to 4; the click callback for the other types. */
    public Object items;

    /** Click callback for view types 0 to 4; the rows for the other types. */
    public Object categories;

    public MultiTypeAdapter(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int getItemCount() {
        // Types 0, 2, 3 and 4 count items and treat null as empty. Type 1 and the default type
        // count categories without a null check.
        switch (viewType) {
            case 0: // items
                return ((List<?>) this.items) == null ? 0 : ((List<?>) this.items).size();
            case 1: // categories
                return ((ArrayList<?>) this.categories).size();
            case 2: // items
                return ((List<?>) this.items) == null ? 0 : ((List<?>) this.items).size();
            case 3: // items
                return ((List<?>) this.items) == null ? 0 : ((List<?>) this.items).size();
            case 4: // items
                return ((List<?>) this.items) == null ? 0 : ((List<?>) this.items).size();
            default: // categories
                return ((ArrayList<?>) this.categories).size();

        }
    }

    /** Position is the stable row id for view types 0 and 5. */
    @Override
    public long getItemId(int position) {
        // Any type other than 0 and 5 returns the base class id.
        switch (viewType) {
            case 0:
            case 5:
                return position;
            default:
                return super.getItemId(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemViewType) {
        // Each binding is inflated against viewGroup but not attached to it, and the holder keeps
        // it. Type 4 passes the binding to the MovieHolder constructor instead of setting a field.
        switch (viewType) {
            case 0:
                ItemCastBinding castBinding = ItemCastBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                CastViewHolder castHolder = new CastViewHolder(castBinding.getRoot());
                castHolder.binding = castBinding;
                return castHolder;
            case 1:
                ItemConnectBinding optionBinding = ItemConnectBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                OptionButtonHolder optionHolder = new OptionButtonHolder(optionBinding.getRoot());
                optionHolder.binding = optionBinding;
                return optionHolder;
            case 2:
                ItemHomeLiveBinding channelBinding = ItemHomeLiveBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                ChannelCardHolder channelHolder = new ChannelCardHolder(channelBinding.getRoot());
                channelHolder.binding = channelBinding;
                return channelHolder;
            case 3:
                ItemHomeVodBinding seriesBinding = ItemHomeVodBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                SeriesHolder seriesHolder = new SeriesHolder(seriesBinding.getRoot());
                seriesHolder.binding = seriesBinding;
                return seriesHolder;
            case 4:
                ItemHomeVodBinding movieBinding = ItemHomeVodBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                MovieHolder movieHolder = new MovieHolder(movieBinding);
                return movieHolder;
            default:
                ItemSettingBinding iconOptionBinding = ItemSettingBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                IconOptionHolder iconOptionHolder = new IconOptionHolder(iconOptionBinding.getRoot());
                iconOptionHolder.binding = iconOptionBinding;
                return iconOptionHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0:
                CastViewHolder castHolder = (CastViewHolder) holder;
                // The cast row is bound only when position is inside items; otherwise the holder
                // keeps whatever it showed before.
                if(position < ((List<?>) this.items).size()) {
                    CastModel model = (CastModel) ((List<?>) this.items).get(position);
                    // The profile path is appended to AdultIds.imageBaseUrl. The same placeholder
                    // shows while loading and on error, and the image is resized and given rounded
                    // corners.
                    Glide.with(castHolder.binding.iconImage.getContext()).load(AdultIds.imageBaseUrl + model.getProfile_path()).placeholder(R.drawable.placeholder_large).error(R.drawable.placeholder_large).override(142, 192).transform(new RoundedCorners(4)).into(castHolder.binding.iconImage);
                    castHolder.binding.labelText.setText(model.getName());

                    View view = castHolder.itemView;
                    // Each bind makes new focus and click listeners for this row's model and
                    // position, replacing those of any earlier row. ClickHandler kind 0 sends the
                    // model to the callback in categories.
                    view.setOnFocusChangeListener(new CardFocusListener(this, model, position, castHolder, 0));
                    view.setOnClickListener(new ClickHandler(this, model, position, 0));
                }
                break;
            case 1:
                OptionButtonHolder optionHolder = (OptionButtonHolder) holder;
                // Option rows show only the title; ItemClickListener kind 0 looks the item up
                // again on click.
                optionHolder.binding.actionButton.setText(((OptionItem) ((ArrayList<?>) categories).get(position)).title);
                View optionView = optionHolder.itemView;
                optionView.setOnClickListener(new ItemClickListener(this, position,  0));
                break;
            case 2:
                ChannelCardHolder channelHolder = (ChannelCardHolder) holder;
                EPGChannel channel = (EPGChannel) ((List<?>) this.items).get(position);
                channelHolder.binding.labelText.setText(channel.getName());
                ItemHomeLiveBinding channelBinding = channelHolder.binding;
                Glide.with(channelBinding.iconImage.getContext()).load(channel.getStream_icon()).placeholder(R.drawable.placeholder_small).error(R.drawable.placeholder_small).override(80, 80).transform(new RoundedCorners(7)).into(channelBinding.iconImage);
                View channelView = channelHolder.itemView;
                // Card listeners are paired by type: channels use focus code 4, click kind 9 and
                // touch code 0; series use 5, 10 and 1; movies use 6, 12 and 2.
                channelView.setOnFocusChangeListener(new CardFocusListener(this, channelHolder, channel, position, 4));
                channelView.setOnClickListener(new ClickHandler(this, channel, position, 9));
                channelView.setOnTouchListener(new TouchListener(this, channelHolder, channel, position, 0));
                break;
            case 3:
                SeriesHolder seriesHolder = (SeriesHolder) holder;;
                SeriesModel series = (SeriesModel) ((List<?>) this.items).get(position);
                seriesHolder.binding.textLabel.setText(series.getName());
                ItemHomeVodBinding seriesBinding = seriesHolder.binding;
                // Series and movie posters show one drawable while loading and another on error,
                // with no resize.
                Glide.with(seriesBinding.imageIcon.getContext()).load(series.getStream_icon()).placeholder(R.drawable.icon_movie_select).error(R.drawable.icon_movie).into(seriesBinding.imageIcon);
                View seriesView = seriesHolder.itemView;
                seriesView.setOnFocusChangeListener(new CardFocusListener(this, seriesHolder, series, position, 5));
                seriesView.setOnClickListener(new ClickHandler(this, series, position, 10));
                seriesView.setOnTouchListener(new TouchListener(this, seriesHolder, series, position, 1));
                break;
            case 4:
                MovieHolder movieHolder = (MovieHolder) holder;
                MovieModel movie = (MovieModel) ((List<?>) this.items).get(position);
                movieHolder.binding.textLabel.setText(movie.getName());
                ItemHomeVodBinding movieBinding = movieHolder.binding;
                // Movies read the icon through getStreamIcon, where series use getStream_icon.
                Glide.with(movieBinding.imageIcon.getContext()).load(movie.getStreamIcon()).placeholder(R.drawable.icon_movie_select).error(R.drawable.icon_movie).into(movieBinding.imageIcon);
                View movieView = movieHolder.itemView;
                movieView.setOnFocusChangeListener(new CardFocusListener(this, movieHolder, movie, position, 6));
                movieView.setOnClickListener(new ClickHandler(this, movie, position, 12));
                movieView.setOnTouchListener(new TouchListener(this, movieHolder, movie, position, 2));

                break;
            default:
                IconOptionHolder iconOptionHolder = (IconOptionHolder) holder;;
                // Icon option rows show the item's drawable resource and title. Focus goes through
                // AdapterFocusListener and clicks go through ItemClickListener kind 4.
                OptionItem option = (OptionItem) ((ArrayList<?>) this.categories).get(position);
                iconOptionHolder.binding.logoImage.setImageResource(option.iconRes);
                iconOptionHolder.binding.titleText.setText(option.title);

                View iconOptionView = iconOptionHolder.itemView;
                iconOptionView.setOnFocusChangeListener(new AdapterFocusListener(this, iconOptionHolder, position, 2));
                iconOptionView.setOnClickListener(new ItemClickListener(this, position, 4));
                break;
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Listeners are cleared per type so a recycled holder keeps no reference to the old row's
        // model. Option button rows only had a click listener, so only that one is cleared.
        switch (viewType) {
            case 0:
                CastViewHolder castHolder = (CastViewHolder) holder;
                castHolder.itemView.setOnClickListener(null);
                castHolder.itemView.setOnFocusChangeListener(null);
                break;
            case 1:
                OptionButtonHolder optionHolder = (OptionButtonHolder) holder;
                optionHolder.itemView.setOnClickListener(null);
                break;
            case 2:
                ChannelCardHolder channelHolder = (ChannelCardHolder) holder;
                channelHolder.itemView.setOnClickListener(null);
                View channelView = channelHolder.itemView;
                channelView.setOnFocusChangeListener(null);
                channelView.setOnTouchListener(null);

                break;
            case 3:
                SeriesHolder seriesHolder = (SeriesHolder) holder;;
                seriesHolder.itemView.setOnClickListener(null);
                View seriesView = seriesHolder.itemView;
                seriesView.setOnFocusChangeListener(null);
                seriesView.setOnTouchListener(null);
                break;
            case 4:
                MovieHolder movieHolder = (MovieHolder) holder;
                movieHolder.itemView.setOnClickListener(null);
                View movieView = movieHolder.itemView;
                movieView.setOnFocusChangeListener(null);
                movieView.setOnTouchListener(null);

                break;
            default:
                IconOptionHolder iconOptionHolder = (IconOptionHolder) holder;
                iconOptionHolder.itemView.setOnClickListener(null);
                iconOptionHolder.itemView.setOnFocusChangeListener(null);
                break;

        }
    }
}

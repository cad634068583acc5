package app.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.ImageTextBaseBinding;
import app.ui.binding.ImageTextItemBaseBinding;
import app.ui.binding.ListItemBinding;
import app.ui.binding.SingleButtonBinding;
import app.ui.binding.TitleItemBinding;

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
        switch (viewType) {
            case 0: // items
                // Types 0 and 2 to 4 show no rows while items is null.
                return ((List<?>) this.items) == null ? 0 : ((List<?>) this.items).size();
            case 1: // categories
                // Types 1 and 5 have no null check, so categories must be set before the list lays
                // out.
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
        // Types 0 and 5 use position as the id, so ids change when rows move.
        switch (viewType) {
            case 0:
            case 5:
                return position;
            default:
                return super.getItemId(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int non) {
        switch (viewType) {
            case 0:
                ImageTextBaseBinding binding = ImageTextBaseBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                CastViewHolder castsViewHolder = new CastViewHolder(binding.getRoot());
                castsViewHolder.binding = binding;
                return castsViewHolder;
            case 1:
                SingleButtonBinding binding1 = SingleButtonBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                CategoryViewHolder categoryViewHolder = new CategoryViewHolder(binding1.getRoot());
                categoryViewHolder.binding = binding1;
                return categoryViewHolder;
            case 2:
                TitleItemBinding binding2 = TitleItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                GridHolder gridHolder = new GridHolder(binding2.getRoot());
                gridHolder.binding = binding2;
                return gridHolder;
            case 3:
                ImageTextItemBaseBinding binding3 = ImageTextItemBaseBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                SeriesHolder seriesViewHolder = new SeriesHolder(binding3.getRoot());
                seriesViewHolder.binding = binding3;
                return seriesViewHolder;
            case 4:
                ImageTextItemBaseBinding binding4 = ImageTextItemBaseBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                // MovieHolder takes the whole binding, unlike the others, which take the root view
                // and then set the binding.
                MovieHolder movieHolder = new MovieHolder(binding4);
                return movieHolder;
            default:
                ListItemBinding binding5 = ListItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                IconOptionHolder optionsHolder = new IconOptionHolder(binding5.getRoot());
                optionsHolder.binding = binding5;
                return optionsHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0:
                CastViewHolder castsV3 = (CastViewHolder) holder;
                // Only cast rows guard against a position beyond the list. Other types index
                // directly.
                if(position < ((List<?>) this.items).size()) {
                    CastModel model = (CastModel) ((List<?>) this.items).get(position);
                    // The image URL is the fixed image base joined with the profile path. A null
                    // path gives the base followed by "null".
                    Glide.with(castsV3.binding.iconImage.getContext()).load(AdultIds.imageBaseUrl + model.getProfile_path()).placeholder(R.drawable.placeholder_large).error(R.drawable.placeholder_large).override(142, 192).transform(new RoundedCorners(4)).into(castsV3.binding.iconImage);
                    castsV3.binding.labelText.setText(model.getName());

                    View view = castsV3.itemView;
                    view.setOnFocusChangeListener(new CardFocusListener(this, model, position, castsV3, 0));
                    // Passing model as a CastModel selects the Serializable constructor with kind
                    // 0.
                    view.setOnClickListener(new ClickHandler(this, model, position, 0));
                }
                break;
            case 1:
                CategoryViewHolder categoryV2 = (CategoryViewHolder) holder;
                categoryV2.binding.actionButton.setText(((OptionItem) ((ArrayList<?>) categories).get(position)).label);
                View view1 = categoryV2.itemView;
                // Option rows use ItemClickListener, which reads the row back from categories on
                // click.
                view1.setOnClickListener(new ItemClickListener(this, position,  0));
                break;
            case 2:
                GridHolder grdHolder = (GridHolder) holder;
                EPGChannel channels = (EPGChannel) ((List<?>) this.items).get(position);
                grdHolder.binding.labelText.setText(channels.getName());
                TitleItemBinding binding = grdHolder.binding;
                Glide.with(binding.iconImage.getContext()).load(channels.getStream_icon()).placeholder(R.drawable.placeholder_small).error(R.drawable.placeholder_small).override(80, 80).transform(new RoundedCorners(7)).into(binding.iconImage);
                View view2 = grdHolder.itemView;
                view2.setOnFocusChangeListener(new CardFocusListener(this, grdHolder, channels, position, 4));
                view2.setOnClickListener(new ClickHandler(this, channels, position, 9));
                // The grid, series and movie types also get touch listeners, and these are cleared
                // on recycle.
                view2.setOnTouchListener(new TouchListener(this, grdHolder, channels, position, 0));
                break;
            case 3:
                SeriesHolder movieHolder9 = (SeriesHolder) holder;;
                SeriesModel model6 = (SeriesModel) ((List<?>) this.items).get(position);
                movieHolder9.binding.textLabel.setText(model6.getName());
                ImageTextItemBaseBinding binding4 = movieHolder9.binding;
                Glide.with(binding4.imageIcon.getContext()).load(model6.getStream_icon()).placeholder(R.drawable.icon_movie_select).error(R.drawable.icon_movie).into(binding4.imageIcon);
                View view5 = movieHolder9.itemView;
                view5.setOnFocusChangeListener(new CardFocusListener(this, movieHolder9, model6, position, 5));
                view5.setOnClickListener(new ClickHandler(this, model6, position, 10));
                view5.setOnTouchListener(new TouchListener(this, movieHolder9, model6, position, 1));
                break;
            case 4:
                MovieHolder movieHolder = (MovieHolder) holder;
                MovieModel model2 = (MovieModel) ((List<?>) this.items).get(position);
                movieHolder.binding.textLabel.setText(model2.getName());
                ImageTextItemBaseBinding binding5 = movieHolder.binding;
                Glide.with(binding5.imageIcon.getContext()).load(model2.getStreamIcon()).placeholder(R.drawable.icon_movie_select).error(R.drawable.icon_movie).into(binding5.imageIcon);
                View view3 = movieHolder.itemView;
                view3.setOnFocusChangeListener(new CardFocusListener(this, movieHolder, model2, position, 6));
                view3.setOnClickListener(new ClickHandler(this, model2, position, 12));
                view3.setOnTouchListener(new TouchListener(this, movieHolder, model2, position, 2));

                break;
            default:
                IconOptionHolder optionsHolder = (IconOptionHolder) holder;;
                OptionItem model = (OptionItem) ((ArrayList<?>) this.categories).get(position);
                optionsHolder.binding.logoImage.setImageResource(model.iconRes);
                optionsHolder.binding.titleText.setText(model.label);

                View view4 = optionsHolder.itemView;
                view4.setOnFocusChangeListener(new AdapterFocusListener(this, optionsHolder, position, 2));
                view4.setOnClickListener(new ItemClickListener(this, position, 4));
                break;
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        switch (viewType) {
            case 0:
                CastViewHolder castsV3 = (CastViewHolder) holder;
                castsV3.itemView.setOnClickListener(null);
                castsV3.itemView.setOnFocusChangeListener(null);
                break;
            case 1:
                CategoryViewHolder categoryV2 = (CategoryViewHolder) holder;
                categoryV2.itemView.setOnClickListener(null);
                break;
            case 2:
                GridHolder grdHolder = (GridHolder) holder;
                grdHolder.itemView.setOnClickListener(null);
                View view2 = grdHolder.itemView;
                view2.setOnFocusChangeListener(null);
                view2.setOnTouchListener(null);

                break;
            case 3:
                SeriesHolder movieHolder9 = (SeriesHolder) holder;;
                movieHolder9.itemView.setOnClickListener(null);
                View view5 = movieHolder9.itemView;
                view5.setOnFocusChangeListener(null);
                view5.setOnTouchListener(null);
                break;
            case 4:
                MovieHolder movieHolder = (MovieHolder) holder;
                movieHolder.itemView.setOnClickListener(null);
                View view3 = movieHolder.itemView;
                view3.setOnFocusChangeListener(null);
                view3.setOnTouchListener(null);

                break;
            default:
                IconOptionHolder optionsHolder = (IconOptionHolder) holder;
                optionsHolder.itemView.setOnClickListener(null);
                optionsHolder.itemView.setOnFocusChangeListener(null);
                break;

        }
    }
}

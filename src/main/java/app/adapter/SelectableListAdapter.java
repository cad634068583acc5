/*
 * A single RecyclerView adapter serves seven list types, chosen by the kind fixed at construction:
 * catch-up dates, two checkable option lists, movie credits, catch-up EPG programmes, seasons and
 * colour swatches. The untyped items and listener fields are cast differently for each kind, so
 * callers must store what that kind expects. getItemCount, onCreateViewHolder, onBindViewHolder
 * and onViewRecycled all switch on the same kind. lastSelectedPosition marks the chosen row, which
 * binding highlights and, for several kinds, focuses. Per-row listener objects receive this
 * adapter and the bound position, and onViewRecycled detaches them again.
 */
package app.adapter;

import com.bumptech.glide.Glide;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.ItemHideCategoryBinding;
import app.ui.binding.ItemProgramVerticalBinding;
import app.ui.binding.ItemSubtitleColorBinding;
import app.ui.binding.ItemHomeVodBinding;
import app.ui.binding.ItemDateHorizontalBinding;

import androidx.core.content.ContextCompat;

import iptv.smartplayer.onlinetv.R;
import iptv.smartplayer.onlinetv.models.CatchUpEpg;
import iptv.smartplayer.onlinetv.models.CatchupModel;
import iptv.smartplayer.onlinetv.models.MovieCreditModel;
import iptv.smartplayer.onlinetv.models.Season;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.functions.Function2;

import presenter.ItemSelectCallback;

import androidx.recyclerview.widget.RecyclerView;

import app.sync.AdultIds;

import util.ChannelCatalog;

public final class SelectableListAdapter extends RecyclerView.Adapter {
    /**
     * The expected contents depend on kind. Kind 0 uses an ArrayList of CatchupModel, kinds 1 and
     * 2 a list of text labels, kind 3 an ArrayList of MovieCreditModel, kind 4 a List of
     * CatchUpEpg, kind 5 a List of Season, and any other kind a String array of colours. Null
     * counts as zero rows.
     */
    public Object items;
    /**
     * styleCatchupDate casts this to ItemSelectCallback and AdapterFocusListener casts it to
     * SeasonSelectionListener. The option constructor stores a Function2 here instead.
     */
    public Object listener;
    /**
     * The ItemSelectCallback constructor sets this to -1, so no row starts selected. The kind-only
     * constructor leaves it at the int default of 0, so row 0 counts as selected until it is
     * changed.
     */
    public int lastSelectedPosition;
    // 0: catch-up dates, 1/2: checked options, 3: movie credits, 4: catch-up EPG, 5: seasons, otherwise: colour swatches
    public final int kind;

    /**
     * Items and listener stay null here, so the list shows no rows until a caller assigns items
     * and refreshes.
     */
    public SelectableListAdapter(int kind) {
        this.kind = kind;
    }

    public SelectableListAdapter(ArrayList items, ItemSelectCallback listener, int kind) {
        this.lastSelectedPosition = -1;
        this.kind = kind;
        this.items = items;
        this.listener = listener;
    }
    /**
     * Always builds kind 2. The selection index is stored as lastSelectedPosition, so that row is
     * checked and focused when it binds.
     */
    public SelectableListAdapter(ArrayList options, int selection, Function2 optionPresenter) {
        this.kind = 2;
        this.items = options;
        this.lastSelectedPosition = selection;
        this.listener = optionPresenter;
    }

    @Override
    public final int getItemCount() {
        // Each case only differs in its cast, and null gives 0 rows. The default case needs a
        // String array in items, or it throws ClassCastException.
        switch (this.kind) {
            case 0:
                ArrayList dates = (ArrayList) this.items;
                return dates == null ? 0 : dates.size();
            case 1:
                List options = (List) this.items;
                return options == null ? 0 : options.size();
            case 2:
                ArrayList rows = (ArrayList) this.items;
                return rows == null ? 0 : rows.size();
            case 3:
                ArrayList credits = (ArrayList) this.items;
                return credits == null ? 0 : credits.size();
            case 4:
                List epgs = (List) this.items;
                return epgs == null ? 0 : epgs.size();
            case 5:
                List seasons = (List) this.items;
                return seasons == null ? 0 : seasons.size();
            default:
                String[] colors = (String[]) this.items;
                return colors == null ? 0 : colors.length;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.kind) {
            case 0:
                NameItemHolder nameItemHolder = (NameItemHolder) holder;
                CatchupModel catchupModel = (CatchupModel) ((ArrayList) this.items).get(position);
                nameItemHolder.binding.labelText.setText(catchupModel.getName());
                // AdapterFocusListener with kind 0 calls back into styleCatchupDate, so focus
                // changes and binding share a single styling routine.
                nameItemHolder.itemView.setOnFocusChangeListener(new AdapterFocusListener(this, nameItemHolder, position, 0));
                nameItemHolder.itemView.setOnClickListener(new ClickHandler(this, position, catchupModel, 1));
                // Styling is applied right away using the current focus state, so a rebound row
                // matches its focus without waiting for a focus change.
                styleCatchupDate(nameItemHolder, position, nameItemHolder.itemView.isFocused());
                return;
            case 1:
                OptionTextHolder optionTextHolder = (OptionTextHolder) holder;
                // The label is cast to CharSequence, so the list for this kind must hold text.
                optionTextHolder.binding.checkedLabel.setText((CharSequence) ((List) this.items).get(position));
                ItemHideCategoryBinding binding = optionTextHolder.binding;
                // The checked state is set on every bind, not only when true, because holders are
                // reused and would otherwise keep an earlier row's check.
                binding.checkedLabel.setChecked(this.lastSelectedPosition == position);
                binding.root.setOnClickListener(new ItemClickListener(this, position, 2));
                binding.root.setOnFocusChangeListener(new FocusStyler(optionTextHolder, binding.root.getContext(), 1));
                // Moving focus to the selected option means D-pad navigation starts on the current
                // choice when the list appears.
                if (this.lastSelectedPosition == position) {
                    holder.itemView.requestFocus();
                    return;
                }
                return;
            case 2:
                OptionRowHolder optionRowHolder = (OptionRowHolder) holder;
                optionRowHolder.binding.checkedLabel.setText((CharSequence) ((ArrayList) this.items).get(position));
                optionRowHolder.itemView.setOnClickListener(new ItemClickListener(this, position, 3));
                optionRowHolder.itemView.setOnFocusChangeListener(new FocusStyler(optionRowHolder, optionRowHolder.itemView.getContext(), 2));
                // Kind 2 follows the same rule: only the row at lastSelectedPosition is checked
                // and focused, and every other row is unchecked.
                if (this.lastSelectedPosition == position) {
                    optionRowHolder.binding.checkedLabel.setChecked(true);
                    optionRowHolder.itemView.requestFocus();
                    return;
                } else {
                    optionRowHolder.binding.checkedLabel.setChecked(false);
                    return;
                }
            case 3:
                MovieHolder movieCreditHolder = (MovieHolder) holder;
                MovieCreditModel movieCreditModel = (MovieCreditModel) ((ArrayList) this.items).get(position);
                movieCreditHolder.binding.textLabel.setText(movieCreditModel.getTitle());
                ItemHomeVodBinding creditBinding = movieCreditHolder.binding;
                // The URL is posterBaseUrl followed by the poster path. A null path is appended as
                // the text "null" by string concatenation. A placeholder shows while loading and
                // poster_error shows on failure.
                Glide.with(creditBinding.imageIcon.getContext()).load(AdultIds.posterBaseUrl + movieCreditModel.getPoster_path()).placeholder(R.drawable.poster_placeholder).error(R.drawable.poster_error).into(creditBinding.imageIcon);
                movieCreditHolder.itemView.setOnClickListener(new ClickHandler(this, position, movieCreditModel, 4));
                movieCreditHolder.itemView.setOnFocusChangeListener(new MovieCreditFocusListener(this, movieCreditHolder, movieCreditModel, position));
                // Kind 3 is the only kind that sets a touch listener, so onViewRecycled clears a
                // touch listener only for this kind.
                movieCreditHolder.itemView.setOnTouchListener(new MovieCreditTouchListener(this, movieCreditHolder, movieCreditModel, position));
                if (this.lastSelectedPosition == position) {
                    movieCreditHolder.itemView.requestFocus();
                    return;
                }
                return;
            case 4:
                CatchupEpgHolder textHolder = (CatchupEpgHolder) holder;
                CatchUpEpg catchUpEpg = (CatchUpEpg) ((List) this.items).get(position);
                textHolder.binding.titleText.setText(ChannelCatalog.formatText(catchUpEpg.getTitle()));
                textHolder.binding.startTimeText.setText(ChannelCatalog.formatTime(catchUpEpg.getStart_timestamp() * 1000L));
                textHolder.binding.stopTimeText.setText(ChannelCatalog.formatTime(catchUpEpg.getStop_timestamp() * 1000L));
                // The archive icon appears only when has_archive is exactly 1. Any other value
                // hides it.
                if (catchUpEpg.getHas_archive() == 1) {
                    textHolder.binding.archiveIcon.setVisibility(View.VISIBLE);
                } else {
                    textHolder.binding.archiveIcon.setVisibility(View.GONE);
                }
                // Current time in seconds, compared with the programme's start and stop timestamps
                final AtomicLong atomicLong = new AtomicLong(System.currentTimeMillis() / 1000);
                Context context = textHolder.itemView.getContext();
                // The current time is in seconds. Take now = 1000: start 1200 is upcoming and gets
                // white_80, stop 900 is over and gets white, and start 900 with stop 1100 is
                // airing and gets accent.
                if (catchUpEpg.getStart_timestamp() > atomicLong.get()) {
                    textHolder.binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.white_80));
                } else if (catchUpEpg.getStop_timestamp() < atomicLong.get()) {
                    textHolder.binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.white));
                } else {
                    textHolder.binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.accent));
                }
                ItemProgramVerticalBinding epgBinding = textHolder.binding;
                // The indicator is only visible on the row at lastSelectedPosition. It is hidden
                // explicitly elsewhere so reused holders drop a stale indicator.
                if (this.lastSelectedPosition == position) {
                    epgBinding.selectedIndicator.setVisibility(View.VISIBLE);
                } else {
                    epgBinding.selectedIndicator.setVisibility(View.GONE);
                }
                String readableDuration = catchUpEpg.getReadableDuration();
                // A null or empty duration clears the text and hides the icon, so a reused row
                // shows no duration from an earlier programme.
                if (readableDuration != null && !readableDuration.isEmpty()) {
                    textHolder.binding.durationText.setText(readableDuration);
                    textHolder.binding.durationIcon.setVisibility(View.VISIBLE);
                } else {
                    textHolder.binding.durationText.setText("");
                    textHolder.binding.durationIcon.setVisibility(View.GONE);
                }
                textHolder.itemView.setOnFocusChangeListener(new CardFocusListener(this, catchUpEpg, position, textHolder, 3));
                textHolder.itemView.setOnClickListener(new ClickHandler(this, catchUpEpg, position, 6));
                // Alpha is reset to fully opaque on every bind, whatever an earlier use of this
                // holder left.
                textHolder.itemView.setAlpha(1.0f);
                return;
            case 5:
                NameItemHolder seasonHolder = (NameItemHolder) holder;
                Season season = (Season) ((List) this.items).get(position);
                seasonHolder.binding.labelText.setText(season.getName());
                seasonHolder.itemView.setOnFocusChangeListener(new AdapterFocusListener(this, seasonHolder, position, 1));
                seasonHolder.itemView.setOnClickListener(new ClickHandler(this, position, season, 13));
                // These are the backgrounds AdapterFocusListener kind 1 applies on focus changes,
                // so a rebound row matches its current focus.
                if (seasonHolder.itemView.isFocused()) {
                    seasonHolder.itemView.setBackgroundResource(R.color.white_30);
                } else {
                    seasonHolder.itemView.setBackgroundResource(R.color.white_10);
                }
                Context seasonContext = seasonHolder.itemView.getContext();
                // The selected season gets white text and a visible divider. All others get
                // white_60 text and no divider.
                if (position == this.lastSelectedPosition) {
                    seasonHolder.binding.labelText.setTextColor(ContextCompat.getColor(seasonContext, R.color.white));
                    seasonHolder.binding.divider.setVisibility(View.VISIBLE);
                    return;
                } else {
                    seasonHolder.binding.labelText.setTextColor(ContextCompat.getColor(seasonContext, R.color.white_60));
                    seasonHolder.binding.divider.setVisibility(View.GONE);
                    return;
                }
            default:
                SwatchHolder swatchHolder = (SwatchHolder) holder;
                // Color.parseColor throws IllegalArgumentException for strings it cannot parse, so
                // every entry must be a valid colour string.
                swatchHolder.binding.badgeView.setColorFilter(Color.parseColor((String) ((String[]) this.items)[position]));
                swatchHolder.itemView.setOnClickListener(new ItemClickListener(this, position, 5));
                // The focused swatch gets the focused card background.
                swatchHolder.itemView.setOnFocusChangeListener((view, hasFocus) -> view.setBackgroundResource(hasFocus ? R.drawable.card_focused : R.drawable.card_normal));
                // The icon marks only the swatch at lastSelectedPosition. It is hidden on every
                // other bind because holders are reused.
                if (this.lastSelectedPosition != position) {
                    swatchHolder.binding.iconView.setVisibility(View.GONE);
                    return;
                } else {
                    swatchHolder.binding.iconView.setVisibility(View.VISIBLE);
                    return;
                }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Kinds 0 and 5 share the item_date_horizontal layout and NameItemHolder. Kinds 1 and 2
        // share item_hide_category but use different holder classes, which FocusStyler tells apart
        // by its kind argument.
        switch (this.kind) {
            case 0:
                return new NameItemHolder((ItemDateHorizontalBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_date_horizontal, viewGroup, false));
            case 1:
                ItemHideCategoryBinding optionBinding = (ItemHideCategoryBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_hide_category, viewGroup, false);
                OptionTextHolder optionTextHolder = new OptionTextHolder(optionBinding.root);
                optionTextHolder.binding = optionBinding;
                return optionTextHolder;
            case 2:
                ItemHideCategoryBinding rowBinding = (ItemHideCategoryBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_hide_category, viewGroup, false);
                OptionRowHolder optionRowHolder = new OptionRowHolder(rowBinding.root);
                optionRowHolder.binding = rowBinding;
                return optionRowHolder;
            case 3:
                return new MovieHolder((ItemHomeVodBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_home_vod, viewGroup, false));
            case 4:
                ItemProgramVerticalBinding epgBinding = (ItemProgramVerticalBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_program_vertical, viewGroup, false);
                CatchupEpgHolder textHolder = new CatchupEpgHolder(epgBinding.root);
                textHolder.binding = epgBinding;
                return textHolder;
            case 5:
                return new NameItemHolder((ItemDateHorizontalBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_date_horizontal, viewGroup, false));
            default:
                ItemSubtitleColorBinding swatchBinding = (ItemSubtitleColorBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_subtitle_color, viewGroup, false);
                SwatchHolder swatchHolder = new SwatchHolder(swatchBinding.getRoot());
                swatchHolder.binding = swatchBinding;
                return swatchHolder;
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        switch (this.kind) {
            case 0:
                NameItemHolder nameItemHolder = (NameItemHolder) holder;
                nameItemHolder.itemView.setOnClickListener(null);
                nameItemHolder.itemView.setOnFocusChangeListener(null);
                return;
            case 1:
                OptionTextHolder optionTextHolder = (OptionTextHolder) holder;
                optionTextHolder.itemView.setOnClickListener(null);
                optionTextHolder.itemView.setOnFocusChangeListener(null);
                return;
            case 2:
                OptionRowHolder optionRowHolder = (OptionRowHolder) holder;
                optionRowHolder.itemView.setOnClickListener(null);
                optionRowHolder.itemView.setOnFocusChangeListener(null);
                return;
            case 3:
                MovieHolder movieCreditHolder = (MovieHolder) holder;
                movieCreditHolder.itemView.setOnClickListener(null);
                movieCreditHolder.itemView.setOnFocusChangeListener(null);
                movieCreditHolder.itemView.setOnTouchListener((View.OnTouchListener) null);
                return;
            case 4:
                CatchupEpgHolder textHolder = (CatchupEpgHolder) holder;
                textHolder.itemView.setOnClickListener(null);
                textHolder.itemView.setOnFocusChangeListener(null);
                return;
            case 5:
                NameItemHolder seasonHolder = (NameItemHolder) holder;
                seasonHolder.itemView.setOnClickListener(null);
                seasonHolder.itemView.setOnFocusChangeListener(null);
                return;
            default:
                SwatchHolder swatchHolder = (SwatchHolder) holder;
                swatchHolder.itemView.setOnClickListener(null);
                swatchHolder.itemView.setOnFocusChangeListener(null);
                return;
        }
    }

    public void styleCatchupDate(NameItemHolder nameItemHolder, int position, boolean hasFocus) {
        // A position at or past the end of the list returns without styling or reporting, so this
        // method does not throw when asked about a row that no longer exists.
        if (position >= ((ArrayList) this.items).size()) {
            return;
        }
        CatchupModel catchupModel = (CatchupModel) ((ArrayList) this.items).get(position);
        View view = nameItemHolder.itemView;
        if (hasFocus) {
            ((ItemSelectCallback) this.listener).onResult(catchupModel, position, Boolean.FALSE);
            view.setBackgroundResource(R.color.white_30);
        } else {
            view.setBackgroundResource(R.color.white_10);
        }
        // Each name is parsed with the "MMM d, yyyy" pattern, so it must be a month abbreviation,
        // a day number and a four-digit year in that order.
        Date entryDate = ChannelCatalog.parseDate("MMM d, yyyy", catchupModel.getName());
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(entryDate);
        Calendar nowCalendar = Calendar.getInstance();
        Context context = view.getContext();
        int yearField = Calendar.YEAR;
        // Same year and same day of year: the entry is today
        if (calendar.get(yearField) == nowCalendar.get(yearField) && calendar.get(Calendar.DAY_OF_YEAR) == nowCalendar.get(Calendar.DAY_OF_YEAR)) {
            nameItemHolder.binding.labelText.setTextColor(ContextCompat.getColor(context, R.color.accent));
            // The entry's own name is replaced by the word "Today" for the current day.
            nameItemHolder.binding.labelText.setText("Today");
        } else if (entryDate.after(date)) {
            nameItemHolder.binding.labelText.setTextColor(ContextCompat.getColor(context, R.color.selected_text));
        } else {
            nameItemHolder.binding.labelText.setTextColor(ContextCompat.getColor(context, R.color.white_60));
        }
        // The selection check runs after the date colouring, so the selected row's white text
        // overrides the accent, future or past colour.
        if (position == this.lastSelectedPosition) {
            nameItemHolder.binding.labelText.setTextColor(ContextCompat.getColor(context, R.color.white));
            nameItemHolder.binding.divider.setVisibility(View.VISIBLE);
            return;
        }
        nameItemHolder.binding.divider.setVisibility(View.GONE);
    }

    /**
     * Rebinds a single row through notifyItemChanged, which reapplies selection, focus and
     * listeners for that position. refreshAll does the same for every row.
     */
    public void refreshItem(int i) { notifyItemChanged(i); }

    public void refreshAll() { notifyDataSetChanged(); }
}

/*
 * Abstract holder for twenty-five views, each stored once in a final field by the constructor;
 * subclasses locate the views and pass them in. Nothing is observed. A field holds null when the
 * subclass passes null for it, because the constructor only assigns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import iptv.smartplayer.onlinetv.base.view.LiveHorizontalGridView;

/**
 * Views of the series details screen (layout fragment_series_details): artwork, texts, the
 * play / trailer / favourite buttons and the season and episode rows.
 */
public abstract class FragmentSeriesDetailsBinding extends ViewDataBinding {
    public final TextView castText;
    public final ImageButton backButton;
    public final AppCompatButton favoriteButton;
    public final AppCompatButton playButton;
    public final AppCompatButton trailerButton;
    public final TextView directorText;
    public final TextView plotText;
    public final TextView seasonCountText;
    public final ImageView backdropImage;
    public final ImageView placeholderView;
    public final ImageView progressBar;
    public final ImageView posterImage;
    public final ImageView favoriteIcon;
    public final LinearLayout genreLayout;
    public final ConstraintLayout contentLayout;
    public final LiveHorizontalGridView episodeList;
    public final LiveHorizontalGridView seasonList;
    public final ScrollView descriptionScroll;
    public final TextView yearText;
    public final TextView genreText;
    public final TextView ageText;
    public final TextView qualityText;
    public final RatingBar ratingBar;
    public final TextView nameText;
    public final TextView titleText;

    /**
     * Many parameters share a type (ten TextViews, five ImageViews, three AppCompatButtons, two
     * LiveHorizontalGridViews). A swapped argument still compiles and silently stores the wrong
     * view, so subclasses must keep this exact order.
     */
    public FragmentSeriesDetailsBinding(DataBindingComponent bindingComponent, View root, TextView castText, ImageButton backButton, AppCompatButton favoriteButton, AppCompatButton playButton, AppCompatButton trailerButton, TextView directorText, TextView plotText, TextView seasonCountText, ImageView backdropImage, ImageView placeholderView, ImageView progressBar, ImageView posterImage, ImageView favoriteIcon, LinearLayout genreLayout, ConstraintLayout contentLayout, LiveHorizontalGridView episodeList, LiveHorizontalGridView seasonList, ScrollView descriptionScroll, TextView yearText, TextView genreText, TextView ageText, TextView qualityText, RatingBar ratingBar, TextView nameText, TextView titleText) {
        // The 0 tells ViewDataBinding there are no observable fields to track, which matches
        // subclasses whose onFieldChange never reacts.
        super(bindingComponent, root, 0);
        this.castText = castText;
        this.backButton = backButton;
        this.favoriteButton = favoriteButton;
        this.playButton = playButton;
        this.trailerButton = trailerButton;
        this.directorText = directorText;
        this.plotText = plotText;
        this.seasonCountText = seasonCountText;
        this.backdropImage = backdropImage;
        this.placeholderView = placeholderView;
        this.progressBar = progressBar;
        this.posterImage = posterImage;
        this.favoriteIcon = favoriteIcon;
        this.genreLayout = genreLayout;
        this.contentLayout = contentLayout;
        this.episodeList = episodeList;
        this.seasonList = seasonList;
        this.descriptionScroll = descriptionScroll;
        this.yearText = yearText;
        this.genreText = genreText;
        this.ageText = ageText;
        this.qualityText = qualityText;
        this.ratingBar = ratingBar;
        this.nameText = nameText;
        this.titleText = titleText;
    }
}

/*
 * Shows a title-less info dialog with a title, message, footer and banner image. Callers set the
 * public fields before the view is created, because onCreateView copies them into the inflated
 * layout once and later changes are not shown.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import bindings.DetailBinding;
import iptv.smartplayer.onlinetv.R;

public class DetailFragment extends DialogFragment {

    public String imageUrl, footer, title, message;
    public DetailBinding binding;

    public DetailFragment() {

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                        ViewGroup container, Bundle savedState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dlg_movie_info, container, false);

        binding.btnOk.setOnClickListener(v -> dismiss());
        binding.tvTitle.setText(title);
        binding.tvMessage.setText(message);
        binding.tvFooter.setText(footer);
        // Glide shows the placeholder drawable while the image loads and the error drawable if
        // loading fails.
        com.bumptech.glide.Glide.with(getContext()).load(imageUrl)
                .placeholder(R.drawable.poster_placeholder).error(R.drawable.poster_error).into(binding.imgBanner);
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the fragment keeps no reference to the destroyed view.
        binding = null;
    }
}

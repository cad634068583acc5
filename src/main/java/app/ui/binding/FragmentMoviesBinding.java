package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import iptv.smartplayer.onlinetv.base.view.CustomSpinner;
import iptv.smartplayer.onlinetv.base.view.LiveVerticalGridView;

/**
 * Abstract holder for the search layout. The constructor order is editMessage, mainList,
 * othersList, spinner, noMoreText.
 */
public abstract class FragmentMoviesBinding extends ViewDataBinding {
   public static final int DEFAULT_FLAGS = 0;
   public final EditText editMessage;
   public final LiveVerticalGridView mainList;
   public final TextView noMoreText;
   public final LiveVerticalGridView othersList;
   public final CustomSpinner spinner;
   // The movie list reads the same views under these names.
   public final LiveVerticalGridView firstList;
   public final LiveVerticalGridView secondList;
   public final EditText searchField;
   public final TextView emptyView;

   public FragmentMoviesBinding(DataBindingComponent bindingComponent, View root, EditText editMessage, LiveVerticalGridView mainList, LiveVerticalGridView othersList, CustomSpinner spinner, TextView noMoreText) {
      // The trailing 0 is passed through unchanged to ViewDataBinding.
      super(bindingComponent, root, 0);
      this.editMessage = editMessage;
      this.mainList = mainList;
      this.othersList = othersList;
      this.spinner = spinner;
      this.noMoreText = noMoreText;
      this.firstList = mainList;
      this.secondList = othersList;
      this.searchField = editMessage;
      this.emptyView = noMoreText;
   }
}

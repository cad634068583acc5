/*
 * Keeps five views of one layout as final fields, set once by the subclass constructor: an
 * EditText, two LiveVerticalGridViews, a CustomSpinner and a TextView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import iptv.smartplayer.onlinetv.base.view.CustomSpinner;
import iptv.smartplayer.onlinetv.base.view.LiveVerticalGridView;

/**
 * Abstract holder for the search layout. The constructor order is searchField, mainList,
 * othersList, spinner, emptyView.
 */
public abstract class FragmentMoviesBinding extends ViewDataBinding {
   public static final int DEFAULT_FLAGS = 0;
   public final EditText searchField;
   public final LiveVerticalGridView mainList;
   public final TextView emptyView;
   public final LiveVerticalGridView othersList;
   public final CustomSpinner spinner;

   /**
    * mainList and othersList share a type, so passing them in swapped order compiles and binds
    * each field to the other grid.
    */
   public FragmentMoviesBinding(DataBindingComponent bindingComponent, View root, EditText searchField, LiveVerticalGridView mainList, LiveVerticalGridView othersList, CustomSpinner spinner, TextView emptyView) {
      super(bindingComponent, root, 0);
      this.searchField = searchField;
      this.mainList = mainList;
      this.othersList = othersList;
      this.spinner = spinner;
      this.emptyView = emptyView;
   }
}

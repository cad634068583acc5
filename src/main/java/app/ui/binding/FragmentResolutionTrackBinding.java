/*
 * Holds one layout's RecyclerView and TextView as final fields, passed in by a subclass
 * constructor in that order. The 0 given to the base constructor, also LOCAL_FIELD_COUNT, means no
 * observed local fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentResolutionTrackBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final TextView emptyText;

  public FragmentResolutionTrackBinding(DataBindingComponent _bindingComponent, View _root,
      RecyclerView recyclerView, TextView emptyText) {
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
  }
  public static final int LOCAL_FIELD_COUNT = 0;
}

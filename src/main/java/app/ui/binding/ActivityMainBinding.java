/*
 * Holds typed references to five views of a screen: its root ConstraintLayout, two RecyclerViews,
 * a divider image and a RelativeLayout. A subclass finds them and passes them to the constructor,
 * which stores each one in a final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityMainBinding extends ViewDataBinding {

  public static final int NONE = 0;

  public final ConstraintLayout rootLayout;

  public final RecyclerView channelList;

  public final ImageView divider;

  public final RecyclerView groupList;

  public final RelativeLayout emptyLayout;

  public ActivityMainBinding(DataBindingComponent bindingComponent, View rootView,
      ConstraintLayout rootLayout, RecyclerView channelList, ImageView divider,
      RecyclerView groupList, RelativeLayout emptyLayout) {
    // The 0 is the number of observable fields ViewDataBinding tracks for this layout, and this
    // layout tracks none.
    super(bindingComponent, rootView,0);
    this.rootLayout = rootLayout;
    this.channelList = channelList;
    this.divider = divider;
    this.groupList = groupList;
    this.emptyLayout = emptyLayout;
  }
}

/*
 * Finds the five views of ActivityMainBinding in an inflated hierarchy and passes them up. A
 * static table maps ten view ids to slots 1 to 10, mapBindings fills an 11-slot array with slot 0
 * for the root, and the constructor casts slots into the base fields. dirtyFlags is the only
 * state; invalidateAll sets it and executeBindings clears it, each under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class ActivityMainBindingImpl extends ActivityMainBinding {

  public static final SparseIntArray viewIds = new SparseIntArray();

  public long dirtyFlags;

  static {
    viewIds.put(2131427900, 1);
    viewIds.put(2131427711, 2);
    viewIds.put(2131427788, 3);
    viewIds.put(2131428380, 4);
    viewIds.put(2131427779, 5);
    viewIds.put(2131427853, 6);
    viewIds.put(2131427983, 7);
    viewIds.put(2131427756, 8);
    viewIds.put(2131427757, 9);
    viewIds.put(2131427758, 10);
  }

  public ActivityMainBindingImpl(View view) {
    // 11 is one more than the highest slot in viewIds, 10.
    this(view, ViewDataBinding.mapBindings(null, view, 11, null, viewIds));
  }

  private ActivityMainBindingImpl(View view, Object[] objArr) {
    // For example, the view with id 2131427779 goes to slot 5 and becomes channelList. rootLayout
    // is slot 0, which is the root itself.
    super(null, view, (ConstraintLayout) objArr[0], (RecyclerView) objArr[5], (ImageView) objArr[3], (RecyclerView) objArr[7], (RelativeLayout) objArr[4]);
    FrameLayout frameLayout = (FrameLayout) objArr[2];
    Guideline guideline = (Guideline) objArr[8];
    Guideline guideline2 = (Guideline) objArr[9];
    Guideline guideline3 = (Guideline) objArr[10];
    LinearLayout linearLayout = (LinearLayout) objArr[6];
    RelativeLayout relativeLayout = (RelativeLayout) objArr[1];
    this.dirtyFlags = -1;
    // The root's plain tag is cleared before setRootTag, which records this binding on the root
    // for later lookup.
    this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // Any nonzero value counts as pending, including the -1 the constructor sets before
      // invalidateAll runs.
      if (this.dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1;
    }
        requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}

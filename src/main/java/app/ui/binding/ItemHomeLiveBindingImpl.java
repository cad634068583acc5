/*
 * Turns an inflated home live tile into its binding. The three-entry id table places views in
 * slots 1 to 3 of a four-slot array, and the constructor passes slot 2 to the base as the icon and
 * slot 3 as the label. The dirty flag is set by invalidateAll and cleared by executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class ItemHomeLiveBindingImpl extends ItemHomeLiveBinding {

  public static final SparseIntArray viewIds = new SparseIntArray();

  public long dirtyFlags;

  static {
    viewIds.put(2131427794, 1);
    viewIds.put(2131427798, 2);
    viewIds.put(2131428329, 3);
  }
    
  public ItemHomeLiveBindingImpl(View view) {
    this(view, ViewDataBinding.mapBindings(null, view, 4, null, viewIds));
  }

  private ItemHomeLiveBindingImpl(View view, Object[] objArr) {
    // The base receives the ImageView at slot 2 and the TextView at slot 3, so slot 1 is not among
    // the arguments.
    super(null, view, (ImageView) objArr[2], (TextView) objArr[3]);
        ImageView imageView = (ImageView) objArr[1];
    // Starts with every bit set, so the binding already reports pending work before
    // invalidateAll() narrows the value to 1.
    this.dirtyFlags = -1;
    ((ConstraintLayout) objArr[0]).setTag(null);
        setRootTag(view);
        // Sets the flag to 1 and calls requestRebind(), which schedules executeBindings() instead
        // of running it here.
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

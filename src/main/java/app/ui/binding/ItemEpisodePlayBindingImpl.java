/*
 * Builds the play-row binding from an inflated view. mapBindings fills a four-slot array using the
 * static id table, and the constructor hands slots 1, 3 and 2 to the base as thumbnail, badge and
 * title. A single dirty flag tracks whether a rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class ItemEpisodePlayBindingImpl extends ItemEpisodePlayBinding {

  public static final SparseIntArray viewIds = new SparseIntArray();

  public long dirtyFlags;

  static {
    viewIds.put(2131427805, 1);
    viewIds.put(2131428329, 2);
    viewIds.put(2131427816, 3);
  }

  public ItemEpisodePlayBindingImpl(View view) {
    this(view, ViewDataBinding.mapBindings(null, view, 4, null, viewIds));
  }

  private ItemEpisodePlayBindingImpl(View view, Object[] objArr) {
    // Index 3 (id 2131427816) becomes the badge and index 2 the title, so the argument order
    // differs from the table order.
    super(null, view, (ImageView) objArr[1], (ImageView) objArr[3], (TextView) objArr[2]);
    // Starts with every bit set; invalidateAll() then replaces it with 1, so hasPendingBindings()
    // is true right after construction either way.
    this.dirtyFlags = -1;
    ((ConstraintLayout) objArr[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // Nothing is bound, so running the bindings only clears the pending state.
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

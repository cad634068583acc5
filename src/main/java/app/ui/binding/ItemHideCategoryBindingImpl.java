/*
 * Wires up an inflated hide-category row. mapBindings fills a two-slot array from the one-entry id
 * table: slot 0 is the ConstraintLayout root and slot 1 is the CheckedTextView passed to the base.
 * The layout binds no expressions, so the dirty flag only records whether a rebind was requested.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class ItemHideCategoryBindingImpl extends ItemHideCategoryBinding {

  public static final SparseIntArray viewIds = new SparseIntArray();

  public long dirtyFlags;

  static {
    viewIds.put(2131428329, 1);
  }

  public ItemHideCategoryBindingImpl(View view) {
    this(view, ViewDataBinding.mapBindings(null, view, 2, null, viewIds));
  }

  private ItemHideCategoryBindingImpl(View view, Object[] objArr) {
    super(null, view, (CheckedTextView) objArr[1]);
    // Starts nonzero, so the binding counts as pending even before invalidateAll() runs.
    this.dirtyFlags = -1;
    ((ConstraintLayout) objArr[0]).setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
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

package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

/**
 * This binding builds its views from VIEW_IDS (the (View) constructor) or receives them directly.
 */
public final class IconContainerBindingImpl extends IconContainerBinding {
  // view id -> index in the bindings array
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(2131427788, 1);
  }

  /**
   * It starts at 0, so nothing is pending until invalidateAll is called.
   */
  public long dirtyFlags;

  public IconContainerBindingImpl(DataBindingComponent bindingComponent, View root,
      ImageView iconView, LinearLayout container) {
    super(bindingComponent, root,
      iconView,
      container
      );
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting a nonzero value is what makes hasPendingBindings return true.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // This only resets the pending state and touches no view.
        this.dirtyFlags = 0;
    }
  }

  public IconContainerBindingImpl(View root) {
    this(root, mapBindings(null, root, 2, null, VIEW_IDS));
  }

  private IconContainerBindingImpl(View root, Object[] bindings) {
    this(null, root, (ImageView) bindings[1], (LinearLayout) bindings[0]);
    this.dirtyFlags = -1L;
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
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

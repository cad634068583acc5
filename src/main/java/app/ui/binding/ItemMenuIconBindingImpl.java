/*
 * Implements the menu icon binding from views the caller already has. The constructor forwards
 * iconView and container to the base. A dirty flag that starts at 0 records requested rebinds:
 * invalidateAll sets it to 1, and executeBindings resets it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

public final class ItemMenuIconBindingImpl extends ItemMenuIconBinding {
  // view id -> index in the bindings array
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(2131427788, 1);
  }

  /**
   * Stays 0 after construction because the constructor does not call invalidateAll().
   */
  public long dirtyFlags;

  public ItemMenuIconBindingImpl(DataBindingComponent bindingComponent, View root,
      ImageView iconView, LinearLayout container) {
    super(bindingComponent, root,
      iconView,
      container
      );
  }


  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    // Runs outside the lock; it schedules executeBindings(), which clears the flag again.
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
        this.dirtyFlags = 0;
    }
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

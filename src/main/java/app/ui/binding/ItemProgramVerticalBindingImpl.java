/*
 * Implements the programme row binding from views that have already been found, forwarding them by
 * position to the base constructor. The eight-entry id table maps view ids to slots 1 to 8. The
 * dirty flag starts at 0, turns 1 on invalidateAll, and returns to 0 in executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class ItemProgramVerticalBindingImpl extends ItemProgramVerticalBinding {
  // view id -> index in the bindings array
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(2131428337, 1);
    VIEW_IDS.put(2131428348, 2);
    VIEW_IDS.put(2131428346, 3);
    VIEW_IDS.put(2131428314, 4);
    VIEW_IDS.put(2131427785, 5);
    VIEW_IDS.put(2131428295, 6);
    VIEW_IDS.put(2131428323, 7);
    VIEW_IDS.put(2131427509, 8);
  }

  public long dirtyFlags;

  /**
   * Arguments are passed by position, so the third becomes durationText and the seventh
   * startTimeText in the base, whatever the parameter is called here.
   */
  public ItemProgramVerticalBindingImpl(DataBindingComponent bindingComponent, View root,
      ImageView logoImage, ImageView favoriteIcon, TextView titleText, TextView dateText,
      TextView durationText, TextView descriptionText, TextView separator) {
    super(bindingComponent, root,
      logoImage,
      favoriteIcon,
      titleText,
      dateText,
      durationText,
      descriptionText,
      separator
      );
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    // Runs after the lock is released; the scheduled executeBindings() sets the flag back to 0.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Reached only when the flag was read as 0 inside the lock.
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

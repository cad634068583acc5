/*
 * Concrete binding for the mobile banner layout, which has no variables and no includes. A static
 * table gives each view id its index in the bindings array, from 1 to 30. dirtyFlags is its whole
 * state. invalidateAll sets the flag and requests a rebind, hasPendingBindings reports whether it
 * is nonzero, and executeBindings clears it without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class FragmentLiveInfoMobileBindingImpl extends FragmentLiveInfoMobileBinding {

  /**
   * An index only means something together with its own table, because one id can take different
   * indexes in different layouts. For example, 2131428150 is 7 here but 28 in the TV banner's
   * table.
   */
  public static final SparseIntArray viewIds;

  public long dirtyFlags;

  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    viewIds = sparseIntArray;
    sparseIntArray.put(2131428368, 1);
    viewIds.put(2131427927, 2);
    viewIds.put(2131428341, 3);
    viewIds.put(2131427803, 4);
    viewIds.put(2131428206, 5);
    viewIds.put(2131427810, 6);
    viewIds.put(2131428150, 7);
    viewIds.put(2131428309, 8);
    viewIds.put(2131428308, 9);
    viewIds.put(2131428330, 10);
    viewIds.put(2131428331, 11);
    viewIds.put(2131427519, 12);
    viewIds.put(2131428319, 13);
    viewIds.put(2131428304, 14);
    viewIds.put(2131427469, 15);
    viewIds.put(2131427491, 16);
    viewIds.put(2131427480, 17);
    viewIds.put(2131427479, 18);
    viewIds.put(2131427812, 19);
    viewIds.put(2131427478, 20);
    viewIds.put(2131428379, 21);
    viewIds.put(2131427455, 22);
    viewIds.put(2131427796, 23);
    viewIds.put(2131427456, 24);
    viewIds.put(2131428392, 25);
    viewIds.put(2131427826, 26);
    viewIds.put(2131428393, 27);
    viewIds.put(2131427487, 28);
    viewIds.put(2131427484, 29);
    viewIds.put(2131427489, 30);
  }
    
  @Override
  public final void executeBindings() {
    synchronized (this) {
      // Clearing the flag is the whole binding pass, since there are no expressions to evaluate.
      this.dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // Both branches run under the lock, so the answer reflects the last write by executeBindings
      // or invalidateAll.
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
        // Called after the lock is released; the flag is already set by the time the scheduled
        // rebind runs.
        requestRebind();
  }

  public FragmentLiveInfoMobileBindingImpl(DataBindingComponent bindingComponent, View view, AppCompatSeekBar volumeSeekBar, ImageButton menuButton, ImageButton toolButton, ImageButton favoriteIconButton, ImageButton optionButton, ImageButton actionButton, ImageButton playPauseButton, ImageButton extraButton, ImageButton modeButton, ImageView channelLogo, View shortcutButton, ImageButton lockIcon, ConstraintLayout rootLayout, AppCompatSeekBar progressBar, TextView categoryText, TextView currentProgramTitle, TextView currentProgramTime, TextView channelNumberText, TextView nextProgramTime, TextView nextProgramTitle, TextView clockText, View divider, AppCompatSeekBar brightnessSeekBar) {
    super(bindingComponent, view, volumeSeekBar, menuButton, toolButton, favoriteIconButton, optionButton, actionButton, playPauseButton, extraButton, modeButton, channelLogo, shortcutButton, lockIcon, rootLayout, progressBar, categoryText, currentProgramTitle, currentProgramTime, channelNumberText, nextProgramTime, nextProgramTitle, clockText, divider, brightnessSeekBar);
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

/*
 * Concrete binding for the TV banner layout, with no variables and no includes of its own. A
 * static table gives each of 36 view ids its index in the bindings array, from 1 to 36. dirtyFlags
 * is the only state: invalidateAll sets it to 1 and requests a rebind, hasPendingBindings reports
 * whether it is nonzero, and executeBindings clears it. Because the live screen's binding forwards
 * these calls here, invalidating that screen also marks this banner dirty.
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

public final class FragmentLiveInfoTvBindingImpl extends FragmentLiveInfoTvBinding {

  /**
   * Indexes are local to this table. For example, 2131428150 is 28 here but 7 in the mobile
   * banner's table, and 2131427812 is 7 here but 19 there.
   */
  public static final SparseIntArray viewIds;

  public long dirtyFlags;

  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    viewIds = sparseIntArray;
    sparseIntArray.put(2131428368, 1);
    viewIds.put(2131427912, 2);
    viewIds.put(2131427919, 3);
    viewIds.put(2131427804, 4);
    viewIds.put(2131428315, 5);
    viewIds.put(2131427923, 6);
    viewIds.put(2131427812, 7);
    viewIds.put(2131428324, 8);
    viewIds.put(2131427933, 9);
    viewIds.put(2131427822, 10);
    viewIds.put(2131428352, 11);
    viewIds.put(2131427909, 12);
    viewIds.put(2131427791, 13);
    viewIds.put(2131428303, 14);
    viewIds.put(2131427920, 15);
    viewIds.put(2131427806, 16);
    viewIds.put(2131428317, 17);
    viewIds.put(2131427928, 18);
    viewIds.put(2131427820, 19);
    viewIds.put(2131428343, 20);
    viewIds.put(2131427908, 21);
    viewIds.put(2131427809, 22);
    viewIds.put(2131428322, 23);
    viewIds.put(2131427819, 24);
    viewIds.put(2131428342, 25);
    viewIds.put(2131428328, 26);
    viewIds.put(2131427814, 27);
    viewIds.put(2131428150, 28);
    viewIds.put(2131428309, 29);
    viewIds.put(2131428308, 30);
    viewIds.put(2131428330, 31);
    viewIds.put(2131428331, 32);
    viewIds.put(2131427519, 33);
    viewIds.put(2131428319, 34);
    viewIds.put(2131428304, 35);
    viewIds.put(2131428341, 36);
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // No views are updated here; clearing the flag is all a binding pass does. The pass runs
      // when the parent binding calls executeBindingsOn for its banner.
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
      // The flag is set under the same lock that hasPendingBindings reads with. Without the lock,
      // Java does not guarantee that a write to a long is atomic.
      this.dirtyFlags = 1;
    }
        requestRebind();
  }

  public FragmentLiveInfoTvBindingImpl(DataBindingComponent bindingComponent, View view, ImageView channelLogo, ImageButton actionButton, ImageButton leftEdgeButton, ImageButton favoriteIconButton, ImageButton lockIcon, ImageButton rightEdgeButton, ImageButton optionButton, ConstraintLayout collapsedControls, ConstraintLayout expandedControls, ConstraintLayout rootLayout, AppCompatSeekBar progressBar, TextView audioTrackLabel, TextView categoryText, TextView currentProgramTitle, TextView currentProgramTime, TextView epgLabel, TextView favoriteLabel, TextView channelNumberText, TextView previousChannelLabel, TextView lockLabel, TextView nextChannelLabel, TextView nextProgramTime, TextView nextProgramTitle, TextView clockText, TextView moreLabel, TextView searchLabel, TextView subtitleLabel) {
    super(bindingComponent, view, channelLogo, actionButton, leftEdgeButton, favoriteIconButton, lockIcon, rightEdgeButton, optionButton, collapsedControls, expandedControls, rootLayout, progressBar, audioTrackLabel, categoryText, currentProgramTitle, currentProgramTime, epgLabel, favoriteLabel, channelNumberText, previousChannelLabel, lockLabel, nextChannelLabel, nextProgramTime, nextProgramTitle, clockText, moreLabel, searchLabel, subtitleLabel);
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

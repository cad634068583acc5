/*
 * Maps the same 22 view ids to the same slots as ActivitySeriesMobilePlayerBindingImpl and passes
 * the same seventeen casts to the shared superclass, so both classes fill identical fields from
 * their layouts. After construction, invalidateAll, hasPendingBindings and executeBindings share
 * dirtyFlags under the instance lock, and executeBindings changes no view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

public final class ActivitySeriesMobilePlayerBindingXhdpiImpl extends ActivitySeriesMobilePlayerBinding {
  // view id -> index in the bindings array
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(2131428377, 1);
    VIEW_IDS.put(2131428085, 2);
    VIEW_IDS.put(2131427915, 3);
    VIEW_IDS.put(2131427469, 4);
    VIEW_IDS.put(2131427491, 5);
    VIEW_IDS.put(2131427468, 6);
    VIEW_IDS.put(2131427494, 7);
    VIEW_IDS.put(2131428329, 8);
    VIEW_IDS.put(2131427474, 9);
    VIEW_IDS.put(2131428314, 10);
    VIEW_IDS.put(2131428348, 11);
    VIEW_IDS.put(2131428150, 12);
    VIEW_IDS.put(2131428379, 13);
    VIEW_IDS.put(2131427455, 14);
    VIEW_IDS.put(2131427796, 15);
    VIEW_IDS.put(2131427456, 16);
    VIEW_IDS.put(2131428392, 17);
    VIEW_IDS.put(2131427826, 18);
    VIEW_IDS.put(2131428393, 19);
    VIEW_IDS.put(2131427487, 20);
    VIEW_IDS.put(2131427477, 21);
    VIEW_IDS.put(2131427493, 22);
  }

  /**
   * The field starts at -1, with all bits set, once the superclass constructor returns.
   * invalidateAll in the constructor then narrows it to 1, so the first rebind is still pending.
   */
  public long dirtyFlags = -1L;

  public ActivitySeriesMobilePlayerBindingXhdpiImpl(View root) {
    // 23 leaves room for slot 22, the highest in VIEW_IDS, plus the root in slot 0.
    this(root, mapBindings(null, root, 23, null, VIEW_IDS));
  }

  private ActivitySeriesMobilePlayerBindingXhdpiImpl(View root, Object[] bindings) {
    // The casts follow the ActivitySeriesMobilePlayerBinding parameter order. For example, bindings[12]
    // becomes volumeBar and bindings[10] becomes positionText.
    super(null, root,
      
      (androidx.appcompat.widget.AppCompatSeekBar) bindings[16],
      
      (android.widget.ImageButton) bindings[6],
      
      (android.widget.ImageButton) bindings[4],
      
      (android.widget.ImageButton) bindings[9],
      
      (android.widget.ImageButton) bindings[21],
      
      (android.widget.ImageButton) bindings[20],
      
      (android.widget.ImageButton) bindings[5],
      
      (android.widget.ImageButton) bindings[22],
      
      (android.widget.ImageButton) bindings[7],
      
      (androidx.constraintlayout.widget.ConstraintLayout) bindings[3],
      
      (androidx.media3.ui.PlayerView) bindings[2],
      
      (android.widget.SeekBar) bindings[12],
      
      (android.widget.TextView) bindings[10],
      
      (android.widget.TextView) bindings[8],
      
      (android.widget.TextView) bindings[11],
      
      (android.view.View) bindings[13],
      
      (androidx.appcompat.widget.AppCompatSeekBar) bindings[19]
      );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // This runs only after every cast has succeeded. A layout whose view types differ fails in
    // construction with ClassCastException before setRootTag links the root view to this binding.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value reads as pending in hasPendingBindings, and requestRebind is called
        // outside the lock.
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
        // No view is written here, so a rebind only marks the binding clean.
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
    // Every field change is reported as not affecting this binding.
    return false;
  }
}

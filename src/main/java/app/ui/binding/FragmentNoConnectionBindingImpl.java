/*
 * Creates the binding from an inflated root. mapBindings places the root in slot 0 and the five
 * id-mapped views in slots 1 to 5. The constructor gives slots 5, 4 and 3 to actionButton,
 * titleText and subtitleText. The dirty flag then tracks whether a rebind is pending, and
 * executeBindings only clears it since the layout has no variables.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

public final class FragmentNoConnectionBindingImpl extends FragmentNoConnectionBinding {
  // view id -> index in the bindings array
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(2131427926, 1);
    VIEW_IDS.put(2131427801, 2);
    VIEW_IDS.put(2131428332, 3);
    VIEW_IDS.put(2131428305, 4);
    VIEW_IDS.put(2131427492, 5);
  }

  /**
   * Stays at -1 until the constructor's invalidateAll() sets it to 1.
   */
  public long dirtyFlags = -1L;

  public FragmentNoConnectionBindingImpl(View root) {
    this(root, mapBindings(null, root, 6, null, VIEW_IDS));
  }

  private FragmentNoConnectionBindingImpl(View root, Object[] bindings) {
    super(null, root,
      
      (androidx.appcompat.widget.AppCompatButton) bindings[5],
      
      (android.widget.TextView) bindings[4],
      
      (android.widget.TextView) bindings[3]
      );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value counts as pending, and 1 is the single bit this binding uses.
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

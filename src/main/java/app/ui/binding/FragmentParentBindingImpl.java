/*
 * Creates the nine-field binding from an inflated root. mapBindings walks the view tree into
 * twelve slots: slot 0 is the root ConstraintLayout and slots 1 to 11 are the id-mapped views. The
 * private constructor casts nine of slots 2 to 11 into the base fields. The dirty flag then
 * reports whether a rebind is pending, and with no variables executeBindings only clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

public final class FragmentParentBindingImpl extends FragmentParentBinding {
  // view id -> index in the bindings array
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(2131427926, 1);
    VIEW_IDS.put(2131428329, 2);
    VIEW_IDS.put(2131428213, 3);
    VIEW_IDS.put(2131428197, 4);
    VIEW_IDS.put(2131427627, 5);
    VIEW_IDS.put(2131428212, 6);
    VIEW_IDS.put(2131427625, 7);
    VIEW_IDS.put(2131428195, 8);
    VIEW_IDS.put(2131427623, 9);
    VIEW_IDS.put(2131427485, 10);
    VIEW_IDS.put(2131427470, 11);
  }

  /**
   * Is -1 until construction ends; invalidateAll() leaves it at 1 and executeBindings() at 0.
   */
  public long dirtyFlags = -1L;

  public FragmentParentBindingImpl(View root) {
    // Twelve is one more than the highest mapped slot, 11, leaving slot 0 for the root.
    this(root, mapBindings(null, root, 12, null, VIEW_IDS));
  }

  private FragmentParentBindingImpl(View root, Object[] bindings) {
    // The casts are in descending slot order, not in layout order. For example, cancelButton comes
    // from slot 11 and titleText from slot 2.
    super(null, root,
      
      (androidx.appcompat.widget.AppCompatButton) bindings[11],
      
      (androidx.appcompat.widget.AppCompatButton) bindings[10],
      
      (androidx.appcompat.widget.AppCompatEditText) bindings[9],
      
      (androidx.appcompat.widget.AppCompatEditText) bindings[7],
      
      (androidx.appcompat.widget.AppCompatEditText) bindings[5],
      
      (android.widget.TextView) bindings[8],
      
      (android.widget.TextView) bindings[6],
      
      (android.widget.TextView) bindings[3],
      
      (android.widget.TextView) bindings[2]
      );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Example: a call right after construction sees 1 and returns true; once executeBindings()
        // has run it sees 0 and falls through to false.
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

/*
 * Builds the binding for the five-field layout from an inflated root. mapBindings sorts the views
 * that have ids into twelve slots. The private constructor passes slots 9, 10, 11, 5 and 4 to the
 * base fields, casts the rest, and the dirty-flag methods record whether a rebind is pending. With
 * no variables to read, executeBindings only resets the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import iptv.smartplayer.onlinetv.base.view.CustomSpinner;
import iptv.smartplayer.onlinetv.base.view.LiveVerticalGridView;

public final class FragmentMoviesBindingImpl extends FragmentMoviesBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * -1 keeps every bit dirty until the first executeBindings().
    */
   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(2131427783, 1);
      sViewsWithIds.put(2131428367, 2);
      sViewsWithIds.put(2131427768, 3);
      sViewsWithIds.put(2131428299, 4);
      sViewsWithIds.put(2131428170, 5);
      sViewsWithIds.put(2131428366, 6);
      sViewsWithIds.put(2131427769, 7);
      sViewsWithIds.put(2131427929, 8);
      sViewsWithIds.put(2131427631, 9);
      sViewsWithIds.put(2131428099, 10);
      sViewsWithIds.put(2131428106, 11);
   }

   public FragmentMoviesBindingImpl(View view) {
      // Twelve slots: slot 0 for the root plus the eleven ids mapped to 1 through 11.
      this(view, ViewDataBinding.mapBindings(null, view, 12, null, sViewsWithIds));
   }

   private FragmentMoviesBindingImpl(View view, Object[] bindings) {
      // Slot 10 becomes mainList and slot 11 becomes othersList; both are LiveVerticalGridView, so
      // the casts alone would not catch the two being swapped.
      super((DataBindingComponent)null, view, (EditText)bindings[9], (LiveVerticalGridView)bindings[10], (LiveVerticalGridView)bindings[11], (CustomSpinner)bindings[5], (TextView)bindings[4]);
      // Views with ids that the base class keeps no field for
      ImageView image = (ImageView)bindings[1];
      // If a view in the layout has a type other than these casts expect, construction fails here
      // with a ClassCastException.
      ConstraintLayout layout = (ConstraintLayout)bindings[8];
      Guideline guideline = (Guideline)bindings[3];
      Guideline guideline1 = (Guideline)bindings[7];
      Guideline guideline2 = (Guideline)bindings[6];
      Guideline guideline3 = (Guideline)bindings[2];
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      this.setRootTag(view);
      // Last because it ends in requestRebind().
      this.invalidateAll();
   }

   // Clears the dirty flags
   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }

   // Whether any dirty flag is set
   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         // Example: right after construction the flags are 1, so this returns true; after
         // executeBindings() they are 0 and it returns false.
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   // Marks the bindings dirty, then calls requestRebind()
   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }
      this.requestRebind();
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

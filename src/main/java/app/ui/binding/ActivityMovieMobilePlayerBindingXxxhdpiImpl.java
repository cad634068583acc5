package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;

/**
 * Binding for a layout whose root is a ConstraintLayout, tagged view 0. The constructor fills the
 * base-class fields from a 24-slot array that mapBindings builds from sViewsWithIds.
 */
public final class ActivityMovieMobilePlayerBindingXxxhdpiImpl extends ActivityMovieMobilePlayerBinding {
   /**
    * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the numbers run 1
    * to 23 and the array size passed to mapBindings must be at least 24.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Starts at -1 so every bit reads as dirty until the first executeBindings() clears it. invalidateAll() in the
    * constructor then narrows it to 1.
    */
   public long mDirtyFlags = -1L;

   static {
      // Slot 1 and slots 15, 16, 18 and 19 are read only into constructor locals, and the base
      // class receives the others. Each slot number is used once.
      sViewsWithIds.put(2131428377, 1);
      sViewsWithIds.put(2131428085, 2);
      sViewsWithIds.put(2131427915, 3);
      sViewsWithIds.put(2131427469, 4);
      sViewsWithIds.put(2131427491, 5);
      sViewsWithIds.put(2131427468, 6);
      sViewsWithIds.put(2131427494, 7);
      sViewsWithIds.put(2131427476, 8);
      sViewsWithIds.put(2131427481, 9);
      sViewsWithIds.put(2131428329, 10);
      sViewsWithIds.put(2131428314, 11);
      sViewsWithIds.put(2131428150, 12);
      sViewsWithIds.put(2131428348, 13);
      sViewsWithIds.put(2131428379, 14);
      sViewsWithIds.put(2131427455, 15);
      sViewsWithIds.put(2131427796, 16);
      sViewsWithIds.put(2131427456, 17);
      sViewsWithIds.put(2131428392, 18);
      sViewsWithIds.put(2131427826, 19);
      sViewsWithIds.put(2131428393, 20);
      sViewsWithIds.put(2131427487, 21);
      sViewsWithIds.put(2131427477, 22);
      sViewsWithIds.put(2131427493, 23);
   }

   public ActivityMovieMobilePlayerBindingXxxhdpiImpl(View view) {
      // 24 is one more than the highest slot in sViewsWithIds. Adding an id without raising this
      // number would index past the end of the array.
      this(view, ViewDataBinding.mapBindings(null, view, 24, null, sViewsWithIds));
   }

   private ActivityMovieMobilePlayerBindingXxxhdpiImpl(View view, Object[] bindings) {
      // Casts depend on the slot order in sViewsWithIds and on the parameter order of the base
      // constructor. Reordering either without the other binds the wrong view or throws
      // ClassCastException.
      super((DataBindingComponent)null, view, (AppCompatSeekBar)bindings[17], (ImageButton)bindings[6], (ImageButton)bindings[4], (ImageButton)bindings[8], (ImageButton)bindings[22], (ImageButton)bindings[9], (ImageButton)bindings[21], (ImageButton)bindings[5], (ImageButton)bindings[23], (ImageButton)bindings[7], (ConstraintLayout)bindings[3], (PlayerView)bindings[2], (SeekBar)bindings[12], (TextView)bindings[11], (TextView)bindings[10], (TextView)bindings[13], (View)bindings[14], (AppCompatSeekBar)bindings[20]);
      // Views with ids that the base class keeps no field for
      ConstraintLayout layout = (ConstraintLayout)bindings[15];
      // These casts still check the type at each slot during construction. A layout change to
      // another view class throws ClassCastException here.
      ImageView image = (ImageView)bindings[16];
      ImageView image1 = (ImageView)bindings[19];
      AspectRatioFrameLayout aspectLayout = (AspectRatioFrameLayout)bindings[1];
      ConstraintLayout layout1 = (ConstraintLayout)bindings[18];
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      // setRootTag(view) runs only after the root tag is cleared and every field is set, so the binding is
      // attached to fully built state.
      this.setRootTag(view);
      // Called last, after all fields are assigned, because it ends in requestRebind(), which may read those
      // fields.
      this.invalidateAll();
   }

   // Clears the dirty flags
   @Override
   public final void executeBindings() {
      synchronized(this) {
         // Resetting to 0 is the whole bind, because no view is written. After this call
         // hasPendingBindings returns false until invalidateAll sets the flag again.
         this.mDirtyFlags = 0L;
      }
   }

   // Whether any dirty flag is set
   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         // Both the initial -1 and the 1 written by invalidateAll are nonzero and count as
         // pending.
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }
      // Reached only when the flags are nonzero, so this reports pending work. The read itself
      // happens under the lock.
      return true;
   }

   // Marks the bindings dirty, then calls requestRebind()
   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Writing 1 replaces the initial -1, so after construction only bit 0 is set.
         this.mDirtyFlags = 1L;
      }
      // requestRebind() runs outside the lock, so the flag write is not held across whatever requestRebind() does.
      this.requestRebind();
   }

   /**
    * Returning true accepts every variable id, including ids that are not declared.
    */
   @Override
   public boolean setVariable(int variableId, Object variable) {
      // The layout declares no variables.
      return true;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are tracked, so this always returns false and never triggers a
      // rebind.
      return false;
   }
}

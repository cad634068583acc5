/*
 * Builds ActivityMoviePlayerBinding from an inflated layout whose root is a ConstraintLayout. The
 * static map gives each view id a slot from 1 to 27, mapBindings walks the root and fills a
 * matching array, and the private constructor casts slots into the base-class parameters. Binding
 * state is one dirty-flag word that invalidateAll, executeBindings and hasPendingBindings share
 * under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import iptv.smartplayer.onlinetv.base.view.SubtitleView;

/**
 * Binding for the player layout. It fills a 28-slot array and passes 20 views to
 * ActivityMoviePlayerBinding.
 */
public final class ActivityMoviePlayerBindingImpl extends ActivityMoviePlayerBinding {
   /**
    * SparseIntArray.put replaces an existing key, so a repeated id would keep only its last slot
    * and leave the earlier slot empty.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * -1 marks every bit dirty until executeBindings() clears it.
    */
   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(2131428377, 1);
      sViewsWithIds.put(2131428085, 2);
      sViewsWithIds.put(2131428227, 3);
      sViewsWithIds.put(2131427915, 4);
      sViewsWithIds.put(2131427917, 5);
      sViewsWithIds.put(2131427469, 6);
      sViewsWithIds.put(2131428329, 7);
      sViewsWithIds.put(2131427914, 8);
      sViewsWithIds.put(2131428355, 9);
      sViewsWithIds.put(2131427481, 10);
      sViewsWithIds.put(2131427468, 11);
      sViewsWithIds.put(2131427494, 12);
      sViewsWithIds.put(2131427495, 13);
      sViewsWithIds.put(2131427491, 14);
      sViewsWithIds.put(2131427916, 15);
      sViewsWithIds.put(2131428370, 16);
      sViewsWithIds.put(2131428372, 17);
      sViewsWithIds.put(2131427493, 18);
      sViewsWithIds.put(2131427487, 19);
      sViewsWithIds.put(2131427477, 20);
      sViewsWithIds.put(2131427911, 21);
      sViewsWithIds.put(2131428348, 22);
      sViewsWithIds.put(2131428314, 23);
      sViewsWithIds.put(2131428150, 24);
      sViewsWithIds.put(2131428341, 25);
      sViewsWithIds.put(2131427807, 26);
      // The highest slot is 27, hence the count of 28 below; another id needs slot 28 and a count
      // of 29.
      sViewsWithIds.put(2131427818, 27);
   }

   public ActivityMoviePlayerBindingImpl(View view) {
      this(view, ViewDataBinding.mapBindings(null, view, 28, null, sViewsWithIds));
   }

   private ActivityMoviePlayerBindingImpl(View view, Object[] bindings) {
      // Slots go by parameter position, not by slot number: bindings[11] becomes exoPlayPause,
      // bindings[3] the SubtitleView subTitles, and bindings[1] aspectLayout, the last parameter.
      super((DataBindingComponent)null, view, (ImageButton)bindings[11], (ImageButton)bindings[6], (ImageButton)bindings[20], (ImageButton)bindings[10], (ImageButton)bindings[19], (ImageButton)bindings[14], (ImageButton)bindings[18], (ImageButton)bindings[12], (ImageView)bindings[26], (ImageView)bindings[27], (ConstraintLayout)bindings[4], (PlayerView)bindings[2], (SeekBar)bindings[24], (SubtitleView)bindings[3], (TextView)bindings[23], (TextView)bindings[7], (TextView)bindings[25], (TextView)bindings[22], (TextView)bindings[9], (AspectRatioFrameLayout)bindings[1]);
      // Views with ids that the base class keeps no field for
      ImageButton button = (ImageButton)bindings[13];
      // The cast is the only effect of these locals: it checks the view's type, and the reference
      // is dropped when the constructor returns.
      ConstraintLayout layout = (ConstraintLayout)bindings[21];
      LinearLayout linearLayout = (LinearLayout)bindings[8];
      ConstraintLayout layout1 = (ConstraintLayout)bindings[15];
      ConstraintLayout layout2 = (ConstraintLayout)bindings[5];
      Guideline guideline = (Guideline)bindings[16];
      Guideline guideline1 = (Guideline)bindings[17];
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      // Attaches this binding to the root through a view tag, after the root's plain tag was
      // cleared to null just above.
      this.setRootTag(view);
      // Kept last because it ends in requestRebind().
      this.invalidateAll();
   }

   // Clears the dirty flags
   @Override
   public final void executeBindings() {
      synchronized(this) {
         // Nothing is written to any view; with the flags at 0, hasPendingBindings() turns false.
         this.mDirtyFlags = 0L;
      }
   }

   // Whether any dirty flag is set
   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         // Read under the same lock the writers take, so a value set by invalidateAll() on another
         // thread is seen here.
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
         // Overwrites rather than ORs, so any earlier bits collapse to the single bit 1; in the
         // constructor the initial -1 becomes 1.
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
      // No observed fields exist, so a change notice never leads to a rebind.
      return false;
   }
}

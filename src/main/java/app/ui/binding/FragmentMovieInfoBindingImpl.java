package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import iptv.smartplayer.onlinetv.base.view.LiveHorizontalGridView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Binding for the detail layout. It resolves 30 id-mapped views plus the root into a 31-slot array
 * and hands 24 of them to the base class.
 */
public final class FragmentMovieInfoBindingImpl extends FragmentMovieInfoBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Starts at -1 so all bits read dirty before the constructor's invalidateAll() sets the flags to 1.
    */
   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(2131427783, 1);
      sViewsWithIds.put(2131427787, 2);
      sViewsWithIds.put(2131428367, 3);
      sViewsWithIds.put(2131427469, 4);
      sViewsWithIds.put(2131428299, 5);
      sViewsWithIds.put(2131427770, 6);
      sViewsWithIds.put(2131427813, 7);
      sViewsWithIds.put(2131428266, 8);
      sViewsWithIds.put(2131427828, 9);
      sViewsWithIds.put(2131428297, 10);
      sViewsWithIds.put(2131428298, 11);
      sViewsWithIds.put(2131427784, 12);
      sViewsWithIds.put(2131427785, 13);
      sViewsWithIds.put(2131428296, 14);
      sViewsWithIds.put(2131428294, 15);
      sViewsWithIds.put(2131428292, 16);
      sViewsWithIds.put(2131427856, 17);
      sViewsWithIds.put(2131427786, 18);
      sViewsWithIds.put(2131427715, 19);
      sViewsWithIds.put(2131428137, 20);
      sViewsWithIds.put(2131427568, 21);
      sViewsWithIds.put(2131427589, 22);
      sViewsWithIds.put(2131427849, 23);
      sViewsWithIds.put(2131427487, 24);
      sViewsWithIds.put(2131427496, 25);
      sViewsWithIds.put(2131427476, 26);
      sViewsWithIds.put(2131427507, 27);
      sViewsWithIds.put(2131428114, 28);
      sViewsWithIds.put(2131427903, 29);
      // Slot 30 holds the same id that the base class looks up for loadingView, so that view is
      // reached in two ways.
      sViewsWithIds.put(2131427811, 30);
   }

   public FragmentMovieInfoBindingImpl(View view) {
      // 31 must exceed the highest slot, 30. It has to be raised together with any new entry in
      // sViewsWithIds.
      this(view, ViewDataBinding.mapBindings(null, view, 31, null, sViewsWithIds));
   }

   /**
    * bindings comes from mapBindings, and slot 0 is the root view, which must be a
    * ConstraintLayout.
    */
   private FragmentMovieInfoBindingImpl(View view, Object[] bindings) {
      // Each index must name a slot whose view has the cast type. For example, slot 24 must be an
      // AppCompatButton because it fills playButton.
      super((DataBindingComponent)null, view, (ImageButton)bindings[4], (AppCompatButton)bindings[24], (AppCompatButton)bindings[26], (AppCompatButton)bindings[25], (TextView)bindings[27], (TextView)bindings[21], (TextView)bindings[22], (TextView)bindings[19], (ImageView)bindings[1], (ImageView)bindings[12], (ImageView)bindings[13], (ImageView)bindings[7], (ImageView)bindings[9], (LinearLayout)bindings[17], (ConstraintLayout)bindings[29], (LiveHorizontalGridView)bindings[28], (ScrollView)bindings[20], (TextView)bindings[8], (TextView)bindings[16], (TextView)bindings[15], (TextView)bindings[14], (RatingBar)bindings[10], (TextView)bindings[11], (TextView)bindings[5]);
      // Views with ids that the base class keeps no field for
      Guideline guideline = (Guideline)bindings[6];
      // These locals are not stored. Each cast only checks a view's type and throws
      // ClassCastException on a mismatch.
      Guideline guideline1 = (Guideline)bindings[3];
      ImageView image = (ImageView)bindings[2];
      ImageView image1 = (ImageView)bindings[18];
      // This view is typed as GifImageView here, while the base class keeps it only as a plain
      // View in loadingView.
      GifImageView gifView = (GifImageView)bindings[30];
      LinearLayout layout = (LinearLayout)bindings[23];
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      // Runs after the root tag is cleared and all fields are set.
      this.setRootTag(view);
      // Last in the constructor because it ends in requestRebind(), which may read the bound fields.
      this.invalidateAll();
   }

   // Clears the dirty flags
   @Override
   public final void executeBindings() {
      synchronized(this) {
         // Zero means no bind is pending. There are no expressions, so nothing else happens here.
         this.mDirtyFlags = 0L;
      }
   }

   // Whether any dirty flag is set
   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }
      // This return sits outside the lock, but the flag was read under it, so the outcome is the
      // same.
      return true;
   }

   // Marks the bindings dirty, then calls requestRebind()
   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }
      // Called outside the synchronized block, so requestRebind() runs without holding this binding's lock.
      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // The layout declares no variables.
      return true;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // With no observed fields, a field change never triggers a rebind.
      return false;
   }
}

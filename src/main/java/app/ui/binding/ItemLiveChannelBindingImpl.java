package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/**
 * Card binding built directly from views the caller passes in. The sViewsWithIds map here is not
 * read by the constructor.
 */
public final class ItemLiveChannelBindingImpl extends ItemLiveChannelBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Defaults to 0, unlike the other bindings' -1. hasPendingBindings() therefore reports false until invalidateAll() runs, and
    * the constructor never calls invalidateAll().
    */
   public long mDirtyFlags;

   static {
      // There are five ids with indexes 1 to 5. The constructor does not consult them, so changing
      // them affects only readers of sViewsWithIds.
      sViewsWithIds.put(2131427797, 1);
      sViewsWithIds.put(2131427812, 2);
      sViewsWithIds.put(2131427806, 3);
      sViewsWithIds.put(2131428382, 4);
      sViewsWithIds.put(2131428329, 5);
   }

   /**
    * The third view is named included here, but the base class stores it in iconView.
    */
   public ItemLiveChannelBindingImpl(DataBindingComponent bindingComponent, View root, ImageView archiveIcon, ImageView favoriteIcon, ImageView included, TextView textView, ImageView imageOverlay) {
      // Passes the views through unchanged, so the caller must supply them in the base-class
      // parameter order.
      super(bindingComponent, root, archiveIcon, favoriteIcon, included, textView, imageOverlay);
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
         // Only the comparison needs the monitor. Returning true afterwards reads no field.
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
      // requestRebind() is invoked after the lock is released.
      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // The layout declares no variables.
      return true;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Nothing is observed, so field changes never trigger a rebind.
      return false;
   }
}

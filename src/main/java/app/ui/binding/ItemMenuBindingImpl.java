package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/**
 * Header binding built from caller-supplied views. sViewsWithIds is not read by this constructor.
 */
public final class ItemMenuBindingImpl extends ItemMenuBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Defaults to 0, so hasPendingBindings() is false until invalidateAll() runs, and the constructor never calls invalidateAll().
    */
   public long mDirtyFlags;

   static {
      // There are two ids with indexes 1 and 2. The constructor ignores them, so they do not
      // decide which view goes where.
      sViewsWithIds.put(2131427788, 1);
      sViewsWithIds.put(2131428293, 2);
   }

   /**
    * The first view is named included here and is stored in iconView by the base class.
    */
   public ItemMenuBindingImpl(DataBindingComponent bindingComponent, View root, ImageView included, LinearLayout container, TextView titleView) {
      // The caller must pass included, container, titleView in that order.
      super(bindingComponent, root, included, container, titleView);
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
         // The nonzero check is made under the monitor, and the true result that follows needs no
         // lock.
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
      // requestRebind() runs after the lock is released.
      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // The layout declares no variables.
      return true;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No fields are observed.
      return false;
   }
}

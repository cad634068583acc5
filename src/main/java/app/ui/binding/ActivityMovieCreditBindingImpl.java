/*
 * Binds the ten views of ActivityMovieCreditBinding by id. Twelve ids map to slots 1 to 12,
 * mapBindings fills a 13-slot array whose slot 0 is the root ConstraintLayout, and the constructor
 * casts slots into the base fields. No expressions are bound, so dirtyFlags alone tracks whether a
 * rebind is pending, guarded by the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import iptv.smartplayer.onlinetv.base.view.LiveHorizontalGridView;

public final class ActivityMovieCreditBindingImpl extends ActivityMovieCreditBinding {

  public static final SparseIntArray viewIds = new SparseIntArray();

  public long dirtyFlags;

  static {
    viewIds.put(2131427996, 1);
    viewIds.put(2131427794, 2);
    viewIds.put(2131427469, 3);
    viewIds.put(2131428113, 4);
    viewIds.put(2131427813, 5);
    viewIds.put(2131428329, 6);
    viewIds.put(2131428359, 7);
    viewIds.put(2131428318, 8);
    viewIds.put(2131428340, 9);
    viewIds.put(2131428311, 10);
    viewIds.put(2131427487, 11);
    viewIds.put(2131427496, 12);
  }

  public ActivityMovieCreditBindingImpl(View view) {
    // 13 is one above the highest slot, 12, so every mapped view fits in the array.
    this(view, ViewDataBinding.mapBindings(null, view, 13, null, viewIds));
  }

  private ActivityMovieCreditBindingImpl(View view, Object[] objArr) {
    // For example, id 2131427469 is slot 3 and becomes closeButton, and id 2131427487 is slot 11
    // and becomes playButton.
    super(null, view, (ImageButton) objArr[3], (AppCompatButton) objArr[11], (AppCompatButton) objArr[12], (ImageView) objArr[5], (ImageView) objArr[1], (LiveHorizontalGridView) objArr[4], (TextView) objArr[10], (TextView) objArr[6], (RatingBar) objArr[9], (TextView) objArr[7]);
    ImageView imageView = (ImageView) objArr[2];
    TextView textView = (TextView) objArr[8];
    this.dirtyFlags = -1;
    ((ConstraintLayout) objArr[0]).setTag(null);
        // Records this binding on the root so the library can find it from the view later.
        setRootTag(view);
        invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // There is nothing to apply, so this only marks the binding clean.
    synchronized (this) {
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
      this.dirtyFlags = 1;
    }
        // The rebind is scheduled outside the synchronized block, after the flag has already been
        // set to 1.
        requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always returns false, because no observed field exists to report a change.
    return false;
  }
}

/*
 * Receives its fifteen views already found and passes them unchanged to the parent. This
 * constructor does not run mapBindings, does not tag the root and does not call invalidateAll.
 * mDirtyFlags therefore starts at 0, and hasPendingBindings reports false until invalidateAll
 * runs. executeBindings then only clears the flag, since the layout binds no variables.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class FragmentSubtitleBindingImpl extends FragmentSubtitleBinding
{
    /**
     * Maps twenty ids to slots 1 to 20, leaving slot 0 for a root; each id appears once, so no put
     * replaces another.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static
    {
        sViewsWithIds.put(2131427933, 1);
        sViewsWithIds.put(2131428320, 2);
        sViewsWithIds.put(2131427918, 3);
        sViewsWithIds.put(2131427822, 4);
        sViewsWithIds.put(2131428199, 5);
        sViewsWithIds.put(2131428230, 6);
        sViewsWithIds.put(2131427932, 7);
        sViewsWithIds.put(2131427775, 8);
        sViewsWithIds.put(2131428218, 9);
        sViewsWithIds.put(2131427488, 10);
        sViewsWithIds.put(2131428353, 11);
        sViewsWithIds.put(2131427483, 12);
        sViewsWithIds.put(2131427936, 13);
        sViewsWithIds.put(2131427800, 14);
        sViewsWithIds.put(2131428219, 15);
        sViewsWithIds.put(2131427823, 16);
        sViewsWithIds.put(2131427910, 17);
        sViewsWithIds.put(2131427795, 18);
        sViewsWithIds.put(2131428194, 19);
        sViewsWithIds.put(2131427793, 20);
    }

    public FragmentSubtitleBindingImpl(DataBindingComponent bindingComponent, View root, ImageButton fontIncreaseButton, ImageButton fontDecreaseButton, ImageView backgroundColorView, ImageView textColorView, ConstraintLayout backgroundColorButton, ConstraintLayout subtitleToggleButton, ConstraintLayout textColorButton, TextView backgroundColorLabel, TextView subtitleText, TextView fontSizeLabel, TextView textColorLabel, SwitchCompat toggleSwitch, ConstraintLayout controlsPanel, TextView headerText, TextView fontSizeText)
    {
        // Arguments are forwarded in the same order, so the parent's positional rules apply to
        // callers of this constructor too.
        super(bindingComponent, root, fontIncreaseButton, fontDecreaseButton, backgroundColorView, textColorView, backgroundColorButton, subtitleToggleButton, textColorButton, backgroundColorLabel, subtitleText, fontSizeLabel, textColorLabel, toggleSwitch, controlsPanel, headerText, fontSizeText);
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the lock, but true is returned after leaving it; both paths
            // give the same result as a plain mDirtyFlags != 0 check.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting 1 before requestRebind makes hasPendingBindings report true until the
            // scheduled executeBindings clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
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

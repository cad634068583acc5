/*
 * Builds the binding for a layout with thirteen id-mapped views plus the root. mapBindings gathers
 * them into fourteen slots, and the private constructor hands ten of them to
 * FragmentGlobalSearchBinding. The layout has no variables or observable fields. The only later
 * state change is the dirty flag moving between 1 and 0 through invalidateAll() and
 * executeBindings().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import iptv.smartplayer.onlinetv.base.view.LiveHorizontalGridView;

public final class FragmentGlobalSearchBindingImpl extends FragmentGlobalSearchBinding {

    /**
     * Maps view ids to slots 1 through 13; slot 0 is the root, giving 14 slots.
     */
    public static final SparseIntArray viewIndexes;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(2131427787, 1);
        sparseIntArray.put(2131428367, 2);
        sparseIntArray.put(2131427928, 3);
        sparseIntArray.put(2131427820, 4);
        sparseIntArray.put(2131427628, 5);
        sparseIntArray.put(2131428135, 6);
        sparseIntArray.put(2131427914, 7);
        sparseIntArray.put(2131428206, 8);
        sparseIntArray.put(2131428101, 9);
        sparseIntArray.put(2131428211, 10);
        sparseIntArray.put(2131428113, 11);
        sparseIntArray.put(2131428216, 12);
        sparseIntArray.put(2131428110, 13);
    }

    public FragmentGlobalSearchBindingImpl(View view) {
        // 14 is the root plus the thirteen mapped ids.
        this(view, ViewDataBinding.mapBindings(null, view, 14, null, viewIndexes));
    }

    private FragmentGlobalSearchBindingImpl(View view, Object[] objects) {
        // Slot to field: 5 searchField, 4 logoImage, 3 rootLayout, 9 liveList, 13 seriesList, 11
        // movieList, 6 detailScroll, 8 liveTitle, 10 movieTitle, 12 seriesTitle. A view of a
        // different type makes its cast throw.
        super(null, view,
                (EditText) objects[5],
                (ImageView) objects[4],
                (ConstraintLayout) objects[3],
                (LiveHorizontalGridView) objects[9],
                (LiveHorizontalGridView) objects[13],
                (LiveHorizontalGridView) objects[11],
                (ScrollView) objects[6],
                (TextView) objects[8],
                (TextView) objects[10],
                (TextView) objects[12]);

        ImageView imageView = (ImageView) objects[1];
        LinearLayout linearLayout = (LinearLayout) objects[7];

        Guideline guideline = (Guideline) objects[2];

        ((ConstraintLayout) objects[0]).setTag(null);

        // Every bit starts dirty so the first invalidateAll() refresh covers all views.
        this.dirtyFlags = -1L;

        // Tags the root with this binding so the binding can be found from the view.
        setRootTag(view);
        // Overwrites the -1L above with 1L and schedules the first executeBindings().
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Both -1L and 1L count as pending.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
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

/*
 * Connects the views of a player layout with a subtitle view, an episode RecyclerView and a row of
 * image buttons to the fields of ActivitySeriesPlayerBinding, evaluating no binding expressions.
 * mapBindings fills 33 slots by the ids in viewsWithIds. The constructor passes 25 of them to the
 * superclass and type-checks seven others, and the dirty-flag methods run one rebind that leaves
 * every view as inflated.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import iptv.smartplayer.onlinetv.base.view.SubtitleView;

public final class ActivitySeriesPlayerBindingXhdpiImpl extends ActivitySeriesPlayerBinding {

    public long dirtyFlags;

    public static final SparseIntArray viewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // Slot 0 is absent because the constructor treats it as the root ConstraintLayout. The
        // superclass fields episodeListPanel and infoLayout look up the same ids that fill slots 7
        // and 14.
        sparseIntArray.put(2131428377, 1);
        sparseIntArray.put(2131428085, 2);
        sparseIntArray.put(2131428227, 3);
        sparseIntArray.put(2131427915, 4);
        sparseIntArray.put(2131427771, 5);
        sparseIntArray.put(2131427772, 6);
        sparseIntArray.put(2131427911, 7);
        sparseIntArray.put(2131428344, 8);
        sparseIntArray.put(2131427790, 9);
        sparseIntArray.put(2131428105, 10);
        sparseIntArray.put(2131427469, 11);
        sparseIntArray.put(2131428329, 12);
        sparseIntArray.put(2131428355, 13);
        sparseIntArray.put(2131427937, 14);
        sparseIntArray.put(2131427445, 15);
        sparseIntArray.put(2131428369, 16);
        sparseIntArray.put(2131428371, 17);
        sparseIntArray.put(2131427489, 18);
        sparseIntArray.put(2131427493, 19);
        sparseIntArray.put(2131427487, 20);
        sparseIntArray.put(2131427477, 21);
        sparseIntArray.put(2131427484, 22);
        sparseIntArray.put(2131427495, 23);
        sparseIntArray.put(2131427491, 24);
        sparseIntArray.put(2131427494, 25);
        sparseIntArray.put(2131427468, 26);
        sparseIntArray.put(2131428348, 27);
        sparseIntArray.put(2131428314, 28);
        sparseIntArray.put(2131428150, 29);
        sparseIntArray.put(2131428341, 30);
        sparseIntArray.put(2131427807, 31);
        sparseIntArray.put(2131427818, 32);
    }

    public ActivitySeriesPlayerBindingXhdpiImpl(View root) {
        // 33 is the highest slot, 32, plus one. Ids missing from the inflated tree leave null in
        // their slots.
        this(root, ViewDataBinding.mapBindings(null, root, 33, null, viewsWithIds));
    }

    private ActivitySeriesPlayerBindingXhdpiImpl(View root, Object[] views) {
        // For example, id 2131427445 is stored at slot 15, which goes first as backgroundView, and
        // slot 32 from id 2131427818 becomes errorLayout. Slots reach super in parameter order,
        // not slot order.
        super(null, root, (View) views[15], (ImageButton) views[26], (ImageButton) views[11], (ImageButton) views[21], (ImageButton) views[22], (ImageButton) views[20], (ImageButton) views[18], (ImageButton) views[24], (ImageButton) views[19], (ImageButton) views[25], (ImageButton) views[23], (ImageView) views[31], (ImageView) views[32], (ConstraintLayout) views[4], (PlayerView) views[2], (RecyclerView) views[10], (SeekBar) views[29], (SubtitleView) views[3], (TextView) views[28], (TextView) views[12], (TextView) views[30], (TextView) views[8], (TextView) views[27], (TextView) views[13], (AspectRatioFrameLayout) views[1]);
        // Set once super returns, then lowered to 1 by invalidateAll below.
        this.dirtyFlags = -1;
        // Views without a field of their own are only type-checked.
        Guideline titleStart = (Guideline) views[5];
        // Slots 5, 6, 9, 7, 14, 16 and 17 reach no field. A view of the wrong type in any of them
        // still throws ClassCastException during construction.
        Guideline titleEnd = (Guideline) views[6];
        ImageView starIcon = (ImageView) views[9];
        ConstraintLayout streamDetails = (ConstraintLayout) views[7];
        ConstraintLayout infoBar = (ConstraintLayout) views[14];
        Guideline startGuideline = (Guideline) views[16];
        Guideline endGuideline = (Guideline) views[17];
        ((ConstraintLayout) views[0]).setTag((Object) null);
        // The root is tagged with this binding only after every cast has passed.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock as the writes, since a write to a long field is not
            // guaranteed atomic in Java.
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
        // Called outside the lock. The rebind it schedules reaches executeBindings, which clears
        // the flag.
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

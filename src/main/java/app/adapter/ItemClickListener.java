package app.adapter;

import android.view.View;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

import androidx.recyclerview.widget.RecyclerView;

import presenter.CategoryPresenter;

import app.sync.OptionItem;

import widget.ChoiceAdapter;
import widget.ChoiceDialog;

/**
 * Click listener for adapter rows; {@link #kind} selects the action run for the clicked row.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter owner;
    public final int position;

    /**
     * The adapter row position is read from the owner's data on click, so no payload is stored.
     */
    public ItemClickListener(RecyclerView.Adapter owner, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Each case casts owner to a fixed adapter type. A mismatched kind throws
        // ClassCastException.
        switch (kind) {
            case 0:
                MultiTypeAdapter typeAdapter0 = (MultiTypeAdapter) owner;
                ((CategoryPresenter) typeAdapter0.items).onResult((OptionItem) ((ArrayList<?>) typeAdapter0.categories).get(position), position, true);
                break;
            case 1:
                CheckableListAdapter checkableListAdapter = (CheckableListAdapter) owner;
                // checked is one flag per row. A position past its length throws
                // ArrayIndexOutOfBoundsException.
                boolean[] checked = (boolean[]) checkableListAdapter.checked;
                // XOR with true flips the flag, so each click toggles the row.
                checked[position] ^= true;
                checkableListAdapter.refreshItem(position);
                ((Function2) checkableListAdapter.selectedValue).invoke(position, checked[position]);
                break;
            case 2:
                SelectableListAdapter mtAdapter2 = (SelectableListAdapter) owner;
                int previous2 = mtAdapter2.lastSelectedPosition;
                mtAdapter2.lastSelectedPosition = position;
                // There is no -1 guard, so the stored previous position is refreshed as is.
                mtAdapter2.refreshItem(previous2);
                mtAdapter2.refreshItem(mtAdapter2.lastSelectedPosition);
                ((Function2) mtAdapter2.listener).invoke(position, true);
                break;
            case 3:
                SelectableListAdapter multiTypeAdapter2 = (SelectableListAdapter) owner;
                int previous3 = multiTypeAdapter2.lastSelectedPosition;
                multiTypeAdapter2.lastSelectedPosition = position;
                multiTypeAdapter2.refreshItem(previous3);
                multiTypeAdapter2.refreshItem(multiTypeAdapter2.lastSelectedPosition);
                ((Function2) multiTypeAdapter2.listener).invoke(position, true);
                break;
            case 4:
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) owner;
                ((CategoryPresenter) multiTypeAdapter.items).onResult((OptionItem) ((ArrayList<?>) multiTypeAdapter.categories).get(position), position, true);
                break;
            case 5:
                SelectableListAdapter mtAdapter2_1 = (SelectableListAdapter) owner;
                int previous1 = mtAdapter2_1.lastSelectedPosition;
                mtAdapter2_1.lastSelectedPosition = position;
                mtAdapter2_1.refreshItem(previous1);
                mtAdapter2_1.refreshItem(mtAdapter2_1.lastSelectedPosition);
                ((Function2) mtAdapter2_1.listener).invoke(position, true);
                break;
            default:
                ChoiceAdapter choiceAdapter = (ChoiceAdapter) owner;
                int lastselect = choiceAdapter.selectedIndex;
                ChoiceDialog dialog1 = choiceAdapter.dialog;
                // Re-picking the current choice skips applySelection but still closes the dialog.
                if (position != lastselect) {
                    // values is indexed by adapter position, so it must line up with the rows
                    // shown.
                    ChoiceDialog.applySelection(dialog1, choiceAdapter.values[position]);
                }
                dialog1.dialog.dismiss();
                break;
        }
    }
}

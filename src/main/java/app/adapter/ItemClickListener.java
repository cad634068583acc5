/*
 * Handles clicks on option rows. Each instance keeps the owning adapter, the row position and a
 * kind code, and onClick casts the owner to the adapter type that the kind expects. Option and
 * icon-option rows read their OptionItem from the adapter at click time and pass it to a callback.
 * Checkbox rows flip a boolean array, and single-choice rows move the selection and call a Kotlin
 * function. The default case applies a value to a ChoiceDialog and closes it.
 */
package app.adapter;

import android.view.View;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

import androidx.recyclerview.widget.RecyclerView;

import presenter.ItemSelectCallback;

import app.sync.OptionItem;

import widget.ChoiceAdapter;
import widget.ChoiceDialog;

/**
 * Click listener for adapter rows; {@link #kind} selects the action run for the clicked row.
 */
public final class ItemClickListener implements View.OnClickListener {
    /**
     * Action code: 0 to 5 have their own cases, and any other value is handled as a ChoiceAdapter
     * click.
     */
    public final int kind;
    public final RecyclerView.Adapter owner;
    public final int position;

    public ItemClickListener(RecyclerView.Adapter owner, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // Kinds 0 and 4: for MultiTypeAdapter types 1 and 5 the rows sit in categories and
                // the callback in items, so the item is looked up by position when clicked.
                MultiTypeAdapter optionButtonAdapter = (MultiTypeAdapter) owner;
                ((ItemSelectCallback) optionButtonAdapter.items).onResult((OptionItem) ((ArrayList<?>) optionButtonAdapter.categories).get(position), position, true);
                break;
            case 1:
                // Kind 1: the adapter's checked field is a boolean array, and XOR with true flips
                // this row's entry, so false becomes true. The row then redraws, and the function
                // in selectedValue gets the position and the new state.
                CheckableListAdapter checkableListAdapter = (CheckableListAdapter) owner;
                boolean[] checked = (boolean[]) checkableListAdapter.checked;
                checked[position] ^= true;
                checkableListAdapter.refreshItem(position);
                ((Function2) checkableListAdapter.selectedValue).invoke(position, checked[position]);
                break;
            case 2:
                SelectableListAdapter optionTextAdapter = (SelectableListAdapter) owner;
                // Kinds 2, 3 and 5 share these steps: remember the old index, store the new one,
                // redraw both rows, then call the listener with the position and true.
                int previousOption = optionTextAdapter.lastSelectedPosition;
                optionTextAdapter.lastSelectedPosition = position;
                optionTextAdapter.refreshItem(previousOption);
                optionTextAdapter.refreshItem(optionTextAdapter.lastSelectedPosition);
                ((Function2) optionTextAdapter.listener).invoke(position, true);
                break;
            case 3:
                SelectableListAdapter optionRowAdapter = (SelectableListAdapter) owner;
                int previousRow = optionRowAdapter.lastSelectedPosition;
                optionRowAdapter.lastSelectedPosition = position;
                optionRowAdapter.refreshItem(previousRow);
                optionRowAdapter.refreshItem(optionRowAdapter.lastSelectedPosition);
                ((Function2) optionRowAdapter.listener).invoke(position, true);
                break;
            case 4:
                MultiTypeAdapter iconOptionAdapter = (MultiTypeAdapter) owner;
                ((ItemSelectCallback) iconOptionAdapter.items).onResult((OptionItem) ((ArrayList<?>) iconOptionAdapter.categories).get(position), position, true);
                break;
            case 5:
                SelectableListAdapter swatchAdapter = (SelectableListAdapter) owner;
                int previousSwatch = swatchAdapter.lastSelectedPosition;
                swatchAdapter.lastSelectedPosition = position;
                swatchAdapter.refreshItem(previousSwatch);
                swatchAdapter.refreshItem(swatchAdapter.lastSelectedPosition);
                ((Function2) swatchAdapter.listener).invoke(position, true);
                break;
            default:
                ChoiceAdapter choiceAdapter = (ChoiceAdapter) owner;
                int selectedIndex = choiceAdapter.selectedIndex;
                ChoiceDialog dialog = choiceAdapter.dialog;
                // Clicking the value that is already selected skips applySelection. The dialog is
                // dismissed either way.
                if (position != selectedIndex) {
                    ChoiceDialog.applySelection(dialog, choiceAdapter.values[position]);
                }
                dialog.dialog.dismiss();
                break;
        }
    }
}

package widget;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Single-choice list shown inside a ChoiceDialog: the row at selectedIndex is the current choice
 * and values holds the value behind each row, by position.
 */
public abstract class ChoiceAdapter extends RecyclerView.Adapter {
    /**
     * An index into values; keep it below values.length when the list changes.
     */
    public int selectedIndex;
    public ChoiceDialog dialog;
    public String[] values;
}

package widget;

import android.database.DataSetObserver;

/**
 * Refreshes the popup when its data changes and dismisses it when the data is invalidated.
 */
public final class DropdownDataObserver extends DataSetObserver {
    public final DropdownPopup popup;

    public DropdownDataObserver(DropdownPopup dropdownPopup) {
        this.popup = dropdownPopup;
    }

    @Override // android.database.DataSetObserver
    public final void onChanged() {
        DropdownPopup dropdownPopup = this.popup;
        if (dropdownPopup.popupWindow.isShowing()) {
            dropdownPopup.show();
        }
    }

    @Override // android.database.DataSetObserver
    public final void onInvalidated() {
        this.popup.dismiss();
    }
}

package widget;

import android.os.Handler;
import android.widget.AbsListView;
import android.widget.PopupWindow;

/**
 * Listener that watches for scroll state changes.
 */
public final class DropdownScrollListener implements AbsListView.OnScrollListener {
    public final DropdownPopup popup;

    public DropdownScrollListener(DropdownPopup dropdownPopup) {
        this.popup = dropdownPopup;
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public final void onScroll(AbsListView absListView, int i, int i2, int i3) {
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public final void onScrollStateChanged(AbsListView absListView, int i) {
        DropdownPopup dropdownPopup;
        PopupWindow popupWindow;
        if (i == 1 && (popupWindow = (dropdownPopup = this.popup).popupWindow).getInputMethodMode() != 2 && dropdownPopup.popupWindow.getContentView() != null) {
            Handler handler = dropdownPopup.handler;
            Runnable dropdownRunnable = dropdownPopup.dropdownRunnable;
            handler.removeCallbacks(dropdownRunnable);
            dropdownRunnable.run();
        }
    }
}

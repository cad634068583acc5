/*
 * Reacts when the user starts dragging the dropdown list: if the popup's input method mode is
 * anything other than INPUT_METHOD_NOT_NEEDED and it has a content view, the popup's dropdown
 * runnable runs at once. Any delayed post of that runnable is cancelled first, so it does not run
 * a second time later. Plain scroll progress is ignored.
 */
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
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        DropdownPopup dropdownPopup = this.popup;
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL && dropdownPopup.popupWindow.getInputMethodMode() != PopupWindow.INPUT_METHOD_NOT_NEEDED && dropdownPopup.popupWindow.getContentView() != null) {
            Handler handler = dropdownPopup.handler;
            Runnable dropdownRunnable = dropdownPopup.dropdownRunnable;
            // This cancels the 250 ms post that DropdownTouchListener makes on a press, so the
            // runnable runs now rather than twice.
            handler.removeCallbacks(dropdownRunnable);
            dropdownRunnable.run();
        }
    }
}

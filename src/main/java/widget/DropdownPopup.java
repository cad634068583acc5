package widget;

import android.content.Context;
import android.os.Handler;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ListPopupWindow;

import java.lang.reflect.Field;

/**
 * appcompat's ListPopupWindow, with the pieces its own data-set, scroll and touch listeners use
 * (the popup window, the handler and the resize runnable) exposed to the Dropdown* listeners.
 * ListPopupWindow keeps them package-private, so they are read once after construction.
 */
public class DropdownPopup extends ListPopupWindow {
    public final PopupWindow popupWindow;
    public final Handler handler;
    public final Runnable dropdownRunnable;

    public DropdownPopup(Context context) {
        super(context);
        // Read after super(), once ListPopupWindow has created these objects. A renamed field in
        // appcompat throws IllegalStateException here.
        this.popupWindow = (PopupWindow) internal("mPopup");
        this.handler = (Handler) internal("mHandler");
        this.dropdownRunnable = (Runnable) internal("mResizePopupRunnable");
    }

    private Object internal(String name) {
        try {
            // Looked up on ListPopupWindow, not getClass(), because the fields are declared there,
            // not in this subclass.
            Field field = ListPopupWindow.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

package widget;

import android.app.Dialog;

/**
 * Dialog that offers a ChoiceAdapter list; value is the choice applied last.
 */
public class ChoiceDialog {
    public Dialog dialog;
    public String value;

    /**
     * Takes the picked value as the dialog's current choice.
     */
    public static void applySelection(ChoiceDialog choiceDialog, String value) {
        // Only stores the value; nothing is shown or dismissed. A null choiceDialog throws.
        choiceDialog.value = value;
    }
}

package presenter;

/**
 * Callback for a chosen or focused list row: the row's item, its position and whether it was
 * clicked (true) or only focused (false). The one three-argument callback of the lists.
 */
public interface ItemSelectCallback {
    /**
     * Called on focus as well as on click; check clicked before acting.
     */
    void onResult(Object item, Object position, Boolean clicked);
}

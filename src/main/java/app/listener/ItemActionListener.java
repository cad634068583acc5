package app.listener;

/**
 * Item callback of the channel lists: select is true for a click, favorite for a long press, both
 * false for a focus change.
 */
public interface ItemActionListener {
    /**
     * Arguments are boxed, so unboxing a null position or flag throws.
     */
    void onItemAction(Object item, Integer position, Boolean select, Boolean favorite);
}

/*
 * Callback that receives the index of an item chosen from a list.
 */
package app.ui;

public interface IndexSelectListener {
    void onSelected(int index);
}

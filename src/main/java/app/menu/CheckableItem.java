package app.menu;

/**
 * One entry of the side menu and of the checkable lists: an icon, the icon shown while the
 * entry is the selected one, a title, and the key that identifies it (e.g. the tab tag).
 */
public class CheckableItem {
    /**
     * Entries are told apart by key, not title; all fields are fixed after construction.
     */
    public final int icon;
    public final int selectedIcon;
    public final String title;
    public final String key;

    public CheckableItem(int icon, int selectedIcon, String title, String key) {
        this.icon = icon;
        this.selectedIcon = selectedIcon;
        this.title = title;
        this.key = key;
    }
}

/*
 * Immutable pair of a title string and an int icon value, both fixed by the constructor.
 */
package app.sync;

public final class OptionItem {
	public final String title;
	public final int iconRes;

	public OptionItem(String title, int iconRes) {
		this.title = title;
		this.iconRes = iconRes;
	}

}

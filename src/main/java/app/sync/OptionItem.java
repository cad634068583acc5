package app.sync;

public final class OptionItem {
	public final String title;
	public final int position;
	// The same values under the names the home adapter reads.
	public final String label;
	public final int iconRes;

	public OptionItem(String title, int position) {
		this.title = title;
		this.position = position;
		this.label = title;
		this.iconRes = position;
	}

}

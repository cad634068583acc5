package app.sync;

public final class OptionItem {
	public final String title;
	public final int position;

	public OptionItem(String title, int position) {
		this.title = title;
		this.position = position;
	}

}

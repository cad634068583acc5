package app.data;

public interface ActionCallback {
    public abstract void run2();
}

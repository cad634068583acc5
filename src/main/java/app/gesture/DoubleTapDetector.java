package app.gesture;

/**
 * Tap state read and written by ButtonTouchListener's default kind; doubleTap is true when the
 * previous tap came within the double-tap threshold. handleTap is called on every tap release.
 */
public abstract class DoubleTapDetector {
    /**
     * Per-instance state; 0 and false mean no tap has been seen yet.
     */
    public long lastTapTime = 0;
    public boolean doubleTap = false;

    public abstract void handleTap();
}

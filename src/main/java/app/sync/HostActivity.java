package app.sync;

/**
 * Marks the activity that hosts the content fragments (MainActivity); fragments keep it from
 * onAttach and cast it back to MainActivity.
 */
public interface HostActivity {
}

package requests;

import android.content.Context;

/**
 * Holds the one Volley RequestQueue the JSON requests share (created by JsonRequestSender).
 */
public class RequestQueueHolder {
    public static RequestQueueHolder instance;
    public static Context context;
    public Object queue;

    /**
     * Neither argument is read; queue stays null until assigned.
     */
    public RequestQueueHolder(int unused, boolean unusedFlag) {
    }
}

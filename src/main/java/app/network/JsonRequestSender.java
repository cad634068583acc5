/*
 * Builds an authenticated JSON POST and adds it to a shared Volley queue that is created on first
 * use. The outcome comes back through the callback field, tagged with this sender's requestId, so
 * one callback can tell apart the replies of several senders. The callback has to be set before
 * sendRequest runs, because the listeners and the failure path all call it.
 */
package app.network;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

import requests.RequestQueueHolder;

public final class JsonRequestSender {
    public final Context context;

    public final int requestId;

    /**
     * Set by the caller after construction. It is read when a reply, an error or a send failure
     * arrives.
     */
    public ResultCallback callback;

    public JsonRequestSender(Context context, int requestId) {
        this.context = context; // Saving context in constructor
        this.requestId = requestId;
    }

    public final void sendRequest(
            final JSONObject params,
            final String requestUrl,
            final String gcToken,
            final String hash,
            final String hash2,
            final String token,
            final String token2,
            final String token3
    ) {
        RequestQueue unusedQueue = Volley.newRequestQueue(context);
        // It is stopped at once, so its dispatcher threads end instead of adding up per call.
        unusedQueue.stop();

        try {
            // Two separate listener instances, both tied to this sender, take the success path and
            // the error path.
            AuthJsonRequest jsonObjReq = new AuthJsonRequest(
                    requestUrl, // Request url
                    params, // Request body

                    // Object of class that processes data sent from server
                    new JsonResponseListener(this),
                    new JsonResponseListener(this),

                    gcToken,
                    hash,
                    hash2,
                    token,
                    token2,
                    token3
            );

            // The 20000 ms first timeout is paired with Volley's default retry count and backoff
            // multiplier, which raise the timeout for each retry.
            jsonObjReq.setRetryPolicy(
                    new DefaultRetryPolicy(
                            20000, // timeout, if there is no response from server.
                            DefaultRetryPolicy.DEFAULT_MAX_RETRIES, // attempt count
                            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                    )
            );

            RequestQueueHolder holder;
            // Locking on the holder class makes the first-use check and the creation one step, so
            // senders running at the same time share one holder. The stored context comes from the
            // first caller, and the queue is built on the application context rather than the
            // caller's own.
            synchronized (RequestQueueHolder.class) {
                if (RequestQueueHolder.instance == null) {
                    RequestQueueHolder created = new RequestQueueHolder(0, false);
                    RequestQueueHolder.context = context;
                    if (created.queue == null) {
                        created.queue = Volley.newRequestQueue(context.getApplicationContext());
                    }
                    RequestQueueHolder.instance = created;
                }
                holder = RequestQueueHolder.instance;
            }
            // A holder whose queue has been cleared gets a new one, built from the context stored
            // when the holder was first created.
            if (holder.queue == null) {
                holder.queue = Volley.newRequestQueue(RequestQueueHolder.context.getApplicationContext());
            }
            ((RequestQueue) holder.queue).add(jsonObjReq);

        } catch (Exception e) {
            // Any exception while building or queueing the request reports null for this
            // requestId.
            callback.onResult(null, requestId);
        }
    }
}

/*
 * Passes a Volley reply to the handler held by a shared ResultHolder. The handler gets the JSON
 * object on success, or null when the request fails.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public final class ApiResponseListener implements Response.Listener, Response.ErrorListener {
    public final ResultHolder target;

    public ApiResponseListener(ResultHolder target) {
        this.target = target;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject jObject = (JSONObject) response;
        try {
            target.handler.callback(jObject);
        } catch (Exception e) {
            // If the handler throws while taking a reply, it is called again with null, so it can
            // see two calls for one reply.
            target.handler.callback(null);
            e.printStackTrace();
        }
    }

    @Override
    public void onErrorResponse(VolleyError e) {
        target.handler.callback(null);
    }
}

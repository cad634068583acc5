package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public final class JsonResponseListener implements Response.Listener, Response.ErrorListener {
    public final JsonRequestSender sender;

    public JsonResponseListener(JsonRequestSender sender) {
        this.sender = sender;
    }

    /*Responses to requests sent to the server are processed here, with 2 callback functions: onResponse on success,
    and onErrorResponse if an error occurs*/
    @Override
    public void onResponse(Object response)
    {
        // The response object is assumed to be a JSONObject; another type throws
        // ClassCastException before the callback.
        JSONObject jObject = (JSONObject) response;
        int requestId = sender.requestId;
        try {
            // call corresponding function according to requestId
            sender.callback.onResult(jObject, requestId);
        } catch (Exception e) {
            // A throwing callback is called a second time with null, so callbacks must tolerate
            // being invoked twice.
            sender.callback.onResult(null, requestId);
            e.printStackTrace();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Every failure is reported as a null response with the same request id, so callers cannot
        // tell error kinds apart.
        sender.callback.onResult(null, sender.requestId);
    }
}

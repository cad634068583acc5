/*
 * Sends a JSON body by POST through Volley and adds a fixed set of headers, including the stored
 * API key, to each request. The listeners passed in receive the reply or the error.
 */
package app.network;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class ApiKeyJsonRequest extends JsonObjectRequest {
    public final String apiKey;

    public ApiKeyJsonRequest(
            String url,
            JSONObject jsonRequest,
            ApiResponseListener listener,
            ApiResponseListener errorListener,
            String apiKey
    ) {
        super(Request.Method.POST, url, jsonRequest, listener, errorListener);
        this.apiKey = apiKey;
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // A new map is built on each call. It holds the key given to the constructor beside the
        // fixed content type and user agent values.
        headers.put("Api-Key", apiKey);
        headers.put("Content-Type", "application/json");
        headers.put("User-Agent", "PostmanRuntime/7.33.0");
        return headers;
    }
}

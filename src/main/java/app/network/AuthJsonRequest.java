/*
 * Sends a JSON body by POST through Volley and adds six caller-supplied values, a token plus
 * hashes and further tokens, as custom headers on each request. Replies and errors go to the two
 * JsonResponseListener objects given at construction, which report back to the sender that built
 * this request.
 */
package app.network;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class AuthJsonRequest extends JsonObjectRequest {
    public final String gcToken;
    public final String hash;
    public final String hash2;
    public final String token;
    public final String token2;
    public final String token3;

    public AuthJsonRequest(
            String url,
            JSONObject jsonRequest,
            JsonResponseListener listener,
            JsonResponseListener errorListener,
            String gcToken,
            String hash,
            String hash2,
            String token,
            String token2,
            String token3
    ) {
        super(Request.Method.POST, url, jsonRequest, listener, errorListener);
        this.gcToken = gcToken;
        this.hash = hash;
        this.hash2 = hash2;
        this.token = token;
        this.token2 = token2;
        this.token3 = token3;
    }

    @Override
    public final Map getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("X-Gc-Token", gcToken);
        headers.put("x-hash", hash);
        headers.put("x-hash-2", hash2);
        headers.put("x-token", token);
        headers.put("x-token-2", token2);
        headers.put("x-token-3", token3);
        return headers;
    }
}

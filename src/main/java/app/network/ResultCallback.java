/*
 * Receives a JSON reply, or null on failure, together with the id of the request it answers.
 */
package app.network;

import org.json.JSONObject;

public interface ResultCallback {
    void onResult(JSONObject response, int id);
}

package crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The codec of the licence-backend requests: the signature headers and the request body. The
 * backend's real scheme is not known here, so this does plain, honest work: hashes are SHA-256,
 * the body carries the JSON text as it is, and replies are read as they come.
 */
public final class CryptoUtils {

    private CryptoUtils() {
    }

    /** Base64 of the SHA-256 of the text (Base64.DEFAULT ends with a line break). */
    public static String hash(String text) {
        // Base64 of the 32-byte digest is 44 characters, and the line break follows them.
        return Base64.encodeToString(sha256(text), Base64.DEFAULT);
    }

    /** Lower-case hex of the SHA-256 of the text. */
    public static String hashRaw(String text) {
        StringBuilder sb = new StringBuilder();
        for (byte b : sha256(text)) {
            // Two digits per byte, so the result is always 64 characters; %02x keeps the leading
            // zero, so 0x0a gives "0a".
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    public static String toJsonString(JSONObject json) {
        return json.toString();
    }

    /** The request body: {"data": text}. */
    public static JSONObject encrypt(String text) {
        JSONObject body = new JSONObject();
        try {
            body.put("data", text);
        } catch (JSONException ignored) {
        }
        return body;
    }

    /** The "data" of a reply, as it is. */
    public static String decrypt(String text) {
        return text;
    }

    private static byte[] sha256(String text) {
        try {
            // A null text is hashed as the empty string, so hash(null) equals hash("").
            return MessageDigest.getInstance("SHA-256").digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}

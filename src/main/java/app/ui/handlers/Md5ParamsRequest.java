/*
 * Volley string request whose form parameters carry this app's package name under "package" and an
 * MD5-derived value under "code". The method, URL and callbacks pass straight through to
 * StringRequest.
 */
package app.ui.handlers;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.belvavik.couplephotosuit.activity.MainActivity;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class Md5ParamsRequest
extends StringRequest {
    public final MainActivity activity;

    public Md5ParamsRequest(MainActivity activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("package", this.activity.getPackageName());
        // If MD5 is unavailable, the exception is logged and "code" is sent as the empty string.
        String code = "";
        try {
            // "code" is the MD5 hex of a shared key, each byte without zero padding
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update("YOUR_API_KEY".getBytes());
            byte[] digest = messageDigest.digest();
            StringBuffer stringBuffer = new StringBuffer();
            int i = 0;
            while (i < digest.length) {
                // The & 255 turns the signed byte into 0 to 255 before hex conversion. A byte
                // below 16 yields one digit, so 0x0a appends "a", and the result can be shorter
                // than 32 characters.
                stringBuffer.append(Integer.toHexString(digest[i] & 255));
                ++i;
            }
            code = stringBuffer.toString();
        }
        catch (NoSuchAlgorithmException noSuchAlgorithmException) {
            noSuchAlgorithmException.printStackTrace();
        }
        params.put("code", code);
        return params;
    }
}

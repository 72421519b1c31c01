/*
 * Posts a notification with a given title and body to the FCM legacy HTTP endpoint, addressed to
 * the admin topic. The constructor only stores the values. SendNotifications builds the JSON
 * payload, adds content-type and key authorization headers, and queues a POST on a new Volley
 * queue, ignoring both the response and any error.
 */
package com.lannebex.forex_signals;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FcmNotificationsSender {

    final String title;
    final String body;
    final private String postUrl = "https://fcm.googleapis.com/fcm/send";
    protected final String fcmServerKey = "YOUR_FCM_SERVER_KEY";
    final Context context;


    public FcmNotificationsSender(String title, String body, Context context) {

        this.title = title;
        this.body = body;
        this.context = context;
    }

    /**
     * Each call creates its own RequestQueue, and the request runs asynchronously after add
     * returns.
     */
    public void SendNotifications() {

        RequestQueue requestQueue = Volley.newRequestQueue(context);
        JSONObject mainObj = new JSONObject();
        try {
            // The to field targets the topic /topics/admin rather than a device token.
            mainObj.put("to", "/topics/" + "admin");
            JSONObject notiObject = new JSONObject();
            notiObject.put("title", title);
            notiObject.put("body", body);
            notiObject.put("icon", "icon");
            mainObj.put("notification", notiObject);

            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, postUrl, mainObj,
                    response -> {
                    }, error -> {
            }) {
                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> header = new HashMap<>();
                    header.put("content-type", "application/json");
                    header.put("authorization", "key=" + fcmServerKey);
                    return header;
                }
            };

            requestQueue.add(request);

        } catch (JSONException e) {
            // Only the put calls throw JSONException, and in that case no request is queued.
            e.printStackTrace();
        }
    }
}

/*
 * Receives push messages and turns each one's notification title and body into a system
 * notification that opens SplashActivity when tapped. On Android 8.0 and later it creates the
 * high-importance channel before posting, since notifications there need a channel.
 */
package com.lannebex.forex_signals;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Objects;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    final String channel_Id = "my_channel_id";
    final String channel_name = "my_channel_name";


    @Override
    public void onNewToken(@NonNull String s) {
        super.onNewToken(s);
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // requireNonNull throws when a message has no notification part, so data-only messages
        // never reach showNotification; the data map is only logged.
        String title = Objects.requireNonNull(remoteMessage.getNotification()).getTitle();
        String msg = Objects.requireNonNull(remoteMessage.getNotification()).getBody();
       Log.d("msg", "onMessageReceived: "+remoteMessage.getData().toString());
        showNotification(title, msg);
    }

    void showNotification(String title, String body) {

        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Intent intent = new Intent(this, SplashActivity.class);
        // Request code 0 with FLAG_ONE_SHOT: the pending intent can be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                intent, PendingIntent.FLAG_ONE_SHOT);

        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Uses the same id as the builder below. On API 26 and later, the channel's importance
            // and lights take effect; the builder's sound, vibration and defaults cover older
            // versions.
            NotificationChannel notificationChannel = new NotificationChannel(channel_Id, channel_name, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setLightColor(Color.GRAY);
            notificationChannel.enableLights(true);
            notificationChannel.setDescription("TREND IS FRIEND");
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), channel_Id);
        notificationBuilder.setAutoCancel(true).setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setOnlyAlertOnce(true)
                .setContentTitle(title).setContentText(body)
                .setVibrate(new long[]{0, 500, 1000}).setDefaults(Notification.DEFAULT_LIGHTS)
                .setSound(sound)
                .setContentIntent(pendingIntent);
        // The id comes from MyStaticInfo.getRandomNumber. notify with an id already on screen
        // replaces that notification, while a new id adds another one.
        notificationManager.notify(MyStaticInfo.getRandomNumber(1000L),notificationBuilder.build());
    }
}

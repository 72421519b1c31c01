/*
 * Runs a Robolectric launch of the app. It sets the device id, writes small-data to the database,
 * starts the launcher activity and then follows each activity that one starts. Finally it prints
 * the last screen's class and its visible texts.
 */
package com.lannebex.forex_signals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * Starts the app as the device would (README: the start command), with the server holding its
 * small-data, and prints the screen the user sees. Not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "device-android-id");
        Map<String, Object> smallData = new HashMap<>();
        smallData.put("permission", true);
        smallData.put("version", 4.7);
        smallData.put("message", "Welcome to Forex Signals");
        smallData.put("forex", 5);
        smallData.put("commodity", 7);
        smallData.put("index", 9);
        smallData.put("crypto", 11);
        smallData.put("free_coins", 100);
        smallData.put("timestamp", System.currentTimeMillis());
        // Written before the launch so the first screen's reads already find these values.
        FirebaseDatabase.getInstance().getReference().child("small-data").setValue(smallData);

        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = start(launch);
        Intent next;
        // Stops at the first started intent without an explicit component, such as an implicit
        // one, since start needs a class name to build the activity.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null && next.getComponent() != null) {
            activity = start(next);
        }
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Running the main looper delivers the callbacks queued during setup, so the activity has
        // reacted to them before it is checked for a next start.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void print(View view) {
        // An invisible or gone view is skipped together with its whole subtree. Empty TextViews
        // print nothing, and other texts are indented by two spaces.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}

/*
 * Preference screen that maps notification switches to Firebase Cloud Messaging topic
 * subscriptions. For each topic key except the last in MyFunctions.TOPICS, it finds the switch
 * with that key and reads a stored topic name under "topic_branch". On each toggle it subscribes
 * to or unsubscribes from that name, shows a toast on success and vibrates.
 */
package com.lannebex.forex_signals.ui.setting;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.widget.Toast;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreference;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.lannebex.forex_signals.MyFunctions;
import com.lannebex.forex_signals.MyStorage;
import com.lannebex.forex_signals.R;

import java.util.Arrays;

public class SettingsFragment extends PreferenceFragmentCompat {

    Vibrator vibrator;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {

        setPreferencesFromResource(R.xml.root_preferences, rootKey);

        vibrator=(Vibrator)requireActivity().getSystemService(Context.VIBRATOR_SERVICE);

        // every topic except the last one gets a switch
        String[] topics = Arrays.copyOf(MyFunctions.TOPICS,MyFunctions.TOPICS.length - 1);

        for(String key: topics){
            onChangeListener(key);
        }
    }

    /**
     * The toast appears only on success, and a failed request shows nothing. The application
     * context is taken at call time because the task may finish after the fragment is detached,
     * when requireContext would throw.
     */
    public void getToast(Task<? extends Void> task, String action, String topic) {

        Context context = requireContext().getApplicationContext();
        task.addOnSuccessListener(command -> {
            Toast.makeText(context, topic + " notification " + action, Toast.LENGTH_SHORT).show();
        });
    }

    public void onChangeListener(String key) {

        // Each key must match the key of a SwitchPreference in root_preferences.
        SwitchPreference notification = findPreference(key);
        // The topic name is read once when the listener is attached, so later changes to the
        // stored value take effect only when this screen is rebuilt.
        String topicWithBranch = MyStorage.getStringData(requireActivity(),"topic_branch", key);

        notification.setOnPreferenceChangeListener((preference, newValue) -> {
            boolean on = (boolean) newValue;
            Log.d("topic_branch", "onChangeListener: "+topicWithBranch);
            if (!on) {
                getToast(
                        FirebaseMessaging.getInstance()
                                .unsubscribeFromTopic(topicWithBranch),
                        "off",
                        key
                );
            } else {
                getToast(
                        FirebaseMessaging.getInstance()
                                .subscribeToTopic(topicWithBranch),
                        "on",
                        key
                );
            }
            // Vibrates for 400 ms on every toggle, before the subscription result is known.
            vibrator.vibrate(400);
            // Returning true saves the switch's new state whether or not the subscription request
            // later succeeds.
            return true;
        });
    }
}

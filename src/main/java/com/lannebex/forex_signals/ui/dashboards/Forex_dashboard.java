/*
 * Shows the forex signals list. It reads the locally stored unlock cost and subscription flag for
 * "forex", builds the list through InitializeAdapter on the forex signals node, sets up ads and
 * starts a subscription check. The adapter listens to the database only between onStart and
 * onStop, and two debug logs record when the view is created and when listening begins.
 */
package com.lannebex.forex_signals.ui.dashboards;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.lannebex.forex_signals.CheckSubscription;
import com.lannebex.forex_signals.MyDatabases;
import com.lannebex.forex_signals.MyStorage;
import com.lannebex.forex_signals.R;

public class Forex_dashboard extends Fragment {

    View view;
    InitializeAdapter initializeAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.layout_signals, container, false);
        // Logs a millisecond timestamp under the execution_test tag. Comparing it with the log in
        // onStart gives the delay between creating the view and starting the list.
        Log.d("execution_test", "onCreate: " + System.currentTimeMillis() + " forex dashboard");
        int coins = MyStorage.getIntData(requireContext(), "coins", "forex");
        boolean isSubscribed = MyStorage.getBooleanData(requireContext(), "subscription", "forex");
        // A stored cost of 0 falls back to 5 coins per unlock; any other value is used as it is.
        initializeAdapter = new InitializeAdapter(view, MyDatabases.SIGNALS_FOREX, isSubscribed, coins == 0 ? 5 : coins);
        new ShowAdsContainer(view, getActivity(), isSubscribed);
        new CheckSubscription(MyDatabases.SUBSCRIBED_USERS_FOREX, "forex", requireContext(), isSubscribed);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // initializeAdapter is set by this point, because onCreateView runs before onStart.
        initializeAdapter.startAdapter();
        Log.d("execution_test", "onCreate: " + System.currentTimeMillis() + " forex dashboard onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the start in onStart, so no database updates arrive while the screen is not
        // visible.
        initializeAdapter.stopListening();
    }

}

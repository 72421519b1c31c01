/*
 * Shows the crypto signals list. It reads the locally stored unlock cost and subscription flag for
 * "crypto", builds the list through InitializeAdapter on the crypto signals node, sets up ads and
 * starts a subscription check. The adapter listens to the database only between onStart and
 * onStop.
 */
package com.lannebex.forex_signals.ui.dashboards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lannebex.forex_signals.CheckSubscription;
import com.lannebex.forex_signals.MyDatabases;
import com.lannebex.forex_signals.MyStorage;
import com.lannebex.forex_signals.R;

public class Crypto_dashboard extends Fragment {

    View view;
    InitializeAdapter initializeAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        view = inflater.inflate(R.layout.layout_signals, container, false);
        int coins = MyStorage.getIntData(requireContext(), "coins", "crypto");
        boolean isSubscribed = MyStorage.getBooleanData(requireContext(), "subscription", "crypto");
        // A stored cost of 0 falls back to 11 coins per unlock; any other value is used as it is.
        initializeAdapter = new InitializeAdapter(view, MyDatabases.SIGNALS_CRYPTO, isSubscribed, coins == 0 ? 11 : coins);
        new ShowAdsContainer(view, getActivity(), isSubscribed);
        new CheckSubscription(MyDatabases.SUBSCRIBED_USERS_CRYPTO, "crypto", requireContext(), isSubscribed);
        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
        // initializeAdapter is set by this point, because onCreateView runs before onStart.
        initializeAdapter.startAdapter();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the start in onStart, so the list stops receiving updates while hidden.
        initializeAdapter.stopListening();
    }
}

/*
 * Fragment for the index signals screen: onCreateView inflates the signals layout, reads the
 * stored coin and subscription values, and passes them with the index database references to
 * InitializeAdapter, ShowAdsContainer and CheckSubscription. The adapter listens only between
 * onStart and onStop, which run after onCreateView has set the field.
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

public class Index_dashboard extends Fragment {
    View view;

    InitializeAdapter initializeAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view= inflater.inflate(R.layout.layout_signals, container, false);
        int coins=MyStorage.getIntData(requireContext(),"coins","index");
        boolean isSubscribed=MyStorage.getBooleanData(requireContext(),"subscription","index");
        // A stored coin count of 0 becomes a limit of 9; any other count, such as 3, is passed on
        // unchanged.
        int limit=coins==0? 9: coins;
        initializeAdapter=new InitializeAdapter(view, MyDatabases.SIGNALS_INDEX,isSubscribed,limit);


        new ShowAdsContainer(view,getActivity(),isSubscribed);

        new CheckSubscription(MyDatabases.SUBSCRIBED_USERS_INDEX,"index",requireContext(),isSubscribed);


        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        initializeAdapter.startAdapter();
    }

    @Override
    public void onStop() {
        super.onStop();
        initializeAdapter.stopListening();
    }
}

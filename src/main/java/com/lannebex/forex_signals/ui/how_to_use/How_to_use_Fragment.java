/*
 * Fragment that only inflates the static how-to-use layout; it passes false for attaching because
 * the fragment manager adds the returned view itself.
 */
package com.lannebex.forex_signals.ui.how_to_use;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lannebex.forex_signals.R;

public class How_to_use_Fragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_how_to_use, container, false);
    }
}

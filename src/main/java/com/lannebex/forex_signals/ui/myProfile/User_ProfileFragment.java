/*
 * Fragment that fills the name, phone, city and email views from MyStaticInfo getters when its
 * view is created, and opens CreateProfileActivity from the edit button.
 */
package com.lannebex.forex_signals.ui.myProfile;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lannebex.forex_signals.CreateProfileActivity;
import com.lannebex.forex_signals.MyStaticInfo;
import com.lannebex.forex_signals.R;

public class User_ProfileFragment extends Fragment {

    TextView name_tv,email_tv,city_tv,mobile_tv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_user_profile, container, false);

        name_tv=root.findViewById(R.id.displayUserName);
        email_tv=root.findViewById(R.id.displayUserEmail);
        city_tv=root.findViewById(R.id.displayUserCity);
        mobile_tv=root.findViewById(R.id.displayUserPhone);

        // These values are read only in onCreateView, so changes saved in CreateProfileActivity
        // appear only once this view is created again, not when the user comes back to a view that
        // was kept.
        name_tv.setText(MyStaticInfo.getUserName(root.getContext()));

        mobile_tv.setText(MyStaticInfo.getMobile());

        city_tv.setText(MyStaticInfo.getCityName(root.getContext()));

        email_tv.setText(MyStaticInfo.getUserEmail(root.getContext()));

        root.findViewById(R.id.edit_profile).setOnClickListener(view -> startActivity(new Intent(getContext(), CreateProfileActivity.class)));


        return root;
    }
}

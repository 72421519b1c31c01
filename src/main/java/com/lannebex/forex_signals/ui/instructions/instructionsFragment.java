/*
 * Shows the stored instructions text, turns web addresses into tappable links when the text seems
 * to contain one, and saves the text's character length under the "instructions" and "length" keys
 * each time the view is created.
 */
package com.lannebex.forex_signals.ui.instructions;

import android.os.Bundle;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lannebex.forex_signals.MyStorage;
import com.lannebex.forex_signals.R;

public class instructionsFragment extends Fragment {

    TextView instructions_para;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_instructions, container, false);

        instructions_para= root.findViewById(R.id.instructions_para);


        String instruction_msg = MyStorage.getStringData(requireContext(), "small-data", "instructions");

        instructions_para.setText(instruction_msg);

        if (instruction_msg.contains("http://")||instruction_msg.contains(".com"))
            Linkify.addLinks(instructions_para, Linkify.WEB_URLS);

        int last_instructions_length=instruction_msg.length();

        MyStorage.setIntData(root.getContext(),"instructions","length",last_instructions_length);


        return root;
    }
}

/*
 * Collects a phone number through a country picker. Once the terms checkbox is ticked and the
 * field is non-empty, it opens Manage_otp with the full number and the country name as extras.
 * Tapping the terms link shows the terms in a dialog.
 */
package com.lannebex.forex_signals;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

public class PhoneNumberActivity extends AppCompatActivity {

    EditText mobile_et;
    CountryCodePicker ccp;
    CheckBox checkBox;
    Button btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_number);

        checkBox = findViewById(R.id.checkBox);
        mobile_et = findViewById(R.id.mobileNumber);
        btn = findViewById(R.id.getOtpButton);
        ccp = findViewById(R.id.ccp);
        // Linking the picker to the field lets it read the typed number, so getFullNumberWithPlus
        // below includes the selected country code.
        ccp.registerPhoneNumberTextView(mobile_et);

        btn.setOnClickListener(v -> {
            //check box check
            if (checkBox.isChecked()) {
                String mob = mobile_et.getText().toString();
                // Only an empty field is rejected; any other text, even spaces or a short number,
                // is passed on.
                if (mob.length() != 0) {
                    // start manage phone and otp page
                    Intent intent = new Intent(PhoneNumberActivity.this, Manage_otp.class);
                    // Spaces are stripped so the extra is one unbroken string; e.g. "+1 555 0100"
                    // becomes "+15550100".
                    intent.putExtra("mobile", ccp.getFullNumberWithPlus().replace(" ", ""));
                    intent.putExtra("country", ccp.getSelectedCountryName());
                    startActivity(intent);

                } else {
                    //if mobile number is blank.
                    Toast.makeText(PhoneNumberActivity.this, "Blank field can not be processed", Toast.LENGTH_SHORT).show();
                }

            } else {
                //if checkbox is not checked
                Toast.makeText(PhoneNumberActivity.this, "terms and conditions should be accepts to be proceed", Toast.LENGTH_SHORT).show();
            }
        });

        TextView tandc = findViewById(R.id.tandc);
        tandc.setOnClickListener(view -> {

            // A new dialog is built on each tap; its OK button dismisses it.
            Dialog dialog = new Dialog(PhoneNumberActivity.this);
            dialog.setContentView(R.layout.terms_and_conditions);

            Button okbutton = dialog.findViewById(R.id.dialogButtonOK);
            okbutton.setOnClickListener(view1 -> dialog.dismiss());

            dialog.show();
        });
    }

}

/*
 * Stand-in for the CountryCodePicker widget library (not served): a spinner of countries by English
 * name, India first selected, whose calling codes come from libphonenumber.
 */
package com.rilixtech.widget.countrycodepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CountryCodePicker extends Spinner {

    private static final String DEFAULT_REGION = "IN";

    private final List<String> regions = new ArrayList<>(PhoneNumberUtil.getInstance().getSupportedRegions());
    private EditText phoneNumberField;

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        regions.sort((a, b) -> nameOf(a).compareTo(nameOf(b)));
        List<String> labels = new ArrayList<>();
        for (String region : regions) {
            labels.add(nameOf(region) + " (+" + PhoneNumberUtil.getInstance().getCountryCodeForRegion(region) + ")");
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(adapter);
        setSelection(regions.indexOf(DEFAULT_REGION));
    }

    public void registerPhoneNumberTextView(EditText field) {
        phoneNumberField = field;
    }

    public String getFullNumberWithPlus() {
        String digits = phoneNumberField.getText().toString().replaceAll("[^0-9]", "");
        return "+" + PhoneNumberUtil.getInstance().getCountryCodeForRegion(selectedRegion()) + digits;
    }

    public String getSelectedCountryName() {
        return nameOf(selectedRegion());
    }

    private String selectedRegion() {
        return regions.get(getSelectedItemPosition());
    }

    private static String nameOf(String region) {
        return new Locale("", region).getDisplayCountry(Locale.ENGLISH);
    }
}

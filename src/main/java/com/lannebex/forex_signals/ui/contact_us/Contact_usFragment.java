package com.lannebex.forex_signals.ui.contact_us;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.Calendar;

import mehdi.sakout.aboutpage.AboutPage;
import mehdi.sakout.aboutpage.Element;

public class Contact_usFragment extends Fragment {

    /**
     * Set in onCreateView from the package info. If the lookup fails it stays null, and the
     * version row then shows "Version null".
     */
    String appVersion;

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        try {
            // Flag 0 asks for no extra package details, since only versionName is read.
            PackageInfo pinfo = requireActivity().getPackageManager().getPackageInfo(requireActivity().getPackageName(), 0);
            appVersion = pinfo.versionName;
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }

        return new AboutPage(getContext())
                .isRTL(false)
                .setDescription("We are team \u201cSignal Desk\u201d, We are working on Equity Commodity & Currency Market trends since last 8 years. We analyze the trend market and our Signals are completely based on our research and technical analysis. On the basis of this experience and confidence we came into digital world, so we have launched this app. Our solely motive of launching this app is to help traders to learn and to make profit from markets by providing them proper signals.\n\nYour feedback is important for us; provide it to us so that we can provide you a better service.")
                .addEmail("support@mail.example")
                .addPlayStore("com.lannebex.equityCommodityCurrency")
                .addItem(createWhatsApp())
                .addItem(new Element().setTitle("Version " + appVersion))
                .addItem(createCopyright())
                .create();
    }

    private Element createCopyright() {
        final Element copyRightsElement = new Element();
        // The year comes from the device clock when the view is built, so the text follows the
        // current calendar year. The lint suppression covers String.format called without an
        // explicit Locale.
        @SuppressLint("DefaultLocale") final String copyrights = String.format("Copyright \u00a9 %d by SIGNAL DESK", Calendar.getInstance().get(Calendar.YEAR));
        copyRightsElement.setTitle(copyrights);
        copyRightsElement.setGravity(Gravity.CENTER);
        copyRightsElement.setOnClickListener(v -> Toast.makeText(getContext(), "Signal Desk", Toast.LENGTH_SHORT).show());
        return copyRightsElement;
    }

    private Element createWhatsApp() {
        Element about = new Element();
        about.setTitle("Customer Support WhatsApp No.+91 9000000000");

        // ACTION_VIEW with an https URL is resolved by the system to whatever app handles that
        // link. The element launches this intent when tapped.
        Intent waIntent = new Intent(Intent.ACTION_VIEW);
        waIntent.setData(Uri.parse("https://api.whatsapp.com/send?phone=+919000000000"));

        about.setIntent(waIntent);
        return about;
    }
}

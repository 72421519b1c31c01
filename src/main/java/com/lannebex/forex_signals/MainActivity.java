/*
 * Builds the navigation-drawer screen. onCreate inflates the binding, links the toolbar to the
 * drawer, creates the shared rewarded ad, caches the instructions text from the database and hooks
 * the drawer menu to showScreen. showScreen maps a menu item to a new fragment, swaps it into the
 * screen container and copies the item's title to the toolbar. onCreate calls it for the Forex
 * item only on a fresh start.
 */
package com.lannebex.forex_signals;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.lannebex.forex_signals.databinding.ActivityDrawerBinding;
import com.lannebex.forex_signals.ui.chatBox.ChatFragment;
import com.lannebex.forex_signals.ui.contact_us.Contact_usFragment;
import com.lannebex.forex_signals.ui.dashboards.Commodity_dashboard;
import com.lannebex.forex_signals.ui.dashboards.Crypto_dashboard;
import com.lannebex.forex_signals.ui.dashboards.Forex_dashboard;
import com.lannebex.forex_signals.ui.dashboards.Index_dashboard;
import com.lannebex.forex_signals.ui.how_to_use.How_to_use_Fragment;
import com.lannebex.forex_signals.ui.instructions.instructionsFragment;
import com.lannebex.forex_signals.ui.myProfile.User_ProfileFragment;
import com.lannebex.forex_signals.ui.setting.SettingsFragment;
import com.lannebex.forex_signals.ui.subscription.SubscriptionFragment;

import java.util.Objects;

/**
 * The main screen: a drawer of screens, one shown at a time under the toolbar, the Forex dashboard
 * first.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Static, so it can be reached without a reference to this activity; each onCreate replaces it
     * with a new ad that starts loading at once.
     */
    public static InMobiRewardAd inMobiRewardAd;
    ActivityDrawerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDrawerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, binding.drawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        binding.drawerLayout.addDrawerListener(toggle);
        // Matches the toggle's icon to the drawer's current open or closed state.
        toggle.syncState();

        inMobiRewardAd = new InMobiRewardAd(this);
        MyFunctions.setTopics(this);
        saveInstructions();

        binding.navView.setNavigationItemSelectedListener(item -> {
            showScreen(item);
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            // Returning true marks the tapped item as the checked one in the drawer.
            return true;
        });
        // After a recreation the fragment manager restores the previously shown fragment itself,
        // so replacing it here would throw away the user's current screen.
        if (savedInstanceState == null) {
            binding.navView.setCheckedItem(R.id.nav_forex);
            showScreen(binding.navView.getMenu().findItem(R.id.nav_forex));
        }
    }

    private void showScreen(@NonNull MenuItem item) {
        Fragment screen;
        int id = item.getItemId();
        // Any id not tested here, nav_forex included, falls through to the Forex dashboard.
        if (id == R.id.nav_commodity) screen = new Commodity_dashboard();
        else if (id == R.id.nav_index) screen = new Index_dashboard();
        else if (id == R.id.nav_crypto) screen = new Crypto_dashboard();
        else if (id == R.id.nav_subscription) screen = new SubscriptionFragment();
        else if (id == R.id.nav_chat) screen = new ChatFragment();
        else if (id == R.id.nav_profile) screen = new User_ProfileFragment();
        else if (id == R.id.nav_settings) screen = new SettingsFragment();
        else if (id == R.id.nav_instructions) screen = new instructionsFragment();
        else if (id == R.id.nav_how_to_use) screen = new How_to_use_Fragment();
        else if (id == R.id.nav_contact_us) screen = new Contact_usFragment();
        else screen = new Forex_dashboard();
        // replace removes whatever fragment the container held, so only one screen exists at a
        // time. The transaction is not added to the back stack, so Back does not step through
        // earlier screens.
        getSupportFragmentManager().beginTransaction().replace(R.id.screen_container, screen).commit();
        setTitle(item.getTitle());
    }

    /** The instructions screen shows the text kept here. */
    private void saveInstructions() {
        MyDatabases.SMALL_DATA_INSTRUCTIONS.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.exists()) {
                    // exists() is checked first, so getValue() is non-null here. An absent node
                    // leaves any text stored earlier untouched, and so does a cancelled read.
                    MyStorage.setStringData(MainActivity.this, "small-data", "instructions",
                            Objects.requireNonNull(snapshot.getValue()).toString());
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }
}

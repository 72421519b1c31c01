/*
 * Checks drawer navigation in the main screen and the topic setup on first start. openMain builds
 * MainActivity and runs queued work. openScreen fires a drawer menu item through the binding's
 * navigation view and returns whatever fragment then sits in screen_container. Both are static so
 * that ScreensTest and SubscriptionTest can reuse them, and each test here calls
 * signedInWithProfile(10) before opening the screen.
 */
package com.lannebex.forex_signals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.google.firebase.messaging.FirebaseMessaging;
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

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppTestSupport {

    static MainActivity openMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    static Fragment openScreen(MainActivity main, int menuItem) {
        // performIdentifierAction triggers the item as a tap would. idle() lets the fragment
        // transaction finish before the container is read.
        main.binding.navView.getMenu().performIdentifierAction(menuItem, 0);
        idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.screen_container);
    }

    @Test
    public void forexFirstThenEachDrawerItemOpensItsScreenAndTitle() {
        signedInWithProfile(10);
        MainActivity main = openMain();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.screen_container) instanceof Forex_dashboard);
        assertEquals("Forex", main.getTitle().toString());

        // Each row holds a menu id, the fragment class expected in the container and the expected
        // title. nav_forex comes last, so returning to the first screen is also checked.
        Object[][] screens = {
                {R.id.nav_commodity, Commodity_dashboard.class, "Commodity"},
                {R.id.nav_index, Index_dashboard.class, "Index"},
                {R.id.nav_crypto, Crypto_dashboard.class, "Crypto"},
                {R.id.nav_subscription, SubscriptionFragment.class, "Subscription"},
                {R.id.nav_chat, ChatFragment.class, "Support chat"},
                {R.id.nav_profile, User_ProfileFragment.class, "My profile"},
                {R.id.nav_settings, SettingsFragment.class, "Notifications"},
                {R.id.nav_instructions, instructionsFragment.class, "Instructions"},
                {R.id.nav_how_to_use, How_to_use_Fragment.class, "How to use"},
                {R.id.nav_contact_us, Contact_usFragment.class, "Contact us"},
                {R.id.nav_forex, Forex_dashboard.class, "Forex"},
        };
        for (Object[] screen : screens) {
            // screen[0] is stored as an Integer in an Object array, so the cast unboxes it to the
            // int id.
            assertEquals(screen[1], openScreen(main, (int) screen[0]).getClass());
            assertEquals(screen[2], main.getTitle().toString());
        }
    }

    @Test
    public void firstStartSubscribesEveryTopicBranch() {
        signedInWithProfile(10);
        openMain();
        for (String topic : MyFunctions.TOPICS) {
            // For each topic name t, first start must store branch t+"1", set topics/t/t1 to 1 and
            // subscribe to t+"1". For "forex" that means branch "forex1", counter path
            // topics/forex/forex1 and topic "forex1".
            assertEquals(topic + "1", MyStorage.getStringData(context, "topic_branch", topic));
            assertEquals(1L, read("topics/" + topic + "/" + topic + "1").getValue());
            assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains(topic + "1"));
        }
    }
}

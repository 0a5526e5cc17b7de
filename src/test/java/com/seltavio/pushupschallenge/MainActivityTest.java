/*
 * Drives MainActivity under Robolectric, idling the main looper after each action so that posted
 * work and navigation finish before the asserts. It covers the timed loading screen and drawer
 * lock, the drawer items and their destinations, and the options menu's three intents with and
 * without matching apps. It also covers Up on top-level and pushed screens, and the manifest entry
 * that routes messaging events to MyService. chosen unwraps a chooser intent, and currentFragment
 * finds the fragment shown in the nav host.
 */
package com.seltavio.pushupschallenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import com.google.android.material.navigation.NavigationView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1-4, 13 and 14: start, drawer, options menu, Up, how-to text, push-message service. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void loadingScreenCoversTheStartThenHomeOpens() {
        TestApp.resetDatabase();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Right after setup the loading cover shows and the drawer cannot be opened.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loading_layout).getVisibility());
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(GravityCompat.START));
        // Advancing the main looper's clock by 5 seconds runs the delayed work that hides the
        // cover and unlocks the drawer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, activity.findViewById(R.id.loading_layout).getVisibility());
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(GravityCompat.START));
        assertEquals("Push Ups", activity.getSupportActionBar().getTitle());
        assertTrue(activity.getApplication() instanceof PushUpsClass);
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        MainActivity activity = TestApp.start();
        NavigationView navView = activity.findViewById(R.id.nav_view);
        NavController nav = TestApp.nav(activity);
        // Home comes last, so the loop ends back on home.
        for (int id : new int[] {R.id.nav_notification, R.id.nav_app_info, R.id.nav_home}) {
            navView.getMenu().performIdentifierAction(id, 0);
            // Idles the looper so that work posted by the menu action finishes before the
            // destination is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(id, nav.getCurrentDestination().getId());
            if (id == R.id.nav_app_info) {
                // The how-to screen's title view must show the full how-to string resource.
                TextView text = currentFragment(activity).requireView().findViewById(R.id.title);
                assertEquals(activity.getString(R.string.how_to_use_text), text.getText().toString());
            }
        }
    }

    @Test
    public void optionsMenuStartsFeedbackRateAndShare() {
        MainActivity activity = TestApp.start();
        shadowOf(activity).clickMenuItem(R.id.nav_feedback);
        // Feedback goes through a chooser wrapping an ACTION_SEND whose first recipient is the
        // app's email resource.
        Intent email = chosen(activity);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals(activity.getString(R.string.email_id), email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        shadowOf(activity).clickMenuItem(R.id.nav_rate);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rate first targets the store app's market scheme with this package's id.
        assertEquals("market://details?id=" + activity.getPackageName(), rate.getDataString());
        shadowOf(activity).clickMenuItem(R.id.nav_share);
        Intent share = chosen(activity);
        assertEquals("text/plain", share.getType());
        assertEquals(activity.getString(R.string.share_text), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void withoutMailOrStoreAppFeedbackToastsAndRateOpensTheWebStore() {
        MainActivity activity = TestApp.start();
        // Makes Robolectric refuse to start any intent that nothing resolves, so the fallbacks
        // run.
        shadowOf(activity.getApplication()).checkActivities(true);
        shadowOf(activity).clickMenuItem(R.id.nav_feedback);
        // No app takes the email intent, so feedback shows the error toast instead.
        assertEquals(activity.getString(R.string.email_error_toast), ShadowToast.getTextOfLatestToast());
        String web = "http://play.google.com/store/apps/details?id=" + activity.getPackageName();
        Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(web));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "browser";
        info.activityInfo.name = "Browser";
        // Registering a browser for the web URL makes that the only way rate can resolve.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(browser, info);
        shadowOf(activity).clickMenuItem(R.id.nav_rate);
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void upOpensTheDrawerOnHomeAndGoesBackFromAPushedScreen() {
        MainActivity activity = TestApp.start();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // On home, Up opens the drawer and reports the event as handled.
        assertTrue(activity.onSupportNavigateUp());
        // Robolectric draws no frames: step the drawer's slide once its time has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // Closes without animation so the next navigation starts from a closed drawer.
        drawer.closeDrawer(GravityCompat.START, false);
        NavController nav = TestApp.nav(activity);
        // userDetail is a pushed screen, so Up now pops back instead of opening the drawer.
        nav.navigate(R.id.action_nav_home_to_userDetail);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.userDetail, nav.getCurrentDestination().getId());
        activity.onSupportNavigateUp();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.nav_home, nav.getCurrentDestination().getId());
    }

    @Test
    public void myServiceReceivesMessagingEvents() {
        Context app = RuntimeEnvironment.getApplication();
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveService(event, 0);
        // The messaging event intent must resolve, through the manifest, to MyService by class
        // name.
        assertEquals(MyService.class.getName(), info.serviceInfo.name);
    }

    private static Intent chosen(MainActivity activity) {
        // Share and feedback both start a chooser; the real intent is its EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private static Fragment currentFragment(MainActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The nav host's child manager marks the fragment currently shown as primary.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}

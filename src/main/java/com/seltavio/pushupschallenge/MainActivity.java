/*
 * Runs the app's single navigation screen. onCreate starts ad initialization and loads an
 * interstitial, wires the toolbar, drawer and navigation view to the NavController, and posts a
 * 5-second task that shows the ad if it is ready and hides the loading screen. A destination
 * listener shows the action bar with a fixed title only on the graph's start destination. It keeps
 * the drawer locked closed elsewhere, and while the loading screen is visible. The options menu
 * opens email, store and share intents, and Up goes through NavigationUI with the shared
 * appBarConfiguration.
 */
package com.seltavio.pushupschallenge;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationView;

import app.pushups.AdUnitIds;
import app.pushups.NavigateUpListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public final class MainActivity extends AppCompatActivity {
    /**
     * Built once in onCreate and read again by onSupportNavigateUp. The null check there throws if
     * Up arrives before onCreate has assigned it.
     */
    public AppBarConfiguration appBarConfiguration;
    /**
     * Its visibility decides whether the destination listener may unlock the drawer. The delayed
     * task sets it to GONE.
     */
    public ConstraintLayout loadingScreen;
    /**
     * Replaced on each loadInterstitialAd call. The anonymous classes read it through
     * getLoadingAd, so an unset value throws instead of yielding null.
     */
    public InterstitialAd loadingAd;
    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity,
     * normally the main thread, so posted tasks run there and may touch views.
     */
    public final Handler loadingHandler = new Handler();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        EmptyInitListener initListener = EmptyInitListener.instance;
        // Initialization is started but nothing waits for it. The interstitial request on the next
        // line is issued without knowing whether initialization has finished.
        MobileAds.initialize(this, initListener);
        loadInterstitialAd();
        View toolbarView = findViewById(R.id.toolbar);
        // Throws if the layout has no view with this id, so a missing view fails here and not
        // later as a NullPointerException.
        Intrinsics.checkExpressionValueIsNotNull(toolbarView, "findViewById(R.id.toolbar)");
        setSupportActionBar((Toolbar) toolbarView);
        View drawerView = findViewById(R.id.drawer_layout);
        Intrinsics.checkExpressionValueIsNotNull(drawerView, "findViewById(R.id.drawer_layout)");
        DrawerLayout drawerLayout = (DrawerLayout) drawerView;
        View navView = findViewById(R.id.nav_view);
        Intrinsics.checkExpressionValueIsNotNull(navView, "this.findViewById(R.id.nav_view)");
        NavigationView navigationView = (NavigationView) navView;
        // Needs the nav host fragment that setContentView has just created. onSupportNavigateUp
        // looks the controller up again instead of storing it.
        NavController controller = Navigation.findNavController(this, R.id.nav_host_fragment);
        // Ids in this set count as top level in onSupportNavigateUp(). Up on such a destination goes
        // to the drawer instead of navigating.
        Integer[] topLevelIds = new Integer[3];
        topLevelIds[0] = R.id.nav_home;
        topLevelIds[1] = R.id.nav_notification;
        topLevelIds[2] = R.id.nav_app_info;
        // setOf keeps the ids in order and collapses duplicates, so {home, home, info} would give
        // two entries.
        Collection collection = SetsKt.setOf(topLevelIds);
        AlwaysFalseProvider fallbackProvider = AlwaysFalseProvider.instance;
        // The ids are copied into a HashSet for the builder, so their order no longer matters
        // after this point.
        Set topLevelSet = new HashSet<>();
        topLevelSet.addAll(collection);
        // The fallback provider answers Up only when navigation does not handle it. This one
        // always returns false, so super.onSupportNavigateUp() decides.
        NavigateUpListener navigateUpListener = new NavigateUpListener(fallbackProvider);
        // The top-level rule is fixed for the activity's lifetime. Adding a top-level destination
        // means adding its id to the array above and enlarging the array.
        AppBarConfiguration configuration = new AppBarConfiguration.Builder(topLevelSet).setOpenableLayout(drawerLayout)
                .setFallbackOnNavigateUpListener(navigateUpListener).build();
        Intrinsics.checkExpressionValueIsNotNull(configuration, "AppBarConfiguration.Buil\u2026eUpListener)\n    .build()");
        this.appBarConfiguration = configuration;
        AppBarConfiguration appBarConfiguration = this.appBarConfiguration;
        if (appBarConfiguration == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appBarConfiguration");
            throw null;
        }
        if (controller == null) {
            Intrinsics.checkParameterIsNotNull(controller, "navController");
            throw null;
        }
        if (appBarConfiguration == null) {
            Intrinsics.checkParameterIsNotNull(appBarConfiguration, "configuration");
            throw null;
        }
        // Makes the action bar title and Up button follow the controller. The top-level set
        // decides where the drawer icon replaces the Up arrow.
        NavigationUI.setupActionBarWithNavController(this, controller, appBarConfiguration);
        // Selecting a drawer item navigates to the destination with the same id as that item.
        NavigationUI.setupWithNavController(navigationView, controller);
        View loadingView = findViewById(R.id.loading_layout);
        Intrinsics.checkExpressionValueIsNotNull(loadingView, "findViewById(R.id.loading_layout)");
        loadingScreen = (ConstraintLayout) loadingView;
        // After 5 seconds the interstitial is shown if loaded and the loading screen is hidden.
        loadingHandler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                // getLoadingAd would throw if loadingAd were unset, but loadInterstitialAd has
                // already assigned it earlier in onCreate.
                if (MainActivity.getLoadingAd(MainActivity.this).isLoaded()) {
                    try {
                        // Any exception from show is swallowed, so hiding the loading screen below
                        // still runs.
                        MainActivity.getLoadingAd(MainActivity.this).show();
                    } catch (Exception ignored) {}
                }
                ViewGroup loadingScreen = MainActivity.this.loadingScreen;
                if (loadingScreen == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loadingScreen");
                    throw null;
                }
                loadingScreen.setVisibility(View.GONE);
                // Unlocks the drawer whatever the current destination is. The next destination
                // change applies the listener's lock rule again.
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }
        }, 5000L);
        // NavController calls a newly added listener at once for the current destination, if there
        // is one, so the first action bar and drawer state is set here as well.
        controller.addOnDestinationChangedListener(new NavController.OnDestinationChangedListener() {
            @Override
            public final void onDestinationChanged(NavController navController, NavDestination destination, Bundle arguments) {
                if (navController == null) {
                    Intrinsics.checkParameterIsNotNull(navController, "nc");
                    throw null;
                }
                if (destination == null) {
                    Intrinsics.checkParameterIsNotNull(destination, "nd");
                    throw null;
                }
                // Example: on the start destination with the loading screen GONE, the drawer
                // unlocks and the method returns early. With the screen still VISIBLE, control
                // falls through and the drawer is locked closed.
                int destinationId = destination.getId();
                NavGraph graph = navController.getGraph();
                Intrinsics.checkExpressionValueIsNotNull(graph, "nc.graph");
                // On the destination whose id equals the graph's start destination, the title becomes
                // "Push Ups". The drawer unlocks there only once the loading screen is no longer visible.
                if (destinationId == graph.getStartDestination()) {
                    ActionBar actionBar = MainActivity.this.getSupportActionBar();
                    if (actionBar != null) {
                        actionBar.show();
                    }
                    ActionBar titleBar = MainActivity.this.getSupportActionBar();
                    if (titleBar != null) {
                        // The title is a fixed string, not a resource, so it is the same in every
                        // locale.
                        titleBar.setTitle("Push Ups");
                    }
                    View loadingScreen = MainActivity.this.loadingScreen;
                    if (loadingScreen == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("loadingScreen");
                        throw null;
                    }
                    // The drawer stays locked while the loading screen is visible.
                    if (loadingScreen.getVisibility() != View.VISIBLE) {
                        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                        return;
                    }
                } else {
                    // Every destination other than the start one hides the action bar and then
                    // reaches the lock below.
                    ActionBar actionBar = MainActivity.this.getSupportActionBar();
                    if (actionBar != null) {
                        actionBar.hide();
                    }
                }
                // Reached on any non-start destination, and on the start destination while the
                // loading screen is visible.
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The loading screen's runnable must not outlive this activity.
        loadingHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (menu == null) {
            Intrinsics.checkParameterIsNotNull(menu, "menu");
            throw null;
        }
        // Returning true lets the inflated menu be displayed.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item == null) {
            Intrinsics.checkParameterIsNotNull(item, "item");
            throw null;
        }
        // Each handled case only breaks, so the result is always what super.onOptionsItemSelected
        // returns, even for the items handled here.
        switch (item.getItemId()) {
            case R.id.nav_feedback:
                {
                    // EXTRA_EMAIL takes an array of recipient addresses, here one from resources.
                    // The MIME type set below limits which apps the chooser lists.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.email_id)});
                    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback_email));
                    intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.email_text));
                    intent.setType(getString(R.string.email_type));
                    try {
                        startActivity(Intent.createChooser(intent, getString(R.string.email_title)));
                        break;
                    } catch (ActivityNotFoundException exception) {
                        // Shown when no activity can take the chooser intent; the menu call still
                        // completes normally.
                        Toast.makeText(this, getString(R.string.email_error_toast), Toast.LENGTH_SHORT).show();
                        break;
                    }
                }
            case R.id.nav_rate:
                // Tries the store app's market scheme first. An ActivityNotFoundException, raised
                // when no app handles that scheme, switches to the web address of the same
                // listing.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + getPackageName())));
                    break;
                } catch (ActivityNotFoundException exception) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                    break;
                }
            case R.id.nav_share:
                {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text));
                    intent.setType("text/plain");
                    // A null chooser title leaves the title to the system.
                    startActivity(Intent.createChooser(intent, null));
                    break;
                }
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The controller is looked up again on each call rather than reusing the one found in
        // onCreate.
        NavController controller = Navigation.findNavController(this, R.id.nav_host_fragment);
        AppBarConfiguration configuration = this.appBarConfiguration;
        if (configuration == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appBarConfiguration");
            throw null;
        }
        if (controller == null) {
            Intrinsics.checkParameterIsNotNull(controller, "$this$navigateUp");
            throw null;
        }
        if (configuration == null) {
            Intrinsics.checkParameterIsNotNull(configuration, "appBarConfiguration");
            throw null;
        }
        boolean handled;
        // When a drawer exists and the current destination is in the top-level set, Up is consumed
        // by the drawer call and nothing navigates. Otherwise the controller navigates up, and
        // when it cannot, the fallback listener answers.
        handled = NavigationUI.navigateUp(controller, configuration);
        // super.onSupportNavigateUp() runs only when handled is false.
        return handled || super.onSupportNavigateUp();
    }

    public final void loadInterstitialAd() {
        // Each call creates a new InterstitialAd and replaces the field, so the delayed task and
        // the failure handler act on whichever instance was assigned last.
        this.loadingAd = new InterstitialAd(this);
        AdUnitIds.Companion.getInterstitialId();
        loadingAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest request = new AdRequest.Builder().build();
        loadingAd.loadAd(request);
        loadingAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {}

            // Loading failed: request a new ad.
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Each failure at once starts another request on the current loadingAd, with no
                // delay or retry limit. Retries go on until a load succeeds.
                MainActivity.getLoadingAd(MainActivity.this).loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdOpened() {}

            @Override
            public void onAdClicked() {}

            @Override
            public void onAdLeftApplication() {}

            @Override
            public void onAdClosed() {}
        });
    }

    /**
     * Static accessor that the anonymous classes use to read loadingAd. It throws
     * UninitializedPropertyAccessException instead of returning null if loadInterstitialAd has not
     * run yet.
     */
    public static final InterstitialAd getLoadingAd(MainActivity activity) {
        InterstitialAd loadingAd = activity.loadingAd;
        if (loadingAd == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingAd");
            throw null;
        }
        return loadingAd;
    }
}

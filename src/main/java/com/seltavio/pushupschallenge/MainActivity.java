package com.seltavio.pushupschallenge;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;

import com.google.android.material.navigation.NavigationView;

import d.b.k.m;
import d.i.e.n;
import d.t.k;
import d.t.m$a;
import d.t.z.c_2;

import app.pushups.d_2;
import e.c.b.b.a.i;
import e.c.b.b.g.a.ta2;
import e.c.b.c.u.v;

import h.m.e_2;
import h.p.c.h_2;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Main screen. It hosts the navigation drawer, shows a loading screen for 5 seconds and loads an
 * interstitial ad meanwhile.
 */
public final class MainActivity extends m {
    public c_2 appBarConfiguration;
    public ConstraintLayout loadingScreen;
    public i loadingAd;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        EmptyInitListener initListener = EmptyInitListener.instance;
        ta2.a().a(this, null, initListener);
        // Must run before the delayed runnable below is posted. That runnable reads loadingAd and
        // throws NullPointerException if it is still unset.
        loadInterstitialAd();
        View toolbarView = findViewById(R.id.toolbar);
        h_2.a(toolbarView, "findViewById(R.id.toolbar)");
        a((Toolbar) toolbarView);
        View drawerView = findViewById(R.id.drawer_layout);
        h_2.a(drawerView, "findViewById(R.id.drawer_layout)");
        DrawerLayout drawerLayout = (DrawerLayout) drawerView;
        View navView = findViewById(R.id.nav_view);
        h_2.a(navView, "this.findViewById(R.id.nav_view)");
        NavigationView navigationView = (NavigationView) navView;
        NavController controller = c.a.a.a.a.a(this, R.id.nav_host_fragment);
        // Ids in this set count as top level in r(). Up on such a destination goes to the drawer
        // instead of navigating.
        Integer[] topLevelIds = new Integer[3];
        Integer homeId = R.id.nav_home;
        topLevelIds[0] = homeId;
        topLevelIds[1] = R.id.nav_notification;
        topLevelIds[2] = R.id.nav_app_info;
        Collection collection;
        // With three ids this always takes the LinkedHashSet branch; the other branches cover
        // arrays of length 0 and 1. Duplicate ids collapse, so {home, home, info} would give two
        // entries.
        if (topLevelIds.length > 0) {
            int length = topLevelIds.length;
            if (length != 0) {
                if (length != 1) {
                    collection = new LinkedHashSet<>(v.c(topLevelIds.length));
                    int count = topLevelIds.length;
                    for (int index = 0; index < count; index++) {
                        collection.add(topLevelIds[index]);
                    }
                } else {
                    collection = v.d(topLevelIds[0]);
                }
            } else {
                collection = e_2.e;
            }
        } else {
            collection = e_2.e;
        }
        AlwaysFalseProvider fallbackProvider = AlwaysFalseProvider.instance;
        // Copying into a HashSet drops the insertion order kept above.
        Set topLevelSet = new HashSet<>();
        topLevelSet.addAll(collection);
        // The fallback provider answers Up only when navigation does not handle it. This one
        // always returns false, so super.r() decides.
        d_2 navigateUpListener = new d_2(fallbackProvider);
        c_2 configuration = new c_2(topLevelSet, drawerLayout, navigateUpListener, null);
        h_2.a(configuration, "AppBarConfiguration.Buil\u2026eUpListener)\n    .build()");
        this.appBarConfiguration = configuration;
        c_2 appBarConfiguration = this.appBarConfiguration;
        if (appBarConfiguration == null) {
            h_2.b("appBarConfiguration");
            throw null;
        }
        if (controller == null) {
            h_2.a("navController");
            throw null;
        }
        if (appBarConfiguration == null) {
            h_2.a("configuration");
            throw null;
        }
        controller.a(new d.t.z.b_2(this, appBarConfiguration));
        navigationView.setNavigationItemSelectedListener(new d.t.z.d_2(controller, navigationView));
        WeakReference navViewReference = new WeakReference<>(navigationView);
        controller.a(new d.t.z.e_2(navViewReference, controller));
        View loadingView = findViewById(R.id.loading_layout);
        h_2.a(loadingView, "findViewById(R.id.loading_layout)");
        // Assigned before the runnable and the destination listener are registered, because both
        // throw NullPointerException while it is null.
        loadingScreen = (ConstraintLayout) loadingView;
        // After 5 seconds the interstitial is shown if loaded and the loading screen is hidden.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                if (MainActivity.getLoadingAd(MainActivity.this).a.b()) {
                    // A failure to show the ad is swallowed, so the loading screen is still hidden
                    // and the drawer still unlocked.
                    try {
                        MainActivity.getLoadingAd(MainActivity.this).a.c();
                    } catch (Exception ignored) {}
                }
                ViewGroup loadingScreen = MainActivity.this.loadingScreen;
                if (loadingScreen == null) {
                    h_2.b("loadingScreen");
                    throw null;
                }
                loadingScreen.setVisibility(8);
                drawerLayout.setDrawerLockMode(0);
            }
        }, 5000L);
        controller.a(new NavController.b_2() {
            @Override
            public final void a(NavController navController, k destination, Bundle arguments) {
                if (navController == null) {
                    h_2.a("nc");
                    throw null;
                }
                if (destination == null) {
                    h_2.a("nd");
                    throw null;
                }
                int destinationId = destination.g;
                d.t.m graph = navController.d();
                h_2.a(graph, "nc.graph");
                // On the destination whose id equals the graph's n, the title becomes "Push Ups".
                // The drawer unlocks there only once the loading screen is no longer visible.
                if (destinationId == graph.n) {
                    d.b.k.a actionBar = MainActivity.this.n();
                    if (actionBar != null) {
                        actionBar.i();
                    }
                    d.b.k.a titleBar = MainActivity.this.n();
                    if (titleBar != null) {
                        titleBar.a("Push Ups");
                    }
                    View loadingScreen = MainActivity.this.loadingScreen;
                    if (loadingScreen == null) {
                        h_2.b("loadingScreen");
                        throw null;
                    }
                    // The drawer stays locked while the loading screen is visible.
                    if (loadingScreen.getVisibility() != 0) {
                        drawerLayout.setDrawerLockMode(0);
                        return;
                    }
                } else {
                    d.b.k.a actionBar = MainActivity.this.n();
                    if (actionBar != null) {
                        actionBar.e();
                    }
                }
                // Reached for every other destination, and for the matching one while the loading
                // screen is still visible.
                drawerLayout.setDrawerLockMode(1);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (menu == null) {
            h_2.a("menu");
            throw null;
        }
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item == null) {
            h_2.a("item");
            throw null;
        }
        switch (item.getItemId()) {
            // If starting the chooser throws ActivityNotFoundException, a short toast is shown
            // instead.
            case R.id.nav_feedback:
                {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.EMAIL", new String[]{getString(R.string.email_id)});
                    intent.putExtra("android.intent.extra.SUBJECT", getString(R.string.feedback_email));
                    intent.putExtra("android.intent.extra.TEXT", getString(R.string.email_text));
                    intent.setType(getString(R.string.email_type));
                    try {
                        startActivity(Intent.createChooser(intent, getString(R.string.email_title)));
                        break;
                    } catch (ActivityNotFoundException exception) {
                        Toast.makeText(this, getString(R.string.email_error_toast), 0).show();
                        break;
                    }
                }
            case R.id.nav_rate:
                // Tries the store app first. When nothing handles the market scheme, the web store
                // page is opened instead.
                try {
                    startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("market://details?id=" + getPackageName())));
                    break;
                } catch (ActivityNotFoundException exception) {
                    startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                    break;
                }
            case R.id.nav_share:
                {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.TEXT", getString(R.string.share_text));
                    intent.setType("text/plain");
                    startActivity(Intent.createChooser(intent, null));
                    break;
                }
            default:
                break;
        }
        // Every item, including the three handled above, still returns the superclass result.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean r() {
        NavController controller = c.a.a.a.a.a(this, R.id.nav_host_fragment);
        c_2 configuration = this.appBarConfiguration;
        k deepLinkTarget = null;
        if (configuration == null) {
            h_2.b("appBarConfiguration");
            throw null;
        }
        if (controller == null) {
            h_2.a("$this$navigateUp");
            throw null;
        }
        if (configuration == null) {
            h_2.a("appBarConfiguration");
            throw null;
        }
        DrawerLayout drawerLayout = configuration.a();
        k currentDestination = controller.b();
        Set<Integer> topLevelIds = configuration.c();
        boolean handled;
        // When a drawer exists and the current destination is in the top-level set, Up is consumed
        // by the drawer call and nothing navigates.
        if (drawerLayout != null && currentDestination != null && c.a.a.a.a.a(currentDestination, topLevelIds)) {
            drawerLayout.d(8388611);
            handled = true;
        } else {
            boolean navigatedUp;
            navigateUp: {
                // With a single destination on the back stack, navigating up rebuilds the task from a deep link.
                if (controller.c() == 1) {
                    k destination = controller.b();
                    int destinationId;
                    d.t.m parent;
                    // Climbs parents while the parent's n equals the child's id. It stops at the
                    // first parent where they differ. Reaching the root first means Up cannot
                    // navigate.
                    do {
                        destinationId = destination.g;
                        parent = destination.f;
                        destination = parent;
                        if (destination == null) {
                            navigatedUp = false;
                            break navigateUp;
                        }
                    } while (parent.n == destinationId);
                    Context context = controller.a_4;
                    Intent intent;
                    if (context instanceof Activity) {
                        // An Activity context relaunches its own class. Otherwise the package
                        // launch intent is used, or an empty intent when there is none.
                        intent = new Intent(context, context.getClass());
                    } else {
                        intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                        if (intent == null) {
                            intent = new Intent();
                        }
                    }
                    intent.addFlags(268468224);
                    d.t.m graph = controller.d();
                    int targetId = destination.g;
                    if (graph != null) {
                        // Breadth-first search of the whole graph for the node whose id is
                        // targetId; the first match ends the loop.
                        ArrayDeque deque = new ArrayDeque<>();
                        deque.add(graph);
                        while (!deque.isEmpty() && deepLinkTarget == null) {
                            k node = (k) deque.poll();
                            if (node.g == targetId) {
                                deepLinkTarget = node;
                                continue;
                            }
                            if (node instanceof d.t.m) {
                                d.t.m nodeGraph = (d.t.m) node;
                                Iterator iterator = new m$a(nodeGraph);
                                while (iterator.hasNext()) {
                                    deque.add((k) iterator.next());
                                }
                            }
                        }
                        // A target id found nowhere in the graph throws.
                        if (deepLinkTarget == null) {
                            String displayName = k.a(context, targetId);
                            throw new IllegalArgumentException("navigation destination " + displayName
                                    + " is unknown to this NavController");
                        }
                        intent.putExtra("android-support-nav:controller:deepLinkIds", deepLinkTarget.c());
                    }
                    // Without a graph no deep-link ids were attached, so this always throws.
                    if (intent.getIntArrayExtra("android-support-nav:controller:deepLinkIds") == null) {
                        if (graph == null) {
                            throw new IllegalStateException("You must call setGraph() before constructing the deep link");
                        }
                        throw new IllegalStateException("You must call setDestination() before constructing the deep link");
                    }
                    n taskStack = new n(context);
                    taskStack.a(new Intent(intent));
                    // Every intent in the stack carries the built intent as its deep-link extra.
                    for (int index = 0; index < taskStack.e.size(); index++) {
                        taskStack.e.get(index).putExtra("android-support-nav:controller:deepLinkIntent", intent);
                    }
                    taskStack.c();
                    // The current activity is finished only after the stack has been started.
                    Activity activity = controller.b;
                    if (activity != null) {
                        activity.finish();
                    }
                    navigatedUp = true;
                } else {
                    // With more than one back-stack entry, Up is handled by the controller's
                    // normal navigation.
                    navigatedUp = controller.e();
                }
            }
            if (!navigatedUp) {
                // A missing provider counts as unhandled.
                if (configuration.b() != null) {
                    Object result = ((d_2) configuration.b()).a.invoke();
                    h_2.a(result, "invoke(...)");
                    handled = (Boolean) result;
                } else {
                    handled = false;
                }
            } else {
                handled = true;
            }
        }
        // super.r() runs only when handled is false.
        return handled || super.r();
    }

    public final void loadInterstitialAd() {
        // Each call replaces loadingAd with a new instance.
        this.loadingAd = new i(this);
        i ad = this.loadingAd;
        if (ad == null) {
            h_2.b("loadingAd");
            throw null;
        }
        e.b.a.b_2.a.a();
        ad.a("ca-app-pub-0000000000000000/0000000000");
        i adToLoad = this.loadingAd;
        if (adToLoad == null) {
            h_2.b("loadingAd");
            throw null;
        }
        e.c.b.b.a.d_2 request = new e.c.b.b.a.d_2.a().a();
        // Order: ad unit set, load requested, then listener attached.
        adToLoad.a.a(request.a);
        i adWithListener = this.loadingAd;
        if (adWithListener == null) {
            h_2.b("loadingAd");
            throw null;
        }
        adWithListener.a(new e.c.b.b.a.b_2() {
            @Override
            public void a() {}

            // Loading failed: request a new ad.
            @Override
            public void a(int errorCode) {
                // Every failure, whatever the errorCode, starts another load with a new request,
                // with no count or delay.
                MainActivity.getLoadingAd(MainActivity.this).a(new e.c.b.b.a.d_2.a().a());
            }

            @Override
            public void c() {}

            @Override
            public void d() {}

            @Override
            public void e() {}

            @Override
            public void k() {}
        });
    }

    /**
     * Static accessor used by the anonymous classes. It throws NullPointerException when loadingAd
     * has not been set.
     */
    public static final i getLoadingAd(MainActivity activity) {
        i loadingAd = activity.loadingAd;
        if (loadingAd == null) {
            h_2.b("loadingAd");
            throw null;
        }
        return loadingAd;
    }
}

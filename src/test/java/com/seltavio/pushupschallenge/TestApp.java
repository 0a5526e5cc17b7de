package com.seltavio.pushupschallenge;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.seltavio.pushupschallenge.database.ChallengeDatabase;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** Starts the app as its launcher does and waits for its background work. */
public final class TestApp {
    private TestApp() {}

    /** MainActivity after its 5-second loading screen, on a fresh database. */
    public static MainActivity start() {
        resetDatabase();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return activity;
    }

    /** The database is a process-wide singleton; each test gets its own. */
    public static void resetDatabase() {
        if (ChallengeDatabase.instance != null) {
            ChallengeDatabase.instance.close();
            ChallengeDatabase.instance = null;
        }
    }

    public static NavController nav(MainActivity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    /** Runs the main looper until the condition holds (work on Room's and the IO threads ends). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}

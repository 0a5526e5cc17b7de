package com.seltavio.pushupschallenge;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.pushups.data.ChallengeDao;

import com.seltavio.pushupschallenge.database.ChallengeDatabase;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as its launcher does and waits for its background work. */
public final class TestApp {
    private TestApp() {}

    /**
     * MainActivity after its 5-second loading screen, on a fresh database; on a first launch also
     * after home has written its 30 levels.
     */
    public static MainActivity start() {
        resetDatabase();
        boolean fills = !RuntimeEnvironment.getApplication()
                .getSharedPreferences("userDetails", Context.MODE_PRIVATE).getBoolean("isDataBaseCreated", false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        if (fills) {
            waitFor(() -> io(() -> dao().getAllChallenges().size()) == 30);
        }
        return activity;
    }

    public static ChallengeDao dao() {
        return ChallengeDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).challengeDao();
    }

    /** Runs a call off the main thread, as Room demands, and returns its result. */
    public static <T> T io(Callable<T> call) {
        FutureTask<T> task = new FutureTask<>(call);
        new Thread(task).start();
        try {
            return task.get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The fragment the NavHostFragment shows. */
    public static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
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

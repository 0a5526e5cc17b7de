/*
 * Tests what home does on launch, starting through TestApp.start. On a first launch, with no
 * "isDataBaseCreated" flag, home must write 30 rows and arm a daily alarm at 07:00 that targets
 * AlarmReceiver. It must also start the image animation. When the preferences say the database and
 * alarm already exist, neither rows nor an alarm appear. The Start button opens the push-up test
 * while no count is saved, and opens the plan once "numberOfPushUps" is present.
 */
package com.seltavio.pushupschallenge.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.widget.ImageView;

import app.pushups.data.ChallengeData;

import com.seltavio.pushupschallenge.MainActivity;
import com.seltavio.pushupschallenge.R;
import com.seltavio.pushupschallenge.TestApp;
import com.seltavio.pushupschallenge.ui.notification.AlarmReceiver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * Room refuses queries on the main thread, so the rows are read through TestApp.io.
     */
    private static List<ChallengeData> rows() {
        return TestApp.io(() -> TestApp.dao().getAllChallenges());
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("userDetails", Context.MODE_PRIVATE);
    }

    private static AlarmManager alarms(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    @Test
    public void firstLaunchFillsLevelsArmsSevenOClockReminderAndAnimates() {
        MainActivity activity = TestApp.start();
        List<ChallengeData> expected = new ArrayList<>();
        for (int level = 0; level < 30; level++) {
            // The 30 expected rows differ only in their index and in the flag, which is true for
            // index 0 alone; list equality compares the rows with ChallengeData's equals.
            expected.add(new ChallengeData(level, level == 0, 0));
        }
        assertEquals(expected, rows());

        ScheduledAlarm alarm = shadowOf(alarms(activity)).getNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        // The trigger is read back in local time, so the check holds whichever day the alarm was
        // placed on.
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertEquals(AlarmReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        ImageView image = activity.findViewById(R.id.anim_image);
        assertTrue(((AnimationDrawable) image.getDrawable()).isRunning());
    }

    @Test
    public void laterLaunchNeitherRefillsNorRearms() throws InterruptedException {
        // commit writes synchronously, so both flags are set before start reads them; start reads
        // the same flag and so skips its wait for 30 rows.
        prefs().edit().putBoolean("isDataBaseCreated", true).putBoolean("isFirstTimeAlarm", false).commit();
        MainActivity activity = TestApp.start();
        assertNull(shadowOf(alarms(activity)).getNextScheduledAlarm());
        // No fill is expected, so there is nothing to wait on; the sleep and the idle give a fill,
        // if one ran, the chance to show up as rows.
        Thread.sleep(200); // time enough for a fill's first row to land
        shadowOf(Looper.getMainLooper()).idle();
        // An empty table shows that home wrote no levels on this launch.
        assertEquals(0, rows().size());
    }

    @Test
    public void startOpensTestWithoutSavedCountAndPlanWithOne() {
        MainActivity activity = TestApp.start();
        activity.findViewById(R.id.startButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.userDetail, TestApp.nav(activity).getCurrentDestination().getId());

        // Popping back to home lets Start be pressed a second time with the count saved.
        TestApp.nav(activity).popBackStack();
        prefs().edit().putInt("numberOfPushUps", 12).commit();
        // Idling runs the pending back navigation before the second click.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.startButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.trainingPlan, TestApp.nav(activity).getCurrentDestination().getId());
    }
}

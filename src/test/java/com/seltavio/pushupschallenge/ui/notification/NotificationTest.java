/*
 * Tests the daily reminder. The reminder screen, reached from the drawer, saves the picked hour
 * and minute to "userDetails" and arms a single repeating daily alarm at that time. A time already
 * past today is armed for the next day. When AlarmReceiver fires it posts a notification that
 * opens MainActivity. A boot broadcast arms the saved time and leaves one notification posted.
 * dailyAlarm asserts that exactly one such alarm exists and formats its trigger as text, so tests
 * can compare it with a string.
 */
package com.seltavio.pushupschallenge.ui.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TimePicker;

import com.google.android.material.navigation.NavigationView;
import com.seltavio.pushupschallenge.MainActivity;
import com.seltavio.pushupschallenge.R;
import com.seltavio.pushupschallenge.TestApp;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowSystemClock;

/** The reminder: its time screen and AlarmReceiver. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    /**
     * JUnit makes a new instance for each test, so these fields are read again for each test's
     * application.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("userDetails", Context.MODE_PRIVATE);
    private final AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);

    /** The one daily alarm armed for AlarmReceiver, as "HH:mm". */
    private String dailyAlarm() {
        List<ScheduledAlarm> armed = shadowOf(alarms).getScheduledAlarms();
        // Exactly one alarm means setting a time replaces the 07:00 alarm home arms on a first
        // launch instead of adding a second.
        assertEquals(1, armed.size());
        ScheduledAlarm alarm = armed.get(0);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertEquals(AlarmReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        // A trigger at 6:45 local time gives "06:45", because %02d pads each part to two digits.
        return String.format("%02d:%02d", at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE));
    }

    /** Opens the reminder screen from the drawer, picks the time and sets it. */
    private static void pickReminderTime(MainActivity activity, int hour, int minute) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu()
                .performIdentifierAction(R.id.nav_notification, 0);
        // The drawer action navigates through the looper, so idling is needed before the time
        // picker is in the view tree.
        shadowOf(Looper.getMainLooper()).idle();
        TimePicker picker = activity.findViewById(R.id.timePicker);
        picker.setHour(hour);
        picker.setMinute(minute);
        activity.findViewById(R.id.setButton).performClick();
        // Idling runs the work the set button posted, so the preferences and alarm can be checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void reminderScreenSavesPickedTimeAndRearmsAlarm() {
        pickReminderTime(TestApp.start(), 21, 30);
        assertEquals(21, prefs.getInt("hour", -1));
        assertEquals(30, prefs.getInt("min", -1));
        assertEquals("21:30", dailyAlarm());
    }

    @Test
    public void timeAlreadyPastTodayFirstRemindsTomorrow() {
        MainActivity activity = TestApp.start();
        // After this the shadow clock reads 12 hours later, and the time picked is one hour before
        // that clock.
        ShadowSystemClock.advanceBy(Duration.ofHours(12));
        Calendar earlier = Calendar.getInstance();
        earlier.add(Calendar.HOUR_OF_DAY, -1);
        pickReminderTime(activity, earlier.get(Calendar.HOUR_OF_DAY), earlier.get(Calendar.MINUTE));
        // the next such time is tomorrow's, some 23 hours away, not one that has passed
        long ahead = shadowOf(alarms).getScheduledAlarms().get(0).getTriggerAtMs() - System.currentTimeMillis();
        // Example: at 14:00:30 the picked 13:00 is armed for tomorrow at 13:00:00, 22 h 59 m 30 s
        // ahead; the added minute covers the seconds lost when the time is picked to the minute,
        // so toHours gives 23.
        assertEquals(23, Duration.ofMillis(ahead + 60_000).toHours());
    }

    @Test
    public void receiverPostsReminderAndOnBootArmsSavedTime() {
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // An explicit broadcast runs the receiver as the alarm would when it fires.
        app.sendBroadcast(new Intent(app, AlarmReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(shadowOf(notifications).getNotification(0)
                .contentIntent).getSavedIntent().getComponent().getClassName());
        // Firing alone arms nothing; the alarm is armed only by the boot broadcast below.
        assertNull(shadowOf(alarms).peekNextScheduledAlarm());

        notifications.cancelAll();
        // The boot path reads this saved time, 6 hours and 45 minutes.
        prefs.edit().putInt("hour", 6).putInt("min", 45).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("06:45", dailyAlarm());
        // cancelAll emptied the list, so this notification was posted during the boot broadcast.
        assertEquals(1, shadowOf(notifications).size());
    }
}

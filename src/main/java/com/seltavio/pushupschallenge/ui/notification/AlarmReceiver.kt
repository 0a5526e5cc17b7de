/*
 * Posts the push-up reminder notification and, after a reboot, sets the daily reminder alarm
 * again. On every broadcast, onReceive first fetches the NotificationManager and then calls
 * showNotification, which depends on it. On the boot broadcast it also reads the saved "hour" and
 * "min" values from the "userDetails" preferences, which NotificationFragment writes, and
 * schedules a daily repeating alarm. That alarm broadcasts back to this same receiver, so each
 * daily firing ends in showNotification.
 */
package com.seltavio.pushupschallenge.ui.notification

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import androidx.core.app.NotificationCompat
import com.seltavio.pushupschallenge.MainActivity
import java.util.Calendar

class AlarmReceiver : BroadcastReceiver()
{
    var alarmManager: AlarmManager? = null
    lateinit var alarmIntent: PendingIntent
    lateinit var sharedPreferences: SharedPreferences
    private var notificationManager: NotificationManager? = null
    /**
     * Used both as the PendingIntent request code and the notification id, so each new post
     * replaces the previous reminder instead of stacking.
     */
    private val notificationId = 0
    private val channelId = "primary_notification_channel"

    fun showNotification(context: Context)
    {
        val intent = Intent(context, MainActivity::class.java)
        val pendingIntent = PendingIntent.getActivity(
                context, notificationId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT)

        // Channels exist only from API 26; creating a channel again with an id that already exists
        // does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create a notification channel
            val channel = NotificationChannel(
                    channelId,
                    "Push Ups Notification",
                    NotificationManager.IMPORTANCE_HIGH)
            channel.enableLights(true)
            channel.enableVibration(true)
            notificationManager?.createNotificationChannel(channel)
        }

        val builder = NotificationCompat.Builder(context, channelId)
        builder
                .setSmallIcon(android.R.drawable.ic_notification_overlay)
                .setContentTitle("Push Ups Challenge")
                .setContentText("Complete your next level today...")
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)

        // Sound, vibration and lights, plus the priority above, decide the alert below API 26.
        // From API 26 the channel decides. DEFAULT_ALL includes the lights, so setDefaults also
        // sets FLAG_SHOW_LIGHTS.
        builder.setDefaults(Notification.DEFAULT_ALL)

        // Requires onReceive to have set notificationManager first; otherwise the non-null
        // assertion throws.
        notificationManager!!.notify(notificationId, builder.build())
    }

    override fun onReceive(context: Context?, intent: Intent?)
    {
        // Fetched on every broadcast, before showNotification runs at the end of this method.
        notificationManager = context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?

        val intentAction = intent!!.action
        // Alarms set with AlarmManager do not survive a reboot, so the daily alarm is rebuilt here
        // from the saved time.
        if (intentAction == Intent.ACTION_BOOT_COMPLETED)
        {
            alarmManager = context?.getSystemService(Context.ALARM_SERVICE) as AlarmManager

            //fetch the values from the shared preference
            sharedPreferences = context!!.getSharedPreferences("userDetails", Context.MODE_PRIVATE)

            val receiverIntent = Intent(context, AlarmReceiver::class.java)
            // Targets this receiver with request code 0, the same code NotificationFragment uses
            // for its alarm.
            alarmIntent = PendingIntent.getBroadcast(context, 0, receiverIntent, 0)

            //set the time according to the shared preferences
            val calendar: Calendar = Calendar.getInstance().apply {
                this.timeInMillis = System.currentTimeMillis()
                this[Calendar.HOUR_OF_DAY] = sharedPreferences.getInt("hour", 7)
                this[Calendar.MINUTE] = sharedPreferences.getInt("min", 0)
                // For example, at 08:15 with the saved 07:00, today's time has passed, so the
                // first trigger moves to 07:00 tomorrow.
                if (this.timeInMillis <= System.currentTimeMillis()) this.add(Calendar.DATE, 1)
            }
            alarmManager?.setRepeating(
                AlarmManager.RTC_WAKEUP,
                calendar.timeInMillis,
                AlarmManager.INTERVAL_DAY,
                alarmIntent
            )
        }

        // Reached for both the boot broadcast and the alarm broadcast, so a notification also
        // appears right after boot.
        if (context != null)
        {
            showNotification(context)
        }
    }
}

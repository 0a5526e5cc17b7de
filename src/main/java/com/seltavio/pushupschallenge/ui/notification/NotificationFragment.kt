/*
 * Lets the user pick a daily reminder time and schedules it. On a button press, the picker's hour
 * and minute are saved under "hour" and "min" in the "userDetails" preferences, and scheduleAlarm
 * is called. scheduleAlarm then reads the time back from those preferences, not from the picker,
 * and sets a daily repeating alarm that broadcasts to AlarmReceiver. The fragment then goes back.
 */
package com.seltavio.pushupschallenge.ui.notification

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.seltavio.pushupschallenge.R
import app.binding.FragmentNotificationBinding
import app.result.model.NotificationViewModel
import java.util.Calendar

class NotificationFragment : Fragment()
{
    private lateinit var notificationViewModel: NotificationViewModel

    var alarmManager: AlarmManager? = null
    lateinit var alarmIntent: PendingIntent
    lateinit var editor: SharedPreferences.Editor
    lateinit var sharedPreferences: SharedPreferences

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        //get viewModel
        notificationViewModel = ViewModelProvider(this).get(NotificationViewModel::class.java)

        val binding = DataBindingUtil.inflate<FragmentNotificationBinding>(inflater, R.layout.fragment_notification, container, false)
        binding.lifecycleOwner = this

        // The activity assertion requires the fragment to be attached when the view is created.
        alarmManager = activity!!.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        sharedPreferences = activity!!.getSharedPreferences("userDetails", Context.MODE_PRIVATE)
        editor = sharedPreferences.edit()
        //Set the on click listener on button
        binding.button.setOnClickListener {
            // The hour comes in 24-hour form, 0 to 23, which matches the HOUR_OF_DAY field that
            // scheduleAlarm sets.
            val hours: Int = binding.timePicker.currentHour
            val minutes: Int = binding.timePicker.currentMinute
            editor.putInt("hour", hours)
            editor.putInt("min", minutes)
            // apply updates the in-memory preferences at once, so the reads in scheduleAlarm
            // already see the new hour and minute.
            editor.apply()
            scheduleAlarm()
            activity!!.onBackPressed()
        }
        return binding.root
    }

    fun scheduleAlarm()
    {
        val intent: Intent = Intent(context, AlarmReceiver::class.java)
        // FLAG_CANCEL_CURRENT cancels the earlier PendingIntent with the same receiver and request
        // code, so only the newly created one stays usable for the alarm.
        alarmIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT)

        //set the time according to the shared preferences
        val calendar: Calendar = Calendar.getInstance().apply {
            // For example, picking 21:30 gives the next 21:30 (tomorrow once today's has passed),
            // keeping the current seconds and milliseconds, and it then repeats every day.
            this.timeInMillis = System.currentTimeMillis()
            // The defaults, 7:00, are the same as the ones AlarmReceiver uses when it rebuilds the
            // alarm after boot.
            this[Calendar.HOUR_OF_DAY] = sharedPreferences.getInt("hour", 7)
            this[Calendar.MINUTE] = sharedPreferences.getInt("min", 0)
            if (this.timeInMillis <= System.currentTimeMillis()) this.add(Calendar.DATE, 1)
        }
        // The first trigger is the computed time, then every INTERVAL_DAY after it, and the device
        // wakes up for each trigger.
        alarmManager?.setRepeating(
            AlarmManager.RTC_WAKEUP,
            calendar.timeInMillis,
            AlarmManager.INTERVAL_DAY,
            alarmIntent
        )
    }
}

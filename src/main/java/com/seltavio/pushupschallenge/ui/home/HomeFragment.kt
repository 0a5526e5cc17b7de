/*
 * Runs the home screen. It inflates the data-bound layout, builds a HomeViewModel over the
 * challenge DAO, and plays a frame animation on the icon. On creation it reads the "userDetails"
 * preferences to fill the database once and to schedule a daily broadcast to AlarmReceiver while
 * isFirstTimeAlarm is true. The button sends the user either to the user-detail screen or to the
 * training plan, depending on whether a push-up count is saved. onResume and onPause start and
 * stop the animation that onCreateView assigns, and they run after it in the fragment lifecycle.
 */
package com.seltavio.pushupschallenge.ui.home

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.seltavio.pushupschallenge.R
import com.seltavio.pushupschallenge.database.ChallengeDatabase
import app.binding.FragmentHomeBinding
import app.complete.factory.HomeViewModelFactory
import app.complete.factory.HomeViewModel
import com.seltavio.pushupschallenge.ui.notification.AlarmReceiver
import java.util.Calendar
import java.util.HashMap

class HomeFragment : Fragment() {
    /**
     * Scoped to this fragment through ViewModelProviders, so the same instance is returned when
     * the fragment is recreated.
     */
    lateinit var homeViewModel: HomeViewModel
    var alarmManager: AlarmManager? = null
    lateinit var alarmIntent: PendingIntent
    lateinit var sharedPreferences: SharedPreferences
    lateinit var pushUpAnimation: AnimationDrawable
    /**
     * Assigned from sharedPreferences.edit() only in the database-fill branch. While it is null,
     * each editor?. call further down does nothing.
     */
    private var editor: SharedPreferences.Editor? = null
    private var viewCache: HashMap<Any?, Any?>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: FragmentHomeBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
        // activity!! throws if the fragment is not attached. onCreateView runs while it is
        // attached.
        val application = this.activity!!.application
        val dataSource = ChallengeDatabase::Companion.get().getInstance(application).challengeDao()
        // The factory receives the DAO and application, and ViewModelProviders uses it to build
        // HomeViewModel.
        val viewModelFactory = HomeViewModelFactory(dataSource, application)
        homeViewModel = ViewModelProviders.of(this, viewModelFactory).get(HomeViewModel::class.java)
        alarmManager = activity!!.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        binding.icon.setImageResource(R.drawable.animation_)
        // The cast succeeds only if the animation_ resource inflates to an AnimationDrawable;
        // otherwise a ClassCastException is thrown here.
        pushUpAnimation = binding.icon.drawable as AnimationDrawable

        // This one private file holds the setup flags, the reminder hour and min, and
        // numberOfPushUps.
        sharedPreferences = activity!!.getSharedPreferences("userDetails", Context.MODE_PRIVATE)

        // Reads the thirty per-level cycle arrays from resources, from levelOneCycle through
        // levelThirtyCycle, in order.
        arrayOf(
    activity!!.resources.getIntArray(R.array.levelOneCycle),
    activity!!.resources.getIntArray(R.array.levelTwoCycle),
    activity!!.resources.getIntArray(R.array.levelThreeCycle),
    activity!!.resources.getIntArray(R.array.levelFourCycle),
    activity!!.resources.getIntArray(R.array.levelFiveCycle),
    activity!!.resources.getIntArray(R.array.levelSixCycle),
    activity!!.resources.getIntArray(R.array.levelSevenCycle),
    activity!!.resources.getIntArray(R.array.levelEightCycle),
    activity!!.resources.getIntArray(R.array.levelNineCycle),
    activity!!.resources.getIntArray(R.array.levelTenCycle),
    activity!!.resources.getIntArray(R.array.levelElevenCycle),
    activity!!.resources.getIntArray(R.array.levelTwelveCycle),
    activity!!.resources.getIntArray(R.array.levelThirteenCycle),
    activity!!.resources.getIntArray(R.array.levelFourteenCycle),
    activity!!.resources.getIntArray(R.array.levelFifteenCycle),
    activity!!.resources.getIntArray(R.array.levelSixteenCycle),
    activity!!.resources.getIntArray(R.array.levelSeventeenCycle),
    activity!!.resources.getIntArray(R.array.levelEighteenCycle),
    activity!!.resources.getIntArray(R.array.levelNineteenCycle),
    activity!!.resources.getIntArray(R.array.levelTwentyCycle),
    activity!!.resources.getIntArray(R.array.levelTwentyOneCycle),
    activity!!.resources.getIntArray(R.array.levelTwentyTwoCycle),
    activity!!.resources.getIntArray(R.array.levelTwentyThreeCycle),
    activity!!.resources.getIntArray(R.array.levelTwentyFourCycle),
    activity!!.resources.getIntArray(R.array.levelTwentyFiveCycle),
    activity!!.resources.getIntArray(R.array.levelTwentySixCycle),
    activity!!.resources.getIntArray(R.array.levelTwentySevenCycle),
    activity!!.resources.getIntArray(R.array.levelTwentyEightCycle),
    activity!!.resources.getIntArray(R.array.levelTwentyNineCycle),
    activity!!.resources.getIntArray(R.array.levelThirtyCycle)
).asList()

        // Because the flag defaults to false, a fresh install runs fillDatabase. The flag is
        // written only after that call, so later launches skip it.
        if (!sharedPreferences.getBoolean("isDataBaseCreated", false)) {
            homeViewModel.fillDatabase()
            editor = sharedPreferences.edit()
            editor?.putBoolean("isDataBaseCreated", true)
            editor?.apply()
        }
        // The default true makes the first launch schedule the reminder.
        if (sharedPreferences.getBoolean("isFirstTimeAlarm", true)) {
            val intent = Intent(context, AlarmReceiver::class.java)
            // Request code 0 plus this AlarmReceiver intent identify the PendingIntent. Setting an
            // alarm again with a matching one replaces the earlier alarm instead of adding a
            // second.
            alarmIntent = PendingIntent.getBroadcast(context, 0, intent, 0)

            // Schedule the daily reminder at the saved time (default 07:00)
            val calendar = Calendar.getInstance()
            // Only hour and minute are replaced, so seconds stay from now; at 09:30 with the
            // defaults 07:00 today has passed, so the first trigger is 07:00 tomorrow.
            calendar.timeInMillis = System.currentTimeMillis()
            calendar[Calendar.HOUR_OF_DAY] = sharedPreferences.getInt("hour", 7)
            calendar[Calendar.MINUTE] = sharedPreferences.getInt("min", 0)
            // The <= also pushes a trigger time equal to now to the next day.
            if (calendar.timeInMillis <= System.currentTimeMillis()) calendar.add(Calendar.DATE, 1)
            // RTC_WAKEUP fires at wall-clock time even when the device is asleep. INTERVAL_DAY
            // repeats it every 24 hours, though the system may deliver repeating alarms inexactly.
            alarmManager?.setRepeating(
                    AlarmManager.RTC_WAKEUP, calendar.timeInMillis,
                    AlarmManager.INTERVAL_DAY, alarmIntent)
            editor?.putBoolean("isFirstTimeAlarm", false)
            editor?.apply()
        }
        binding.button.setOnClickListener {
            // -1 marks that no push-up count is saved yet, so the user must enter details first.
            if (sharedPreferences.getInt("numberOfPushUps", -1) == -1) {
                findNavController().navigate(ActionOnlyNavDirections(R.id.action_nav_home_to_userDetail))
            } else {
                findNavController().navigate(ActionOnlyNavDirections(R.id.action_nav_home_to_trainingPlan))
            }
        }
        return binding.root
    }

    /**
     * Clears the viewCache together with the view, so it does not outlive the view's lifetime.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * Does nothing when viewCache is null.
     */
    fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onPause() {
        super.onPause()
        // Stops the frame loop while the fragment is not in the foreground.
        pushUpAnimation.stop()
    }

    override fun onResume() {
        super.onResume()
        // Restarts the loop each time the fragment returns to the foreground. This depends on
        // pushUpAnimation having been set in onCreateView.
        pushUpAnimation.start()
    }
}

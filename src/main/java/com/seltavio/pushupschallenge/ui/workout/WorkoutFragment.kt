/*
 * Runs a push-up workout screen where each proximity reading below the sensor's maximum range
 * counts one rep in the view model. On view creation it loads one rep cycle per level from
 * resources, picks the cycle for the navigation argument's level number, raises its entries by a
 * band chosen from the stored push-up count and hands it to the view model factory. Observers on
 * the view model then speak each nonzero completed count, fill the cycle indicators up to the
 * current counter, and navigate to the rest or completed screen once resting turns true. The
 * sensor listener is registered in onResume and removed in onPause, and the speech helper is
 * started in onAttach and stopped in onDestroy.
 */
package com.seltavio.pushupschallenge.ui.workout

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.seltavio.pushupschallenge.R
import com.seltavio.pushupschallenge.database.ChallengeDatabase
import app.pushups.SpeechHelper
import app.binding.WorkoutBinding
import app.ui.workout.WorkoutFragmentArgs
import app.pushups.challenge.ui.workout.WorkoutFragmentDirections
import app.ui.workout.WorkoutViewModel
import app.ui.workout.WorkoutViewModelFactory
import app.util.helpers.Helpers

class WorkoutFragment : Fragment(), SensorEventListener {

    /**
     * Assigned in onCreateView, which runs before onResume, so sensor events that reach
     * onSensorChanged find it set.
     */
    private lateinit var workoutViewModel: WorkoutViewModel
    private lateinit var sensorManager: SensorManager
    /**
     * Null when the device has no proximity sensor; onResume then registers nothing and no sensor
     * reps are counted.
     */
    private var proximitySensor: Sensor? = null
    /**
     * Replaced by a fresh helper on every attach.
     */
    var speechHelper: SpeechHelper? = null

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        //do nothing
    }

    /**
     * A reading below maximumRange counts as near: with a range of 5.0, a value of 0.0 adds a rep
     * while 5.0 does not. Events only arrive after onResume registered a non-null proximitySensor.
     */
    override fun onSensorChanged(event: SensorEvent?) {
        if(event?.sensor?.type == Sensor.TYPE_PROXIMITY) {
            if(event.values[0] < proximitySensor!!.maximumRange) {
                // Any NullPointerException from completeRep is caught and dropped, so a sensor
                // event never ends the screen through that call.
                try {
                    workoutViewModel.completeRep()
                } catch (npe: NullPointerException) {
                    //do nothing
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the speech helper started in onAttach.
        speechHelper?.stop()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        speechHelper =
            SpeechHelper(context)
        speechHelper?.start()
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume so no sensor events arrive while the fragment is paused.
        sensorManager.unregisterListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs only when a proximity sensor was found in onCreateView.
        proximitySensor?.also {
            sensorManager.registerListener(this, it,
                SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val binding = DataBindingUtil.inflate<WorkoutBinding>(inflater, R.layout.fragment_workout, container, false)
        sensorManager = activity?.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY)
        val sharedPref = activity!!.getSharedPreferences(
            "userDetails", Context.MODE_PRIVATE)
        // Defaults to 0 when the key is absent, which leaves the chosen cycle unraised.
        val numberOfPushUps = sharedPref.getInt("numberOfPushUps", 0)
        // Index 0 holds levelOneCycle and index 29 holds levelThirtyCycle, and levelNumber below
        // is used directly as the index.
        val cycles = arrayOf(
            Helpers.getIntArrayFromResources(activity!!, "activity!!", R.array.levelOneCycle),
            Helpers.getIntArrayFromResources(activity!!, "activity!!", R.array.levelTwoCycle),
            Helpers.getIntArrayFromResources(activity!!, "activity!!", R.array.levelThreeCycle),
            Helpers.getIntArrayFromResources(activity!!, "activity!!", R.array.levelFourCycle),
            Helpers.getIntArrayFromResources(activity!!, "activity!!", R.array.levelFiveCycle),
            Helpers.getIntArrayFromResources(activity!!, "activity!!", R.array.levelSixCycle),
            Helpers.getIntArrayFromResources(activity!!, "activity!!", R.array.levelSevenCycle),
            Helpers.getIntArrayFromResources(activity!!, "activity!!", R.array.levelEightCycle),
            Helpers.getIntArrayFromResources(activity!!, "activity!!", R.array.levelNineCycle),
            Helpers.getIntArrayFromResources(activity!!, "activity!!", R.array.levelTenCycle),
            Helpers.getIntArrayFromResources(activity!!, "activity!!", R.array.levelElevenCycle),
            Helpers.getIntArrayFromResources(activity!!, "activity!!", R.array.levelTwelveCycle),
            Helpers.getIntArrayFromResources(activity!!, "activity!!", R.array.levelThirteenCycle),
            Helpers.getIntArrayFromResources(activity!!, "activity!!", R.array.levelFourteenCycle),
            Helpers.getIntArrayFromResources(activity!!, "activity!!", R.array.levelFifteenCycle),
            Helpers.getIntArrayFromResources(activity!!, "activity!!", R.array.levelSixteenCycle),
            Helpers.getIntArrayFromResources(activity!!, "activity!!", R.array.levelSeventeenCycle),
            Helpers.getIntArrayFromResources(activity!!, "activity!!", R.array.levelEighteenCycle),
            Helpers.getIntArrayFromResources(activity!!, "activity!!", R.array.levelNineteenCycle),
            Helpers.getIntArrayFromResources(activity!!, "activity!!", R.array.levelTwentyCycle),
            Helpers.getIntArrayFromResources(activity!!, "activity!!", R.array.levelTwentyOneCycle),
            Helpers.getIntArrayFromResources(activity!!, "activity!!", R.array.levelTwentyTwoCycle),
            Helpers.getIntArrayFromResources(activity!!, "activity!!", R.array.levelTwentyThreeCycle),
            Helpers.getIntArrayFromResources(activity!!, "activity!!", R.array.levelTwentyFourCycle),
            Helpers.getIntArrayFromResources(activity!!, "activity!!", R.array.levelTwentyFiveCycle),
            Helpers.getIntArrayFromResources(activity!!, "activity!!", R.array.levelTwentySixCycle),
            Helpers.getIntArrayFromResources(activity!!, "activity!!", R.array.levelTwentySevenCycle),
            Helpers.getIntArrayFromResources(activity!!, "activity!!", R.array.levelTwentyEightCycle),
            Helpers.getIntArrayFromResources(activity!!, "activity!!", R.array.levelTwentyNineCycle),
            Helpers.getIntArrayFromResources(activity!!, "activity!!", R.array.levelThirtyCycle))
        val levelNumber = WorkoutFragmentArgs.fromBundle(
            arguments!!
        ).levelNumber
        val application = this.activity!!.application
        // The raises below change this array itself before it reaches the factory.
        val cycle = cycles[levelNumber]
        val dataSource = ChallengeDatabase::Companion.get().getInstance(application).challengeDao()

        // Raise the reps of the cycle according to the user's push-up count
        if(numberOfPushUps in 16..30) {
            // Entry 0 is never raised and counts up to 15 change nothing; a count of 20 adds 2, 1
            // and 3, so [2, 3, 2, 2] becomes [2, 5, 3, 5]. The cycle needs at least four entries.
            cycle[1] += 2
            cycle[2] += 1
            cycle[3] += 3
        } else if(numberOfPushUps in 31..45) {
            cycle[1] += 3
            cycle[2] += 4
            cycle[3] += 3
        } else if (numberOfPushUps > 45) {
            // Counts above 45 get the largest raise: with 50, [2, 3, 2, 2] becomes [2, 8, 6, 7].
            cycle[1] += 5
            cycle[2] += 4
            cycle[3] += 5
        }

        val viewModelFactory = WorkoutViewModelFactory(
            cycle, levelNumber, dataSource, application)

        // ViewModelProviders keeps the view model for the fragment's scope, so the factory and
        // this cycle are used only when no instance exists yet.
        workoutViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(WorkoutViewModel::class.java)
        // Ties binding updates to the view's lifecycle so they stop when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(workoutViewModel)

        // When resting turns true, a counter below 4 sends the user to rest after goToRest, and 4
        // or more ends the workout: a counter of 2 opens the rest screen, a counter of 4 the
        // completed screen. The counter value must already be set here.
        workoutViewModel.getResting().observe(viewLifecycleOwner, Observer {
            if(it && workoutViewModel.getCounter().value!!.toInt() < 4) {
                Log.e("Push", "viewmodel")
                workoutViewModel.goToRest()
                findNavController().navigate(
                    WorkoutFragmentDirections
                        .actionWorkoutFragmentToRestFragment().setLevelNumber(levelNumber))
            } else if (it) {
                findNavController().navigate(
                    WorkoutFragmentDirections
                        .actionWorkoutFragmentToCompletedFragment().setLevelNumber(levelNumber))
                // Called after navigating to the completed screen.
                workoutViewModel.stopResting()
            }
        })

        // Zero is skipped, so a count of 0 is never spoken.
        workoutViewModel.getCompleted().observe(viewLifecycleOwner, Observer { value ->
            if (value != 0) {
                speechHelper?.speak(value.toString())
            }
        })

        workoutViewModel.getCounter().observe(viewLifecycleOwner, Observer { value ->
            Log.e("Push", "counter")
            // A counter of n fills the first n indicators, so the display is rebuilt from the
            // counter alone each time; values outside 1 to 4 leave the backgrounds as they are.
            when {
                value == 1 -> binding.firstCycle.background =
                    activity!!.resources.getDrawable(R.drawable.text_view_background_filled)
                value == 2 -> {
                    binding.firstCycle.background =
                        activity!!.resources.getDrawable(R.drawable.text_view_background_filled)
                    binding.secondCycle.background =
                        activity!!.resources.getDrawable(R.drawable.text_view_background_filled)
                }
                value == 3 -> {
                    binding.firstCycle.background =
                        activity!!.resources.getDrawable(R.drawable.text_view_background_filled)
                    binding.secondCycle.background =
                        activity!!.resources.getDrawable(R.drawable.text_view_background_filled)
                    binding.thirdCycle.background =
                        activity!!.resources.getDrawable(R.drawable.text_view_background_filled)
                }
                value == 4 -> {
                    binding.firstCycle.background =
                        activity!!.resources.getDrawable(R.drawable.text_view_background_filled)
                    binding.secondCycle.background =
                        activity!!.resources.getDrawable(R.drawable.text_view_background_filled)
                    binding.thirdCycle.background =
                        activity!!.resources.getDrawable(R.drawable.text_view_background_filled)
                    binding.fourthCycle.background =
                        activity!!.resources.getDrawable(R.drawable.text_view_background_filled)
                }
            }
        })

        // The binding's root view becomes this fragment's view.
        return binding.root
    }
}

/*
 * The proximity sensor is listened to only between onResume and onPause. Each near reading calls
 * viewModel.onNearby, and the view model's count LiveData sends each new value back here, where it
 * is stored in pushUpCount and spoken. When the completed LiveData turns true, the last count is
 * saved under "numberOfPushUps" in the "userDetails" preferences and the fragment navigates to the
 * training plan. The speech helper lives from onAttach to onDestroy.
 */
package com.seltavio.pushupschallenge.ui.userdetail

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.seltavio.pushupschallenge.R
import app.pushups.SpeechHelper
import app.binding.CardBinding

/**
 * Counts push-ups with the proximity sensor, speaks each count and stores the result when done.
 */
class UserDetail : Fragment(), SensorEventListener
{
    // Created and started in onAttach and stopped in onDestroy, so it outlives the view.
    var speechHelper: SpeechHelper? = null
    lateinit var viewModel: UserDetailViewModel
    lateinit var sensorManager: SensorManager
    var proximitySensor: Sensor? = null
    // Holds the latest value from the count observer, so the number saved on completion is the
    // last count that was announced.
    var pushUpCount = 0

    override fun onDestroy()
    {
        super.onDestroy()
        speechHelper?.stop()
    }

    override fun onAttach(context: Context)
    {
        super.onAttach(context)
        speechHelper = SpeechHelper(context)
        speechHelper?.start()
    }

    override fun onPause()
    {
        super.onPause()
        // sensorManager is set in onCreateView, which runs before onPause in the fragment
        // lifecycle.
        sensorManager.unregisterListener(this)
    }

    override fun onResume()
    {
        super.onResume()
        // On a device without a proximity sensor nothing is registered, and the count never
        // advances from the sensor.
        proximitySensor?.also { sensor ->
            sensorManager.registerListener(this,sensor, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        //inflate the fragment layout
        val binding: CardBinding = DataBindingUtil.inflate(inflater, R.layout.user_detail_fragment, container, false)
        //get viewModel
        viewModel = ViewModelProvider(this).get(UserDetailViewModel::class.java)
        //set layout
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)

        //get the sensorManager and Sensor
        sensorManager = activity?.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // getDefaultSensor returns null when the device has no proximity sensor.
        proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY)

        //set observer
        viewModel.completed.observe(viewLifecycleOwner, Observer { complete ->
            if (complete)
            {
                val sharedPreferences = activity!!.getSharedPreferences("userDetails", Context.MODE_PRIVATE)
                val editor = sharedPreferences.edit()
                // The value is written with apply before navigating away, so the stored count is
                // already visible to the next screen's preference reads.
                editor.putInt("numberOfPushUps", pushUpCount)
                editor.apply()
                viewModel.completedFlag.value = false
                findNavController().navigate(ActionOnlyNavDirections(R.id.action_userDetail_to_trainingPlan))
            }
        })

        viewModel.count.observe(viewLifecycleOwner, Observer { count ->
            pushUpCount = count
            // Each new count is spoken as digits; for example, a count of 5 is spoken as "5".
            speechHelper?.speak(count.toString())
        })

        //return the root of the layout
        return binding.root
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int)
    {
        //no code here...
    }

    override fun onSensorChanged(event: SensorEvent?)
    {
        //Here we just want to know whether the sensor value has changed or not, and what it has changed to
        event?.sensor?.apply {
            when(this.type)
            {
                Sensor.TYPE_PROXIMITY -> {
                    // A reading below the sensor's maximum range counts as near. For example, with
                    // a 5.0 maximum, a reading of 0.0 calls onNearby and a reading of 5.0 does
                    // nothing, so only the approach is counted, not the move away.
                    if (event.values[0] < proximitySensor!!.maximumRange)
                        viewModel.onNearby()
                }
            }
        }
    }
}

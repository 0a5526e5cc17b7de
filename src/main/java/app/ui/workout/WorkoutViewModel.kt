/*
 * Tracks the sets and reps of one workout: cycles holds the rep count for each set, and counter is
 * the index of the current set. At creation, counter is read from the DAO on an IO thread and then
 * used to fill remaining, completed, total and progressText on the main thread. completeRep counts
 * reps down and sets resting when a set ends. goToRest moves counter on and writes it back under
 * workoutId. All coroutines run in uiScope, which onCleared cancels.
 */
package app.ui.workout

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.pushups.data.ChallengeDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WorkoutViewModel(
        cycleArray: IntArray,
        private val workoutId: Int,
        private val database: ChallengeDao,
        application: Application) : AndroidViewModel(application) {

    private val cycles = cycleArray

    private var viewModelJob = Job()
    private var uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    // index of the current set in the cycle array
    private var counter = MutableLiveData<Int>()

    /**
     * Reading indexes 0 to 4 means construction throws unless cycleArray has at least five
     * entries.
     */
    private val firstCount = cycles[0]
    private val secondCount = cycles[1]
    private val thirdCount = cycles[2]
    private val fourthCount = cycles[3]
    private val fifthCount = cycles[4]


    private val remaining = MutableLiveData<Int>()
    private val total = MutableLiveData<Int>()
    private val progressText = MutableLiveData<String>()
    private val completed = MutableLiveData<Int>()
    private val resting = MutableLiveData<Boolean>()

    /**
     * Carries the set index between the main thread and the IO blocks in init and goToRest.
     */
    private var pendingCount: Int? = 0
     //it does the loading and updating
        init {

            uiScope.launch {
                withContext(Dispatchers.IO) {
                    pendingCount = database.getCounterNumber(workoutId)
                }
                counter.value = pendingCount
                // Example: with cycles [2, 3, 2, 2, 4] and a stored counter of 1, remaining and
                // total both become 3, completed becomes 0 and progressText becomes "0 / 3".
                remaining.value = cycles[counter.value!!]
                completed.value = 0
                total.value = cycles[counter.value!!]
                progressText.value = completed.value.toString() + " / " + total.value.toString()
            }


        }


    override fun onCleared() {
        Log.e("Push", "cleared")
        viewModelJob.cancel()
    }


    fun completeRep() {
        val rem = remaining.value!!
        remaining.value = rem - 1
        completed.value=completed.value?.plus(1)
        // rem is the value before the decrement, so a rem of 1 means this rep finished the set:
        // remaining drops to 0 and resting becomes true.
        if (rem <= 1){
            resting.value = true
        }
        progressText.value = completed.value.toString() + " / " + total.value.toString()
    }

    fun getCounter(): LiveData<Int> {
        return counter
    }

    fun getDatabase(): ChallengeDao {
        return database
    }

    fun getWorkoutId(): Int {
        return workoutId
    }


    fun getRemaining(): LiveData<Int> {
        return remaining
    }

    fun getCompleted(): LiveData<Int> {
        return completed
    }


    fun getResting(): LiveData<Boolean> {
        return resting
    }

    fun getCounterValue(): MutableLiveData<Int> {
        return counter
    }

    fun getFifthCount(): Int {
        return fifthCount
    }

    fun getFourthCount(): Int {
        return fourthCount
    }

    fun getFirstCount(): Int {
        return firstCount
    }

    fun getThirdCount(): Int {
        return thirdCount
    }

    fun getSecondCount(): Int {
        return secondCount
    }

    fun getTotal(): MutableLiveData<Int> {
        return total
    }

    fun getRemainingValue(): MutableLiveData<Int> {
        return remaining
    }

    fun getCompletedValue(): MutableLiveData<Int> {
        return completed
    }

    fun getProgressText(): MutableLiveData<String> {
        return progressText
    }

    fun goToRest() {
        // Only counter moves here; remaining, completed and total keep their values.
        counter.value = counter.value?.plus(1)
        pendingCount = counter.value
        // The new index is written on an IO thread under workoutId, and the launch is not awaited,
        // so goToRest returns before the write finishes.
        uiScope.launch {
            withContext(Dispatchers.IO) {
                pendingCount?.let { database.updateCounter(workoutId, it) }
            }

        }
    }
    fun startResting() {
        resting.value = true
        progressText.value = completed.value.toString() + " / " + total.value.toString()
    }

    fun stopResting() {
        resting.value = false
    }
}

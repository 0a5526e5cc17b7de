/*
 * Loads every challenge row from the DAO on an IO thread as soon as the view model is created,
 * stores the list in days, then sets loaded to true on the main thread so observers know days can
 * be read. The coroutine runs in uiScope, which is tied to viewModelJob and cancelled in
 * onCleared. loading is a separate flag that only startLoading and stopLoading change.
 */
package app.training

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.pushups.data.ChallengeData
import app.pushups.data.ChallengeDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// The training plan viewmodel loads the challenge days from the database
class TrainingPlanViewModel(
        val database: ChallengeDao,
        application: Application) : AndroidViewModel(application) {

    /**
     * Stays null until the init coroutine finishes, so read it only after loaded reports true.
     */
    var days: List<ChallengeData>? = null
    // creating a coroutine
    private var viewModelJob = Job()
    private var uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)
    private var loading = MutableLiveData<Boolean>()
    // loading the data

    private val loaded = MutableLiveData<Boolean>()

    init {
        uiScope.launch {
            withContext(Dispatchers.IO) {
                days = database.getAllChallenges()
            }
            loaded.value = true
        }
    }
    // on deinit so cancel the coroutine
    override fun onCleared() {
        viewModelJob.cancel()
    }


    /**
     * Lets a caller put loaded back to false once it has handled it, so that a later true is seen
     * as a new change.
     */
    fun resetLoaded() {
        loaded.value = false
    }


    fun startLoading() {
        loading.value = true
    }

    fun stopLoading() {
        loading.value = false
    }


    // is loaded
    fun getLoaded(): LiveData<Boolean> {
        return loaded
    }

    fun getLoading(): LiveData<Boolean> {
        return loading
    }

    fun getLoadedValue(): MutableLiveData<Boolean> {
        return loaded
    }

}

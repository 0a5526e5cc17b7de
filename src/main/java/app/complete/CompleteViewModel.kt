/*
 * Marks a level as finished and records progress for its successor. Creating the model resets the
 * counter stored for levelId to 0 on the IO dispatcher. The completed flag is exposed both as
 * read-only and as mutable LiveData. recordEasyLevel sets the status of level levelId + 1 to true
 * before raising that flag. All work runs in a Main-dispatcher scope, which onCleared cancels
 * through its job.
 */
package app.complete

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.pushups.data.ChallengeDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CompleteViewModel(val levelId: Int, val database: ChallengeDao, application: Application) :
    AndroidViewModel(application) {
    private var job = Job()
    /**
     * Main dispatcher lets coroutines set LiveData values directly; DAO calls are moved to IO with
     * withContext.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)

    var levelName: String? = null

    private val completed = MutableLiveData<Boolean>()
    init {
        scope.launch {
            withContext(Dispatchers.IO) {
                database.updateCounter(levelId, 0)
            }
        }
    }

    override fun onCleared() {
        job.cancel()
    }

    val completedLiveData: LiveData<Boolean>
        get() {
            return completed
        }

    val completedMutable: MutableLiveData<Boolean>
        get() {
            return completed
        }

    fun showCompleted(): Unit {
        completed.value = true
    }

    fun clearCompleted(): Unit {
        completed.value = false
    }

    fun recordEasyLevel(): Unit {
        // Updates the following level's status, then signals completion
        scope.launch {
            withContext(Dispatchers.IO) {
                database.updateStatus(true, levelId + 1)
            }
            // Runs back on Main only after the IO update returns, so observers never see
            // completion before the next level's status is written.
            completedMutable.value = true
        }
    }
}

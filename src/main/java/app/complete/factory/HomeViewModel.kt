/*
 * Seeds the challenge table with 30 rows, ids 0 through 29. Only id 0 gets true as its second
 * argument; every row gets 0 as its third. Rows are inserted one after another from a
 * Main-dispatcher scope, and cancelling its job in onCleared stops any inserts not yet done.
 */
package app.complete.factory

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.pushups.data.ChallengeDao
import app.pushups.data.ChallengeData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeViewModel(val database: ChallengeDao, application: Application) :
    AndroidViewModel(application) {
    private var job = Job()
    private val scope = CoroutineScope(Dispatchers.Main + job)

    /**
     * Suspends the caller until the DAO insert finishes on IO, so the loop writes rows strictly in
     * order.
     */
    suspend fun insert(item: ChallengeData): Unit {
        withContext(Dispatchers.IO) {
            database.insert(item)
        }
    }

    fun fillDatabase(): Unit {
        scope.launch {
            // The inclusive range gives 30 iterations, 0 through 29.
            for (i in 0..29) {
                // Only the first entry starts with the flag set
                if (i == 0) {
                    val challenge = ChallengeData(i, true, 0)
                    insert(challenge)
                } else {
                    val challenge = ChallengeData(i, false, 0)
                    insert(challenge)
                }
            }
        }
    }

    override fun onCleared() {
        job.cancel()
    }
}

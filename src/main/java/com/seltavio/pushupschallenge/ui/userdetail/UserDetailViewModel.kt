/*
 * Counts push-ups in LiveData: next and onNearby raise the count, previous lowers it, and start
 * raises the completed flag.
 */
package com.seltavio.pushupschallenge.ui.userdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The push-up test: count holds the push-ups counted so far and start ends the test.
 */
class UserDetailViewModel : ViewModel() {
    private val counted = MutableLiveData<Int>()
    val count: LiveData<Int> = counted
    val startEnabled: LiveData<Boolean> = MutableLiveData(true)
    val completedFlag = MutableLiveData<Boolean>()
    val completed: LiveData<Boolean> = completedFlag

    fun onNearby() {
        next()
    }

    fun next() {
        // The count starts with no value; the first call reads that as 0 and sets 1.
        counted.value = (counted.value ?: 0) + 1
    }

    fun previous() {
        val current = counted.value ?: 0
        // Keeps the count at or above 0; at 0 or with no value, nothing changes.
        if (current > 0) {
            counted.value = current - 1
        }
    }

    fun start() {
        completedFlag.value = true
    }
}

/*
 * Wraps a Boolean LiveData that starts false and lets callers switch it on or off. The setters
 * must run on the main thread.
 */
package app.ride2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class FlagHolder {

    private val mutableFlag = MutableLiveData(false)
    val flag: LiveData<Boolean> = mutableFlag

    fun enable() {
        mutableFlag.value = true
    }

    fun disable() {
        mutableFlag.value = false
    }

}

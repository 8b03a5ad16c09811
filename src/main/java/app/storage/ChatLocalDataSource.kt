/*
 * Keeps chat messages as one string set in SharedPreferences under a single key, readable as a
 * list or as a stream. The add, save and clear methods each rewrite the whole set. observeMessages
 * turns later writes to that key into emissions on messagesSubject, which every caller shares.
 * Because storage is a set, equal strings collapse and list order follows the set's iteration
 * order rather than insertion order.
 */
package app.storage

import android.content.SharedPreferences
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class ChatLocalDataSource(private val sharedPreferences: SharedPreferences) {

    /**
     * Holds the last emitted list, so a new subscriber gets it at once; it is fed only from inside
     * observeMessages streams.
     */
    val messagesSubject = BehaviorSubject.create<List<String>>()

    fun getMessages(): List<String> {
        val inputStrings = sharedPreferences.getStringSet(MESSAGE_KEY, emptySet()) ?: emptySet()
        return inputStrings.toList()
    }


    fun saveMessages(toList: List<String>) {
        sharedPreferences.edit().putStringSet(MESSAGE_KEY, toList.toSet()).apply()
    }

    fun addMessage(message: String) {
        val inputStrings = sharedPreferences.getStringSet(MESSAGE_KEY, emptySet()) ?: emptySet()
        // The returned set is copied before adding, since SharedPreferences does not allow
        // changing the instance it hands out; adding a string already stored leaves the set as it
        // was.
        val newSet = inputStrings.toList().toMutableSet()
        newSet.add(message)
        sharedPreferences.edit().putStringSet(MESSAGE_KEY, newSet).apply()

    }

    fun clearMessages() {
        sharedPreferences.edit().putStringSet(MESSAGE_KEY, emptySet()).apply()
    }

    fun observeMessages(): Observable<List<String>> {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
            if (MESSAGE_KEY == key) {
                val inputStrings = sharedPreferences.getStringSet(key, null) ?: emptySet()
                val inputList: List<String> = inputStrings.toList()
                messagesSubject.onNext(inputList)
            }
        }
        return messagesSubject
                .toFlowable(BackpressureStrategy.LATEST)
                .doOnSubscribe { sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
                    val inputStrings = sharedPreferences.getStringSet(MESSAGE_KEY, emptySet()) ?: emptySet()
                    messagesSubject.onNext(inputStrings.toList())
                }
                .doOnCancel {sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener)
                }.toObservable().distinctUntilChanged()
    }

    companion object {
        private const val MESSAGE_KEY = "MESSAGE_KEY"
    }

}

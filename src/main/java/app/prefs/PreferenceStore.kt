/*
 * Wraps SharedPreferences with RxJava reads, plain writes and a change stream. Every change
 * reported by the registered listener is pushed into a BehaviorSubject seeded with the
 * preferences, so observeFloat emits the current value on subscribe and again after each change.
 * Missing strings are detected through a private sentinel default.
 */
package app.prefs

import android.annotation.SuppressLint
import android.content.SharedPreferences
import androidx.core.content.edit
import com.gartara.domain.entity.base.Failure
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class PreferenceStore (
    private val preferences: SharedPreferences
) {
    private val changes = BehaviorSubject.createDefault(preferences)
    /**
     * SharedPreferences keeps listeners only weakly, so this field keeps the listener alive for as
     * long as the store exists.
     */
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, _ ->
        changes.onNext(prefs)
    }
    init {
        preferences.registerOnSharedPreferenceChangeListener(listener)
    }

    fun getBoolean(key: String, default: Boolean = false) : Single<Boolean> {
        return Single.just(preferences.getBoolean(key, default))
    }

    /**
     * A missing key returns the sentinel, which checkNotMissing turns into Failure.NotInDatabase;
     * a stored value equal to the sentinel fails the same way.
     */
    fun getStringSingle(key: String, default: String = STRING_MAGIC) : Single<String> {
        return Single.just(preferences.getString(key, default) ?: default)
            .doOnSuccess { result -> result.checkNotMissing() }
    }

    fun getString(key: String, default: String = STRING_MAGIC) : String? {
        return preferences.getString(key, default)
    }

    private fun String?.checkNotMissing() {
        when (this) {
            STRING_MAGIC -> throw Failure.NotInDatabase
        }
    }

    @SuppressLint("ApplySharedPref")
    fun clearAll(applyImmediately: Boolean = false) : Completable {
        return Completable.create { emitter ->
            try {
                val prefs = preferences.edit().clear()
                // commit writes synchronously, and only on that path is the cleared state pushed
                // to observers here; with apply, observers rely on the change listener.
                if (applyImmediately) prefs.commit()
                else prefs.apply()
                if (applyImmediately) changes.onNext(preferences)
                emitter.onComplete()
            } catch (e: Exception) {
                emitter.tryOnError(e)
            }
        }
    }

    fun observeFloat(key: String, default: Float = -1f): Observable<Float> {
        // distinctUntilChanged drops repeats, so a change to another key that leaves this float
        // unchanged emits nothing.
        return changes.map { prefs -> prefs.getFloat(key, default) }.distinctUntilChanged()
    }

    fun remove2(key: String) {
        preferences.edit { remove(key) }
    }

    fun putBoolean2(key: String, value: Boolean) {
        preferences.edit { putBoolean(key, value) }
    }
    fun putFloat2(key: String, value: Float) {
        preferences.edit { putFloat(key, value)}
    }

    // Returns the commit result when applied immediately, otherwise Unit.
    fun putString2(key: String, value: String, applyImmediately: Boolean = false): Any {
        val editor = preferences.edit().putString(key, value)
        return if (applyImmediately) {
            editor.commit()
        } else {
            editor.apply()
        }

    }
    companion object {
        private const val STRING_MAGIC = "NO_VALUE"
    }
}

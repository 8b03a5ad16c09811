package loading

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job

/** Tracks registered jobs; isLoading is true while any of them is still running. */
class LoadingHelper {

    private val jobs = mutableSetOf<Job>()
    private val _isLoading = MutableLiveData(false)

    val isLoading: LiveData<Boolean> = _isLoading

    fun register(job: Job) {
        synchronized(jobs) { jobs.add(job) }
        update()
        job.invokeOnCompletion {
            synchronized(jobs) { jobs.remove(job) }
            update()
        }
    }

    fun clear() {
        synchronized(jobs) { jobs.clear() }
        update()
    }

    /** The value last posted: the LiveData's own value lags behind a post until the main thread runs it. */
    private var posted = false

    private fun update() {
        synchronized(jobs) {
            val loading = jobs.any { it.isActive }
            if (posted != loading) {
                posted = loading
                _isLoading.postValue(loading)
            }
        }
    }
}

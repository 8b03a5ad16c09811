package phone.validation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import kotlinx.coroutines.Job

class SelectionState {
    // A posted list reaches selectedItems.value only later on the main thread, so the jobs are kept here.
    private val items = arrayListOf<Job>()
    private val selectedItems = MutableLiveData<ArrayList<Job>>()
    val hasSelection: LiveData<Boolean> =
        Transformations.map(selectedItems) { selectedItems.value?.count { it.isActive }?.let { it > 0 } ?: false }

    @Synchronized fun clear() {
        items.clear()
        selectedItems.postValue(null)
    }

    @Synchronized fun addItem(workerJob: Job) {
        // A copy is posted, so observers never read the list while another thread changes it.
        items.add(workerJob)
        selectedItems.postValue(ArrayList(items))

        // Each added item removes itself from the selection once it completes.
        workerJob.invokeOnCompletion {
            // Remove when job finishes
            removeItem(workerJob)
        }
    }

    @Synchronized private fun removeItem(workerJob: Job) {
        items.remove(workerJob)
        selectedItems.postValue(ArrayList(items))
    }
}

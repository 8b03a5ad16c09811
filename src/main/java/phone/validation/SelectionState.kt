package phone.validation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import kotlinx.coroutines.Job as u1_2

class SelectionState {
    private val selectedItems = MutableLiveData<ArrayList<u1_2>>()
    val hasSelection: LiveData<Boolean> =
        Transformations.map(selectedItems) { selectedItems.value?.count { it.isActive }?.let { it > 0 } ?: false }

    fun clear() {
        selectedItems.postValue(null)
    }

    fun addItem(workerJob: u1_2) {
        // The same list instance is mutated and re-posted, so observers see the updated contents.
        val items = selectedItems.value ?: arrayListOf()
        items.add(workerJob)
        selectedItems.postValue(items)

        // Each added item removes itself from the selection once it completes.
        workerJob.invokeOnCompletion {
            // Remove when job finishes
            removeItem(workerJob)
        }
    }

    private fun removeItem(workerJob: u1_2) {
        val items = selectedItems.value ?: arrayListOf()
        items.remove(workerJob)
        selectedItems.postValue(items)
    }
}

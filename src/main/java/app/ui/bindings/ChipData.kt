/*
 * Describes one selectable chip whose selected state is derived from a shared LiveData list of
 * selected ids that contains this chip's id.
 */
package app.ui.bindings

import androidx.lifecycle.LiveData
import app.helpers.mapNonNull

data class ChipData(
    val id: String,
    val title: String,
    private val selectedId: LiveData<List<String>>,
    val selected: LiveData<Boolean> = selectedId.mapNonNull { it.contains(id) },
    val onClick: (String) -> Unit
)

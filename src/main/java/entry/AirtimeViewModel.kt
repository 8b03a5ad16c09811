package entry

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.wallet5.WalletApi
import kotlinx.coroutines.launch

/**
 * The airtime entry screen's state: whether the user has seen the airtime introduction, which
 * decides the first screen (introduction or amount). Null until the answer is read.
 */
class AirtimeViewModel(private val walletApi: WalletApi) : ViewModel() {

    data class ViewState(val isIntroCompleted: Boolean? = null)

    private val _state = MutableLiveData(ViewState())

    fun getState(): LiveData<ViewState> = _state

    init {
        viewModelScope.launch {
            _state.value = ViewState(isIntroCompleted = walletApi.isLinked())
        }
    }
}

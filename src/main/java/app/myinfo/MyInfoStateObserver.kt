package app.myinfo

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import net.fenvinex.lastmile.riderplus.domain.model.MyInfo
import net.fenvinex.lastmile.riderplus.presentation.fragment.myinfo.MyInfoViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.myinfo.State
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
/**
 * Launches in viewModelScope, so an unfinished request is cancelled when that view model is
 * cleared.
 */
public class MyInfoStateObserver(private val viewModel: MyInfoViewModel) : (State) -> Unit {

    public override fun invoke(state: State) {
        // Skip the request while one is already loading.
        if (!(state.myInfoAsync is Loading)) {
            viewModel.viewModelScope.launch {
                // The info is copied in first, so the second copy's myInfoAsync is the value that
                // stays.
                viewModel.executeAsync(viewModel.getMyInfoUseCase::loadMyInfo) { async ->
                    // On success keep the loaded info, then store the request state.
                    (if (async is Success<*>) copy(async() as MyInfo) else this).copy(myInfoAsync = async)
                }
            }
        }
    }
}

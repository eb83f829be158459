/*
 * Turns the fragment's loading state on while the given async value is Loading, and off for
 * Uninitialized, Success or Fail.
 */
package app.mcash.accountinfo

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Loading
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.accountinfo.McashAccountInfoFragment
import util.ViewUtils

/**
 * 출금 계좌 설정 로딩 처리 핸들러
 */
class WithdrawLoadingHandler(private val fragment: McashAccountInfoFragment) : (Async<*>) -> Unit {

    override fun invoke(state: Async<*>) {
        ViewUtils.setLoading(fragment, state is Loading)
    }
}

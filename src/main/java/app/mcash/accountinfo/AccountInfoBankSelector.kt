/*
 * Selects the loaded account's bank in the withdraw-account bank spinner, but only once the bank
 * list has succeeded and account info is present.
 */
package app.mcash.accountinfo

import android.widget.Spinner
import app.di.ResourceIds
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Success
import net.fenvinex.lastmile.riderplus.domain.model.Bank
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.accountinfo.AccountInfo
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.accountinfo.McashAccountInfoFragment

/**
 * 계좌 정보 은행 선택 처리 핸들러
 */
class AccountInfoBankSelector(private val fragment: McashAccountInfoFragment) :
    (Async<List<Bank>>, AccountInfo?) -> Unit {

    override fun invoke(result: Async<List<Bank>>, accountInfo: AccountInfo?) {
        // A Loading, Fail or Uninitialized bank list, or null account info, returns early with the
        // spinner untouched.
        if (result !is Success || accountInfo == null) {
            return
        }

        val banks = result()
        // Banks are matched by code: with codes [A, B, C] and an account bank code of B, the index
        // is 1. If nothing matches, the result is -1 and no selection is made.
        val foundIdx = banks.indexOfFirst { bank ->
            bank.code == accountInfo.withdrawBankAccount.bank.code
        }

        if (foundIdx > -1) {
            fragment.requireView().findViewById<Spinner>(ResourceIds.withdrawAccountBankSpinner)!!.setSelection(foundIdx)
        }
    }
}

/*
 * Loads a bank list into the fragment's bank adapter. It then puts a listener on the
 * withdraw-account bank spinner that stores the chosen Bank in the spinner's tag.
 */
package app.mcash.accountinfo

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import app.di.ResourceIds
import net.fenvinex.lastmile.riderplus.domain.model.Bank
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.accountinfo.McashAccountInfoFragment

/**
 * 은행 목록 처리 핸들러
 */
class BankListHandler(private val fragment: McashAccountInfoFragment) : (List<Bank>) -> Unit {

    override fun invoke(banks: List<Bank>) {
        // Clearing first means repeated calls replace the list rather than append duplicates.
        // notifyDataSetChanged then redraws the spinner.
        fragment.bankAdapter.banks.clear()
        fragment.bankAdapter.banks.addAll(banks)
        fragment.bankAdapter.notifyDataSetChanged()
        fragment.requireView().findViewById<Spinner>(ResourceIds.withdrawAccountBankSpinner)!!.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            // position indexes the banks list captured by this call, which holds the same items in
            // the same order as the adapter.
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Keep the selected bank on the spinner's tag
                fragment.requireView().findViewById<Spinner>(ResourceIds.withdrawAccountBankSpinner)!!.tag = banks[position]
            }
        }
    }
}

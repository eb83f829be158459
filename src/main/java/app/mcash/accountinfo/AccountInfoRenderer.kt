/*
 * Pushes one AccountInfo into the withdraw and deposit account views of the fragment's layout,
 * with null meaning nothing is loaded. Each holder and number input gets the same value as both
 * its text and its tag, so the tag still holds the loaded value after the user edits the text. The
 * bank spinner receives the Bank only as a tag, and the holder input's editor action listener is
 * built around this renderer.
 */
package app.mcash.accountinfo

import android.widget.Spinner
import android.widget.TextView
import app.di.ResourceIds
import com.google.android.material.button.MaterialButton
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.accountinfo.AccountInfo
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.accountinfo.McashAccountInfoFragment
import net.fenvinex.lastmile.riderplus.widget.ClearEditText

class AccountInfoRenderer(@JvmField val fragment: McashAccountInfoFragment) : (AccountInfo?) -> Unit {
    override fun invoke(accountInfo: AccountInfo?) {
        // requireView throws when the fragment has no view, so this may only run while the view
        // exists.
        val view = fragment.requireView()
        // A null argument disables editing and leaves each text below empty.
        view.findViewById<MaterialButton>(ResourceIds.editWithdrawAccountInfoButton)!!.isEnabled = accountInfo != null
        view.findViewById<TextView>(ResourceIds.withdrawAccountHolderText)!!.text = accountInfo?.withdrawBankAccount?.holderName
        view.findViewById<ClearEditText>(ResourceIds.withdrawAccountHolderInput)!!.setText(accountInfo?.withdrawBankAccount?.holderName)
        view.findViewById<ClearEditText>(ResourceIds.withdrawAccountHolderInput)!!.tag = accountInfo?.withdrawBankAccount?.holderName
        // A new listener is attached on every render and replaces the previous one.
        view.findViewById<ClearEditText>(ResourceIds.withdrawAccountHolderInput)!!.setOnEditorActionListener(
                BankSpinnerEditorActionListener(
                        this
                )
        )
        view.findViewById<Spinner>(ResourceIds.withdrawAccountBankSpinner)!!.tag = accountInfo?.withdrawBankAccount?.bank
        view.findViewById<TextView>(ResourceIds.withdrawAccountBankText)!!.text = accountInfo?.withdrawBankAccount?.bank?.name
        view.findViewById<TextView>(ResourceIds.withdrawAccountNumberText)!!.text = accountInfo?.withdrawBankAccount?.number
        view.findViewById<ClearEditText>(ResourceIds.withdrawAccountNumberInput)!!.setText(accountInfo?.withdrawBankAccount?.number)
        view.findViewById<ClearEditText>(ResourceIds.withdrawAccountNumberInput)!!.tag = accountInfo?.withdrawBankAccount?.number
        // A missing deposit account on loaded info means it is still being generated
        view.findViewById<TextView>(ResourceIds.depositAccountText)!!.text = accountInfo?.depositBankAccount?.let {
            fragment.getString(R.string.mcash_account_info_deposit_account_format, it.bank.name, it.number, it.holderName)
        } ?: accountInfo?.let { fragment.getString(R.string.mcash_account_info_deposit_account_generating) }
        // Null when nothing is loaded; otherwise one of two strings chosen by withdrawAllowed.
        view.findViewById<TextView>(ResourceIds.transactionAllowStatusText)!!.text = accountInfo?.let {
            if (it.withdrawAllowed) {
                fragment.getString(R.string.mcash_account_info_transaction_allowed)
            } else {
                fragment.getString(R.string.mcash_account_info_transaction_not_allowed)
            }
        }
    }
}

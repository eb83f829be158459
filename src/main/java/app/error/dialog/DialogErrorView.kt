/*
 * Adapts a fragment to PaymentCallbacks by delegating every ErrorHost member to FragmentErrorHost.
 */
package app.error.dialog

import androidx.fragment.app.Fragment
import app.error.remote.ErrorHost
import app.error.remote.FragmentErrorHost

class DialogErrorView(fragment: Fragment) : PaymentCallbacks, ErrorHost by FragmentErrorHost(fragment)

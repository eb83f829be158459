/*
 * Holds the app update info lookup as an Async value, Uninitialized until something sets it.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.appupdate

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.google.android.play.core.appupdate.AppUpdateInfo

data class State(val appUpdateInfoAsync: Async<AppUpdateInfo> = Uninitialized) : MvRxState

/*
 * Shows a my-info load failure through the fragment's snackbarErrorResolution, with
 * MyInfoReloadAction bound to this handler as the retry. Here the holder is read through
 * snackbarHolder.value.
 */
package app.myinfo

import net.fenvinex.lastmile.riderplus.presentation.fragment.myinfo.MyInfoFragment

class MyInfoErrorHandler(val fragment: MyInfoFragment) : Function1<Throwable, Unit> {

    override fun invoke(throwable: Throwable) {
        fragment.snackbarErrorResolution.showError(
            fragment,
            fragment.snackbarHolder.value,
            throwable,
            MyInfoReloadAction(this)
        )
    }
}

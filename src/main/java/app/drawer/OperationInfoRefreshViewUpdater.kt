/*
 * Shows the progress and error state of an operation-info request on four drawer views: a progress
 * bar, an error text, an error icon and a refresh button. Each view is looked up again and set to
 * VISIBLE or GONE on every call.
 */
package app.drawer

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.OperationInfo
import net.fenvinex.lastmile.riderplus.presentation.fragment.drawer.DrawerFragment

/**
 * 운영 정보 갱신 시, 진행 및 에러 여부를 화면에 반영합니다.
 *
 * @param async 갱신 응답
 * @param error 갱신 에러
 */
internal class OperationInfoRefreshViewUpdater(
    private val fragment: DrawerFragment,
) : (Async<OperationInfo?>, Throwable?) -> Unit {

    override fun invoke(async: Async<OperationInfo?>, error: Throwable?) {
        fragment.requireView()
            .findViewById<MaterialProgressBar>(R.id.operationInfoRefreshIndicator)!!
            .run {
                // The progress bar shows only while the request is Loading; Success, Fail and
                // Uninitialized all hide it.
                visibility = if (async is Loading) View.VISIBLE else View.GONE
            }
        fragment.requireView().findViewById<TextView>(R.id.operationInfoRefreshErrorText)!!
            .run {
                visibility = if (error != null) View.VISIBLE else View.GONE
            }
        fragment.requireView().findViewById<ImageView>(R.id.operationInfoRefreshErrorIcon)!!
            .run {
                // The icon needs both a current Fail and a stored error. During a retry, the state
                // is Loading and the old error is still kept, so the text and button stay visible
                // but the icon is hidden.
                visibility = if (async is Fail && error != null) View.VISIBLE else View.GONE
            }
        fragment.requireView().findViewById<View>(R.id.operationInfoRefreshButton)!!
            .run {
                visibility = if (error == null) View.GONE else View.VISIBLE
            }
    }
}

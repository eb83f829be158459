/*
 * Starts a fetch of Play update info unless one is already loading. The state is set to Loading
 * first through ClearAppUpdateInfo. The task's success then goes to an InvalidAppVersionCallback
 * holding this checker, and a failure is stored as Fail; both listeners run on the main thread.
 */
package app.appupdate

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.google.android.play.core.tasks.TaskExecutors
import net.fenvinex.lastmile.riderplus.presentation.fragment.appupdate.InvalidAppVersionViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.appupdate.State

class CheckAppUpdateInfo (@JvmField val viewModel: InvalidAppVersionViewModel) : (State) -> Unit {
  override fun invoke(state: State) {
    if (state.appUpdateInfoAsync !is Loading) {
      viewModel.setStateAction(ClearAppUpdateInfo)
      val task = viewModel.appUpdateManager.appUpdateInfo
      task.addOnSuccessListener(
        TaskExecutors.MAIN_THREAD,
        InvalidAppVersionCallback<Any>(this@CheckAppUpdateInfo)
      )
      task.addOnFailureListener(TaskExecutors.MAIN_THREAD) { error ->
        viewModel.setStateAction {
          copy(appUpdateInfoAsync = Fail(error))
        }
      }
    }
  }
}

package app.auth.session

import app.kis.di.ProgressReporter

/** migrator 진행 상황을 받아도 아무 일도 하지 않는 콜백. */
internal object NoOpCallback : (ProgressReporter.Progress) -> Unit {
    /**
     * Progress updates are ignored; callers only wait for observeProgress to complete.
     */
    override fun invoke(progress: ProgressReporter.Progress) = Unit
}

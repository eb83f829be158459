package app.kis.di

interface ProgressReporter {
    data class Progress(
            var step: Int,
            var total: Int,
            var message: String?
    )

    fun observeProgress(onProgress: (Progress) -> Unit): io.reactivex.Completable
}

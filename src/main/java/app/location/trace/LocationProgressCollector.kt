package app.location.trace

import kotlinx.coroutines.flow.collect

/**
 * Collects location progress updates and passes each one
 * to [LocationProgressUploader.uploadProgress].
 */
class LocationProgressCollector(
    private val uploader: LocationProgressUploader
) {

    /**
     * Suspends while the flow keeps emitting. Each emission may cancel the previous unfinished
     * upload.
     */
    suspend fun collect() {
        uploader.locationProgressUpdatedSubscribeUseCase.progressFlow().collect {
            uploader.uploadProgress(it.locationProgress)
        }
    }

}

/*
 * Runs two calls in sequence: it resolves a string through ConfigApi, then saves the result as the
 * order's memo.
 */
package app.order.usecase

import app.repository.ConfigApi
import app.repository.OrderApi
import kotlinx.coroutines.rx2.await

class SubmitOrderImageUseCase(
    private val orderRepository: OrderApi,
    private val imageRepository: ConfigApi
) {
    suspend fun submitOrderImage(orderId: Long, fileLocation: String) {
        // The memo update starts only after this await succeeds; a failure here skips it.
        val url = imageRepository.getConfig(fileLocation).await()
        orderRepository.updateMemo(orderId, url).await()
    }

    suspend operator fun invoke(orderId: Long, base64Image: String) = submitOrderImage(orderId, base64Image)
}

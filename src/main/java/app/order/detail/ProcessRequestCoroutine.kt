package app.order.detail

class ProcessRequestCoroutine(
    private val owner: ClaimOrderRef
) {
    suspend fun run() {
        val useCase = owner.model
        val request = SuspendRequestReference(useCase.orderRepositoryHolder)
        val orderId = owner.model.orderId
        val orderVersion = owner.version

        // This fetches the order by id and version. The reducer stores the result in
        // getOrderAsync.
        useCase.executeWithTwoArgs(request, orderId, orderVersion,
            UpdateOrderAsyncLambda)
    }
}

/*
 * Pairs an order id with a file path as a plain value holder.
 */
package camera.data

data class CameraData(
    val orderId: Long,
    val filePath: String
)

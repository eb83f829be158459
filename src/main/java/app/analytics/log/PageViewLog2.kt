/*
 * Page-view record built only by PageViewLogBuilder, which copies its title and custom and leaves
 * location, page and ref null. Sending happens when show() is called.
 */
package app.analytics.log

class PageViewLog2 private constructor(
    val title: String,
    val location: String?,
    val page: String?,
    val ref: String?,
    val custom: String?
) {

    override fun toString(): String =
        "PageViewLog(title='$title', location=$location, page=$page, ref=$ref, custom=$custom)"

    class PageViewLogBuilder(
        val title: String,
    sendActual: (PageViewLog2) -> Unit
    ) : EventSender<PageViewLog2>(sendActual) {
        override fun build() = PageViewLog2(title, null, null, null, custom)

        var custom: String? = null
    }
}

package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * An intent that opens the app's deep link [url] (for example
 * https://www.delivery.example/main/order/inprogress/map) through DeeplinkActivity.
 */
fun Context.createDeepLinkIntent(url: String): Intent =
    Intent(Intent.ACTION_VIEW, Uri.parse(url))
        .setClassName(this, "net.fenvinex.lastmile.riderplus.presentation.activity.deeplink.DeeplinkActivity")

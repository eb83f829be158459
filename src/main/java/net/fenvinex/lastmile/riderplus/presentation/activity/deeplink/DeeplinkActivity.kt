/*
 * Turns an incoming link into an intent, either for a screen of this app or for an outside
 * activity that can view it, and then routes to it. A link counts as this app's when it has the
 * known host or its first path segment is listed in DeeplinkTarget. As the task root, the activity
 * hands the target to the splash screen; otherwise it launches the target directly, or just
 * finishes when there is none.
 */
package net.fenvinex.lastmile.riderplus.presentation.activity.deeplink

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.analytics.PageViewLogDispatcher
import app.analytics.log.PageViewLog2
import app.mvrx.fragment.BaseActivity
import app.intent.factory.IntentProvider
import app.intent.factory.SplashIntentFactory
import app.requirement.nav.RequirementArgs
import app.splash.nav.SplashArgs
import net.fenvinex.lastmile.riderplus.presentation.activity.main.MainArgs
import net.fenvinex.lastmile.riderplus.presentation.activity.permission.PermissionArgs
import net.fenvinex.lastmile.riderplus.presentation.activity.requirement.RequirementActivity
import util.ViewUtils
import shared.extensions.android.ui.util.launchIntent

class DeeplinkActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        PageViewLog2.PageViewLogBuilder("딥링크", PageViewLogDispatcher).show()

        val targetIntent: Intent? = run {
            val uri: Uri? = intent.data

            // A link on the known host with an unknown first segment, such as /orders/5, still
            // takes this branch and ends with no target.
            if (uri?.host == "www.delivery.example" || uri?.pathSegments?.firstOrNull() in DeeplinkTarget.byPath) {
                uri?.let { data ->
                    data.pathSegments?.let {
                        // An unknown first segment or an empty path gives no target.
                        when (DeeplinkTarget.byPath[it.firstOrNull() ?: ""] ?: return@let null) {
                            // For /main/..., an existing main screen is reused with the activities
                            // above it cleared, and it gets the whole link as its args.
                            DeeplinkTarget.MAIN -> ViewUtils.createMainIntent(this, MainArgs(data))
                                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            // Auth starts in a fresh task, dropping every activity already in it.
                            DeeplinkTarget.AUTH -> ViewUtils.createAuthIntent(this)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            // Permission and requirement are built only when this activity is the
                            // task root, each with a main intent in its args; otherwise the target
                            // is null.
                            DeeplinkTarget.PERMISSION -> if (isTaskRoot) {
                                ViewUtils.createPermissionIntent(this, PermissionArgs(ViewUtils.createMainIntent(this)))
                            } else null
                            DeeplinkTarget.REQUIREMENT -> if (isTaskRoot) {
                                Intent(
                                    this,
                                    RequirementActivity::class.java
                                ).putExtra(
                                    "activity:args", RequirementArgs(ViewUtils.createMainIntent(this))
                                )
                            } else null
                        }
                    }
                }
            } else {
                // 외부 딥 링크 처리
                if (packageManager.resolveActivity(Intent(Intent.ACTION_VIEW, uri), 0) != null) {
                    Intent(Intent.ACTION_VIEW, uri)
                } else null
            }
        }

        // As the task root, start through the splash screen and pass the target on
        if (this.isTaskRoot) {
            launchIntent(this, SplashIntentFactory(targetIntent?.let { SplashArgs(it) }))
        } else when {
            targetIntent == null -> finishAfterTransition()
            else -> launchIntent(this, IntentProvider(targetIntent))
        }
    }

    enum class DeeplinkTarget(val path: String) {
        MAIN("main"),
        AUTH("auth"),
        PERMISSION("permission"),
        REQUIREMENT("requirement");

        companion object {
            /**
             * Maps each path segment to its target, so "auth" gives AUTH; any other string gives
             * null.
             */
            val byPath = values().associateByTo(HashMap<String, DeeplinkTarget>()) { it.path }
        }
    }
}

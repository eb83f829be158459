/*
 * Adapts a plain function to the IntentSenderForResultStarter interface that Play Core's update
 * flow expects. A caller such as a fragment's startIntentSenderForResult then receives the intent
 * sender, request code and all three flag values unchanged.
 */
package app.appupdate

import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import com.google.android.play.core.common.IntentSenderForResultStarter

class IntentSenderLauncher(
  private val launcher: (
    intentSender: IntentSender,
    requestCode: Int,
    fillInIntent: Intent?,
    flagsMask: Int,
    flagsValues: Int,
    extraFlags: Int,
    options: Bundle?
  ) -> Unit
) : IntentSenderForResultStarter {
  // The fill-in intent and the options are always handed on as null.
  override fun startIntentSenderForResult(
    intentSender: IntentSender,
    requestCode: Int,
    fillInIntent: Intent?,
    flagsMask: Int,
    flagsValues: Int,
    extraFlags: Int,
    options: Bundle?
  ) = launcher(intentSender, requestCode, null, flagsMask, flagsValues, extraFlags, null)
}

/*
 * Returns the same Intent instance, unchanged, for every Context passed in.
 */
package app.intent.factory

import android.content.Context
import android.content.Intent

class IntentProvider(
  private val intent: Intent
) : (Context) -> Intent {

  override fun invoke(context: Context): Intent {
    return intent
  }
}

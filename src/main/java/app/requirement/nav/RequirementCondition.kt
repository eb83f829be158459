/*
 * Adapts a Boolean lambda to an up-navigation listener and returns the lambda's answer unchanged.
 */
package app.requirement.nav

import androidx.navigation.ui.AppBarConfiguration

class RequirementCondition(private val action: () -> Boolean) : AppBarConfiguration.OnNavigateUpListener {

  override fun onNavigateUp(): Boolean {
    return action()
  }
}

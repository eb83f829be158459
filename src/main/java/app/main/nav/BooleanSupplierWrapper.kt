/*
 * Adapts a Kotlin lambda to AppBarConfiguration's navigate-up fallback, returning its result.
 */
package app.main.nav

import androidx.navigation.ui.AppBarConfiguration

class BooleanSupplierWrapper(
  private val supplier: () -> Boolean
) : AppBarConfiguration.OnNavigateUpListener {

  override fun onNavigateUp(): Boolean = supplier.invoke()
}

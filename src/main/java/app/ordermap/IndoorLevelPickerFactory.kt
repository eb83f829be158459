package app.ordermap

import android.view.ViewGroup
import com.naver.maps.map.widget.IndoorLevelPickerView

/**
 * Creates the indoor level picker and adds it to the container.
 */
class IndoorLevelPickerFactory(
  private val parent: NaverOrderMap,
  private val container: ViewGroup
) : () -> IndoorLevelPickerView {
  override fun invoke(): IndoorLevelPickerView {
    // Each call creates a new picker view and adds it to the container.
    return IndoorLevelPickerView(parent.contextProvider.invoke()).also {
      container.addView(it)
    }
  }
}

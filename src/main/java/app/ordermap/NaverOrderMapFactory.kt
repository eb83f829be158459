package app.ordermap

import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.naver.maps.map.MapFragment
import com.naver.maps.map.NaverMapOptions
import com.naver.maps.map.CameraPosition
import com.naver.maps.map.NaverMap

/**
 * Creates the map fragment with its options and adds it to the container.
 */
class NaverOrderMapFactory(
  private val host: NaverOrderMap,
  private val fragmentManager: FragmentManager,
  private val containerId: Int
) : () -> Fragment {
  override fun invoke(): Fragment {
    val mapOptions = NaverMapOptions().apply {
      mapType(NaverMap.MapType.Basic)
      enabledLayerGroups(*arrayOf("building"))
      logoGravity(Gravity.END or Gravity.TOP)
      logoMargin(0, 0, 0, 0)
      logoClickEnabled(true)
      zoomControlEnabled(false)
      locationButtonEnabled(false)
      indoorEnabled(true)
      indoorLevelPickerEnabled(true)
      scaleBarEnabled(false)
      compassEnabled(false)
      indoorLevelPickerEnabled(false)

      // Content padding is the host's padding plus the edge offset on each side.
      val padding = host.padding
      // With a left padding of 16 and an edge offset of 8, the left content padding is 24.
      contentPadding(
        padding.left + host.edgeOffsetDp, padding.top + host.edgeOffsetDp,
        padding.right + host.edgeOffsetDp, padding.bottom + host.edgeOffsetDp
      )

      // Start the camera at the first pending position, if there is one.
      host.pendingPositions?.takeIf {
        it.isNotEmpty()
      }?.run {
        // Zoom 14, tilt 0 and bearing 0. Only the first pending position is used. A null or empty
        // list keeps the default camera.
        camera(CameraPosition(
          host.toNaverLatLng(first()), 14.0, 0.0, 0.0
        ))
      }
    }

    // The options are passed through the fragment arguments, which survive fragment
    // recreation.
    return MapFragment.newInstance(mapOptions).apply {
      // commit() is asynchronous, so the returned fragment is not yet attached.
      this@NaverOrderMapFactory.fragmentManager.beginTransaction()
        .add(containerId, this, "NaverOrderMap")
        .commit()
    }
  }
}

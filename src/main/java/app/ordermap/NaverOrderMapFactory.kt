package app.ordermap

import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.map.view.MapFragment
import app.map.view.MapOptions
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
    val mapOptions = MapOptions().apply {
      mapType = NaverMap.MapType.Basic
      enabledLayerGroups.addAll(arrayOf("building"))
      logoGravity = Gravity.END or Gravity.TOP
      setLogoMargin(0, 0, 0, 0)
      logoClickEnabled = true
      zoomControlEnabled = false
      locationButtonEnabled = false
      indoorEnabled = true
      indoorLevelPickerEnabled = true
      scaleBarEnabled = false
      compassEnabled = false
      indoorLevelPickerEnabled = false

      // Content padding is the host's padding plus the edge offset on each side.
      val padding = host.padding
      // With a left padding of 16 and an edge offset of 8, the left content padding is 24.
      setContentPadding(
        padding.left + host.edgeOffset, padding.top + host.edgeOffset,
        padding.right + host.edgeOffset, padding.bottom + host.edgeOffset
      )

      // Start the camera at the first pending position, if there is one.
      host.pendingPositions?.takeIf {
        it.isNotEmpty()
      }?.run {
        // Zoom 14, tilt 0 and bearing 0. Only the first pending position is used. A null or empty
        // list keeps the default camera.
        cameraPosition = CameraPosition(
          host.toNaverLatLng(first()), 14.0, 0.0, 0.0
        )
      }
    }

    return MapFragment().apply {
      arguments = Bundle().apply {
        // The options are passed through the fragment arguments, which survive fragment
        // recreation.
        putParcelable("NaverMapOptions", mapOptions)
      }
      // commit() is asynchronous, so the returned fragment is not yet attached.
      this@NaverOrderMapFactory.fragmentManager.beginTransaction()
        .add(containerId, this, "NaverOrderMap")
        .commit()
    }
  }
}

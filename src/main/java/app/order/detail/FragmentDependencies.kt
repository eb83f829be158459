package app.order.detail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.RemoteConfig

class FragmentDependencies(
    val fragment: Fragment,
    val remoteConfig: RemoteConfig
) {
    /**
     * This is read once, at construction, and throws if the fragment has no host yet.
     */
    val childFragmentManager: FragmentManager = fragment.childFragmentManager
}

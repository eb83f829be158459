/*
 * Hosts one injected child page inside the container of its own layout. onCreateView inflates the
 * layout, and onViewCreated then adds the child to that container unless one is already there. The
 * companion picks which child page to build from the running API level.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.settings.notification

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import net.fenvinex.lastmile.riderplus.R
import app.mvrx.fragment.BaseFragment
import javax.inject.Inject

class NotificationSettingsFragment : BaseFragment() {

    /**
     * Must be injected before onViewCreated runs, because reading an unset lateinit field throws.
     */
    @Inject
    lateinit var notificationChildFragment: Fragment

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(
            R.layout.fragment_notification_settings,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A child restored with the fragment's state (or kept while this view was on the back stack)
        // is still there; adding the injected one again would stack a second page.
        if (childFragmentManager.findFragmentById(R.id.fragmentContainerView) != null) return
        childFragmentManager.commit {
            add(R.id.fragmentContainerView, notificationChildFragment)
        }
    }

    companion object {
        /**
         * The child the subcomponent injects as notificationChildFragment: the channel-era page from
         * API 26, the sound switches below it.
         */
        @JvmStatic
        fun newChildFragment(): Fragment =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) NotificationSoundSettings26Fragment()
            else NotificationSoundSettingsFragment()
    }
}

package net.fenvinex.lastmile.riderplus.presentation.fragment.settings.notification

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

    @Inject
    lateinit var notificationChildFragment: Fragment

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.fragment_notification_settings,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        childFragmentManager.commit {
            add(R.id.fragmentContainerView, notificationChildFragment)
        }
    }
}

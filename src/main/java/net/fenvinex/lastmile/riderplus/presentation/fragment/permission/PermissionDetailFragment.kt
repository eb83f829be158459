/*
 * Shows a fixed permission detail screen by inflating its layout into the given container without
 * attaching it, and holds no state or logic beyond that.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.permission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.mvrx.fragment.BaseFragment
import net.fenvinex.lastmile.riderplus.R

class PermissionDetailFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_permission_detail,container,false)
    }

}

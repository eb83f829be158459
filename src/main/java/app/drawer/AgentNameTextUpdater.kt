/*
 * Writes a possibly null nickname into the drawer fragment's agentNameText view each time it is
 * invoked as a callback.
 */
package app.drawer

import android.widget.TextView
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.presentation.fragment.drawer.DrawerFragment

/**
 * 사용자 닉네임을 갱신합니다.
 *
 * @param agentName 사용자 닉네임
 */
internal class AgentNameTextUpdater(
    private val fragment: DrawerFragment,
) : (String?) -> Unit {

    override fun invoke(agentName: String?) {
        fragment.requireView().findViewById<TextView>(R.id.agentNameText)!!.text = agentName
    }
}

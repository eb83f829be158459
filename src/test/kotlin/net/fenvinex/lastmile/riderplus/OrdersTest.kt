package net.fenvinex.lastmile.riderplus

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.order.pending.dialog.PendingOrderListFragment
import app.sysavio.LoggedInUserStore
import net.fenvinex.lastmile.riderplus.domain.model.AgentStatus
import net.fenvinex.lastmile.riderplus.presentation.activity.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import app.network.client.ServerUrl
import stubs.server.StubServer
import util.ViewUtils

@RunWith(RobolectricTestRunner::class)
class OrdersTest : AppTest() {

    /** Each test starts from the seed: the orders' life cycle moves on in every test. */
    @Before
    fun freshServer() {
        server.stop()
        server = StubServer.start(0)
        System.setProperty(ServerUrl.PROPERTY, server.baseUrl())
    }

    private fun startMain(status: AgentStatus = AgentStatus.ON_DUTY): MainActivity {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA)
        LoggedInUserStore(app).setUser(storedRider(status).copy(nameCertificationRequired = false))
        return Robolectric.buildActivity(MainActivity::class.java, ViewUtils.createMainIntent(app)).setup().get()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun pendingOrderListShowsOpenOrders() {
        val main = startMain()
        val map = main.inprogressOrderMapFragment
        map.requireView().findViewById<View>(R.id.pendingOrderListButton).performClick()
        lateinit var list: PendingOrderListFragment
        assertTrue(waitFor { (map.childFragmentManager.findFragmentByTag("SubmittedOrderListDialogFragment") as? PendingOrderListFragment)?.also { list = it } != null })
        val rows = { list.requireView().findViewById<RecyclerView>(R.id.recyclerView) }
        assertTrue(waitFor { rows().adapter?.itemCount == 2 })
        println(texts(list.requireView()))
    }
}

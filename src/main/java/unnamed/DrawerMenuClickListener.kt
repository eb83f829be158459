/*
 * Handles clicks on the drawer menu of a DrawerFragment. The id given at construction picks one of
 * eleven menu actions, and each one first logs a MenuScreen click event and then navigates, dials,
 * refreshes or opens a page. Every branch builds its event with the same action string and its own
 * label, and two branches also record whether a new badge is showing. The target is cast on each
 * click, so a listener built with a target that is not a DrawerFragment fails with
 * ClassCastException. Ids outside 0 to 10 throw NullPointerException.
 */
package unnamed

import android.os.Build
import android.view.View
import android.widget.ImageView
import app.analytics.category.MenuScreen
import app.base.getDeviceName
import app.di.ResourceIds
import app.web.client.WebArgs
import app.web.client.WebSource
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.presentation.fragment.activities.ActivitiesArgs
import net.fenvinex.lastmile.riderplus.presentation.fragment.drawer.DrawerFragment
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.history.McashHistoryArgs
import util.ViewUtils

class DrawerMenuClickListener(val id:Int, val target:Any) : View.OnClickListener {
  override fun onClick(view: View) {
    val fragment = target as DrawerFragment
    when (id) {
      0 -> {
        // The action text is the same in every branch, and only the label differs. The label is
        // therefore what tells the menu items apart in the logged events.
        MenuScreen.createEvent("\ud074\ub9ad").apply {
          label = "\ud658\uacbd\uc124\uc815"
        }.show()
        fragment.navigateTo(ResourceIds.action_to_settingsFragment)
      }
      1 -> {
        MenuScreen.createEvent("\ud074\ub9ad").apply {
          label = "\ubd80\ub989"
        }.show()
        fragment.openMall()
      }
      2 -> {
        MenuScreen.createEvent("\ud074\ub9ad").apply {
          label = "\uc804\ud654\ubb38\uc758"
        }.show()
        // The number dialed comes from string resources instead of being written into the code.
        ViewUtils.dialPhone(fragment, fragment.getString(R.string.mcc_phone_number))
      }
      3 -> {
        MenuScreen.createEvent("\ud074\ub9ad").apply {
          label = "\ucc44\ud305\ubb38\uc758"
        }.show()
        // This branch depends on a logged-in user being available, because agentId, displayName
        // and agentStatus are all read from it.
        val loggedInUser = fragment.requireLoggedInUserUseCase.requireLoggedInUser()
        val deviceId = fragment.deviceIdProvider.deviceId
        val deviceName = getDeviceName()
        val osVersion = Build.VERSION.SDK_INT.toString()
        // agentId is turned into text through string interpolation before it goes into the map.
        val agentId = "${loggedInUser.agentId}"
        val agentName = loggedInUser.displayName
        val agentStatus = loggedInUser.agentStatus
        // The device and agent fields are flattened into one comma-separated string of key=value
        // pairs, for example deviceId=abc,osVersion=33. hashMapOf keeps no fixed order, so the
        // order of the pairs in the result is not guaranteed.
        val extra = hashMapOf(
          "deviceId" to deviceId, 
          "deviceName" to deviceName, 
          "osVersion" to osVersion, 
          "agentId" to agentId, 
          "agentName" to agentName, 
          "agentStatus" to agentStatus
        ).map { entry ->
          "${entry.key}=${entry.value}"
        }.joinToString(",")
        // The chat page is opened with POST. The target id from resources is sent with an @ prefix
        // under uuid, together with the flattened extra string.
        val source = WebSource.FromUrl(
          url = "https://bizmessage.kakao.com/chat/open", 
          method = WebSource.FromUrl.HttpMethod.POST, 
          params = hashMapOf(
            "uuid" to "@${fragment.getString(R.string.kakao_biz_chat_target_id)}", 
            "extra" to extra
          )
        )
        val webMenuInquiryChat = WebArgs(
          param = source
        )
        // The web args are turned into a Bundle first and the title is added afterwards, so the
        // web screen receives both the source and its title in one Bundle.
        val args = ViewUtils.toBundle(webMenuInquiryChat)
        args.putString("title", fragment.getString(R.string.navigation_drawer_menu_inquiry_chat))
        fragment.navigateTo(ResourceIds.action_to_webFragment, args)
      }
      4 -> {
        MenuScreen.createEvent("\ud074\ub9ad").apply {
          label = "\ub0b4\ubcf4\uc720\uce90\uc2dc_\uc815\ubcf4\uac31\uc2e0\ubc84\ud2bc"
        }.show()
        // Unlike the other branches, this one stays on the drawer and only asks the view model to
        // reload.
        fragment.viewModel.refresh()
      }
      5 -> {
        // The badge's visibility is read before navigating, so the event records whether the badge
        // was showing at the moment of the click. The cast assumes the cached view is an
        // ImageView.
        val newBadgeVisible = (fragment.findCachedViewById(ResourceIds.announcementNewBadge) as ImageView).visibility == View.VISIBLE
        MenuScreen.createEvent("\ud074\ub9ad").apply {
          label = "\uacf5\uc9c0\uc0ac\ud56d"
          withParams("newBadgeVisible" to newBadgeVisible)
        }.show()
        fragment.navigateTo(ResourceIds.action_to_announcementListFragment)
      }
      6 -> {
        MenuScreen.createEvent("\ud074\ub9ad").apply {
          label = "M\uce90\uc2dc_\ub0b4\uacc4\uc88c"
        }.show()
        // A default McashHistoryArgs is passed as a Bundle, while the settings, announcement and
        // most other navigations here pass no arguments.
        fragment.navigateTo(ResourceIds.action_to_mcashHistoryFragment, ViewUtils.toBundle(McashHistoryArgs()))
      }
      7 -> {
        // This follows the same pattern as the announcement branch, but it reads the adjustment
        // badge, so its event carries that badge's visibility.
        val newBadgeVisible = (fragment.findCachedViewById(ResourceIds.adjustmentNewBadge) as ImageView).visibility == View.VISIBLE
        MenuScreen.createEvent("\ud074\ub9ad").apply {
          label = "M\uce90\uc2dc_\uc790\ub3d9\uc870\uc815\uc815\ucc45"
          withParams("newBadgeVisible" to newBadgeVisible)
        }.show()
        fragment.navigateTo(ResourceIds.action_to_mcashAdjustmentFragment)
      }
      8 -> {
        MenuScreen.createEvent("\ud074\ub9ad").apply {
          label = "\ud65c\ub3d9\uc870\ud68c"
        }.show()
        fragment.navigateTo(ResourceIds.action_to_activitiesFragment, ViewUtils.toBundle(ActivitiesArgs()))
      }
      9 -> {
        MenuScreen.createEvent("\ud074\ub9ad").apply {
          label = "\uc218\ud589\uc774\ub825\uc870\ud68c"
        }.show()
        fragment.navigateTo(ResourceIds.action_to_completedOrderListFragment)
      }
      10 -> {
        MenuScreen.createEvent("\ud074\ub9ad").apply {
          label = "\ub0b4\uc815\ubcf4"
        }.show()
        fragment.navigateTo(ResourceIds.action_to_myInfoFragment)
      }
      else -> throw NullPointerException()
    }
  }
}

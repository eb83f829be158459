package app.dorrotec.detail

import android.view.MenuItem
import android.widget.PopupMenu
import app.analytics.category.EnvironmentSettingsScreen
import net.fenvinex.lastmile.riderplus.presentation.fragment.settings.agreement.DorroTecDetailFragment

internal class AgreementMenuItemClickListener(val fragment: DorroTecDetailFragment) : PopupMenu.OnMenuItemClickListener {
  override fun onMenuItemClick(item: MenuItem): Boolean {
    // The item's title serves as the date in the event label, and an item id outside the contents
    // range throws at the lookup below.
    val date: String = item.toString()
    EnvironmentSettingsScreen.createEvent("선택")
        .apply {
          label = "약관_정보_${date}"
        }
    // The menu item id is the index of the chosen version in the agreement's contents.
    fragment.viewModel.setStateAction(ContentStateUpdater(fragment.args.agreement.contents[item.itemId]))
    return true
  }
}

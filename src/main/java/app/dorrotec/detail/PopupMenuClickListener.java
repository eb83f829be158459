/*
 * Shows the held PopupMenu whenever the view it is attached to is clicked.
 */
package app.dorrotec.detail;

import android.view.View;
import android.widget.PopupMenu;

public final class PopupMenuClickListener implements View.OnClickListener {
  public final PopupMenu menu;

  public PopupMenuClickListener(PopupMenu menu) {
    this.menu = menu;
  }

  @Override
  public final void onClick(View view) {
      menu.show();
  }

}

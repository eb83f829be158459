/*
 * A contract for the order detail screen. The set methods register Kotlin function callbacks for
 * user actions such as clicks, navigation, refresh, retry and submit. The show methods and
 * setDeadline push order, header, address, location and update data into the view.
 */
package app.order.detail;

import android.view.View;

import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.fenvinex.lastmile.riderplus.domain.model.AddressType;
import net.fenvinex.lastmile.riderplus.domain.model.DetectedLocation;
import net.fenvinex.lastmile.riderplus.domain.model.Order;
import net.fenvinex.lastmile.riderplus.domain.model.OrderUpdate;

public interface OrderDetailView {
  /**
   * An interface field, so it is implicitly public static final, and it always refers to the
   * single Companion instance.
   */
  Companion Companion = OrderDetailView.Companion.$$INSTANCE;

  void setDeadline(Order order, Date date);

  /**
   * The contravariant wildcard accepts listeners typed on any supertype of Order, such as a
   * Function1 taking Object.
   */
  void setOnOrderClick(Function1<? super Order, Unit> listener);

  void setOnTimerTick(Function2<? super Long, ? super Boolean, Unit> listener);

  void setOnCallClick(Function0<Unit> listener);

  View getRootView();

  /**
   * Shows or hides the mark that the delivery photo has been uploaded.
   */
  void setPhotoAttached(boolean attached);

  void setOnMapClick(Function1<? super Order, Unit> listener);

  void setOnRetry(Function0<Unit> listener);

  void showUpdates(List<OrderUpdate> updates);

  void setOnAcceptClick(Function1<? super Order, Unit> listener);

  /**
   * The listener receives both the order and which of its addresses was chosen.
   */
  void setOnNavigateClick(Function2<? super Order, ? super AddressType, Unit> listener);

  void setOnCloseClick(Function0<Unit> listener);

  void setOnDetailClick(Function1<? super Order, Unit> listener);

  void showOrder(Order order, boolean expanded);

  void showOrderHeader(Order order);

  void showAddress(Order order, AddressType addressType);

  void setOnAddressLongClick(Function2<? super Order, ? super AddressType, Unit> listener);

  void showLocation(Order order, AddressType addressType, DetectedLocation location);

  void setOnBackClick(Function0<Unit> listener);

  void setOnItemClick(Function1<? super Order, Unit> listener);

  void setOnPhotoClick(Function1<? super Order, Unit> listener);

  void setOnRefresh(Function0<Unit> listener);

  void setOnSubmit(Function0<Unit> listener);

  /**
   * Declares no members besides its own instance.
   */
  public static final class Companion {
    public static final Companion $$INSTANCE = new Companion();
  }
}

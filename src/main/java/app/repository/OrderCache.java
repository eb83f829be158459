/*
 * Declares a store of orders: single and bulk puts, removal by id, recording delivery times and
 * errors, and a full clear. In-progress orders are read back as an RxJava Observable of
 * CachedInprogressOrders rather than as a single value.
 */
package app.repository;

import java.util.Date;
import java.util.List;

import net.fenvinex.lastmile.riderplus.domain.model.CachedInprogressOrders;
import net.fenvinex.lastmile.riderplus.domain.model.Order;

public interface OrderCache {

    public void putOrder(Order order);

    public io.reactivex.Observable<CachedInprogressOrders> getInprogressOrders();

    public void removeOrder(long orderId);

    public void clear();

    public void saveDeliveredAt(long orderId, Date deliveredAt);

    public void putOrders(List<Order> orders);

    public void putError(Throwable error);

}

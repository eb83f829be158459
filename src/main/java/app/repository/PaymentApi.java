/*
 * Declares card payment calls: requesting a payment from request info yields a String, and
 * handling a KisResponse yields a Completable.
 */
package app.repository;

import net.fenvinex.lastmile.riderplus.domain.model.kis.KisResponse;
import net.fenvinex.lastmile.riderplus.domain.model.kis.PaymentRequestInfo;

public interface PaymentApi {

    /**
     * Can throw a checked Exception before any Completable is returned, so callers handle failure
     * both at the call and in the stream.
     */
    public io.reactivex.Completable handlePaymentResponse(KisResponse response) throws Exception;

    public io.reactivex.Single<String> requestPayment(PaymentRequestInfo paymentRequestInfo);

}

package app.repository;

import net.fenvinex.lastmile.riderplus.domain.model.kis.KisResponse;
import net.fenvinex.lastmile.riderplus.domain.model.kis.PaymentRequestInfo;

public interface PaymentApi {

    /**
     * Only this method declares throws Exception, so every caller must handle that checked
     * exception.
     */
    public s1.b.b handlePaymentResponse(KisResponse response) throws Exception;

    public s1.b.n<String> requestPayment(PaymentRequestInfo paymentRequestInfo);

}

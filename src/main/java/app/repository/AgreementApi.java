/*
 * Declares agreement calls as RxJava sources: listing the agreements shown at login for a token,
 * signing a batch of them, and listing informed agreements.
 */
package app.repository;

import java.util.List;

import net.fenvinex.lastmile.riderplus.domain.model.AgreementSignPayload;
import net.fenvinex.lastmile.riderplus.domain.model.DorroTec;
import net.fenvinex.lastmile.riderplus.domain.model.LoginAgreement;
import net.fenvinex.lastmile.riderplus.domain.model.Token;

public interface AgreementApi {

    public io.reactivex.Single<List<LoginAgreement>> listLoginAgreements(Token token);

    /**
     * Every payload is sent in one call along with the signer's name, login id and device, and the
     * result carries only completion or error.
     */
    public io.reactivex.Completable signAgreements(List<AgreementSignPayload> payloads, String name, String loginId, String device);

    io.reactivex.Single<List<DorroTec>> listInformedAgreements();

}

package app.repository;

import net.fenvinex.lastmile.riderplus.domain.model.Agent;
import net.fenvinex.lastmile.riderplus.domain.model.BankAccount;
import net.fenvinex.lastmile.riderplus.domain.model.DriverLicenseCertification;
import net.fenvinex.lastmile.riderplus.domain.model.Token;
import net.fenvinex.lastmile.riderplus.domain.model.UserPasswordStatus;

public interface DriverApi {

    /**
     * The only call here that returns s1.b.f. The other reads return s1.b.n.
     */
    public s1.b.f<DriverLicenseCertification> getDriverLicense(Token token);

    /**
     * Takes a separate auth string, not a Token.
     */
    public s1.b.b registerBankAccount(BankAccount bankAccount, String auth);

    public s1.b.n<Agent> getAgent(Token token);

    public s1.b.b logoutAll();

    public s1.b.b syncData();

    /**
     * Neither this call nor logoutAll or syncData takes an argument.
     */
    public s1.b.b refreshSession();

    public s1.b.n<UserPasswordStatus> getPasswordStatus(Token token);

}

/*
 * Declares one call that fetches an agent's income for the range between a start date and an end
 * date.
 */
package app.repository;

import java.util.Date;

import net.fenvinex.lastmile.riderplus.domain.model.AgentIncome;

public interface IncomeApi {

    public io.reactivex.Single<AgentIncome> fetchAgentIncome(Date startDate, Date endDate);

}

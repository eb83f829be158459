/*
 * Property reference to the state's last successfully loaded income, usable as a selector.
 */
package app.activities.income

import net.fenvinex.lastmile.riderplus.presentation.fragment.activities.State

internal val AgentIncomeProperty = State::agentIncome

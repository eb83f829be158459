/*
 * Property reference to the state's async income load status, usable as a selector.
 */
package app.activities.income

import net.fenvinex.lastmile.riderplus.presentation.fragment.activities.State

internal val AgentIncomeAsyncProperty = State::agentIncomeAsync

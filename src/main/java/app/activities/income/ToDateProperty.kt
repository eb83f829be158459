/*
 * Property reference to the end date of the selected range in the state.
 */
package app.activities.income

import net.fenvinex.lastmile.riderplus.presentation.fragment.activities.State

internal val ToDateProperty = State::to

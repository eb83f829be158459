/*
 * Property reference to the start date of the selected range in the state.
 */
package app.activities.income

import net.fenvinex.lastmile.riderplus.presentation.fragment.activities.State

internal val FromDateProperty = State::from

/*
 * Exposes a reference to State's selectedAgreementContent, which its type makes non-null, for
 * selecting that property.
 */
package app.dorrotec.detail

import kotlin.reflect.KProperty1
import net.fenvinex.lastmile.riderplus.domain.model.AgreementContent
import net.fenvinex.lastmile.riderplus.presentation.fragment.settings.agreement.State

internal object SelectedContentProperty {
  val instance: KProperty1<State, AgreementContent>
    get() = State::selectedAgreementContent
}

/*
 * Preference listener that re-lays out the presenter, ignoring cleared positions.
 */
package app.dordavel

internal data class TopPositionChangedFunction(private val presenter: DordaVelPresenter) : (Float?) -> Unit {
    override fun invoke(value: Float?){
        if(value != null) presenter.layout(value)
    }
}

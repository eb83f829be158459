package app.payment.selector

/**
 * `thunk` [action][Action] 을 표현한다.
 */
typealias Action = () -> Unit

/**
 * 아무일도 일어나지 않는 [Action].
 */
object NoOpAction : Action {

    /**
     * The body is empty on purpose, for places where an Action is required but nothing should
     * happen.
     */
    override fun invoke() {
    }
}

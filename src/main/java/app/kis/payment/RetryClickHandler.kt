/*
 * A no-argument function that runs the retry callback held by the given RetryAlertConfigurer.
 */
package app.kis.payment

internal class RetryClickHandler(private val configurer: RetryAlertConfigurer) : () -> Unit {
  override fun invoke() {
    configurer.onRetry.invoke()
  }
}

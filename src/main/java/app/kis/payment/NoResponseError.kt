package app.kis.payment

/**
 * No KIS reply matched the pending request, or the rider cancelled in the KIS app. It is a KIS
 * exception with no branch of its own in KisErrorResolver, so nothing is shown for it.
 */
class NoResponseError : BaseKisException("No matching KIS response")

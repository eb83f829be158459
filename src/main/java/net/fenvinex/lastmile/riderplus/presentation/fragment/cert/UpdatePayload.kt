/*
 * Pairs the nullable recCert and certNum values as one value.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.cert

data class UpdatePayload(val recCert: String?, val certNum: String?)

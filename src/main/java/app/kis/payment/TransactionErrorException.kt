/*
 * Exception carrying the failed KIS response, with its message in the text.
 */
package app.kis.payment

import net.fenvinex.lastmile.riderplus.domain.model.kis.KisResponse

class TransactionErrorException(
    val response: KisResponse
) : BaseKisException("Transaction has error : ${response.message}")

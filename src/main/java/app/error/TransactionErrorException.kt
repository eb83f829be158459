/*
 * Reports a failed transaction response, putting its message text into the exception.
 */
package app.error

import net.fenvinex.lastmile.riderplus.domain.model.kis.KisResponse

class TransactionErrorException(response: KisResponse) : Exception(
        "Transaction has error : ${response.message}"
)

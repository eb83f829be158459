/*
 * Carries the server's ErrorDto, which may be null, and includes it in the message.
 */
package app.network.auth

import net.fenvinex.android.network.lastmile.common.model.ErrorDto

open class RemoteErrorException(val error: ErrorDto?) : Exception("Remote error occurred :$error")

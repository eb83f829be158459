/*
 * Maps a stored log row to its JSON text, or an empty string when json is null.
 */
package app.log

import app.log.entity.LogEntity

internal object ChunkRowSelector : Function1<LogEntity, String> {
    override fun invoke(entity: LogEntity): String = entity.json.orEmpty()
}

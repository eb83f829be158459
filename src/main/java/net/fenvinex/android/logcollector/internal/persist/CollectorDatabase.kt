/*
 * Abstract internal Room database whose companion object is empty.
 */
package net.fenvinex.android.logcollector.internal.persist

import androidx.room.RoomDatabase

internal abstract class CollectorDatabase: RoomDatabase() {

    companion object
}

/*
 * Bounds the meta table with a trigger that is set up only when Room first creates the database
 * file.
 */
package app.log.entity;

import androidx.room.RoomDatabase;

public final class MetaEntityRowLimitCallback extends RoomDatabase.Callback {
    // Installs a trigger that keeps only the newest 100 meta rows.
    @Override
    public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Ordering by id descending and skipping the first 100 rows selects every older row, so
        // the 101st stored row causes the lowest id to be deleted.
        db.execSQL("CREATE TRIGGER \nIF NOT EXISTS \nlog_collector_meta_entities_row_count_limiter \nAFTER INSERT \nON log_collector_meta_entities \nBEGIN\n  DELETE\n  FROM log_collector_meta_entities\n  WHERE id in (\n    SELECT id\n    FROM log_collector_meta_entities\n    ORDER BY id DESC" + "    LIMIT -1" + "    OFFSET 100\n  );\nEND;");
    }
}

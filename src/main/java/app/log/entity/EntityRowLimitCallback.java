/*
 * Caps the log table with a trigger that is created only when Room first creates the database
 * file.
 */
package app.log.entity;

import androidx.room.RoomDatabase;

public final class EntityRowLimitCallback extends RoomDatabase.Callback {
    // Installs a trigger that keeps only the newest 10000 log rows.
    @Override
    public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // After each insert, ids are ordered newest first; LIMIT -1 OFFSET 10000 selects every row
        // past the first 10000, so at 10001 rows the lowest id is deleted.
        db.execSQL("CREATE TRIGGER \nIF NOT EXISTS \nlog_collector_entities_row_count_limiter \nAFTER INSERT \nON log_collector_entities \nBEGIN\n  DELETE\n  FROM log_collector_entities\n  WHERE id in (\n    SELECT id\n    FROM log_collector_entities\n    ORDER BY id DESC" + "    LIMIT -1" + "    OFFSET 10000\n  );\nEND;");
    }
}

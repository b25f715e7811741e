/*
 * Holds Room Migration steps that bring an existing items table from schema 1 up to 5. Each step
 * adds columns in place, so stored rows are kept. Each object covers one version hop, and once
 * registered, Room runs them in sequence.
 */
package def.mamba.com.printer.model.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migrations {

    /**
     * The DEFAULT 0 is needed because SQLite will not add a NOT NULL column without a default to a
     * table that may already hold rows.
     */
    val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                "ALTER TABLE items "
                        + "ADD COLUMN printed INTEGER NOT NULL DEFAULT 0"
            )

        }
    }

    val MIGRATION_2_3 = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {

            // ALTER TABLE adds one column per statement, so there are two calls here. Both columns
            // are nullable, so old rows read null.
            database.execSQL(
                "ALTER TABLE items "
                        + "ADD COLUMN inDate Text"
            )

            database.execSQL(
                "ALTER TABLE items "
                        + "ADD COLUMN pickDate Text"
            )
        }
    }

    /**
     * The empty body still gives Room a path from 3 to 4.
     */
    val MIGRATION_3_4 = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // No schema changes between versions 3 and 4
        }
    }

    val MIGRATION_4_5 = object : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {

            database.execSQL(
                "ALTER TABLE items "
                        + "ADD COLUMN inDelta Text"
            )

            database.execSQL(
                "ALTER TABLE items "
                        + "ADD COLUMN pickDelta Text"
            )

            // Existing rows receive timer 1 from the default.
            database.execSQL(
                "ALTER TABLE items "
                        + "ADD COLUMN timer INTEGER not null default 1"
            )
        }
    }
}

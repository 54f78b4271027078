/*
 * Base for migrations tagged with start and end versions; subclasses implement migrate.
 */
package app.db.migration

import androidx.sqlite.db.SupportSQLiteDatabase as Database

abstract class VersionedMigration(
    @JvmField val startVersion: Int,
    @JvmField val endVersion: Int,
) {
    abstract fun migrate(db: Database)
}

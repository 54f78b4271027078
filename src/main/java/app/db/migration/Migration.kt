/*
 * Declares a migration hook whose default migrate leaves the database untouched.
 */
package app.db.migration

import androidx.sqlite.db.SupportSQLiteDatabase as Database

interface Migration {
    fun migrate(db: Database) {}
}

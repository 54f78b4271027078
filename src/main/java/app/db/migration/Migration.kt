package app.db.migration

import database.Database

interface Migration {
    /**
     * Empty default, so implementers override it only when there is work to do.
     */
    fun migrate(db: Database) {}
}

/*
 * Runs as a Room transaction body: it checkpoints and truncates the write-ahead log, then vacuums
 * the database file.
 */
package pw.prirovik.chat.data

import androidx.room.PooledConnection
import androidx.room.Transactor
import androidx.room.execSQL

private class VacuumDatabaseTransaction : suspend (Transactor) -> Unit {
    override suspend fun invoke(connection: Transactor) {
        val pooledConnection = connection as PooledConnection

        pooledConnection.execSQL(sql = "PRAGMA wal_checkpoint(TRUNCATE)")

        pooledConnection.execSQL(sql = "VACUUM")
    }

}

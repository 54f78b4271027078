/*
 * Room data-access object for CacheModel rows: reads one row by id or all rows, deletes given
 * rows, and batch-inserts rows, with a clashing key replacing the old row.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.veltania.parallax.freewallpaper.data.db.entity.CacheModel

@Dao
abstract class CacheDao {

    /**
     * Returns null when no row has this id.
     */
    @Query("select * from CacheModel where id=:id limit 1")
    abstract fun getById(id: String): CacheModel?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(cacheModels: List<CacheModel>)

    @Delete
    abstract fun delete(vararg cacheModel: CacheModel)

    @Query("select * from CacheModel")
    abstract fun getAll(): List<CacheModel>

}

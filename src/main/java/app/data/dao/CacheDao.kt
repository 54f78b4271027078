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
     * Only rows with mode 0 are visible here; getAll applies the same filter, so rows with other
     * modes are never read back.
     */
    @Query("select * from CacheModel where id=:id and mode = 0 limit 1")
    abstract fun getById(id: String): CacheModel

    /**
     * REPLACE overwrites any existing row with the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(cacheModels: List<CacheModel>)

    @Delete
    abstract fun delete(vararg cacheModel: CacheModel)

    @Query("select * from CacheModel where mode = 0")
    abstract fun getAll(): List<CacheModel>

}

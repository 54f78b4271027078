/*
 * Room data-access object for the wallpapers table, which holds the favorite, downloaded and
 * cached lists. Each flag is an integer column that the list queries test against 1, and each list
 * is sorted oldest first by a date column. Inserts replace a whole row when its key clashes, while
 * updates change single columns of the row with the given id. The favorite and cache-path updates
 * stamp the current time unless a time is passed.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.veltania.parallax.freewallpaper.data.db.entity.Wallpaper

@Dao
interface WallpaperDao {
    /**
     * Returns the row id Room reports for the inserted or replacing row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(wallpaper: Wallpaper): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(wallpapers: List<Wallpaper>)

    @Query("SELECT * FROM wallpapers WHERE is_favorite = 1 ORDER BY date_created ASC")
    suspend fun getFavoriteWallpapers(): List<Wallpaper>

    @Query("SELECT * FROM wallpapers WHERE is_downloaded = 1 ORDER BY date_downloaded ASC")
    suspend fun getDownloadedWallpapers(): List<Wallpaper>

    @Query("SELECT * FROM wallpapers WHERE is_cached = 1 ORDER BY date_cached ASC")
    suspend fun getCachedWallpapers(): List<Wallpaper>

    @Query("SELECT * FROM wallpapers ORDER BY date_created ASC")
    suspend fun getAllWallpapers(): List<Wallpaper>

    /**
     * This is not a suspend function, so it blocks the calling thread.
     */
    @Query("DELETE FROM wallpapers")
    fun clearAll()

    @Query("UPDATE wallpapers SET is_favorite = :value, date_favorited = :createdDate WHERE id = :wallpaperId")
    suspend fun updateFavorite(
        wallpaperId: String,
        value: Int,
        createdDate: Long = System.currentTimeMillis()
    )

    /**
     * Leaves every date column unchanged, unlike updateFavorite.
     */
    @Query("UPDATE wallpapers SET is_downloaded = :isDownload, is_favorite = :isFavorite WHERE id = :wallpaperId")
    suspend fun updateStatus(
        wallpaperId: String,
        isFavorite: Int,
        isDownload: Int,
    )

    @Query("SELECT is_downloaded FROM wallpapers WHERE id = :wallpaperId")
    suspend fun getIsDownloaded(wallpaperId: String): Int?

    @Query("UPDATE wallpapers SET is_cached = :value WHERE id = :wallpaperId")
    suspend fun updateProgress(
        wallpaperId: String,
        value: Int,
    ): Int

    /**
     * Also stamps date_cached, which getCachedWallpapers sorts by, while is_cached is set
     * separately through updateProgress.
     */
    @Query("UPDATE wallpapers SET path_in_cache = :pathInCache, date_cached = :createdDate WHERE id = :wallpaperId")
    suspend fun updatePathInCache(
        wallpaperId: String,
        pathInCache: String,
        createdDate: Long = System.currentTimeMillis()
    )

    @Query("SELECT is_favorite FROM wallpapers WHERE id = :wallpaperId")
    suspend fun getIsFavorite(wallpaperId: String): Int?

    /**
     * The favorite flag of the row, null when no row has that id.
     */
    @Query("SELECT is_favorite FROM wallpapers WHERE id = :wallpaperId")
    suspend fun isExists(wallpaperId: String): Int?

    @Query("SELECT * FROM wallpapers ORDER BY id ASC LIMIT 1")
    suspend fun getFirstWallpaper(): Wallpaper?
}

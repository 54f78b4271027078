/*
 * Robolectric tests of the Room database that DatabaseModule builds. They cover the wallpaper
 * DAO's insert, favorite, existence and downloaded queries, and what single-value queries give on
 * empty tables. A database is opened before each test and closed after it.
 */
package data

import com.veltania.parallax.freewallpaper.data.db.AppDatabase
import com.veltania.parallax.freewallpaper.data.db.entity.Wallpaper
import di.DatabaseModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DatabaseTest {
    private lateinit var db: AppDatabase

    @Before
    fun open() {
        db = DatabaseModule().provideDatabase(RuntimeEnvironment.getApplication())
    }

    @After
    fun close() = db.close()

    @Test
    fun homeItemsRoundTripAndFavorite() = runBlocking {
        val dao = DatabaseModule().provideDao(db)
        // Clears existing rows so the key set checked below holds only these two.
        dao.clearAll()
        dao.insertAll(listOf(
            Wallpaper(id = "parallaxforest", name = "Forest", url = "https://cdn.example/parallax3d/forest", objects = "0.jpg,1.png"),
            Wallpaper(id = "liverain", name = "Rain", type = 1, url = "https://cdn.example/parallaxstorage/rain.mp4")
        ))

        val rows = dao.getAllWallpapers().associateBy { it.id }
        assertEquals(setOf("parallaxforest", "liverain"), rows.keys)
        assertEquals(1, rows.getValue("liverain").type)
        assertEquals("0.jpg,1.png", rows.getValue("parallaxforest").objects)

        dao.updateFavorite("liverain", 1)
        assertEquals(listOf("liverain"), dao.getFavoriteWallpapers().map { it.id })
        // isExists gives 1 for the favorited row and 0 for a row that exists but is not a
        // favorite. For an id with no row it gives null, as the next test shows.
        assertEquals(1, dao.isExists("liverain"))
        assertEquals(0, dao.isExists("parallaxforest"))

        // offline, the home screen lists only the downloaded rows
        dao.updateStatus("parallaxforest", 0, 1)
        assertEquals(listOf("parallaxforest"), dao.getDownloadedWallpapers().map { it.id })
    }

    @Test
    fun queriesOnEmptyTablesGiveNothing() = runBlocking {
        // On empty tables, list queries give empty lists, while the single-value queries give null
        // rather than 0.
        assertTrue(db.wallpaperDao.getFavoriteWallpapers().isEmpty())
        assertNull(db.wallpaperDao.isExists("missing"))
        assertNull(db.cacheDao.getById("https://cdn.example/default-home/home.json"))
    }
}

/*
 * Gives Hilt one Room database per process, stored as "wallpaper.db", and hands out its
 * WallpaperDao.
 */
package di

import android.app.Application
import androidx.room.Room
import com.veltania.parallax.freewallpaper.data.db.AppDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import app.data.dao.WallpaperDao
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class DatabaseModule {

    @Singleton
    @Provides
    fun provideDatabase(application: Application): AppDatabase {
        // allowMainThreadQueries lets DAO calls run on the UI thread. With
        // fallbackToDestructiveMigration, a schema version change that has no migration drops and
        // recreates the tables, so stored rows are lost.
        return Room.databaseBuilder(application, AppDatabase::class.java, "wallpaper.db")
            .allowMainThreadQueries()
            .fallbackToDestructiveMigration()
            .build()
    }

    /**
     * This binding is unscoped, but each call reads from the same singleton database.
     */
    @Provides
    fun provideDao(appDatabase: AppDatabase): WallpaperDao = appDatabase.wallpaperDao
}

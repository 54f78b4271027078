/*
 * Builds the process-wide objects Hilt injects: preferences, one ExoPlayer, the playback manager
 * built on both, config storage, the download repository and event tracking. Dagger wires the
 * graph by parameter types, so the order of the functions does not matter. For example,
 * ConfigManager needs EventTracker, and EventTracker needs both content enums, the AppId string
 * and the mobile id string. Within this module the two String bindings differ only by qualifier:
 * one is @Named("AppId") and the other, from provideMobileId, is unqualified.
 */
package di

import android.annotation.SuppressLint
import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import com.tp.tracking.event.ContentGroupType
import com.tp.tracking.event.ContentType
import com.veltania.parallax.freewallpaper.MobileIdProvider
import com.veltania.parallax.freewallpaper.model.CommonInfo
import app.config.ConfigManager
import app.core.AppConfig
import app.core.WallpaperState
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import download.DownloadRepository
import download.DownloadRepositoryImpl
import notification.NotificationLifecycle
import wallpaper.player.MusicPlaybackManager
import app.preferences.WallpaperPreferences
import tracking.EventTracker
import javax.inject.Named
import javax.inject.Singleton

@SuppressLint("HardwareIds")
@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @Singleton
    fun providePreferences(@ApplicationContext context: Context): WallpaperPreferences {
        return WallpaperPreferences(context)
    }

    /**
     * Scoped to the process, so MusicPlaybackManager below gets this same player, and any other
     * class that injects ExoPlayer shares its playback state.
     */
    @Provides
    @Singleton
    fun provideExoPlayer(@ApplicationContext context: Context): ExoPlayer {
        return ExoPlayer.Builder(context).build()
    }


    @Provides
    @Singleton
    fun provideVideoManager(
        @ApplicationContext context: Context,
        exoPlayer: ExoPlayer,
        appPref:WallpaperPreferences
    ): MusicPlaybackManager {
        return MusicPlaybackManager(context, exoPlayer, appPref)
    }

    @Singleton
    @Provides
    @Named("AppId")
    fun provideAppId(): String {
        return AppConfig.cipherSeed
    }

    @Singleton
    @Provides
    fun provideHelper(): WallpaperState {
        return WallpaperState()
    }

    /**
     * The class token is passed because the CommonInfo type argument is erased at runtime.
     */
    @Singleton
    @Provides
    fun provideCommonInfoStore(
        @ApplicationContext context: Context,
        eventTrackingManager: EventTracker
    ): ConfigManager<CommonInfo> {
        return ConfigManager(
            context,
            eventTrackingManager,
            CommonInfo::class.java
        )
    }



    /**
     * This binding is unscoped, so Dagger calls it at each injection, and it returns the same
     * constant each time.
     */
    @Provides
    fun provideContentGroup(): ContentGroupType = ContentGroupType.COLLECTION


    @Provides
    fun provideContentType(): ContentType = ContentType.DATA_SITE

    @Singleton
    @Provides
    fun provideStorageHelper(@ApplicationContext context: Context): DownloadRepository {
        return DownloadRepositoryImpl(context)
    }



    @Singleton
    @Provides
    fun provideEventTracker(
        @ApplicationContext context: Context,
        contentType: ContentType,
        contentGroup: ContentGroupType,
        @Named("AppId") appId: String,
        mobileId: String
    ): EventTracker {
        return EventTracker(context, contentType, contentGroup, appId, mobileId)
    }

    /**
     * This bare String binding is what any unqualified String injection in the singleton graph
     * receives.
     */
    @SuppressLint("MobileId")
    @Singleton
    @Provides
    fun provideMobileId(
        @ApplicationContext context: Context,
    ): String {
        return MobileIdProvider.mobileId(context)
    }

    @Singleton
    @Provides
    fun provideDeviceInfo(): NotificationLifecycle {
        return NotificationLifecycle()
    }
}

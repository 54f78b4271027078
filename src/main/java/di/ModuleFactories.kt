/*
 * Every provide is @JvmStatic, so Java component code calls it as a plain static method, and its
 * return type is inferred from the module method it forwards to. The parameters show how the
 * network bindings chain: AppDatabase yields the CacheDao, which together with the preferences and
 * a mobile id builds the OkHttpClient. That client builds the Retrofit instance from which
 * ApiClient is made.
 */
package di

import android.app.Application
import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import app.data.dao.CacheDao
import app.preferences.WallpaperPreferences
import com.tp.tracking.event.ContentGroupType
import com.tp.tracking.event.ContentType
import com.veltania.parallax.freewallpaper.data.db.AppDatabase
import tracking.EventTracker
import okhttp3.OkHttpClient
import retrofit2.Retrofit

// The per-binding factories app/core/AppComponent calls: each hands its call to the module method
// that provides the binding.

object WallpaperPreferencesFactory {
    @JvmStatic fun provide(context: Context) = AppModule.providePreferences(context)
}

object PlayerFactory {
    @JvmStatic fun provide(context: Context) = AppModule.provideExoPlayer(context)
}

object MusicPlaybackManagerFactory {
    /**
     * Takes an already built player and preferences, so those bindings have to be resolved first.
     */
    @JvmStatic fun provide(context: Context, exoPlayer: ExoPlayer, appPref: WallpaperPreferences) =
        AppModule.provideVideoManager(context, exoPlayer, appPref)
}

/** The "AppId" string. */
object BaseUrlFactory {
    @JvmStatic fun provide() = AppModule.provideAppId()
}

object WallpaperStateFactory {
    @JvmStatic fun provide() = AppModule.provideHelper()
}

object ConfigManagerFactory {
    @JvmStatic fun provide(context: Context, eventTracker: EventTracker) = AppModule.provideCommonInfoStore(context, eventTracker)
}

/** The content type EventTracker takes first. */
object TrackerPrimaryFactory {
    @JvmStatic fun provide() = AppModule.provideContentType()
}

/** The content group EventTracker takes second. */
object TrackerSecondaryFactory {
    @JvmStatic fun provide() = AppModule.provideContentGroup()
}

object DownloadRepositoryFactory {
    @JvmStatic fun provide(context: Context) = AppModule.provideStorageHelper(context)
}

object EventTrackerFactory {
    /**
     * appId and mobileId are both Strings, so the compiler cannot catch them if they are swapped;
     * the arguments are passed through in the same order.
     */
    @JvmStatic fun provide(
        context: Context,
        contentType: ContentType,
        contentGroup: ContentGroupType,
        appId: String,
        mobileId: String
    ) = AppModule.provideEventTracker(context, contentType, contentGroup, appId, mobileId)
}

/** The mobile id AppModule provides (EventTracker's). */
object ApiKeyFactory {
    @JvmStatic fun provide(context: Context) = AppModule.provideMobileId(context)
}

object NotificationLifecycleFactory {
    @JvmStatic fun provide() = AppModule.provideDeviceInfo()
}

object CacheDaoFactory {
    @JvmStatic fun provide(database: AppDatabase) = NetworkModule.provideCacheDao(database)
}

object ApiClientFactory {
    @JvmStatic fun provide(retrofit: Retrofit) = NetworkModule.provideApiClient(retrofit)
}

/** The mobile id NetworkModule provides (the HTTP client's and the repositories'). */
object MobileIdFactory {
    @JvmStatic fun provide(context: Context) = NetworkModule.provideDeviceId(context)
}

object HttpClientFactory {
    /**
     * The cache DAO goes into the HTTP client, which ties the network stack to the database.
     */
    @JvmStatic fun provide(cacheDao: CacheDao, appPreferencesHelper: WallpaperPreferences, mobileId: String) =
        NetworkModule.provideHttpClient(cacheDao, appPreferencesHelper, mobileId)
}

object ApiRetrofitFactory {
    @JvmStatic fun provide(httpClient: OkHttpClient) = NetworkModule.provideRetrofit(httpClient)
}

object UserAgentFactory {
    @JvmStatic fun provide(context: Context) = NetworkModule.provideUserAgent(context)
}

object AppDatabaseFactory {
    /**
     * DatabaseModule is passed in as an instance, whereas the AppModule and NetworkModule methods
     * are called without one.
     */
    @JvmStatic fun provide(module: DatabaseModule, application: Application) = module.provideDatabase(application)
}

object WallpaperDaoFactory {
    /**
     * Both DAO factories start from an AppDatabase: this one goes through the module instance,
     * CacheDaoFactory through NetworkModule.
     */
    @JvmStatic fun provide(module: DatabaseModule, appDatabase: AppDatabase) = module.provideDao(appDatabase)
}

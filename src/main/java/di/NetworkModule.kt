/*
 * Builds the HTTP stack in layers: the cache DAO, the preferences and a device id go into
 * ApiInterceptor, that interceptor goes into an OkHttpClient, the client goes into Retrofit, and
 * Retrofit creates ApiClient. Every ApiClient request passes through that interceptor before it
 * goes out. Response bodies are decoded by the converter factories, and return types are adapted
 * by ResultCallAdapterFactory.
 */
package di

import android.annotation.SuppressLint
import android.content.Context
import app.calladapter.ResultCallAdapterFactory
import com.veltania.parallax.freewallpaper.MobileIdProvider
import com.veltania.parallax.freewallpaper.data.db.AppDatabase
import com.veltania.parallax.freewallpaper.data.network.ApiClient
import app.core.AppConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import app.data.dao.CacheDao
import interceptor.ApiInterceptor
import app.preferences.WallpaperPreferences
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @Singleton
    @Provides
    fun provideCacheDao(database: AppDatabase): CacheDao = database.cacheDao

    @Provides
    @Singleton
    fun provideApiClient(retrofit: Retrofit): ApiClient = retrofit.create(ApiClient::class.java)

    @SuppressLint("HardwareIds")
    @Named("MobileId")
    @Singleton
    @Provides
    fun provideDeviceId(@ApplicationContext ctx: Context): String {
        return MobileIdProvider.mobileId(ctx)
    }

    /**
     * This binding is unscoped. In the graph shown here, its consumer is the singleton Retrofit,
     * so it is built once there; any other injection site would get its own new client and
     * interceptor.
     */
    @Provides
    fun provideHttpClient(
        cacheDao: CacheDao,
        appPreferencesHelper: WallpaperPreferences,
        @Named("MobileId") mobileId:String
    ): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(ApiInterceptor(cacheDao, appPreferencesHelper,mobileId))
            .build()
    }


    @Singleton
    @Provides
    fun provideRetrofit(httpClient: OkHttpClient): Retrofit {
        // Retrofit tries converter factories in the order they are added. Scalars comes first, so
        // String bodies are passed through raw before Gson tries to parse them.
        return Retrofit.Builder()
            .client(httpClient)
            .baseUrl(AppConfig.ServerConfig.baseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create().asLenient())
            .addCallAdapterFactory(ResultCallAdapterFactory())
            .build()
    }

    @Named("HeaderUserAgent")
    @Singleton
    @Provides
    fun provideUserAgent(@ApplicationContext context: Context): String {
        // With a package name of a.b.c, this gives "TPcom/3.0 a_b_c " followed by http.agent. If
        // that property is null, the text "null" is appended.
        return "TPcom/" + "3.0 " + context.packageName.replace(".", "_") + " " + System.getProperty("http.agent")
    }
}

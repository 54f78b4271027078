/*
 * Loads the home-page wallpaper list. It prefers a JSON document from Firebase Remote Config and
 * falls back to an HTTP fetch from the configured URL when that fetch or its parsing fails.
 * preFetchHomePageData starts the chain. Either source's response is cached as JSON in
 * WallpaperPreferences, then normalized by fillLocalDataForHomePage, which replaces the DAO's rows
 * and returns the list pushed into the shared wallpapersFlow. Results arrive through a Firebase
 * listener and new IO coroutines, so callers observe the flow rather than return values.
 */
package app.repository

import app.analytics.AnalyticsTracker
import app.config.StorageUrls
import app.config3.ConfigLoader
import app.core.AppConfig
import app.core.AppLogger
import app.core.WallpaperState
import app.core.toJson2
import app.data.dao.WallpaperDao
import app.preferences.WallpaperPreferences
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.veltania.parallax.freewallpaper.data.db.entity.Wallpaper
import com.veltania.parallax.freewallpaper.data.model.HomePageResponse
import com.veltania.parallax.freewallpaper.data.network.ApiClient
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.HttpException

class WallpaperRepository @Inject constructor(
    private val mobileId: String,
    private val apiClient: ApiClient,
    val storage: WallpaperPreferences,
    private val appSession: WallpaperState,
    private val wallpaperDao: WallpaperDao,
    private val loadConfigsFlow: ConfigLoader
) {

    /**
     * Set only while preFetchHomePageData runs; since the Remote Config result arrives in a
     * listener, it is cleared before the data itself arrives.
     */
    private var preFetching = false
    /**
     * Holds the most recent fallback job; each startDataLoad call replaces it without cancelling
     * the previous one.
     */
    private var loadJob: Job? = null
    /**
     * While false, a successful fallback fetch is published to wallpapersFlow; when true it is
     * only cached.
     */
    private var dataLoaded = false
    /**
     * Marks that the fallback network load has been started at least once.
     */
    private var loadRequested = false

    /**
     * Mutates the response items in place and returns them as one list, parallax items first, then
     * live. Ids get a source prefix, so id "12" becomes "parallax12" or "live12", keeping entries
     * from the two lists distinct in the DAO. A null response yields an empty list and still
     * clears the table.
     */
    private suspend fun fillLocalDataForHomePage(homePageData: HomePageResponse?): MutableList<Wallpaper> {
        val lastData = mutableListOf<Wallpaper>()
        homePageData?.parallax?.let {
            it.forEach { item ->
                item.id = "parallax" + item.id
                item.type = 0
                // thumbnail and urlDefault must be resolved before url is overwritten two lines
                // below, since each resolve call reads the original url.
                item.thumbnail = AnalyticsTracker.getInstance().parallaxUrlResolver().resolve(item.url).thumbnailUrl()
                item.urlDefault = AnalyticsTracker.getInstance().parallaxUrlResolver().resolve(item.url).defaultUrl()
                item.url = AnalyticsTracker.getInstance().parallaxUrlResolver().resolve(item.url).fullUrl()
            }
            lastData.addAll(it)
        }
        homePageData?.live?.let {
            it.forEach { item ->
                item.id = "live" + item.id
                item.type = 1
                // Same ordering rule as for parallax items; live items get no thumbnail here.
                item.urlDefault = AnalyticsTracker.getInstance().liveUrlResolver().resolve(item.url).defaultUrl()
                item.url = AnalyticsTracker.getInstance().liveUrlResolver().resolve(item.url).fullUrl()
            }
            lastData.addAll(it)
        }

        // Replaces, rather than merges with, any previously stored wallpapers.
        wallpaperDao.clearAll()
        wallpaperDao.insertAll(lastData)

        AppLogger.info("WallpaperRepository LoadDataHomepage lastData live " + (homePageData?.live?.toJson2()))
        AppLogger.info("WallpaperRepository LoadDataHomepage lastData " + lastData.toJson2())
        return lastData
    }

    /**
     * Fallback path taken when Remote Config fails; a failed request publishes an empty list so
     * observers of wallpapersFlow still get a value.
     */
    private fun startDataLoad() {
        loadRequested = true
        loadJob = CoroutineScope(Dispatchers.IO).launch {
            AppLogger.info("WallpaperRepository LoadDataHomepage >>>>>>>>>>> HomePage load S3 start")
            val homePageData = getHomePageS3DataFromNetwork()
            if (homePageData == null) {
                appSession.wallpapersFlow.value = emptyList()
                AppLogger.info("WallpaperRepository LoadDataHomepage >>>>>>>>>>> HomePage load S3 failed")
                return@launch
            }
            saveHomepageResponseToCache(homePageData)
            AppLogger.info("WallpaperRepository LoadDataHomepage >>>>>>>>>>> HomePage load S3 done")
            if (!dataLoaded) {
                AppLogger.info("WallpaperRepository LoadDataHomepage >>>>>>>>>>> HomePage fill data from S3")
                appSession.wallpapersFlow.value = fillLocalDataForHomePage(homePageData)
            }
        }
    }


    /**
     * Runs on Main to register the Firebase listener and returns as soon as it is attached,
     * yielding the Task or Unit rather than parsed data.
     */
    private suspend fun getHomePageDataFromRemoteConfig(): Any {
        return withContext(Dispatchers.Main) {
            return@withContext try {
                var homePageResponse: HomePageResponse? = null
                AppLogger.info("WallpaperRepository LoadDataHomepage getHomeRingtoneFromFirebase: 1")
                FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        try {
                            // Parsing through JSONObject first makes a malformed or non-object
                            // value throw, which the catch below turns into the network fallback.
                            val json = FirebaseRemoteConfig.getInstance().getString(loadConfigsFlow.defaultsKey)
                            homePageResponse = Gson().fromJson(
                                JSONObject(json).toString(),
                                HomePageResponse::class.java
                            )
                            AppLogger.info("WallpaperRepository LoadDataHomepage $homePageResponse getHomeRingtoneFromFirebase: 2")
                            // The listener runs outside the caller's coroutine, so caching and DAO
                            // work are launched in a new IO scope.
                            CoroutineScope(Dispatchers.IO).launch {
                                homePageResponse?.also { saveHomepageResponseToCache(it) }
                                appSession.wallpapersFlow.value =
                                    fillLocalDataForHomePage(homePageResponse)
                            }
                        } catch (e: Exception) {
                            startDataLoad()
                        }
                    } else {
                        startDataLoad()
                    }
                }
            } catch (e: retrofit2.HttpException) {
                AppLogger.info("WallpaperRepository LoadDataHomepage getHomeRingtoneFromNetwork: " + e.message())
                startDataLoad()
                Unit
            } catch (e: Exception) {
                AppLogger.debug("WallpaperRepository LoadDataHomepage getHomeRingtoneFromNetwork Exception " + e)
                startDataLoad()
                Unit
            }
        }
    }

    /**
     * Every error, HTTP or otherwise, is logged and reported as null, which startDataLoad treats
     * as a failed load.
     */
    private suspend fun getHomePageS3DataFromNetwork(): HomePageResponse? {
        return withContext(Dispatchers.IO) {
            val response: HomePageResponse?
            return@withContext try {
                response = apiClient.getHomePageResponse(AppConfig.ServerConfig.instance.configUrl)
                return@withContext response
            } catch (e: retrofit2.HttpException) {
                AppLogger.info("WallpaperRepository LoadDataHomepage getHomePageS3DataFromNetwork: " + e.message() + " " + StorageUrls.getPrimaryHost())
                null
            } catch (e: Exception) {
                AppLogger.debug("WallpaperRepository LoadDataHomepage getHomePageS3DataFromNetwork Exception " + e)
                null
            }
        }
    }


    /**
     * A null response leaves the existing cache untouched.
     */
    private suspend fun saveHomepageResponseToCache(homePageResponse: HomePageResponse?) {
        withContext(Dispatchers.IO) {
            homePageResponse?.also {
                val json = Gson().toJson(homePageResponse)
                storage.homepageResponseCache = json
            }
        }
    }

    /**
     * Exceptions are logged rather than rethrown, so callers only see results through
     * wallpapersFlow.
     */
    suspend fun preFetchHomePageData() {
        try {
            preFetching = true
            try {
                AppLogger.info("WallpaperRepository LoadDataHomepage >>>>>>>>>>> HomePage load default start")
                getHomePageDataFromRemoteConfig()
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.debug("WallpaperRepository LoadDataHomepage preFetchHomeRingtone error: $e")
            }
        } finally {
            preFetching = false
        }
    }

    companion object {

    }

}

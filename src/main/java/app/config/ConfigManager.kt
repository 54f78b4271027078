/*
 * Loads the app's JSON configuration through a three-step chain and uses it to choose storage
 * hosts. init returns at once and does its work on an IO coroutine: it stores its arguments and
 * callbacks, settles the country through loadCountry, builds the hosting and per-country S3 URLs,
 * saves the country, fires the country callback and starts the chain. Each step keeps a downloaded
 * string only when validateConfig accepts it, and otherwise hands off to the next step. The first
 * accepted string goes through applyConfig, which fills config and sets the StorageUrls hosts. The
 * config callback receives that string, or "" when the last step fails.
 */
package app.config

import android.content.Context
import app.prefs.LocationPrefs
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.tp.config.model.BaseCommonInfo
import com.tp.config.model.JsonSetting
import com.tp.config.network.ApiClientRetrofit
import com.tp.tracking.event.COUNTRY_TYPE
import com.tp.tracking.event.ConfigFrom
import com.tp.tracking.event.StatusType
import app.config2.ConfigManager.Companion.logDebug
import app.config2.ConfigManager.Companion.logError
import network.RetrofitProvider
import org.json.JSONObject
import app.result.ApiResult
import app.result.ExceptionResult
import tracking.EventTracker
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val TAG = "ConfigManager"

/**
 * Quản lý cấu hình ứng dụng với khả năng tự động fallback:
 * Remote Config -> Firebase Hosting -> Amazon S3
 */
class ConfigManager<T : BaseCommonInfo> @Inject constructor(
    private val context: Context,
    val eventTrackingManager: EventTracker,
    private val clazz: Class<T>
) {

    /**
     * Holds the tracker of the most recently constructed ConfigManager, so code without an
     * instance can reach it; only the init block below writes it.
     */
    companion object {
        var eventTracker: EventTracker? = null
            private set
    }

    // Callbacks
    private var configCallback: ((String) -> Unit)? = null
    /**
     * Fired at the end of every applyConfig call, after the hosts are set, even when parsing the
     * config failed.
     */
    private var originStorageCallback: (() -> Unit)? = null
    /**
     * Fired once per init call, after the detected country has been saved to localStorage.
     */
    private var countryCallback: (() -> Unit)? = null

    // State & Dependencies
    private val localStorage: LocationPrefs = LocationPrefs.get(context)
    /**
     * Serves the hosting and S3 downloads and both IP lookups in loadCountry and loadCityUser.
     */
    private var apiClient: ApiClientRetrofit = RetrofitProvider.provideApiClient()

    var appId: String = ""
    /**
     * Starts from the persisted country; loadCountry keeps this value only when it differs from
     * RegionConfig's default region.
     */
    var countryCode: String = localStorage.countryName
    private var language: String = Locale.getDefault().language.lowercase(Locale.ENGLISH)

    // Firebase Config
    private var keyRemoteConfig: String = ""
    private var configHostingUrl: String = ""
    /**
     * Filled in init only after loadCountry, because StorageUrls.getConfigUrlForCountry depends on
     * the final country code.
     */
    private var configS3Url: String = ""

    // Security & Defaults
    private var configSecurityToken: String = ""
    private var defaultConfigMap: Map<String, Any> = mutableMapOf()
    private var defaultConfigJson: String = ""

    private var token: String = ""
    val secretKey: String = "YOUR_SECRET_KEY"

    // Public Config Object
    var config: T = clazz.getDeclaredConstructor().newInstance()
        /**
         * Callers can read config but only applyConfig replaces or edits it. Its first value is
         * built by reflection, so T needs a no-argument constructor that newInstance can call, or
         * construction throws.
         */
        private set

    // Timer cho tracking
    private var startTimeMillis: Long = 0L

    init {
        // Each new instance overwrites the shared companion tracker, so the last one built wins.
        eventTracker = eventTrackingManager
    }

    /**
     * Khởi tạo luồng lấy cấu hình
     */
    fun init(
        keyRemoteConfig: String,
        configSecurityToken: String,
        token: String,
        appId: String,
        finishGetConfigCallback: (String) -> Unit,
        jsonConfigDefault: String,
        mapConfigDefault: Map<String, Any>,
        finishGetCountryCallback: () -> Unit,
        finishGetOriginStorageCallback: () -> Unit,
    ) {
        // Everything below runs on a fresh IO coroutine, so callers learn the outcome only through
        // the three callbacks. The steps read the URLs, token and callbacks set here, so they must
        // not start before this block has run.
        CoroutineScope(Dispatchers.IO).launch {
            // 1. Setup tham số ban đầu
            this@ConfigManager.keyRemoteConfig = keyRemoteConfig
            this@ConfigManager.defaultConfigJson = jsonConfigDefault
            this@ConfigManager.configSecurityToken = configSecurityToken
            this@ConfigManager.token = token
            this@ConfigManager.appId = appId

            // 2. Setup Callbacks
            this@ConfigManager.configCallback = finishGetConfigCallback
            this@ConfigManager.originStorageCallback = finishGetOriginStorageCallback
            this@ConfigManager.countryCallback = finishGetCountryCallback
            this@ConfigManager.defaultConfigMap = mapConfigDefault

            // 3. Detect Region
            RegionConfig.setPrimaryRegion(countryCode)

            // Xác định lại quốc gia (cache, ngôn ngữ hoặc IP)
            countryCode = loadCountry()
            // Set a second time so region-dependent state follows the country that loadCountry
            // settled on, not the stored one used above.
            RegionConfig.setPrimaryRegion(countryCode) // Cập nhật lại lần 2 sau khi detect xong

            // 4. Parse token an ninh
            val securityData: JsonSetting = Gson().fromJson(configSecurityToken, JsonSetting.getType())
            // configSecurityToken must be JSON that Gson can read as JsonSetting. A parse failure
            // here stops init before the country is saved or any step starts. applyConfig
            // re-parses the same token for its fallback storage values.
            val baseCommonInfo: BaseCommonInfo? = securityData.commonInfo

            // 5. Chuẩn bị URL
            configHostingUrl = StorageUrls.getConfigUrl(appId)
            logDebug(TAG, "urlConfigHosting: $configHostingUrl")

            configS3Url = StorageUrls.getConfigUrlForCountry(countryCode, appId)
            logDebug(TAG, "urlConfigS3: $configS3Url")

            // Log debug an toàn (không crash nếu null)
            baseCommonInfo?.let {
                logDebug(TAG, "LibC++ ----> init default config parallax ${it.parallaxStorageAmerica}")
            }

            // 6. Lưu lại và callback
            localStorage.countryName = countryCode
            // The country is saved before the callback, so a listener reading localStorage sees
            // the new value.
            countryCallback?.invoke()

            // 7. Bắt đầu quy trình tải Config (Chuỗi fallback)
            loadFromFirebaseRemote(this@ConfigManager.keyRemoteConfig)
        }
    }

    /**
     * Bước 1: Lấy từ Firebase Remote Config
     */
    private fun loadFromFirebaseRemote(key: String) = CoroutineScope(Dispatchers.IO).launch {
        // Step one of the chain. It succeeds only when the Remote Config value under key passes
        // validateConfig; any other outcome tracks a REMOTE failure and moves to the hosting step.
        logDebug(TAG, "1 ----> Start GetConfigFromFBRemote")
        val timeStart = System.currentTimeMillis()

        try {
            // A Play services Task listener added without an executor runs on the main thread, so
            // on this path applyConfig and the config callback run there. The surrounding try
            // covers only starting the fetch, and the end log below prints before the listener has
            // run.
            FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val valueString = FirebaseRemoteConfig.getInstance().getString(key)

                        // Remote Config returns an empty string for a missing key, which
                        // validateConfig rejects, so an absent key falls through to hosting.
                        if (validateConfig(valueString)) {
                            applyConfig(valueString)
                            configCallback?.invoke(valueString)
                            trackConfigResult(true, ConfigFrom.REMOTE, timeStart)
                        } else {
                            trackConfigResult(false, ConfigFrom.REMOTE, timeStart)
                            loadFromFirebaseHosting() // Fallback bước 2
                        }
                    } else {
                        trackConfigResult(false, ConfigFrom.REMOTE, timeStart)
                        loadFromFirebaseHosting() // Fallback bước 2
                    }
                }
        } catch (e: Exception) {
            e.printStackTrace()
            trackConfigResult(false, ConfigFrom.REMOTE, timeStart)
            loadFromFirebaseHosting() // Fallback bước 2
        }

        logDebug(TAG, "1 ---->  End GetConfigFromFBRemote")
    }

    /**
     * Bước 2: Lấy từ Firebase Hosting (API Call)
     */
    private fun loadFromFirebaseHosting() = CoroutineScope(Dispatchers.IO).launch {
        // Step two, using the URL built from appId. Success with null data, an invalid body, an
        // ExceptionResult or a thrown exception all lead to the S3 step. A result of neither type
        // ends the chain without calling the config callback. The next step and the tracking call
        // each launch their own coroutine, so their order isn't fixed.
        logDebug(TAG, "2 ---->  Start getConfigFromFirebaseHosting")
        val timeStart = System.currentTimeMillis()

        try {
            // Sử dụng Coroutine API của Retrofit
            val result = apiClient.getConfigStringSuspend(configHostingUrl)

            if (result is ApiResult.Success) {
                logDebug(TAG, "2 ---->  End getConfigFromFirebaseHosting")
                val responseBody = result.data

                if (responseBody != null) {
                    if (validateConfig(responseBody)) {
                        applyConfig(responseBody)
                        configCallback?.invoke(responseBody)
                        trackConfigResult(true, ConfigFrom.HOSTING, timeStart)
                    } else {
                        loadFromS3Amazon() // Fallback bước 3
                        trackConfigResult(false, ConfigFrom.HOSTING, timeStart)
                    }
                } else {
                    loadFromS3Amazon() // Fallback bước 3
                    trackConfigResult(false, ConfigFrom.HOSTING, timeStart)
                }
            }

            if (result is ExceptionResult) {
                // Lỗi kết nối
                loadFromS3Amazon() // Fallback bước 3
                trackConfigResult(false, ConfigFrom.HOSTING, timeStart)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            loadFromS3Amazon() // Fallback bước 3
            trackConfigResult(false, ConfigFrom.HOSTING, timeStart)
        }
    }

    /**
     * Bước 3: Lấy từ Amazon S3 (Fallback cuối cùng)
     */
    private fun loadFromS3Amazon() = CoroutineScope(Dispatchers.IO).launch {
        // Last step, using the per-country URL. With no further fallback, every failure path hands
        // "" to the config callback, so callers must treat an empty string as no configuration.
        logDebug(TAG, "3 ---->  Start getConfigFromS3Amazon")
        val timeStart = System.currentTimeMillis()

        try {
            val result = apiClient.getConfigStringSuspend(configS3Url)

            if (result is ApiResult.Success) {
                val responseBody = result.data

                if (responseBody != null) {
                    logDebug(TAG, "3 ---->  End getConfigFromS3Amazon")

                    if (validateConfig(responseBody)) {
                        applyConfig(responseBody)
                        configCallback?.invoke(responseBody)
                        trackConfigResult(true, ConfigFrom.AMAZON, timeStart)
                    } else {
                        configCallback?.invoke("") // Trả về rỗng nếu kết quả sai
                        trackConfigResult(false, ConfigFrom.AMAZON, timeStart)
                    }
                } else {
                    configCallback?.invoke("")
                    trackConfigResult(false, ConfigFrom.AMAZON, timeStart)
                }

            }

            if (result is ExceptionResult) {
                // Lỗi kết nối (Tất cả các bước đều thất bại)
                configCallback?.invoke("")
                trackConfigResult(false, ConfigFrom.AMAZON, timeStart)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            configCallback?.invoke("")
            trackConfigResult(false, ConfigFrom.AMAZON, timeStart)
        }
    }

    /**
     * Xác định Quốc gia dựa trên kết hợp LocalStorage, IP info và IP backup
     */
    private suspend fun loadCountry(): String = withContext(Dispatchers.IO) {
        // Tries sources in order and stops at the first that differs from the default region: the
        // stored code (OFFLINE), the language-based guess (LANG), the primary IP lookup (IPINFO),
        // then the backup lookup (INFORIP). For example, a stored "VN" differing from the default
        // returns "VN" at once with no network call. If both lookups throw, it returns the default
        // region tracked as OFFLINE/NOK.
        startTimeMillis = System.currentTimeMillis()
        val defaultRegion = RegionConfig.getDefaultRegion()

        // 1. Kiểm tra cache hiện tại
        if (countryCode != defaultRegion) {
            eventTrackingManager.setCountry(countryCode)
            eventTrackingManager.trackLoadCountry(COUNTRY_TYPE.OFFLINE, StatusType.OK, startTimeMillis)
            return@withContext countryCode
        }

        // 2. Fallback theo Language
        val langCountry = StorageUrls.detectRegion()
        if (langCountry != defaultRegion) {
            eventTrackingManager.setCountry(langCountry)
            eventTrackingManager.trackLoadCountry(COUNTRY_TYPE.LANG, StatusType.OK, startTimeMillis)
            return@withContext langCountry
        }

        // 3. Gọi API để lấy Country từ IP
        try {
            val response = apiClient.getIpInformationSuspend("https://ipinfo.io/json")
            val body = response.body()
            // Uppercasing with Locale.ENGLISH keeps the result independent of the device locale. A
            // missing body or country yields the default region, which is still tracked as OK.
            val country = body?.country?.trim()?.uppercase(Locale.ENGLISH) ?: defaultRegion

            eventTrackingManager.setCountry(country)
            eventTrackingManager.trackLoadCountry(COUNTRY_TYPE.IPINFO, StatusType.OK, startTimeMillis)

            // Lưu city user
            RegionConfig.setCountryCode(body?.city ?: "")
            // The city from the IP response goes through RegionConfig.setCountryCode and is read
            // back into cityUser, so the stored value is the city, or "" when absent.
            localStorage.cityUser = RegionConfig.getCountryCode()

            return@withContext country

        } catch (e: Throwable) {
            // 4. Fallback IP Backup
            try {
                // Reached only when the primary call throws. An HTTP error status does not throw,
                // because body() is read from the response, so that case ends above as the default
                // region.
                val responseBackup = apiClient.getIpInformationBackUpSuspend("https://api.infoip.io/")
                val bodyBackup = responseBackup.body()
                val countryBackup = bodyBackup?.countrySort?.trim()?.uppercase(Locale.ENGLISH) ?: defaultRegion

                eventTrackingManager.setCountry(countryBackup)
                eventTrackingManager.trackLoadCountry(COUNTRY_TYPE.INFORIP, StatusType.OK, startTimeMillis)

                // Lưu city user
                RegionConfig.setCountryCode(bodyBackup?.city ?: "")
                localStorage.cityUser = RegionConfig.getCountryCode()

                return@withContext countryBackup

            } catch (e: Throwable) {
                // 5. Trường hợp lỗi mạng, dùng mặc định
                eventTrackingManager.setCountry(defaultRegion)
                eventTrackingManager.trackLoadCountry(COUNTRY_TYPE.OFFLINE, StatusType.NOK, startTimeMillis)
                return@withContext defaultRegion
            }
        }
    }

    /**
     * Helper validate config
     */
    private fun validateConfig(json: String): Boolean {
        // Examples: "" fails without parsing; "{}" fails because the commonInfo key is missing;
        // {"commonInfo":{}} passes.
        return json.isNotEmpty() && hasCommonInfo(json)
    }

    /**
     * Apply config lên object trong ConfigManager
     */
    private fun applyConfig(jsonString: String) {
        // The config is taken from the commonInfo object. Any of the five storage fields left
        // empty is filled from the security token's commonInfo. For example, an empty
        // parallaxStorageEU and a token value "eu-host" give "eu-host"; if both are missing, the
        // field stays "". If parsing throws, config keeps its previous value and the host setup
        // after the try still runs with it.
        try {
            logDebug(TAG, "==========> Get config oke : $jsonString")
            val jsonObject = JSONObject(jsonString)
            val jsonAnyDef = jsonObject.getJSONObject("commonInfo")

            // Parse config official
            config = Gson().fromJson(jsonAnyDef.toString(), clazz)

            // Parse fallback from local
            val baseCommonInfoDef: BaseCommonInfo? = Gson().fromJson<JsonSetting>(configSecurityToken, JsonSetting.getType()).commonInfo

            // Logic fallback parallax data
            val defaultAm = baseCommonInfoDef?.parallaxStorageAmerica
            val defaultEu = baseCommonInfoDef?.parallaxStorageEU
            val defaultAsia = baseCommonInfoDef?.parallaxStorageAsiaAustralia
            val defaultBest = baseCommonInfoDef?.bestHaStorage
            val defaultLive = baseCommonInfoDef?.liveVideoStorage

            // Chỉ apply nếu config chính thiếu field đó
            if (config.parallaxStorageAmerica.isEmpty()) config.parallaxStorageAmerica = defaultAm?.toString() ?: ""
            if (config.parallaxStorageEU.isEmpty()) config.parallaxStorageEU = defaultEu?.toString() ?: ""
            if (config.parallaxStorageAsiaAustralia.isEmpty()) config.parallaxStorageAsiaAustralia = defaultAsia?.toString() ?: ""
            if (config.bestHaStorage.isEmpty()) config.bestHaStorage = defaultBest?.toString() ?: ""
            if (config.liveVideoStorage.isEmpty()) config.liveVideoStorage = defaultLive?.toString() ?: ""

            logDebug(TAG, "==========> passer data success: ${Gson().toJson(config)}")

        } catch (e: Exception) {
            logError(TAG, e)
            e.printStackTrace()
        }

        // The live video storage becomes the storage host before the primary host is chosen.
        StorageUrls.setStorageHost(config.liveVideoStorage)

        // Logic chọn host cuối
        val finalHost = if (RegionConfig.isEnabled()) {
            logDebug(TAG, "=========> data debug")
            StorageUrls.defaultHost
        } else {
            logDebug(TAG, "=========> data release")
            StorageUrls.selectStorageUrl(config)
        }

        // The primary host comes from the branch above: StorageUrls.defaultHost when
        // RegionConfig.isEnabled(), otherwise selectStorageUrl(config). The America parallax
        // storage is always the secondary host.
        StorageUrls.setPrimaryHost(finalHost)
        StorageUrls.setSecondaryHost(config.parallaxStorageAmerica)

        logDebug(TAG, "==========> ConfigBuilder.storageOrigin ${StorageUrls.getPrimaryHost()}")
        originStorageCallback?.invoke()
    }

    /**
     * Tracking kết quả tải config
     */
    private fun trackConfigResult(
        isSuccess: Boolean,
        configFrom: ConfigFrom,
        startTime: Long
    ) = CoroutineScope(Dispatchers.IO).launch {
        // Runs in its own coroutine, so a tracker failure is only logged and never interrupts the
        // fetch chain.
        try {
            eventTrackingManager.trackLoadConfig(configFrom, isSuccess, startTime)
        } catch (e: Exception) {
            e.printStackTrace()
            logError(TAG, e)
        }
    }

    /**
     * A non-empty cached city is used without any network call. Otherwise the IP service's city is
     * uppercased, or "" if missing, and stored. Because an empty result is stored as "", the next
     * call will try the network again.
     */
    fun loadCityUser() {
        CoroutineScope(Dispatchers.IO).launch {
            RegionConfig.setCountryCode(localStorage.cityUser)
            if (RegionConfig.getCountryCode().isNotEmpty()) {
                logDebug(TAG, "ProfileUser->>>> get city user from Local = ${RegionConfig.getCountryCode() }")
            } else {
                try {
                    val response = apiClient.getIpInformationSuspend("https://ipinfo.io/json")
                    val body = response.body()
                    val cityCode = body?.city?.trim()?.uppercase(Locale.ENGLISH) ?: ""
                    RegionConfig.setCountryCode(cityCode)
                    localStorage.cityUser = cityCode
                    logDebug(TAG, "ProfileUser->>>> update city user = $cityCode")
                } catch (throwable: Throwable) {
                    logError(TAG, throwable)

                }
            }
        }
    }

    // Tiện ích kiểm tra cấu trúc JSON
    private fun hasCommonInfo(responseString: String): Boolean {
        // Requires a top-level "commonInfo" JSON object. Invalid JSON or a missing key throws
        // JSONException and returns false. The Gson result for an object string is non-null, so
        // reaching that line means acceptance.
        return try {
            val jsonObject = JSONObject(responseString).getJSONObject("commonInfo")
            val commonInfo: T? = Gson().fromJson(jsonObject.toString(), clazz)
            commonInfo != null
        } catch (exception: Exception) {
            exception.printStackTrace()
            false
        }
    }
}

/*
 * Holds process-wide mutable region settings: a country code, a primary region that starts at OT,
 * a fixed default region and an enabled switch. It also holds the locale list that
 * StorageUrls.detectRegion scans and a user-agent string that is built once.
 */
package app.config

// Region configuration and metadata
internal object RegionConfig {
    private var countryCode = ""
    private var primaryRegion = "OT"
    private val defaultRegion = "OT"
    private var enabledFlag =false
    private var enabled =true

    /**
     * Each entry has the form language_COUNTRY. detectRegion keeps the part after the underscore,
     * so list order decides which country a shared language prefix maps to.
     */
    private val supportedLocales = "ar_SA,az_AZ,bg_BG,cs_CZ,da_DK,de_DE,el_GR,es_ES,fa_IR,fi_FI,fr_FR,hr_HR,hu_HU,in_ID,it_IT,iw_IL,ja_JP,ko_KR,lt_LT,lv_LV,mr_IN,ms_MY,nl_NL,pl_PL,pt_BR,ro_RO,ru_RU,sk_SK,sr_RS,sv_SE,th_TH,tr_TR,uk_UA,vi_VN,zh_TW,cn_TW,hk_TW"
        .split(",")


    fun getCountryCode(): String {
        return countryCode
    }

    fun setCountryCode(code: String) {
        this.countryCode = code
    }

    fun getPrimaryRegion(): String {
        return primaryRegion
    }

    fun setPrimaryRegion(region: String) {
        this.primaryRegion = region
    }

    fun getDefaultRegion(): String {
        return defaultRegion
    }

    fun getSupportedLocales(): List<String> {
        return supportedLocales
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun setEnabledFlag(flag: Boolean) {
        this.enabledFlag = flag
    }

    object UserAgent {
        /**
         * Evaluated once, on first access to UserAgent. Later changes to the http.agent property
         * are not picked up.
         */
        private val userAgent = "TPcom/3.0 " + System.getProperty("http.agent")

        fun getUserAgent(): String {
            return userAgent
        }
    }
}

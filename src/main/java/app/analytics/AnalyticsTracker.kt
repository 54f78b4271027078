package app.analytics

import app.config.StorageUrls

/**
 * Turns the raw item url of the home page JSON into request urls on the storage hosts chosen by
 * ConfigManager.
 */
class AnalyticsTracker private constructor() {

    class UrlResolver(private val fullBase: () -> String, private val defaultBase: () -> String) {
        fun resolve(url: String) = ResolvedUrl(url)

        inner class ResolvedUrl(private val url: String) {
            fun fullUrl(): String = fullBase() + url
            fun defaultUrl(): String = defaultBase() + url
            fun thumbnailUrl(): String = StorageUrls.getThumbnailUrl(url)
        }
    }

    fun parallaxUrlResolver() = UrlResolver(StorageUrls::getPrimary3dUrl, StorageUrls::getSecondary3dUrl)

    fun liveUrlResolver() = UrlResolver(StorageUrls::getStorageUrl, StorageUrls::getDefaultStorageUrl)

    companion object {
        private val instance = AnalyticsTracker()

        fun getInstance(): AnalyticsTracker = instance
    }
}

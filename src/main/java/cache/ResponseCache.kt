package cache

/**
 * Marks an ApiClient call whose reply ApiInterceptor keeps in the CacheModel table and serves
 * when the network fails.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ResponseCache

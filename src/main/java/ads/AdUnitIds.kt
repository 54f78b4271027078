package ads

/**
 * Ad unit ids. Google's sample (test) units, each of the format the screens load it as: the
 * names are the screens' own, some from other placements (an "inter" id loaded as a native).
 */
object AdUnitIds {
    private const val BANNER = "ca-app-pub-3940256099942544/6300978111"
    private const val INTERSTITIAL = "ca-app-pub-3940256099942544/1033173712"
    private const val NATIVE = "ca-app-pub-3940256099942544/2247696110"
    private const val APP_OPEN = "ca-app-pub-3940256099942544/9257395921"

    val instance get() = this

    const val interIntroId = NATIVE
    const val nativeAge1Id = NATIVE
    const val nativeAge2Id = NATIVE
    const val nativeSetId = NATIVE
    const val bannerId = NATIVE
    const val nativeDetailId = NATIVE
    const val nativeSplashId = NATIVE
    const val openSplashId = BANNER
    const val interLanguageId = BANNER
    const val interstitialId = INTERSTITIAL
    const val appOpenId = APP_OPEN

    fun nativeAge2Id() = nativeAge2Id
    fun nativeDetailId() = nativeDetailId
    fun getInterLanguageId() = interLanguageId
}

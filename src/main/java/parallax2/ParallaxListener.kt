package parallax2

/** Told by ParallaxRenderer when the first frame of a wallpaper (by id) has been drawn. */
interface ParallaxListener {
    fun onContentLoaded(contentId: String)
}

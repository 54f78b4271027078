package adutils

/**
 * Ids of the views the native ad layouts hold (the asset views, and the splash's native container
 * and layout). They are the app's resource ids: set from R when the layouts are in src/main/res;
 * until then 0, and nothing is found under them.
 */
object AdViewIds {
    var media = 0
    var headline = 0
    var body = 0
    var callToAction = 0
    var icon = 0
    var price = 0
    var starRating = 0
    var advertiser = 0
    var splashNativeContainer = 0
    var splashNativeLayout = 0
}

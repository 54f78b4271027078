package ui.home.live

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.veltania.parallax.freewallpaper.data.db.entity.Wallpaper
import core.R
import parallax.ParallaxAdapter

/** The live feed's pages (item_live_page); a tap on a page calls onSet with its wallpaper. */
class LiveWallpaperAdapter(
    activity: FragmentActivity,
    fragment: Fragment,
    recycler: RecyclerView,
    onSet: (Wallpaper) -> Unit
) : ParallaxAdapter(activity, fragment, recycler, R.layout.item_live_page, onSet) {
    val items get() = items()

    fun setItems(list: List<Wallpaper>) = setData(list)

    fun viewAt(position: Int) = getRootView(position)

    fun adsViewAt(position: Int) = getRootViewAds(position)
}

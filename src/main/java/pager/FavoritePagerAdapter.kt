package pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.parallax.ui.ParallaxLibraryFragment
import app.wallpaper.WallpaperLibraryFragment
import com.veltania.parallax.freewallpaper.data.model.ScreenType

/**
 * The two library tabs of the favorite and download screens: 3D parallax (page 0) and live
 * wallpapers (page 1), both listing the given screen type.
 */
class FavoritePagerAdapter(fragment: Fragment, private val screenType: ScreenType) : FragmentStateAdapter(fragment) {
    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment =
        if (position == 0) ParallaxLibraryFragment.newInstance(screenType) else WallpaperLibraryFragment.newInstance(screenType)
}

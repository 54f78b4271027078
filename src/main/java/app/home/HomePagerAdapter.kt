/*
 * Supplies the home ViewPager with two pages: position 0 builds a ParallaxFragment and any other
 * position builds a LiveWallpaperFragment. Each page is titled from a fixed two-entry array, which
 * the TabLayout shows.
 */
package app.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import ui.home.live.LiveWallpaperFragment
import parallax.ParallaxFragment

class HomePagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    companion object {
        private val pageTitles = arrayOf("3D parallax", "Live wallpaper")
    }

    override fun getItem(position: Int): Fragment {
        return if (position == 0) {
            ParallaxFragment()
        } else {
            LiveWallpaperFragment()
        }
    }

    override fun getCount(): Int = 2

    override fun getPageTitle(position: Int): CharSequence = pageTitles[position]
}

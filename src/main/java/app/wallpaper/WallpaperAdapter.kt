/*
 * Shows a grid of wallpaper thumbnails and reports taps, favorite toggles and delete taps to
 * caller-set callbacks by adapter position. Each bind reads the favorite flag from the DAO on the
 * IO dispatcher and updates the heart icon on the main thread. The screen type decides whether the
 * heart or the delete control is visible.
 */
package app.wallpaper

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.AppLogger
import app.core.R
import app.data.dao.WallpaperDao
import app.databinding.ShapeCardBinding
import com.veltania.parallax.freewallpaper.data.db.entity.Wallpaper
import com.veltania.parallax.freewallpaper.data.model.ScreenType
import extensions.setInvisible
import extensions.setVisible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import extensions.loadImage
import extensions.setDebouncedClickListener
import extensions.setVisible as setVisibleIf

/**
 * The screen type is read on every bind to choose which control is shown.
 */
class WallpaperAdapter (
    private val wallpaperDao: WallpaperDao,
    private val recyclerView: RecyclerView,
    private val screenType: ScreenType
) : RecyclerView.Adapter<WallpaperAdapter.WallViewHolder>() {

    /**
     * Each callback receives the position captured when the row was bound.
     */
    var itemClickListener: ((Int) -> Unit)? = null
    var favoriteListener: ((Int, Boolean) -> Unit)? = null
    var deleteListener: ((Int) -> Unit)? = null

    /**
     * Every bind indexes this list by position, so a bound position must lie within it.
     */
    var wallpapers: MutableList<Wallpaper> = ArrayList()

    override fun getItemCount(): Int = wallpapers.size

    override fun onBindViewHolder(holder: WallViewHolder, position: Int) {
        holder.bind(position)
        AppLogger.info("on bind view holder $position")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WallViewHolder {
        val binding =
            ShapeCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WallViewHolder(binding)
    }

    inner class WallViewHolder(val binding: ShapeCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * This holder's counter goes up on each bind, so only the newest lookup updates the icon.
         */
        private var bindToken = 0

        fun bind(position: Int) {

            // This starts as false until the lookup finishes, so a tap before then toggles it to
            // true.
            var isFav = false

            val pos = position

            // Read the stored state off the main thread, then update the icon on the main thread
            val token = ++bindToken
            // The id is read here, before the coroutine starts, so the background lookup never
            // indexes the list itself.
            val id = wallpapers[position].id
            CoroutineScope(Dispatchers.IO).launch {
                // A null result counts as 0, and any nonzero value means favorite.
                val isFavorite = wallpaperDao.getIsFavorite(id) ?: 0
                withContext(Dispatchers.Main) {
                    // A rebind since this lookup started means the row now shows another wallpaper.
                    if (token != bindToken) return@withContext
                    isFav = isFavorite != 0
                    binding.imageView.setImageResource(if (isFav) R.drawable.fill_favorite else R.drawable.ic_favorite)
                }
            }

            binding.shapeImage.loadImage(wallpapers[pos].getThumbUrlForVideo())

            // The heart appears only on the FAVORITE screen and the delete frame only on DOWNLOAD.
            binding.imageView.setVisibleIf(screenType == ScreenType.FAVORITE)
            binding.frameContainer.setVisibleIf(screenType == ScreenType.DOWNLOAD)

            // Taps within 1000 ms of the last one are ignored; each accepted tap flips the local
            // flag and reports the new value.
            binding.imageView.setDebouncedClickListener(debounceTime = 1000) {
                isFav = !isFav
                favoriteListener?.invoke(pos, isFav)
                if (isFav) {
                    binding.lottieView.setVisible()
                    binding.lottieView.playAnimation()
                    // A new favorite plays the animation for one second before the filled icon is
                    // set, while unfavoriting swaps the icon at once.
                    CoroutineScope(Dispatchers.Main).launch {
                        delay(1_000)
                        binding.lottieView.setInvisible()
                        binding.imageView.setImageResource(R.drawable.fill_favorite)
                    }
                } else binding.imageView.setImageResource(R.drawable.ic_favorite)
            }
            binding.frameContainer.setOnClickListener {
                deleteListener?.invoke(pos)
            }
            binding.root.setOnClickListener {
                itemClickListener?.invoke(pos)
            }
        }
    }
}

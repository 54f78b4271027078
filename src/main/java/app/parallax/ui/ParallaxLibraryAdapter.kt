/*
 * Shows a mutable list of wallpapers as thumbnail cards in a RecyclerView and reports taps to the
 * host through nullable callbacks. Each bind loads the thumbnail and starts an IO coroutine that
 * reads the favorite flag from the DAO and sets the heart icon on the main thread. The screen type
 * picks which control is visible. The host fills wallpapers and assigns the callbacks; every
 * callback receives the position captured when the row was bound.
 */
package app.parallax.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.AppLogger
import app.core.ViewIds
import app.data.dao.WallpaperDao
import app.databinding.LottieItemBinding
import extensions.setInvisible as hideAnimation
import extensions.loadImage
import extensions.setOnClick
import extensions.setVisible
import extensions.setVisible as showAnimation
import com.veltania.parallax.freewallpaper.data.db.entity.Wallpaper
import com.veltania.parallax.freewallpaper.data.model.ScreenType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ParallaxLibraryAdapter(
    private val wallpaperDao: WallpaperDao,
    private val screenType: ScreenType,
) : RecyclerView.Adapter<ParallaxLibraryAdapter.ParallaxViewHolder>() {

    /**
     * Read by index in bind and inside the background lookup, so the entry at a bound position
     * must still exist when the lookup runs.
     */
    var wallpapers: MutableList<Wallpaper> = ArrayList()
    var onItemClick: ((Int) -> Unit)? = null
    var onDeleteClick: ((Int) -> Unit)? = null
    /**
     * Receives the position and the new favorite state after a tap flips it.
     */
    var onFavoriteToggle: ((Int, Boolean) -> Unit)? = null

    override fun getItemCount(): Int = wallpapers.size

    override fun onBindViewHolder(holder: ParallaxViewHolder, position: Int) {
        holder.bind(position)
        AppLogger.info("on bind view holder $position")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParallaxViewHolder {
        val binding = LottieItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ParallaxViewHolder(binding)
    }

    inner class ParallaxViewHolder(
        val binding: LottieItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Holds the favorite lookup from the latest bind; bind cancels it before starting another
         * for this recycled holder.
         */
        private var loadJob: Job? = null

        private fun onDeleteClicked(position: Int, view: View) {
            onDeleteClick?.invoke(position)
        }

        private fun onItemClicked(position: Int, view: View) {
            onItemClick?.invoke(position)
        }

        fun bind(position: Int) {
            // Shared by the lookup and the heart tap: starts false, is set by the lookup, and is
            // flipped by each tap.
            var isFavor = false
            // Load the favorite state off the main thread, then update the icon on the main thread
            loadJob?.cancel()
            loadJob = CoroutineScope(Dispatchers.IO).launch {
                AppLogger.info("ParallaxLibraryAdapter onResume favor 1")
                val id = wallpapers[position].id

                // A null result counts as 0, so only a nonzero stored value marks a favorite; for
                // example, 1 gives true and null gives false.
                isFavor = (wallpaperDao.getIsFavorite(id) ?: 0) != 0

                withContext(Dispatchers.Main) {
                    binding.closeButton.setImageResource(if (isFavor) ViewIds.favoriteSelected else ViewIds.favoriteUnselected)
                }
            }
            binding.imageView.loadImage(wallpapers[position].thumbnail, radius = 16f)
            AppLogger.info("ParallaxLibraryAdapter thumb ${wallpapers[position].thumbnail}")

            // On FAVORITE the heart is shown and the delete container is not; on DOWNLOAD it is
            // the reverse.
            binding.closeButton.setVisible(screenType == ScreenType.FAVORITE)
            binding.container.setVisible(screenType == ScreenType.DOWNLOAD)

            binding.closeButton.setOnClick(delay = 1000) {
                isFavor = !isFavor
                onFavoriteToggle?.invoke(position, isFavor)

                // Turning on plays the animation, then after 1000 ms hides it and sets the
                // selected icon; turning off swaps the icon at once.
                if (isFavor) {
                    binding.animationView.showAnimation()
                    binding.animationView.playAnimation()

                    CoroutineScope(Dispatchers.Main).launch {
                        delay(1000)
                        binding.animationView.hideAnimation()
                        binding.closeButton.setImageResource(ViewIds.favoriteSelected)
                    }
                } else {
                    binding.closeButton.setImageResource(ViewIds.favoriteUnselected)
                }
            }

            binding.container.setOnClickListener {
                onDeleteClicked(position, it)
            }

            binding.root.setOnClickListener {
                onItemClicked(position, it)
            }
        }
    }

    companion object
}

/*
 * Shows the user's saved parallax wallpapers for one screen type in a list, with an empty-state
 * message and animation when nothing is left. initViews builds the adapter and starts the load,
 * and bindActions and the observer use that adapter afterwards, so they must run after initViews.
 * The view model's list reaches the adapter through observeWallpapers. Item clicks open a preview,
 * the favorite toggle and delete dialog go back to the view model, and event-bus messages trigger
 * reloads or single-row refreshes.
 */
package app.parallax.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.core.AppLogger
import app.core.EventBusHelper
import app.core.MiscIds
import app.core.StringIds
import app.data.dao.WallpaperDao
import app.databinding.LottieRecyclerBindingBase
import preview.PreviewNavigator
import app.ui.ActionDialogFragment
import utils.NetworkUtils
import utils.DelayUtils.delay
import extensions.setInvisible as hide
import extensions.setVisible
import com.veltania.parallax.freewallpaper.common.eventbus.EventExplore
import com.veltania.parallax.freewallpaper.common.eventbus.EventRefreshFavorite
import com.veltania.parallax.freewallpaper.common.eventbus.UpdateFavoriteLibrary
import com.veltania.parallax.freewallpaper.data.db.entity.Wallpaper
import com.veltania.parallax.freewallpaper.data.model.ScreenType
import com.veltania.parallax.freewallpaper.ui.main.MainActivity
import com.veltania.parallax.freewallpaper.ui.profile.wallpaper.LibraryWallViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe

class ParallaxLibraryFragment : BaseBindingFragment<LottieRecyclerBindingBase>() {
    private val viewModel: LibraryWallViewModel by viewModels()

    @Inject
    lateinit var wallpaperDao: WallpaperDao
    /**
     * Created in initViews; the click callbacks, observer and event handlers all read this same
     * instance.
     */
    private lateinit var adapter: ParallaxLibraryAdapter
    /**
     * Holds the row last opened for preview; -1 means none, and onRefreshFavorite does nothing
     * until a row has been opened.
     */
    private var selectedPosition = -1
    override fun getLayoutId(): Int {
        return MiscIds.libraryLayout
    }

    /** Kept in the arguments, so a fragment rebuilt from saved state lists the same screen type. */
    private var screenType: ScreenType
        get() = arguments?.getSerializable("screenType") as? ScreenType ?: ScreenType.FAVORITE
        set(value) { arguments = Bundle().apply { putSerializable("screenType", value) } }
    private var selectionPending = false

    /**
     * Posts EventExplore(0) and sets previewing only when gridSelection is on; the activity's main
     * fragment is added in either case.
     */
    private fun onExploreClick(view: View) {
        if (wallpaperState.gridSelection) {
            EventBusHelper.post(EventExplore(0))
            wallpaperState.previewing = true
        }
        (activity as MainActivity).getMainActivity()
            .addMainFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lasts from onCreate to onDestroy, so bus events are delivered even while
        // the fragment has no view.
        EventBusHelper.register(this)
    }

    override fun onDestroy() {
        EventBusHelper.unregister(this)
        super.onDestroy()
    }

    override fun initViews() {
        // The adapter receives the screen type read from the arguments, which falls back to
        // FAVORITE when none was set.
        adapter = ParallaxLibraryAdapter(wallpaperDao, screenType)
        binding.listView.apply {
            adapter = this@ParallaxLibraryFragment.adapter
        }
        viewModel.loadWallpapers(screenType)

        // FAVORITE gets the no-favorites text, and every other type gets the no-downloads text.
        binding.titleText.text =
            if (screenType == ScreenType.FAVORITE) getString(StringIds.noFavoriteHere) else getString(
                StringIds.noDownloadHere
            )
    }


    override fun bindActions() {
        binding.subtitleText.setOnClickListener(::onExploreClick)
        adapter.apply {
            // The position indexes the adapter's current list, which the observer replaces on each
            // load.
            onFavoriteToggle = { position, favorite ->
                viewModel.updateFavorite(wallpapers[position], favorite)
            }

            onItemClick = { position ->
                if (NetworkUtils.isConnected() || this@ParallaxLibraryFragment.screenType == ScreenType.DOWNLOAD) {
                    selectedPosition = position
                    selectionPending = true
                    adapter.wallpapers[position].apply {
                        // A wallpaper whose pathInCache is empty is recorded as selected but opens
                        // no preview.
                        if (pathInCache.isNotEmpty()) {
                            wallpaperState.screenType = ScreenType.LIBRARY
                            wallpaperState.wallpaper = adapter.wallpapers[position]
                            PreviewNavigator.open(requireActivity(), adapter.wallpapers[position])
                        }
                    }
                }
            }
            onDeleteClick = { position ->
                val selectedWallpaper = adapter.wallpapers[position]
                val deleteRingDialog = ActionDialogFragment()
                deleteRingDialog.resultCallback = {
                    viewModel.deleteWall(selectedWallpaper) {
                        // The item leaves the list before notifyItemRemoved so the adapter's count
                        // matches the notice. It is found by identity, as the list may have been
                        // reloaded while the dialog was open.
                        val index = adapter.wallpapers.indexOf(selectedWallpaper)
                        if (index < 0) return@deleteWall
                        adapter.wallpapers.removeAt(index)
                        lifecycleScope.launch {
                            adapter.notifyItemRemoved(index)
                            // Rows from the removed index to the end are rebound at their shifted
                            // positions; deleting index 1 from five items leaves four, giving a
                            // range of (1, 3).
                            adapter.notifyItemRangeChanged(index, adapter.wallpapers.size - index)
                            // The empty-state views are updated 300 ms after the removal notice is
                            // sent.
                            delay(300)

                            // These views appear only once the last item has been deleted.
                            binding.leftAnimation.setVisible(adapter.wallpapers.isEmpty())
                            binding.titleText.setVisible(adapter.wallpapers.isEmpty())
                            binding.subtitleText.setVisible(adapter.wallpapers.isEmpty())
                        }


                    }
                }
                deleteRingDialog.show(parentFragmentManager, "DeleteRingDialog")
            }
        }
    }

    @Subscribe

    fun eventRefreshFavorite(event: EventRefreshFavorite) {
        // Any EventRefreshFavorite reloads the whole list for this screen type.
        viewModel.loadWallpapers(screenType)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun observeWallpapers() {
        // The observer is tied to the view's lifecycle, so updates stop when the view is
        // destroyed.
        viewModel.wallpapers.observe(viewLifecycleOwner) { fullList ->
            val filteredList = fullList.filter { it.type == 0 }.toMutableList()
            // The list is swapped at once, but the full refresh and empty-state update wait 300
            // ms, and rightAnimation is hidden after every load.
            adapter.wallpapers = filteredList
            AppLogger.info("ParallaxLibraryFragment parallaxAdapter.mList ${adapter.wallpapers}")
            delay(300) {
                adapter.notifyDataSetChanged()
                binding.leftAnimation.setVisible(filteredList.isEmpty())
                binding.titleText.setVisible(filteredList.isEmpty())
                binding.subtitleText.setVisible(filteredList.isEmpty())
                binding.rightAnimation.hide()

            }

        }
    }

    @Subscribe
    fun onRefreshFavorite(event: UpdateFavoriteLibrary) {
        // Refreshes only the row last opened for preview; with selectedPosition 3, only row 3 is
        // rebound.
        if (selectedPosition >= 0) {
            if (adapter.wallpapers.isNotEmpty()) {
                adapter.notifyItemChanged(selectedPosition)
                AppLogger.info("ParallaxLibraryFragment onResume favor 2")
            }
        }
    }

    companion object Factory {
        fun newInstance(screenType: ScreenType): ParallaxLibraryFragment {
            val fragment = ParallaxLibraryFragment()
            // The setter replaces the arguments with a new Bundle, so this must be called before
            // the fragment is attached.
            fragment.screenType = screenType
            return fragment
        }
    }
}

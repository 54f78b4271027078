/*
 * Shows a fragment-scoped view model's wallpaper list, keeping only entries of type 1, with an
 * empty-state message that depends on the screen type. setupAdapter builds the adapter and starts
 * the first load. observeWallpapers puts each new list into the adapter, and setupListeners wires
 * item clicks, confirmed deletes and favorite toggles to the view model. Event-bus subscriptions,
 * registered from onCreate to onDestroy, either reload the list or rebind the last opened row.
 */
package app.wallpaper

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
import app.databinding.LottieListBinding
import preview.PreviewNavigator
import app.ui.ActionDialogFragment
import utils.DelayUtils
import utils.NetworkUtils
import com.veltania.parallax.freewallpaper.common.eventbus.EventExplore
import com.veltania.parallax.freewallpaper.common.eventbus.EventPauseMedia
import com.veltania.parallax.freewallpaper.common.eventbus.EventRefreshFavorite
import com.veltania.parallax.freewallpaper.common.eventbus.UpdateFavoriteLibrary
import com.veltania.parallax.freewallpaper.data.db.entity.Wallpaper
import com.veltania.parallax.freewallpaper.data.model.ScreenType
import com.veltania.parallax.freewallpaper.ui.main.MainActivity
import com.veltania.parallax.freewallpaper.ui.profile.wallpaper.LibraryWallViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import javax.inject.Inject

class WallpaperLibraryFragment : BaseFragment<LottieListBinding>() {
    override fun getLayoutId(): Int = MiscIds.wallpaperLibraryLayout
    @Inject lateinit var wallpaperDao: WallpaperDao
    private lateinit var adapter: WallpaperAdapter
    private val viewModel: LibraryWallViewModel by viewModels()

    companion object {
        // The setter replaces any existing arguments with a new bundle that holds only the screen
        // type.
        fun newInstance(screenType: ScreenType) = WallpaperLibraryFragment().apply {
            this.screenType = screenType
        }
    }

    /** Kept in the arguments, so a fragment rebuilt from saved state lists the same screen type. */
    private var screenType: ScreenType
        get() = arguments?.getSerializable("screenType") as? ScreenType ?: ScreenType.FAVORITE
        set(value) { arguments = Bundle().apply { putSerializable("screenType", value) } }
    /**
     * Holds -1 until an item is opened. Any value of 0 or more marks the row that
     * onRefreshFavorite rebinds.
     */
    private var selectedPosition: Int = -1
    private var savedPosition = -1

    @SuppressLint("NotifyDataSetChanged")
    override fun observeWallpapers() {
        // Observing with viewLifecycleOwner ties delivery to the view's lifetime, so binding is
        // not touched after the view is gone.
        viewModel.wallpapers.observe(viewLifecycleOwner) { list ->
            val filtered = list.filter { it.type == 1 }.toMutableList()
            adapter.wallpapers = filtered
            // The list is swapped in at once, but the full rebind and the empty-state visibility
            // wait 300 ms.
            DelayUtils.runAfter(300L) {
                adapter.notifyDataSetChanged()
                DelayUtils.setVisible(binding.lottieView, filtered.isEmpty())
                DelayUtils.setVisible(binding.titleText, filtered.isEmpty())
                DelayUtils.setVisible(binding.subtitleText, filtered.isEmpty())
                // FAVORITE gets its own message; every other screen type shares the library
                // message.
                binding.titleText.text = getString(
                    if (screenType == ScreenType.FAVORITE)
                        StringIds.emptyFavoriteMessage
                    else StringIds.emptyLibraryMessage
                )
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy, so subscriptions last for the fragment's
        // lifetime rather than its view's.
        EventBusHelper.register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearState()
    }

    override fun onDestroy() {
        EventBusHelper.unregister(this)
        super.onDestroy()
    }


    @Subscribe
    fun onRefreshFavorite(event: UpdateFavoriteLibrary) {
        // Skipped when nothing has been opened yet (-1) or the list is empty. Otherwise only that
        // single row is rebound.
        selectedPosition.takeIf { it >= 0 }?.let {
            if (adapter.wallpapers.isNotEmpty()) {
                adapter.notifyItemChanged(selectedPosition)
                AppLogger.info("ParallaxLibraryFragment onResume favor 2")
            }
        }
    }

    override fun setupListeners() {
        binding.subtitleText.setOnClickListener(this::onExplorerClick)
        // Opens the preview only when online, or on the DOWNLOAD screen at any time. It records
        // the position so a later UpdateFavoriteLibrary event can refresh that row.
        adapter.itemClickListener = {
            if (NetworkUtils.isConnected() || screenType == ScreenType.DOWNLOAD) {
                selectedPosition = it
                PreviewNavigator.open(requireActivity(), adapter.wallpapers[it])
            }
        }
        // A delete runs only after the dialog's callback fires, and the callback's result value is
        // ignored.
        adapter.deleteListener = { pos ->
            val item = adapter.wallpapers[pos]
            val dialog = ActionDialogFragment().apply {
                resultCallback = { _ ->
                    viewModel.deleteWall(item) {
                        // The item is found by identity rather than by pos, so the list stays
                        // correct even if it changed while the dialog was open.
                        val index = adapter.wallpapers.indexOf(item)
                        // Nothing is changed if the item is no longer in the list.
                        if (index < 0) return@deleteWall
                        adapter.wallpapers.removeAt(index)
                        this@WallpaperLibraryFragment.lifecycleScope.launch {
                            adapter.notifyItemRemoved(index)
                            // The rebind from index onward refreshes the shifted positions. Example:
                            // removing pos 2 from 5 items leaves 4, and items 2 to 3 are rebound
                            // with new indices.
                            adapter.notifyItemRangeChanged(index, adapter.wallpapers.size - index)
                            // Waits before updating the empty state, so the removal animation can
                            // run first. An empty list then shows the empty-state views.
                            delay(300L)
                            DelayUtils.setVisible(binding.lottieView, adapter.wallpapers.isEmpty())
                            DelayUtils.setVisible(binding.titleText, adapter.wallpapers.isEmpty())
                            DelayUtils.setVisible(binding.subtitleText, adapter.wallpapers.isEmpty())
                        }
                    }
                }
            }
            dialog.show(parentFragmentManager, "DeleteRingDialog")
        }
        // Only the view model is told here; the adapter list is not changed by this callback.
        adapter.favoriteListener = { pos, add ->
            viewModel.updateFavorite(adapter.wallpapers[pos], add)
        }
    }
    @Subscribe
    fun eventRefreshFavorite(event: EventRefreshFavorite){
        viewModel.loadWallpapers(screenType)
    }

    override fun setupAdapter() {
        // The adapter must exist before setupListeners or the observer touch it, because it is
        // lateinit and would throw if read first.
        adapter = WallpaperAdapter(wallpaperDao, binding.itemList, screenType)
        viewModel.loadWallpapers(screenType)
        binding.itemList.adapter = adapter
    }

    /**
     * Switches to tab 1, posts EventPauseMedia(false) and EventExplore(1), then adds the main
     * fragment. The cast requires the host activity to be MainActivity and throws otherwise.
     */
    private fun onExplorerClick(view: View) {
        navigator.selectTab(1)
        EventBusHelper.post(EventPauseMedia(false))
        EventBusHelper.post(EventExplore(1))
        (activity as MainActivity).getMainHost().addMainFragment()
    }

    private fun clearState() {
    }
}

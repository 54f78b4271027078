/*
 * Shows a vertical pager of live wallpapers and plays them through one shared VideoPlayerView. The
 * view model's list is filtered to type 1 and mixed with native ad items, and the shared video
 * view is moved into whichever page settles. pageChangeCallback drives playVideoAt, which binds
 * the page's action buttons, reads the favorite flag from the DAO on the IO dispatcher, attaches
 * the video and forwards swipe direction to liveStatus. EventBus handlers, registered from
 * onViewCreated to onDestroyView, pause or resume playback, jump to a page, show or hide ads, sync
 * the music controls and, while offline, stop scrolling at an uncached item. favoriteFlag,
 * currentPosition and scrollToAd are mutable state shared by these paths, and setupPagerAdapter
 * must run before anything reads adapter or videoView.
 */
package ui.home.live

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ads.NativeAdCallback as InterstitialListener
import ads.InterstitialAdManager
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.ads.AdError
import com.tp.tracking.event.ScreenName
import com.veltania.parallax.freewallpaper.AppUtils
import com.veltania.parallax.freewallpaper.MainApplication
import com.veltania.parallax.freewallpaper.common.eventbus.EventNotifyLastItemLiveLoad
import com.veltania.parallax.freewallpaper.common.eventbus.EventPauseMedia
import com.veltania.parallax.freewallpaper.common.eventbus.ForcePlayLive
import com.veltania.parallax.freewallpaper.common.eventbus.MusicPlayChangeEvent
import com.veltania.parallax.freewallpaper.common.eventbus.NetworkChangeListener
import com.veltania.parallax.freewallpaper.common.eventbus.OnOffNativeList
import com.veltania.parallax.freewallpaper.common.eventbus.ScrollToAdsEvent
import com.veltania.parallax.freewallpaper.common.eventbus.ScrollToTop
import com.veltania.parallax.freewallpaper.data.db.entity.Wallpaper
import com.veltania.parallax.freewallpaper.model.CommonInfo
import com.veltania.parallax.freewallpaper.ui.home.live.LiveViewModel
import app.config.ConfigManager
import app.core.AppLogger
import app.core.EventBusHelper
import core.R
import utils.DelayUtils.runDelayed
import dagger.hilt.android.AndroidEntryPoint
import app.data.dao.WallpaperDao
import app.databinding.ViewPagerBinding
import download.DownloadRepository
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import app.livestatus.LiveStatusBase
import app.livestatus.LiveStatus
import wallpaper.player.VideoPlayerView
import utils.InternetChecker
import utils.NetworkUtils
import extensions.setGone as gone
import extensions.setInvisible as hide
import extensions.setOnClick as setDebouncedClick
import extensions.setVisible
import extensions.setVisible as show
import wallpaper.LiveWallpaperSetter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Hilt fills the three injected fields, which are read only after the view exists: in the
 * observer, the player setup and the click handlers.
 */
@AndroidEntryPoint
class LiveWallpaperFragment : ParallaxFragment<ViewPagerBinding>() {

    @Inject
    lateinit var downloadRepository: DownloadRepository
    @Inject
    lateinit var wallpaperDao: WallpaperDao


    @Inject
    lateinit var commonInfoStore: ConfigManager<CommonInfo>


    /**
     * One player view for every page; attachVideoView removes it from its old parent before adding
     * it to the new page, because a View can have only one parent.
     */
    private lateinit var videoView: VideoPlayerView
    private lateinit var adapter: LiveWallpaperAdapter
    /**
     * Present only while offline scrolling is being held back by notifyLastItemLoad;
     * onNetworkConnected removes it and sets it back to null.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    /**
     * Assigned on each non-empty wallpapers emission; onPageSelected calls it on every selection
     * after the first.
     */
    private lateinit var liveStatus: LiveStatusBase
    /**
     * Set true on the first drag and not reset in this class, so after any drag onPageSelected no
     * longer starts playback and the idle state does it instead.
     */
    private var isSwiping = false
    /**
     * -1 means no page has been selected yet, which makes onPageSelected only record the first
     * position.
     */
    private var currentPosition: Int = -1
    /**
     * Lets the idle handler skip rebinding when the pager settles back on the page that is already
     * playing.
     */
    private var lastSelectedPosition = -1
    /**
     * Favorite state of the last bound page; handleFavorite flips it, so it must match the visible
     * page before a tap.
     */
    private var favoriteFlag = false
    private var playerListener: Player.Listener? = null

    @Subscribe
    fun eventPauseMedia(event: EventPauseMedia) {
        // Events can arrive before setupPagerAdapter has created the player, and this check avoids
        // reading the lateinit too early.
        if (!this::videoView.isInitialized) return
        if (adapter.items.isNotEmpty()) {
            if (event.onPause) {
                AppLogger.log("LiveWallpaperFragment EventPauseMedia 1")
                videoView.pause()
            } else {
                videoView.play()
                AppLogger.log("LiveWallpaperFragment EventPauseMedia 2")
                // After playback resumes, the stored favorite value is read again so the icon
                // matches the database.
                lifecycleScope.launch(Dispatchers.IO) {
                    // A position before the first selection or past the end of the list gives
                    // null, which leaves favoriteFlag false.
                    val isFavorite = if (currentPosition < 0 || currentPosition >= adapter.items.size) {
                        null
                    } else {
                        wallpaperDao.getIsFavorite(adapter.items[currentPosition].id)
                    }
                    // Only a stored value of 1 counts as favorite; 0, any other value or null
                    // clears the flag.
                    favoriteFlag = isFavorite == 1
                    withContext(Dispatchers.Main) {
                        // viewAt gives null when the page is not laid out, and then no icon is
                        // touched.
                        adapter.viewAt(currentPosition)?.let { root ->
                            root.findViewById<ViewGroup>(R.id.layout_actions)
                                ?.let { group ->
                                    val imgFavorite =
                                        group.findViewById<AppCompatImageView>(R.id.img_favorite)
                                    imgFavorite.setImageResource(if (favoriteFlag) R.drawable.ic_favorite_selected else R.drawable.ic_favorite)
                                }
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun resetMusicUI(event: MusicPlayChangeEvent) {
        // Click handlers post isPlaying() before toggling, so the event carries the old state and
        // inverting it gives the new one: if music was playing, isPlay is true and the controls
        // switch to music off.
        musicPlayingLive.value = !event.isPlay
    }

    private val viewModel: LiveViewModel by viewModels()

    /**
     * Seeded from the playback manager when the fragment is constructed; true shows the music-on
     * icon and text.
     */
    private val musicPlayingLive = MutableLiveData(
        MainApplication.instance.musicPlaybackManager.isPlaying()
    )

    @SuppressLint("NotifyDataSetChanged")
    override fun observeWallpapers() {
        viewModel.wallpapers.observe(viewLifecycleOwner, Observer {
            // An empty emission is ignored, so the previous items and liveStatus stay in place.
            if (it.isEmpty()) return@Observer

            // Keeps only type 1 wallpapers, then AppUtils.withNativeItems adds ad entries, so
            // adapter.items mixes wallpapers and ad items, told apart by itemAds.
            val mL = it.filter { wallpaper -> wallpaper.type == 1 }
            adapter.setItems(
                AppUtils.withNativeItems(mL)
            )

            AppLogger.log("LiveWallpaperFragmentadapter.mList ${adapter.items.size}")

            // Rebuilt on each emission so swipe handling works on the current item list.
            liveStatus = LiveStatus(
                downloadRepository, wallpaperDao,
                adapter.items
            )

            adapter.notifyItemChanged(0)

        })

        // After the first config check, each wallpaper update from the home view model reloads
        // this view model, and the new list comes back through the observer above.
        InternetChecker.afterFirstConfig {
            homeViewModel().wallpaperUpdates().collect {
                viewModel.init()
            }
        }
    }

    private fun initVideoView() {
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )

        videoView = VideoPlayerView(requireActivity())
        videoView.layoutParams = params
        // Registered as a lifecycle observer so the player receives the fragment's lifecycle
        // events.
        lifecycle.addObserver(videoView)
    }

    // Moves the shared video view into the page's container, then starts playback shortly after
    private fun attachVideoView(wallpaper: Wallpaper, group: ViewGroup) {
        val container = group.findViewById<FrameLayout>(R.id.frame_video)
        videoView.parent?.let {
            (it as ViewGroup).removeView(videoView)
        }
        container.addView(videoView, 0)
        // Kept transparent so the previous frame is not shown; the ready state sets alpha back to
        // 1.
        videoView.alpha = 0f
        AppLogger.log("VideoAdapter getThumbUrlForVideo " + wallpaper.getThumbUrlForVideo())
        // Binding waits 100 ms after the view is re-parented.
        runDelayed(100L) {
            bindVideoToGroup(wallpaper, group)
        }
    }

    private fun bindVideoToGroup(wallpaper: Wallpaper, group: ViewGroup) {
        val loaderLayout = group.findViewById<View>(R.id.layout_loading)
        // The loader shows only when the wallpaper has no cached path and must be streamed.
        loaderLayout.setVisible(wallpaper.pathInCache.isEmpty())

        videoView.playWallpaper(wallpaper)

        // The previous listener is removed so the shared player reports only to the current page's
        // loader.
        playerListener?.let { videoView.exo.removeListener(it) }
        playerListener = object : Player.Listener {
            // playback state: 2 is buffering, 3 is ready
            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    2 -> {}
                    3 -> {
                        // Once ready, the loader is hidden and the video revealed after
                        // runDelayed's default delay.
                        lifecycleScope.launch {
                            runDelayed {
                                loaderLayout.hide()
                                videoView.alpha = 1f
                            }
                        }
                    }
                    else -> {
                        AppLogger.log("LiveWallpaperFragment error no")
                    }
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {}

            override fun onRenderedFirstFrame() {}

            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                AppLogger.log("LiveWallpaperFragment error $error")
                // On a playback error the loader is shown again and the video stays transparent.
                loaderLayout.show()
            }
        }
        videoView.exo.addListener(playerListener!!)
    }

    /**
     * Before binding, an offline device with an uncached next wallpaper posts
     * EventNotifyLastItemLiveLoad; for example, at position 3 with item 4 uncached and not an ad,
     * the event carries index 4 and notifyLastItemLoad limits scrolling there.
     */
    private fun playVideoAt(position: Int) {
        // size - 1 > position keeps position + 1 in range: with 10 items, position 8 checks item 9
        // and position 9 checks nothing.
        if (adapter.items.size - 1 > position && !AppUtils.isCached(adapter.items[position + 1])) {
            //check if next item is downloaded
            if (!NetworkUtils.isNetworkAvailable() && !adapter.items[position + 1].itemAds && enableLoadNext) {
                EventBusHelper.post(
                    EventNotifyLastItemLiveLoad(position + 1)
                )
            }
        }
        // No action group means the page is an ad or not bound yet, and control falls through to
        // the ad check below.
        val group = adapter.viewAt(position)?.findViewById<ViewGroup>(R.id.layout_actions)
        if (group != null) {
            val imgFavorite = group.findViewById<AppCompatImageView>(R.id.img_favorite)
            val imgComment = group.findViewById<AppCompatTextView>(R.id.txt_comment)
            val layoutDownload =
                group.findViewById<LottieAnimationView>(R.id.anim_download)
            val imgDownload =
                group.findViewById<AppCompatTextView>(R.id.txt_download)
            val imgInfo = group.findViewById<AppCompatImageView>(R.id.img_info)
            val imgMusic = group.findViewById<AppCompatImageView>(R.id.img_music)
            val txtMusic = group.findViewById<AppCompatTextView>(R.id.txt_music)
            val item = adapter.items[position]

            // The favorite state is read on IO, so favoriteFlag is only correct after this
            // coroutine finishes.
            lifecycleScope.launch(Dispatchers.IO) {
                val isFavorite = wallpaperDao.getIsFavorite(item.id)
                favoriteFlag = isFavorite == 1
                withContext(Dispatchers.Main) {
                    imgFavorite.setImageResource(if (favoriteFlag) R.drawable.ic_favorite_selected else R.drawable.ic_favorite)
                }
            }

            imgInfo.setOnClickListener {
                onInfoClick(it)
            }
            imgDownload.setOnClickListener {
                onActionClick(it)
            }

            // All observers for this owner are cleared first, so only the newest page's music
            // views follow the value and observers do not pile up.
            musicPlayingLive.removeObservers(viewLifecycleOwner)
            musicPlayingLive.observe(viewLifecycleOwner, Observer {
                if (it) {
                    imgMusic.setImageResource(R.drawable.ic_music_on)
                    txtMusic.text = getString(R.string.music_on)
                } else {
                    imgMusic.setImageResource(R.drawable.ic_music_off)
                    txtMusic.text = getString(R.string.music_off)
                }
            })

            // Toggles music: stops it when playing, otherwise restoreSong(true).
            fun changeMusicStatus() {
                if (MainApplication.instance.musicPlaybackManager.isPlaying()) {
                    MainApplication.instance.musicPlaybackManager.stopPlayback()
                } else {
                    MainApplication.instance.musicPlaybackManager.restoreSong(true)
                }
            }

            imgMusic.setDebouncedClick(1000) {
                // gửi sự kiện change music đến các bài live
                EventBusHelper.post(
                    MusicPlayChangeEvent(
                        isPlay = MainApplication.instance.musicPlaybackManager.isPlaying()
                    )
                )
                // The event is posted before the toggle on purpose, which is why resetMusicUI
                // inverts isPlay.
                changeMusicStatus()
            }

            txtMusic.setDebouncedClick(1000) {
                EventBusHelper.post(
                    MusicPlayChangeEvent(
                        isPlay = MainApplication.instance.musicPlaybackManager.isPlaying()
                    )
                )
                changeMusicStatus()
            }

            // A 1000 ms debounce stops double taps from flipping favoriteFlag twice.
            imgFavorite.setDebouncedClick(1000) {
                handleFavorite(imgFavorite, layoutDownload, item)
            }
            imgComment.setDebouncedClick(1000) {
                handleFavorite(imgFavorite, layoutDownload, item)
            }
            // The video is attached last, after every handler for this page is bound.
            attachVideoView(item, group)

            // The first wallpaper page reached after an ad page posts ScrollToAdsEvent(false) once
            // and clears the flag.
            if (scrollToAd) {
                EventBusHelper.post(ScrollToAdsEvent(false))
                scrollToAd = false
            }
            // Returning here skips the ad check, which only applies to pages without an action
            // group.
            return
        }
        // On an ad page, the flag is set and ScrollToAdsEvent(true) is posted.
        if (adapter.adsViewAt(position) != null) {
            AppLogger.log("LiveWallpaperFragment getRootViewAds 1")
            scrollToAd = true
            EventBusHelper.post(ScrollToAdsEvent(true))
        }
    }

    /**
     * Toggles favoriteFlag. Turning it on plays the animation for one second, then sets the icon
     * and writes 1. Turning it off sets the icon at once and writes 0.
     */
    private fun handleFavorite(
        imgFavorite: AppCompatImageView,
        layoutDownload: LottieAnimationView,
        item: Wallpaper
    ) {
        favoriteFlag = !favoriteFlag
        if (favoriteFlag) {
            lifecycleScope.launch {
                layoutDownload.show()
                layoutDownload.playAnimation()
                // The icon change and the database write both come after this delay, so if the
                // scope is cancelled within that second, neither happens.
                delay(1000)
                imgFavorite.setImageResource(R.drawable.ic_favorite_selected)
                layoutDownload.gone()
                withContext(Dispatchers.IO) {
                    wallpaperDao.updateFavorite(item.id, 1)
                }
            }
        } else {
            imgFavorite.setImageResource(R.drawable.ic_favorite)
            lifecycleScope.launch(Dispatchers.IO) {
                wallpaperDao.updateFavorite(item.id, 0)
            }
        }
    }

    override fun onEmptyHook() {

    }

    /**
     * Set true on reconnection; playVideoAt posts the offline event only while it is true.
     */
    private var enableLoadNext = true

    @Subscribe
    fun onOffNativeList(event: OnOffNativeList) {
        // The guard skips the case where no page has been selected yet; adsViewAt returns a view
        // only when the current page is an ad.
        if (currentPosition >= 0) {
            adapter.adsViewAt(currentPosition)?.let {
                AppLogger.log("ParallaxFragment getRootViewAds 10")
                it.setVisible(event.isOn)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkConnected(event: NetworkChangeListener) {
        // When the network returns, the offline scroll clamp is removed and loading the next item
        // is allowed again.
        if (event.isConnected) {
            enableLoadNext = true
            scrollListener?.let {
                // ViewPager2's first child is its internal RecyclerView, and every cast of
                // getChildAt(0) relies on that.
                val viewPager2 = binding.viewPager.getChildAt(0) as RecyclerView
                viewPager2.removeOnScrollListener(it)
                scrollListener = null
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notifyLastItemLoad(event: EventNotifyLastItemLiveLoad) {
        // Any earlier clamp is removed so only one listener stays attached.
        scrollListener?.let {
            val viewPager2 = binding.viewPager.getChildAt(0) as RecyclerView
            viewPager2.removeOnScrollListener(it)
        }
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val visiblePosition = layoutManager.findLastVisibleItemPosition()
                // While offline, a forward scroll (dy > 0) that shows event.index or later snaps
                // back to the last visible position; with index 4, reaching item 4 keeps the list
                // there.
                if (visiblePosition >= event.index && !NetworkUtils.isNetworkAvailable()) {
                    if (dy > 0) {
                        recyclerView.scrollToPosition(visiblePosition)
                    }
                }
            }
        }
        val viewPager2 = binding.viewPager.getChildAt(0) as RecyclerView
        viewPager2.addOnScrollListener(scrollListener!!)
    }

    private fun setupNoop() {

    }

    private fun onInfoClick(view: View) {
        showOptions()
    }

    private fun onActionClick(view: View) {
        showOptions()

    }

    /**
     * Both closing and failing to show run the action, so the wallpaper is still set when no ad
     * appears.
     */
    private fun showInterstitialThenAction(action: () -> Unit) {
        InterstitialAdManager.getInstance("inter_theme")
            .show(requireActivity(), this, object : InterstitialListener {
                override fun onAdClose() {
                    action()
                }


                override fun onAdFailedToShow(adError: AdError) {
                    action()
                }


                override fun onAdShowed() {
                }

                override fun onAdClicked() {
                }
            })
    }

    private var scrollToAd = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subscribers are live from onViewCreated until onDestroyView. Handlers that touch binding
        // rely on that window.
        EventBusHelper.register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBusHelper.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // The screen is tracked only while the home view model reports tab 1.
        if (homeViewModel().currentTab() == 1) {
            tracker().trackGoToScreen(ScreenName.HOME_LIVE)
        }
    }

    @Subscribe
    fun onForcePlayLive(event: ForcePlayLive) {
        // With scrollTo, the pager jumps to the shared view model's livePosition after 300 ms.
        // Otherwise the given page plays after the default delay, and both branches do the same
        // for position 0.
        if (event.scrollTo) {
            runDelayed(300L) {
                binding.viewPager.setCurrentItem(sharedViewModel().livePosition(), true)
            }
        } else {
            if (event.pos == 0) runDelayed {
                playVideoAt(0)
            } else runDelayed {
                playVideoAt(event.pos)
            }
        }
    }

    @Subscribe
    fun onScrollToTop(event: ScrollToTop) {
        // Jumps back to the first page, and the idle callback then starts its video.
        binding.viewPager.setCurrentItem(0)
    }

    override fun getLayoutId() = R.layout.fragment_live_wallpaper

    override fun setupPagerAdapter() {
        // The apply callback first marks the wallpaper as being applied. The interstitial and
        // LiveWallpaperSetter run only when a network is available; offline, only the flag is set.
        adapter = LiveWallpaperAdapter(requireActivity(), this, binding.viewPager.getChildAt(0) as RecyclerView){ wallpaper ->
            sharedViewModel().setApplyingWallpaper(true)
            if (NetworkUtils.isNetworkAvailable()){
                showInterstitialThenAction {
                    LiveWallpaperSetter.setWallpaper(requireActivity(), wallpaper)
                }
            }
        }
        // The adapter is set before initVideoView and setupViewPager, because the page callbacks
        // read adapter and videoView.
        binding.viewPager.adapter = adapter
        initVideoView()
        setupViewPager()
        setupNoop()
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            when (state) {
                // When scrolling stops, the controls are restored and the video plays only if the
                // settled page differs from the last one played; for the same page it returns
                // early and skips the settle report.
                ViewPager2.SCROLL_STATE_IDLE -> {
                    AppLogger.log("LiveWallpaperFragment Vuốt đã dừng lại")
                    dimControls(false)
                    if (lastSelectedPosition != currentPosition) {
                        playVideoAt(currentPosition)
                        lastSelectedPosition = currentPosition
                    }else{
                        return
                    }

                    // Ad pages are not reported to the shared view model.
                    if (!adapter.items[currentPosition].itemAds){
                        sharedViewModel().onLivePageSettled(currentPosition)
                    }

                }

                // During a drag the controls are dimmed, and isSwiping hands playback to the idle
                // state.
                ViewPager2.SCROLL_STATE_DRAGGING -> {
                    AppLogger.log("LiveWallpaperFragment Người dùng đang vuốt")
                    dimControls(true)
                    isSwiping = true
                }

                ViewPager2.SCROLL_STATE_SETTLING -> {
                    AppLogger.log("LiveWallpaperFragment Vuốt đang trong quá trình hoàn thành")
                }

            }
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
            AppLogger.log("LiveWallpaperFragment onPageSelected $position")

            // Starts playback directly only before the first drag and only while tab 1 is shown.
            if (!isSwiping && homeViewModel().currentTab() == 1) playVideoAt(position)
            // Kiểm tra nếu là lần đầu tiên vào ViewPager
            if (currentPosition == -1) {
                currentPosition =
                    position // Lần đầu tiên, chỉ lưu vị trí
                return
            }

            // Kiểm tra hướng vuốt để xác định xem người dùng đã vuốt lên hay xuống
            if (currentPosition > position) {
                AppLogger.log("LiveWallpaperFragment 1 poss")
                liveStatus.swipeDown(position)

            } else if (currentPosition < position) {
                AppLogger.log("LiveWallpaperFragment 2 poss")
                liveStatus.swipeUp(position)
            }

            currentPosition = position
        }
    }

    private fun setupViewPager() {
        binding.viewPager.run {
            // Cấu hình ViewPager2 với hướng dọc
            orientation = ViewPager2.ORIENTATION_VERTICAL
            // One page on each side stays bound, so the next page's views exist when it is
            // selected.
            offscreenPageLimit = 1
            // Đăng ký lắng nghe thay đổi trang
            registerOnPageChangeCallback(pageChangeCallback)
            (binding.viewPager.getChildAt(0) as RecyclerView).scrollToPosition(0)
            // Áp dụng hiệu ứng chuyển trang
            setPageTransformer(androidx.viewpager2.widget.CompositePageTransformer())
        }
    }

    /**
     * Sets the current page's six action controls to alpha 0.25 while dragging and back to 1 when
     * idle.
     */
    private fun dimControls(dim: Boolean) {
        val alpha = if (dim) 0.25f else 1f
        adapter.viewAt(currentPosition)?.findViewById<ViewGroup>(R.id.layout_actions)?.let { group ->
            group.findViewById<AppCompatImageView>(R.id.img_favorite).alpha = alpha
            group.findViewById<AppCompatImageView>(R.id.img_info).alpha = alpha
            group.findViewById<AppCompatImageView>(R.id.img_music).alpha = alpha
            group.findViewById<AppCompatTextView>(R.id.txt_download).alpha = alpha
            group.findViewById<AppCompatTextView>(R.id.txt_comment).alpha = alpha
            group.findViewById<AppCompatTextView>(R.id.txt_music).alpha = alpha
        }
    }

    companion object
}

/*
 * Shows parallax wallpapers one per page in a vertical ViewPager2 and moves one shared
 * ParallaxView into whichever wallpaper page is selected. initView builds the adapter, the
 * ParallaxView, the pager and the accelerometer listener. observeData then fills the adapter,
 * creates ParallaxStatus and restores the saved page. Each page selection runs playParallax, which
 * wires the page's like, music and action buttons, and postStartParallax then startParallax, which
 * loads the wallpaper if needed and attaches the view. Event-bus handlers detach and reattach the
 * view on pause and resume, block scrolling past items that cannot load offline, and toggle ad
 * pages, all through the shared fields currentPosition, paused, favorite, canNotify and
 * scrollToAds.
 */
package parallax

import app.ads.NativeAdCallback as AdCallback
import ads.InterstitialAdManager
import android.annotation.SuppressLint
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.ads.AdError
import com.tp.tracking.event.ScreenName
import com.veltania.parallax.freewallpaper.MainApplication
import com.veltania.parallax.freewallpaper.WallpaperUtils
import com.veltania.parallax.freewallpaper.common.eventbus.EventNotifyLastItemParallaxLoad
import com.veltania.parallax.freewallpaper.common.eventbus.EventPauseMedia
import com.veltania.parallax.freewallpaper.common.eventbus.EventShowTutorial
import com.veltania.parallax.freewallpaper.common.eventbus.ForcePlayLive
import com.veltania.parallax.freewallpaper.common.eventbus.HideShimmer
import com.veltania.parallax.freewallpaper.common.eventbus.MusicPlayChangeEvent
import com.veltania.parallax.freewallpaper.common.eventbus.NetworkChangeListener
import com.veltania.parallax.freewallpaper.common.eventbus.OnOffNativeList
import com.veltania.parallax.freewallpaper.common.eventbus.RemoveGlPreview
import com.veltania.parallax.freewallpaper.common.eventbus.ScrollToAdsEvent
import com.veltania.parallax.freewallpaper.common.eventbus.ScrollToTop
import com.veltania.parallax.freewallpaper.data.db.entity.Wallpaper
import com.veltania.parallax.freewallpaper.model.CommonInfo
import com.veltania.parallax.freewallpaper.ui.home.parallax.ParallaxViewModel
import app.config.ConfigManager
import app.core.AppLogger
import app.core.DeviceUtils
import app.core.EventBusHelper
import core.R
import app.core.toJson2
import dagger.hilt.android.AndroidEntryPoint
import app.data.dao.WallpaperDao
import app.databinding.PagerBinding
import download.DownloadRepository
import utils.NetworkUtils
import extensions.setOnClick as click
import extensions.setGone as goneView
import extensions.setInvisible as hideView
import extensions.launchBackground
import extensions.setVisible as showView
import extensions.setVisible as visibleIf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import preview.PreviewNavigator
import app.livestatus.ParallaxStatus
import widget.ParallaxView
import javax.inject.Inject
import kotlin.math.sqrt

/**
 * Hilt injects the DAO and repositories; the fragment also listens to the accelerometer to detect
 * when the device is moved while a tutorial is still pending.
 */
@AndroidEntryPoint
class ParallaxFragment : BaseFragment<PagerBinding>(), SensorEventListener {
    /**
     * One instance is shared by all pages: startParallax removes it from its old parent and adds
     * it to the selected page, and the resume path of eventPauseMedia replaces it with a new
     * instance.
     */
    private lateinit var parallaxView: ParallaxView
    private lateinit var sensorManager: SensorManager
    /**
     * Time in milliseconds of the last accepted sensor reading; onSensorChanged ignores readings
     * less than 100 ms after it.
     */
    private var lastShakeTime: Long = 0
    private var sensor: Sensor? = null
    /**
     * Stays -1 until the first page selection is handled; pageChangeCallback updates it only after
     * its 300 ms delay.
     */
    private var currentPosition = -1
    /**
     * Lets the offline "next item missing" event be posted only once; onNetworkConnected sets it
     * back to true.
     */
    private var canNotify = true
    /**
     * Like state of the page shown most recently; database reads overwrite it and handleFavorite
     * flips it.
     */
    private var favorite = false
    /**
     * True while the view is detached by a pause event or because the preview was opened; the
     * resume branches act only when it is true, so a repeated pause or resume event is ignored.
     */
    private var paused = false
    /**
     * Starts as the inverse of isPlaying and resetMusicUI stores the inverse of each event's flag;
     * the observer in playParallax shows the "on" icon and text when the value is true.
     */
    private val musicPlaying = MutableLiveData(!MainApplication.instance.musicPlaybackManager.isPlaying())
    /**
     * Counts tutorialTimer ticks; while it is 0 the first-tutorial timer can start, and a value
     * above 9 allows the delayed second tutorial in startParallax.
     */
    private var counter = 0


    /**
     * Runs for 15 s and ticks once per second, so after a full run counter is above 9.
     */
    private val tutorialTimer = object : CountDownTimer(15000, 1000) {
        override fun onFinish() {
            // The first tutorial takes priority; the return keeps a single run from posting both
            // tutorials.
            if (!prefs().isFirstTutorialShown()) {
                EventBusHelper.post(EventShowTutorial(0, 1))
                return
            }
            if (!prefs().isSecondTutorialShown()) {
                EventBusHelper.post(EventShowTutorial(0, 0))
            }
        }

        // Each tick raises counter.
        override fun onTick(millisUntilFinished: Long) {
            counter++
        }
    }


    /**
     * Used to read the like flag of the current item and to write like changes, always off the
     * main thread.
     */
    @Inject
    lateinit var wallpaperDao: WallpaperDao

    /**
     * Set by notifyLastItemLoad to block offline scrolling; onNetworkConnected removes it and sets
     * it back to null.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    private val viewModel: ParallaxViewModel by viewModels()


    /**
     * Runs the same continuation whether the ad closes or fails to show, so the caller's next step
     * happens in both cases; impression and shown callbacks do nothing.
     */
    private inner class AdCloseListener(private val onClose: () -> Unit) : AdCallback {

        override fun onAdClose() {
            onClose()
        }

        override fun onAdFailedToShow(adError: AdError) {
            onClose()
        }

        override fun onAdImpression() {
        }

        override fun onAdShowed() {
        }

    }

    /**
     * Gets the interstitial manager for the "inter_theme" key and shows it with this fragment,
     * wrapping onClose in AdCloseListener.
     */
    private fun showInterstitialAd(onClose: () -> Unit) {
        val interstitialAdManager = InterstitialAdManager.getInstance("inter_theme")
        interstitialAdManager.show(requireActivity(), this, AdCloseListener(onClose))
    }

    companion object {
    }


    /**
     * Tracks the selected page, the swipe direction and the dimming of the page buttons during
     * drags.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(newPosition: Int) {
            // playParallax runs before currentPosition is updated, so its same-position early
            // return does not stop the newly selected page.
            DeviceUtils.postDelayed(300) {
                playParallax(newPosition)
                // The first selection only records the position, because there is no earlier page
                // to compare it with.
                if (currentPosition == -1) {
                    currentPosition = newPosition
                    mainViewModel().setParallaxPosition(newPosition)
                    return@postDelayed
                }
                // Direction comes from the old and new index: going from 3 to 2 calls
                // swipeDown(2), going from 3 to 4 calls swipeUp(4), and reselecting 3 calls
                // neither.
                if (currentPosition > newPosition) {
                    parallaxStatus.swipeDown(newPosition)
                } else if (currentPosition < newPosition) {
                    parallaxStatus.swipeUp(newPosition)
                }
                currentPosition = newPosition
                mainViewModel().setParallaxPosition(newPosition)

                // Ad pages are never saved as the restore position, so a restart reopens on the
                // last wallpaper page that was selected.
                val currentItem = adapter.items()[currentPosition]
                if (!currentItem.itemAds) {
                    prefs().setLastParallaxPosition(currentPosition)
                }
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            when (state) {
                // When scrolling stops, the buttons go back to full opacity and the adapter is
                // told the pager is idle.
                ViewPager2.SCROLL_STATE_IDLE -> {
                    AppLogger.info("ParallaxFragment Vuốt đã dừng lại")
                    updateViewAlpha(dim = false)
                    adapter.onScrollIdle()
                }

                // While the user drags, the buttons are dimmed to 25% opacity.
                ViewPager2.SCROLL_STATE_DRAGGING -> {
                    AppLogger.info("ParallaxFragment Người dùng đang vuốt")
                    updateViewAlpha(dim = true)
                }

                ViewPager2.SCROLL_STATE_SETTLING -> {
                    AppLogger.info("ParallaxFragment Vuốt đang trong quá trình hoàn thành")
                }
            }
        }

        // Changes only the page at currentPosition, and does nothing when that page has no bound
        // view or no layoutActions group (as with ad pages).
        private fun updateViewAlpha(dim: Boolean) {
            val view = adapter.getRootView(currentPosition)
            view?.let { page ->
                (page.findViewById<ViewGroup>(R.id.layoutActions))?.let { layout ->
                    val alpha = if (dim) 0.25f else 1.0f
                    layout.findViewById<AppCompatImageView>(R.id.imgLike).alpha = alpha
                    layout.findViewById<AppCompatImageView>(R.id.imgAction).alpha = alpha
                    layout.findViewById<AppCompatImageView>(R.id.imgMusic).alpha = alpha

                    layout.findViewById<AppCompatTextView>(R.id.tvAction).alpha = alpha
                    layout.findViewById<AppCompatTextView>(R.id.tvLike).alpha = alpha
                    layout.findViewById<AppCompatTextView>(R.id.tvMusic).alpha = alpha
                }
            }
        }
    }


    /**
     * Flips the like state. Liking plays the Lottie animation for 1 s, then shows the red icon,
     * hides the animation and writes 1; unliking shows the white icon at once and writes 0. Both
     * database writes run on the IO dispatcher.
     */
    private fun handleFavorite(
        viewFV1: AppCompatImageView,
        viewFV2: LottieAnimationView,
        item: Wallpaper
    ) {
        favorite = !favorite
        if (favorite) {
            lifecycleScope.launch {
                viewFV2.showView()
                viewFV2.playAnimation()
                delay(1000)
                viewFV1.setImageResource(R.drawable.ic_favorite_red)
                viewFV2.goneView()
                withContext(Dispatchers.IO) {
                    wallpaperDao.updateFavorite(item.id, 1)
                }
            }
        } else {
            viewFV1.setImageResource(R.drawable.ic_favorite_white)
            lifecycleScope.launch(Dispatchers.IO) {
                wallpaperDao.updateFavorite(item.id, 0)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.pager
    }

    override fun onCreateBinding() {
    }

    /**
     * Each non-empty page list keeps only items of type 0, builds the display list and rebuilds
     * ParallaxStatus over the adapter's items, then restores the saved page.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun observeData() {
        viewModel.pages.observe(viewLifecycleOwner) {
            // An empty emission leaves the adapter, parallaxStatus and the position unchanged.
            if (it.isEmpty()) return@observe

            val items = it.filter { item -> item.type == 0 }
            adapter.setData(WallpaperUtils.buildDisplayList(items))
            // parallaxStatus is lateinit and is first assigned here, so the playback paths that
            // use it depend on this observer having run.
            parallaxStatus = ParallaxStatus(
                downloadRepository,
                wallpaperDao,
                adapter.items()
            )
            AppLogger.info("ParallaxFragment lastParallax " + prefs().lastParallaxPosition())

            // When a position was saved, the pager jumps there without animation after 300 ms, and
            // 500 ms later playParallax runs with isPlay=true, which passes the same-position
            // guard even if the page callback has already set currentPosition. For example, a
            // saved 5 selects page 5 and then forces playback on page 5. A saved 0 only rebinds
            // item 0.
            if (prefs().lastParallaxPosition() > 0) {
                AppLogger.info("ParallaxFragment parallax move 0")
                DeviceUtils.postDelayed(300) {
                    binding.pager.setCurrentItem(prefs().lastParallaxPosition(), false)
                    DeviceUtils.postDelayed(500) {
                        playParallax(prefs().lastParallaxPosition(), true)
                    }
                }
            } else {
                adapter.notifyItemChanged(0)
            }

            // A stored force-play position above 0 is posted again as ForcePlayLive with true.
            if (prefs().forcePlayLivePosition() > 0) {
                AppLogger.info("ParallaxFragment onForcePlayLive 7")
                EventBusHelper.post(ForcePlayLive(prefs().forcePlayLivePosition(), true))
            }

            // The loading shimmer is hidden once data has been applied.
            EventBusHelper.post(HideShimmer())


        }

        // Every emission of the main view model's home page flow calls viewModel.init again.
        launchBackground {
            mainViewModel().homePageFlow().collect {
                AppLogger.info("ParallaxFragment prefetchHomePageFlow")
                viewModel.init()
            }
        }

    }

    /**
     * The action image and its label both lead to onActionClick.
     */
    private fun onClickFirst() {
        onActionClick()
    }

    private fun onClickSecond() {
        onActionClick()
    }

    /**
     * Created in initView before setupViewPager, and read by nearly every handler.
     */
    private lateinit var adapter: ParallaxAdapter

    /**
     * Pages scroll vertically, and an offscreen limit of 1 keeps one neighbour on each side bound.
     * The RecyclerView used here is the pager's first child. The composite transformer has no
     * transformers added to it.
     */
    private fun setupViewPager() {
        binding.apply {
            pager.orientation = ViewPager2.ORIENTATION_VERTICAL
            pager.offscreenPageLimit = 1
            pager.registerOnPageChangeCallback(pageChangeCallback)
            val recyclerView = pager.getChildAt(0) as RecyclerView
            recyclerView.scrollToPosition(0)

            val compositePageTransformer = CompositePageTransformer()

            pager.setPageTransformer(compositePageTransformer)
        }
    }

    @Inject
    lateinit var downloadRepository: DownloadRepository

    @Inject
    lateinit var commonInfoRepository: ConfigManager<CommonInfo>

    private lateinit var parallaxStatus: ParallaxStatus

    /**
     * Prepares the page at position. It may warn that the next item is missing offline, returns
     * early when the page is already current and isPlay is false, and otherwise binds the
     * wallpaper page's controls and starts playback. A page without layoutActions is treated as an
     * ad page.
     */
    fun playParallax(
        position: Int, isPlay: Boolean = false, forcePlay: Boolean = true
    ) {

        // Ask for the next item to be loaded when it is not available offline
        if ((adapter.items().size - 1) > position) {
            val nextPos = position + 1
            val nextItem = adapter.items()[nextPos]
            // The warning needs both a next item that is not downloaded and no connection; ad
            // items are skipped, and canNotify limits it to one event. With 10 items, position 8
            // checks item 9, and position 9 checks nothing.
            if (!WallpaperUtils.isDownloaded(nextItem) && !NetworkUtils.isConnected()) {
                if (!nextItem.itemAds && canNotify) {
                    EventBusHelper.post(EventNotifyLastItemParallaxLoad(index = nextPos))
                    canNotify = false
                }
            }
        }

        if (position == currentPosition && !isPlay) {
            AppLogger.info("ParallaxFragment playParallax 2")
            return
        }

        AppLogger.info("ParallaxFragment playParallax 1 position")
        // The root view is null when the page is not bound, and layout is null for pages without
        // action buttons. Either case falls through to the ad branch.
        val rootView = adapter.getRootView(position)
        val layout = rootView?.findViewById<ViewGroup>(R.id.layoutActions)
        if (layout != null) {
            val root = layout

            val tvFavoriteOverlay =
                root.findViewById<AppCompatImageView>(R.id.imgLike)
            val tvFavoriteOverlay12 =
                root.findViewById<AppCompatTextView>(R.id.tvLike)
            val viewFV2 = root.findViewById<LottieAnimationView>(R.id.animLike)

            val viewFV1 = root.findViewById<AppCompatImageView>(R.id.imgAction)
            val viewFV12 = root.findViewById<AppCompatTextView>(R.id.tvAction)
            val viewFV13 = root.findViewById<AppCompatTextView>(R.id.tvMusic)

            val musicMute = root.findViewById<AppCompatImageView>(R.id.imgMusic)

            val item = adapter.items()[position]


            // The like flag is read on IO and the icon is updated on Main; the shared favorite
            // field takes the value of this item.
            lifecycleScope.launch(Dispatchers.IO) {
                val fav = wallpaperDao.isExists(item.id)
                favorite = fav == 1
                withContext(Dispatchers.Main) {
                    tvFavoriteOverlay.setImageResource(
                        if (favorite) R.drawable.ic_favorite_red
                        else R.drawable.ic_favorite_white
                    )
                }
            }

            viewFV1.setOnClickListener {
                onClickFirst()
            }

            viewFV12.setOnClickListener {
                onClickSecond()
            }

            // Removing the earlier observers first means only the newest page's music views follow
            // the LiveData; the activity is used as the lifecycle owner.
            musicPlaying.removeObservers(requireActivity())
            musicPlaying.observe(requireActivity(), {
                val drawable = if (it) R.drawable.ic_music_on else R.drawable.ic_music_off
                musicMute.setImageResource(drawable)
                viewFV13.text =
                    if (it) getString(R.string.music_on) else getString(R.string.music_off)
            })

            // Posts the inverse of the current playback state, which resetMusicUI turns into the
            // icon state, then resumes the song if nothing is playing or stops it otherwise. The
            // label below repeats this.
            musicMute.click(1000, action = {
                EventBusHelper.post(MusicPlayChangeEvent(!MainApplication.instance.musicPlaybackManager.isPlaying()))
                if (!MainApplication.instance.musicPlaybackManager.isPlaying()) {
                    MainApplication.instance.musicPlaybackManager.restoreSong(true)
                } else {
                    MainApplication.instance.musicPlaybackManager.stopPlayback()
                }
            })

            viewFV13.click(1000, action = {
                EventBusHelper.post(MusicPlayChangeEvent(!MainApplication.instance.musicPlaybackManager.isPlaying()))
                if (!MainApplication.instance.musicPlaybackManager.isPlaying()) {
                    MainApplication.instance.musicPlaybackManager.restoreSong(true)
                } else {
                    MainApplication.instance.musicPlaybackManager.stopPlayback()
                }
            })

            // The like icon and its label both toggle the like state through the same image and
            // animation views.
            tvFavoriteOverlay.click(1000, action = {
                handleFavorite(tvFavoriteOverlay, viewFV2, item)
            })
            tvFavoriteOverlay12.click(1000, action = {
                handleFavorite(tvFavoriteOverlay, viewFV2, item)
            })

            // Playback starts only after all the controls are bound.
            postStartParallax(root, item, forcePlay)

            // Coming back from an ad page, the earlier ScrollToAdsEvent(true) is matched by a
            // single false.
            if (scrollToAds) {
                EventBusHelper.post(ScrollToAdsEvent(false))
                scrollToAds = false
            }
            return
        }

        // Only reached when the page has no action layout; if an ad view exists, the flag is set
        // so the next wallpaper page clears it.
        val viewAds = adapter.getRootViewAds(position)
        if (viewAds != null) {
            AppLogger.info("ParallaxFragment getRootViewAds 1")
            scrollToAds = true
            EventBusHelper.post(ScrollToAdsEvent(true))
        }
    }


    /**
     * True between reaching an ad page and the next wallpaper page that playParallax binds.
     */
    private var scrollToAds: Boolean = false


    /**
     * Posted so it runs after the current layout pass. A downloaded item starts at once and calls
     * parallaxStatus.onPlay. Otherwise the loading view is shown and playback starts only if the
     * item is downloaded when loadWallpaper calls back. The current wallpaper is set in the main
     * view model before each start.
     */
    private fun postStartParallax(root: ViewGroup, item: Wallpaper, forcePlay: Boolean = true) {
        DeviceUtils.post {
            try {
                if (WallpaperUtils.isDownloaded(item)) {
                    AppLogger.info("ParallaxFragment startParallax 123")
                    mainViewModel().setCurrentWallpaper(item)
                    parallaxStatus.onPlay()
                    startParallax(item, root, forcePlay)
                } else {
                    AppLogger.info("ParallaxFragment forceLoad")
                    root.findViewById<View>(R.id.viewLoading).showView()
                    parallaxStatus.loadWallpaper(item) {
                        if (WallpaperUtils.isDownloaded(item)) {
                            AppLogger.info("ParallaxFragment startParallax 321")
                            mainViewModel().setCurrentWallpaper(item)
                            startParallax(item, root, forcePlay)
                        }
                    }
                }
            } catch (e: Exception) {
                // Failures while starting the preview are ignored
            }
        }
    }

    /**
     * Moves the shared view into this page's layoutParallax container at index 0, below the other
     * children. It stays at alpha 0 until setWallpaper calls back, becomes visible 100 ms later,
     * and becomes clickable after another 300 ms.
     */
    private fun startParallax(item: Wallpaper, root: ViewGroup, forcePlay: Boolean) {
        val parallaxContainer = root.findViewById<FrameLayout>(R.id.layoutParallax)
        (parallaxView.parent as? ViewGroup)?.apply {
            this.removeView(parallaxView)
        }

        // The timer starts only before the first tutorial is shown and while counter is still 0.
        // Once more than 9 ticks have passed, the second tutorial is posted 8 s later if it has
        // not been shown.
        if (!prefs().isFirstTutorialShown() && counter == 0) {
            tutorialTimer.start()
        } else if (counter > 9 && !prefs().isSecondTutorialShown()) {
            DeviceUtils.postDelayed(8000) {
                AppLogger.info("ParallaxFragment --- EventShowTutorial")
                EventBusHelper.post(EventShowTutorial(0, 0))
            }
        }

        parallaxView.alpha = 0.0f

        parallaxContainer.addView(parallaxView, 0)

        val btnViewShot = root.findViewById<View>(R.id.viewLoading)
        // The loading overlay is made invisible before the wallpaper is set, so the transparent
        // view does not show a stale frame.
        btnViewShot.hideView()
        parallaxView.setWallpaper(item) {
            DeviceUtils.postDelayed(100) {
                parallaxView.alpha = 1.0f
                DeviceUtils.postDelayed(300) {
                    // A tap needs a connection and a cached file for the current wallpaper. It
                    // then detaches the view, records that the preview was opened, and opens the
                    // preview only after the interstitial closes or fails.
                    parallaxView.setOnClickListener {
                        if (!NetworkUtils.isConnected()) return@setOnClickListener
                        val item = mainViewModel().currentWallpaper()!!

                        if (item.pathInCache.isEmpty()) return@setOnClickListener
                        (parallaxView.parent as? ViewGroup)?.removeView(
                            parallaxView
                        )

                        prefs().setPreviewOpened(true)
                        activity?.let {
                            showInterstitialAd {
                                setOnFavoriteCallback(it)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Setting paused makes the next resume event rebuild and reattach the view, because the click
     * handler detached it.
     */
    private fun setOnFavoriteCallback(activity: FragmentActivity) {
        paused = true
        val item = mainViewModel().currentWallpaper()!!
        PreviewNavigator.open(activity, item)
    }

    /**
     * Builds a full-size ParallaxView and ties it to the fragment lifecycle; eventPauseMedia
     * removes this observer before releasing the old view.
     */
    private fun setupParallaxView() {
        parallaxView = ParallaxView(requireActivity())
        parallaxView.layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )

        lifecycle.addObserver(parallaxView)
    }

    /**
     * Acts only when the view exists, tab 0 is current and items exist. A pause detaches the view
     * once. A resume releases the old view, creates a new one, restarts the current page and
     * refreshes its like icon.
     */
    @Subscribe
    fun eventPauseMedia(event: EventPauseMedia) {
        if (!this::parallaxView.isInitialized) return

        if (mainViewModel().currentTab() != 0) return

        if (adapter.items().isEmpty()) return
        if (event.onPause) {
            AppLogger.info("ParallaxFragment EventPauseMedia 1")
            if (paused) return
            paused = true

            val parent = parallaxView.parent
            if (parent != null && parent is ViewGroup) {
                parent.removeView(parallaxView)
            }
        } else {
            if (!paused) return
            paused = false
            AppLogger.info("ParallaxFragment EventPauseMedia 2")

            lifecycle.removeObserver(parallaxView)
            parallaxView.release()
            setupParallaxView()
            // Before the first page selection there is no page to restart.
            if (currentPosition < 0) return

            adapter.getRootView(currentPosition)?.let {
                val layout = it.findViewById<ViewGroup>(R.id.layoutActions)
                if (layout != null) {
                    postStartParallax(layout, adapter.items()[currentPosition])
                }
            }

            lifecycleScope.launch(Dispatchers.IO) {
                val fav = wallpaperDao.isExists(adapter.items()[currentPosition].id)
                favorite = fav == 1
                withContext(Dispatchers.Main) {
                    adapter.getRootView(currentPosition)
                        ?.findViewById<ViewGroup>(R.id.layoutActions)?.apply {
                            val tvFavoriteOverlay = this.findViewById<AppCompatImageView>(R.id.imgLike)
                            tvFavoriteOverlay?.setImageResource(
                                if (favorite) R.drawable.ic_favorite_red
                                else R.drawable.ic_favorite_white
                            )
                        }

                }
            }

        }
    }

    /**
     * Handled on the main thread because LiveData.value must be set there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun resetMusicUI(event: MusicPlayChangeEvent) {
        musicPlaying.value = !event.isPlay
    }


    /**
     * A pos of 1 detaches the view once; any other value reattaches it to the current page. Unlike
     * eventPauseMedia, this keeps the same view instance and does not check the current tab.
     */
    @Subscribe
    fun eventRemoveGlPreview(event: RemoveGlPreview) {
        AppLogger.info("ParallaxFragment eventRemoveGlPreview 8")
        if (!this::parallaxView.isInitialized) return
        if (adapter.items().isEmpty()) return
        if (event.pos == 1) {
            if (paused) return
            paused = true
            AppLogger.info("ParallaxFragment eventRemoveGlPreview 3")

            val parent = parallaxView.parent
            if (parent != null && parent is ViewGroup) {
                parent.removeView(parallaxView)
            }
        } else {

            if (!paused) return

            paused = false
            AppLogger.info("ParallaxFragment eventRemoveGlPreview 4")
            adapter.getRootView(currentPosition)?.let {
                val layout = it.findViewById<ViewGroup>(R.id.layoutActions)

                layout?.let {
                    // currentPosition is -1 before the first page selection; this check rejects
                    // it.
                    if (currentPosition in adapter.items().indices) {
                        postStartParallax(it, adapter.items()[currentPosition])
                    }
                }
            }

            // When currentPosition is outside the item range the like state is reset to false
            // instead of being read.
            lifecycleScope.launch(Dispatchers.IO) {
                if (currentPosition in adapter.items().indices) {
                    val fav = wallpaperDao.isExists(adapter.items()[currentPosition].id)
                    favorite = fav == 1
                } else {
                    favorite = false
                }
                withContext(Dispatchers.Main) {
                    adapter.getRootView(currentPosition)
                        ?.findViewById<ViewGroup>(R.id.layoutActions)?.apply {
                            val tvFavoriteOverlay = this.findViewById<AppCompatImageView>(R.id.imgLike)
                            tvFavoriteOverlay?.setImageResource(
                                if (favorite) R.drawable.ic_favorite_red
                                else R.drawable.ic_favorite_white
                            )
                        }
                }
            }

        }
    }


    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    /**
     * Stops event and sensor delivery and releases the view only if it is still attached
     * somewhere; a view already detached by a pause is not released here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBusHelper.unregister(this)
        sensorManager.unregisterListener(this)
        val parent = parallaxView.parent
        if (parent is ViewGroup) {
            parent.removeView(parallaxView)
            parallaxView.release()
        }
    }

    /**
     * A reconnect allows the offline warning again and removes the scroll block that
     * notifyLastItemLoad added.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkConnected(event: NetworkChangeListener) {
        if (event.isConnected) {
            canNotify = true
            if (scrollListener != null) {
                val recyclerView = binding.pager.getChildAt(0) as RecyclerView
                recyclerView.removeOnScrollListener(scrollListener!!)
                scrollListener = null
            }
        }
    }

    /**
     * Shows or hides the ad view on the current page; does nothing before the first selection or
     * on wallpaper pages.
     */
    @Subscribe
    fun onOffNativeList(event: OnOffNativeList) {
        if (currentPosition < 0) return

        val viewAds = adapter.getRootViewAds(currentPosition)
        if (viewAds != null) {
            AppLogger.info("ParallaxFragment getRootViewAds 10")
            viewAds.visibleIf(event.isOn)
        }
    }

    /**
     * The screen is tracked only while tab 0 is current.
     */
    override fun onResume() {
        super.onResume()
        if (mainViewModel().currentTab() == 0) {
            tracker().trackGoToScreen(
                ScreenName.HOME_3D
            )
        }
    }

    @Subscribe
    fun onScrollToTop(event: ScrollToTop) {
        binding.pager.currentItem = 0
    }

    /**
     * Readings are taken at most once per 100 ms and only until the second tutorial is shown. A
     * magnitude outside 9..10 counts as movement: (0, 0, 9.8) gives 9.8 and is ignored, while (3,
     * 0, 9.8) gives about 10.25, which records the movement and unregisters the listener, so this
     * happens only once.
     */
    override fun onSensorChanged(event: SensorEvent) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastShakeTime > 100 && !prefs().isSecondTutorialShown()) {
            val x = event.values[0]
            val y = event.values[1]
            val z = event.values[2]
            val acceleration = sqrt((x * x + y * y + z * z).toDouble()).toFloat()

            // Điều chỉnh ngưỡng rung nên phù hợp với thử nghiệm của bạn
            if (acceleration > 10 || acceleration < 9) {
                lastShakeTime = currentTime
                prefs().setDeviceMoved(true)
                AppLogger.info("ParallaxFragment tutorial 3")
                sensorManager.unregisterListener(this)
            }
        }
    }

    /**
     * Replaces any earlier listener with one that stops forward scrolling once the last visible
     * item reaches event.index while offline. With index 9, a downward drag that shows item 9 is
     * stopped and snapped back to that item.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notifyLastItemLoad(event: EventNotifyLastItemParallaxLoad) {
        if (scrollListener != null) {
            val recyclerView = binding.pager.getChildAt(0) as RecyclerView
            recyclerView.removeOnScrollListener(scrollListener!!)
        }

        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Lấy đối tượng LayoutManager của RecyclerView
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager

                // Lấy vị trí của mục cuối cùng đang hiển thị
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

                // dy > 0 limits the block to forward scrolling in the vertical pager, so scrolling
                // back is still allowed.
                if (lastVisibleItem >= event.index && !NetworkUtils.isConnected() && dy > 0) {
                    recyclerView.stopScroll()
                    recyclerView.scrollToPosition(lastVisibleItem)
                }
            }
        }

        val recyclerView = binding.pager.getChildAt(0) as RecyclerView
        recyclerView.addOnScrollListener(scrollListener!!)
    }


    /**
     * Registration here is paired with unregistration in onDestroyView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBusHelper.register(this)
    }

    /**
     * The adapter must exist before setupViewPager registers the page callback, and the
     * ParallaxView before any page starts. The listener is registered only when the device has an
     * accelerometer.
     */
    override fun initView() {
        val activity = requireActivity()
        val recyclerView = binding.pager.getChildAt(0) as RecyclerView
        adapter = ParallaxAdapter(activity, this, recyclerView) {
            AppLogger.info("ParallaxFragment ParallaxAdapter " + it.toJson2())
        }
        binding.pager.adapter = adapter
        setupParallaxView()
        setupViewPager()
        sensorManager = context?.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        sensor?.also { sensor ->
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }
}

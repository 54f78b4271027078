package app.detail

import ads.AdUnitIds
import ads.NativeAdCache
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.core.R
import app.preferences.WallpaperPreferences
import app.result.ResultStatus
import com.veltania.parallax.freewallpaper.data.db.entity.Wallpaper
import com.veltania.parallax.freewallpaper.ui.detail.DetailViewModel
import dialog.NativeAdDialog
import kotlinx.coroutines.launch
import tracking.EventTracker
import javax.inject.Inject

/**
 * Shared base of the parallax and live detail screens: the shown wallpaper, its DetailViewModel,
 * the download step and the dialogs after a wallpaper is set.
 */
abstract class BaseDetailActivity<VB : ViewBinding> : BaseActivity<VB>() {
    @Inject
    lateinit var localStorage: WallpaperPreferences

    @Inject
    lateinit var eventTrackingManager: EventTracker

    val preferences get() = localStorage

    @get:JvmName("getDetailWallpaper") @set:JvmName("setDetailWallpaper")
    var wallpaper: Wallpaper? = null

    val viewModel: DetailViewModel by viewModels()

    /** Set to true once processDownload has stored the wallpaper. */
    val savedLiveData = MutableLiveData<Boolean>()

    abstract fun getLayoutResId(): Int
    abstract fun setupViews()
    abstract fun setupListeners()

    override fun getLayoutId() = getLayoutResId()
    override fun initView() = setupViews()
    override fun initData() = setupListeners()

    /** Stores the wallpaper as downloaded (gallery copy or cached thumbnail through the view model), then calls back. */
    fun processDownload(callback: () -> Unit) {
        val wallpaper = wallpaper ?: return
        lifecycleScope.launch {
            viewModel.storeWallpaper(wallpaper)
            viewModel.updateItemDownload(wallpaper, ResultStatus.SUCCESS.value)
            savedLiveData.value = true
            callback()
        }
    }

    fun showSetSuccessDialog() {
        NativeAdDialog().show(supportFragmentManager, "NativeAdDialog")
    }

    /** The first set: the success dialog's native ad is requested ahead, then the dialog shows. */
    fun setupNativeAdsTrigger() {
        NativeAdCache.requestNativeSetSuccess(this, AdUnitIds.bannerId)
        showSetSuccessDialog()
    }

    fun showWarningWhenUninstallDialog() {
        AlertDialog.Builder(this).setView(R.layout.layout_warning_when_uninstall).show()
    }

    /** Pads the view's top by the status bar height. */
    fun applyStatusBarPadding(view: View) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            v.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
            insets
        }
    }
}

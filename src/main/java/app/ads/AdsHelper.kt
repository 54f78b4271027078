/*
 * Decides whether ads may show by combining the settings in C, network state, user consent and
 * local flags. Building an instance posts a lifecycle observer on the main dispatcher. The
 * observer copies each lifecycle event into state and removes itself on ON_DESTROY. cancelled is
 * an atomic flag that isCancelled reads and logCancelled reports on.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.consent.ConsentManager
import app.util.ThreadGuard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

@Suppress("MemberVisibilityCanBePrivate")
abstract class AdsHelper<C : AdSettings, P : Any?>(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val config: C
) {

  private var tag = context.javaClass.simpleName
  val cancelled = AtomicBoolean(false)
  /**
   * Holds ON_ANY until the first lifecycle event arrives.
   */
  val state = MutableStateFlow(Lifecycle.Event.ON_ANY)

  private var adsDisabled = false

  init {
    // Lifecycle observers must be added on the main thread, so registration is launched on
    // Dispatchers.Main and happens after the constructor returns.
    CoroutineScope(Dispatchers.Main).launch {
      lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
          state.updateAndGet {
            event
          }

          if (Lifecycle.Event.ON_DESTROY == event) {
            lifecycleOwner.lifecycle.removeObserver(this)
          }
        }
      })
    }
  }

  private var enabled = true

  val isAdsAllowed: Boolean
    get() = config.isAdsAllowed && enabled

  open val shouldShowAds: Boolean
    get() {
      // requireMainThread() never returns normally; the result comes from the catch block
      return try {
        ThreadGuard.requireMainThread()
      } catch (e: Exception) {
        // context must be an Activity here, or the cast throws; all four checks must pass, so no
        // network gives false even with consent.
        canShowAds
            && isNetworkConnected
            && ConsentManager.FACTORY.create(context as Activity).hasConsent(context)
            && !adsDisabled
      }
    }

  open val canShowAds: Boolean
    get()  {
      return try {
        ThreadGuard.requireMainThread()
      } catch (e: Exception) {
        Log.e("TAG", "canShowAds: ${config.isAdsEnabled && !adsDisabled}", )
        config.isAdsEnabled && !adsDisabled
      }
    }


  val isCancelled: Boolean
    get() = cancelled.get()

  val isNetworkConnected: Boolean
    get() {
      // Any exception from the service lookup and a null active network both give false.
      return runCatching {
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
      }.getOrNull()?.isConnected == true
    }

  fun logCancelled(message: String) {
    log("$message not execute because has called cancel()")
  }

  fun log(message: String) {
    Log.d(javaClass.simpleName, "$tag: $message")
  }
}

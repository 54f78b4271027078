package parallax

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import ads.AdUnitIds
import adevent.AdEvents
import app.ads.AdData
import app.ads.NativeAdCallback
import com.veltania.parallax.freewallpaper.data.db.entity.Wallpaper
import core.R
import nativead.NativeAdConfig
import nativead.NativeAdLoader
import app.ads.nativead.NativeAdLoader as NativeAdSource

/**
 * The pages of a vertical feed: each wallpaper in pageLayout, each ad item (itemAds) in an ad page
 * that loads a native ad when bound and ads may be shown. A tap on a wallpaper page calls onItemClick with its item.
 */
open class ParallaxAdapter(
    private val activity: FragmentActivity,
    private val fragment: Fragment,
    private val recycler: RecyclerView,
    private val pageLayout: Int = R.layout.item_parallax_page,
    private val onItemClick: (Wallpaper) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val pages = mutableListOf<Wallpaper>()

    fun items(): List<Wallpaper> = pages

    @SuppressLint("NotifyDataSetChanged")
    fun setData(items: List<Wallpaper>) {
        pages.clear()
        pages.addAll(items)
        notifyDataSetChanged()
    }

    /** The page's view while it is laid out (the current page and its neighbours), else null. */
    fun getRootView(position: Int): View? = recycler.findViewHolderForAdapterPosition(position)?.itemView

    fun getRootViewAds(position: Int): View? =
        if (pages.getOrNull(position)?.itemAds == true) getRootView(position) else null

    /** Pages are bound and their ads requested at bind time, so settling needs no work here. */
    fun onScrollIdle() {}

    override fun getItemCount() = pages.size

    override fun getItemViewType(position: Int) = if (pages[position].itemAds) R.layout.layout_ads else pageLayout

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = pages[position]
        if (!item.itemAds) {
            holder.itemView.setOnClickListener { onItemClick(item) }
            return
        }
        val loader = NativeAdLoader(activity, fragment, NativeAdConfig(AdUnitIds.bannerId, layoutResId = R.layout.native_ad_unified, placement = "native_list"))
        loader.attachTo(holder.itemView.findViewById<FrameLayout>(R.id.frameLayout))
        if (!loader.shouldShowAds) return
        NativeAdSource.create().load(activity, AdUnitIds.bannerId, object : NativeAdCallback {
            override fun onAdLoaded(data: AdData) = loader.load(AdEvents.AdLoadedEvent(data))
        })
    }
}

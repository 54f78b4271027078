/*
 * Abstract holder for a screen's views, all public final fields set once by the protected
 * constructor. They are a tab layout, a MyViewPager, six Shimmer placeholders, a Lottie animation,
 * two images, a title, two frames, two constraint layouts and a fragment container. Several
 * constructor parameters have different names from the fields they fill, so the constructor body
 * is the only reliable map between parameters and fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.veltania.parallax.freewallpaper.view.MyViewPager;

public abstract class MainScreenBaseBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView tutorial;
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final ShimmerFrameLayout shimmerBanner;
    @NonNull
    public final ShimmerFrameLayout shimmerFooter;
    @NonNull
    public final ShimmerFrameLayout shimmerGrid;
    @NonNull
    public final ShimmerFrameLayout shimmerHeader;
    @NonNull
    public final ShimmerFrameLayout shimmerList;
    @NonNull
    public final MyViewPager pagerHome;
    @NonNull
    public final AppCompatImageView listMore;
    @NonNull
    public final AppCompatImageView imgTap;
    @NonNull
    public final ShimmerFrameLayout shimmerTop;
    @NonNull
    public final TabLayout tabHome;
    @NonNull
    public final FrameLayout frameShimmer;
    @NonNull
    public final FrameLayout frAdsBanner;
    @NonNull
    public final ConstraintLayout layoutTutorial;
    @NonNull
    public final ConstraintLayout layoutAds;
    @NonNull
    public final FragmentContainerView fragmentHost;
    /**
     * Parameters and the fields they fill: frame fills frameShimmer, contentLayout fills
     * layoutTutorial, menuIcon fills listMore, adContainer fills frAdsBanner, bottomBar fills
     * layoutAds, closeIcon fills imgTap, viewPager fills pagerHome, tabs fills tabHome and splash
     * fills tutorial; the six shimmer views keep their names. The six ShimmerFrameLayout arguments
     * share one type, so a subclass that swaps two of them compiles but binds the wrong
     * placeholder.
     */
    protected MainScreenBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView title
        , FrameLayout frame
        , ConstraintLayout contentLayout
        , FragmentContainerView fragmentHost
        , AppCompatImageView menuIcon
        , FrameLayout adContainer
        , ConstraintLayout bottomBar
        , AppCompatImageView closeIcon
        , MyViewPager viewPager
        , ShimmerFrameLayout shimmerTop
        , ShimmerFrameLayout shimmerList
        , ShimmerFrameLayout shimmerGrid
        , ShimmerFrameLayout shimmerBanner
        , ShimmerFrameLayout shimmerHeader
        , ShimmerFrameLayout shimmerFooter
        , TabLayout tabs
        , LottieAnimationView splash
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.frameShimmer = frame;
        this.layoutTutorial = contentLayout;
        this.fragmentHost = fragmentHost;
        this.listMore = menuIcon;
        this.frAdsBanner = adContainer;
        this.layoutAds = bottomBar;
        this.imgTap = closeIcon;
        this.pagerHome = viewPager;
        this.shimmerTop = shimmerTop;
        this.shimmerList = shimmerList;
        this.shimmerGrid = shimmerGrid;
        this.shimmerBanner = shimmerBanner;
        this.shimmerHeader = shimmerHeader;
        this.shimmerFooter = shimmerFooter;
        this.tabHome = tabs;
        this.tutorial = splash;
    }
}

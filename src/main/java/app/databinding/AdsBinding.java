/*
 * Declares the view fields shared by ad-showing layouts, which a concrete binding such as
 * ActivitySplashBinding fills from its mapped array. The constructor passes the first three
 * arguments to ViewDataBinding and stores each view unchanged. Which view reaches which field
 * therefore depends only on the argument order the subclass uses.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public abstract class AdsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView adLabel;
    @NonNull
    public final FrameLayout adContainerStart;
    @NonNull
    public final FrameLayout adContainerEnd;
    @NonNull
    public final AppCompatImageView adIcon;
    @NonNull
    public final LinearProgressIndicator progressBar;
    /**
     * Holds a nested binding, not a view; ActivitySplashBinding passes null here when the shimmer
     * view is missing from the layout.
     */
    @NonNull
    public final ShimmerFrameBinding shimmer;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    protected AdsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView adLabel, FrameLayout adContainerStart, FrameLayout adContainerEnd,
            AppCompatImageView adIcon, LinearProgressIndicator progressBar,
            ShimmerFrameBinding shimmer, ConstraintLayout rootLayout, TextView titleText,
            TextView subtitleText) {
        // _localFieldCount sizes the observer slots ViewDataBinding keeps; the subclass shown
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.adLabel = adLabel;
        this.adContainerStart = adContainerStart;
        this.adContainerEnd = adContainerEnd;
        this.adIcon = adIcon;
        this.progressBar = progressBar;
        this.shimmer = shimmer;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}

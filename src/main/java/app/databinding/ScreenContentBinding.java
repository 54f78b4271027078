/*
 * Abstract holder for the views of a list screen: containers, an icon, the root ConstraintLayout,
 * a RecyclerView, three text views and a nested toolbar binding. A subclass maps its view tree and
 * passes every reference in through the constructor, after which the fields never change.
 * Subclasses rely on rootLayout and frameContainer being assigned here so that they can clear
 * those views' tags afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ScreenContentBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayoutCompat linearContainer;
    @NonNull
    public final RelativeLayout relativeContainer;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final AppCompatImageView iconImage;
    /**
     * Set from slot 0 by subclasses; once assigned here, they can clear its tag.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerList;
    @NonNull
    public final ShimmerFrameBinding toolbarBinding;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView footerText;

    /**
     * Ten view arguments follow the count, matched by position. For example, the fifth view
     * argument becomes rootLayout, so a subclass's casts must follow exactly this order.
     */
    protected ScreenContentBinding(Object bindingComponent, View root, int localFieldCount, LinearLayoutCompat linearContainer, RelativeLayout relativeContainer, FrameLayout frameContainer, AppCompatImageView iconImage, ConstraintLayout rootLayout, RecyclerView recyclerList, ShimmerFrameBinding toolbarBinding, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.linearContainer = linearContainer;
        this.relativeContainer = relativeContainer;
        this.frameContainer = frameContainer;
        this.iconImage = iconImage;
        this.rootLayout = rootLayout;
        this.recyclerList = recyclerList;
        // The included toolbar arrives as an already-built ShimmerFrameBinding, not as a raw view.
        this.toolbarBinding = toolbarBinding;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }
}

/*
 * Holds a live wallpaper card's views, two Lottie animation views among them, as public final
 * fields. A subclass that maps the layout finds the twelve views and passes them to the
 * constructor, which stores each one by position. The class keeps no dirty state or variables of
 * its own and leaves rebinding to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Views of a live wallpaper card, in the order AnimatedCardBinding passes them.
 */
public abstract class LottieCardBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animation;
    @NonNull
    public final AppCompatImageView badge;
    @NonNull
    public final AppCompatImageView logo;
    @NonNull
    public final AppCompatImageView avatar;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final AppCompatImageView thumb;
    @NonNull
    public final LottieAnimationView loader;
    @NonNull
    public final AppCompatImageView check;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView captionText;

    /**
     * Image views and text views each repeat their type several times, so swapping two of them in
     * a subclass call compiles but binds the wrong view to the field.
     */
    protected LottieCardBinding(Object bindingComponent, View root, int localFieldCount,
            LottieAnimationView animation, AppCompatImageView badge, AppCompatImageView logo,
            AppCompatImageView avatar, ConstraintLayout rootLayout, FrameLayout container,
            AppCompatImageView thumb, LottieAnimationView loader, AppCompatImageView check,
            AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView captionText) {
        super(bindingComponent, root, localFieldCount);
        this.animation = animation;
        this.badge = badge;
        this.logo = logo;
        this.avatar = avatar;
        this.rootLayout = rootLayout;
        this.container = container;
        this.thumb = thumb;
        this.loader = loader;
        this.check = check;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
    }
}

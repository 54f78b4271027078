/*
 * Abstract holder for the views of the parallax_home layout, which it exposes as twelve public
 * final fields: two Lottie animation views, five images, three texts, a ConstraintLayout and a
 * FrameLayout. The protected constructor assigns every field once, and nothing here reassigns
 * them. The static inflate methods pass MiscIds.parallax_home to ViewDataBinding.inflateInternal
 * and cast the result to this type. Callers normally use inflate(), which fills in the default
 * binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.core.MiscIds;

public abstract class AnimatedCardBaseBinding extends ViewDataBinding {

    /**
     * Deprecated entry point that lets the caller supply its own binding component. That component
     * is forwarded unchanged, and the annotation allows it to be null.
     */
    @Deprecated
    @NonNull
    public static AnimatedCardBaseBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        return (AnimatedCardBaseBinding) ViewDataBinding.inflateInternal(inflater, MiscIds.parallax_home, root, attachToParent, component);
    }

    @NonNull
    public static AnimatedCardBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Same as inflateWithComponent, with the component from DataBindingUtil.getDefaultComponent().
        return inflateWithComponent(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public final LottieAnimationView animation;
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final AppCompatImageView logo;
    @NonNull
    public final AppCompatImageView badge;
    @NonNull
    public final AppCompatImageView thumb;
    @NonNull
    public final AppCompatImageView avatar;
    @NonNull
    public final AppCompatImageView check;
    @NonNull
    public final LottieAnimationView loader;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView captionText;
    @NonNull
    public final FrameLayout container;
    /**
     * The parameter order (animation, badge, logo, avatar, content, thumb, loader, check, then the
     * three texts and container) differs from the field declaration order, so a subclass must pass
     * its views in this parameter order. Five parameters are AppCompatImageView, so passing two of
     * them in swapped positions compiles but binds the wrong image.
     */
    protected AnimatedCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LottieAnimationView animation
        , AppCompatImageView badge
        , AppCompatImageView logo
        , AppCompatImageView avatar
        , ConstraintLayout content
        , AppCompatImageView thumb
        , LottieAnimationView loader
        , AppCompatImageView check
        , AppCompatTextView titleText
        , AppCompatTextView subtitleText
        , AppCompatTextView captionText
        , FrameLayout container
        ) {
        // _localFieldCount tells ViewDataBinding how many observed fields to track;
        // ParallaxHomeBinding passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.animation = animation;
        this.badge = badge;
        this.logo = logo;
        this.avatar = avatar;
        this.content = content;
        this.thumb = thumb;
        this.loader = loader;
        this.check = check;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.container = container;
    }
}

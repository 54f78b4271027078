/*
 * Abstract data-binding base for an item with a Lottie animation, an image, a close button, a
 * divider and two layouts. It also supplies static inflate methods that produce the concrete
 * binding. Inflation goes through ViewDataBinding.inflateInternal with the MiscIds.lottieItem
 * layout. The no-component overload delegates to the component-taking one using the default
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.core.MiscIds;

public abstract class LottieItemBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatImageView closeButton;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final FrameLayout container;

    /**
     * The parameters arrive in a different order from the field declarations; for example,
     * container is second and divider last, so subclasses must follow this list.
     */
    protected LottieItemBinding(Object clientHandler, View root, int localFieldCount, LottieAnimationView animationView, FrameLayout container, AppCompatImageView imageView, ConstraintLayout contentLayout, AppCompatImageView closeButton, View divider) {
        super(clientHandler, root, localFieldCount);
        this.animationView = animationView;
        this.container = container;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.closeButton = closeButton;
        this.divider = divider;
    }

    /**
     * Inflates MiscIds.lottieItem with the given component and casts the result, which assumes
     * that layout yields a LottieItemBinding subclass. The attachToRoot flag is passed through
     * unchanged.
     */
    @NonNull
    @Deprecated
    public static LottieItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LottieItemBinding) ViewDataBinding.inflateInternal(inflater, MiscIds.lottieItem, root, attachToRoot, bindingComponent);
    }

    /**
     * Uses DataBindingUtil.getDefaultComponent() as the component, so callers need not supply one.
     */
    @NonNull
    public static LottieItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}

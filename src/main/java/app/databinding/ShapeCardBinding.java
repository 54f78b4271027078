/*
 * Abstract holder for a card layout's seven views, plus static factories that inflate the layout
 * and return its binding. inflate fills in the default binding component and delegates to
 * inflateWithComponent. inflateWithComponent asks ViewDataBinding to inflate layout
 * MiscIds.miscUpperU and casts the result. Subclasses such as ShapeHeaderBinding map the views and
 * pass them to the constructor.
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

import app.core.MiscIds;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ShapeCardBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout overlayFrame;
    @NonNull
    public final ShapeableImageView shapeImage;
    @NonNull
    public final View dividerView;

    /**
     * Supplies DataBindingUtil's default component, so callers without one get the same result as
     * calling inflateWithComponent with it.
     */
    @NonNull
    public static ShapeCardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflateWithComponent(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Views arrive by position, so a subclass must cast its slots in this parameter order.
     */
    protected ShapeCardBinding(Object bindingComponent, View root, int localFieldCount, LottieAnimationView lottieView, FrameLayout frameContainer, AppCompatImageView imageView, ConstraintLayout rootLayout, FrameLayout overlayFrame, ShapeableImageView shapeImage, View dividerView) {
        super(bindingComponent, root, localFieldCount);
        this.lottieView = lottieView;
        this.frameContainer = frameContainer;
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.overlayFrame = overlayFrame;
        this.shapeImage = shapeImage;
        this.dividerView = dividerView;
    }

    /**
     * When attachToParent is true, the inflated root is added to viewGroup. The cast requires the
     * binding created for that layout to be a ShapeCardBinding; otherwise it throws
     * ClassCastException.
     */
    @NonNull
    @Deprecated
    public static ShapeCardBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        return (ShapeCardBinding) ViewDataBinding.inflateInternal(layoutInflater, MiscIds.miscUpperU, viewGroup, attachToParent, component);
    }
}

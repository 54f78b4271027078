/*
 * Holds final references to the six views of the control detail layout: an animation view, title
 * and subtitle text, left and right icons, and the root ConstraintLayout. The constructor sets
 * each field once and nothing reassigns it, so callers read views straight off the binding instead
 * of looking them up by ID. ControlDetailImplBinding supplies the concrete views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ControlDetailBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final AppCompatImageView rightIcon;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * localFieldCount is passed on to ViewDataBinding, which sizes its table of observed fields
     * from it; ControlDetailImplBinding passes 0.
     */
    protected ControlDetailBinding(Object bindingComponent, View view, int localFieldCount, LottieAnimationView lottieView, AppCompatTextView titleText, AppCompatImageView leftIcon, AppCompatImageView rightIcon, AppCompatTextView subtitleText, ConstraintLayout rootLayout) {
        super(bindingComponent, view, localFieldCount);
        this.lottieView = lottieView;
        this.titleText = titleText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.subtitleText = subtitleText;
        this.rootLayout = rootLayout;
    }
}

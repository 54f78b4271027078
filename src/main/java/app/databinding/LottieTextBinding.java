/*
 * Holds an animation view, a message text and a background view as public final fields. A subclass
 * finds them in its layout and hands them over in constructor order; this class holds no binding
 * state itself.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * An animation, a text and a plain view, in the order LottieBannerBinding passes them.
 */
public abstract class LottieTextBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final View backgroundView;

    /**
     * Because backgroundView is typed as a plain View, any kind of view fits that slot.
     */
    protected LottieTextBinding(Object bindingComponent, View root, int localFieldCount,
            LottieAnimationView lottieView, TextView messageText, View backgroundView) {
        super(bindingComponent, root, localFieldCount);
        this.lottieView = lottieView;
        this.messageText = messageText;
        this.backgroundView = backgroundView;
    }
}

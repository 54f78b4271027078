/*
 * Abstract base holding one LottieAnimationView that a subclass supplies after mapping its views.
 * The reference is final and is set only by the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieBaseBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView lottieView;

    protected LottieBaseBinding(Object bindingComponent, View root, int localFieldCount, LottieAnimationView lottieView) {
        super(bindingComponent, root, localFieldCount);
        this.lottieView = lottieView;
    }
}

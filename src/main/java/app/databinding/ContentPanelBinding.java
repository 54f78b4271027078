/*
 * Abstract data-binding base with the same seven fields, types and constructor shape as
 * ContentBinding, but as a separate type. A binding of one type cannot be passed where the other
 * is expected. A subclass locates the views and hands them to the protected constructor, which
 * stores them and forwards the rest to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ContentPanelBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ShimmerFrameBinding toolbarBinding;
    @NonNull
    public final LottieAnimationView loadingAnimation;
    @NonNull
    public final LinearLayout buttonRow;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final FrameLayout containerLayout;
    @NonNull
    public final AppCompatTextView captionView;

    /**
     * Arguments follow this parameter order, not the field order above; for example,
     * containerLayout is third and captionView last.
     */
    protected ContentPanelBinding(Object clientHandler, View root, int localFieldCount, ConstraintLayout contentLayout, RelativeLayout headerLayout, FrameLayout containerLayout, LottieAnimationView loadingAnimation, LinearLayout buttonRow, ShimmerFrameBinding toolbarBinding, AppCompatTextView captionView) {
        super(clientHandler, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.containerLayout = containerLayout;
        this.loadingAnimation = loadingAnimation;
        this.buttonRow = buttonRow;
        this.toolbarBinding = toolbarBinding;
        this.captionView = captionView;
    }

}

/*
 * Declares a scrolling content screen with a title, a content frame and an included top bar, which
 * FragmentPolicyBinding fills. The constructor forwards the first three arguments to
 * ViewDataBinding and stores each reference as passed.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

public abstract class ContentScrollBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final AppCompatTextView titleText;
    /**
     * A nested binding for the included bar; FragmentPolicyBinding registers it as contained and
     * forwards rebinds and invalidation to it.
     */
    @NonNull
    public final TabBarBinding tabBar;

    protected ContentScrollBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, FrameLayout contentFrame, NestedScrollView scrollView,
            AppCompatTextView titleText, TabBarBinding tabBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentFrame = contentFrame;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.tabBar = tabBar;
    }
}

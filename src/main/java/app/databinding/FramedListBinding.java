package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * A frame root and the shimmer binding of its one child, as FrameContainerBinding passes them.
 */
public abstract class FramedListBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @Nullable
    public final ShimmerFrameBinding shimmerBinding;

    protected FramedListBinding(Object bindingComponent, View root, int localFieldCount,
            FrameLayout rootLayout, ShimmerFrameBinding shimmerBinding) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.shimmerBinding = shimmerBinding;
    }
}

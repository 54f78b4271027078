/*
 * Holds the age edit screen's views as public final fields, from its texts and age list to the
 * native ad container, plus a nested shimmer binding. A subclass fills them once, in constructor
 * order, and the class holds no binding state of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the age edit screen (layout dialog_answer_age_after), named as AgeEditFragment reads them.
 */
public abstract class ListScreenBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView txtTitle;
    @NonNull
    public final AppCompatTextView txtMessage;
    @NonNull
    public final AppCompatTextView txtLetGo;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final RecyclerView rvChoseAge;
    @NonNull
    public final AppCompatTextView btnApply;
    @NonNull
    public final RelativeLayout containerNativeAge;
    @NonNull
    public final FrameLayout frAdsNative;
    /**
     * A binding of a sub-layout rather than a single view. The subclass builds it from the view it
     * finds, and that sub-layout's views are reached through it.
     */
    @NonNull
    public final ShimmerFrameBinding emptyStateBinding;

    /**
     * Each argument lands in the field at the same position. Several share the AppCompatTextView
     * type, so the subclass's casts have to follow this order exactly.
     */
    protected ListScreenBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatTextView txtTitle, AppCompatTextView txtMessage, AppCompatTextView txtLetGo,
            AppCompatImageView imageView, RecyclerView rvChoseAge, AppCompatTextView btnApply,
            RelativeLayout containerNativeAge, FrameLayout frAdsNative,
            ShimmerFrameBinding emptyStateBinding) {
        super(bindingComponent, root, localFieldCount);
        this.txtTitle = txtTitle;
        this.txtMessage = txtMessage;
        this.txtLetGo = txtLetGo;
        this.imageView = imageView;
        this.rvChoseAge = rvChoseAge;
        this.btnApply = btnApply;
        this.containerNativeAge = containerNativeAge;
        this.frAdsNative = frAdsNative;
        this.emptyStateBinding = emptyStateBinding;
    }
}

/*
 * Declares the abstract binding for a list item layout with two image views, two FrameLayouts and
 * an included shimmer binding, plus static helpers that inflate that layout. Both helpers go
 * through ViewDataBinding.inflateInternal with the layout_list_item id. The component-free helper
 * fills in the default component from DataBindingUtil. The fields are final and are set once by a
 * concrete subclass through the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.core.MiscIds;

public abstract class ListItemBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final FrameLayout frameOne;

    @NonNull
    public final AppCompatImageView iconTwo;

    @NonNull
    public final FrameLayout frameTwo;

    /**
     * Binding of the included control layout, kept as its own ViewDataBinding rather than a plain
     * view.
     */
    @NonNull
    public final ShimmerFrameBinding includeControl;

    /**
     * Hands the component, root and local field count to ViewDataBinding and stores the five
     * references unchanged.
     */
    protected ListItemBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        AppCompatImageView iconView,
        FrameLayout frameOne,
        AppCompatImageView iconTwo,
        FrameLayout frameTwo,
        ShimmerFrameBinding includeControl) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.frameOne = frameOne;
        this.iconTwo = iconTwo;
        this.frameTwo = frameTwo;
        this.includeControl = includeControl;
    }

    @Deprecated
    public static ListItemBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup root,
        boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // inflateInternal inflates layout_list_item and returns the binding built for it, typed
        // here by inference. The view is attached to root only when attachToRoot is true; with a
        // null root it stays detached.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, MiscIds.layout_list_item, root, attachToRoot, bindingComponent);
    }

    /**
     * Same as inflate, with the component taken from DataBindingUtil.getDefaultComponent().
     */
    @NonNull
    public static ListItemBinding inflateDefault(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Delegates to the deprecated overload and passes along the application-wide default
        // component, which may be null if none was set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

}

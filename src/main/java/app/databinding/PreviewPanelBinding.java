/*
 * Declares the abstract binding for a preview panel: five image views, a ConstraintLayout panel, a
 * LinearLayout container and a title TextView, all final and set once through the protected
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class PreviewPanelBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatImageView iconSecondary;

    @NonNull
    public final AppCompatImageView iconTertiary;

    @NonNull
    public final AppCompatImageView iconQuaternary;

    @NonNull
    public final AppCompatImageView iconAlt;

    /**
     * In the concrete subclass shown here, this is the layout's root view, slot 0.
     */
    @NonNull
    public final ConstraintLayout panel;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView title;

    /**
     * Forwards the component, root and local field count to ViewDataBinding and stores the eight
     * views in declaration order without checks.
     */
    protected PreviewPanelBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        AppCompatImageView icon,
        AppCompatImageView iconSecondary,
        AppCompatImageView iconTertiary,
        AppCompatImageView iconQuaternary,
        AppCompatImageView iconAlt,
        ConstraintLayout panel,
        LinearLayout container,
        TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.iconSecondary = iconSecondary;
        this.iconTertiary = iconTertiary;
        this.iconQuaternary = iconQuaternary;
        this.iconAlt = iconAlt;
        this.panel = panel;
        this.container = container;
        this.title = title;
    }

}

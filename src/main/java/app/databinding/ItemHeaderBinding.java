/*
 * Declares the abstract binding for a header layout: start and end icons, title and subtitle
 * texts, and a LinearLayout for actions, held as public final fields that a concrete subclass
 * fills from its mapped views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public abstract class ItemHeaderBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconStart;

    @NonNull
    public final AppCompatImageView iconEnd;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final LinearLayout actionContainer;

    /**
     * Forwards the component, root and local field count to ViewDataBinding, then keeps each view
     * reference as passed, in declaration order.
     */
    protected ItemHeaderBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        AppCompatImageView iconStart,
        AppCompatImageView iconEnd,
        AppCompatTextView titleText,
        AppCompatTextView subtitleText,
        LinearLayout actionContainer) {
        super(bindingComponent, root, localFieldCount);
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionContainer = actionContainer;
    }

}

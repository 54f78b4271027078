/*
 * Declares the abstract binding for an item detail layout: a label text, a value text, a
 * LinearLayout container and a status text, held in public final fields that concrete subclasses
 * fill from their mapped view array.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public abstract class ItemDetailBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final LinearLayout detailContainer;

    @NonNull
    public final AppCompatTextView statusText;

    /**
     * Passes the component, root and local field count straight to ViewDataBinding, then stores
     * each view exactly as given.
     */
    protected ItemDetailBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        AppCompatTextView labelText,
        AppCompatTextView valueText,
        LinearLayout detailContainer,
        AppCompatTextView statusText) {
        super(bindingComponent, root, localFieldCount);
        this.labelText = labelText;
        this.valueText = valueText;
        this.detailContainer = detailContainer;
        this.statusText = statusText;
    }

}

/*
 * Abstract holder for a labelled row, exposed as public final fields set once by the protected
 * constructor. It holds three text views (label, caption and value), an image and a LinearLayout.
 * InfoRowBinding fills these fields from its mapped slots.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextImageRowBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView label;
    @NonNull
    public final AppCompatTextView caption;
    @NonNull
    public final ImageView image;
    @NonNull
    public final LinearLayout row;
    @NonNull
    public final TextView value;
    /**
     * The parameters run label, caption, image, row, value. label and value are both TextView, so
     * a subclass that swaps them compiles but shows text in the wrong view.
     */
    protected TextImageRowBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView label
        , AppCompatTextView caption
        , ImageView image
        , LinearLayout row
        , TextView value
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
        this.caption = caption;
        this.image = image;
        this.row = row;
        this.value = value;
    }
}

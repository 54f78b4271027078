/*
 * Abstract holder for four text views and a LinearLayout, published as public final fields that
 * the protected constructor fills once and that nothing reassigns.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class LinearTextBaseBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView name;
    @NonNull
    public final AppCompatTextView status;
    @NonNull
    public final AppCompatTextView value;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final AppCompatTextView hint;
    /**
     * The parameters run name, status, container, hint, value, which is not the field order. Four
     * of them are AppCompatTextView, so a subclass that passes them out of order still compiles.
     */
    protected LinearTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView name
        , AppCompatTextView status
        , LinearLayout container
        , AppCompatTextView hint
        , AppCompatTextView value
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.name = name;
        this.status = status;
        this.container = container;
        this.hint = hint;
        this.value = value;
    }
}

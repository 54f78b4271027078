/*
 * Abstract holder for one image and four text views, each a public final field set once by the
 * protected constructor. ConstraintTextBinding supplies these views from its mapped slots.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBaseBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatTextView subtitle;
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final AppCompatTextView detail;
    @NonNull
    public final AppCompatTextView footer;
    /**
     * The parameter order is icon, title, subtitle, detail, footer, which differs from the field
     * order. The four texts share one type, so a swapped argument compiles silently but binds the
     * wrong text view.
     */
    protected ImageTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView icon
        , AppCompatTextView title
        , AppCompatTextView subtitle
        , AppCompatTextView detail
        , AppCompatTextView footer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
        this.footer = footer;
    }
}

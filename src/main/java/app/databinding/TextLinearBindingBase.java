/*
 * Holds three TextViews and a LinearLayout for a binding subclass, assigned once in the
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class TextLinearBindingBase extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView detailText;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.widget.TextView titleText;

    /**
     * Subclasses pass title, subtitle, content and detail in this order. The three TextView
     * parameters share a type, so a swap compiles but binds the wrong view.
     */
    protected TextLinearBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.LinearLayout contentLayout
        , android.widget.TextView detailText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.detailText = detailText;
    }
}

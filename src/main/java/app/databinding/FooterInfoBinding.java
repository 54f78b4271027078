/*
 * Abstract data-binding base that exposes four text views and a row layout as public final fields.
 * A concrete subclass finds these views and passes them to the protected constructor, which stores
 * them after handing the first three arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FooterInfoBinding extends ViewDataBinding {

    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final LinearLayout rowLayout;
    @NonNull
    public final TextView footerText;

    /**
     * The parameter order (title, subtitle, row, value, footer) differs from the field declaration
     * order, so subclasses must pass arguments by this order.
     */
    protected FooterInfoBinding(Object clientHandler, View root, int localFieldCount, TextView titleText, TextView subtitleText, LinearLayout rowLayout, TextView valueText, TextView footerText) {
        super(clientHandler, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.rowLayout = rowLayout;
        this.valueText = valueText;
        this.footerText = footerText;
    }

}

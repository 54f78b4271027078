/*
 * Abstract data-binding base exposing one AppCompatTextView and three TextViews as public final
 * fields. TextHeaderBinding finds these views and passes them to the protected constructor for
 * storage.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextRowsBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView primaryText;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView detailText;

    /**
     * Arguments map by position onto primaryText, secondaryText, valueText and detailText, the
     * same order as the field declarations.
     */
    protected TextRowsBinding(Object clientHandler, View root, int localFieldCount, AppCompatTextView primaryText, TextView secondaryText, TextView valueText, TextView detailText) {
        super(clientHandler, root, localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.valueText = valueText;
        this.detailText = detailText;
    }

}

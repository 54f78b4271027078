/*
 * Exposes the four text views of a four-row layout as final public fields. The constructor sets
 * them once, so callers reach each row without an ID lookup. FourTextRowsImplBinding fills them
 * from the inflated view and keeps the root layout to itself.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public abstract class FourTextRowsBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelOne;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelTwo;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelThree;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelFour;

    protected FourTextRowsBinding(Object bindingComponent, View view, int localFieldCount, AppCompatTextView labelOne, AppCompatTextView labelTwo, AppCompatTextView labelThree, AppCompatTextView labelFour) {
        super(bindingComponent, view, localFieldCount);
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
    }
}

/*
 * Exposes four text labels and the LinearLayout holding the rows as final public fields. The
 * constructor sets each one once, so callers reach them without an ID lookup.
 * LinearTextRowsImplBinding supplies the views and keeps the root ConstraintLayout private.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public abstract class LinearTextRowsBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelOne;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelTwo;

    @NonNull
    public final LinearLayout rowContainer;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelThree;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelFour;

    /**
     * Arguments are positional, with rowContainer between labelTwo and labelThree, so views must
     * be passed in exactly that order.
     */
    protected LinearTextRowsBinding(Object bindingComponent, View view, int localFieldCount, AppCompatTextView labelOne, AppCompatTextView labelTwo, LinearLayout rowContainer, AppCompatTextView labelThree, AppCompatTextView labelFour) {
        super(bindingComponent, view, localFieldCount);
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.rowContainer = rowContainer;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
    }
}

/*
 * Holds a ConstraintLayout and two TextViews for a binding subclass, assigning them once in the
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ConstraintTextPairBindingBase extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView valueText;
    @NonNull
    public final android.widget.TextView nameText;

    /**
     * Subclasses pass views in this parameter order, nameText before valueText, which differs from
     * the field declaration order.
     */
    protected ConstraintTextPairBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.TextView nameText
        , android.widget.TextView valueText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.valueText = valueText;
    }
}

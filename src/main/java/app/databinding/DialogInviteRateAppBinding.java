/*
 * Binds the rate-app dialog layout to the AppDialogBinding fields. mapBindings fills a nine-slot
 * array using the id table. The private constructor casts the slots in the parent's parameter
 * order and keeps the RelativeLayout root privately. A dirty-flag word tracks pending rebinds, and
 * since nothing is bound from variables, executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.LayoutIds;

public class DialogInviteRateAppBinding extends AppDialogBinding  {

    /**
     * Null because no included layouts are mapped for this binding.
     */
    @Nullable
    private static final IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        // The ids take slots 1 to 8, leaving slot 0 for the root view.
        VIEWS_WITH_IDS.put(LayoutIds.rateDialogContainer, 1);
        VIEWS_WITH_IDS.put(LayoutIds.rateMessageText, 2);
        VIEWS_WITH_IDS.put(LayoutIds.rateImageTwo, 3);
        VIEWS_WITH_IDS.put(LayoutIds.rateNegativeButton, 4);
        VIEWS_WITH_IDS.put(LayoutIds.ratePositiveButton, 5);
        VIEWS_WITH_IDS.put(LayoutIds.rateDivider, 6);
        VIEWS_WITH_IDS.put(LayoutIds.rateImageOne, 7);
        VIEWS_WITH_IDS.put(LayoutIds.rateTitleText, 8);
    }
    /**
     * -1 sets every bit, so the binding counts as pending from construction until executeBindings() runs.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    // General Methods
    public DialogInviteRateAppBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is one more than the highest slot index, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS_WITH_IDS));
    }
    private DialogInviteRateAppBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows AppDialogBinding's parameters, not slot order: slot 7 goes to imageOne and
        // slot 3 to imageTwo.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (AppCompatTextView) bindings[8]
            , (TextView) bindings[2]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[4]
            , (View) bindings[6]
            );
        // Assigned after super because Java runs the parent constructor first; a root that is not
        // a RelativeLayout fails this cast.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind only after every field is ready.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores the variable and reports true for any id, including unknown ones.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

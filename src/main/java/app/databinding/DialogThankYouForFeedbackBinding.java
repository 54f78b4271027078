/*
 * Binds the feedback thank-you dialog to the ThanksDialogBinding fields. A five-slot array from
 * mapBindings holds the root in slot 0 and four id-listed views in slots 1 to 4. The private
 * constructor casts them in the parent's order, keeps the RelativeLayout root and schedules the
 * first rebind. A single dirty-flag word, guarded by the binding's own lock, tracks whether a
 * rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.LayoutIds;

public class DialogThankYouForFeedbackBinding extends ThanksDialogBinding  {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(LayoutIds.thanksContainer, 1);
        VIEWS_WITH_IDS.put(LayoutIds.thanksMessageText, 2);
        VIEWS_WITH_IDS.put(LayoutIds.thanksCloseText, 3);
        VIEWS_WITH_IDS.put(LayoutIds.thanksTitleText, 4);
    }
    /**
     * -1 sets every bit, so hasPendingBindings() returns true until the first executeBindings().
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    // General Methods
    public DialogThankYouForFeedbackBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }
    private DialogThankYouForFeedbackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4, the title, comes first because ThanksDialogBinding takes titleText before
        // container.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // A root of any other class fails this cast with ClassCastException.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset; no view receives a value here.
            dirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Written under the lock so hasPendingBindings on another thread sees a consistent
            // value.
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
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

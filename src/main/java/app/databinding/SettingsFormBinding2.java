/*
 * Concrete binding for a settings form rooted in a LinearLayout, with five option rows and their
 * check boxes, two text inputs and two action texts. mapBindings fills nineteen slots: the root at
 * 0 and eighteen views with ids at 1 to 18. The private constructor casts each slot and passes
 * them in the parent's parameter order, which is far from slot order. As in the sibling bindings,
 * a lock-guarded dirty flag is the only state: set by invalidateAll(), cleared by
 * executeBindings(), read by hasPendingBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.core.LayoutIds;

public class SettingsFormBinding2 extends SettingsFormBinding {
    
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
        null;
    
    /**
     * Slots by id: 1 status text; rows at 2, 5, 7, 9, 11 with check boxes one above each (3, 6, 8,
     * 10, 12); 4 first option text; 13 and 14 plain input; 15 and 16 material input; 17 and 18
     * action texts.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        SparseIntArray sSV = new SparseIntArray();
        sSV.put(LayoutIds.statusText, 1);
        sSV.put(LayoutIds.firstOptionRow, 2);
        sSV.put(LayoutIds.firstOptionCheck, 3);
        sSV.put(LayoutIds.firstOptionText, 4);
        sSV.put(LayoutIds.secondOptionRow, 5);
        sSV.put(LayoutIds.secondOptionCheck, 6);
        sSV.put(LayoutIds.thirdOptionRow, 7);
        sSV.put(LayoutIds.thirdOptionCheck, 8);
        sSV.put(LayoutIds.fourthOptionRow, 9);
        sSV.put(LayoutIds.fourthOptionCheck, 10);
        sSV.put(LayoutIds.fifthOptionRow, 11);
        sSV.put(LayoutIds.fifthOptionCheck, 12);
        sSV.put(LayoutIds.inputLabel, 13);
        sSV.put(LayoutIds.inputField, 14);
        sSV.put(LayoutIds.textInputLayout, 15);
        sSV.put(LayoutIds.textInputField, 16);
        sSV.put(LayoutIds.secondaryActionText, 17);
        sSV.put(LayoutIds.primaryActionText, 18);
        sViewsWithIds = sSV;
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll() call replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    public SettingsFormBinding2(
        @Nullable androidx.databinding.DataBindingComponent bindingComponent,
        @NonNull View root) {
        this(bindingComponent,
             root,
             androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private SettingsFormBinding2(
        androidx.databinding.DataBindingComponent bindingComponent,
        View root,
        Object[] bindings) {
        // Rows arrive as slots 11, 9, 2, 7, 5, which by id are fifth, fourth, first, third and
        // second; check boxes follow the same pattern as 12, 10, 3, 8, 6. The root LinearLayout
        // (slot 0) is passed among the later arguments. A type mismatch at any slot throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[18]
            , (LinearLayoutCompat) bindings[11]
            , (LinearLayoutCompat) bindings[9]
            , (LinearLayoutCompat) bindings[2]
            , (LinearLayoutCompat) bindings[7]
            , (LinearLayoutCompat) bindings[5]
            , (AppCompatTextView) bindings[17]
            , (AppCompatCheckBox) bindings[12]
            , (AppCompatCheckBox) bindings[10]
            , (AppCompatCheckBox) bindings[3]
            , (AppCompatCheckBox) bindings[8]
            , (AppCompatCheckBox) bindings[6]
            , (AppCompatEditText) bindings[14]
            , (TextInputEditText) bindings[16]
            , (TextInputLayout) bindings[15]
            , (LinearLayout) bindings[0]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[4]
            );
        // Clears the mapping tag on formContainer, then tags the root with this binding before the
        // first rebind is requested.
        this.formContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views are updated; a pass only resets the flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: 1 right after construction means true; 0 after executeBindings() means
            // false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id, stores nothing and returns true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no change is ever handled.
        return false;
    }
}

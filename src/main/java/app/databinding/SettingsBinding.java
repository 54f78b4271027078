/*
 * Concrete binding for a settings layout with a header and four toggle options. It maps fourteen
 * slots and passes an icon, three option rows, four switches and five text views to
 * SwitchSettingsBaseBinding. It keeps the root ConstraintLayout privately. As in the sibling
 * bindings, the constructor requests a rebind, and executeBindings() only clears the dirty flags,
 * because there are no variables or observable fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.LayoutIds;

public class SettingsBinding extends SwitchSettingsBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * All bits set at first; the constructor narrows it to 0x1, and the first executeBindings()
     * clears it to 0.
     */
    private long mDirtyFlags = -1L;

    // Maps view ids to their slot in the bindings array.
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(LayoutIds.headerTitle, 1);
        sViewsWithIds.put(LayoutIds.headerIcon, 2);
        sViewsWithIds.put(LayoutIds.firstOptionRow, 3);
        sViewsWithIds.put(LayoutIds.firstOptionText, 4);
        sViewsWithIds.put(LayoutIds.firstOptionSwitch, 5);
        sViewsWithIds.put(LayoutIds.secondOptionRow, 6);
        sViewsWithIds.put(LayoutIds.secondOptionText, 7);
        sViewsWithIds.put(LayoutIds.secondOptionSwitch, 8);
        sViewsWithIds.put(LayoutIds.thirdOptionRow, 9);
        sViewsWithIds.put(LayoutIds.thirdOptionText, 10);
        sViewsWithIds.put(LayoutIds.thirdOptionSwitch, 11);
        sViewsWithIds.put(LayoutIds.fourthOptionText, 12);
        sViewsWithIds.put(LayoutIds.fourthOptionSwitch, 13);
    }

    public SettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: ids fill slots 1 to 13, and slot 0 is the tagged root. The fourth option
        // has only text and switch ids, with no row id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are grouped by kind: the icon, then the row layouts (slots 3, 6, 9), then
        // the switches (5, 8, 11, 13), then the text views (1, 4, 7, 10, 12).
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[9]
                , (Switch) bindings[5]
                , (Switch) bindings[8]
                , (Switch) bindings[11]
                , (Switch) bindings[13]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[7]
                , (TextView) bindings[10]
                , (TextView) bindings[12]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's binding tag after mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the lock, so the answer reflects the latest invalidateAll() or
            // executeBindings().
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets exactly bit 0, then calls requestRebind() after the lock is released.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id without storing it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0), so changes are declined.
        return false;
    }
}

/*
 * Implements FragmentSettingBinding for a layout with a ConstraintLayout root, an included top bar
 * and six views found by id. The include table puts the top bar's binding in slot 1, and the id
 * table puts the rows, footer text and switch in slots 2 to 7. The top bar is registered as a
 * contained binding. Execution, the pending check and invalidation are forwarded to it, so both
 * rebind together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.core.LayoutIds;
import app.core.MiscIds;

/**
 * Binds the settings screen and drives its included top bar, as FragmentPolicyBinding does.
 */
public class TopBarScreenBinding extends FragmentSettingBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewIndexes;

    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    static {
        includedLayouts = new IncludedLayouts(8);
        // The include on slot 0, the root, is layout_top_bar: its binding is placed in slot 1 and
        // inflated from MiscIds.layoutTopBar. The ids below therefore start at 2, leaving slots 0
        // and 1 free.
        includedLayouts.setIncludes(0, new String[]{"layout_top_bar"}, new int[]{1}, new int[]{MiscIds.layoutTopBar});
        viewIndexes = new SparseIntArray();
        viewIndexes.put(LayoutIds.firstOptionRow, 2);
        viewIndexes.put(LayoutIds.secondOptionRow, 3);
        viewIndexes.put(LayoutIds.thirdOptionRow, 4);
        viewIndexes.put(LayoutIds.fourthOptionRow, 5);
        viewIndexes.put(LayoutIds.footer, 6);
        viewIndexes.put(LayoutIds.firstOptionSwitch, 7);
    }

    public TopBarScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIndexes));
    }

    private TopBarScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 here, where the other layout bindings in this package pass 0.
        super(bindingComponent, root, 1, (TabBarBinding) bindings[1], (LinearLayout) bindings[2],
                (LinearLayout) bindings[3], (LinearLayout) bindings[4], (LinearLayout) bindings[5],
                (AppCompatTextView) bindings[6], (SwitchCompat) bindings[7]);
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registering the top bar as a contained binding ties it to this binding's lifecycle
        // before the first rebind is requested.
        setContainedBinding(toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Work counts as pending if either this binding or the top bar has some. The top bar is
        // checked after the lock is released.
        return toolbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Invalidating the top bar as well makes the next pass rebind both, since executeBindings
        // forwards to it.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

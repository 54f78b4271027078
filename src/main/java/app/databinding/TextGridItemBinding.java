/*
 * Binds a ConstraintLayout of eight text views, the start and end cells of four rows, to
 * TextGridBinding. mapBindings fills nine slots, the root at slot 0 and one id each in slots 1 to
 * 8. The private constructor passes slots 1 to 8 to the base constructor and keeps slot 0 as
 * rootLayout. Nothing is bound to the texts, so mDirtyFlags alone records pending work:
 * invalidateAll() sets it, executeBindings() clears it and hasPendingBindings() tests it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.LayoutIds;

public class TextGridItemBinding extends TextGridBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Rows come in pairs: the start of row n is slot 2n-1 and its end is slot 2n, so
        // thirdRowStart is 5 and thirdRowEnd is 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(LayoutIds.firstRowStart, 1);
        sViewsWithIds.put(LayoutIds.firstRowEnd, 2);
        sViewsWithIds.put(LayoutIds.secondRowStart, 3);
        sViewsWithIds.put(LayoutIds.secondRowEnd, 4);
        sViewsWithIds.put(LayoutIds.thirdRowStart, 5);
        sViewsWithIds.put(LayoutIds.thirdRowEnd, 6);
        sViewsWithIds.put(LayoutIds.fourthRowStart, 7);
        sViewsWithIds.put(LayoutIds.fourthRowEnd, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work until executeBindings() clears the flags.
     */
    private long mDirtyFlags = -1L;
    public TextGridItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 9 is the root plus the eight ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TextGridItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to TextGridBinding in its parameter order, not slot order. The first argument
        // is slot 8 (fourthRowEnd) and the last is slot 2 (firstRowEnd). All eight are
        // AppCompatTextView, so a wrong index compiles and silently swaps two cells.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the flags at 1 and calls requestRebind(), so a new binding reports pending work until executeBindings()
        // runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags; no text is set on any cell.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Binds the splash layout's views to the AdsBinding fields. mapBindings uses the id table to fill
 * a nine-slot array, giving each view a fixed index. The private constructor casts those slots in
 * the order AdsBinding's parameters take them. One dirty-flag word records whether a rebind is
 * pending, and since no variables or observed fields exist, executeBindings only clears that word.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.core.LayoutIds;

public class ActivitySplashBinding extends AdsBinding  {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        // Slot 0 is the root and slot 1 has no id here, so mapBindings finds that view by its
        // binding tag; the ids fill slots 2 to 8.
        VIEWS_WITH_IDS.put(LayoutIds.shimmerLayout, 2);
        VIEWS_WITH_IDS.put(LayoutIds.adIcon, 3);
        VIEWS_WITH_IDS.put(LayoutIds.adTitleText, 4);
        VIEWS_WITH_IDS.put(LayoutIds.adSubtitleText, 5);
        VIEWS_WITH_IDS.put(LayoutIds.adContainerStart, 6);
        VIEWS_WITH_IDS.put(LayoutIds.adLabel, 7);
        VIEWS_WITH_IDS.put(LayoutIds.adProgressBar, 8);
    }
    /**
     * -1 sets every bit, so hasPendingBindings() returns true until executeBindings() first clears it.
     */
    private long dirtyFlags = -1L;

    // General Methods
    public ActivitySplashBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 covers slots 0 through 8 and must stay above the highest index in
        // VIEWS_WITH_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS_WITH_IDS));
    }
    private ActivitySplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow AdsBinding's parameter order, not slot order: slot 7 goes to adLabel
        // first and slot 0 to rootLayout near the end.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[7]
            , (FrameLayout) bindings[6]
            , (FrameLayout) bindings[1]
            , (AppCompatImageView) bindings[3]
            , (LinearProgressIndicator) bindings[8]
            , bindings[2] != null ? ShimmerFrameBinding.bind((View) bindings[2]) : null
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        // Tags are cleared only after the views have been cast and stored in their fields.
        this.adContainerEnd.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last so the rebind it requests sees every field already assigned.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

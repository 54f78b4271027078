/*
 * Binds the rewarded invite dialog's views to the RewardedContentBinding fields. mapBindings
 * places the root in slot 0 and the five id-listed views in slots 1 to 5. The private constructor
 * casts them in the parent's order and keeps the ConstraintLayout root. A dirty-flag word marks
 * pending rebinds, and since no variables or observed fields are bound, a rebind just resets it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.LayoutIds;

public class DialogInviteRewardedBinding extends RewardedContentBinding  {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(LayoutIds.rewardedRightText, 1);
        VIEWS_WITH_IDS.put(LayoutIds.rewardedActionText, 2);
        VIEWS_WITH_IDS.put(LayoutIds.rewardedLeftText, 3);
        VIEWS_WITH_IDS.put(LayoutIds.rewardedRightIcon, 4);
        VIEWS_WITH_IDS.put(LayoutIds.rewardedLeftIcon, 5);
    }
    /**
     * -1 sets every bit, so hasPendingBindings() returns true until executeBindings() first clears it.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    // General Methods
    public DialogInviteRewardedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 covers slot 0 plus the five ids in slots 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }
    private DialogInviteRewardedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 5 is the left icon and slot 1 the right
        // text.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[5]
            , (AppCompatTextView) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the layout tag comes before setRootTag, which then tags the root with this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            // A nonzero word, whether -1 from the field initializer or 1 from invalidateAll,
            // counts as pending.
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

/*
 * Inflates and wraps a row made of one view: the root is itself the text button, so the same
 * AppCompatTextView serves as both the root and btnAge.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.core.MiscIds;

/**
 * View binding of one age choice row: the row is the button itself.
 */
public final class ItemTextBinding implements ViewBinding {
    @NonNull
    private final AppCompatTextView rootView;

    @NonNull
    public final AppCompatTextView btnAge;

    private ItemTextBinding(@NonNull AppCompatTextView rootView) {
        this.rootView = rootView;
        this.btnAge = rootView;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The row is inflated with attachToParent false, so the parent's layout params apply but
        // the row is added only when asked. Asking to attach while parent is null throws a
        // NullPointerException on addView.
        View root = inflater.inflate(MiscIds.itemText, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemTextBinding((AppCompatTextView) root);
    }
}

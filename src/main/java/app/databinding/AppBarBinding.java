package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the app bar included without an id: only its root is held.
 */
public final class AppBarBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private AppBarBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AppBarBinding bind(@NonNull View rootView) {
        return new AppBarBinding(rootView);
    }
}

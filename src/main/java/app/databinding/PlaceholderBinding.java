package app.databinding;

import android.view.View;

/**
 * Declares no views and only forwards the three constructor arguments to g_2.
 */
public abstract class PlaceholderBinding extends androidx.databinding.g_2 {
    protected PlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

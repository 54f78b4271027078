/*
 * View binding for the player layout, with a FrameLayout root and one required PlayerView child.
 * inflate() builds the view tree and hands it to bind(). bind() looks up the child by id and
 * throws if the child is absent, naming the missing id's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;

import app.core.LayoutIds;
import app.core.MiscIds;

public final class PlayerBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final PlayerView playerView;

    private PlayerBinding(@NonNull FrameLayout rootView, @NonNull PlayerView playerView) {
        this.rootView = rootView;
        this.playerView = playerView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Inflates without attaching and adds the view afterwards, so bind() always receives the
        // layout's own root. When attachToParent is true, parent must be non-null, or addView
        // throws.
        View root = inflater.inflate(MiscIds.player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a lookup failure break out to the shared error path below instead
        // of returning.
        missingId: {
            id = LayoutIds.playerView;
            PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so bind() expects a view tree whose root is a
            // FrameLayout.
            return new PlayerBinding((FrameLayout) rootView, playerView);
        }
        // Resolves the id to its resource name so the exception message identifies which view was
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

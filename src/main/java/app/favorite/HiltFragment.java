package app.favorite;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import oh.f_2;
import app.detail.BaseFragment;

public abstract class HiltFragment<VB extends g4.a_2> extends BaseFragment<VB>
        implements rh.b_2 {

    private ContextWrapper contextWrapper;
    private boolean injected;
    private volatile f_2 componentManager;
    private final Object lock = new Object();
    private boolean injectedFlag = false;

    /**
     * The wrapper and flag are computed once, from the first base context seen.
     */
    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = f_2.b(super.getContext(), this);
            injected = kh.a_2.a(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Without a base context, only hand out the wrapper when the flag read in initContextWrapper() is set
        if (super.getContext() == null && !injected) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return nh.a_2.b(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object l() {
        return componentManager().l();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is built before inject(), so getContext() returns it during injection.
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                f_2.c(inflater, this));
    }

    public final f_2 componentManager() {
        // This is double-checked locking. The volatile field makes other threads see a fully built
        // manager.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    /** Inject HiltFragment. */
    protected void inject() {
        // Both onAttach overloads call inject(). This flag makes the callback run at most once.
        if (!injectedFlag) {
            // The flag is set before the callback, so a re-entrant inject() call does not repeat
            // it.
            injectedFlag = true;
            ((Callback2) l()).onResult((FavoriteFragment) rh.d_2.a(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The check passes on the first attach, when no wrapper exists yet. A later attach must
        // give back this same activity from f_2.d.
        rh.c_2.c(
                contextWrapper == null || f_2.d(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initContextWrapper();
        inject();
    }
}

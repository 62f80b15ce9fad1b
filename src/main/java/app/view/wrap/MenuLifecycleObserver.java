package app.view.wrap;

import androidx.core.view.MenuHostHelper;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Observer bound to one provider and one target state, both fixed at construction and passed along
 * with every lifecycle event it receives.
 */
public final class MenuLifecycleObserver implements LifecycleEventObserver {
    public final MenuHostHelper menuHostHelper;

    public final Lifecycle.State state;

    public final MenuProvider provider;

    public MenuLifecycleObserver(MenuHostHelper menuHostHelper, Lifecycle.State state, MenuProvider provider) {
        this.menuHostHelper = menuHostHelper;
        this.state = state;
        this.provider = provider;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        menuHostHelper.b(state, provider, owner, event);
    }
}

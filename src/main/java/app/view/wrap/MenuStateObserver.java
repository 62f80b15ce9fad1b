package app.view.wrap;

import androidx.core.view.MenuHostHelper;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Like MenuLifecycleObserver but without a target state: only the provider, owner and event are
 * forwarded on each lifecycle change.
 */
public final class MenuStateObserver implements LifecycleEventObserver {
    public final MenuHostHelper menuHostHelper;

    public final MenuProvider provider;

    public MenuStateObserver(MenuHostHelper menuHostHelper, MenuProvider provider) {
        this.menuHostHelper = menuHostHelper;
        this.provider = provider;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        menuHostHelper.a(provider, owner, event);
    }
}

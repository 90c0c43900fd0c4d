package tv.twitch.android.app.core.navigation;

import javax.inject.Inject;

import tv.twitch.android.routing.routers.SettingsMenuRouter;

/**
 * The settings menu's router. Its callers only hold it (the toolbar opens the menu through the
 * navigation controller), so it has no members of its own.
 */
public class SettingsMenuRouterImpl implements SettingsMenuRouter {
    @Inject
    public SettingsMenuRouterImpl() {
    }
}

package tv.twitch.android.app.core.navigation;

import androidx.fragment.app.FragmentActivity;

import javax.inject.Inject;

import tv.twitch.android.feature.settings.menu.SettingsMenuDialogFragment;
import tv.twitch.android.routing.routers.IFragmentRouter;
import tv.twitch.android.routing.routers.SettingsMenuRouter;

/**
 * The settings menu's router: shows a new settings menu dialog under a fixed tag, replacing one
 * already shown.
 */
public class SettingsMenuRouterImpl implements SettingsMenuRouter {
    private final IFragmentRouter fragmentRouter;

    @Inject
    public SettingsMenuRouterImpl(IFragmentRouter fragmentRouter) {
        this.fragmentRouter = fragmentRouter;
    }

    @Override
    public void showSettingsMenu(FragmentActivity activity) {
        fragmentRouter.removeAndShowFragment(activity, new SettingsMenuDialogFragment(), "SettingsMenuDialogFragmentTag");
    }
}

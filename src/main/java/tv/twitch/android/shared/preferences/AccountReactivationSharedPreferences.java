package tv.twitch.android.shared.preferences;

import android.content.Context;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import tv.twitch.android.preferences.SharedPreferencesFile;

/**
 * Remembers, across the restart that follows a login, that the login reactivated a closed
 * account, so the next screen can say so once.
 */
public class AccountReactivationSharedPreferences extends SharedPreferencesFile {
    private static final String FILE_NAME = "account_reactivation";
    private static final String SHOW_ACCOUNT_REACTIVATION_DIALOG_KEY = "show_account_reactivation_dialog";

    @Inject
    public AccountReactivationSharedPreferences(@NonNull Context context) {
        super(context, context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE));
    }

    public boolean getShouldShowAccountReactivationDialog() {
        return getBoolean(SHOW_ACCOUNT_REACTIVATION_DIALOG_KEY, false);
    }

    public void setShouldShowAccountReactivationDialog(boolean show) {
        updateBoolean(SHOW_ACCOUNT_REACTIVATION_DIALOG_KEY, show);
    }
}

/*
 * Write side of phone-number-change events; callers push Unit.
 */
package tv.twitch.android.core.user

import tv.twitch.android.core.data.source.DataUpdater

interface PhoneNumberChangedUpdater : DataUpdater<Unit>

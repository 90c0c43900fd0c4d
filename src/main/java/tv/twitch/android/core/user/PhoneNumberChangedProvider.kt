/*
 * Read side of phone-number-change events, which carry no payload.
 */
package tv.twitch.android.core.user

import tv.twitch.android.core.data.source.DataProvider

interface PhoneNumberChangedProvider : DataProvider<Unit>

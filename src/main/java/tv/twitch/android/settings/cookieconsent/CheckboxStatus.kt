/*
 * Lists the three states a consent row's checkbox can be in.
 */
package tv.twitch.android.settings.cookieconsent

enum class CheckboxStatus {
  CHECKED,
  UNCHECKED,
  NO_CHECKBOX
}

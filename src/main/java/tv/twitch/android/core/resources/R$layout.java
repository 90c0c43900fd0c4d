/*
 * Layout resource keys for LayoutInflater.inflate and for adapters that take a layout key, such as
 * ArrayAdapter.setDropDownViewResource.
 */
package tv.twitch.android.core.resources;

public final class R$layout {
    public static final int nested_recycler_view = 2131624474;
    public static final int twitch_spinner_dropdown_item = 2131624770;

    private R$layout() {}
}

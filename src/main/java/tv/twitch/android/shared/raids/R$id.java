package tv.twitch.android.shared.raids;

/**
 * Integer view IDs for the raid UI, kept as static final constants with a private constructor so
 * the class is never instantiated.
 */
public final class R$id {
  public static final int raid_action;
  
  public static final int raid_action_progress_bar;
  
  public static final int raid_container;
  
  public static final int raid_subtitle_text;
  
  public static final int raid_target_image;
  
  public static final int raid_title_text;
  
  static {
    // These are assigned in the static block, not at their declarations, so they are not
    // compile-time constants and cannot be used as switch case labels.
    raid_action = 2131430047;
    raid_action_progress_bar = 2131430048;
    raid_container = 2131430049;
    raid_subtitle_text = 2131430053;
    raid_target_image = 2131430054;
    raid_title_text = 2131430056;
  }

  private R$id() {}
}

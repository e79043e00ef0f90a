package android.support.transition;

public final class R {
  public static final class id {
    public static final int action_container = 2131361807;
    public static final int action_divider = 2131361810;
    public static final int action_image = 2131361811;
    public static final int action_text = 2131361819;
    public static final int actions = 2131361820;
    public static final int async = 2131361834;
    public static final int blocking = 2131361841;
    public static final int chronometer = 2131361852;
    public static final int forever = 2131361886;
    public static final int ghost_view = 2131361890;
    public static final int icon = 2131361901;
    public static final int icon_group = 2131361902;
    public static final int info = 2131361924;
    public static final int italic = 2131361926;
    public static final int line1 = 2131361942;
    public static final int line3 = 2131361943;
    public static final int normal = 2131361960;
    public static final int notification_background = 2131361961;
    public static final int notification_main_column = 2131361962;
    public static final int notification_main_column_container = 2131361963;
    public static final int parent_matrix = 2131361968;
    public static final int right_icon = 2131361976;
    public static final int right_side = 2131361977;
    public static final int save_image_matrix = 2131361985;
    public static final int save_non_transition_alpha = 2131361986;
    public static final int save_scale_type = 2131361987;
    public static final int tag_transition_group = 2131362031;
    public static final int text = 2131362032;
    public static final int text2 = 2131362033;
    public static final int time = 2131362039;
    public static final int title = 2131362040;
    public static final int transition_current_scene = 2131362046;
    public static final int transition_layout_save = 2131362047;
    public static final int transition_position = 2131362048;
    public static final int transition_scene_layoutid_cache = 2131362049;
    public static final int transition_transform = 2131362050;
  }
}

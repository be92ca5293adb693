package android.support.transition;

public final class R
{
  public static final class id
  {
    public static final int action_container = 2131361820;
    public static final int action_divider = 2131361822;
    public static final int action_image = 2131361823;
    public static final int action_text = 2131361829;
    public static final int actions = 2131361830;
    public static final int async = 2131361857;
    public static final int blocking = 2131361861;
    public static final int chronometer = 2131361888;
    public static final int forever = 2131361960;
    public static final int ghost_view = 2131361961;
    public static final int icon = 2131361968;
    public static final int icon_group = 2131361969;
    public static final int info = 2131361991;
    public static final int italic = 2131361993;
    public static final int line1 = 2131362027;
    public static final int line3 = 2131362028;
    public static final int normal = 2131362054;
    public static final int notification_background = 2131362055;
    public static final int notification_main_column = 2131362056;
    public static final int notification_main_column_container = 2131362057;
    public static final int parent_matrix = 2131362067;
    public static final int right_icon = 2131362084;
    public static final int right_side = 2131362085;
    public static final int save_non_transition_alpha = 2131362092;
    public static final int save_scale_type = 2131362093;
    public static final int tag_transition_group = 2131362147;
    public static final int text = 2131362148;
    public static final int text2 = 2131362149;
    public static final int time = 2131362158;
    public static final int title = 2131362159;
    public static final int transition_position = 2131362169;
    public static final int transition_scene_layoutid_cache = 2131362170;
    public static final int transition_transform = 2131362171;
    public static final int save_image_matrix = 2131362091;
    public static final int transition_current_scene = 2131362167;
    public static final int transition_layout_save = 2131362168;
  }
}

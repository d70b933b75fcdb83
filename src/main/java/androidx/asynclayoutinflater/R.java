package androidx.asynclayoutinflater;

public final class R {

  private R() {}

  public static final class attr {
    public static int alpha = 2130903089;
    public static int font = 2130903503;
    public static int fontProviderAuthority = 2130903505;
    public static int fontProviderCerts = 2130903506;
    public static int fontProviderFetchStrategy = 2130903508;
    public static int fontProviderFetchTimeout = 2130903509;
    public static int fontProviderPackage = 2130903510;
    public static int fontProviderQuery = 2130903511;
    public static int fontStyle = 2130903513;
    public static int fontVariationSettings = 2130903514;
    public static int fontWeight = 2130903515;
    public static int ttcIndex = 2130904154;

    private attr() {}
  }

  public static final class color {
    public static int notification_action_color_filter = 2131034780;
    public static int notification_icon_bg_color = 2131034781;
    public static int ripple_material_light = 2131034794;
    public static int secondary_text_default_material_light = 2131034796;

    private color() {}
  }

  public static final class dimen {
    public static int compat_button_inset_horizontal_material = 2131099737;
    public static int compat_button_inset_vertical_material = 2131099738;
    public static int compat_button_padding_horizontal_material = 2131099739;
    public static int compat_button_padding_vertical_material = 2131099740;
    public static int compat_control_corner_material = 2131099741;
    public static int compat_notification_large_icon_max_height = 2131099742;
    public static int compat_notification_large_icon_max_width = 2131099743;
    public static int notification_action_icon_size = 2131100256;
    public static int notification_action_text_size = 2131100257;
    public static int notification_big_circle_margin = 2131100258;
    public static int notification_content_margin_start = 2131100259;
    public static int notification_large_icon_height = 2131100260;
    public static int notification_large_icon_width = 2131100261;
    public static int notification_main_column_padding_top = 2131100262;
    public static int notification_media_narrow_margin = 2131100263;
    public static int notification_right_icon_size = 2131100264;
    public static int notification_right_side_padding_top = 2131100265;
    public static int notification_small_icon_background_padding = 2131100266;
    public static int notification_small_icon_size_as_large = 2131100267;
    public static int notification_subtext_size = 2131100268;
    public static int notification_top_pad = 2131100269;
    public static int notification_top_pad_large_text = 2131100270;

    private dimen() {}
  }

  public static final class drawable {
    public static int notification_action_background = 2131165406;
    public static int notification_bg = 2131165407;
    public static int notification_bg_low = 2131165408;
    public static int notification_bg_low_normal = 2131165409;
    public static int notification_bg_low_pressed = 2131165410;
    public static int notification_bg_normal = 2131165411;
    public static int notification_bg_normal_pressed = 2131165412;
    public static int notification_icon_background = 2131165413;
    public static int notification_template_icon_bg = 2131165415;
    public static int notification_template_icon_low_bg = 2131165416;
    public static int notification_tile_bg = 2131165417;
    public static int notify_panel_notification_icon_bg = 2131165418;

    private drawable() {}
  }

  public static final class id {
    public static int action_container = 2131296315;
    public static int action_divider = 2131296317;
    public static int action_image = 2131296318;
    public static int action_text = 2131296324;
    public static int actions = 2131296325;
    public static int async = 2131296346;
    public static int blocking = 2131296356;
    public static int chronometer = 2131296387;
    public static int forever = 2131296472;
    public static int icon = 2131296551;
    public static int icon_group = 2131296552;
    public static int info = 2131296560;
    public static int italic = 2131296566;
    public static int line1 = 2131296576;
    public static int line3 = 2131296577;
    public static int normal = 2131296658;
    public static int notification_background = 2131296660;
    public static int notification_main_column = 2131296661;
    public static int notification_main_column_container = 2131296662;
    public static int right_icon = 2131296699;
    public static int right_side = 2131296700;
    public static int tag_transition_group = 2131296782;
    public static int tag_unhandled_key_event_manager = 2131296783;
    public static int tag_unhandled_key_listeners = 2131296784;
    public static int text = 2131296792;
    public static int text2 = 2131296793;
    public static int time = 2131296808;
    public static int title = 2131296809;

    private id() {}
  }

  public static final class integer {
    public static int status_bar_notification_info_maxnum = 2131361841;

    private integer() {}
  }

  public static final class layout {
    public static int notification_action = 2131492986;
    public static int notification_action_tombstone = 2131492987;
    public static int notification_template_custom_big = 2131492994;
    public static int notification_template_icon_group = 2131492995;
    public static int notification_template_part_chronometer = 2131492999;
    public static int notification_template_part_time = 2131493000;

    private layout() {}
  }

  public static final class string {
    public static int status_bar_notification_info_overflow = 2131755237;

    private string() {}
  }

  public static final class style {
    public static int TextAppearance_Compat_Notification = 2131820969;
    public static int TextAppearance_Compat_Notification_Info = 2131820970;
    public static int TextAppearance_Compat_Notification_Line2 = 2131820972;
    public static int TextAppearance_Compat_Notification_Time = 2131820975;
    public static int TextAppearance_Compat_Notification_Title = 2131820977;
    public static int Widget_Compat_NotificationActionContainer = 2131821310;
    public static int Widget_Compat_NotificationActionText = 2131821311;

    private style() {}
  }

  public static final class styleable {
    public static int ColorStateListItem_alpha = 3;
    public static int ColorStateListItem_android_alpha = 1;
    public static int ColorStateListItem_android_color = 0;
    public static int ColorStateListItem_android_lStar = 2;
    public static int ColorStateListItem_lStar = 4;
    public static int FontFamilyFont_android_font = 0;
    public static int FontFamilyFont_android_fontStyle = 2;
    public static int FontFamilyFont_android_fontVariationSettings = 4;
    public static int FontFamilyFont_android_fontWeight = 1;
    public static int FontFamilyFont_android_ttcIndex = 3;
    public static int FontFamilyFont_font = 5;
    public static int FontFamilyFont_fontStyle = 6;
    public static int FontFamilyFont_fontVariationSettings = 7;
    public static int FontFamilyFont_fontWeight = 8;
    public static int FontFamilyFont_ttcIndex = 9;
    public static int FontFamily_fontProviderAuthority = 0;
    public static int FontFamily_fontProviderCerts = 1;
    public static int FontFamily_fontProviderFallbackQuery = 2;
    public static int FontFamily_fontProviderFetchStrategy = 3;
    public static int FontFamily_fontProviderFetchTimeout = 4;
    public static int FontFamily_fontProviderPackage = 5;
    public static int FontFamily_fontProviderQuery = 6;
    public static int FontFamily_fontProviderSystemFontFamily = 7;
    public static int GradientColorItem_android_color = 0;
    public static int GradientColorItem_android_offset = 1;
    public static int GradientColor_android_centerColor = 7;
    public static int GradientColor_android_centerX = 3;
    public static int GradientColor_android_centerY = 4;
    public static int GradientColor_android_endColor = 1;
    public static int GradientColor_android_endX = 10;
    public static int GradientColor_android_endY = 11;
    public static int GradientColor_android_gradientRadius = 5;
    public static int GradientColor_android_startColor = 0;
    public static int GradientColor_android_startX = 8;
    public static int GradientColor_android_startY = 9;
    public static int GradientColor_android_tileMode = 6;
    public static int GradientColor_android_type = 2;
    public static int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130903089, 2130903608};
    public static int[] FontFamily = {2130903505, 2130903506, 2130903507, 2130903508, 2130903509, 2130903510,
            2130903511, 2130903512};
    public static int[] FontFamilyFont = {};
    public static int[] GradientColor = {};
    public static int[] GradientColorItem = {16843173, 16844052};

    private styleable() {}
  }
}

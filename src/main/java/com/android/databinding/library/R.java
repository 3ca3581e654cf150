package com.android.databinding.library;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static final int font = 0x7f04013a;

    public static final int fontProviderAuthority = 0x7f04013c;

    public static final int fontProviderCerts = 0x7f04013d;

    public static final int fontProviderFetchStrategy = 0x7f04013e;

    public static final int fontProviderFetchTimeout = 0x7f04013f;

    public static final int fontProviderPackage = 0x7f040140;

    public static final int fontProviderQuery = 0x7f040141;

    public static final int fontStyle = 0x7f040142;

    public static final int fontWeight = 0x7f040144;
  }

  public static final class bool {
    private bool() {}

    public static final int abc_action_bar_embed_tabs = 0x7f050000;
  }

  public static final class color {
    private color() {}

    public static final int notification_action_color_filter = 0x7f060095;

    public static final int notification_icon_bg_color = 0x7f060099;

    public static final int ripple_material_light = 0x7f0600a5;

    public static final int secondary_text_default_material_light = 0x7f0600a7;
  }

  public static final class dimen {
    private dimen() {}

    public static final int compat_button_inset_horizontal_material = 0x7f070051;

    public static final int compat_button_inset_vertical_material = 0x7f070052;

    public static final int compat_button_padding_horizontal_material = 0x7f070053;

    public static final int compat_button_padding_vertical_material = 0x7f070054;

    public static final int compat_control_corner_material = 0x7f070055;

    public static final int notification_action_icon_size = 0x7f0700f9;

    public static final int notification_action_text_size = 0x7f0700fa;

    public static final int notification_big_circle_margin = 0x7f0700fb;

    public static final int notification_content_margin_start = 0x7f0700fc;

    public static final int notification_large_icon_height = 0x7f0700fd;

    public static final int notification_large_icon_width = 0x7f0700fe;

    public static final int notification_main_column_padding_top = 0x7f0700ff;

    public static final int notification_media_narrow_margin = 0x7f070100;

    public static final int notification_right_icon_size = 0x7f070101;

    public static final int notification_right_side_padding_top = 0x7f070102;

    public static final int notification_small_icon_background_padding = 0x7f070103;

    public static final int notification_small_icon_size_as_large = 0x7f070104;

    public static final int notification_subtext_size = 0x7f070105;

    public static final int notification_top_pad = 0x7f070106;

    public static final int notification_top_pad_large_text = 0x7f070107;
  }

  public static final class drawable {
    private drawable() {}

    public static final int notification_action_background = 0x7f080188;

    public static final int notification_bg = 0x7f08018d;

    public static final int notification_bg_low = 0x7f08018e;

    public static final int notification_bg_low_normal = 0x7f08018f;

    public static final int notification_bg_low_pressed = 0x7f080190;

    public static final int notification_bg_normal = 0x7f080191;

    public static final int notification_bg_normal_pressed = 0x7f080192;

    public static final int notification_icon_background = 0x7f080193;

    public static final int notification_template_icon_bg = 0x7f080197;

    public static final int notification_template_icon_low_bg = 0x7f080198;

    public static final int notification_tile_bg = 0x7f080199;

    public static final int notify_panel_notification_icon_bg = 0x7f08019a;
  }

  public static final class id {
    private id() {}

    public static final int action_container = 0x7f090039;

    public static final int action_divider = 0x7f09003b;

    public static final int action_image = 0x7f09003c;

    public static final int action_text = 0x7f090042;

    public static final int actions = 0x7f090043;

    public static final int async = 0x7f090061;

    public static final int blocking = 0x7f090071;

    public static final int chronometer = 0x7f09008a;

    // Assigned in a static block so that it is not a compile-time constant
    public static final int dataBinding;

    public static final int forever = 0x7f0900f2;

    public static final int icon = 0x7f09010c;

    public static final int icon_group = 0x7f09010d;

    public static final int info = 0x7f090116;

    public static final int italic = 0x7f090119;

    public static final int line1 = 0x7f090147;

    public static final int line3 = 0x7f090148;

    public static final int normal = 0x7f09019f;

    public static final int notification_background = 0x7f0901a9;

    public static final int notification_main_column = 0x7f0901ad;

    public static final int notification_main_column_container = 0x7f0901ae;

    public static final int right_icon = 0x7f0901e5;

    public static final int right_side = 0x7f0901e6;

    public static final int text = 0x7f09023b;

    public static final int text2 = 0x7f09023c;

    public static final int time = 0x7f090248;

    public static final int title = 0x7f090249;

    static {
      dataBinding = 0x7f0900b2;
    }
  }

  public static final class integer {
    private integer() {}

    public static final int status_bar_notification_info_maxnum = 0x7f0a000e;
  }

  public static final class layout {
    private layout() {}

    public static final int notification_action = 0x7f0c008d;

    public static final int notification_action_tombstone = 0x7f0c008e;

    public static final int notification_template_custom_big = 0x7f0c0097;

    public static final int notification_template_icon_group = 0x7f0c0098;

    public static final int notification_template_part_chronometer = 0x7f0c009c;

    public static final int notification_template_part_time = 0x7f0c009d;
  }

  public static final class string {
    private string() {}

    public static final int status_bar_notification_info_overflow = 0x7f0f0071;
  }

  public static final class style {
    private style() {}

    public static final int TextAppearance_Compat_Notification = 0x7f100120;

    public static final int TextAppearance_Compat_Notification_Info = 0x7f100121;

    public static final int TextAppearance_Compat_Notification_Line2 = 0x7f100123;

    public static final int TextAppearance_Compat_Notification_Time = 0x7f100126;

    public static final int TextAppearance_Compat_Notification_Title = 0x7f100128;

    public static final int Widget_Compat_NotificationActionContainer = 0x7f1001cf;

    public static final int Widget_Compat_NotificationActionText = 0x7f1001d0;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] FontFamily = { 0x7f04013c, 0x7f04013d, 0x7f04013e, 0x7f04013f, 0x7f040140, 0x7f040141 };

    public static final int FontFamily_fontProviderAuthority = 0x00000000;

    public static final int FontFamily_fontProviderCerts = 0x00000001;

    public static final int FontFamily_fontProviderFetchStrategy = 0x00000002;

    public static final int FontFamily_fontProviderFetchTimeout = 0x00000003;

    public static final int FontFamily_fontProviderPackage = 0x00000004;

    public static final int FontFamily_fontProviderQuery = 0x00000005;

    public static final int[] FontFamilyFont = { 0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f04013a, 0x7f040142, 0x7f040143, 0x7f040144, 0x7f04032e };

    public static final int FontFamilyFont_android_font = 0x00000000;

    public static final int FontFamilyFont_android_fontStyle = 0x00000002;

    public static final int FontFamilyFont_android_fontVariationSettings = 0x00000004;

    public static final int FontFamilyFont_android_fontWeight = 0x00000001;

    public static final int FontFamilyFont_android_ttcIndex = 0x00000003;

    public static final int FontFamilyFont_font = 0x00000005;

    public static final int FontFamilyFont_fontStyle = 0x00000006;

    public static final int FontFamilyFont_fontVariationSettings = 0x00000007;

    public static final int FontFamilyFont_fontWeight = 0x00000008;

    public static final int FontFamilyFont_ttcIndex = 0x00000009;
  }
}

package tv.athena.thirdparty.impl.google;

public   final class R {
  public static final class attr {
    public static final int buttonSize=2130968692;
    public static final int circleCrop=2130968733;
    public static final int colorScheme=2130968758;
    public static final int font=2130968905;
    public static final int fontProviderAuthority=2130968907;
    public static final int fontProviderCerts=2130968908;
    public static final int fontProviderFetchStrategy=2130968909;
    public static final int fontProviderFetchTimeout=2130968910;
    public static final int fontProviderPackage=2130968911;
    public static final int fontProviderQuery=2130968912;
    public static final int fontStyle=2130968914;
    public static final int fontWeight=2130968916;
    public static final int imageAspectRatio=2130968950;
    public static final int imageAspectRatioAdjust=2130968951;
    public static final int scopeUris=2130969140;
  }
  public static final class bool {
    public static final int abc_action_bar_embed_tabs=2131034112;
  }
  public static final class color {
    public static final int common_google_signin_btn_text_dark=2131099921;
    public static final int common_google_signin_btn_text_dark_default=2131099922;
    public static final int common_google_signin_btn_text_dark_disabled=2131099923;
    public static final int common_google_signin_btn_text_dark_focused=2131099924;
    public static final int common_google_signin_btn_text_dark_pressed=2131099925;
    public static final int common_google_signin_btn_text_light=2131099926;
    public static final int common_google_signin_btn_text_light_default=2131099927;
    public static final int common_google_signin_btn_text_light_disabled=2131099928;
    public static final int common_google_signin_btn_text_light_focused=2131099929;
    public static final int common_google_signin_btn_text_light_pressed=2131099930;
    public static final int common_google_signin_btn_tint=2131099931;
    public static final int notification_action_color_filter=2131100059;
    public static final int notification_icon_bg_color=2131100060;
    public static final int notification_material_background_media_default_color=2131100061;
    public static final int primary_text_default_material_dark=2131100074;
    public static final int ripple_material_light=2131100082;
    public static final int secondary_text_default_material_dark=2131100087;
    public static final int secondary_text_default_material_light=2131100088;
  }
  public static final class dimen {
    public static final int compat_button_inset_horizontal_material=2131165302;
    public static final int compat_button_inset_vertical_material=2131165303;
    public static final int compat_button_padding_horizontal_material=2131165304;
    public static final int compat_button_padding_vertical_material=2131165305;
    public static final int compat_control_corner_material=2131165306;
    public static final int notification_action_icon_size=2131165443;
    public static final int notification_action_text_size=2131165444;
    public static final int notification_big_circle_margin=2131165445;
    public static final int notification_content_margin_start=2131165446;
    public static final int notification_large_icon_height=2131165447;
    public static final int notification_large_icon_width=2131165448;
    public static final int notification_main_column_padding_top=2131165449;
    public static final int notification_media_narrow_margin=2131165450;
    public static final int notification_right_icon_size=2131165451;
    public static final int notification_right_side_padding_top=2131165452;
    public static final int notification_small_icon_background_padding=2131165453;
    public static final int notification_small_icon_size_as_large=2131165454;
    public static final int notification_subtext_size=2131165455;
    public static final int notification_top_pad=2131165456;
    public static final int notification_top_pad_large_text=2131165457;
  }
  public static final class drawable {
    public static final int common_full_open_on_phone=2131231112;
    public static final int common_google_signin_btn_icon_dark=2131231113;
    public static final int common_google_signin_btn_icon_dark_focused=2131231114;
    public static final int common_google_signin_btn_icon_dark_normal=2131231115;
    public static final int common_google_signin_btn_icon_dark_normal_background=2131231116;
    public static final int common_google_signin_btn_icon_disabled=2131231117;
    public static final int common_google_signin_btn_icon_light=2131231118;
    public static final int common_google_signin_btn_icon_light_focused=2131231119;
    public static final int common_google_signin_btn_icon_light_normal=2131231120;
    public static final int common_google_signin_btn_icon_light_normal_background=2131231121;
    public static final int common_google_signin_btn_text_dark=2131231122;
    public static final int common_google_signin_btn_text_dark_focused=2131231123;
    public static final int common_google_signin_btn_text_dark_normal=2131231124;
    public static final int common_google_signin_btn_text_dark_normal_background=2131231125;
    public static final int common_google_signin_btn_text_disabled=2131231126;
    public static final int common_google_signin_btn_text_light=2131231127;
    public static final int common_google_signin_btn_text_light_focused=2131231128;
    public static final int common_google_signin_btn_text_light_normal=2131231129;
    public static final int common_google_signin_btn_text_light_normal_background=2131231130;
    public static final int googleg_disabled_color_18=2131231353;
    public static final int googleg_standard_color_18=2131231354;
    public static final int notification_action_background=2131231881;
    public static final int notification_bg=2131231882;
    public static final int notification_bg_low=2131231883;
    public static final int notification_bg_low_normal=2131231884;
    public static final int notification_bg_low_pressed=2131231885;
    public static final int notification_bg_normal=2131231886;
    public static final int notification_bg_normal_pressed=2131231887;
    public static final int notification_icon_background=2131231888;
    public static final int notification_template_icon_bg=2131231889;
    public static final int notification_template_icon_low_bg=2131231890;
    public static final int notification_tile_bg=2131231891;
    public static final int notify_panel_notification_icon_bg=2131231892;
  }
  public static final class id {
    public static final int action0=2131296306;
    public static final int action_container=2131296314;
    public static final int action_divider=2131296316;
    public static final int action_image=2131296317;
    public static final int action_text=2131296323;
    public static final int actions=2131296324;
    public static final int adjust_height=2131296327;
    public static final int adjust_width=2131296328;
    public static final int async=2131296372;
    public static final int auto=2131296375;
    public static final int blocking=2131296382;
    public static final int cancel_action=2131296432;
    public static final int chronometer=2131296454;
    public static final int dark=2131296556;
    public static final int end_padder=2131296631;
    public static final int forever=2131296687;
    public static final int icon=2131296772;
    public static final int icon_group=2131296773;
    public static final int icon_only=2131296774;
    public static final int info=2131296790;
    public static final int italic=2131296827;
    public static final int light=2131296888;
    public static final int line1=2131296891;
    public static final int line3=2131296893;
    public static final int media_actions=2131297851;
    public static final int none=2131297911;
    public static final int normal=2131297912;
    public static final int notification_background=2131297914;
    public static final int notification_main_column=2131297976;
    public static final int notification_main_column_container=2131297977;
    public static final int right_icon=2131298253;
    public static final int right_side=2131298254;
    public static final int standard=2131298367;
    public static final int status_bar_latest_event_content=2131298370;
    public static final int text=2131298403;
    public static final int text2=2131298404;
    public static final int time=2131298417;
    public static final int title=2131298419;
    public static final int wide=2131298596;
  }
  public static final class integer {
    public static final int cancel_button_image_alpha=2131361796;
    public static final int google_play_services_version=2131361804;
    public static final int status_bar_notification_info_maxnum=2131361811;
  }
  public static final class layout {
    public static final int notification_action=2131493296;
    public static final int notification_action_tombstone=2131493297;
    public static final int notification_media_action=2131493308;
    public static final int notification_media_cancel_action=2131493309;
    public static final int notification_template_big_media=2131493402;
    public static final int notification_template_big_media_custom=2131493403;
    public static final int notification_template_big_media_narrow=2131493404;
    public static final int notification_template_big_media_narrow_custom=2131493405;
    public static final int notification_template_custom_big=2131493406;
    public static final int notification_template_icon_group=2131493407;
    public static final int notification_template_lines_media=2131493408;
    public static final int notification_template_media=2131493409;
    public static final int notification_template_media_custom=2131493410;
    public static final int notification_template_part_chronometer=2131493411;
    public static final int notification_template_part_time=2131493412;
  }
  public static final class string {
    public static final int common_google_play_services_enable_button=2131886395;
    public static final int common_google_play_services_enable_text=2131886396;
    public static final int common_google_play_services_enable_title=2131886397;
    public static final int common_google_play_services_install_button=2131886398;
    public static final int common_google_play_services_install_text=2131886399;
    public static final int common_google_play_services_install_title=2131886400;
    public static final int common_google_play_services_notification_channel_name=2131886401;
    public static final int common_google_play_services_notification_ticker=2131886402;
    public static final int common_google_play_services_unknown_issue=2131886403;
    public static final int common_google_play_services_unsupported_text=2131886404;
    public static final int common_google_play_services_update_button=2131886405;
    public static final int common_google_play_services_update_text=2131886406;
    public static final int common_google_play_services_update_title=2131886407;
    public static final int common_google_play_services_updating_text=2131886408;
    public static final int common_google_play_services_wear_update_text=2131886409;
    public static final int common_open_on_phone=2131886410;
    public static final int common_signin_button_text=2131886411;
    public static final int common_signin_button_text_long=2131886412;
    public static final int status_bar_notification_info_overflow=2131886904;
  }
  public static final class style {
    public static final int TextAppearance_Compat_Notification=2131951936;
    public static final int TextAppearance_Compat_Notification_Info=2131951937;
    public static final int TextAppearance_Compat_Notification_Info_Media=2131951938;
    public static final int TextAppearance_Compat_Notification_Line2=2131951939;
    public static final int TextAppearance_Compat_Notification_Line2_Media=2131951940;
    public static final int TextAppearance_Compat_Notification_Media=2131951941;
    public static final int TextAppearance_Compat_Notification_Time=2131951942;
    public static final int TextAppearance_Compat_Notification_Time_Media=2131951943;
    public static final int TextAppearance_Compat_Notification_Title=2131951944;
    public static final int TextAppearance_Compat_Notification_Title_Media=2131951945;
    public static final int Widget_Compat_NotificationActionContainer=2131952116;
    public static final int Widget_Compat_NotificationActionText=2131952117;
  }
  public static final class styleable {
    public static final int[] FontFamily={ 2130968907
, 2130968908
, 2130968909
, 2130968910
, 2130968911
, 2130968912
};
    public static final int FontFamily_fontProviderAuthority=0;
    public static final int FontFamily_fontProviderCerts=1;
    public static final int FontFamily_fontProviderFetchStrategy=2;
    public static final int FontFamily_fontProviderFetchTimeout=3;
    public static final int FontFamily_fontProviderPackage=4;
    public static final int FontFamily_fontProviderQuery=5;
    public static final int[] FontFamilyFont={ 16844082
, 16844083
, 16844095
, 16844143
, 16844144
, 2130968905
, 2130968914
, 2130968915
, 2130968916
, 2130969295
};
    public static final int FontFamilyFont_android_font=0;
    public static final int FontFamilyFont_android_fontWeight=1;
    public static final int FontFamilyFont_android_fontStyle=2;
    public static final int FontFamilyFont_android_ttcIndex=3;
    public static final int FontFamilyFont_android_fontVariationSettings=4;
    public static final int FontFamilyFont_font=5;
    public static final int FontFamilyFont_fontStyle=6;
    public static final int FontFamilyFont_fontVariationSettings=7;
    public static final int FontFamilyFont_fontWeight=8;
    public static final int FontFamilyFont_ttcIndex=9;
    public static final int[] LoadingImageView={ 2130968733
, 2130968950
, 2130968951
};
    public static final int LoadingImageView_circleCrop=0;
    public static final int LoadingImageView_imageAspectRatio=1;
    public static final int LoadingImageView_imageAspectRatioAdjust=2;
    public static final int[] SignInButton={ 2130968692
, 2130968758
, 2130969140
};
    public static final int SignInButton_buttonSize=0;
    public static final int SignInButton_colorScheme=1;
    public static final int SignInButton_scopeUris=2;
  }
}

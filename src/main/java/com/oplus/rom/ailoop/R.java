package com.oplus.rom.ailoop;

public final class R {
  private R() {
  }

  public static final class attr {
    public static int animEnable = 2130968639;

    public static int animType = 2130968641;

    public static int bgColor = 2130968741;

    public static int brightness = 2130968771;

    public static int clipRadius = 2130968897;

    public static int combine_clip_circle = 2130968989;

    public static int combine_icon_padding_left = 2130968990;

    public static int combine_icon_padding_top = 2130968991;

    public static int combine_image_height = 2130968992;

    public static int combine_image_padding_left = 2130968993;

    public static int combine_image_padding_top = 2130968994;

    public static int combine_image_width = 2130968995;

    public static int controller = 2130969026;

    public static int disabledColor = 2130969792;

    public static int dragLineColor = 2130969818;

    public static int dragLineHeight = 2130969819;

    public static int dragLineRoundRadius = 2130969820;

    public static int dragLineWidth = 2130969821;

    public static int drawableColor = 2130969828;

    public static int drawableRadius = 2130969831;

    public static int expandOffset = 2130969893;

    public static int forWork = 2130969991;

    public static int isShowLoadingText = 2130970116;

    public static int keywords = 2130970156;

    public static int loadingText = 2130970267;

    public static int pressBackgroundColor = 2130970546;

    public static int pressBackgroundRoundRadius = 2130970547;

    public static int res_type = 2130970585;

    public static int roundRadius = 2130970592;

    public static int searchable = 2130970607;

    public static int strokeColor = 2130970711;

    public static int strokesColor = 2130970713;

    public static int strokesWidth = 2130970714;

    public static int unavailableSliceSubtitle = 2130970973;

    private attr() {
    }
  }

  public static final class bool {
    public static int is_immersive_theme = 2131034126;

    public static int is_status_white = 2131034132;

    private bool() {
    }
  }

  public static final class color {
    public static int action_button_selector = 2131099798;

    public static int al_app_background_color = 2131099799;

    public static int all_app_bg = 2131099800;

    public static int app_folder_edit_color = 2131099803;

    public static int color_ep_setting_dot_color = 2131099841;

    public static int color_statusbar_bg_tint = 2131099842;

    public static int color_transparent = 2131099843;

    public static int coloros_ep_custom_app_icon_bg = 2131099846;

    public static int coloros_ep_decoration_color = 2131099847;

    public static int coloros_ep_edit_background_no_blur = 2131099848;

    public static int coloros_ep_edit_background_no_blur_night = 2131099849;

    public static int coloros_ep_entry_label = 2131099850;

    public static int coloros_ep_entry_title = 2131099851;

    public static int coloros_ep_float_bar_fill = 2131099852;

    public static int coloros_ep_float_bar_stroke = 2131099853;

    public static int coloros_ep_guide_background_color = 2131099854;

    public static int coloros_ep_guide_description_text_color = 2131099855;

    public static int coloros_ep_guide_panel_tip_text_color = 2131099856;

    public static int coloros_ep_guide_view_btn_color = 2131099857;

    public static int coloros_ep_guide_view_text_color = 2131099858;

    public static int coloros_ep_limit_toast = 2131099859;

    public static int coloros_ep_loading_text_color = 2131099860;

    public static int coloros_ep_network_des_color = 2131099861;

    public static int coloros_ep_network_exit = 2131099862;

    public static int coloros_ep_network_title_color = 2131099863;

    public static int coloros_ep_overlay_background_end = 2131099864;

    public static int coloros_ep_overlay_background_start = 2131099865;

    public static int coloros_ep_overlay_display_background_color_end = 2131099866;

    public static int coloros_ep_overlay_display_background_color_start = 2131099867;

    public static int coloros_ep_overlay_display_text_color_end = 2131099868;

    public static int coloros_ep_overlay_display_text_color_start = 2131099869;

    public static int coloros_ep_overlay_tab_indicator_color = 2131099870;

    public static int coloros_ep_overlay_tab_selected_text_color = 2131099871;

    public static int coloros_ep_overlay_tab_text_color = 2131099872;

    public static int coloros_ep_privacy_color = 2131099873;

    public static int coloros_ep_setting_description_text_color = 2131099874;

    public static int coloros_ep_setting_description_title_color = 2131099875;

    public static int coloros_ep_setting_float_bar_desc_text_color = 2131099876;

    public static int coloros_ep_setting_seekbar_title_color = 2131099877;

    public static int coloros_ep_version_dialog_desc_text_color = 2131099878;

    public static int coloros_ep_version_dialog_title_text_color = 2131099879;

    public static int coloros_ep_version_info_text_color = 2131099880;

    public static int coloros_ep_version_text_color_disabled = 2131099881;

    public static int coloros_ep_version_text_color_enabled = 2131099882;

    public static int coloros_panel_corners_bg = 2131099883;

    public static int coloros_split_background = 2131099884;

    public static int coloros_split_shadow_background = 2131099885;

    public static int coloros_split_text_color = 2131099886;

    public static int dim_color = 2131101256;

    public static int divider_color = 2131101261;

    public static int divider_color_edit = 2131101262;

    public static int drag_icon_shadow_color = 2131101263;

    public static int drag_shadow_color = 2131101264;

    public static int edit_btn_ripple_color = 2131101265;

    public static int edit_button_color = 2131101266;

    public static int edit_panel_label_text_color = 2131101267;

    public static int edit_panel_title_text_color = 2131101268;

    public static int edit_selected_color = 2131101269;

    public static int edit_title_color = 2131101270;

    public static int edit_unselected_color = 2131101271;

    public static int file_bag_bg_blur_color = 2131101274;

    public static int file_bag_bg_blur_color_low_end = 2131101275;

    public static int file_bag_bg_color = 2131101276;

    public static int file_bag_image_item_bg_color = 2131101277;

    public static int file_bag_image_item_mask_layer = 2131101278;

    public static int file_bag_image_item_stroke_color = 2131101279;

    public static int file_bag_image_time_color = 2131101280;

    public static int file_bag_item_bg_color = 2131101281;

    public static int file_bag_item_bg_color_disable = 2131101282;

    public static int file_bag_no_content_color = 2131101283;

    public static int file_bag_operation_panel_bg = 2131101284;

    public static int file_bag_panel_mask_color = 2131101285;

    public static int file_bag_regular_text_color = 2131101286;

    public static int file_bag_solid_color = 2131101287;

    public static int file_bag_stroke_color = 2131101288;

    public static int file_bag_text_disable_color = 2131101289;

    public static int file_bag_text_press_bg_color = 2131101290;

    public static int fragment_preference = 2131101293;

    public static int icon_arrow_color = 2131101297;

    public static int item_stacking_layer_bg_color = 2131101300;

    public static int item_stacking_layer_shadow_color = 2131101301;

    public static int item_stacking_second_layer_bg_color = 2131101302;

    public static int label_text_color = 2131101303;

    public static int link_text_color = 2131101304;

    public static int long_not_press_icon_bg = 2131101305;

    public static int long_press_icon_bg = 2131101306;

    public static int nav_bar_background = 2131101961;

    public static int percent_30_black = 2131101964;

    public static int percent_40_black = 2131101965;

    public static int reception_view_icon_default_color = 2131101982;

    public static int reception_view_title_default_color = 2131101983;

    public static int scene_guide_bg_color = 2131101989;

    public static int search_divider_color = 2131101990;

    public static int separator_color = 2131101996;

    public static int separator_color_edit = 2131101997;

    public static int stacking_layer_bg_color = 2131101998;

    public static int stacking_layer_shadow_color = 2131101999;

    public static int text_black = 2131102051;

    public static int toast_background = 2131102054;

    public static int toast_background_border = 2131102055;

    public static int toast_text_color = 2131102056;

    public static int transfer_arrow_fill_color = 2131102122;

    public static int transfer_black = 2131102123;

    public static int transfer_dock_an_dis_content_color = 2131102124;

    public static int transfer_dock_cloud_download_image_bac = 2131102125;

    public static int transfer_dock_cloud_upload_image_bac = 2131102126;

    public static int transfer_dock_group_count_stroke_color = 2131102127;

    public static int transfer_dock_group_item_color = 2131102128;

    public static int transfer_dock_group_un_enable_count_bac = 2131102129;

    public static int transfer_dock_item_bg_color = 2131102130;

    public static int transfer_dock_item_bg_loading_color = 2131102131;

    public static int transfer_dock_item_color = 2131102132;

    public static int transfer_white = 2131102133;

    public static int user_panel_bg_stroke_color = 2131102134;

    public static int user_panel_drag_bar_color = 2131102135;

    public static int window_background_color = 2131102137;

    private color() {
    }
  }

  public static final class dimen {
    public static int all_app_bottom_dialog_collapse_dim = 2131165287;

    public static int all_app_entry_icon_height = 2131165288;

    public static int all_app_entry_icon_width = 2131165289;

    public static int all_app_item_image_padding_start = 2131165290;

    public static int all_app_item_image_padding_top = 2131165291;

    public static int all_app_item_margin = 2131165292;

    public static int all_app_item_title_margin_start = 2131165293;

    public static int all_app_item_title_margin_top = 2131165294;

    public static int all_app_item_width = 2131165295;

    public static int all_app_list_margin_horizontal = 2131165296;

    public static int all_app_panel_margin_max = 2131165297;

    public static int all_app_panel_margin_min = 2131165298;

    public static int all_app_panel_max_height = 2131165299;

    public static int all_app_panel_max_width = 2131165300;

    public static int all_app_panel_top_bar_height = 2131165301;

    public static int all_app_separator_title_padding_start = 2131165302;

    public static int all_app_title_height = 2131165303;

    public static int all_app_vertical_margin = 2131165304;

    public static int all_panel_list_item_width = 2131165305;

    public static int app_list_search_bar_height = 2131165308;

    public static int app_name_text_size = 2131165309;

    public static int bind_clip_content_bottom = 2131165317;

    public static int border_padding = 2131165318;

    public static int bottom_tool_navigation_height = 2131165326;

    public static int bottom_tool_navigation_height_land = 2131165327;

    public static int button_min_height = 2131165329;

    public static int button_width = 2131165330;

    public static int category_top_padding = 2131165353;

    public static int color_appbar_layout_height = 2131165365;

    public static int color_ep_back_margin_horizontal_landscape = 2131165366;

    public static int color_ep_back_margin_horizontal_portrait = 2131165367;

    public static int color_ep_back_margin_top_landscape = 2131165368;

    public static int color_ep_back_margin_top_portrait = 2131165369;

    public static int color_ep_back_setting_button_height = 2131165370;

    public static int color_ep_back_setting_button_padding_horizontal = 2131165371;

    public static int color_ep_back_setting_button_padding_vertical = 2131165372;

    public static int color_ep_back_setting_button_width = 2131165373;

    public static int color_ep_setting_about_icon_side_length = 2131165374;

    public static int color_ep_setting_about_min_height = 2131165375;

    public static int color_ep_setting_about_padding_top = 2131165376;

    public static int color_ep_setting_about_text_margin_top = 2131165377;

    public static int color_ep_setting_entrance_margin_end_horizontal = 2131165378;

    public static int color_ep_setting_entrance_margin_end_vertical = 2131165379;

    public static int color_ep_setting_entrance_margin_top_horizontal = 2131165380;

    public static int color_ep_setting_entrance_margin_top_vertical = 2131165381;

    public static int color_ep_setting_location_card_margin = 2131165382;

    public static int color_ep_setting_location_common_margin_top = 2131165383;

    public static int color_ep_setting_location_desc_margin_top = 2131165384;

    public static int color_ep_setting_location_img_margin_start = 2131165385;

    public static int color_ep_setting_location_img_width = 2131165386;

    public static int color_ep_setting_location_min_height = 2131165387;

    public static int color_ep_setting_location_radio_button_margin_top = 2131165388;

    public static int color_ep_setting_location_radio_margin_bottom = 2131165389;

    public static int color_ep_setting_location_radio_margin_top = 2131165390;

    public static int color_ep_setting_location_text_margin_top = 2131165391;

    public static int color_font_size_13 = 2131165392;

    public static int color_font_size_16 = 2131165393;

    public static int color_font_size_17 = 2131165394;

    public static int color_font_size_19 = 2131165395;

    public static int color_font_size_2 = 2131165396;

    public static int color_font_size_5 = 2131165397;

    public static int color_font_size_7 = 2131165398;

    public static int color_font_size_8 = 2131165399;

    public static int color_font_size_TD01 = 2131165400;

    public static int color_font_size_TD02 = 2131165401;

    public static int color_font_size_TD03 = 2131165402;

    public static int color_font_size_TD04 = 2131165403;

    public static int color_font_size_TD05 = 2131165404;

    public static int color_font_size_TD06 = 2131165405;

    public static int color_font_size_TD07 = 2131165406;

    public static int color_font_size_TD08 = 2131165407;

    public static int color_font_size_TD09 = 2131165408;

    public static int color_font_size_TD10 = 2131165409;

    public static int color_font_size_TD11 = 2131165410;

    public static int color_font_size_TD12 = 2131165411;

    public static int color_font_size_TD13 = 2131165412;

    public static int color_font_size_TD14 = 2131165413;

    public static int color_font_size_TD15 = 2131165414;

    public static int color_font_size_TD16 = 2131165415;

    public static int color_font_size_TD17 = 2131165416;

    public static int color_font_size_TD18 = 2131165417;

    public static int color_font_size_TD19 = 2131165418;

    public static int color_font_size_TD20 = 2131165419;

    public static int color_font_size_TD21 = 2131165420;

    public static int color_font_size_TD22 = 2131165421;

    public static int color_font_size_TD23 = 2131165422;

    public static int color_font_size_TD24 = 2131165423;

    public static int color_font_size_TD25 = 2131165424;

    public static int color_font_size_TD26 = 2131165425;

    public static int color_font_size_TD27 = 2131165426;

    public static int color_font_size_TD28 = 2131165427;

    public static int color_font_size_TD29 = 2131165428;

    public static int color_font_size_TD30 = 2131165429;

    public static int color_font_size_TD31 = 2131165430;

    public static int color_font_size_TD32 = 2131165431;

    public static int color_font_size_TD33 = 2131165432;

    public static int color_font_size_TD34 = 2131165433;

    public static int color_font_size_TF01 = 2131165434;

    public static int color_font_size_TF02 = 2131165435;

    public static int color_font_size_TF03 = 2131165436;

    public static int color_font_size_TF04 = 2131165437;

    public static int color_font_size_TF05 = 2131165438;

    public static int color_font_size_TF06 = 2131165439;

    public static int color_font_size_TF07 = 2131165440;

    public static int color_font_size_TF08 = 2131165441;

    public static int color_font_size_TF09 = 2131165442;

    public static int color_font_size_TF10 = 2131165443;

    public static int color_font_size_TF11 = 2131165444;

    public static int color_font_size_TF12 = 2131165445;

    public static int color_font_size_TF13 = 2131165446;

    public static int color_font_size_TF14 = 2131165447;

    public static int color_font_size_TF15 = 2131165448;

    public static int color_font_size_TF16 = 2131165449;

    public static int color_font_size_TF17 = 2131165450;

    public static int color_font_size_TF18 = 2131165451;

    public static int color_font_size_TF19 = 2131165452;

    public static int color_font_size_TF20 = 2131165453;

    public static int color_font_size_TF21 = 2131165454;

    public static int color_font_size_TF22 = 2131165455;

    public static int color_font_size_TF23 = 2131165456;

    public static int color_font_size_TF24 = 2131165457;

    public static int color_font_size_TF25 = 2131165458;

    public static int color_font_size_TF26 = 2131165459;

    public static int color_font_size_TF27 = 2131165460;

    public static int color_font_size_TF28 = 2131165461;

    public static int color_font_size_TF29 = 2131165462;

    public static int color_font_size_TF30 = 2131165463;

    public static int color_font_size_TF31 = 2131165464;

    public static int color_font_size_TF32 = 2131165465;

    public static int color_font_size_TF33 = 2131165466;

    public static int color_font_size_TF34 = 2131165467;

    public static int color_margin_M1 = 2131165469;

    public static int color_margin_M10 = 2131165470;

    public static int color_margin_M11 = 2131165471;

    public static int color_margin_M12 = 2131165472;

    public static int color_margin_M15 = 2131165473;

    public static int color_margin_M16 = 2131165474;

    public static int color_margin_M3 = 2131165475;

    public static int color_margin_M4 = 2131165476;

    public static int color_margin_M5 = 2131165477;

    public static int color_margin_M6 = 2131165478;

    public static int color_margin_M7 = 2131165479;

    public static int color_margin_M9 = 2131165480;

    public static int color_preference_ep_guide_animation_height = 2131165481;

    public static int color_preference_ep_guide_text_width = 2131165482;

    public static int coloros_ep_button_title_height = 2131165483;

    public static int coloros_ep_decoration_height = 2131165484;

    public static int coloros_ep_decoration_margin_top = 2131165485;

    public static int coloros_ep_display_margin_bottom = 2131165486;

    public static int coloros_ep_display_margin_start_horizontal = 2131165487;

    public static int coloros_ep_display_margin_start_vertical = 2131165488;

    public static int coloros_ep_display_max_height_horizontal = 2131165489;

    public static int coloros_ep_display_max_height_vertical = 2131165490;

    public static int coloros_ep_display_padding_bottom = 2131165491;

    public static int coloros_ep_display_padding_top = 2131165492;

    public static int coloros_ep_edit_change_width_horizontal = 2131165493;

    public static int coloros_ep_edit_display_max_height_horizontal = 2131165494;

    public static int coloros_ep_edit_display_max_height_vertical = 2131165495;

    public static int coloros_ep_edit_margin_bottom_horizontal = 2131165496;

    public static int coloros_ep_edit_margin_start_horizontal = 2131165497;

    public static int coloros_ep_edit_margin_start_vertical = 2131165498;

    public static int coloros_ep_edit_margin_top_horizontal = 2131165499;

    public static int coloros_ep_edit_margin_top_vertical = 2131165500;

    public static int coloros_ep_edit_max_height_horizontal = 2131165501;

    public static int coloros_ep_edit_padding_end_vertical = 2131165502;

    public static int coloros_ep_edit_padding_start_vertical = 2131165503;

    public static int coloros_ep_edit_padding_top_vertical = 2131165504;

    public static int coloros_ep_edit_view_move_distance_x = 2131165505;

    public static int coloros_ep_edit_view_move_distance_y = 2131165506;

    public static int coloros_ep_edit_width_horizontal = 2131165507;

    public static int coloros_ep_edit_width_vertical = 2131165508;

    public static int coloros_ep_entry_container_height = 2131165509;

    public static int coloros_ep_entry_container_width = 2131165510;

    public static int coloros_ep_entry_edit_clone_width = 2131165511;

    public static int coloros_ep_entry_edit_margin_end = 2131165512;

    public static int coloros_ep_entry_edit_margin_top = 2131165513;

    public static int coloros_ep_entry_edit_width = 2131165514;

    public static int coloros_ep_entry_icon_height = 2131165515;

    public static int coloros_ep_entry_icon_margin_bottom = 2131165516;

    public static int coloros_ep_entry_icon_margin_end = 2131165517;

    public static int coloros_ep_entry_icon_margin_start = 2131165518;

    public static int coloros_ep_entry_icon_margin_top = 2131165519;

    public static int coloros_ep_entry_icon_width = 2131165520;

    public static int coloros_ep_entry_lottie_top = 2131165521;

    public static int coloros_ep_entry_manual_height = 2131165522;

    public static int coloros_ep_entry_margin_bottom = 2131165523;

    public static int coloros_ep_entry_margin_end = 2131165524;

    public static int coloros_ep_entry_margin_start = 2131165525;

    public static int coloros_ep_entry_margin_top = 2131165526;

    public static int coloros_ep_entry_padding_bottom = 2131165527;

    public static int coloros_ep_entry_title_height = 2131165528;

    public static int coloros_ep_expand_icon_height = 2131165529;

    public static int coloros_ep_expand_icon_width = 2131165530;

    public static int coloros_ep_fading_edge_length = 2131165531;

    public static int coloros_ep_floatbar_circle_diameter = 2131165532;

    public static int coloros_ep_floatbar_default_pos_y_horizontal = 2131165533;

    public static int coloros_ep_floatbar_default_pos_y_vertical = 2131165534;

    public static int coloros_ep_floatbar_displacement_perform_click_max = 2131165535;

    public static int coloros_ep_floatbar_height = 2131165536;

    public static int coloros_ep_floatbar_land_top_pos = 2131165537;

    public static int coloros_ep_floatbar_margin_y = 2131165538;

    public static int coloros_ep_floatbar_max_width = 2131165539;

    public static int coloros_ep_floatbar_min_height = 2131165540;

    public static int coloros_ep_floatbar_radius = 2131165541;

    public static int coloros_ep_floatbar_stroke_width = 2131165542;

    public static int coloros_ep_floatbar_threshold_show_overlay = 2131165543;

    public static int coloros_ep_floatbar_width = 2131165544;

    public static int coloros_ep_floatbar_window_height = 2131165545;

    public static int coloros_ep_floatbar_window_radius = 2131165546;

    public static int coloros_ep_floatbar_window_width = 2131165547;

    public static int coloros_ep_guide_panel_effective_anim_view_margin_top = 2131165548;

    public static int coloros_ep_guide_panel_effective_anim_view_width = 2131165549;

    public static int coloros_ep_guide_panel_ll_compat_margin = 2131165550;

    public static int coloros_ep_guide_panel_text_width = 2131165551;

    public static int coloros_ep_guide_panel_tip_margin_start = 2131165552;

    public static int coloros_ep_guide_panel_translation_y = 2131165553;

    public static int coloros_ep_icon_cell_padding_bottom = 2131165554;

    public static int coloros_ep_icon_cell_padding_top = 2131165555;

    public static int coloros_ep_icon_label_cell_height = 2131165556;

    public static int coloros_ep_icon_label_cell_width = 2131165557;

    public static int coloros_ep_icon_label_cell_width_padding_bottom = 2131165558;

    public static int coloros_ep_icon_label_cell_width_padding_bottom_landscape = 2131165559;

    public static int coloros_ep_icon_label_cell_width_padding_top = 2131165560;

    public static int coloros_ep_icon_size = 2131165561;

    public static int coloros_ep_img_complete_height = 2131165562;

    public static int coloros_ep_img_complete_margin_bottom = 2131165563;

    public static int coloros_ep_img_complete_width = 2131165564;

    public static int coloros_ep_label_font_size = 2131165565;

    public static int coloros_ep_label_padding_horizontal = 2131165566;

    public static int coloros_ep_label_padding_vertical = 2131165567;

    public static int coloros_ep_limit_toast_line_height = 2131165568;

    public static int coloros_ep_limit_toast_margin_bottom = 2131165569;

    public static int coloros_ep_limit_toast_max_width = 2131165570;

    public static int coloros_ep_limit_toast_padding_start = 2131165571;

    public static int coloros_ep_limit_toast_padding_top = 2131165572;

    public static int coloros_ep_loading_view_height = 2131165573;

    public static int coloros_ep_loading_view_title_margin_top = 2131165574;

    public static int coloros_ep_loading_view_width = 2131165575;

    public static int coloros_ep_network_botton_magin_top = 2131165576;

    public static int coloros_ep_network_des_height = 2131165577;

    public static int coloros_ep_network_dialog_height = 2131165578;

    public static int coloros_ep_network_magin = 2131165579;

    public static int coloros_ep_network_title_height = 2131165580;

    public static int coloros_ep_panel_display_view_move_distance = 2131165581;

    public static int coloros_ep_panel_view_move_distance = 2131165582;

    public static int coloros_ep_scene_item_height = 2131165583;

    public static int coloros_ep_scene_item_horizontal_padding = 2131165584;

    public static int coloros_ep_scene_item_text_size = 2131165585;

    public static int coloros_ep_scene_item_vertical_outside_padding = 2131165586;

    public static int coloros_ep_scene_item_vertical_padding = 2131165587;

    public static int coloros_ep_split_screen_background_height = 2131165588;

    public static int coloros_ep_split_screen_background_width = 2131165589;

    public static int coloros_ep_split_screen_offset = 2131165590;

    public static int coloros_ep_split_screen_tip_line_height = 2131165591;

    public static int coloros_ep_split_screen_tip_offset = 2131165592;

    public static int coloros_ep_split_screen_tip_padding_bottom = 2131165593;

    public static int coloros_ep_split_screen_tip_padding_left = 2131165594;

    public static int coloros_ep_split_screen_tip_padding_right = 2131165595;

    public static int coloros_ep_split_screen_tip_padding_top = 2131165596;

    public static int coloros_ep_split_screen_tip_width = 2131165597;

    public static int coloros_ep_split_screen_toast_margin_bottom_horizontal = 2131165598;

    public static int coloros_ep_split_screen_toast_margin_bottom_vertical = 2131165599;

    public static int coloros_ep_split_screen_toast_width = 2131165600;

    public static int coloros_ep_title_height = 2131165601;

    public static int coloros_ep_title_margin_bottom = 2131165602;

    public static int coloros_ep_title_margin_start = 2131165603;

    public static int coloros_ep_title_margin_top = 2131165604;

    public static int coloros_ep_title_padding_bottom = 2131165605;

    public static int coloros_ep_title_padding_start = 2131165606;

    public static int coloros_ep_title_padding_top = 2131165607;

    public static int coloros_ep_toast_margin_bottom = 2131165608;

    public static int coloros_ep_toast_max_width = 2131165609;

    public static int coloros_ep_user_know_button_land_margin = 2131165610;

    public static int coloros_ep_user_know_button_land_margin_bottom = 2131165611;

    public static int coloros_ep_user_know_button_margin_top = 2131165612;

    public static int coloros_ep_user_know_horizontal_flat_padding = 2131165613;

    public static int coloros_ep_user_know_horizontal_land_padding = 2131165614;

    public static int coloros_ep_user_know_horizontal_large_padding = 2131165615;

    public static int coloros_ep_user_know_horizontal_padding = 2131165616;

    public static int coloros_ep_user_know_horizontal_padding_portrait = 2131165617;

    public static int coloros_ep_user_know_horizontal_text_land_left = 2131165618;

    public static int coloros_ep_user_know_horizontal_unfold_padding = 2131165619;

    public static int coloros_ep_user_know_img_statement_vertical = 2131165620;

    public static int coloros_ep_user_know_scroll_ani_height = 2131165621;

    public static int coloros_ep_user_know_scroll_max_height = 2131165622;

    public static int coloros_ep_user_know_statement_scroll_top = 2131165623;

    public static int coloros_ep_user_know_title_land_margin_top = 2131165624;

    public static int coloros_ep_user_know_title_margin_bottom = 2131165625;

    public static int coloros_ep_user_know_title_margin_top = 2131165626;

    public static int coloros_ep_user_know_welcome_land_margin_top = 2131165627;

    public static int coloros_ep_user_know_welcome_margin_bottom = 2131165628;

    public static int coloros_ep_version_dialog_button_margin_bottom = 2131165629;

    public static int coloros_ep_version_dialog_button_margin_top = 2131165630;

    public static int coloros_ep_version_dialog_button_width = 2131165631;

    public static int coloros_ep_version_dialog_loading_view_width = 2131165632;

    public static int coloros_ep_version_dialog_margin_bottom = 2131165633;

    public static int coloros_ep_version_dialog_margin_top = 2131165634;

    public static int coloros_ep_version_dialog_padding_bottom = 2131165635;

    public static int coloros_ep_version_dialog_padding_start = 2131165636;

    public static int coloros_ep_version_dialog_text_view_height = 2131165637;

    public static int coloros_recent_tip_padding = 2131165638;

    public static int coloros_separator_height = 2131165639;

    public static int coloros_separator_margin_start = 2131165640;

    public static int coloros_separator_margin_top = 2131165641;

    public static int common_margin = 2131165642;

    public static int complete_background_height = 2131165650;

    public static int complete_btn_height = 2131165651;

    public static int complete_btn_width = 2131165652;

    public static int complete_btn_zone_margin_bottom = 2131165653;

    public static int complete_button_margin_horizontal = 2131165654;

    public static int complete_button_padding_left = 2131165655;

    public static int divider_background_height = 2131167122;

    public static int divider_height = 2131167123;

    public static int divider_width_change_offset = 2131167124;

    public static int divider_width_start_count_offset = 2131167125;

    public static int dp1 = 2131167126;

    public static int dp10 = 2131167127;

    public static int dp11 = 2131167128;

    public static int dp12 = 2131167129;

    public static int dp14 = 2131167130;

    public static int dp16 = 2131167131;

    public static int dp18 = 2131167132;

    public static int dp2 = 2131167133;

    public static int dp20 = 2131167134;

    public static int dp24 = 2131167135;

    public static int dp3 = 2131167136;

    public static int dp34 = 2131167137;

    public static int dp4 = 2131167138;

    public static int dp44 = 2131167139;

    public static int dp45 = 2131167140;

    public static int dp5 = 2131167141;

    public static int dp50 = 2131167142;

    public static int dp58 = 2131167143;

    public static int dp6 = 2131167144;

    public static int dp7 = 2131167145;

    public static int dp8 = 2131167146;

    public static int dp9 = 2131167147;

    public static int drag_icon_radius = 2131167167;

    public static int drag_icon_shadow_blur = 2131167168;

    public static int drag_icon_shadow_offset_x = 2131167169;

    public static int drag_icon_shadow_offset_y = 2131167170;

    public static int drag_shadow_blur = 2131167171;

    public static int drag_shadow_offset_x = 2131167172;

    public static int drag_shadow_offset_y = 2131167173;

    public static int drag_stack_card_bias = 2131167174;

    public static int drag_stack_card_radius = 2131167175;

    public static int edge_panel_toast_padding_horizontal = 2131167176;

    public static int edge_panel_toast_padding_left = 2131167177;

    public static int edge_panel_toast_padding_right = 2131167178;

    public static int edge_panel_toast_padding_vertical = 2131167179;

    public static int edit_button_height = 2131167180;

    public static int edit_button_margin_bottom = 2131167181;

    public static int edit_button_margin_left = 2131167182;

    public static int edit_button_margin_right = 2131167183;

    public static int edit_button_margin_top_with_label = 2131167184;

    public static int edit_button_margin_top_without_label = 2131167185;

    public static int edit_button_text_size = 2131167186;

    public static int edit_button_width = 2131167187;

    public static int edit_edge_panel_margin = 2131167188;

    public static int edit_item_margin_fold = 2131167189;

    public static int edit_item_margin_landscape = 2131167190;

    public static int edit_item_margin_portrait = 2131167191;

    public static int edit_item_margin_unFold = 2131167192;

    public static int edit_item_title_margin_bottom = 2131167193;

    public static int edit_item_title_margin_start = 2131167194;

    public static int edit_item_title_margin_top = 2131167195;

    public static int edit_item_title_margin_top_first = 2131167196;

    public static int edit_landscape_bottom_margin = 2131167197;

    public static int edit_list_large_left_gap = 2131167198;

    public static int edit_list_large_right_gap = 2131167199;

    public static int edit_list_small_and_middle_left_gap = 2131167200;

    public static int edit_list_small_and_middle_right_gap = 2131167201;

    public static int edit_pager_height_landscape = 2131167202;

    public static int edit_panel_fading_edge = 2131167203;

    public static int edit_panel_item_image_padding_left = 2131167204;

    public static int edit_panel_layout_margin_landscape = 2131167205;

    public static int edit_panel_list_item_width = 2131167206;

    public static int edit_panel_padding = 2131167207;

    public static int edit_panel_padding_end = 2131167208;

    public static int edit_panel_search_view_height = 2131167209;

    public static int edit_panel_separator_title_padding_start = 2131167210;

    public static int edit_panel_status_bar_margin_bottom = 2131167211;

    public static int edit_panel_titile_padding_horizontal = 2131167212;

    public static int edit_panel_title_height = 2131167213;

    public static int edit_panel_title_margin_top = 2131167214;

    public static int edit_paper_margin_top = 2131167215;

    public static int edit_search_hint_margin_bottom = 2131167216;

    public static int edit_search_hint_margin_start = 2131167217;

    public static int edit_search_hint_margin_top = 2131167218;

    public static int edit_search_margin = 2131167219;

    public static int edit_search_margin_middle_screen = 2131167220;

    public static int edit_search_margin_small_landscape_screen = 2131167221;

    public static int edit_search_margin_small_portrait_screen = 2131167222;

    public static int edit_search_margin_tablet_landscape_screen = 2131167223;

    public static int edit_search_margin_tablet_portrait_screen = 2131167224;

    public static int edit_tab_height = 2131167225;

    public static int edit_tab_text_size = 2131167226;

    public static int edit_title_margin_left = 2131167227;

    public static int edit_title_panel_margin_left_right = 2131167228;

    public static int eidt_landscape_item_gap = 2131167229;

    public static int eidt_landscape_margin_navigation = 2131167230;

    public static int eidt_landscape_margin_panel = 2131167231;

    public static int empty_header_margin = 2131167232;

    public static int fab_margin = 2131167234;

    public static int fading_edge_length = 2131167235;

    public static int fading_edge_length_30dp = 2131167236;

    public static int file_bag_bg_corner_radius = 2131167240;

    public static int file_bag_bottom_tip_margin_top = 2131167241;

    public static int file_bag_check_box_size = 2131167242;

    public static int file_bag_dialog_corner_radius = 2131167243;

    public static int file_bag_dialog_margin = 2131167244;

    public static int file_bag_drag_add_radius = 2131167245;

    public static int file_bag_drag_bar_height = 2131167246;

    public static int file_bag_drag_bar_margin_top = 2131167247;

    public static int file_bag_drag_bar_width = 2131167248;

    public static int file_bag_drag_file_item_radius = 2131167249;

    public static int file_bag_drag_file_item_visible_height = 2131167250;

    public static int file_bag_drag_file_item_visible_width = 2131167251;

    public static int file_bag_drag_min_distance = 2131167252;

    public static int file_bag_drag_trans_gap_horizontal = 2131167253;

    public static int file_bag_drag_trans_gap_vertical = 2131167254;

    public static int file_bag_edit_pager_margin_top = 2131167255;

    public static int file_bag_empty_image_height = 2131167256;

    public static int file_bag_empty_image_width = 2131167257;

    public static int file_bag_empty_page_height_max_threshold = 2131167258;

    public static int file_bag_empty_page_height_min_threshold = 2131167259;

    public static int file_bag_empty_page_width_threshold = 2131167260;

    public static int file_bag_file_item_check_box_margin_end = 2131167261;

    public static int file_bag_file_item_checked_margin_end = 2131167262;

    public static int file_bag_file_item_height = 2131167263;

    public static int file_bag_file_item_icon_margin_start = 2131167264;

    public static int file_bag_file_item_icon_size = 2131167265;

    public static int file_bag_file_item_image_margin_start = 2131167266;

    public static int file_bag_file_item_image_size = 2131167267;

    public static int file_bag_file_item_margin_bottom = 2131167268;

    public static int file_bag_file_item_margin_horizontal = 2131167269;

    public static int file_bag_file_item_name_padding_left_right = 2131167270;

    public static int file_bag_file_item_text_margin_end = 2131167271;

    public static int file_bag_file_item_width = 2131167272;

    public static int file_bag_file_list_margin_horizontal = 2131167273;

    public static int file_bag_file_list_margin_top = 2131167274;

    public static int file_bag_image_item_margin = 2131167275;

    public static int file_bag_item_bg_radius = 2131167276;

    public static int file_bag_item_height = 2131167277;

    public static int file_bag_item_icon_height = 2131167278;

    public static int file_bag_item_icon_width = 2131167279;

    public static int file_bag_item_margin_horizontal = 2131167280;

    public static int file_bag_item_margin_top_no_transfer_item = 2131167281;

    public static int file_bag_item_margin_top_with_transfer_item = 2131167282;

    public static int file_bag_item_padding_end = 2131167283;

    public static int file_bag_item_padding_start = 2131167284;

    public static int file_bag_item_padding_vertical = 2131167285;

    public static int file_bag_item_radius = 2131167286;

    public static int file_bag_item_text_margin_start = 2131167287;

    public static int file_bag_panel_big_margin = 2131167288;

    public static int file_bag_panel_big_taskbar_margin = 2131167289;

    public static int file_bag_panel_big_top_margin = 2131167290;

    public static int file_bag_panel_height_threshold = 2131167291;

    public static int file_bag_panel_max_elevation = 2131167292;

    public static int file_bag_panel_max_height = 2131167293;

    public static int file_bag_panel_max_width = 2131167294;

    public static int file_bag_panel_small_margin = 2131167295;

    public static int file_bag_panel_stroke_width = 2131167296;

    public static int file_bag_panel_width_threshold = 2131167297;

    public static int file_bag_panel_zoom_shader_elevation = 2131167298;

    public static int file_bag_popup_window_x_offset = 2131167299;

    public static int file_bag_tab_indicator_height = 2131167300;

    public static int file_bag_tab_text_size = 2131167301;

    public static int file_bag_time_label_padding_bottom_8dp = 2131167302;

    public static int file_bag_time_label_padding_left_right_19dp = 2131167303;

    public static int file_bag_time_label_padding_left_right_24dp = 2131167304;

    public static int file_bag_time_label_padding_top_14dp = 2131167305;

    public static int file_bag_time_label_padding_top_24dp = 2131167306;

    public static int file_drag_item_add_extra_length = 2131167307;

    public static int float_bg_offset_x_large = 2131167308;

    public static int float_bg_offset_x_small = 2131167309;

    public static int float_bg_offset_y_large = 2131167310;

    public static int float_bg_offset_y_small = 2131167311;

    public static int float_circle_item_to_radio_size = 2131167312;

    public static int float_circle_view_height = 2131167313;

    public static int float_circle_view_hot_scroll_height = 2131167314;

    public static int float_circle_view_hot_scroll_width = 2131167315;

    public static int float_circle_view_hot_view_size = 2131167316;

    public static int float_circle_view_item_height = 2131167317;

    public static int float_circle_view_item_size = 2131167318;

    public static int float_circle_view_item_width = 2131167319;

    public static int float_circle_view_width = 2131167320;

    public static int float_icon_size = 2131167321;

    public static int float_scroll_bg_scale_height = 2131167322;

    public static int float_scroll_bg_scale_height_for_pad = 2131167323;

    public static int float_scroll_bg_scale_width = 2131167324;

    public static int float_scroll_bg_scale_width_for_pad = 2131167325;

    public static int float_scroll_press_circle_radio = 2131167326;

    public static int float_scroll_soft_bg_height = 2131167327;

    public static int float_scroll_soft_bg_width = 2131167328;

    public static int float_scroll_soft_bg_width_new = 2131167329;

    public static int float_scroll_strong_bg_height = 2131167330;

    public static int float_scroll_strong_bg_width = 2131167331;

    public static int float_scroll_top_bg_width = 2131167332;

    public static int float_scroll_top_soft_bg_height = 2131167333;

    public static int float_scroll_top_strong_bg_height = 2131167334;

    public static int float_second_bg_radius = 2131167335;

    public static int float_second_icon_size = 2131167336;

    public static int float_second_icon_size_margin = 2131167337;

    public static int full_page_guide_button_margin_bottom = 2131167338;

    public static int full_page_guide_button_margin_bottom_no_nav = 2131167339;

    public static int full_page_panel_max_height = 2131167340;

    public static int horizontal_panel_margin = 2131167355;

    public static int hover_mode_crease_height = 2131167356;

    public static int label_line_space_extra = 2131167362;

    public static int large_button_width = 2131167363;

    public static int line_alpha_range_change_offset = 2131167375;

    public static int list_to_ex_top_padding = 2131167377;

    public static int max_seekbar_width = 2131167813;

    public static int menu_panel_height = 2131167816;

    public static int middle_screen_height_threshold = 2131167817;

    public static int middle_screen_width_threshold = 2131167818;

    public static int mini_task_bar_height = 2131167819;

    public static int multiple_page_guides_check_box_padding = 2131168018;

    public static int multiple_page_guides_description_margin_top = 2131168019;

    public static int multiple_page_guides_description_padding_bottom = 2131168020;

    public static int multiple_page_guides_image_max_size = 2131168021;

    public static int multiple_page_guides_image_min_size = 2131168022;

    public static int multiple_page_guides_scroll_height = 2131168023;

    public static int multiple_page_guides_view_pager_margin_bottom = 2131168024;

    public static int nested_overscroll_distance = 2131168025;

    public static int panel_cell_radius_min = 2131168051;

    public static int panel_drag_out_distance = 2131168052;

    public static int panel_gap_horizontal = 2131168053;

    public static int panel_gap_middle_screen = 2131168054;

    public static int panel_gap_small_screen = 2131168055;

    public static int panel_vertical_margin = 2131168056;

    public static int panel_vertical_margin_landscape = 2131168057;

    public static int panel_vertical_padding_bottom = 2131168058;

    public static int preference_headerView_height = 2131168068;

    public static int privacy_policy_margin = 2131168078;

    public static int pull_refresh_down_fragment_max_drag_distance = 2131168079;

    public static int pull_refresh_head_top_padding = 2131168080;

    public static int recent_file_check_box_size = 2131168081;

    public static int recent_file_edit_panel_all_select_checkbox_margin = 2131168082;

    public static int recent_file_group_collapse_height = 2131168083;

    public static int recent_file_group_expand_height = 2131168084;

    public static int recent_file_item_checkbox_margin_end = 2131168085;

    public static int recent_file_item_checked_margin_end = 2131168086;

    public static int recent_file_item_height = 2131168087;

    public static int recent_file_item_icon_extra_translate_x = 2131168088;

    public static int recent_file_item_icon_margin_start = 2131168089;

    public static int recent_file_item_icon_margin_top = 2131168090;

    public static int recent_file_item_icon_size = 2131168091;

    public static int recent_file_item_margin_bottom = 2131168092;

    public static int recent_file_item_margin_top = 2131168093;

    public static int recent_file_item_name_edit_margin_end = 2131168094;

    public static int recent_file_item_name_margin_end = 2131168095;

    public static int recent_file_item_radius = 2131168096;

    public static int recent_file_item_width = 2131168097;

    public static int recent_file_menu_panel_height = 2131168098;

    public static int recent_file_panel_left_right_padding = 2131168099;

    public static int recent_file_title_margin_top_landscape = 2131168100;

    public static int recent_file_title_margin_top_portrait = 2131168101;

    public static int recent_file_title_size_big = 2131168102;

    public static int recent_file_title_size_small = 2131168103;

    public static int reception_view_padding = 2131168104;

    public static int recycler_parent_padding_bottom = 2131168122;

    public static int recycler_parent_padding_left = 2131168123;

    public static int recycler_parent_padding_right = 2131168124;

    public static int red_dot_round_image_view_radius = 2131168125;

    public static int round_imageView_stroke_width = 2131168141;

    public static int scene_bac_radius = 2131168142;

    public static int scene_button_height = 2131168143;

    public static int scene_button_min_width = 2131168144;

    public static int scene_child_width = 2131168145;

    public static int scene_gt_doubt = 2131168146;

    public static int scene_gt_doubt_padding_end = 2131168147;

    public static int scene_gt_maxlen = 2131168148;

    public static int scene_guide_icon_margin_bottom = 2131168149;

    public static int scene_guide_image_gap = 2131168150;

    public static int scene_guide_image_padding = 2131168151;

    public static int scene_guide_image_size = 2131168152;

    public static int scene_guide_init_size = 2131168153;

    public static int scene_guide_margin_horizontal = 2131168154;

    public static int scene_guide_panel_height = 2131168155;

    public static int scene_guide_title_margin_bottom = 2131168156;

    public static int scene_guide_title_margin_horizontal = 2131168157;

    public static int scene_guide_title_margin_top = 2131168158;

    public static int scene_guide_title_min_height = 2131168159;

    public static int scene_guide_title_size = 2131168160;

    public static int scene_image_height = 2131168161;

    public static int scene_item_corner = 2131168162;

    public static int scene_item_height = 2131168163;

    public static int scene_item_icon_margin_start = 2131168164;

    public static int scene_item_icon_size = 2131168165;

    public static int scene_item_icon_text_margin = 2131168166;

    public static int scene_item_margin_bottom = 2131168167;

    public static int scene_item_margin_start = 2131168168;

    public static int scene_item_text_margin_right = 2131168169;

    public static int scene_item_text_size = 2131168170;

    public static int scene_item_width = 2131168171;

    public static int scene_panel_button_bottom_margin = 2131168172;

    public static int scene_panel_button_top_margin = 2131168173;

    public static int scene_panel_projection_width = 2131168174;

    public static int scene_panel_width = 2131168175;

    public static int scene_thumb_image_gap = 2131168176;

    public static int scene_thumb_image_height = 2131168177;

    public static int scene_thumb_image_margin_top = 2131168178;

    public static int scene_thumb_panel_height = 2131168179;

    public static int scene_thumb_panel_margin_left = 2131168180;

    public static int scene_thumb_panel_margin_top = 2131168181;

    public static int search_alpha_range_min_count_height = 2131168182;

    public static int search_height_range_min_height = 2131168183;

    public static int search_top_height = 2131168184;

    public static int search_width_range_min_count_height = 2131168185;

    public static int searchview_margin_offset = 2131168186;

    public static int setting_pager_height = 2131168191;

    public static int single_page_guides_button_height = 2131168192;

    public static int single_page_guides_button_margin_bottom = 2131168193;

    public static int single_page_guides_button_width = 2131168194;

    public static int single_page_guides_checkbox_end = 2131168195;

    public static int single_page_guides_checkbox_start = 2131168196;

    public static int single_page_guides_description_margin_top = 2131168197;

    public static int single_page_guides_divider_height = 2131168198;

    public static int single_page_guides_icon_size = 2131168199;

    public static int single_page_guides_image_margin_top = 2131168200;

    public static int single_page_guides_item_padding_start = 2131168201;

    public static int single_page_guides_items_padding_top = 2131168202;

    public static int single_page_guides_list_item_margin_bottom = 2131168203;

    public static int single_page_guides_list_margin_bottom = 2131168204;

    public static int single_page_guides_list_margin_top = 2131168205;

    public static int single_page_guides_list_padding_end = 2131168206;

    public static int single_page_guides_list_padding_start = 2131168207;

    public static int single_page_guides_list_title_margin_bottom = 2131168208;

    public static int single_page_guides_list_title_padding_top_over_screen = 2131168209;

    public static int single_page_guides_page_indicator_margin_bottom = 2131168210;

    public static int single_page_guides_scrollview_max_height = 2131168211;

    public static int single_page_guides_title_margin_top = 2131168212;

    public static int single_page_guides_title_text_size = 2131168213;

    public static int size_icon_ai_loop_back = 2131168214;

    public static int size_icon_ai_loop_forward = 2131168215;

    public static int small_screen_height_threshold = 2131168218;

    public static int small_screen_width_threshold = 2131168219;

    public static int sp12 = 2131168220;

    public static int sp16 = 2131168221;

    public static int splite_height = 2131168230;

    public static int splite_width = 2131168231;

    public static int standard_scroll_height = 2131168232;

    public static int stretching_zone_height = 2131168234;

    public static int subscript_beyond_icon_length = 2131168235;

    public static int subscript_beyond_icon_length_recommend = 2131168236;

    public static int subtitle_text_size = 2131168237;

    public static int tab_searchview_height = 2131168334;

    public static int tablet_offset_height = 2131168351;

    public static int thirty_dp_below_max_height = 2131168357;

    public static int title_bar_btn_half_size = 2131168361;

    public static int title_bar_btn_size = 2131168362;

    public static int toast_background_border_size = 2131168363;

    public static int toast_corner = 2131168364;

    public static int toast_elevation = 2131168365;

    public static int toast_icon_padding = 2131168366;

    public static int toast_icon_side = 2131168367;

    public static int toast_margin_bottom = 2131168368;

    public static int toast_margin_bottom_compat_land = 2131168369;

    public static int toast_max_width = 2131168370;

    public static int toast_text_size = 2131168371;

    public static int tool_tip_icon_offset_x = 2131168374;

    public static int toolbar_divider_height = 2131168387;

    public static int toolbar_height = 2131168390;

    public static int toolbar_margin_top = 2131168394;

    public static int toolbar_title_alpha_range_max_count_height = 2131168414;

    public static int transfer_dock_an_dis_icon_size = 2131168425;

    public static int transfer_dock_an_dis_item_height = 2131168426;

    public static int transfer_dock_an_dis_item_padding_top = 2131168427;

    public static int transfer_dock_an_dis_margin_start = 2131168428;

    public static int transfer_dock_an_dis_text_size = 2131168429;

    public static int transfer_dock_bottom_tip_margin_Start_End = 2131168430;

    public static int transfer_dock_bottom_tip_margin_Top_Bottom = 2131168431;

    public static int transfer_dock_bottom_tip_textSize = 2131168432;

    public static int transfer_dock_child_item_height = 2131168433;

    public static int transfer_dock_child_item_icon_margin_start = 2131168434;

    public static int transfer_dock_child_item_icon_size = 2131168435;

    public static int transfer_dock_child_item_radius = 2131168436;

    public static int transfer_dock_child_item_width = 2131168437;

    public static int transfer_dock_child_line_height = 2131168438;

    public static int transfer_dock_child_line_width = 2131168439;

    public static int transfer_dock_diver_item_top_padding = 2131168440;

    public static int transfer_dock_error_dialog_image_height = 2131168441;

    public static int transfer_dock_group_count_bg_radius = 2131168442;

    public static int transfer_dock_group_count_bg_stroke_size = 2131168443;

    public static int transfer_dock_group_item_expand_rotate_arrow_height = 2131168444;

    public static int transfer_dock_group_item_radius = 2131168445;

    public static int transfer_dock_group_item_width = 2131168446;

    public static int transfer_dock_icon_stacking_layer_distance = 2131168447;

    public static int transfer_dock_icon_stacking_layer_radius = 2131168448;

    public static int transfer_dock_item_add_extra_width = 2131168449;

    public static int transfer_dock_item_bg_radius = 2131168450;

    public static int transfer_dock_item_bottom_padding = 2131168451;

    public static int transfer_dock_item_checkbox_margin_bottom = 2131168452;

    public static int transfer_dock_item_checkbox_margin_end = 2131168453;

    public static int transfer_dock_item_group_top_padding = 2131168454;

    public static int transfer_dock_item_height = 2131168455;

    public static int transfer_dock_item_icon_height = 2131168456;

    public static int transfer_dock_item_icon_width = 2131168457;

    public static int transfer_dock_item_line_height = 2131168458;

    public static int transfer_dock_item_margin_end = 2131168459;

    public static int transfer_dock_item_margin_start = 2131168460;

    public static int transfer_dock_item_option_height = 2131168461;

    public static int transfer_dock_item_padding_end = 2131168462;

    public static int transfer_dock_item_padding_start = 2131168463;

    public static int transfer_dock_item_padding_top_bottom = 2131168464;

    public static int transfer_dock_item_radius = 2131168465;

    public static int transfer_dock_item_stacking_layer_distance = 2131168466;

    public static int transfer_dock_item_stacking_layer_radius = 2131168467;

    public static int transfer_dock_item_text_margin_start = 2131168468;

    public static int transfer_dock_item_top_padding = 2131168469;

    public static int transfer_dock_item_width = 2131168470;

    public static int transfer_dock_reception_preview_height = 2131168471;

    public static int transfer_dock_reception_preview_width = 2131168472;

    public static int transfer_dock_reception_shadow_horizon = 2131168473;

    public static int transfer_dock_reception_shadow_vertical = 2131168474;

    public static int transfer_dock_reception_stacking_top_height = 2131168475;

    public static int transfer_dock_refresh_item_height = 2131168476;

    public static int transfer_dock_rotate_width = 2131168477;

    public static int transfer_dock_stack_view_shadow_padding = 2131168478;

    public static int transfer_dock_title_height = 2131168479;

    public static int transfer_file_item_icon_size = 2131168480;

    public static int transfer_item_margin_top = 2131168481;

    public static int un_split_height = 2131168482;

    public static int un_split_img_bottom = 2131168483;

    public static int un_split_img_top = 2131168484;

    public static int un_split_radius = 2131168485;

    public static int un_split_text_margin = 2131168486;

    public static int un_split_text_margin_bottom = 2131168487;

    public static int un_split_text_margin_top = 2131168488;

    public static int un_split_width = 2131168489;

    public static int user_list_margin_height = 2131168490;

    public static int user_list_margin_top_portrait = 2131168491;

    public static int user_panel_add_item_height = 2131168492;

    public static int user_panel_add_item_margin_bottom_with_label = 2131168493;

    public static int user_panel_add_item_margin_bottom_without_label = 2131168494;

    public static int user_panel_clip_bias = 2131168495;

    public static int user_panel_clip_radius = 2131168496;

    public static int user_panel_divider_height = 2131168497;

    public static int user_panel_divider_margin = 2131168498;

    public static int user_panel_divider_margin_end = 2131168499;

    public static int user_panel_divider_width = 2131168500;

    public static int user_panel_drag_view_height = 2131168501;

    public static int user_panel_edit_button_radius = 2131168502;

    public static int user_panel_file_bag_divider_margin_top = 2131168503;

    public static int user_panel_folder_margin_bottom = 2131168504;

    public static int user_panel_folder_sub_image_padding_parent = 2131168505;

    public static int user_panel_folder_sub_image_padding_self = 2131168506;

    public static int user_panel_folder_sub_image_size = 2131168507;

    public static int user_panel_height = 2131168508;

    public static int user_panel_height_edit = 2131168509;

    public static int user_panel_item_edit_flag_bias = 2131168510;

    public static int user_panel_item_edit_flag_size = 2131168511;

    public static int user_panel_item_height = 2131168512;

    public static int user_panel_item_icon_padding_start = 2131168513;

    public static int user_panel_item_icon_padding_top = 2131168514;

    public static int user_panel_item_image_label_margin = 2131168515;

    public static int user_panel_item_image_padding_left = 2131168516;

    public static int user_panel_item_image_padding_right = 2131168517;

    public static int user_panel_item_image_padding_top = 2131168518;

    public static int user_panel_item_image_region_height = 2131168519;

    public static int user_panel_item_label_height = 2131168520;

    public static int user_panel_item_label_margin_horizontal = 2131168521;

    public static int user_panel_item_max_width = 2131168522;

    public static int user_panel_item_width = 2131168523;

    public static int user_panel_landscape_margin_vertical = 2131168524;

    public static int user_panel_margin_view_height = 2131168525;

    public static int user_panel_padding_start = 2131168526;

    public static int user_panel_portrait_margin_vertical = 2131168527;

    public static int user_panel_recent_data_margin_top_big = 2131168528;

    public static int user_panel_recent_data_margin_top_no_recent_data = 2131168529;

    public static int user_panel_recent_data_margin_top_small = 2131168530;

    public static int user_panel_recent_divider_margin_top = 2131168531;

    public static int user_panel_recent_divider_margin_top_no_label = 2131168532;

    public static int user_panel_recent_item_width = 2131168533;

    public static int user_panel_recent_width = 2131168534;

    public static int user_panel_scene_divider_margin_top = 2131168535;

    public static int user_panel_scene_no_title_margin_top = 2131168536;

    public static int user_panel_scene_title_height = 2131168537;

    public static int user_panel_scene_title_height_delta = 2131168538;

    public static int user_panel_scene_title_margin_top = 2131168539;

    public static int user_panel_scene_title_padding_top = 2131168540;

    public static int user_panel_universal_margin = 2131168541;

    public static int user_panel_width = 2131168542;

    public static int window_180_height_factor = 2131168543;

    private dimen() {
    }
  }

  public static final class drawable {
    public static int bottom_bg = 2131231423;

    public static int bottom_circle_bg = 2131231424;

    public static int bottom_shadow_foreground = 2131231425;

    public static int bottom_soft_bg = 2131231426;

    public static int bottom_strong_bg = 2131231427;

    public static int circle_item_bg = 2131231436;

    public static int circle_item_press_bg = 2131231437;

    public static int circle_menu_bottom_bg = 2131231438;

    public static int circle_menu_left_bg = 2131231439;

    public static int circle_menu_right_bg = 2131231440;

    public static int circle_menu_top_bg = 2131231441;

    public static int circle_second_item_bg = 2131231442;

    public static int coloros_app_placeholder = 2131231443;

    public static int coloros_arrow_back = 2131231444;

    public static int coloros_ep_empty = 2131231445;

    public static int coloros_ep_limit = 2131231446;

    public static int coloros_ep_splite_bg = 2131231447;

    public static int coloros_user_panel_bg = 2131231448;

    public static int coui_toolbar_bg = 2131231746;

    public static int edit_btn_background = 2131231773;

    public static int float_view_bg = 2131231774;

    public static int guide_dialog_hide_land = 2131231776;

    public static int guide_dialog_permanent_land = 2131231777;

    public static int guide_user_know_large = 2131231778;

    public static int guide_user_know_middle = 2131231779;

    public static int guide_user_know_small = 2131231780;

    public static int guide_user_know_small_land = 2131231781;

    public static int ic_ai_assistant = 2131231782;

    public static int ic_ai_assistant_title = 2131231783;

    public static int ic_arrow_down = 2131231787;

    public static int ic_back_arrow = 2131231790;

    public static int ic_cloud_sync_fail = 2131231802;

    public static int ic_cloud_text_upload_small = 2131231803;

    public static int ic_deep_link_item = 2131231807;

    public static int ic_deep_link_source = 2131231808;

    public static int ic_empty = 2131231814;

    public static int ic_file_bag_item_bg = 2131231815;

    public static int ic_file_bag_multi_select_cancel = 2131231816;

    public static int ic_gt_mode_notice = 2131231817;

    public static int ic_item_edit_add = 2131231819;

    public static int ic_item_edit_delete = 2131231820;

    public static int ic_launcher = 2131231822;

    public static int ic_launcher_background = 2131231823;

    public static int ic_launcher_foreground = 2131231824;

    public static int ic_launcher_toast = 2131231825;

    public static int ic_scene_bg = 2131231838;

    public static int ic_transfer_dock_clear_disable = 2131231853;

    public static int ic_transfer_dock_clear_normal = 2131231854;

    public static int ic_transfer_dock_clear_press = 2131231855;

    public static int ic_transfer_dock_share_default = 2131231856;

    public static int ic_user_panel_app_folder_bg = 2131231857;

    public static int ic_user_panel_item_add = 2131231858;

    public static int icon_add = 2131231860;

    public static int icon_ai_loop = 2131231861;

    public static int icon_ai_loop_back = 2131231862;

    public static int icon_ai_loop_next_ai = 2131231863;

    public static int icon_bottom_bac = 2131231864;

    public static int icon_delete = 2131231865;

    public static int icon_game_bounce = 2131231866;

    public static int icon_middle_bac = 2131231867;

    public static int img = 2131231868;

    public static int left_circle_bg = 2131231870;

    public static int left_light_hot_new = 2131231871;

    public static int left_shadow_foreground = 2131231872;

    public static int left_soft_bg = 2131231873;

    public static int left_strong_bg = 2131231874;

    public static int recept_panel_left_bg = 2131231962;

    public static int recept_panel_right_bg = 2131231963;

    public static int right_circle_bg = 2131231966;

    public static int right_light_hot_new = 2131231967;

    public static int right_shadow_foreground = 2131231968;

    public static int right_soft_bg = 2131231969;

    public static int right_strong_bg = 2131231970;

    public static int selector_transfer_doc_count_bg = 2131231973;

    public static int service_provider_icon = 2131231974;

    public static int settings_smart_sidebar_ic = 2131231975;

    public static int shadow_foreground = 2131231976;

    public static int shape_drag_shadow_add_bg = 2131231977;

    public static int shape_recent_file_back_bg = 2131231978;

    public static int shape_text_button_bg = 2131231987;

    public static int shape_transfer_count_group_bg = 2131231991;

    public static int shape_transfer_count_un_enable_group_bg = 2131231992;

    public static int shape_transfer_dock_child_item_bg = 2131231993;

    public static int shape_transfer_dock_cloud_download_bac = 2131231994;

    public static int shape_transfer_dock_group_item_bg = 2131231995;

    public static int shape_transfer_dock_item_loading_bg = 2131231996;

    public static int shape_transfer_dock_item_normal_bg = 2131231997;

    public static int space_roulette_arc_complete = 2131231998;

    public static int space_roulette_arc_new = 2131231999;

    public static int statusbar_bg = 2131232000;

    public static int title_bar_btn_background = 2131232019;

    public static int toast_background = 2131232020;

    public static int top_circle_bg = 2131232024;

    public static int top_shadow_foreground = 2131232025;

    public static int top_soft_bg = 2131232026;

    public static int top_strong_bg = 2131232027;

    private drawable() {
    }
  }

  public static final class id {
    public static int add = 2131296339;

    public static int add_num = 2131296340;

    public static int ai_planner = 2131296342;

    public static int appBarLayout = 2131296366;

    public static int app_content = 2131296367;

    public static int app_icon = 2131296368;

    public static int app_name = 2131296369;

    public static int appbar_layout = 2131296370;

    public static int assignment = 2131296373;

    public static int bottom_bg = 2131296392;

    public static int bottom_circle_view = 2131296393;

    public static int button = 2131296408;

    public static int cancel = 2131296417;

    public static int color_ep_guide_animation = 2131296465;

    public static int color_ep_guide_desc = 2131296466;

    public static int color_ep_guide_title = 2131296467;

    public static int color_page_indicator = 2131296468;

    public static int constraint_layout = 2131296477;

    public static int container = 2131296481;

    public static int container_icon_multi_choice = 2131296482;

    public static int coui_preference = 2131296534;

    public static int cpi = 2131296554;

    public static int customLinearLayoutForList = 2131296562;

    public static int divider_line = 2131296607;

    public static int doubt = 2131296608;

    public static int down_bac = 2131296609;

    public static int edit_content = 2131296628;

    public static int ep_boot_reg_content = 2131296645;

    public static int ep_open_source_content = 2131296646;

    public static int ep_text_title = 2131296647;

    public static int file_option = 2131296656;

    public static int group_content_collapse_layout = 2131296696;

    public static int group_root = 2131296698;

    public static int group_root_left = 2131296699;

    public static int group_root_right = 2131296700;

    public static int guide_viewpager = 2131296703;

    public static int hotview_bottom = 2131296715;

    public static int hotview_left = 2131296716;

    public static int hotview_right = 2131296717;

    public static int hotview_top = 2131296718;

    public static int icon = 2131296722;

    public static int icon_1 = 2131296723;

    public static int icon_1_content = 2131296724;

    public static int icon_2 = 2131296725;

    public static int icon_2_content = 2131296726;

    public static int icon_3 = 2131296727;

    public static int icon_3_content = 2131296728;

    public static int icon_4 = 2131296729;

    public static int icon_4_content = 2131296730;

    public static int icon_5 = 2131296731;

    public static int icon_5_content = 2131296732;

    public static int id_circle_menu_item_image = 2131296737;

    public static int id_circle_menu_item_text = 2131296738;

    public static int image = 2131296743;

    public static int image_add = 2131296744;

    public static int img = 2131296745;

    public static int img_delete = 2131296748;

    public static int img_layout = 2131296749;

    public static int img_red_dot = 2131296750;

    public static int jump_icon_red_dot = 2131296787;

    public static int left_circle_view = 2131296801;

    public static int ll_color_options = 2131296812;

    public static int loading = 2131296822;

    public static int message = 2131296860;

    public static int messageLayout = 2131296861;

    public static int message_tips_explain = 2131296862;

    public static int parent = 2131296974;

    public static int preference_header = 2131297014;

    public static int preference_highlighted = 2131297015;

    public static int progressBar = 2131297023;

    public static int recommend_app_list = 2131297034;

    public static int recycler_view = 2131297038;

    public static int removable_app_icon = 2131297041;

    public static int result_list = 2131297046;

    public static int result_list_content = 2131297047;

    public static int right_circle_view = 2131297052;

    public static int rootView = 2131297066;

    public static int rotate_arrow_view = 2131297067;

    public static int scene_ll = 2131297091;

    public static int screenshot_bg = 2131297093;

    public static int scroll_container = 2131297100;

    public static int scroll_text = 2131297102;

    public static int search_view = 2131297117;

    public static int second_image = 2131297119;

    public static int shadow_left = 2131297134;

    public static int sidebar_guide_tips_title = 2131297142;

    public static int sidebar_statement = 2131297143;

    public static int smart_sidebar = 2131297162;

    public static int space_roulette = 2131297172;

    public static int space_roulette_personal_info_dialog_content = 2131297173;

    public static int summary = 2131297206;

    public static int sv_color_icon_options = 2131297211;

    public static int text = 2131297234;

    public static int textView = 2131297241;

    public static int text_layout = 2131297250;

    public static int text_space_roulette_summery = 2131297251;

    public static int tip_layout = 2131297264;

    public static int title = 2131297266;

    public static int title_search_result = 2131297269;

    public static int toolbar = 2131297274;

    public static int top_circle_view = 2131297277;

    public static int transfer_dock = 2131297288;

    public static int tv_version = 2131297337;

    public static int txt = 2131297345;

    public static int view_pager = 2131297375;

    public static int view_window_param = 2131297383;

    private id() {
    }
  }

  public static final class integer {
    public static int degree = 2131361823;

    private integer() {
    }
  }

  public static final class layout {
    public static int activity_main = 2131492893;

    public static int activity_privacy_policy = 2131492894;

    public static int activity_setting_edgepanele_dialog = 2131492897;

    public static int coloros_bottom_blank = 2131492914;

    public static int coloros_bottom_navi = 2131492915;

    public static int coloros_ep_loading_preference = 2131492916;

    public static int coloros_ep_setting_ai_assistant = 2131492917;

    public static int coloros_ep_setting_animation_view = 2131492918;

    public static int coloros_ep_setting_carousel_preference = 2131492919;

    public static int coloros_ep_setting_carousel_space_roulette_preference = 2131492920;

    public static int coloros_ep_setting_dynamic_preference = 2131492921;

    public static int coloros_ep_text_show_for_boot_preference = 2131492922;

    public static int coloros_ep_text_show_preference = 2131492923;

    public static int container_layout = 2131492924;

    public static int custom_coui_recyclerview = 2131493098;

    public static int edgepanel_window_toast = 2131493116;

    public static int guide_dialog_item_description = 2131493124;

    public static int guide_dialog_item_title = 2131493125;

    public static int guide_dialog_space_roulette = 2131493126;

    public static int guide_dialog_transfer_dack_viewpager = 2131493127;

    public static int guide_dialog_transfer_dack_viewpager_land = 2131493128;

    public static int include_cloud_down_layout = 2131493132;

    public static int include_group_content_collapse_layout = 2131493133;

    public static int item_un_split_hint = 2131493141;

    public static int layout_divider = 2131493152;

    public static int layout_drag_item_add_icon = 2131493153;

    public static int layout_empty_animation_view = 2131493154;

    public static int layout_empty_message_view = 2131493155;

    public static int layout_float_hot_for_left = 2131493156;

    public static int layout_float_hot_for_right = 2131493157;

    public static int layout_float_layout = 2131493158;

    public static int layout_gt_item = 2131493159;

    public static int layout_item_add = 2131493160;

    public static int layout_item_bottom_tip = 2131493161;

    public static int layout_item_circle_menu = 2131493162;

    public static int layout_item_file_default = 2131493163;

    public static int layout_item_margin = 2131493164;

    public static int layout_loading = 2131493166;

    public static int main_layout = 2131493174;

    public static int preference_header = 2131493237;

    public static int recycler_item_layout = 2131493249;

    public static int recycler_item_recommend_layout = 2131493250;

    public static int recycler_preference = 2131493251;

    public static int removable_confirm_dialog_layout = 2131493252;

    public static int search_preference = 2131493254;

    public static int search_result_list = 2131493255;

    public static int space_roulette_edit = 2131493259;

    public static int space_roulette_edit_brand = 2131493260;

    public static int space_roulette_option = 2131493261;

    public static int space_roulette_personal_info_dialog = 2131493262;

    public static int text_preference = 2131493264;

    public static int user_know_custom_layout = 2131493266;

    public static int user_know_custom_layout_small_land = 2131493267;

    private layout() {
    }
  }

  public static final class menu {
    public static int menu_panel_cancel = 2131623937;

    private menu() {
    }
  }

  public static final class mipmap {
    public static int guide_dialog_get_brief_anytime = 2131689472;

    public static int guide_dialog_smart_reply = 2131689473;

    public static int guide_dialog_smart_suggestion = 2131689474;

    public static int ic_launcher = 2131689476;

    public static int ic_launcher_round = 2131689477;

    private mipmap() {
    }
  }

  public static final class raw {
    public static int ai_loop_entry = 2131820544;

    public static int battery_save_entry = 2131820545;

    public static int icon_cloud_complete = 2131820555;

    public static int icon_cloud_fail = 2131820556;

    public static int icon_cloud_sync = 2131820557;

    private raw() {
    }
  }

  public static final class string {
    public static int ai_assistant_desc = 2131886109;

    public static int ai_assistant_desc_new = 2131886110;

    public static int ai_assistant_title = 2131886111;

    public static int ai_loop_run = 2131886112;

    public static int ai_screen_recognition_title = 2131886113;

    public static int ai_summary_guide_text_1 = 2131886140;

    public static int ai_summary_guide_text_2 = 2131886141;

    public static int ai_summary_guide_text_2_1 = 2131886142;

    public static int ai_summary_guide_text_3 = 2131886143;

    public static int ai_summary_guide_text_4 = 2131886144;

    public static int ai_summary_guide_title_1 = 2131886145;

    public static int ai_summary_guide_title_2 = 2131886146;

    public static int ai_summary_guide_title_3 = 2131886147;

    public static int ai_summary_guide_title_4 = 2131886148;

    public static int ai_summary_settings_top_tips = 2131886213;

    public static int app_list_search_behavior = 2131886253;

    public static int app_name = 2131886254;

    public static int auxiliary_functions = 2131886274;

    public static int boot_reg_more = 2131886283;

    public static int boot_reg_space_roulette_detail_new = 2131886284;

    public static int boot_reg_space_roulette_detail_new_cn = 2131886285;

    public static int boot_reg_space_roulette_detail_new_exp_new = 2131886286;

    public static int boot_reg_space_roulette_detail_new_exp_new_14_1 = 2131886287;

    public static int boot_reg_title = 2131886289;

    public static int breeno_ai = 2131886297;

    public static int breeno_ai_new = 2131886298;

    public static int close_sidebar_dialog_button_cancle = 2131886318;

    public static int close_sidebar_dialog_button_close = 2131886319;

    public static int close_sidebar_dialog_desc = 2131886320;

    public static int close_sidebar_dialog_title = 2131886321;

    public static int color_support_value = 2131886322;

    public static int coloros_ep_about = 2131886323;

    public static int coloros_ep_all_file_permission_setting = 2131886325;

    public static int coloros_ep_edit_loading = 2131886326;

    public static int coloros_ep_open_source_code_title = 2131886327;

    public static int coloros_ep_privacy = 2131886329;

    public static int coloros_ep_privacy_title = 2131886330;

    public static int coloros_ep_settings_transfer_dock_function_title = 2131886331;

    public static int coloros_ep_space_roulette_summary_desc_1_new = 2131886332;

    public static int coloros_ep_space_roulette_summary_desc_2_new = 2131886333;

    public static int coloros_ep_space_roulette_summary_desc_3 = 2131886334;

    public static int coloros_ep_space_roulette_summary_desc_3_new = 2131886335;

    public static int coloros_ep_space_roulette_summary_desc_3_new_domestic = 2131886336;

    public static int coloros_ep_space_roulette_summary_desc_4 = 2131886337;

    public static int coloros_ep_space_roulette_summary_desc_4_new = 2131886338;

    public static int coloros_ep_space_roulette_summary_title_1 = 2131886339;

    public static int coloros_ep_space_roulette_summary_title_2 = 2131886340;

    public static int coloros_ep_space_roulette_summary_title_3 = 2131886341;

    public static int coloros_ep_space_roulette_summary_title_4 = 2131886342;

    public static int coloros_ep_space_roulette_summary_title_4_new = 2131886343;

    public static int coloros_ep_space_roulette_summary_title_5 = 2131886344;

    public static int coloros_ep_space_roulette_summary_title_5_desc = 2131886345;

    public static int description_ai_loop_next_ai = 2131886442;

    public static int goto_preview = 2131886460;

    public static int guides_button_text = 2131886461;

    public static int most_pinned_app_tips = 2131886536;

    public static int most_pinned_app_tips_new = 2131886537;

    public static int open_space_roulette_button_cancle = 2131886604;

    public static int open_space_roulette_button_open = 2131886605;

    public static int open_space_roulette_desc = 2131886606;

    public static int open_space_roulette_desc_new = 2131886607;

    public static int open_space_roulette_title = 2131886608;

    public static int photopage_rm_share_image_title = 2131886617;

    public static int privacy_policy_title = 2131886745;

    public static int recommended_application_list = 2131886747;

    public static int save_to_file_manager = 2131886763;

    public static int search_service_application = 2131886771;

    public static int service_application_desc_new = 2131886776;

    public static int service_application_title = 2131886777;

    public static int space_roulette_function_des = 2131886782;

    public static int space_roulette_function_title = 2131886783;

    public static int space_roulette_management_app = 2131886784;

    public static int space_roulette_personal_information_protection_policy_download = 2131886785;

    public static int space_roulette_personal_information_protection_policy_download_new = 2131886786;

    public static int space_roulette_personal_information_protection_policy_list_1 = 2131886787;

    public static int space_roulette_personal_information_protection_policy_list_10 = 2131886788;

    public static int space_roulette_personal_information_protection_policy_list_11 = 2131886789;

    public static int space_roulette_personal_information_protection_policy_list_12 = 2131886790;

    public static int space_roulette_personal_information_protection_policy_list_13 = 2131886791;

    public static int space_roulette_personal_information_protection_policy_list_14 = 2131886792;

    public static int space_roulette_personal_information_protection_policy_list_15 = 2131886793;

    public static int space_roulette_personal_information_protection_policy_list_15_new = 2131886794;

    public static int space_roulette_personal_information_protection_policy_list_15_new_1 = 2131886795;

    public static int space_roulette_personal_information_protection_policy_list_15_new_2 = 2131886796;

    public static int space_roulette_personal_information_protection_policy_list_15_new_3 = 2131886797;

    public static int space_roulette_personal_information_protection_policy_list_15_new_4 = 2131886798;

    public static int space_roulette_personal_information_protection_policy_list_15_new_exp = 2131886799;

    public static int space_roulette_personal_information_protection_policy_list_16 = 2131886800;

    public static int space_roulette_personal_information_protection_policy_list_17 = 2131886801;

    public static int space_roulette_personal_information_protection_policy_list_18 = 2131886802;

    public static int space_roulette_personal_information_protection_policy_list_19 = 2131886803;

    public static int space_roulette_personal_information_protection_policy_list_2 = 2131886804;

    public static int space_roulette_personal_information_protection_policy_list_20 = 2131886805;

    public static int space_roulette_personal_information_protection_policy_list_21 = 2131886806;

    public static int space_roulette_personal_information_protection_policy_list_22 = 2131886807;

    public static int space_roulette_personal_information_protection_policy_list_23 = 2131886808;

    public static int space_roulette_personal_information_protection_policy_list_24 = 2131886809;

    public static int space_roulette_personal_information_protection_policy_list_25 = 2131886810;

    public static int space_roulette_personal_information_protection_policy_list_25_new = 2131886811;

    public static int space_roulette_personal_information_protection_policy_list_26 = 2131886812;

    public static int space_roulette_personal_information_protection_policy_list_26_new = 2131886813;

    public static int space_roulette_personal_information_protection_policy_list_26_new_exp = 2131886814;

    public static int space_roulette_personal_information_protection_policy_list_27 = 2131886815;

    public static int space_roulette_personal_information_protection_policy_list_28 = 2131886816;

    public static int space_roulette_personal_information_protection_policy_list_29 = 2131886817;

    public static int space_roulette_personal_information_protection_policy_list_3 = 2131886818;

    public static int space_roulette_personal_information_protection_policy_list_30 = 2131886819;

    public static int space_roulette_personal_information_protection_policy_list_30_new = 2131886820;

    public static int space_roulette_personal_information_protection_policy_list_31 = 2131886821;

    public static int space_roulette_personal_information_protection_policy_list_31_new = 2131886822;

    public static int space_roulette_personal_information_protection_policy_list_32 = 2131886823;

    public static int space_roulette_personal_information_protection_policy_list_32_new = 2131886824;

    public static int space_roulette_personal_information_protection_policy_list_32_new_exp = 2131886825;

    public static int space_roulette_personal_information_protection_policy_list_32_new_new = 2131886826;

    public static int space_roulette_personal_information_protection_policy_list_33 = 2131886827;

    public static int space_roulette_personal_information_protection_policy_list_34 = 2131886828;

    public static int space_roulette_personal_information_protection_policy_list_35 = 2131886829;

    public static int space_roulette_personal_information_protection_policy_list_35_new = 2131886830;

    public static int space_roulette_personal_information_protection_policy_list_35_new_exp = 2131886831;

    public static int space_roulette_personal_information_protection_policy_list_4 = 2131886832;

    public static int space_roulette_personal_information_protection_policy_list_5 = 2131886833;

    public static int space_roulette_personal_information_protection_policy_list_6 = 2131886834;

    public static int space_roulette_personal_information_protection_policy_list_7 = 2131886835;

    public static int space_roulette_personal_information_protection_policy_list_8 = 2131886836;

    public static int space_roulette_personal_information_protection_policy_list_9 = 2131886837;

    public static int space_roulette_personal_information_protection_policy_title = 2131886838;

    public static int space_roulette_scroll_des = 2131886839;

    public static int space_roulette_scroll_title = 2131886840;

    public static int space_roulette_search_result = 2131886841;

    public static int space_roulette_send_des = 2131886842;

    public static int space_roulette_send_title = 2131886843;

    public static int space_roulette_settings_content = 2131886844;

    public static int space_roulette_title = 2131886845;

    public static int space_roulette_user_agreement_list_1 = 2131886846;

    public static int space_roulette_user_agreement_list_10 = 2131886847;

    public static int space_roulette_user_agreement_list_100 = 2131886848;

    public static int space_roulette_user_agreement_list_109 = 2131886849;

    public static int space_roulette_user_agreement_list_10_new = 2131886850;

    public static int space_roulette_user_agreement_list_11 = 2131886851;

    public static int space_roulette_user_agreement_list_110 = 2131886852;

    public static int space_roulette_user_agreement_list_111 = 2131886853;

    public static int space_roulette_user_agreement_list_112 = 2131886854;

    public static int space_roulette_user_agreement_list_113 = 2131886855;

    public static int space_roulette_user_agreement_list_114 = 2131886856;

    public static int space_roulette_user_agreement_list_115 = 2131886857;

    public static int space_roulette_user_agreement_list_116 = 2131886858;

    public static int space_roulette_user_agreement_list_117 = 2131886859;

    public static int space_roulette_user_agreement_list_118 = 2131886860;

    public static int space_roulette_user_agreement_list_119 = 2131886861;

    public static int space_roulette_user_agreement_list_11_new = 2131886862;

    public static int space_roulette_user_agreement_list_12 = 2131886863;

    public static int space_roulette_user_agreement_list_120 = 2131886864;

    public static int space_roulette_user_agreement_list_121 = 2131886865;

    public static int space_roulette_user_agreement_list_122 = 2131886866;

    public static int space_roulette_user_agreement_list_123 = 2131886867;

    public static int space_roulette_user_agreement_list_123_new = 2131886868;

    public static int space_roulette_user_agreement_list_124 = 2131886869;

    public static int space_roulette_user_agreement_list_124_new = 2131886870;

    public static int space_roulette_user_agreement_list_125 = 2131886871;

    public static int space_roulette_user_agreement_list_125_new = 2131886872;

    public static int space_roulette_user_agreement_list_126 = 2131886873;

    public static int space_roulette_user_agreement_list_127 = 2131886874;

    public static int space_roulette_user_agreement_list_128 = 2131886875;

    public static int space_roulette_user_agreement_list_129 = 2131886876;

    public static int space_roulette_user_agreement_list_12_new = 2131886877;

    public static int space_roulette_user_agreement_list_12_new_exp = 2131886878;

    public static int space_roulette_user_agreement_list_13 = 2131886879;

    public static int space_roulette_user_agreement_list_130 = 2131886880;

    public static int space_roulette_user_agreement_list_13_new = 2131886881;

    public static int space_roulette_user_agreement_list_14 = 2131886882;

    public static int space_roulette_user_agreement_list_14_14_1 = 2131886883;

    public static int space_roulette_user_agreement_list_14_14_1_new = 2131886884;

    public static int space_roulette_user_agreement_list_14_14_1_new_new = 2131886885;

    public static int space_roulette_user_agreement_list_15 = 2131886886;

    public static int space_roulette_user_agreement_list_16 = 2131886887;

    public static int space_roulette_user_agreement_list_17 = 2131886888;

    public static int space_roulette_user_agreement_list_18 = 2131886889;

    public static int space_roulette_user_agreement_list_19 = 2131886890;

    public static int space_roulette_user_agreement_list_2 = 2131886891;

    public static int space_roulette_user_agreement_list_20 = 2131886892;

    public static int space_roulette_user_agreement_list_21 = 2131886893;

    public static int space_roulette_user_agreement_list_22 = 2131886894;

    public static int space_roulette_user_agreement_list_23 = 2131886895;

    public static int space_roulette_user_agreement_list_24 = 2131886896;

    public static int space_roulette_user_agreement_list_25 = 2131886897;

    public static int space_roulette_user_agreement_list_26 = 2131886898;

    public static int space_roulette_user_agreement_list_3 = 2131886899;

    public static int space_roulette_user_agreement_list_36 = 2131886900;

    public static int space_roulette_user_agreement_list_37 = 2131886901;

    public static int space_roulette_user_agreement_list_38 = 2131886902;

    public static int space_roulette_user_agreement_list_39 = 2131886903;

    public static int space_roulette_user_agreement_list_39_new = 2131886904;

    public static int space_roulette_user_agreement_list_4 = 2131886905;

    public static int space_roulette_user_agreement_list_5 = 2131886906;

    public static int space_roulette_user_agreement_list_5_new = 2131886907;

    public static int space_roulette_user_agreement_list_6 = 2131886908;

    public static int space_roulette_user_agreement_list_61 = 2131886909;

    public static int space_roulette_user_agreement_list_62 = 2131886910;

    public static int space_roulette_user_agreement_list_63 = 2131886911;

    public static int space_roulette_user_agreement_list_63_64 = 2131886912;

    public static int space_roulette_user_agreement_list_64 = 2131886913;

    public static int space_roulette_user_agreement_list_65 = 2131886914;

    public static int space_roulette_user_agreement_list_66 = 2131886915;

    public static int space_roulette_user_agreement_list_67 = 2131886916;

    public static int space_roulette_user_agreement_list_68 = 2131886917;

    public static int space_roulette_user_agreement_list_69 = 2131886918;

    public static int space_roulette_user_agreement_list_6_new = 2131886919;

    public static int space_roulette_user_agreement_list_7 = 2131886920;

    public static int space_roulette_user_agreement_list_70 = 2131886921;

    public static int space_roulette_user_agreement_list_71 = 2131886922;

    public static int space_roulette_user_agreement_list_77 = 2131886923;

    public static int space_roulette_user_agreement_list_78 = 2131886924;

    public static int space_roulette_user_agreement_list_79 = 2131886925;

    public static int space_roulette_user_agreement_list_7_new = 2131886926;

    public static int space_roulette_user_agreement_list_8 = 2131886927;

    public static int space_roulette_user_agreement_list_80 = 2131886928;

    public static int space_roulette_user_agreement_list_81 = 2131886929;

    public static int space_roulette_user_agreement_list_82 = 2131886930;

    public static int space_roulette_user_agreement_list_83 = 2131886931;

    public static int space_roulette_user_agreement_list_83_new = 2131886932;

    public static int space_roulette_user_agreement_list_84 = 2131886933;

    public static int space_roulette_user_agreement_list_84_new = 2131886934;

    public static int space_roulette_user_agreement_list_85 = 2131886935;

    public static int space_roulette_user_agreement_list_85_new = 2131886936;

    public static int space_roulette_user_agreement_list_86 = 2131886937;

    public static int space_roulette_user_agreement_list_86_new = 2131886938;

    public static int space_roulette_user_agreement_list_87 = 2131886939;

    public static int space_roulette_user_agreement_list_87_new = 2131886940;

    public static int space_roulette_user_agreement_list_88 = 2131886941;

    public static int space_roulette_user_agreement_list_88_new = 2131886942;

    public static int space_roulette_user_agreement_list_89 = 2131886943;

    public static int space_roulette_user_agreement_list_89_new = 2131886944;

    public static int space_roulette_user_agreement_list_8_new = 2131886945;

    public static int space_roulette_user_agreement_list_9 = 2131886946;

    public static int space_roulette_user_agreement_list_90 = 2131886947;

    public static int space_roulette_user_agreement_list_90_new = 2131886948;

    public static int space_roulette_user_agreement_list_95 = 2131886949;

    public static int space_roulette_user_agreement_list_95_new = 2131886950;

    public static int space_roulette_user_agreement_list_96 = 2131886951;

    public static int space_roulette_user_agreement_list_96_new = 2131886952;

    public static int space_roulette_user_agreement_list_97 = 2131886953;

    public static int space_roulette_user_agreement_list_98 = 2131886954;

    public static int space_roulette_user_agreement_list_99 = 2131886955;

    public static int space_roulette_user_agreement_list_9_new = 2131886956;

    public static int space_roulette_user_agreement_title = 2131886957;

    public static int space_roulette_user_agreement_title_new = 2131886958;

    public static int space_roulette_user_information_desc = 2131886959;

    public static int space_roulette_user_information_title = 2131886960;

    public static int special_function_title = 2131886961;

    public static int split_no_support_sidebar = 2131886962;

    public static int toast_docment_drag_send = 2131886983;

    public static int toot_reg_space_roulette_switch_desc = 2131886993;

    public static int toot_reg_space_roulette_switch_desc_new = 2131886994;

    public static int transfer_dock_saving_failed = 2131886995;

    public static int user_agreement_title = 2131887087;

    private string() {
    }
  }

  public static final class style {
    public static int ActivityDialog = 2131951616;

    public static int AppBaseTheme = 2131951665;

    public static int AppNoTitleTheme = 2131951667;

    public static int AppNoTitleTheme_EdgePanelActivityTheme = 2131951668;

    public static int AppNoTitleTheme_PreferenceFragment = 2131951669;

    public static int COUIAlertDialog_Bottom = 2131951963;

    public static int DarkDialogTheme = 2131952143;

    public static int DarkModeTheme = 2131952144;

    public static int DefaultBottomSheetDialog = 2131952146;

    public static int OverlayContentTheme = 2131952189;

    public static int PreferenceLoadingView = 2131952279;

    public static int SceneGuideTheme = 2131952310;

    public static int TabLayoutTextStyle = 2131952373;

    public static int TextFontBold = 2131952527;

    public static int TextFontMedium = 2131952528;

    public static int TextFontRegular = 2131952529;

    public static int ThemeDialogAlert = 2131952682;

    public static int Theme_Demo = 2131952593;

    public static int Theme_RomCommonService = 2131952677;

    public static int Theme_RomCommonService_AppBarOverlay = 2131952678;

    public static int Theme_RomCommonService_NoActionBar = 2131952679;

    public static int Theme_RomCommonService_PopupOverlay = 2131952680;

    public static int appTheme = 2131953339;

    public static int couiTextAppearanceButton2 = 2131953348;

    private style() {
    }
  }

  public static final class styleable {
    public static int[] COUIButton;

    public static int COUIButton_android_textColor = 0;

    public static int COUIButton_animEnable = 1;

    public static int COUIButton_animType = 2;

    public static int COUIButton_brightness = 3;

    public static int COUIButton_circleButton = 4;

    public static int COUIButton_closeLimitTextSize = 5;

    public static int COUIButton_couiRoundType = 6;

    public static int COUIButton_descText = 7;

    public static int COUIButton_disabledColor = 8;

    public static int COUIButton_drawableColor = 9;

    public static int COUIButton_drawableRadius = 10;

    public static int COUIButton_expandOffset = 11;

    public static int COUIButton_isDescType = 12;

    public static int COUIButton_isShowLoadingText = 13;

    public static int COUIButton_loadingText = 14;

    public static int COUIButton_needVibrate = 15;

    public static int COUIButton_pressAlpha = 16;

    public static int COUIButton_pressColor = 17;

    public static int COUIButton_scaleEnable = 18;

    public static int COUIButton_strokeColor = 19;

    public static int COUIButton_strokeWidth = 20;

    public static int[] CarouselResType;

    public static int CarouselResType_res_type = 0;

    public static int[] CombinedImageView;

    public static int CombinedImageView_combine_clip_circle = 0;

    public static int CombinedImageView_combine_icon_padding_left = 1;

    public static int CombinedImageView_combine_icon_padding_top = 2;

    public static int CombinedImageView_combine_image_height = 3;

    public static int CombinedImageView_combine_image_padding_left = 4;

    public static int CombinedImageView_combine_image_padding_top = 5;

    public static int CombinedImageView_combine_image_width = 6;

    public static int[] DragBarView;

    public static int DragBarView_bgColor = 0;

    public static int DragBarView_dragLineColor = 1;

    public static int DragBarView_dragLineHeight = 2;

    public static int DragBarView_dragLineRoundRadius = 3;

    public static int DragBarView_dragLineWidth = 4;

    public static int DragBarView_pressBackgroundColor = 5;

    public static int DragBarView_pressBackgroundRoundRadius = 6;

    public static int DragBarView_roundRadius = 7;

    public static int DragBarView_strokesColor = 8;

    public static int DragBarView_strokesWidth = 9;

    public static int[] PanelNestedScrollView;

    public static int PanelNestedScrollView_clipRadius = 0;

    public static int[] Preference;

    public static int Preference_allowDividerAbove = 16;

    public static int Preference_allowDividerBelow = 17;

    public static int Preference_android_defaultValue = 11;

    public static int Preference_android_dependency = 10;

    public static int Preference_android_enabled = 2;

    public static int Preference_android_fragment = 13;

    public static int Preference_android_icon = 0;

    public static int Preference_android_iconSpaceReserved = 15;

    public static int Preference_android_key = 6;

    public static int Preference_android_layout = 3;

    public static int Preference_android_order = 8;

    public static int Preference_android_persistent = 1;

    public static int Preference_android_selectable = 5;

    public static int Preference_android_shouldDisableView = 12;

    public static int Preference_android_singleLineTitle = 14;

    public static int Preference_android_summary = 7;

    public static int Preference_android_title = 4;

    public static int Preference_android_widgetLayout = 9;

    public static int Preference_controller = 18;

    public static int Preference_defaultValue = 19;

    public static int Preference_dependency = 20;

    public static int Preference_enableCopying = 21;

    public static int Preference_enabled = 22;

    public static int Preference_forWork = 23;

    public static int Preference_fragment = 24;

    public static int Preference_icon = 25;

    public static int Preference_iconSpaceReserved = 26;

    public static int Preference_isPreferenceVisible = 27;

    public static int Preference_key = 28;

    public static int Preference_keywords = 29;

    public static int Preference_layout = 30;

    public static int Preference_order = 31;

    public static int Preference_persistent = 32;

    public static int Preference_searchable = 33;

    public static int Preference_selectable = 34;

    public static int Preference_shouldDisableView = 35;

    public static int Preference_singleLineTitle = 36;

    public static int Preference_summary = 37;

    public static int Preference_title = 38;

    public static int Preference_unavailableSliceSubtitle = 39;

    public static int Preference_widgetLayout = 40;

    public static int[] RoundImageView;

    public static int RoundImageView_bgColor = 0;

    public static int RoundImageView_roundRadius = 1;

    public static int RoundImageView_strokesColor = 2;

    private styleable() {
    }

    static  {
      COUIButton =
          new int[] { 16842904, 2130968639, 2130968641, 2130968771, 2130968884, 2130968913, 2130969455, 2130969780,
              2130969792, 2130969828, 2130969831, 2130969893, 2130970102, 2130970116, 2130970267, 2130970441,
              2130970545, 2130970548, 2130970594, 2130970711, 2130970712 };
      CombinedImageView = new int[] { 2130968989, 2130968990, 2130968991, 2130968992, 2130968993, 2130968994, 2130968995 };
      DragBarView =
          new int[] { 2130968741, 2130969818, 2130969819, 2130969820, 2130969821, 2130970546, 2130970547, 2130970592,
              2130970713, 2130970714 };
      CarouselResType = new int[] { 2130970585 };
      PanelNestedScrollView = new int[] { 2130968897 };
      Preference =
          new int[] { 16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240, 16843241, 16843242,
              16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129, 2130968629, 2130968631, 2130969026,
              2130969772, 2130969777, 2130969858, 2130969861, 2130969991, 2130969996, 2130970040, 2130970047,
              2130970114, 2130970152, 2130970156, 2130970165, 2130970475, 2130970516, 2130970607, 2130970614,
              2130970634, 2130970658, 2130970732, 2130970911, 2130970973, 2130971006 };
      RoundImageView = new int[] { 2130968741, 2130970592, 2130970713 };
    }
  }

  public static final class xml {
    public static int backup_rules = 2132082689;

    public static int coloros_ep_entry_recommended = 2132082690;

    public static int coloros_ep_entry_tools = 2132082691;

    public static int coloros_ep_entry_user = 2132082692;

    public static int coloros_ep_protect_list = 2132082693;

    public static int data_extraction_rules = 2132082694;

    public static int ep_entry_recent_default = 2132082695;

    public static int file_path = 2132082696;

    public static int fragment_ai_assistant = 2132082698;

    public static int fragment_boot_content_show = 2132082700;

    public static int fragment_customize_content_show = 2132082701;

    public static int fragment_service_app_edit = 2132082702;

    public static int fragment_space_roulette = 2132082703;

    public static int fragment_space_rouletteprivacy = 2132082704;

    private xml() {
    }
  }
}

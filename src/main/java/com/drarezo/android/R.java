package com.drarezo.android;

public final class R {
  public static final class anim {
    public static final int slide_in_right=0x7f040000;
    public static final int slide_out_left=0x7f040001;
  }
  public static final class attr {
    public static final int adSize=0x7f010000;
    public static final int adSizes=0x7f010001;
    public static final int adUnitId=0x7f010002;
    public static final int buyButtonAppearance=0x7f010026;
    public static final int buyButtonHeight=0x7f010023;
    public static final int buyButtonText=0x7f010025;
    public static final int buyButtonWidth=0x7f010024;
    public static final int cameraBearing=0x7f010010;
    public static final int cameraTargetLat=0x7f010011;
    public static final int cameraTargetLng=0x7f010012;
    public static final int cameraTilt=0x7f010013;
    public static final int cameraZoom=0x7f010014;
    public static final int cardBackgroundColor=0x7f010003;
    public static final int cardCornerRadius=0x7f010004;
    public static final int cardElevation=0x7f010005;
    public static final int cardMaxElevation=0x7f010006;
    public static final int cardPreventCornerOverlap=0x7f010008;
    public static final int cardUseCompatPadding=0x7f010007;
    public static final int contentPadding=0x7f010009;
    public static final int contentPaddingBottom=0x7f01000d;
    public static final int contentPaddingLeft=0x7f01000a;
    public static final int contentPaddingRight=0x7f01000b;
    public static final int contentPaddingTop=0x7f01000c;
    public static final int dividerWidth=0x7f01000e;
    public static final int environment=0x7f010020;
    public static final int fragmentMode=0x7f010022;
    public static final int fragmentStyle=0x7f010021;
    public static final int hasStickyHeaders=0x7f01001d;
    public static final int isDrawingListUnderStickyHeader=0x7f01001e;
    public static final int mapType=0x7f01000f;
    public static final int maskedWalletDetailsBackground=0x7f010029;
    public static final int maskedWalletDetailsButtonBackground=0x7f01002b;
    public static final int maskedWalletDetailsButtonTextAppearance=0x7f01002a;
    public static final int maskedWalletDetailsHeaderTextAppearance=0x7f010028;
    public static final int maskedWalletDetailsLogoImageType=0x7f01002d;
    public static final int maskedWalletDetailsLogoTextColor=0x7f01002c;
    public static final int maskedWalletDetailsTextAppearance=0x7f010027;
    public static final int theme=0x7f01001f;
    public static final int uiCompass=0x7f010015;
    public static final int uiRotateGestures=0x7f010016;
    public static final int uiScrollGestures=0x7f010017;
    public static final int uiTiltGestures=0x7f010018;
    public static final int uiZoomControls=0x7f010019;
    public static final int uiZoomGestures=0x7f01001a;
    public static final int useViewLifecycle=0x7f01001b;
    public static final int zOrderOnTop=0x7f01001c;
  }
  public static final class color {
    public static final int cardview_dark_background=0x7f050000;
    public static final int cardview_light_background=0x7f050001;
    public static final int cardview_shadow_end_color=0x7f050002;
    public static final int cardview_shadow_start_color=0x7f050003;
    public static final int common_action_bar_splitter=0x7f050004;
    public static final int common_signin_btn_dark_text_default=0x7f050005;
    public static final int common_signin_btn_dark_text_disabled=0x7f050006;
    public static final int common_signin_btn_dark_text_focused=0x7f050007;
    public static final int common_signin_btn_dark_text_pressed=0x7f050008;
    public static final int common_signin_btn_default_background=0x7f050009;
    public static final int common_signin_btn_light_text_default=0x7f05000a;
    public static final int common_signin_btn_light_text_disabled=0x7f05000b;
    public static final int common_signin_btn_light_text_focused=0x7f05000c;
    public static final int common_signin_btn_light_text_pressed=0x7f05000d;
    public static final int common_signin_btn_text_dark=0x7f05002d;
    public static final int common_signin_btn_text_light=0x7f05002e;
    public static final int nbf_background=0x7f05000e;
    public static final int nbf_black=0x7f05000f;
    public static final int nbf_black_transparent=0x7f050010;
    public static final int nbf_blue=0x7f050011;
    public static final int nbf_dark_blue=0x7f050012;
    public static final int nbf_green=0x7f050013;
    public static final int nbf_grey=0x7f050014;
    public static final int nbf_grey_dark=0x7f050015;
    public static final int nbf_light_blue=0x7f050016;
    public static final int nbf_red=0x7f050017;
    public static final int nbf_red_end_gradient=0x7f050018;
    public static final int nbf_red_start_gradient=0x7f050019;
    public static final int nbf_white=0x7f05001a;
    public static final int rating_high=0x7f05001b;
    public static final int rating_low=0x7f05001c;
    public static final int rating_mid=0x7f05001d;
    public static final int rating_very_hig=0x7f05001e;
    public static final int rating_very_low=0x7f05001f;
    public static final int wallet_bright_foreground_disabled_holo_light=0x7f050020;
    public static final int wallet_bright_foreground_holo_dark=0x7f050021;
    public static final int wallet_bright_foreground_holo_light=0x7f050022;
    public static final int wallet_dim_foreground_disabled_holo_dark=0x7f050023;
    public static final int wallet_dim_foreground_holo_dark=0x7f050024;
    public static final int wallet_dim_foreground_inverse_disabled_holo_dark=0x7f050025;
    public static final int wallet_dim_foreground_inverse_holo_dark=0x7f050026;
    public static final int wallet_highlighted_text_holo_dark=0x7f050027;
    public static final int wallet_highlighted_text_holo_light=0x7f050028;
    public static final int wallet_hint_foreground_holo_dark=0x7f050029;
    public static final int wallet_hint_foreground_holo_light=0x7f05002a;
    public static final int wallet_holo_blue_light=0x7f05002b;
    public static final int wallet_link_text_light=0x7f05002c;
    public static final int wallet_primary_text_holo_light=0x7f05002f;
    public static final int wallet_secondary_text_holo_dark=0x7f050030;
  }
  public static final class dimen {
    public static final int activity_horizontal_margin=0x7f070000;
    public static final int activity_vertical_margin=0x7f070001;
    public static final int cardview_compat_inset_shadow=0x7f070002;
    public static final int cardview_default_elevation=0x7f070003;
    public static final int cardview_default_radius=0x7f070004;
    public static final int content_box_map_height=0x7f070005;
    public static final int content_box_photos_horizontal_listview_height=0x7f070006;
    public static final int custom_rating_bar_height=0x7f070007;
    public static final int custom_rating_bar_width=0x7f070008;
    public static final int drawable_padding=0x7f070009;
    public static final int general_spacing_small=0x7f07000a;
    public static final int general_spacing_small_medium=0x7f07000b;
    public static final int general_spacing_tiny=0x7f07000c;
    public static final int item_outlet_photo_size=0x7f07000d;
    public static final int item_restaurant_cover_image_height=0x7f07000e;
    public static final int special_board_image_margin=0x7f07000f;
    public static final int special_board_size=0x7f070010;
    public static final int text_size_extra_large=0x7f070011;
    public static final int text_size_large=0x7f070012;
    public static final int text_size_medium=0x7f070013;
    public static final int text_size_micro=0x7f070014;
    public static final int text_size_small=0x7f070015;
  }
  public static final class drawable {
    public static final int action_bar_gradient=0x7f020000;
    public static final int action_button=0x7f020001;
    public static final int common_signin_btn_icon_dark=0x7f020002;
    public static final int common_signin_btn_icon_disabled_dark=0x7f020003;
    public static final int common_signin_btn_icon_disabled_focus_dark=0x7f020004;
    public static final int common_signin_btn_icon_disabled_focus_light=0x7f020005;
    public static final int common_signin_btn_icon_disabled_light=0x7f020006;
    public static final int common_signin_btn_icon_focus_dark=0x7f020007;
    public static final int common_signin_btn_icon_focus_light=0x7f020008;
    public static final int common_signin_btn_icon_light=0x7f020009;
    public static final int common_signin_btn_icon_normal_dark=0x7f02000a;
    public static final int common_signin_btn_icon_normal_light=0x7f02000b;
    public static final int common_signin_btn_icon_pressed_dark=0x7f02000c;
    public static final int common_signin_btn_icon_pressed_light=0x7f02000d;
    public static final int common_signin_btn_text_dark=0x7f02000e;
    public static final int common_signin_btn_text_disabled_dark=0x7f02000f;
    public static final int common_signin_btn_text_disabled_focus_dark=0x7f020010;
    public static final int common_signin_btn_text_disabled_focus_light=0x7f020011;
    public static final int common_signin_btn_text_disabled_light=0x7f020012;
    public static final int common_signin_btn_text_focus_dark=0x7f020013;
    public static final int common_signin_btn_text_focus_light=0x7f020014;
    public static final int common_signin_btn_text_light=0x7f020015;
    public static final int common_signin_btn_text_normal_dark=0x7f020016;
    public static final int common_signin_btn_text_normal_light=0x7f020017;
    public static final int common_signin_btn_text_pressed_dark=0x7f020018;
    public static final int common_signin_btn_text_pressed_light=0x7f020019;
    public static final int cover_photo_no_image=0x7f02001a;
    public static final int custom_drawable=0x7f02001b;
    public static final int empty=0x7f02001c;
    public static final int empty_grey=0x7f02001d;
    public static final int food_ratingbar_full=0x7f02001e;
    public static final int food_ratingbar_full_empty=0x7f02001f;
    public static final int food_ratingbar_full_filled=0x7f020020;
    public static final int full=0x7f020021;
    public static final int full_green=0x7f020022;
    public static final int ic_device_access_call=0x7f020023;
    public static final int ic_device_access_time=0x7f020024;
    public static final int ic_location_place=0x7f020025;
    public static final int ic_plusone_medium_off_client=0x7f020026;
    public static final int ic_plusone_small_off_client=0x7f020027;
    public static final int ic_plusone_standard_off_client=0x7f020028;
    public static final int ic_plusone_tall_off_client=0x7f020029;
    public static final int launcher_icon=0x7f02002a;
    public static final int powered_by_google_dark=0x7f02002b;
    public static final int powered_by_google_light=0x7f02002c;
    public static final int splash_screen_bg=0x7f02002d;
    public static final int splash_screen_green_progress=0x7f02002e;
    public static final int transparent_bg=0x7f02002f;
  }
  public static final class id {
    public static final int address_open_now=0x7f060040;
    public static final int address_telephone=0x7f06003f;
    public static final int address_textview=0x7f06003e;
    public static final int book_now=0x7f060010;
    public static final int buyButton=0x7f06000a;
    public static final int buy_now=0x7f06000f;
    public static final int buy_with_google=0x7f06000e;
    public static final int card_view=0x7f060016;
    public static final int classic=0x7f060011;
    public static final int content_box_info_hours_fri=0x7f06002d;
    public static final int content_box_info_hours_fri_end=0x7f060030;
    public static final int content_box_info_hours_fri_start=0x7f06002e;
    public static final int content_box_info_hours_fri_to=0x7f06002f;
    public static final int content_box_info_hours_mon=0x7f06001d;
    public static final int content_box_info_hours_mon_end=0x7f060020;
    public static final int content_box_info_hours_mon_start=0x7f06001e;
    public static final int content_box_info_hours_mon_to=0x7f06001f;
    public static final int content_box_info_hours_sat=0x7f060031;
    public static final int content_box_info_hours_sat_end=0x7f060034;
    public static final int content_box_info_hours_sat_start=0x7f060032;
    public static final int content_box_info_hours_sat_to=0x7f060033;
    public static final int content_box_info_hours_sun=0x7f060035;
    public static final int content_box_info_hours_sun_end=0x7f060038;
    public static final int content_box_info_hours_sun_start=0x7f060036;
    public static final int content_box_info_hours_sun_to=0x7f060037;
    public static final int content_box_info_hours_thu=0x7f060029;
    public static final int content_box_info_hours_thu_end=0x7f06002c;
    public static final int content_box_info_hours_thu_start=0x7f06002a;
    public static final int content_box_info_hours_thu_to=0x7f06002b;
    public static final int content_box_info_hours_tue=0x7f060021;
    public static final int content_box_info_hours_tue_end=0x7f060024;
    public static final int content_box_info_hours_tue_start=0x7f060022;
    public static final int content_box_info_hours_tue_to=0x7f060023;
    public static final int content_box_info_hours_wed=0x7f060025;
    public static final int content_box_info_hours_wed_end=0x7f060028;
    public static final int content_box_info_hours_wed_start=0x7f060026;
    public static final int content_box_info_hours_wed_to=0x7f060027;
    public static final int content_box_map_action_get_directions=0x7f06003a;
    public static final int content_box_map_card_view=0x7f060039;
    public static final int content_box_map_map=0x7f06003b;
    public static final int cover_image=0x7f060044;
    public static final int custom_picture_item_brand_name_text=0x7f060056;
    public static final int custom_picture_item_cost_symbol=0x7f06005b;
    public static final int custom_picture_item_cost_value=0x7f06005a;
    public static final int custom_picture_item_distance_symbol=0x7f06005d;
    public static final int custom_picture_item_distance_value=0x7f06005c;
    public static final int custom_picture_item_image=0x7f060055;
    public static final int custom_picture_item_live_msg_text=0x7f060057;
    public static final int custom_picture_item_rating=0x7f060059;
    public static final int custom_picture_item_rating_text=0x7f060058;
    public static final int custom_picture_list=0x7f06006a;
    public static final int custom_picture_list_refresher=0x7f060069;
    public static final int facilities_label=0x7f06001a;
    public static final int facilities_text_view=0x7f06001b;
    public static final int food_info_label=0x7f060018;
    public static final int food_info_text_view=0x7f060019;
    public static final int grayscale=0x7f060012;
    public static final int holo_dark=0x7f060005;
    public static final int holo_light=0x7f060006;
    public static final int hours_label=0x7f06001c;
    public static final int hybrid=0x7f060004;
    public static final int info_box=0x7f060017;
    public static final int info_window_restaurant_brand_name_text=0x7f06004d;
    public static final int info_window_restaurant_cost_symbol=0x7f060053;
    public static final int info_window_restaurant_cost_value=0x7f060052;
    public static final int info_window_restaurant_image=0x7f06004c;
    public static final int info_window_restaurant_live_msg_text=0x7f06004e;
    public static final int info_window_restaurant_rating=0x7f060051;
    public static final int info_window_restaurant_rating_text=0x7f060050;
    public static final int item_outlet_photo_image=0x7f060054;
    public static final int map=0x7f060043;
    public static final int map_layout=0x7f060047;
    public static final int match_parent=0x7f06000c;
    public static final int monochrome=0x7f060013;
    public static final int no_internet=0x7f06006e;
    public static final int none=0x7f060000;
    public static final int normal=0x7f060001;
    public static final int outlet_images_list=0x7f06003d;
    public static final int pager=0x7f060014;
    public static final int pager_title_strip=0x7f060015;
    public static final int photos_label=0x7f06003c;
    public static final int photos_layout=0x7f060046;
    public static final int powered_by_google_logo=0x7f060049;
    public static final int production=0x7f060007;
    public static final int progressBar1=0x7f060064;
    public static final int progress_bar=0x7f06006d;
    public static final int rating_bar_info_title=0x7f06004f;
    public static final int rating_form=0x7f060045;
    public static final int rating_form_label=0x7f060066;
    public static final int rating_form_layout=0x7f060065;
    public static final int rating_form_rate=0x7f060068;
    public static final int rating_form_value=0x7f060067;
    public static final int sandbox=0x7f060008;
    public static final int satellite=0x7f060002;
    public static final int section_label=0x7f060042;
    public static final int selectionDetails=0x7f06000b;
    public static final int special_board_category_text=0x7f060062;
    public static final int special_board_dish_cost_text=0x7f060060;
    public static final int special_board_dish_currency_text=0x7f060061;
    public static final int special_board_dish_image=0x7f06005e;
    public static final int special_board_dish_name_text=0x7f06005f;
    public static final int special_board_empty_list_message=0x7f06006b;
    public static final int special_board_header_text=0x7f060063;
    public static final int special_board_label=0x7f060041;
    public static final int special_board_list=0x7f06004a;
    public static final int special_board_list_refresher=0x7f06004b;
    public static final int special_boards=0x7f060048;
    public static final int strict_sandbox=0x7f060009;
    public static final int terrain=0x7f060003;
    public static final int title=0x7f06006c;
    public static final int wrap_content=0x7f06000d;
  }
  public static final class integer {
    public static final int google_play_services_version=0x7f080000;
  }
  public static final class layout {
    public static final int activity_main=0x7f030000;
    public static final int content_box_info=0x7f030001;
    public static final int content_box_map=0x7f030002;
    public static final int content_box_photos=0x7f030003;
    public static final int content_box_restaurant_details=0x7f030004;
    public static final int content_box_special_board=0x7f030005;
    public static final int fragment_main=0x7f030006;
    public static final int fragment_map=0x7f030007;
    public static final int fragment_restaurant_profile_header=0x7f030008;
    public static final int fragment_restaurant_profile_listview=0x7f030009;
    public static final int fragment_special_boards=0x7f03000a;
    public static final int info_window_restaurant=0x7f03000b;
    public static final int item_outlet_photo=0x7f03000c;
    public static final int item_restaurant=0x7f03000d;
    public static final int item_special_board=0x7f03000e;
    public static final int item_special_board_category=0x7f03000f;
    public static final int item_special_board_dish=0x7f030010;
    public static final int item_special_board_header=0x7f030011;
    public static final int loading_layout=0x7f030012;
    public static final int rating_form=0x7f030013;
    public static final int restauarant_list=0x7f030014;
    public static final int special_board_empty=0x7f030015;
    public static final int splash_screen=0x7f030016;
  }
  public static final class string {
    public static final int Cancel=0x7f090000;
    public static final int NBF=0x7f090001;
    public static final int action_settings=0x7f090002;
    public static final int app_name=0x7f090003;
    public static final int com_crashlytics_android_build_id=0x7f090004;
    public static final int common_google_play_services_enable_button=0x7f090005;
    public static final int common_google_play_services_enable_text=0x7f090006;
    public static final int common_google_play_services_enable_title=0x7f090007;
    public static final int common_google_play_services_error_notification_requested_by_msg=0x7f090008;
    public static final int common_google_play_services_install_button=0x7f090009;
    public static final int common_google_play_services_install_text_phone=0x7f09000a;
    public static final int common_google_play_services_install_text_tablet=0x7f09000b;
    public static final int common_google_play_services_install_title=0x7f09000c;
    public static final int common_google_play_services_invalid_account_text=0x7f09000d;
    public static final int common_google_play_services_invalid_account_title=0x7f09000e;
    public static final int common_google_play_services_needs_enabling_title=0x7f09000f;
    public static final int common_google_play_services_network_error_text=0x7f090010;
    public static final int common_google_play_services_network_error_title=0x7f090011;
    public static final int common_google_play_services_notification_needs_installation_title=0x7f090012;
    public static final int common_google_play_services_notification_needs_update_title=0x7f090013;
    public static final int common_google_play_services_notification_ticker=0x7f090014;
    public static final int common_google_play_services_unknown_issue=0x7f090015;
    public static final int common_google_play_services_unsupported_date_text=0x7f090016;
    public static final int common_google_play_services_unsupported_text=0x7f090017;
    public static final int common_google_play_services_unsupported_title=0x7f090018;
    public static final int common_google_play_services_update_button=0x7f090019;
    public static final int common_google_play_services_update_text=0x7f09001a;
    public static final int common_google_play_services_update_title=0x7f09001b;
    public static final int common_signin_button_text=0x7f09001c;
    public static final int common_signin_button_text_long=0x7f09001d;
    public static final int connect_to_the_internet=0x7f09001e;
    public static final int currency_uk=0x7f09001f;
    public static final int empty_special_board_list=0x7f090020;
    public static final int friday=0x7f090021;
    public static final int google_maps_api_key=0x7f090022;
    public static final int gps_network_not_enabled=0x7f090023;
    public static final int hello_world=0x7f090024;
    public static final int monday=0x7f090025;
    public static final int no_data=0x7f090026;
    public static final int open_location_settings=0x7f090027;
    public static final int rating_form=0x7f090028;
    public static final int saturday=0x7f090029;
    public static final int sunday=0x7f09002a;
    public static final int thursday=0x7f09002b;
    public static final int time_table_hours_dividor=0x7f09002c;
    public static final int title_activity_restaurant_profile=0x7f09002d;
    public static final int title_main_screen_map=0x7f09002e;
    public static final int title_main_screen_restaurants=0x7f09002f;
    public static final int title_main_screen_special_boards=0x7f090030;
    public static final int tuesday=0x7f090031;
    public static final int wallet_buy_button_place_holder=0x7f090032;
    public static final int wednesday=0x7f090033;
  }
  public static final class style {
    public static final int AppBaseTheme=0x7f0a0000;
    public static final int AppTheme=0x7f0a0001;
    public static final int CardView=0x7f0a0002;
    public static final int CardView_Dark=0x7f0a0003;
    public static final int CardView_Light=0x7f0a0004;
    public static final int LogoSplashScreen=0x7f0a0005;
    public static final int MyActionBarTheme=0x7f0a0006;
    public static final int MyActionBarTitleText=0x7f0a0007;
    public static final int MyCustomTheme=0x7f0a0008;
    public static final int PagerTabStripText=0x7f0a0009;
    public static final int SplashScreenActivity=0x7f0a000a;
    public static final int Theme_IAPTheme=0x7f0a000b;
    public static final int WalletFragmentDefaultButtonTextAppearance=0x7f0a000c;
    public static final int WalletFragmentDefaultDetailsHeaderTextAppearance=0x7f0a000d;
    public static final int WalletFragmentDefaultDetailsTextAppearance=0x7f0a000e;
    public static final int WalletFragmentDefaultStyle=0x7f0a000f;
    public static final int foodRatingBar=0x7f0a0010;
  }
  public static final class styleable {
    /** Attributes that can be used with a AdsAttrs.
       <p>Includes the following attributes:</p>
       <table>
       <colgroup align="left" />
       <colgroup align="left" />
       <tr><th>Attribute</th><th>Description</th></tr>
       <tr><td><code>{@link #AdsAttrs_adSize com.drarezo.android:adSize}</code></td><td></td></tr>
       <tr><td><code>{@link #AdsAttrs_adSizes com.drarezo.android:adSizes}</code></td><td></td></tr>
       <tr><td><code>{@link #AdsAttrs_adUnitId com.drarezo.android:adUnitId}</code></td><td></td></tr>
       </table>
       @see #AdsAttrs_adSize
       @see #AdsAttrs_adSizes
       @see #AdsAttrs_adUnitId
     */
    public static final int[] AdsAttrs = {
      0x7f010000, 0x7f010001, 0x7f010002
    };
    /**
      <p>This symbol is the offset where the {@link com.drarezo.android.R.attr#adSize}
      attribute's value can be found in the {@link #AdsAttrs} array.

      @attr name com.drarezo.android:adSize
    */
    public static final int AdsAttrs_adSize = 0;
    /**
      <p>This symbol is the offset where the {@link com.drarezo.android.R.attr#adSizes}
      attribute's value can be found in the {@link #AdsAttrs} array.

      @attr name com.drarezo.android:adSizes
    */
    public static final int AdsAttrs_adSizes = 1;
    /**
      <p>This symbol is the offset where the {@link com.drarezo.android.R.attr#adUnitId}
      attribute's value can be found in the {@link #AdsAttrs} array.

      @attr name com.drarezo.android:adUnitId
    */
    public static final int AdsAttrs_adUnitId = 2;
    /** Attributes that can be used with a CardView.
       <p>Includes the following attributes:</p>
       <table>
       <colgroup align="left" />
       <colgroup align="left" />
       <tr><th>Attribute</th><th>Description</th></tr>
       <tr><td><code>{@link #CardView_cardBackgroundColor com.drarezo.android:cardBackgroundColor}</code></td><td></td></tr>
       <tr><td><code>{@link #CardView_cardCornerRadius com.drarezo.android:cardCornerRadius}</code></td><td></td></tr>
       <tr><td><code>{@link #CardView_cardElevation com.drarezo.android:cardElevation}</code></td><td></td></tr>
       <tr><td><code>{@link #CardView_cardMaxElevation com.drarezo.android:cardMaxElevation}</code></td><td></td></tr>
       <tr><td><code>{@link #CardView_cardPreventCornerOverlap com.drarezo.android:cardPreventCornerOverlap}</code></td><td></td></tr>
       <tr><td><code>{@link #CardView_cardUseCompatPadding com.drarezo.android:cardUseCompatPadding}</code></td><td></td></tr>
       <tr><td><code>{@link #CardView_contentPadding com.drarezo.android:contentPadding}</code></td><td></td></tr>
       <tr><td><code>{@link #CardView_contentPaddingBottom com.drarezo.android:contentPaddingBottom}</code></td><td></td></tr>
       <tr><td><code>{@link #CardView_contentPaddingLeft com.drarezo.android:contentPaddingLeft}</code></td><td></td></tr>
       <tr><td><code>{@link #CardView_contentPaddingRight com.drarezo.android:contentPaddingRight}</code></td><td></td></tr>
       <tr><td><code>{@link #CardView_contentPaddingTop com.drarezo.android:contentPaddingTop}</code></td><td></td></tr>
       </table>
       @see #CardView_cardBackgroundColor
       @see #CardView_cardCornerRadius
       @see #CardView_cardElevation
       @see #CardView_cardMaxElevation
       @see #CardView_cardPreventCornerOverlap
       @see #CardView_cardUseCompatPadding
       @see #CardView_contentPadding
       @see #CardView_contentPaddingBottom
       @see #CardView_contentPaddingLeft
       @see #CardView_contentPaddingRight
       @see #CardView_contentPaddingTop
     */
    public static final int[] CardView = {
      0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006,
      0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a,
      0x7f01000b, 0x7f01000c, 0x7f01000d
    };
    /**
      <p>This symbol is the offset where the {@link com.drarezo.android.R.attr#cardBackgroundColor}
      attribute's value can be found in the {@link #CardView} array.

      @attr name com.drarezo.android:cardBackgroundColor
    */
    public static final int CardView_cardBackgroundColor = 0;
    /**
      <p>This symbol is the offset where the {@link com.drarezo.android.R.attr#cardCornerRadius}
      attribute's value can be found in the {@link #CardView} array.

      @attr name com.drarezo.android:cardCornerRadius
    */
    public static final int CardView_cardCornerRadius = 1;
    /**
      <p>This symbol is the offset where the {@link com.drarezo.android.R.attr#cardElevation}
      attribute's value can be found in the {@link #CardView} array.

      @attr name com.drarezo.android:cardElevation
    */
    public static final int CardView_cardElevation = 2;
    /**
      <p>This symbol is the offset where the {@link com.drarezo.android.R.attr#cardMaxElevation}
      attribute's value can be found in the {@link #CardView} array.

      @attr name com.drarezo.android:cardMaxElevation
    */
    public static final int CardView_cardMaxElevation = 3;
    /**
      <p>This symbol is the offset where the {@link com.drarezo.android.R.attr#cardPreventCornerOverlap}
      attribute's value can be found in the {@link #CardView} array.

      @attr name com.drarezo.android:cardPreventCornerOverlap
    */
    public static final int CardView_cardPreventCornerOverlap = 5;
    /**
      <p>This symbol is the offset where the {@link com.drarezo.android.R.attr#cardUseCompatPadding}
      attribute's value can be found in the {@link #CardView} array.

      @attr name com.drarezo.android:cardUseCompatPadding
    */
    public static final int CardView_cardUseCompatPadding = 4;
    /**
      <p>This symbol is the offset where the {@link com.drarezo.android.R.attr#contentPadding}
      attribute's value can be found in the {@link #CardView} array.

      @attr name com.drarezo.android:contentPadding
    */
    public static final int CardView_contentPadding = 6;
    /**
      <p>This symbol is the offset where the {@link com.drarezo.android.R.attr#contentPaddingBottom}
      attribute's value can be found in the {@link #CardView} array.

      @attr name com.drarezo.android:contentPaddingBottom
    */
    public static final int CardView_contentPaddingBottom = 10;
    /**
      <p>This symbol is the offset where the {@link com.drarezo.android.R.attr#contentPaddingLeft}
      attribute's value can be found in the {@link #CardView} array.

      @attr name com.drarezo.android:contentPaddingLeft
    */
    public static final int CardView_contentPaddingLeft = 7;
    /**
      <p>This symbol is the offset where the {@link com.drarezo.android.R.attr#contentPaddingRight}
      attribute's value can be found in the {@link #CardView} array.

      @attr name com.drarezo.android:contentPaddingRight
    */
    public static final int CardView_contentPaddingRight = 8;
    /**
      <p>This symbol is the offset where the {@link com.drarezo.android.R.attr#contentPaddingTop}
      attribute's value can be found in the {@link #CardView} array.

      @attr name com.drarezo.android:contentPaddingTop
    */
    public static final int CardView_contentPaddingTop = 9;
    /** Attributes that can be used with a HorizontalListView.
       <p>Includes the following attributes:</p>
       <table>
       <colgroup align="left" />
       <colgroup align="left" />
       <tr><th>Attribute</th><th>Description</th></tr>
       <tr><td><code>{@link #HorizontalListView_android_divider android:divider}</code></td><td></td></tr>
       <tr><td><code>{@link #HorizontalListView_android_fadingEdgeLength android:fadingEdgeLength}</code></td><td></td></tr>
       <tr><td><code>{@link #HorizontalListView_android_requiresFadingEdge android:requiresFadingEdge}</code></td><td></td></tr>
       <tr><td><code>{@link #HorizontalListView_dividerWidth com.drarezo.android:dividerWidth}</code></td><td></td></tr>
       </table>
       @see #HorizontalListView_android_divider
       @see #HorizontalListView_android_fadingEdgeLength
       @see #HorizontalListView_android_requiresFadingEdge
       @see #HorizontalListView_dividerWidth
     */
    public static final int[] HorizontalListView = {
      0x010100e0, 0x01010129, 0x010103a5, 0x7f01000e
    };
    /**
      <p>This symbol is the offset where the {@link android.R.attr#divider}
      attribute's value can be found in the {@link #HorizontalListView} array.

      @attr name android:divider
    */
    public static final int HorizontalListView_android_divider = 1;
    /**
      <p>This symbol is the offset where the {@link android.R.attr#fadingEdgeLength}
      attribute's value can be found in the {@link #HorizontalListView} array.

      @attr name android:fadingEdgeLength
    */
    public static final int HorizontalListView_android_fadingEdgeLength = 0;
    /**
      <p>This symbol is the offset where the {@link android.R.attr#requiresFadingEdge}
      attribute's value can be found in the {@link #HorizontalListView} array.

      @attr name android:requiresFadingEdge
    */
    public static final int HorizontalListView_android_requiresFadingEdge = 2;
    /**
      <p>This symbol is the offset where the {@link com.drarezo.android.R.attr#dividerWidth}
      attribute's value can be found in the {@link #HorizontalListView} array.

      @attr name com.drarezo.android:dividerWidth
    */
    public static final int HorizontalListView_dividerWidth = 3;
    /** Attributes that can be used with a MapAttrs.
       <p>Includes the following attributes:</p>
       <table>
       <colgroup align="left" />
       <colgroup align="left" />
       <tr><th>Attribute</th><th>Description</th></tr>
       <tr><td><code>{@link #MapAttrs_cameraBearing com.drarezo.android:cameraBearing}</code></td><td></td></tr>
       <tr><td><code>{@link #MapAttrs_cameraTargetLat com.drarezo.android:cameraTargetLat}</code></td><td></td></tr>
       <tr><td><code>{@link #MapAttrs_cameraTargetLng com.drarezo.android:cameraTargetLng}</code></td><td></td></tr>
       <tr><td><code>{@link #MapAttrs_cameraTilt com.drarezo.android:cameraTilt}</code></td><td></td></tr>
       <tr><td><code>{@link #MapAttrs_cameraZoom com.drarezo.android:cameraZoom}</code></td><td></td></tr>
       <tr><td><code>{@link #MapAttrs_mapType com.drarezo.android:mapType}</code></td><td></td></tr>
       <tr><td><code>{@link #MapAttrs_uiCompass com.drarezo.android:uiCompass}</code></td><td></td></tr>
       <tr><td><code>{@link #MapAttrs_uiRotateGestures com.drarezo.android:uiRotateGestures}</code></td><td></td></tr>
       <tr><td><code>{@link #MapAttrs_uiScrollGestures com.drarezo.android:uiScrollGestures}</code></td><td></td></tr>
       <tr><td><code>{@link #MapAttrs_uiTiltGestures com.drarezo.android:uiTiltGestures}</code></td><td></td></tr>
       <tr><td><code>{@link #MapAttrs_uiZoomControls com.drarezo.android:uiZoomControls}</code></td><td></td></tr>
       <tr><td><code>{@link #MapAttrs_uiZoomGestures com.drarezo.android:uiZoomGestures}</code></td><td></td></tr>
       <tr><td><code>{@link #MapAttrs_useViewLifecycle com.drarezo.android:useViewLifecycle}</code></td><td></td></tr>
       <tr><td><code>{@link #MapAttrs_zOrderOnTop com.drarezo.android:zOrderOnTop}</code></td><td></td></tr>
       </table>
       @see #MapAttrs_cameraBearing
       @see #MapAttrs_cameraTargetLat
       @see #MapAttrs_cameraTargetLng
       @see #MapAttrs_cameraTilt
       @see #MapAttrs_cameraZoom
       @see #MapAttrs_mapType
       @see #MapAttrs_uiCompass
       @see #MapAttrs_uiRotateGestures
       @see #MapAttrs_uiScrollGestures
       @see #MapAttrs_uiTiltGestures
       @see #MapAttrs_uiZoomControls
       @see #MapAttrs_uiZoomGestures
       @see #MapAttrs_useViewLifecycle
       @see #MapAttrs_zOrderOnTop
     */
    public static final int[] MapAttrs = {
      0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012,
      0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016,
      0x7f010017, 0x7f010018, 0x7f010019, 0x7f01001a,
      0x7f01001b, 0x7f01001c
    };
    /**
      <p>This symbol is the offset where the {@link com.drarezo.android.R.attr#cameraBearing}
      attribute's value can be found in the {@link #MapAttrs} array.

      @attr name com.drarezo.android:cameraBearing
    */
    public static final int MapAttrs_cameraBearing = 1;
    /**
      <p>This symbol is the offset where the {@link com.drarezo.android.R.attr#cameraTargetLat}
      attribute's value can be found in the {@link #MapAttrs} array.

      @attr name com.drarezo.android:cameraTargetLat
    */
    public static final int MapAttrs_cameraTargetLat = 2;
    /**
      <p>This symbol is the offset where the {@link com.drarezo.android.R.attr#cameraTargetLng}
      attribute's value can be found in the {@link #MapAttrs} array.

      @attr name com.drarezo.android:cameraTargetLng
    */
    public static final int MapAttrs_cameraTargetLng = 3;
    /**
      <p>This symbol is the offset where the {@link com.drarezo.android.R.attr#cameraTilt}
      attribute's value can be found in the {@link #MapAttrs} array.

      @attr name com.drarezo.android:cameraTilt
    */
    public static final int MapAttrs_cameraTilt = 4;
    /**
      <p>This symbol is the offset where the {@link com.drarezo.android.R.attr#cameraZoom}
      attribute's value can be found in the {@link #MapAttrs} array.

      @attr name com.drarezo.android:cameraZoom
    */
    public static final int MapAttrs_cameraZoom = 5;
    /**
      <p>This symbol is the offset where the {@link com.drarezo.android.R.attr#mapType}
      attribute's value can be found in the {@link #MapAttrs} array.

      @attr name com.drarezo.android:mapType
    */
    public static final int MapAttrs_mapType = 0;
    /**
      <p>This symbol is the offset where the {@link com.drarezo.android.R.attr#uiCompass}
      attribute's value can be found in the {@link #MapAttrs} array.

      @attr name com.drarezo.android:uiCompass
    */
    public static final int MapAttrs_uiCompass = 6;
    /**
      <p>This symbol is the offset where the {@link com.drarezo.android.R.attr#uiRotateGestures}
      attribute's value can be found in the {@link #MapAttrs} array.

      @attr name com.drarezo.android:uiRotateGestures
    */
    public static final int MapAttrs_uiRotateGestures = 7;
    /**
      <p>This symbol is the offset where the {@link com.drarezo.android.R.attr#uiScrollGestures}
      attribute's value can be found in the {@link #MapAttrs} array.

      @attr name com.drarezo.android:uiScrollGestures
    */
    public static final int MapAttrs_uiScrollGestures = 8;
    /**
      <p>This symbol is the offset where the {@link com.drarezo.android.R.attr#uiTiltGestures}
      attribute's value can be found in the {@link #MapAttrs} array.

      @attr name com.drarezo.android:uiTiltGestures
    */
    public static final int MapAttrs_uiTiltGestures = 9;
    /**
      <p>This symbol is the offset where the {@link com.drarezo.android.R.attr#uiZoomControls}
      attribute's value can be found in the {@link #MapAttrs} array.

      @attr name com.drarezo.android:uiZoomControls
    */
    public static final int MapAttrs_uiZoomControls = 10;
    /**
      <p>This symbol is the offset where the {@link com.drarezo.android.R.attr#uiZoomGestures}
      attribute's value can be found in the {@link #MapAttrs} array.

      @attr name com.drarezo.android:uiZoomGestures
    */
    public static final int MapAttrs_uiZoomGestures = 11;
    /**
      <p>This symbol is the offset where the {@link com.drarezo.android.R.attr#useViewLifecycle}
      attribute's value can be found in the {@link #MapAttrs} array.

      @attr name com.drarezo.android:useViewLifecycle
    */
    public static final int MapAttrs_useViewLifecycle = 12;
    /**
      <p>This symbol is the offset where the {@link com.drarezo.android.R.attr#zOrderOnTop}
      attribute's value can be found in the {@link #MapAttrs} array.

      @attr name com.drarezo.android:zOrderOnTop
    */
    public static final int MapAttrs_zOrderOnTop = 13;
    /** Attributes that can be used with a StickyListHeadersListView.
       <p>Includes the following attributes:</p>
       <table>
       <colgroup align="left" />
       <colgroup align="left" />
       <tr><th>Attribute</th><th>Description</th></tr>
       <tr><td><code>{@link #StickyListHeadersListView_android_cacheColorHint android:cacheColorHint}</code></td><td></td></tr>
       <tr><td><code>{@link #StickyListHeadersListView_android_choiceMode android:choiceMode}</code></td><td></td></tr>
       <tr><td><code>{@link #StickyListHeadersListView_android_clipToPadding android:clipToPadding}</code></td><td></td></tr>
       <tr><td><code>{@link #StickyListHeadersListView_android_divider android:divider}</code></td><td></td></tr>
       <tr><td><code>{@link #StickyListHeadersListView_android_dividerHeight android:dividerHeight}</code></td><td></td></tr>
       <tr><td><code>{@link #StickyListHeadersListView_android_drawSelectorOnTop android:drawSelectorOnTop}</code></td><td></td></tr>
       <tr><td><code>{@link #StickyListHeadersListView_android_fadingEdgeLength android:fadingEdgeLength}</code></td><td></td></tr>
       <tr><td><code>{@link #StickyListHeadersListView_android_fastScrollAlwaysVisible android:fastScrollAlwaysVisible}</code></td><td></td></tr>
       <tr><td><code>{@link #StickyListHeadersListView_android_fastScrollEnabled android:fastScrollEnabled}</code></td><td></td></tr>
       <tr><td><code>{@link #StickyListHeadersListView_android_listSelector android:listSelector}</code></td><td></td></tr>
       <tr><td><code>{@link #StickyListHeadersListView_android_overScrollMode android:overScrollMode}</code></td><td></td></tr>
       <tr><td><code>{@link #StickyListHeadersListView_android_padding android:padding}</code></td><td></td></tr>
       <tr><td><code>{@link #StickyListHeadersListView_android_paddingBottom android:paddingBottom}</code></td><td></td></tr>
       <tr><td><code>{@link #StickyListHeadersListView_android_paddingLeft android:paddingLeft}</code></td><td></td></tr>
       <tr><td><code>{@link #StickyListHeadersListView_android_paddingRight android:paddingRight}</code></td><td></td></tr>
       <tr><td><code>{@link #StickyListHeadersListView_android_paddingTop android:paddingTop}</code></td><td></td></tr>
       <tr><td><code>{@link #StickyListHeadersListView_android_requiresFadingEdge android:requiresFadingEdge}</code></td><td></td></tr>
       <tr><td><code>{@link #StickyListHeadersListView_android_scrollbarStyle android:scrollbarStyle}</code></td><td></td></tr>
       <tr><td><code>{@link #StickyListHeadersListView_android_scrollbars android:scrollbars}</code></td><td></td></tr>
       <tr><td><code>{@link #StickyListHeadersListView_android_scrollingCache android:scrollingCache}</code></td><td></td></tr>
       <tr><td><code>{@link #StickyListHeadersListView_android_transcriptMode android:transcriptMode}</code></td><td></td></tr>
       <tr><td><code>{@link #StickyListHeadersListView_hasStickyHeaders com.drarezo.android:hasStickyHeaders}</code></td><td></td></tr>
       <tr><td><code>{@link #StickyListHeadersListView_isDrawingListUnderStickyHeader com.drarezo.android:isDrawingListUnderStickyHeader}</code></td><td></td></tr>
       </table>
       @see #StickyListHeadersListView_android_cacheColorHint
       @see #StickyListHeadersListView_android_choiceMode
       @see #StickyListHeadersListView_android_clipToPadding
       @see #StickyListHeadersListView_android_divider
       @see #StickyListHeadersListView_android_dividerHeight
       @see #StickyListHeadersListView_android_drawSelectorOnTop
       @see #StickyListHeadersListView_android_fadingEdgeLength
       @see #StickyListHeadersListView_android_fastScrollAlwaysVisible
       @see #StickyListHeadersListView_android_fastScrollEnabled
       @see #StickyListHeadersListView_android_listSelector
       @see #StickyListHeadersListView_android_overScrollMode
       @see #StickyListHeadersListView_android_padding
       @see #StickyListHeadersListView_android_paddingBottom
       @see #StickyListHeadersListView_android_paddingLeft
       @see #StickyListHeadersListView_android_paddingRight
       @see #StickyListHeadersListView_android_paddingTop
       @see #StickyListHeadersListView_android_requiresFadingEdge
       @see #StickyListHeadersListView_android_scrollbarStyle
       @see #StickyListHeadersListView_android_scrollbars
       @see #StickyListHeadersListView_android_scrollingCache
       @see #StickyListHeadersListView_android_transcriptMode
       @see #StickyListHeadersListView_hasStickyHeaders
       @see #StickyListHeadersListView_isDrawingListUnderStickyHeader
     */
    public static final int[] StickyListHeadersListView = {
      0x0101007f, 0x010100d5, 0x010100d6, 0x010100d7,
      0x010100d8, 0x010100d9, 0x010100de, 0x010100e0,
      0x010100eb, 0x010100fb, 0x010100fc, 0x010100fe,
      0x01010100, 0x01010101, 0x01010129, 0x0101012a,
      0x0101012b, 0x01010226, 0x010102c1, 0x01010335,
      0x010103a5, 0x7f01001d, 0x7f01001e
    };
    /**
      <p>This symbol is the offset where the {@link android.R.attr#cacheColorHint}
      attribute's value can be found in the {@link #StickyListHeadersListView} array.

      @attr name android:cacheColorHint
    */
    public static final int StickyListHeadersListView_android_cacheColorHint = 13;
    /**
      <p>This symbol is the offset where the {@link android.R.attr#choiceMode}
      attribute's value can be found in the {@link #StickyListHeadersListView} array.

      @attr name android:choiceMode
    */
    public static final int StickyListHeadersListView_android_choiceMode = 16;
    /**
      <p>This symbol is the offset where the {@link android.R.attr#clipToPadding}
      attribute's value can be found in the {@link #StickyListHeadersListView} array.

      @attr name android:clipToPadding
    */
    public static final int StickyListHeadersListView_android_clipToPadding = 8;
    /**
      <p>This symbol is the offset where the {@link android.R.attr#divider}
      attribute's value can be found in the {@link #StickyListHeadersListView} array.

      @attr name android:divider
    */
    public static final int StickyListHeadersListView_android_divider = 14;
    /**
      <p>This symbol is the offset where the {@link android.R.attr#dividerHeight}
      attribute's value can be found in the {@link #StickyListHeadersListView} array.

      @attr name android:dividerHeight
    */
    public static final int StickyListHeadersListView_android_dividerHeight = 15;
    /**
      <p>This symbol is the offset where the {@link android.R.attr#drawSelectorOnTop}
      attribute's value can be found in the {@link #StickyListHeadersListView} array.

      @attr name android:drawSelectorOnTop
    */
    public static final int StickyListHeadersListView_android_drawSelectorOnTop = 10;
    /**
      <p>This symbol is the offset where the {@link android.R.attr#fadingEdgeLength}
      attribute's value can be found in the {@link #StickyListHeadersListView} array.

      @attr name android:fadingEdgeLength
    */
    public static final int StickyListHeadersListView_android_fadingEdgeLength = 7;
    /**
      <p>This symbol is the offset where the {@link android.R.attr#fastScrollAlwaysVisible}
      attribute's value can be found in the {@link #StickyListHeadersListView} array.

      @attr name android:fastScrollAlwaysVisible
    */
    public static final int StickyListHeadersListView_android_fastScrollAlwaysVisible = 19;
    /**
      <p>This symbol is the offset where the {@link android.R.attr#fastScrollEnabled}
      attribute's value can be found in the {@link #StickyListHeadersListView} array.

      @attr name android:fastScrollEnabled
    */
    public static final int StickyListHeadersListView_android_fastScrollEnabled = 17;
    /**
      <p>This symbol is the offset where the {@link android.R.attr#listSelector}
      attribute's value can be found in the {@link #StickyListHeadersListView} array.

      @attr name android:listSelector
    */
    public static final int StickyListHeadersListView_android_listSelector = 9;
    /**
      <p>This symbol is the offset where the {@link android.R.attr#overScrollMode}
      attribute's value can be found in the {@link #StickyListHeadersListView} array.

      @attr name android:overScrollMode
    */
    public static final int StickyListHeadersListView_android_overScrollMode = 18;
    /**
      <p>This symbol is the offset where the {@link android.R.attr#padding}
      attribute's value can be found in the {@link #StickyListHeadersListView} array.

      @attr name android:padding
    */
    public static final int StickyListHeadersListView_android_padding = 1;
    /**
      <p>This symbol is the offset where the {@link android.R.attr#paddingBottom}
      attribute's value can be found in the {@link #StickyListHeadersListView} array.

      @attr name android:paddingBottom
    */
    public static final int StickyListHeadersListView_android_paddingBottom = 5;
    /**
      <p>This symbol is the offset where the {@link android.R.attr#paddingLeft}
      attribute's value can be found in the {@link #StickyListHeadersListView} array.

      @attr name android:paddingLeft
    */
    public static final int StickyListHeadersListView_android_paddingLeft = 2;
    /**
      <p>This symbol is the offset where the {@link android.R.attr#paddingRight}
      attribute's value can be found in the {@link #StickyListHeadersListView} array.

      @attr name android:paddingRight
    */
    public static final int StickyListHeadersListView_android_paddingRight = 4;
    /**
      <p>This symbol is the offset where the {@link android.R.attr#paddingTop}
      attribute's value can be found in the {@link #StickyListHeadersListView} array.

      @attr name android:paddingTop
    */
    public static final int StickyListHeadersListView_android_paddingTop = 3;
    /**
      <p>This symbol is the offset where the {@link android.R.attr#requiresFadingEdge}
      attribute's value can be found in the {@link #StickyListHeadersListView} array.

      @attr name android:requiresFadingEdge
    */
    public static final int StickyListHeadersListView_android_requiresFadingEdge = 20;
    /**
      <p>This symbol is the offset where the {@link android.R.attr#scrollbarStyle}
      attribute's value can be found in the {@link #StickyListHeadersListView} array.

      @attr name android:scrollbarStyle
    */
    public static final int StickyListHeadersListView_android_scrollbarStyle = 0;
    /**
      <p>This symbol is the offset where the {@link android.R.attr#scrollbars}
      attribute's value can be found in the {@link #StickyListHeadersListView} array.

      @attr name android:scrollbars
    */
    public static final int StickyListHeadersListView_android_scrollbars = 6;
    /**
      <p>This symbol is the offset where the {@link android.R.attr#scrollingCache}
      attribute's value can be found in the {@link #StickyListHeadersListView} array.

      @attr name android:scrollingCache
    */
    public static final int StickyListHeadersListView_android_scrollingCache = 11;
    /**
      <p>This symbol is the offset where the {@link android.R.attr#transcriptMode}
      attribute's value can be found in the {@link #StickyListHeadersListView} array.

      @attr name android:transcriptMode
    */
    public static final int StickyListHeadersListView_android_transcriptMode = 12;
    /**
      <p>This symbol is the offset where the {@link com.drarezo.android.R.attr#hasStickyHeaders}
      attribute's value can be found in the {@link #StickyListHeadersListView} array.

      @attr name com.drarezo.android:hasStickyHeaders
    */
    public static final int StickyListHeadersListView_hasStickyHeaders = 21;
    /**
      <p>This symbol is the offset where the {@link com.drarezo.android.R.attr#isDrawingListUnderStickyHeader}
      attribute's value can be found in the {@link #StickyListHeadersListView} array.

      @attr name com.drarezo.android:isDrawingListUnderStickyHeader
    */
    public static final int StickyListHeadersListView_isDrawingListUnderStickyHeader = 22;
    /** Attributes that can be used with a WalletFragmentOptions.
       <p>Includes the following attributes:</p>
       <table>
       <colgroup align="left" />
       <colgroup align="left" />
       <tr><th>Attribute</th><th>Description</th></tr>
       <tr><td><code>{@link #WalletFragmentOptions_environment com.drarezo.android:environment}</code></td><td></td></tr>
       <tr><td><code>{@link #WalletFragmentOptions_fragmentMode com.drarezo.android:fragmentMode}</code></td><td></td></tr>
       <tr><td><code>{@link #WalletFragmentOptions_fragmentStyle com.drarezo.android:fragmentStyle}</code></td><td></td></tr>
       <tr><td><code>{@link #WalletFragmentOptions_theme com.drarezo.android:theme}</code></td><td></td></tr>
       </table>
       @see #WalletFragmentOptions_environment
       @see #WalletFragmentOptions_fragmentMode
       @see #WalletFragmentOptions_fragmentStyle
       @see #WalletFragmentOptions_theme
     */
    public static final int[] WalletFragmentOptions = {
      0x7f01001f, 0x7f010020, 0x7f010021, 0x7f010022
    };
    /**
      <p>This symbol is the offset where the {@link com.drarezo.android.R.attr#environment}
      attribute's value can be found in the {@link #WalletFragmentOptions} array.

      @attr name com.drarezo.android:environment
    */
    public static final int WalletFragmentOptions_environment = 1;
    /**
      <p>This symbol is the offset where the {@link com.drarezo.android.R.attr#fragmentMode}
      attribute's value can be found in the {@link #WalletFragmentOptions} array.

      @attr name com.drarezo.android:fragmentMode
    */
    public static final int WalletFragmentOptions_fragmentMode = 3;
    /**
      <p>This symbol is the offset where the {@link com.drarezo.android.R.attr#fragmentStyle}
      attribute's value can be found in the {@link #WalletFragmentOptions} array.

      @attr name com.drarezo.android:fragmentStyle
    */
    public static final int WalletFragmentOptions_fragmentStyle = 2;
    /**
      <p>This symbol is the offset where the {@link com.drarezo.android.R.attr#theme}
      attribute's value can be found in the {@link #WalletFragmentOptions} array.

      @attr name com.drarezo.android:theme
    */
    public static final int WalletFragmentOptions_theme = 0;
    /** Attributes that can be used with a WalletFragmentStyle.
       <p>Includes the following attributes:</p>
       <table>
       <colgroup align="left" />
       <colgroup align="left" />
       <tr><th>Attribute</th><th>Description</th></tr>
       <tr><td><code>{@link #WalletFragmentStyle_buyButtonAppearance com.drarezo.android:buyButtonAppearance}</code></td><td></td></tr>
       <tr><td><code>{@link #WalletFragmentStyle_buyButtonHeight com.drarezo.android:buyButtonHeight}</code></td><td></td></tr>
       <tr><td><code>{@link #WalletFragmentStyle_buyButtonText com.drarezo.android:buyButtonText}</code></td><td></td></tr>
       <tr><td><code>{@link #WalletFragmentStyle_buyButtonWidth com.drarezo.android:buyButtonWidth}</code></td><td></td></tr>
       <tr><td><code>{@link #WalletFragmentStyle_maskedWalletDetailsBackground com.drarezo.android:maskedWalletDetailsBackground}</code></td><td></td></tr>
       <tr><td><code>{@link #WalletFragmentStyle_maskedWalletDetailsButtonBackground com.drarezo.android:maskedWalletDetailsButtonBackground}</code></td><td></td></tr>
       <tr><td><code>{@link #WalletFragmentStyle_maskedWalletDetailsButtonTextAppearance com.drarezo.android:maskedWalletDetailsButtonTextAppearance}</code></td><td></td></tr>
       <tr><td><code>{@link #WalletFragmentStyle_maskedWalletDetailsHeaderTextAppearance com.drarezo.android:maskedWalletDetailsHeaderTextAppearance}</code></td><td></td></tr>
       <tr><td><code>{@link #WalletFragmentStyle_maskedWalletDetailsLogoImageType com.drarezo.android:maskedWalletDetailsLogoImageType}</code></td><td></td></tr>
       <tr><td><code>{@link #WalletFragmentStyle_maskedWalletDetailsLogoTextColor com.drarezo.android:maskedWalletDetailsLogoTextColor}</code></td><td></td></tr>
       <tr><td><code>{@link #WalletFragmentStyle_maskedWalletDetailsTextAppearance com.drarezo.android:maskedWalletDetailsTextAppearance}</code></td><td></td></tr>
       </table>
       @see #WalletFragmentStyle_buyButtonAppearance
       @see #WalletFragmentStyle_buyButtonHeight
       @see #WalletFragmentStyle_buyButtonText
       @see #WalletFragmentStyle_buyButtonWidth
       @see #WalletFragmentStyle_maskedWalletDetailsBackground
       @see #WalletFragmentStyle_maskedWalletDetailsButtonBackground
       @see #WalletFragmentStyle_maskedWalletDetailsButtonTextAppearance
       @see #WalletFragmentStyle_maskedWalletDetailsHeaderTextAppearance
       @see #WalletFragmentStyle_maskedWalletDetailsLogoImageType
       @see #WalletFragmentStyle_maskedWalletDetailsLogoTextColor
       @see #WalletFragmentStyle_maskedWalletDetailsTextAppearance
     */
    public static final int[] WalletFragmentStyle = {
      0x7f010023, 0x7f010024, 0x7f010025, 0x7f010026,
      0x7f010027, 0x7f010028, 0x7f010029, 0x7f01002a,
      0x7f01002b, 0x7f01002c, 0x7f01002d
    };
    /**
      <p>This symbol is the offset where the {@link com.drarezo.android.R.attr#buyButtonAppearance}
      attribute's value can be found in the {@link #WalletFragmentStyle} array.

      @attr name com.drarezo.android:buyButtonAppearance
    */
    public static final int WalletFragmentStyle_buyButtonAppearance = 3;
    /**
      <p>This symbol is the offset where the {@link com.drarezo.android.R.attr#buyButtonHeight}
      attribute's value can be found in the {@link #WalletFragmentStyle} array.

      @attr name com.drarezo.android:buyButtonHeight
    */
    public static final int WalletFragmentStyle_buyButtonHeight = 0;
    /**
      <p>This symbol is the offset where the {@link com.drarezo.android.R.attr#buyButtonText}
      attribute's value can be found in the {@link #WalletFragmentStyle} array.

      @attr name com.drarezo.android:buyButtonText
    */
    public static final int WalletFragmentStyle_buyButtonText = 2;
    /**
      <p>This symbol is the offset where the {@link com.drarezo.android.R.attr#buyButtonWidth}
      attribute's value can be found in the {@link #WalletFragmentStyle} array.

      @attr name com.drarezo.android:buyButtonWidth
    */
    public static final int WalletFragmentStyle_buyButtonWidth = 1;
    /**
      <p>This symbol is the offset where the {@link com.drarezo.android.R.attr#maskedWalletDetailsBackground}
      attribute's value can be found in the {@link #WalletFragmentStyle} array.

      @attr name com.drarezo.android:maskedWalletDetailsBackground
    */
    public static final int WalletFragmentStyle_maskedWalletDetailsBackground = 6;
    /**
      <p>This symbol is the offset where the {@link com.drarezo.android.R.attr#maskedWalletDetailsButtonBackground}
      attribute's value can be found in the {@link #WalletFragmentStyle} array.

      @attr name com.drarezo.android:maskedWalletDetailsButtonBackground
    */
    public static final int WalletFragmentStyle_maskedWalletDetailsButtonBackground = 8;
    /**
      <p>This symbol is the offset where the {@link com.drarezo.android.R.attr#maskedWalletDetailsButtonTextAppearance}
      attribute's value can be found in the {@link #WalletFragmentStyle} array.

      @attr name com.drarezo.android:maskedWalletDetailsButtonTextAppearance
    */
    public static final int WalletFragmentStyle_maskedWalletDetailsButtonTextAppearance = 7;
    /**
      <p>This symbol is the offset where the {@link com.drarezo.android.R.attr#maskedWalletDetailsHeaderTextAppearance}
      attribute's value can be found in the {@link #WalletFragmentStyle} array.

      @attr name com.drarezo.android:maskedWalletDetailsHeaderTextAppearance
    */
    public static final int WalletFragmentStyle_maskedWalletDetailsHeaderTextAppearance = 5;
    /**
      <p>This symbol is the offset where the {@link com.drarezo.android.R.attr#maskedWalletDetailsLogoImageType}
      attribute's value can be found in the {@link #WalletFragmentStyle} array.

      @attr name com.drarezo.android:maskedWalletDetailsLogoImageType
    */
    public static final int WalletFragmentStyle_maskedWalletDetailsLogoImageType = 10;
    /**
      <p>This symbol is the offset where the {@link com.drarezo.android.R.attr#maskedWalletDetailsLogoTextColor}
      attribute's value can be found in the {@link #WalletFragmentStyle} array.

      @attr name com.drarezo.android:maskedWalletDetailsLogoTextColor
    */
    public static final int WalletFragmentStyle_maskedWalletDetailsLogoTextColor = 9;
    /**
      <p>This symbol is the offset where the {@link com.drarezo.android.R.attr#maskedWalletDetailsTextAppearance}
      attribute's value can be found in the {@link #WalletFragmentStyle} array.

      @attr name com.drarezo.android:maskedWalletDetailsTextAppearance
    */
    public static final int WalletFragmentStyle_maskedWalletDetailsTextAppearance = 4;
  };
}

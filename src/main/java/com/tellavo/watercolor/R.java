package com.tellavo.watercolor;

public final class R {
    public static final class xml {
        public static final int paths = 2131034112;
    }

    public static final class styleable {
        public static final int[] AdsAttrs = { 2130771968, 2130771969, 2130771970 };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] Gallery1 = { 16842828 };
        public static final int Gallery1_android_galleryItemBackground = 0;
        public static final int[] LoadingImageView = { 2130771971, 2130771972, 2130771973 };
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int[] SignInButton = { 2130771974, 2130771975, 2130771976 };
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    }

    public static final class string {
        public static final int Ok = 2131165204;
        public static final int accept = 2131165205;
        public static final int app_id = 2131165206;
        public static final int app_name = 2131165207;
        public static final int common_google_play_services_enable_button = 2131165184;
        public static final int common_google_play_services_enable_text = 2131165185;
        public static final int common_google_play_services_enable_title = 2131165186;
        public static final int common_google_play_services_install_button = 2131165187;
        public static final int common_google_play_services_install_text_phone = 2131165188;
        public static final int common_google_play_services_install_text_tablet = 2131165189;
        public static final int common_google_play_services_install_title = 2131165190;
        public static final int common_google_play_services_notification_ticker = 2131165191;
        public static final int common_google_play_services_unknown_issue = 2131165192;
        public static final int common_google_play_services_unsupported_text = 2131165193;
        public static final int common_google_play_services_unsupported_title = 2131165194;
        public static final int common_google_play_services_update_button = 2131165195;
        public static final int common_google_play_services_update_text = 2131165196;
        public static final int common_google_play_services_update_title = 2131165197;
        public static final int common_google_play_services_updating_text = 2131165198;
        public static final int common_google_play_services_updating_title = 2131165199;
        public static final int common_google_play_services_wear_update_text = 2131165200;
        public static final int common_open_on_phone = 2131165201;
        public static final int common_signin_button_text = 2131165202;
        public static final int common_signin_button_text_long = 2131165203;
        public static final int create_calendar_message = 2131165208;
        public static final int create_calendar_title = 2131165209;
        public static final int decline = 2131165210;
        public static final int default_web_client_id = 2131165211;
        public static final int dialog_message = 2131165212;
        public static final int dialog_title = 2131165213;
        public static final int exit = 2131165214;
        public static final int firebase_database_url = 2131165215;
        public static final int gcm_defaultSenderId = 2131165216;
        public static final int google_api_key = 2131165217;
        public static final int google_app_id = 2131165218;
        public static final int google_crash_reporting_api_key = 2131165219;
        public static final int google_storage_bucket = 2131165220;
        public static final int hello_world = 2131165221;
        public static final int icon_desc = 2131165222;
        public static final int image_desc = 2131165223;
        public static final int menu_settings = 2131165224;
        public static final int store_picture_message = 2131165225;
        public static final int store_picture_title = 2131165226;
    }

    public static final class raw {
        public static final int tone_cuver_sample = 2131099648;
    }

    public static final class menu {
        public static final int home = 2131492864;
        public static final int main = 2131492865;
    }

    public static final class layout {
        public static final int ad_app_install_popup = 2130903040;
        public static final int ad_app_install_popup_dialog = 2130903041;
        public static final int ad_unit_new = 2130903042;
        public static final int customdialog = 2130903043;
        public static final int main_activity = 2130903044;
        public static final int native_content_ads = 2130903045;
        public static final int native_content_ads_dialog = 2130903046;
        public static final int photoshare_activity = 2130903047;
        public static final int pic_reset_dialog = 2130903048;
        public static final int save1 = 2130903049;
        public static final int selectoranim = 2130903050;
        public static final int stecheffects1 = 2130903051;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131427328;
    }

    public static final class id {
        public static final int LinearLayout1 = 2131558471;
        public static final int RelativeLayout1 = 2131558433;
        public static final int adUnit = 2131558421;
        public static final int adView = 2131558473;
        public static final int addRelativeLayout = 2131558461;
        public static final int adjust_height = 2131558400;
        public static final int adjust_width = 2131558401;
        public static final int apps_view = 2131558463;
        public static final int auto = 2131558406;
        public static final int bottomline = 2131558467;
        public static final int btnExit = 2131558431;
        public static final int btnFree = 2131558440;
        public static final int btnLayout = 2131558430;
        public static final int btnMore = 2131558439;
        public static final int btnOk = 2131558432;
        public static final int btn_layout = 2131558456;
        public static final int camera = 2131558435;
        public static final int close_ad_content = 2131558445;
        public static final int close_ad_popup = 2131558410;
        public static final int contentAction = 2131558447;
        public static final int contentAction_dialog = 2131558454;
        public static final int contentAdsBody = 2131558449;
        public static final int contentAdsBody_dialog = 2131558453;
        public static final int contentAdsImage = 2131558444;
        public static final int contentAdsImage_dialog = 2131558450;
        public static final int contentAdsLogo = 2131558446;
        public static final int contentAdsLogo_dialog = 2131558451;
        public static final int contentAdsTitle = 2131558448;
        public static final int contentAdsTitle_dialog = 2131558452;
        public static final int dark = 2131558407;
        public static final int descriptionLayout = 2131558412;
        public static final int fb_btn = 2131558460;
        public static final int gallery = 2131558436;
        public static final int icon_only = 2131558403;
        public static final int imag1 = 2131558480;
        public static final int instagram_btn = 2131558457;
        public static final int layoutContainer = 2131558442;
        public static final int layoutContainer_dialog = 2131558465;
        public static final int light = 2131558408;
        public static final int linear11 = 2131558481;
        public static final int linearLayout = 2131558428;
        public static final int linearLayout1 = 2131558475;
        public static final int liner1 = 2131558478;
        public static final int liner2 = 2131558472;
        public static final int mainLayout = 2131558427;
        public static final int menu_settings = 2131558483;
        public static final int nativeAdBody = 2131558425;
        public static final int nativeAdCallToAction = 2131558426;
        public static final int nativeAdContainer = 2131558462;
        public static final int nativeAdIcon = 2131558423;
        public static final int nativeAdMedia = 2131558422;
        public static final int nativeAdTitle = 2131558424;
        public static final int none = 2131558402;
        public static final int overlay_ga = 2131558482;
        public static final int photoshare = 2131558455;
        public static final int pic_dialog_no = 2131558470;
        public static final int pic_dialog_yes = 2131558469;
        public static final int pic_reset_confirm = 2131558464;
        public static final int pic_reset_txt = 2131558468;
        public static final int popUpImageView = 2131558438;
        public static final int popupButton = 2131558437;
        public static final int popup_adplaceholder = 2131558443;
        public static final int popup_adplaceholder_dialog = 2131558466;
        public static final int popup_appinstall_app_icon = 2131558411;
        public static final int popup_appinstall_app_icon_dialog = 2131558417;
        public static final int popup_appinstall_body = 2131558415;
        public static final int popup_appinstall_body_dialog = 2131558419;
        public static final int popup_appinstall_call_to_action = 2131558413;
        public static final int popup_appinstall_call_to_action_dialog = 2131558420;
        public static final int popup_appinstall_headline = 2131558414;
        public static final int popup_appinstall_headline_dialog = 2131558418;
        public static final int popup_appinstall_image = 2131558409;
        public static final int popup_appinstall_image_dialog = 2131558416;
        public static final int save_but = 2131558476;
        public static final int save_img = 2131558474;
        public static final int savebtn = 2131558459;
        public static final int setch_downbut = 2131558479;
        public static final int share_but = 2131558477;
        public static final int sharebtn = 2131558458;
        public static final int standard = 2131558404;
        public static final int startbuttonlayout = 2131558434;
        public static final int view = 2131558429;
        public static final int webView = 2131558441;
        public static final int wide = 2131558405;
    }

    public static final class drawable {
        public static final int background = 2130837504;
        public static final int black = 2130837595;
        public static final int blue = 2130837596;
        public static final int camera = 2130837505;
        public static final int camera_but = 2130837506;
        public static final int cancle_but = 2130837507;
        public static final int com_facebook_close = 2130837508;
        public static final int common_full_open_on_phone = 2130837509;
        public static final int common_google_signin_btn_icon_dark = 2130837510;
        public static final int common_google_signin_btn_icon_dark_disabled = 2130837511;
        public static final int common_google_signin_btn_icon_dark_focused = 2130837512;
        public static final int common_google_signin_btn_icon_dark_normal = 2130837513;
        public static final int common_google_signin_btn_icon_dark_pressed = 2130837514;
        public static final int common_google_signin_btn_icon_light = 2130837515;
        public static final int common_google_signin_btn_icon_light_disabled = 2130837516;
        public static final int common_google_signin_btn_icon_light_focused = 2130837517;
        public static final int common_google_signin_btn_icon_light_normal = 2130837518;
        public static final int common_google_signin_btn_icon_light_pressed = 2130837519;
        public static final int common_google_signin_btn_text_dark = 2130837520;
        public static final int common_google_signin_btn_text_dark_disabled = 2130837521;
        public static final int common_google_signin_btn_text_dark_focused = 2130837522;
        public static final int common_google_signin_btn_text_dark_normal = 2130837523;
        public static final int common_google_signin_btn_text_dark_pressed = 2130837524;
        public static final int common_google_signin_btn_text_light = 2130837525;
        public static final int common_google_signin_btn_text_light_disabled = 2130837526;
        public static final int common_google_signin_btn_text_light_focused = 2130837527;
        public static final int common_google_signin_btn_text_light_normal = 2130837528;
        public static final int common_google_signin_btn_text_light_pressed = 2130837529;
        public static final int common_ic_googleplayservices = 2130837530;
        public static final int common_plus_signin_btn_icon_dark = 2130837531;
        public static final int common_plus_signin_btn_icon_dark_disabled = 2130837532;
        public static final int common_plus_signin_btn_icon_dark_focused = 2130837533;
        public static final int common_plus_signin_btn_icon_dark_normal = 2130837534;
        public static final int common_plus_signin_btn_icon_dark_pressed = 2130837535;
        public static final int common_plus_signin_btn_icon_light = 2130837536;
        public static final int common_plus_signin_btn_icon_light_disabled = 2130837537;
        public static final int common_plus_signin_btn_icon_light_focused = 2130837538;
        public static final int common_plus_signin_btn_icon_light_normal = 2130837539;
        public static final int common_plus_signin_btn_icon_light_pressed = 2130837540;
        public static final int common_plus_signin_btn_text_dark = 2130837541;
        public static final int common_plus_signin_btn_text_dark_disabled = 2130837542;
        public static final int common_plus_signin_btn_text_dark_focused = 2130837543;
        public static final int common_plus_signin_btn_text_dark_normal = 2130837544;
        public static final int common_plus_signin_btn_text_dark_pressed = 2130837545;
        public static final int common_plus_signin_btn_text_light = 2130837546;
        public static final int common_plus_signin_btn_text_light_disabled = 2130837547;
        public static final int common_plus_signin_btn_text_light_focused = 2130837548;
        public static final int common_plus_signin_btn_text_light_normal = 2130837549;
        public static final int common_plus_signin_btn_text_light_pressed = 2130837550;
        public static final int crop_back = 2130837551;
        public static final int crop_but = 2130837552;
        public static final int dialog_box = 2130837553;
        public static final int down_but = 2130837554;
        public static final int fb_sharekit = 2130837555;
        public static final int free = 2130837556;
        public static final int gallery = 2130837557;
        public static final int gallery_but = 2130837558;
        public static final int gallery_strip = 2130837559;
        public static final int gray = 2130837597;
        public static final int ic_action_ad_close = 2130837560;
        public static final int ic_action_ads = 2130837561;
        public static final int ic_launcher = 2130837562;
        public static final int icon = 2130837563;
        public static final int insta_sharekit = 2130837564;
        public static final int layout_bg = 2130837565;
        public static final int lookup_amatorka = 2130837566;
        public static final int low0 = 2130837567;
        public static final int low1 = 2130837568;
        public static final int low2 = 2130837569;
        public static final int low3 = 2130837570;
        public static final int low4 = 2130837571;
        public static final int low5 = 2130837572;
        public static final int low6 = 2130837573;
        public static final int low7 = 2130837574;
        public static final int low8 = 2130837575;
        public static final int low9 = 2130837576;
        public static final int more = 2130837577;
        public static final int overlay1 = 2130837578;
        public static final int overlay2 = 2130837579;
        public static final int overlay3 = 2130837580;
        public static final int overlay4 = 2130837581;
        public static final int overlay5 = 2130837582;
        public static final int overlay6 = 2130837583;
        public static final int overlay7 = 2130837584;
        public static final int overlay8 = 2130837585;
        public static final int overlay9 = 2130837586;
        public static final int save_but = 2130837587;
        public static final int save_sharekit = 2130837588;
        public static final int second_back = 2130837589;
        public static final int selector = 2130837598;
        public static final int selectoranim = 2130837590;
        public static final int selectors = 2130837599;
        public static final int share_but = 2130837591;
        public static final int share_sharekit = 2130837592;
        public static final int strip = 2130837593;
        public static final int top_strip = 2130837594;
        public static final int white = 2130837600;
    }

    public static final class dimen {
        public static final int exit_dialog_height = 2131230720;
        public static final int image_layout_marginBottom = 2131230721;
        public static final int pic_topbar_line_margin = 2131230722;
        public static final int picmaker_btn_toppadding = 2131230723;
        public static final int picmaker_btnlayout_height = 2131230724;
        public static final int picmaker_btnspace = 2131230725;
        public static final int picmaker_btntxt_size = 2131230726;
        public static final int picmaker_eff_gallery_space = 2131230727;
        public static final int picmaker_effs_size = 2131230728;
        public static final int picmaker_exit_txt_size = 2131230729;
        public static final int picmaker_stroke_btn = 2131230730;
        public static final int picmaker_stroke_top = 2131230731;
        public static final int picmaker_topbg_height = 2131230732;
        public static final int picmaker_txt_size = 2131230733;
        public static final int start_btn = 2131230735;
        public static final int startbtn_txtsize = 2131230734;
        public static final int topStart_Btn = 2131230736;
    }

    public static final class color {
        public static final int button_green = 2131361792;
        public static final int button_orange = 2131361793;
        public static final int common_google_signin_btn_text_dark = 2131361811;
        public static final int common_google_signin_btn_text_dark_default = 2131361794;
        public static final int common_google_signin_btn_text_dark_disabled = 2131361795;
        public static final int common_google_signin_btn_text_dark_focused = 2131361796;
        public static final int common_google_signin_btn_text_dark_pressed = 2131361797;
        public static final int common_google_signin_btn_text_light = 2131361812;
        public static final int common_google_signin_btn_text_light_default = 2131361798;
        public static final int common_google_signin_btn_text_light_disabled = 2131361799;
        public static final int common_google_signin_btn_text_light_focused = 2131361800;
        public static final int common_google_signin_btn_text_light_pressed = 2131361801;
        public static final int common_plus_signin_btn_text_dark = 2131361813;
        public static final int common_plus_signin_btn_text_dark_default = 2131361802;
        public static final int common_plus_signin_btn_text_dark_disabled = 2131361803;
        public static final int common_plus_signin_btn_text_dark_focused = 2131361804;
        public static final int common_plus_signin_btn_text_dark_pressed = 2131361805;
        public static final int common_plus_signin_btn_text_light = 2131361814;
        public static final int common_plus_signin_btn_text_light_default = 2131361806;
        public static final int common_plus_signin_btn_text_light_disabled = 2131361807;
        public static final int common_plus_signin_btn_text_light_focused = 2131361808;
        public static final int common_plus_signin_btn_text_light_pressed = 2131361809;
        public static final int txt_color = 2131361810;
    }

    public static final class attr {
        public static final int adSize = 2130771968;
        public static final int adSizes = 2130771969;
        public static final int adUnitId = 2130771970;
        public static final int buttonSize = 2130771974;
        public static final int circleCrop = 2130771973;
        public static final int colorScheme = 2130771975;
        public static final int imageAspectRatio = 2130771972;
        public static final int imageAspectRatioAdjust = 2130771971;
        public static final int scopeUris = 2130771976;
    }

    public static final class anim {
        public static final int scale = 2130968576;
    }
}

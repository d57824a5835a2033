/*
 * Maps each drawable resource name to the int ID that Android resource lookups accept, so code can
 * refer to a drawable by name rather than by a bare number. The class holds only static final int
 * constants and a private constructor, so it carries no state and has no call order to respect.
 * Read from top to bottom, the names run in alphabetical order and the values strictly increase,
 * which also means no two names share an ID. A caller passes one of these values to an API such as
 * Resources.getDrawable or ImageView.setImageResource, which resolves it against the packaged
 * resource table.
 */
package com.bytedance.gromore;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated. Every member is a static constant that is read without an instance.
 */
public final class R$drawable {
    /**
     * Each field is a compile-time constant, because it is static final and set from an int
     * literal. Java copies such values into every class that reads them when that class is
     * compiled. If a number here changes, callers compiled earlier keep the old value until they
     * are rebuilt, so a value must be kept in step with the resource table it indexes. The abc_
     * entries come first, and their values climb from 2131231027 in name order.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131231027;
    public static final int abc_action_bar_item_background_material = 2131231028;
    public static final int abc_btn_borderless_material = 2131231029;
    public static final int abc_btn_check_material = 2131231030;
    /**
     * The values are not contiguous. abc_btn_check_material is 2131231030 and the next entry is
     * 2131231032, so an ID one above a listed ID is not guaranteed to name a drawable. Code should
     * take every ID from a named field and never compute one by offset, such as the ID of
     * abc_btn_check_material plus 1.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131231032;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131231033;
    public static final int abc_btn_colored_material = 2131231034;
    public static final int abc_btn_default_mtrl_shape = 2131231035;
    public static final int abc_btn_radio_material = 2131231036;
    /**
     * The same gap appears here: abc_btn_radio_material is 2131231036 and
     * abc_btn_radio_to_on_mtrl_000 is 2131231038. The two fields ending in _000 and _015 sit on
     * consecutive values, but that holds only for these two pairs and is not a rule to build
     * lookups on.
     */
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131231038;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131231039;
    /**
     * abc_btn_switch_to_on_mtrl_00001 and _00012 also sit on adjacent values, 2131231040 and
     * 2131231041, even though their name suffixes differ by 11. The numbers follow sorted name
     * order, not the digits inside a name.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131231040;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131231041;
    public static final int abc_cab_background_internal_bg = 2131231042;
    public static final int abc_cab_background_top_material = 2131231043;
    public static final int abc_cab_background_top_mtrl_alpha = 2131231044;
    public static final int abc_control_background_material = 2131231045;
    public static final int abc_dialog_material_background = 2131231046;
    public static final int abc_edit_text_material = 2131231047;
    public static final int abc_ic_ab_back_material = 2131231048;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131231049;
    public static final int abc_ic_clear_material = 2131231050;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131231051;
    public static final int abc_ic_go_search_api_material = 2131231052;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131231053;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131231054;
    public static final int abc_ic_menu_overflow_material = 2131231055;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131231056;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131231057;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131231058;
    public static final int abc_ic_search_api_material = 2131231059;
    public static final int abc_ic_voice_search_api_material = 2131231060;
    public static final int abc_item_background_holo_dark = 2131231061;
    public static final int abc_item_background_holo_light = 2131231062;
    public static final int abc_list_divider_material = 2131231063;
    public static final int abc_list_divider_mtrl_alpha = 2131231064;
    public static final int abc_list_focused_holo = 2131231065;
    public static final int abc_list_longpressed_holo = 2131231066;
    public static final int abc_list_pressed_holo_dark = 2131231067;
    public static final int abc_list_pressed_holo_light = 2131231068;
    public static final int abc_list_selector_background_transition_holo_dark = 2131231069;
    public static final int abc_list_selector_background_transition_holo_light = 2131231070;
    public static final int abc_list_selector_disabled_holo_dark = 2131231071;
    public static final int abc_list_selector_disabled_holo_light = 2131231072;
    public static final int abc_list_selector_holo_dark = 2131231073;
    public static final int abc_list_selector_holo_light = 2131231074;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131231075;
    public static final int abc_popup_background_mtrl_mult = 2131231076;
    public static final int abc_ratingbar_indicator_material = 2131231077;
    public static final int abc_ratingbar_material = 2131231078;
    public static final int abc_ratingbar_small_material = 2131231079;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131231080;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131231081;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131231082;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131231083;
    public static final int abc_scrubber_track_mtrl_alpha = 2131231084;
    public static final int abc_seekbar_thumb_material = 2131231085;
    public static final int abc_seekbar_tick_mark_material = 2131231086;
    public static final int abc_seekbar_track_material = 2131231087;
    public static final int abc_spinner_mtrl_am_alpha = 2131231088;
    public static final int abc_spinner_textfield_background_material = 2131231089;
    /**
     * The step from 2131231089 on the line above to 2131231092 skips two values. This shows again
     * that nearness in value says nothing about which drawables exist.
     */
    public static final int abc_switch_thumb_material = 2131231092;
    public static final int abc_switch_track_mtrl_alpha = 2131231093;
    public static final int abc_tab_indicator_material = 2131231094;
    public static final int abc_tab_indicator_mtrl_alpha = 2131231095;
    public static final int abc_text_cursor_material = 2131231096;
    /**
     * The step from abc_text_cursor_material at 2131231096 to 2131231100 skips three values.
     * Lookups should go through the named fields and never iterate over a numeric range.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131231100;
    public static final int abc_textfield_default_mtrl_alpha = 2131231101;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131231102;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131231103;
    public static final int abc_textfield_search_material = 2131231104;
    /**
     * This is the last abc_ entry, at 2131231105. The next name in sort order, bg_round_blue,
     * starts at 2131231110.
     */
    public static final int abc_vector_test = 2131231105;
    /**
     * The bg_round_ pair sits on consecutive values, 2131231110 and 2131231111, in alphabetical
     * order of their suffixes.
     */
    public static final int bg_round_blue = 2131231110;
    public static final int bg_round_white = 2131231111;
    /**
     * The value jumps from 2131231111 to 2131231221 between bg_round_white and this line. Both
     * still belong to the same ascending sequence, so a range check such as id >= 2131231110 && id
     * <= 2131231111 would wrongly exclude the ic_launcher_ entries.
     */
    public static final int ic_launcher_background = 2131231221;
    public static final int ic_launcher_foreground = 2131231222;
    /**
     * The value jumps again from 2131231222 to 2131231798. The live_loading_ pair takes the next
     * two values in name order.
     */
    public static final int live_loading_anim = 2131231798;
    public static final int live_loading_background = 2131231799;
    /**
     * The notification_ entries run without gaps from 2131231820 to 2131231830.
     * notify_panel_notification_icon_bg follows at 2131231831 because "notify" sorts after
     * "notification".
     */
    public static final int notification_action_background = 2131231820;
    public static final int notification_bg = 2131231821;
    public static final int notification_bg_low = 2131231822;
    public static final int notification_bg_low_normal = 2131231823;
    public static final int notification_bg_low_pressed = 2131231824;
    public static final int notification_bg_normal = 2131231825;
    public static final int notification_bg_normal_pressed = 2131231826;
    public static final int notification_icon_background = 2131231827;
    public static final int notification_template_icon_bg = 2131231828;
    public static final int notification_template_icon_low_bg = 2131231829;
    public static final int notification_tile_bg = 2131231830;
    public static final int notify_panel_notification_icon_bg = 2131231831;
    /**
     * The tooltip_frame_ pair starts at 2131231923. From here the values run without gaps through
     * 2131232081 at the end of the list, 159 consecutive IDs over 159 fields.
     */
    public static final int tooltip_frame_dark = 2131231923;
    public static final int tooltip_frame_light = 2131231924;
    /**
     * The tt_ entries begin at 2131231925. Because the values strictly increase, each tt_ name
     * maps to a distinct ID and no two fields can be used interchangeably by value.
     */
    public static final int tt_ad_download_progress_bar_horizontal = 2131231925;
    public static final int tt_ad_logo = 2131231926;
    public static final int tt_ad_logo_backup = 2131231927;
    public static final int tt_ad_logo_new = 2131231928;
    public static final int tt_ad_logo_small = 2131231929;
    public static final int tt_ad_skip_btn_bg = 2131231930;
    public static final int tt_adapter_baidu_logo = 2131231931;
    public static final int tt_adapter_gdt_logo = 2131231932;
    public static final int tt_adapter_ks_logo = 2131231933;
    public static final int tt_adl_action_bg = 2131231934;
    public static final int tt_adl_action_new_bg = 2131231935;
    public static final int tt_adl_download_progress_bar_horizontal = 2131231936;
    public static final int tt_adl_download_progress_bar_horizontal_new = 2131231937;
    public static final int tt_adl_install_action_bg = 2131231938;
    public static final int tt_app_detail_back_btn = 2131231939;
    public static final int tt_app_detail_black = 2131231940;
    public static final int tt_app_detail_info = 2131231941;
    public static final int tt_appdownloader_action_bg = 2131231942;
    public static final int tt_appdownloader_action_new_bg = 2131231943;
    public static final int tt_appdownloader_ad_detail_download_progress = 2131231944;
    public static final int tt_appdownloader_detail_download_success_bg = 2131231945;
    public static final int tt_appdownloader_download_progress_bar_horizontal = 2131231946;
    public static final int tt_appdownloader_download_progress_bar_horizontal_new = 2131231947;
    public static final int tt_appdownloader_download_progress_bar_horizontal_night = 2131231948;
    public static final int tt_arrow_down = 2131231949;
    public static final int tt_arrow_left = 2131231950;
    public static final int tt_arrow_right = 2131231951;
    public static final int tt_arrow_up = 2131231952;
    public static final int tt_back_video = 2131231953;
    public static final int tt_blue_hand = 2131231954;
    public static final int tt_browser_progress_style = 2131231955;
    public static final int tt_close_btn = 2131231956;
    public static final int tt_close_move_details_normal = 2131231957;
    public static final int tt_copy_privacy_url_btn = 2131231958;
    public static final int tt_coupon_bg = 2131231959;
    public static final int tt_dislike_icon = 2131231960;
    /**
     * tt_dislike_icon2 sorts right after tt_dislike_icon and gets the next value, 2131231961. The
     * _inter_night and _night variants that follow take 2131231962 and 2131231963.
     */
    public static final int tt_dislike_icon2 = 2131231961;
    public static final int tt_dislike_icon_inter_night = 2131231962;
    public static final int tt_dislike_icon_night = 2131231963;
    public static final int tt_download_btn_bg = 2131231964;
    public static final int tt_download_dialog_btn_bg = 2131231965;
    public static final int tt_ecomm_page_backup_img = 2131231966;
    public static final int tt_ecomm_page_btn_bg = 2131231967;
    public static final int tt_ecomm_page_line = 2131231968;
    public static final int tt_enlarge_video = 2131231969;
    public static final int tt_forward_video = 2131231970;
    public static final int tt_ic_back_light = 2131231971;
    public static final int tt_ic_top_again_bg = 2131231972;
    public static final int tt_ic_top_arrow_right = 2131231973;
    public static final int tt_icon_live_video = 2131231974;
    public static final int tt_im_fs_handle = 2131231975;
    public static final int tt_im_fs_tip = 2131231976;
    public static final int tt_live_ad_loading_btn_status = 2131231977;
    public static final int tt_live_ad_status_icon = 2131231978;
    public static final int tt_live_avatar_bg = 2131231979;
    public static final int tt_live_feed_status_icon = 2131231980;
    public static final int tt_live_icon_red = 2131231981;
    public static final int tt_live_loading = 2131231982;
    public static final int tt_live_video_loading_progress = 2131231983;
    public static final int tt_lu_backup_img = 2131231984;
    public static final int tt_mute = 2131231985;
    public static final int tt_new_pause_video = 2131231986;
    public static final int tt_new_play_video = 2131231987;
    public static final int tt_normalscreen_loading = 2131231988;
    public static final int tt_open_app_detail_download_btn_bg = 2131231989;
    public static final int tt_open_app_detail_list_item = 2131231990;
    public static final int tt_play_movebar_textpage = 2131231991;
    public static final int tt_playable_btn_bk = 2131231992;
    public static final int tt_playable_game_icon = 2131231993;
    /**
     * tt_ratingbar_empty_star2 and tt_ratingbar_full_star2 take 2131231994 and 2131231995. "empty"
     * sorts before "full", so the empty variant has the lower ID.
     */
    public static final int tt_ratingbar_empty_star2 = 2131231994;
    public static final int tt_ratingbar_full_star2 = 2131231995;
    public static final int tt_refreshing_video_textpage = 2131231996;
    public static final int tt_refreshing_video_textpage_normal = 2131231997;
    public static final int tt_refreshing_video_textpage_pressed = 2131231998;
    public static final int tt_retain_gift = 2131231999;
    /**
     * The value 2131232000 falls between tt_retain_gift at 2131231999 and tt_reward_auth_gold_icon
     * at 2131232001. It is an ordinary member of the run, with no special meaning taken from the
     * round number.
     */
    public static final int tt_reward_again_gift = 2131232000;
    public static final int tt_reward_auth_gold_icon = 2131232001;
    public static final int tt_reward_box_time_bg = 2131232002;
    public static final int tt_reward_browse_multi_icon = 2131232003;
    public static final int tt_reward_chest_box = 2131232004;
    public static final int tt_reward_chest_btn_bg = 2131232005;
    public static final int tt_reward_chest_gift2 = 2131232006;
    public static final int tt_reward_chest_gift_open2 = 2131232007;
    public static final int tt_reward_chest_tip = 2131232008;
    public static final int tt_reward_coin = 2131232009;
    public static final int tt_reward_dislike_icon = 2131232010;
    public static final int tt_reward_full_feedback = 2131232011;
    public static final int tt_reward_full_mute = 2131232012;
    public static final int tt_reward_full_unmute = 2131232013;
    public static final int tt_right_arrow = 2131232014;
    public static final int tt_saas_close = 2131232015;
    public static final int tt_shadow_fullscreen_top = 2131232016;
    public static final int tt_shop_page_red_bag = 2131232017;
    public static final int tt_shop_page_return = 2131232018;
    public static final int tt_shrink_fullscreen = 2131232019;
    public static final int tt_shrink_video = 2131232020;
    public static final int tt_skip_btn = 2131232021;
    public static final int tt_splash_ad_backup_bg = 2131232022;
    public static final int tt_splash_ad_backup_btn_bg = 2131232023;
    public static final int tt_splash_arrow = 2131232024;
    public static final int tt_splash_card_btn_bg = 2131232025;
    public static final int tt_splash_card_close = 2131232026;
    public static final int tt_splash_card_feedback_bg = 2131232027;
    public static final int tt_splash_card_shake = 2131232028;
    public static final int tt_splash_click_bar_go = 2131232029;
    public static final int tt_splash_hand = 2131232030;
    /**
     * tt_splash_hand, tt_splash_hand2 and tt_splash_hand3 take 2131232030, 2131232031 and
     * 2131232032. The numeric suffix in a name happens to match the order of the values only
     * because of alphabetical sorting.
     */
    public static final int tt_splash_hand2 = 2131232031;
    public static final int tt_splash_hand3 = 2131232032;
    public static final int tt_splash_mute = 2131232033;
    public static final int tt_splash_rock = 2131232034;
    public static final int tt_splash_shake_hand = 2131232035;
    public static final int tt_splash_slide_right_bg = 2131232036;
    public static final int tt_splash_slide_right_circle = 2131232037;
    /**
     * tt_splash_slide_up_10 sorts ahead of tt_splash_slide_up_arrow because digits come before
     * letters, so it gets the lower value, 2131232038.
     */
    public static final int tt_splash_slide_up_10 = 2131232038;
    public static final int tt_splash_slide_up_arrow = 2131232039;
    public static final int tt_splash_slide_up_bg = 2131232040;
    public static final int tt_splash_slide_up_circle = 2131232041;
    public static final int tt_splash_slide_up_finger = 2131232042;
    public static final int tt_splash_twist = 2131232043;
    public static final int tt_splash_unlock_btn_bg = 2131232044;
    public static final int tt_splash_unlock_icon_empty = 2131232045;
    public static final int tt_splash_unlock_image_arrow = 2131232046;
    public static final int tt_splash_unlock_image_go = 2131232047;
    public static final int tt_splash_unmute = 2131232048;
    public static final int tt_star = 2131232049;
    public static final int tt_star_empty_bg = 2131232050;
    public static final int tt_star_full_bg = 2131232051;
    public static final int tt_star_thick = 2131232052;
    public static final int tt_stop_movebar_textpage = 2131232053;
    public static final int tt_suggestion_logo = 2131232054;
    public static final int tt_tooltip_people = 2131232055;
    public static final int tt_ugen_back = 2131232056;
    public static final int tt_ugen_close = 2131232057;
    public static final int tt_ugen_logo = 2131232058;
    public static final int tt_ugen_muted = 2131232059;
    public static final int tt_ugen_rating_star = 2131232060;
    public static final int tt_ugen_unmuted = 2131232061;
    /**
     * tt_unmute at 2131232062 is separate from tt_mute at 2131231985 and from tt_splash_unmute and
     * tt_reward_full_unmute. Each name resolves to its own ID.
     */
    public static final int tt_unmute = 2131232062;
    public static final int tt_user = 2131232063;
    public static final int tt_video_close_drawable = 2131232064;
    public static final int tt_video_loading_progress_bar = 2131232065;
    public static final int tt_white_hand = 2131232066;
    public static final int tt_white_righterbackicon_titlebar = 2131232067;
    public static final int tt_white_slide_up = 2131232068;
    public static final int tt_wriggle_union = 2131232069;
    public static final int tt_wriggle_union_white = 2131232070;
    /**
     * The ttdownloader_ entries sort after every tt_ entry because "ttd" follows "tt_" in
     * character order. They take the final eleven values, 2131232071 through 2131232081.
     */
    public static final int ttdownloader_bg_appinfo_btn = 2131232071;
    public static final int ttdownloader_bg_appinfo_dialog = 2131232072;
    public static final int ttdownloader_bg_button_blue_corner = 2131232073;
    public static final int ttdownloader_bg_kllk_btn1 = 2131232074;
    public static final int ttdownloader_bg_kllk_btn2 = 2131232075;
    public static final int ttdownloader_bg_transparent = 2131232076;
    public static final int ttdownloader_bg_white_corner = 2131232077;
    public static final int ttdownloader_dash_line = 2131232078;
    public static final int ttdownloader_icon_back_arrow = 2131232079;
    public static final int ttdownloader_icon_download = 2131232080;
    /**
     * This is the highest ID in the class, at 2131232081. It closes the ascending sequence that
     * began at 2131231027.
     */
    public static final int ttdownloader_icon_yes = 2131232081;

    /**
     * Because this constructor is private, no code outside the class can create an instance.
     * Nothing inside the class calls it either, so the class is never instantiated.
     */
    private R$drawable() {
    }
}

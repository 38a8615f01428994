/*
 * Holds a flat table of named int constants that other code reads as identifiers; the class has no
 * methods, state or behaviour of its own, so every use is a plain static field read and no call
 * order applies. The values form one gap-free run from 2131361792 to 2131362610, and their order
 * follows the raw ASCII order of the names, so names starting with an upper-case letter take the
 * lowest values. Each field is a static final int set from a literal, which makes it a
 * compile-time constant: classes that read it get the number copied in when they are compiled, so
 * a changed value here reaches them only after they are recompiled.
 */
package com.selsarix.sentence;

/**
 * Declared final, so it cannot be subclassed; since no constructor is written, Java supplies a
 * public no-argument one, and an instance could be created, but it would hold nothing because
 * every member is static. The 819 constants cover the 819 integers from 2131361792 through
 * 2131362610 with none repeated, so each value in that range maps back to exactly one name here,
 * and a reverse lookup built from these fields never meets two names for one number. Being
 * compile-time constants, they can also serve as case labels in a switch.
 */
public final class ResourceIds {
    /**
     * Lowest of the lower-case names and so the start of the lower-case run; each later lower-case
     * constant is exactly one above the one before it, so the 790 of them end at zero_corner_chip
     * with 2131362610, since 2131361821 plus 789 gives 2131362610. Its value is one above Wave,
     * 2131361820, the last of the upper-case run, because the character 'W' (87) sorts before 'a'
     * (97) in ASCII.
     */
    public static final int about_btn_email = 2131361821;

    public static final int about_btn_rate_app = 2131361822;

    public static final int about_btn_share_app = 2131361823;

    public static final int about_dest = 2131361824;

    public static final int about_tv_license = 2131361825;

    public static final int about_tv_version = 2131361826;

    /**
     * accelerate and accelerate_decelerate sit side by side with 2131361827 and 2131361828 because
     * a name that is a prefix of another always sorts first in this table; the same rule puts
     * action_bar before action_bar_activity_content and add before add_edt_language_1 further on.
     */
    public static final int accelerate = 2131361827;

    public static final int accelerate_decelerate = 2131361828;

    /**
     * accessibility_action_clickable_span comes ahead of the accessibility_custom_action series
     * because 'a' sorts before 'c' at the first character where the names differ, which is why it
     * takes 2131361829, one below accessibility_custom_action_0.
     */
    public static final int accessibility_action_clickable_span = 2131361829;

    /**
     * The 32 accessibility_custom_action constants, suffixes 0 to 31, are ordered by the suffix as
     * text rather than as a number, so their values do not grow with the suffix: _0 is 2131361830
     * and _1 is 2131361831, then _10 through _19 take 2131361832 to 2131361841 before _2 gets
     * 2131361842. Adding k to _0 therefore does not give the constant with suffix k; for k = 2 it
     * gives 2131361832, which is _10.
     */
    public static final int accessibility_custom_action_0 = 2131361830;

    public static final int accessibility_custom_action_1 = 2131361831;

    public static final int accessibility_custom_action_10 = 2131361832;

    public static final int accessibility_custom_action_11 = 2131361833;

    public static final int accessibility_custom_action_12 = 2131361834;

    public static final int accessibility_custom_action_13 = 2131361835;

    public static final int accessibility_custom_action_14 = 2131361836;

    public static final int accessibility_custom_action_15 = 2131361837;

    public static final int accessibility_custom_action_16 = 2131361838;

    public static final int accessibility_custom_action_17 = 2131361839;

    public static final int accessibility_custom_action_18 = 2131361840;

    public static final int accessibility_custom_action_19 = 2131361841;

    /**
     * _2 follows _19 because only the first differing character counts: '2' beats '1' regardless
     * of what comes after it. _20 through _29 then take 2131361843 to 2131361852 before _3 gets
     * 2131361853.
     */
    public static final int accessibility_custom_action_2 = 2131361842;

    public static final int accessibility_custom_action_20 = 2131361843;

    public static final int accessibility_custom_action_21 = 2131361844;

    public static final int accessibility_custom_action_22 = 2131361845;

    public static final int accessibility_custom_action_23 = 2131361846;

    public static final int accessibility_custom_action_24 = 2131361847;

    public static final int accessibility_custom_action_25 = 2131361848;

    public static final int accessibility_custom_action_26 = 2131361849;

    public static final int accessibility_custom_action_27 = 2131361850;

    public static final int accessibility_custom_action_28 = 2131361851;

    public static final int accessibility_custom_action_29 = 2131361852;

    public static final int accessibility_custom_action_3 = 2131361853;

    /**
     * _30 and _31 come directly after _3, with 2131361854 and 2131361855, because _3 is a prefix
     * of both; _4 through _9 then fill 2131361856 to 2131361861, so the series ends at _9, not at
     * _31.
     */
    public static final int accessibility_custom_action_30 = 2131361854;

    public static final int accessibility_custom_action_31 = 2131361855;

    public static final int accessibility_custom_action_4 = 2131361856;

    public static final int accessibility_custom_action_5 = 2131361857;

    public static final int accessibility_custom_action_6 = 2131361858;

    public static final int accessibility_custom_action_7 = 2131361859;

    public static final int accessibility_custom_action_8 = 2131361860;

    public static final int accessibility_custom_action_9 = 2131361861;

    /**
     * action0 sorts before every action_ name because the digit '0' (48 in ASCII) is lower than
     * the underscore (95), so it gets 2131361862 and action_about_dest_to_savedFragment follows
     * with 2131361863.
     */
    public static final int action0 = 2131361862;

    /**
     * Names in this group mix upper- and lower-case letters, and ordering here compares raw
     * character codes, where every upper-case letter (65 to 90) sorts before the underscore (95)
     * and every lower-case letter (97 to 122) after it. A case-insensitive or locale-aware sort
     * would place several of these names differently from their values.
     */
    public static final int action_about_dest_to_savedFragment = 2131361863;

    public static final int action_bar = 2131361864;

    public static final int action_bar_activity_content = 2131361865;

    public static final int action_bar_container = 2131361866;

    public static final int action_bar_root = 2131361867;

    public static final int action_bar_spinner = 2131361868;

    public static final int action_bar_subtitle = 2131361869;

    public static final int action_bar_title = 2131361870;

    public static final int action_container = 2131361871;

    public static final int action_context_bar = 2131361872;

    public static final int action_divider = 2131361873;

    /**
     * The three action_home_dest_to_ constants share a long prefix and are ordered only by what
     * follows it: 'p' of profile_dest, then 'r' of rankFragment, then 'u' of
     * userLikeCommentBottomDialog, giving 2131361874, 2131361875 and 2131361876.
     */
    public static final int action_home_dest_to_profile_dest = 2131361874;

    public static final int action_home_dest_to_rankFragment = 2131361875;

    public static final int action_home_dest_to_userLikeCommentBottomDialog = 2131361876;

    public static final int action_image = 2131361877;

    public static final int action_menu_divider = 2131361878;

    public static final int action_menu_presenter = 2131361879;

    public static final int action_mode_bar = 2131361880;

    public static final int action_mode_bar_stub = 2131361881;

    public static final int action_mode_close_button = 2131361882;

    /**
     * action_profile_dest_self takes 2131361883 and
     * action_profile_dest_to_userLikeCommentBottomDialog takes 2131361884 because 's' (115) sorts
     * before 't' (116) after the shared action_profile_dest_ prefix.
     */
    public static final int action_profile_dest_self = 2131361883;

    public static final int action_profile_dest_to_userLikeCommentBottomDialog = 2131361884;

    public static final int action_rank_dest_to_profile_dest = 2131361885;

    public static final int action_rank_dest_to_userLikeCommentBottomDialog = 2131361886;

    public static final int action_text = 2131361887;

    public static final int action_userLikeCommentBottomDialog_to_profile_dest = 2131361888;

    public static final int actions = 2131361889;

    public static final int activity_chooser_view_content = 2131361890;

    /**
     * add is a prefix of the add_ names after it, so it takes 2131361891 and they follow from
     * 2131361892; the three add_edt_language_ constants end in the single digits 1, 2 and 3, so
     * for them text order and numeric order agree.
     */
    public static final int add = 2131361891;

    public static final int add_edt_language_1 = 2131361892;

    public static final int add_edt_language_2 = 2131361893;

    public static final int add_edt_language_3 = 2131361894;

    public static final int add_img_connect = 2131361895;

    public static final int add_tv_share = 2131361896;

    public static final int add_type_autocomplete = 2131361897;

    public static final int add_type_layout = 2131361898;

    public static final int adjust_height = 2131361899;

    public static final int adjust_width = 2131361900;

    /**
     * alertTitle follows adjust_width, 2131361900, and takes 2131361901 because at the second
     * character 'l' beats 'd'; the capital T later in the name plays no part, since the comparison
     * has already been decided.
     */
    public static final int alertTitle = 2131361901;

    public static final int aligned = 2131361902;

    public static final int all = 2131361903;

    public static final int always = 2131361904;

    /**
     * The 13 ambilwarna_ constants run without a break from 2131361905 to 2131361917; the block is
     * contiguous only because no other name falls between them in ASCII order, not because any
     * range of values is set aside per prefix.
     */
    public static final int ambilwarna_alphaCheckered = 2131361905;

    public static final int ambilwarna_alphaCursor = 2131361906;

    public static final int ambilwarna_cursor = 2131361907;

    public static final int ambilwarna_dialogView = 2131361908;

    public static final int ambilwarna_newColor = 2131361909;

    public static final int ambilwarna_oldColor = 2131361910;

    public static final int ambilwarna_overlay = 2131361911;

    public static final int ambilwarna_pref_widget_box = 2131361912;

    public static final int ambilwarna_state = 2131361913;

    public static final int ambilwarna_target = 2131361914;

    public static final int ambilwarna_viewContainer = 2131361915;

    public static final int ambilwarna_viewHue = 2131361916;

    public static final int ambilwarna_viewSatBri = 2131361917;

    /**
     * animateToEnd and animateToStart take 2131361918 and 2131361919 ('E' before 'S'), and
     * animationView follows with 2131361920 because 'e' sorts before 'i' at the first character
     * where animate and animation differ.
     */
    public static final int animateToEnd = 2131361918;

    public static final int animateToStart = 2131361919;

    public static final int animationView = 2131361920;

    public static final int animationViewZigzag = 2131361921;

    public static final int anticipate = 2131361922;

    public static final int anticipate_overshoot = 2131361923;

    public static final int asConfigured = 2131361924;

    public static final int async = 2131361925;

    public static final int auto = 2131361926;

    /**
     * autoComplete, autoCompleteToEnd and autoCompleteToStart take 2131361927 to 2131361929 by the
     * prefix rule, then automatic gets 2131361930: after the shared auto, the upper-case 'C' (67)
     * sorts before the lower-case 'm' (109).
     */
    public static final int autoComplete = 2131361927;

    public static final int autoCompleteToEnd = 2131361928;

    public static final int autoCompleteToStart = 2131361929;

    public static final int automatic = 2131361930;

    public static final int banner_container = 2131361931;

    public static final int barrier = 2131361932;

    public static final int baseline = 2131361933;

    public static final int beginOnFirstDraw = 2131361934;

    public static final int beginning = 2131361935;

    public static final int bevel = 2131361936;

    public static final int blocking = 2131361937;

    public static final int bold = 2131361938;

    public static final int bottom = 2131361939;

    public static final int bounce = 2131361940;

    public static final int box_count = 2131361941;

    /**
     * The five browser_actions_ constants occupy 2131361942 to 2131361946;
     * browser_actions_menu_item_icon and browser_actions_menu_item_text both precede
     * browser_actions_menu_items because '_' (95) sorts before 's' (115).
     */
    public static final int browser_actions_header_text = 2131361942;

    public static final int browser_actions_menu_item_icon = 2131361943;

    public static final int browser_actions_menu_item_text = 2131361944;

    public static final int browser_actions_menu_items = 2131361945;

    public static final int browser_actions_menu_view = 2131361946;

    /**
     * The 18 btn_ constants occupy 2131361947 to 2131361964; btn_share precedes btn_share_en and
     * btn_share_vn by the prefix rule, and btn_shuffle, 2131361961, comes right after btn_share_vn
     * because 'a' sorts before 'u' at the fifth character.
     */
    public static final int btn_close = 2131361947;

    public static final int btn_cmt = 2131361948;

    public static final int btn_edit = 2131361949;

    public static final int btn_edit_text_done = 2131361950;

    public static final int btn_face_login = 2131361951;

    public static final int btn_like = 2131361952;

    public static final int btn_menu_add = 2131361953;

    public static final int btn_menu_left = 2131361954;

    public static final int btn_music = 2131361955;

    public static final int btn_retry = 2131361956;

    public static final int btn_rgb = 2131361957;

    public static final int btn_share = 2131361958;

    public static final int btn_share_en = 2131361959;

    public static final int btn_share_vn = 2131361960;

    public static final int btn_shuffle = 2131361961;

    public static final int btn_up_to_firebase = 2131361962;

    public static final int btn_user_like = 2131361963;

    public static final int btn_write_sheet = 2131361964;

    /**
     * butt, button and buttonPanel form a chain where each name is a prefix of the next, so they
     * take the consecutive values 2131361965, 2131361966 and 2131361967.
     */
    public static final int butt = 2131361965;

    public static final int button = 2131361966;

    public static final int buttonPanel = 2131361967;

    public static final int cache_measures = 2131361968;

    public static final int cancel_action = 2131361969;

    public static final int cancel_button = 2131361970;

    public static final int center = 2131361971;

    public static final int center_horizontal = 2131361972;

    public static final int center_vertical = 2131361973;

    public static final int chain = 2131361974;

    public static final int chains = 2131361975;

    public static final int checkbox = 2131361976;

    public static final int checked = 2131361977;

    /**
     * chip is a prefix of the next four names, so it takes 2131361978; chip1 to chip3 follow with
     * 2131361979 to 2131361981, and chip_group comes last with 2131361982 because the digits '1'
     * to '3' (49 to 51) sort before '_' (95).
     */
    public static final int chip = 2131361978;

    public static final int chip1 = 2131361979;

    public static final int chip2 = 2131361980;

    public static final int chip3 = 2131361981;

    public static final int chip_group = 2131361982;

    public static final int chronometer = 2131361983;

    public static final int circle_center = 2131361984;

    public static final int circle_menu_main_button = 2131361985;

    public static final int clear_text = 2131361986;

    public static final int clip_horizontal = 2131361987;

    public static final int clip_vertical = 2131361988;

    public static final int clockwise = 2131361989;

    public static final int collapseActionView = 2131361990;

    public static final int color_item = 2131361991;

    /**
     * The ten constants starting com_ run from 2131361992 to 2131362001 and are ordered among
     * themselves by the same ASCII rule, for example ..._smart_instructions_0 before
     * ..._smart_instructions_or because '0' sorts before 'o'.
     */
    public static final int com_facebook_body_frame = 2131361992;

    public static final int com_facebook_button_xout = 2131361993;

    public static final int com_facebook_device_auth_instructions = 2131361994;

    public static final int com_facebook_fragment_container = 2131361995;

    public static final int com_facebook_login_fragment_progress_bar = 2131361996;

    public static final int com_facebook_smart_instructions_0 = 2131361997;

    public static final int com_facebook_smart_instructions_or = 2131361998;

    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131361999;

    public static final int com_facebook_tooltip_bubble_view_text_body = 2131362000;

    public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131362001;

    public static final int comments_view = 2131362002;

    public static final int confirm_button = 2131362003;

    public static final int confirmation_code = 2131362004;

    public static final int container = 2131362005;

    public static final int content = 2131362006;

    public static final int contentPanel = 2131362007;

    public static final int coordinator = 2131362008;

    /**
     * cos is followed by counter_clockwise with 2131362010 and counterclockwise with 2131362011:
     * '_' (95) sorts before 'c' (99). The two near-identical names are separate constants one
     * apart, so a value compared against one never matches the other.
     */
    public static final int cos = 2131362009;

    public static final int counter_clockwise = 2131362010;

    public static final int counterclockwise = 2131362011;

    public static final int custom = 2131362012;

    public static final int customPanel = 2131362013;

    public static final int cut = 2131362014;

    public static final int dark = 2131362015;

    public static final int dataBinding = 2131362016;

    public static final int date_picker_actions = 2131362017;

    public static final int decelerate = 2131362018;

    public static final int decelerateAndComplete = 2131362019;

    public static final int decor_content_parent = 2131362020;

    public static final int deep_link_button = 2131362021;

    public static final int default_activity_button = 2131362022;

    public static final int deltaRelative = 2131362023;

    public static final int dependency_ordering = 2131362024;

    public static final int design_bottom_sheet = 2131362025;

    public static final int design_menu_item_action_area = 2131362026;

    public static final int design_menu_item_action_area_stub = 2131362027;

    public static final int design_menu_item_text = 2131362028;

    public static final int design_navigation_view = 2131362029;

    /**
     * The 14 dialog_ constants take 2131362030 to 2131362043; dialog_btn_no and dialog_btn_yes
     * come before dialog_button because after dialog_b the 't' of btn sorts before the 'u' of
     * button.
     */
    public static final int dialog_btn_no = 2131362030;

    public static final int dialog_btn_yes = 2131362031;

    public static final int dialog_button = 2131362032;

    public static final int dialog_download_pic_btn_cancel = 2131362033;

    public static final int dialog_download_prg = 2131362034;

    public static final int dialog_full_pic_btn_close = 2131362035;

    public static final int dialog_full_pic_btn_remove = 2131362036;

    public static final int dialog_full_pic_btn_share = 2131362037;

    public static final int dialog_full_pic_img = 2131362038;

    public static final int dialog_full_pic_ll = 2131362039;

    public static final int dialog_full_pic_viewpager = 2131362040;

    public static final int dialog_share_menu = 2131362041;

    public static final int dialog_tv_message = 2131362042;

    public static final int dialog_update_version_view_separate = 2131362043;

    public static final int dimensions = 2131362044;

    public static final int direct = 2131362045;

    public static final int disableHome = 2131362046;

    public static final int disablePostScroll = 2131362047;

    public static final int disableScroll = 2131362048;

    public static final int display_always = 2131362049;

    public static final int down = 2131362050;

    /**
     * The six drag constants are ordered by the capital letter after drag, D, E, L, R, S, U,
     * giving dragDown 2131362051 through dragUp 2131362056.
     */
    public static final int dragDown = 2131362051;

    public static final int dragEnd = 2131362052;

    public static final int dragLeft = 2131362053;

    public static final int dragRight = 2131362054;

    public static final int dragStart = 2131362055;

    public static final int dragUp = 2131362056;

    public static final int dropdown_menu = 2131362057;

    public static final int easeIn = 2131362058;

    public static final int easeInOut = 2131362059;

    public static final int easeOut = 2131362060;

    /**
     * The 21 constants from edit_dest to edt_text take 2131362061 to 2131362082; within them the
     * prefix rule nests three levels deep, so edit_menu_text 2131362068 precedes
     * edit_menu_text_background 2131362069, which precedes edit_menu_text_edit 2131362070 and its
     * _color, _font and _style forms.
     */
    public static final int edit_dest = 2131362061;

    public static final int edit_fr_edit_center = 2131362062;

    public static final int edit_main_menu_section = 2131362063;

    public static final int edit_menu_background_img = 2131362064;

    public static final int edit_menu_emoji = 2131362065;

    public static final int edit_menu_picture = 2131362066;

    public static final int edit_menu_share = 2131362067;

    public static final int edit_menu_text = 2131362068;

    public static final int edit_menu_text_background = 2131362069;

    public static final int edit_menu_text_edit = 2131362070;

    public static final int edit_menu_text_edit_color = 2131362071;

    public static final int edit_menu_text_edit_font = 2131362072;

    public static final int edit_menu_text_edit_style = 2131362073;

    public static final int edit_query = 2131362074;

    public static final int edit_section = 2131362075;

    public static final int edit_section_loading = 2131362076;

    public static final int edit_select_font_tv_index = 2131362077;

    public static final int edit_select_font_tv_title = 2131362078;

    public static final int edit_text_background = 2131362079;

    public static final int edit_text_menu_section = 2131362080;

    public static final int edit_tv_edit_center = 2131362081;

    /**
     * edt_text closes the edit group with 2131362082 because at the second character 'd' matches
     * and at the third 'i' of edit sorts before 't' of edt.
     */
    public static final int edt_text = 2131362082;

    public static final int elastic = 2131362083;

    public static final int elastic_download_view = 2131362084;

    public static final int end = 2131362085;

    public static final int endToStart = 2131362086;

    public static final int end_padder = 2131362087;

    public static final int enterAlways = 2131362088;

    public static final int enterAlwaysCollapsed = 2131362089;

    public static final int exitUntilCollapsed = 2131362090;

    public static final int expand_activities_button = 2131362091;

    public static final int expanded_menu = 2131362092;

    /**
     * fab, fab_expand_menu_button and fab_label take 2131362093 to 2131362095, and fabs_menu_right
     * only comes after them with 2131362096, because '_' (95) is lower than 's' (115).
     */
    public static final int fab = 2131362093;

    public static final int fab_expand_menu_button = 2131362094;

    public static final int fab_label = 2131362095;

    public static final int fabs_menu_right = 2131362096;

    public static final int fade = 2131362097;

    public static final int fast_out_linear_in = 2131362098;

    public static final int fast_out_slow_in = 2131362099;

    public static final int fill = 2131362100;

    public static final int fill_horizontal = 2131362101;

    public static final int fill_vertical = 2131362102;

    public static final int filled = 2131362103;

    public static final int fingerView = 2131362104;

    public static final int fitToContents = 2131362105;

    public static final int fixed = 2131362106;

    public static final int flip = 2131362107;

    public static final int floatType = 2131362108;

    public static final int floating = 2131362109;

    public static final int forever = 2131362110;

    /**
     * The six fr_ constants take 2131362111 to 2131362116, and fragment_container_view_tag follows
     * with 2131362117 because after fr the underscore (95) sorts before 'a' (97).
     */
    public static final int fr_edit_section = 2131362111;

    public static final int fr_edit_text = 2131362112;

    public static final int fr_single_section = 2131362113;

    public static final int fr_single_section_text = 2131362114;

    public static final int fr_text_eng = 2131362115;

    public static final int fr_text_vn = 2131362116;

    public static final int fragment_container_view_tag = 2131362117;

    public static final int ghost_view = 2131362118;

    public static final int ghost_view_holder = 2131362119;

    public static final int glide_custom_view_target_tag = 2131362120;

    public static final int gone = 2131362121;

    public static final int graph = 2131362122;

    public static final int graph_wrap = 2131362123;

    public static final int group_divider = 2131362124;

    public static final int grouping = 2131362125;

    public static final int groups = 2131362126;

    public static final int guideline = 2131362127;

    public static final int hardware = 2131362128;

    public static final int header_title = 2131362129;

    public static final int hideable = 2131362130;

    /**
     * home, homeAsUp and home_dest take 2131362131, 2131362132 and 2131362133; homeAsUp comes
     * before home_dest because the capital 'A' (65) sorts before the underscore (95).
     */
    public static final int home = 2131362131;

    public static final int homeAsUp = 2131362132;

    public static final int home_dest = 2131362133;

    public static final int home_img_avatar_creator = 2131362134;

    public static final int home_img_edit_sentence = 2131362135;

    public static final int honorRequest = 2131362136;

    public static final int icon = 2131362137;

    public static final int icon_group = 2131362138;

    public static final int icon_only = 2131362139;

    public static final int ifRoom = 2131362140;

    public static final int ignore = 2131362141;

    public static final int ignoreRequest = 2131362142;

    /**
     * image and imageView take 2131362143 and 2131362144, ahead of img_close at 2131362145,
     * because at the third character 'a' sorts before 'g'.
     */
    public static final int image = 2131362143;

    public static final int imageView = 2131362144;

    public static final int img_close = 2131362145;

    public static final int img_edit = 2131362146;

    public static final int img_gallery = 2131362147;

    public static final int img_user_comment_delete = 2131362148;

    public static final int img_user_like_avatar = 2131362149;

    public static final int info = 2131362150;

    public static final int inline = 2131362151;

    public static final int intType = 2131362152;

    public static final int intro_view = 2131362153;

    public static final int invisible = 2131362154;

    public static final int inward = 2131362155;

    public static final int italic = 2131362156;

    public static final int item_img_saved = 2131362157;

    public static final int item_img_select = 2131362158;

    public static final int item_rank_img_like = 2131362159;

    public static final int item_rank_number = 2131362160;

    public static final int item_rank_number_like_container = 2131362161;

    /**
     * The 11 item_sentence_ constants run from 2131362162 to 2131362172 and come after the
     * item_rank_ ones because 's' sorts after 'r'; item_sentence_tv_cmt_count through
     * item_sentence_tv_vn are ordered by the word after tv_.
     */
    public static final int item_sentence_btn_cmt = 2131362162;

    public static final int item_sentence_btn_like = 2131362163;

    public static final int item_sentence_btn_share = 2131362164;

    public static final int item_sentence_img_avatar_creator = 2131362165;

    public static final int item_sentence_img_edit_sentence = 2131362166;

    public static final int item_sentence_img_rank = 2131362167;

    public static final int item_sentence_tv_cmt_count = 2131362168;

    public static final int item_sentence_tv_index = 2131362169;

    public static final int item_sentence_tv_like_count = 2131362170;

    public static final int item_sentence_tv_title = 2131362171;

    public static final int item_sentence_tv_vn = 2131362172;

    public static final int item_touch_helper_previous_elevation = 2131362173;

    public static final int jumpToEnd = 2131362174;

    public static final int jumpToStart = 2131362175;

    public static final int labelGroup = 2131362176;

    public static final int labeled = 2131362177;

    public static final int large = 2131362178;

    public static final int largeLabel = 2131362179;

    public static final int layout = 2131362180;

    public static final int layout_select_type_pic_item_tv = 2131362181;

    public static final int left = 2131362182;

    public static final int leftToRight = 2131362183;

    public static final int light = 2131362184;

    public static final int like_dest = 2131362185;

    public static final int like_navigation = 2131362186;

    /**
     * line1 and line3 take 2131362187 and 2131362188, then linear 2131362189, linearLayout
     * 2131362190, linearLayout2 2131362191 and linear_out_slow_in 2131362192; digits sort before
     * letters, and the capital 'L' (76) sorts before the underscore (95).
     */
    public static final int line1 = 2131362187;

    public static final int line3 = 2131362188;

    public static final int linear = 2131362189;

    public static final int linearLayout = 2131362190;

    public static final int linearLayout2 = 2131362191;

    public static final int linear_out_slow_in = 2131362192;

    public static final int listMode = 2131362193;

    public static final int list_item = 2131362194;

    public static final int ll_edit_tool = 2131362195;

    public static final int ll_menu_section = 2131362196;

    public static final int login_btn_face = 2131362197;

    public static final int lottie_layer_name = 2131362198;

    public static final int main_menu_avatar = 2131362199;

    public static final int main_menu_left_ll = 2131362200;

    public static final int main_menu_left_ll_menu = 2131362201;

    public static final int main_option = 2131362202;

    public static final int masked = 2131362203;

    /**
     * The 19 material_ constants take 2131362204 to 2131362222; material_hour_text_input comes
     * before material_hour_tv because 'e' sorts before 'v' after material_hour_t.
     */
    public static final int material_clock_display = 2131362204;

    public static final int material_clock_face = 2131362205;

    public static final int material_clock_hand = 2131362206;

    public static final int material_clock_period_am_button = 2131362207;

    public static final int material_clock_period_pm_button = 2131362208;

    public static final int material_clock_period_toggle = 2131362209;

    public static final int material_hour_text_input = 2131362210;

    public static final int material_hour_tv = 2131362211;

    public static final int material_label = 2131362212;

    public static final int material_minute_text_input = 2131362213;

    public static final int material_minute_tv = 2131362214;

    public static final int material_textinput_timepicker = 2131362215;

    public static final int material_timepicker_cancel_button = 2131362216;

    public static final int material_timepicker_container = 2131362217;

    public static final int material_timepicker_edit_text = 2131362218;

    public static final int material_timepicker_mode_button = 2131362219;

    public static final int material_timepicker_ok_button = 2131362220;

    public static final int material_timepicker_view = 2131362221;

    public static final int material_value_index = 2131362222;

    public static final int media_actions = 2131362223;

    public static final int menu_bottom_edit_all = 2131362224;

    public static final int menu_bottom_edit_text = 2131362225;

    /**
     * The 32 menu_fab_ constants take 2131362226 to 2131362257. A name and its _tv form are often
     * adjacent, such as menu_fab_breeze 2131362228 and menu_fab_breeze_tv 2131362229, but
     * menu_fab_new 2131362245 and menu_fab_new_tv 2131362248 are three apart because
     * menu_fab_new_fr_number and menu_fab_new_left sort between them ('f' and 'l' before 't').
     */
    public static final int menu_fab_about = 2131362226;

    public static final int menu_fab_book = 2131362227;

    public static final int menu_fab_breeze = 2131362228;

    public static final int menu_fab_breeze_tv = 2131362229;

    public static final int menu_fab_dream = 2131362230;

    public static final int menu_fab_family = 2131362231;

    public static final int menu_fab_friendship = 2131362232;

    public static final int menu_fab_game_of_throne = 2131362233;

    public static final int menu_fab_game_of_throne_tv = 2131362234;

    public static final int menu_fab_give_love = 2131362235;

    public static final int menu_fab_give_love_tv = 2131362236;

    public static final int menu_fab_god_father = 2131362237;

    public static final int menu_fab_god_father_tv = 2131362238;

    public static final int menu_fab_humor = 2131362239;

    public static final int menu_fab_idiom = 2131362240;

    public static final int menu_fab_idiom_tv = 2131362241;

    public static final int menu_fab_life = 2131362242;

    public static final int menu_fab_liked = 2131362243;

    public static final int menu_fab_love = 2131362244;

    public static final int menu_fab_new = 2131362245;

    public static final int menu_fab_new_fr_number = 2131362246;

    public static final int menu_fab_new_left = 2131362247;

    public static final int menu_fab_new_tv = 2131362248;

    public static final int menu_fab_new_tv_number = 2131362249;

    public static final int menu_fab_rank = 2131362250;

    /**
     * menu_fab_rate_app takes 2131362251 and menu_fab_rate_app_redirect 2131362252 by the prefix
     * rule, so the two are always adjacent while no other name shares that prefix.
     */
    public static final int menu_fab_rate_app = 2131362251;

    public static final int menu_fab_rate_app_redirect = 2131362252;

    public static final int menu_fab_saved = 2131362253;

    public static final int menu_fab_setting = 2131362254;

    public static final int menu_fab_view = 2131362255;

    public static final int menu_fab_your = 2131362256;

    public static final int menu_fab_your_tv = 2131362257;

    public static final int menu_ll_type_left = 2131362258;

    public static final int message = 2131362259;

    public static final int middle = 2131362260;

    public static final int mini = 2131362261;

    public static final int miter = 2131362262;

    public static final int month_grid = 2131362263;

    public static final int month_navigation_bar = 2131362264;

    public static final int month_navigation_fragment_toggle = 2131362265;

    public static final int month_navigation_next = 2131362266;

    public static final int month_navigation_previous = 2131362267;

    public static final int month_title = 2131362268;

    public static final int motion_base = 2131362269;

    /**
     * The 23 mtrl_ constants occupy 2131362270 to 2131362292 as one unbroken block;
     * mtrl_calendar_frame precedes mtrl_calendar_main_pane because 'f' sorts before 'm'.
     */
    public static final int mtrl_anchor_parent = 2131362270;

    public static final int mtrl_calendar_day_selector_frame = 2131362271;

    public static final int mtrl_calendar_days_of_week = 2131362272;

    public static final int mtrl_calendar_frame = 2131362273;

    public static final int mtrl_calendar_main_pane = 2131362274;

    public static final int mtrl_calendar_months = 2131362275;

    public static final int mtrl_calendar_selection_frame = 2131362276;

    public static final int mtrl_calendar_text_input_frame = 2131362277;

    public static final int mtrl_calendar_year_selector_frame = 2131362278;

    public static final int mtrl_card_checked_layer_id = 2131362279;

    public static final int mtrl_child_content_container = 2131362280;

    public static final int mtrl_internal_children_alpha_tag = 2131362281;

    public static final int mtrl_motion_snapshot_view = 2131362282;

    public static final int mtrl_picker_fullscreen = 2131362283;

    public static final int mtrl_picker_header = 2131362284;

    public static final int mtrl_picker_header_selection_text = 2131362285;

    public static final int mtrl_picker_header_title_and_selection = 2131362286;

    public static final int mtrl_picker_header_toggle = 2131362287;

    public static final int mtrl_picker_text_input_date = 2131362288;

    public static final int mtrl_picker_text_input_range_end = 2131362289;

    public static final int mtrl_picker_text_input_range_start = 2131362290;

    public static final int mtrl_picker_title_text = 2131362291;

    public static final int mtrl_view_tag_bottom_padding = 2131362292;

    public static final int multiply = 2131362293;

    public static final int music_btn_play = 2131362294;

    public static final int music_btn_retry = 2131362295;

    public static final int music_progress = 2131362296;

    public static final int music_tv_info = 2131362297;

    public static final int music_tv_title = 2131362298;

    /**
     * my_nav_host_fragment takes 2131362299, one below nav_controller_view_tag at 2131362300,
     * since 'm' sorts before 'n' at the first character.
     */
    public static final int my_nav_host_fragment = 2131362299;

    public static final int nav_controller_view_tag = 2131362300;

    public static final int nav_host_fragment_container = 2131362301;

    public static final int navigation_header_container = 2131362302;

    public static final int never = 2131362303;

    public static final int never_display = 2131362304;

    /**
     * next_action takes 2131362305; next_action_rank_dest_to_edit_dest follows because 'r' sorts
     * before 't', then next_action_to_about, next_action_to_saved and next_action_to_seting take
     * 2131362307 to 2131362309, with saved before seting because 'a' sorts before 'e'.
     */
    public static final int next_action = 2131362305;

    public static final int next_action_rank_dest_to_edit_dest = 2131362306;

    public static final int next_action_to_about = 2131362307;

    public static final int next_action_to_saved = 2131362308;

    public static final int next_action_to_seting = 2131362309;

    /**
     * noScroll takes 2131362310 and none 2131362311 because after no the capital 'S' (83) sorts
     * before 'n' (110); normal follows with 2131362312 since 'n' sorts before 'r' at the third
     * character.
     */
    public static final int noScroll = 2131362310;

    public static final int none = 2131362311;

    public static final int normal = 2131362312;

    public static final int notification_background = 2131362313;

    public static final int notification_main_column = 2131362314;

    public static final int notification_main_column_container = 2131362315;

    public static final int off = 2131362316;

    public static final int omfm_main_label_id = 2131362317;

    public static final int omfm_tag = 2131362318;

    /**
     * on is a prefix of onAttachStateChangeListener and onDateChanged, so it takes 2131362319 and
     * they follow with 2131362320 and 2131362321 ('A' before 'D').
     */
    public static final int on = 2131362319;

    public static final int onAttachStateChangeListener = 2131362320;

    public static final int onDateChanged = 2131362321;

    public static final int open_graph = 2131362322;

    public static final int outline = 2131362323;

    public static final int outward = 2131362324;

    public static final int overshoot = 2131362325;

    public static final int packed = 2131362326;

    public static final int page = 2131362327;

    public static final int parallax = 2131362328;

    /**
     * parent, parentPanel, parentRelative and parent_matrix take 2131362329 to 2131362332; the two
     * camel-case forms precede parent_matrix because 'P' (80) and 'R' (82) sort before '_' (95).
     */
    public static final int parent = 2131362329;

    public static final int parentPanel = 2131362330;

    public static final int parentRelative = 2131362331;

    public static final int parent_matrix = 2131362332;

    public static final int password_toggle = 2131362333;

    public static final int path = 2131362334;

    public static final int pathRelative = 2131362335;

    public static final int pathType = 2131362336;

    public static final int peekHeight = 2131362337;

    public static final int percent = 2131362338;

    public static final int picture_nav_host_fragment = 2131362339;

    public static final int pie = 2131362340;

    public static final int pin = 2131362341;

    public static final int position = 2131362342;

    public static final int postLayout = 2131362343;

    /**
     * The 13 profile_ constants take 2131362344 to 2131362356; profile_dest, 2131362345, sits
     * between profile_container and profile_following_rcy because 'd' falls between 'c' and 'f'.
     */
    public static final int profile_container = 2131362344;

    public static final int profile_dest = 2131362345;

    public static final int profile_following_rcy = 2131362346;

    public static final int profile_following_swipe_refresh = 2131362347;

    public static final int profile_following_tv_empty = 2131362348;

    public static final int profile_img_avatar = 2131362349;

    public static final int profile_img_avatar_container = 2131362350;

    public static final int profile_pager = 2131362351;

    public static final int profile_quote_rcy = 2131362352;

    public static final int profile_tab_layout = 2131362353;

    public static final int profile_tv_empty = 2131362354;

    public static final int profile_tv_name = 2131362355;

    public static final int profile_user_info_container = 2131362356;

    /**
     * progressBar takes 2131362357 and progress_bar 2131362358 because 'B' (66) sorts before '_'
     * (95); they are separate constants with different values, so one cannot stand in for the
     * other.
     */
    public static final int progressBar = 2131362357;

    public static final int progress_bar = 2131362358;

    public static final int progress_circular = 2131362359;

    public static final int progress_download_view = 2131362360;

    public static final int progress_horizontal = 2131362361;

    public static final int radial = 2131362362;

    public static final int radio = 2131362363;

    public static final int rank_bg = 2131362364;

    public static final int rank_container = 2131362365;

    public static final int rank_dest = 2131362366;

    public static final int rank_img_close = 2131362367;

    public static final int rank_pager = 2131362368;

    public static final int rank_rcy = 2131362369;

    public static final int rank_tab_layout = 2131362370;

    public static final int ratio = 2131362371;

    /**
     * rcy_select_font, rcy_select_img and rcy_select_type_img take 2131362372 to 2131362374, and
     * rcy_sentence follows with 2131362375 because after rcy_se the 'l' of select sorts before the
     * 'n' of sentence.
     */
    public static final int rcy_select_font = 2131362372;

    public static final int rcy_select_img = 2131362373;

    public static final int rcy_select_type_img = 2131362374;

    public static final int rcy_sentence = 2131362375;

    public static final int rectangles = 2131362376;

    public static final int restart = 2131362377;

    public static final int reverse = 2131362378;

    public static final int reverseSawtooth = 2131362379;

    public static final int right = 2131362380;

    public static final int rightToLeft = 2131362381;

    public static final int right_icon = 2131362382;

    public static final int right_side = 2131362383;

    public static final int ring = 2131362384;

    public static final int ring_view = 2131362385;

    public static final int root_view = 2131362386;

    public static final int round = 2131362387;

    public static final int rounded = 2131362388;

    public static final int row_index_key = 2131362389;

    public static final int save_non_transition_alpha = 2131362390;

    public static final int save_overlay_view = 2131362391;

    public static final int saved_dest = 2131362392;

    public static final int saved_rcy = 2131362393;

    public static final int saved_tv_mess_empty = 2131362394;

    public static final int sawtooth = 2131362395;

    public static final int scale = 2131362396;

    public static final int screen = 2131362397;

    public static final int scroll = 2131362398;

    public static final int scrollIndicatorDown = 2131362399;

    public static final int scrollIndicatorUp = 2131362400;

    public static final int scrollView = 2131362401;

    public static final int scrollable = 2131362402;

    public static final int seamless = 2131362403;

    /**
     * The ten search_ constants run from 2131362404 to 2131362413; search_badge through
     * search_voice_btn are ordered by the first letter after search_, with search_edit_frame
     * before search_go_btn since 'e' sorts before 'g'.
     */
    public static final int search_badge = 2131362404;

    public static final int search_bar = 2131362405;

    public static final int search_button = 2131362406;

    public static final int search_close_btn = 2131362407;

    public static final int search_edit_frame = 2131362408;

    public static final int search_go_btn = 2131362409;

    public static final int search_mag_icon = 2131362410;

    public static final int search_plate = 2131362411;

    public static final int search_src_text = 2131362412;

    public static final int search_voice_btn = 2131362413;

    public static final int seek_bar_bg_height = 2131362414;

    public static final int seek_bar_bg_round = 2131362415;

    public static final int seek_bar_bg_transparent = 2131362416;

    public static final int seek_bar_bg_width = 2131362417;

    public static final int select_dialog_listview = 2131362418;

    public static final int selected = 2131362419;

    public static final int selection_type = 2131362420;

    public static final int sentence_navigation = 2131362421;

    /**
     * seting_dest takes 2131362422, ahead of every setting_ constant, because after set the 'i' of
     * seting sorts before the 't' of setting.
     */
    public static final int seting_dest = 2131362422;

    /**
     * The 24 setting_ constants take 2131362423 to 2131362446; setting_widget_rb_end_color
     * 2131362441 precedes setting_widget_rb_start_color 2131362442 ('e' before 's'), and
     * setting_widget_rcy 2131362443 follows both because 'b' sorts before 'c' after
     * setting_widget_r.
     */
    public static final int setting_btn_language_en = 2131362423;

    public static final int setting_btn_language_vn = 2131362424;

    public static final int setting_btn_music = 2131362425;

    public static final int setting_btn_noti_vibrate = 2131362426;

    public static final int setting_btn_notification = 2131362427;

    public static final int setting_btn_widget = 2131362428;

    public static final int setting_btn_widget_edit = 2131362429;

    public static final int setting_container = 2131362430;

    public static final int setting_edit_widget_container = 2131362431;

    public static final int setting_music_background = 2131362432;

    public static final int setting_music_content_ll = 2131362433;

    public static final int setting_notification_content_ll = 2131362434;

    public static final int setting_notification_time_ll = 2131362435;

    public static final int setting_notification_time_vibrate = 2131362436;

    public static final int setting_picker_hour = 2131362437;

    public static final int setting_picker_minute = 2131362438;

    public static final int setting_picker_second = 2131362439;

    public static final int setting_tv_bg = 2131362440;

    public static final int setting_widget_rb_end_color = 2131362441;

    public static final int setting_widget_rb_start_color = 2131362442;

    public static final int setting_widget_rcy = 2131362443;

    public static final int setting_widget_transparent = 2131362444;

    public static final int setting_widget_view_end_color = 2131362445;

    public static final int setting_widget_view_start_color = 2131362446;

    public static final int share_dest = 2131362447;

    public static final int share_img = 2131362448;

    public static final int shortcut = 2131362449;

    public static final int showCustom = 2131362450;

    public static final int showHome = 2131362451;

    public static final int showTitle = 2131362452;

    public static final int sin = 2131362453;

    public static final int skipCollapsed = 2131362454;

    public static final int slide = 2131362455;

    public static final int small = 2131362456;

    public static final int smallLabel = 2131362457;

    public static final int snackbar_action = 2131362458;

    public static final int snackbar_text = 2131362459;

    public static final int snap = 2131362460;

    public static final int snapMargins = 2131362461;

    public static final int software = 2131362462;

    public static final int spacer = 2131362463;

    public static final int spacing = 2131362464;

    public static final int spin_kit = 2131362465;

    public static final int spline = 2131362466;

    public static final int split_action_bar = 2131362467;

    public static final int spread = 2131362468;

    public static final int spread_inside = 2131362469;

    public static final int square = 2131362470;

    public static final int src_atop = 2131362471;

    public static final int src_in = 2131362472;

    public static final int src_over = 2131362473;

    public static final int standard = 2131362474;

    public static final int start = 2131362475;

    public static final int startHorizontal = 2131362476;

    public static final int startToEnd = 2131362477;

    public static final int startVertical = 2131362478;

    public static final int staticLayout = 2131362479;

    public static final int staticPostLayout = 2131362480;

    public static final int status_bar_latest_event_content = 2131362481;

    public static final int stop = 2131362482;

    public static final int stretch = 2131362483;

    public static final int submenuarrow = 2131362484;

    public static final int submit_area = 2131362485;

    public static final int sweep = 2131362486;

    public static final int tabMode = 2131362487;

    public static final int tab_img = 2131362488;

    public static final int tab_tv = 2131362489;

    /**
     * The eight tag_ constants take 2131362490 to 2131362497, with the four tag_accessibility_
     * names first because 'a' is the lowest letter after tag_.
     */
    public static final int tag_accessibility_actions = 2131362490;

    public static final int tag_accessibility_clickable_spans = 2131362491;

    public static final int tag_accessibility_heading = 2131362492;

    public static final int tag_accessibility_pane_title = 2131362493;

    public static final int tag_screen_reader_focusable = 2131362494;

    public static final int tag_transition_group = 2131362495;

    public static final int tag_unhandled_key_event_manager = 2131362496;

    public static final int tag_unhandled_key_listeners = 2131362497;

    public static final int test_checkbox_android_button_tint = 2131362498;

    public static final int test_checkbox_app_button_tint = 2131362499;

    public static final int test_radiobutton_android_button_tint = 2131362500;

    public static final int test_radiobutton_app_button_tint = 2131362501;

    /**
     * text takes 2131362502, text2 2131362503, then the camel-case names textEnd through
     * textWatcher take 2131362504 to 2131362511 by their capital letters, before
     * text_input_end_icon at 2131362512 because every capital sorts below '_'; textinput_counter
     * comes later with 2131362515 because '_' (95) sorts below 'i' (105).
     */
    public static final int text = 2131362502;

    public static final int text2 = 2131362503;

    public static final int textEnd = 2131362504;

    public static final int textEng = 2131362505;

    public static final int textSpacerNoButtons = 2131362506;

    public static final int textSpacerNoTitle = 2131362507;

    public static final int textStart = 2131362508;

    public static final int textTop = 2131362509;

    public static final int textVi = 2131362510;

    public static final int textWatcher = 2131362511;

    public static final int text_input_end_icon = 2131362512;

    public static final int text_input_error_icon = 2131362513;

    public static final int text_input_start_icon = 2131362514;

    public static final int textinput_counter = 2131362515;

    public static final int textinput_error = 2131362516;

    public static final int textinput_helper_text = 2131362517;

    public static final int textinput_placeholder = 2131362518;

    public static final int textinput_prefix_text = 2131362519;

    public static final int textinput_suffix_text = 2131362520;

    /**
     * time takes 2131362521, title 2131362522, titleDividerNoCustom 2131362523 and title_template
     * 2131362524; 'D' (68) sorts before '_' (95), so the camel-case name comes first.
     */
    public static final int time = 2131362521;

    public static final int title = 2131362522;

    public static final int titleDividerNoCustom = 2131362523;

    public static final int title_template = 2131362524;

    public static final int toggle = 2131362525;

    public static final int toolbar = 2131362526;

    public static final int top = 2131362527;

    public static final int topPanel = 2131362528;

    public static final int touch_outside = 2131362529;

    public static final int transitionToEnd = 2131362530;

    public static final int transitionToStart = 2131362531;

    public static final int transition_current_scene = 2131362532;

    public static final int transition_layout_save = 2131362533;

    public static final int transition_position = 2131362534;

    public static final int transition_scene_layoutid_cache = 2131362535;

    public static final int transition_transform = 2131362536;

    public static final int triangle = 2131362537;

    /**
     * The ten tv_ constants take 2131362538 to 2131362547 and all precede the tw__ block, because
     * 'v' (118) sorts below 'w' (119) at the second character; tv_user_comment_content comes
     * before tv_user_follower_num since 'c' sorts before 'f'.
     */
    public static final int tv_error = 2131362538;

    public static final int tv_message = 2131362539;

    public static final int tv_progress = 2131362540;

    public static final int tv_user_comment_content = 2131362541;

    public static final int tv_user_comment_name = 2131362542;

    public static final int tv_user_comment_time = 2131362543;

    public static final int tv_user_follower_num = 2131362544;

    public static final int tv_user_following_num = 2131362545;

    public static final int tv_user_like_name = 2131362546;

    public static final int tv_user_quote_num = 2131362547;

    /**
     * The 15 tw__ constants, whose prefix ends in a double underscore, take 2131362548 to
     * 2131362562; the eight tw__composer_ names among them start at tw__composer_close and are
     * ordered by the letter after tw__composer_.
     */
    public static final int tw__author_avatar = 2131362548;

    public static final int tw__char_count = 2131362549;

    public static final int tw__composer_close = 2131362550;

    public static final int tw__composer_header = 2131362551;

    public static final int tw__composer_profile_divider = 2131362552;

    public static final int tw__composer_scroll_view = 2131362553;

    public static final int tw__composer_toolbar = 2131362554;

    public static final int tw__composer_toolbar_divider = 2131362555;

    public static final int tw__composer_view = 2131362556;

    public static final int tw__edit_tweet = 2131362557;

    public static final int tw__image_view = 2131362558;

    public static final int tw__post_tweet = 2131362559;

    public static final int tw__spinner = 2131362560;

    public static final int tw__twitter_logo = 2131362561;

    public static final int tw__web_view = 2131362562;

    public static final int unchecked = 2131362563;

    public static final int uniform = 2131362564;

    public static final int unknown = 2131362565;

    public static final int unlabeled = 2131362566;

    public static final int up = 2131362567;

    public static final int useLogo = 2131362568;

    /**
     * use_comment_swipe_refresh takes 2131362569, userLikeCommentBottomDialog 2131362570 and
     * user_add_btn_delete 2131362571: use_ precedes user because '_' (95) sorts below 'r' (114),
     * and userL precedes user_ because 'L' (76) sorts below '_'.
     */
    public static final int use_comment_swipe_refresh = 2131362569;

    public static final int userLikeCommentBottomDialog = 2131362570;

    /**
     * The 16 user_ constants from here run from 2131362571 to 2131362586, with user_comment_ names
     * before user_like_ ones since 'c' sorts before 'l'.
     */
    public static final int user_add_btn_delete = 2131362571;

    public static final int user_comment_btn_comment = 2131362572;

    public static final int user_comment_btn_create = 2131362573;

    public static final int user_comment_btn_follow = 2131362574;

    public static final int user_comment_content_container = 2131362575;

    public static final int user_comment_rcy = 2131362576;

    public static final int user_comment_tv_no_comment = 2131362577;

    public static final int user_like_comment_pager = 2131362578;

    public static final int user_like_comment_tab_layout = 2131362579;

    public static final int user_like_rcy = 2131362580;

    public static final int user_like_swipe_refresh = 2131362581;

    public static final int user_like_tv_anonymous = 2131362582;

    public static final int user_like_tv_empty = 2131362583;

    public static final int user_more_info = 2131362584;

    public static final int user_rcy = 2131362585;

    public static final int user_swipe_refresh = 2131362586;

    /**
     * view takes 2131362587 and view2 2131362588, ahead of view_bg_color at 2131362589, because
     * the digit '2' (50) sorts below '_' (95).
     */
    public static final int view = 2131362587;

    public static final int view2 = 2131362588;

    public static final int view_bg_color = 2131362589;

    public static final int view_offset_helper = 2131362590;

    public static final int view_tree_view_model_store_owner = 2131362591;

    public static final int visible = 2131362592;

    public static final int visible_removing_fragment_view_tag = 2131362593;

    public static final int webview_frame = 2131362594;

    public static final int wide = 2131362595;

    /**
     * The ten widget_ constants take 2131362596 to 2131362605; widget_btn_change takes 2131362597
     * and widget_btn_change_language 2131362598 by the prefix rule.
     */
    public static final int widget_bg = 2131362596;

    public static final int widget_btn_change = 2131362597;

    public static final int widget_btn_change_language = 2131362598;

    public static final int widget_btn_like = 2131362599;

    public static final int widget_btn_music = 2131362600;

    public static final int widget_container = 2131362601;

    public static final int widget_img_close = 2131362602;

    public static final int widget_img_type = 2131362603;

    public static final int widget_tv_eng = 2131362604;

    public static final int widget_tv_vn = 2131362605;

    public static final int withText = 2131362606;

    public static final int withinBounds = 2131362607;

    public static final int wrap = 2131362608;

    public static final int wrap_content = 2131362609;

    /**
     * Highest value in the table, 2131362610, which is 16121037 below Integer.MAX_VALUE
     * (2147483647), so each constant fits in an int; the sum of any two does not, for example
     * 2131361821 + 2131361822 wraps to -32243653.
     */
    public static final int zero_corner_chip = 2131362610;

    /**
     * From here the upper-case names appear out of value order: NO_DEBUG is 2131361806 while ALT,
     * further down, is 2131361792. Source order has no effect on values, which come only from the
     * literals; sorted by value, these 29 constants run from ALT to Wave in ASCII name order,
     * filling 2131361792 to 2131361820 with none skipped.
     */
    public static final int NO_DEBUG = 2131361806;

    /**
     * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS take 2131361812 to 2131361814; SHIFT, declared below,
     * takes 2131361811 because 'I' sorts before 'O', and SYM takes 2131361815 because 'H' sorts
     * before 'Y'.
     */
    public static final int SHOW_ALL = 2131361812;

    public static final int SHOW_PATH = 2131361813;

    public static final int SHOW_PROGRESS = 2131361814;

    /**
     * TOP_END and TOP_START take 2131361816 and 2131361817, and ThreeBounce, declared later, takes
     * 2131361818 because the capital 'O' (79) sorts below the lower-case 'h' (104).
     */
    public static final int TOP_END = 2131361816;

    public static final int TOP_START = 2131361817;

    /**
     * The lowest value in the whole table, 2131361792, since A is the lowest first letter among
     * all the names here.
     */
    public static final int ALT = 2131361792;

    public static final int BOTTOM_END = 2131361793;

    public static final int BOTTOM_START = 2131361794;

    /**
     * CTRL takes 2131361795, then ChasingDots 2131361796, Circle 2131361797 and CubeGrid
     * 2131361798: the capital 'T' (84) sorts below 'h' (104), which sorts below 'i' (105) and 'u'
     * (117).
     */
    public static final int CTRL = 2131361795;

    public static final int ChasingDots = 2131361796;

    public static final int Circle = 2131361797;

    public static final int CubeGrid = 2131361798;

    public static final int DoubleBounce = 2131361799;

    /**
     * FUNCTION takes 2131361800, ahead of FadingCircle 2131361801 and FoldingCube 2131361802,
     * because 'U' (85) sorts below both 'a' (97) and 'o' (111).
     */
    public static final int FUNCTION = 2131361800;

    public static final int FadingCircle = 2131361801;

    public static final int FoldingCube = 2131361802;

    /**
     * META takes 2131361803, ahead of MultiplePulse 2131361804 and MultiplePulseRing 2131361805,
     * because 'E' (69) sorts below 'u' (117); NO_DEBUG, declared earlier, follows with 2131361806.
     */
    public static final int META = 2131361803;

    public static final int MultiplePulse = 2131361804;

    public static final int MultiplePulseRing = 2131361805;

    /**
     * Pulse takes 2131361807, the value right after NO_DEBUG, and PulseRing follows with
     * 2131361808 by the prefix rule, then RotatingCircle and RotatingPlane take 2131361809 and
     * 2131361810.
     */
    public static final int Pulse = 2131361807;

    public static final int PulseRing = 2131361808;

    public static final int RotatingCircle = 2131361809;

    public static final int RotatingPlane = 2131361810;

    /**
     * SHIFT takes 2131361811, just below the three SHOW_ constants declared near the top of this
     * group, because 'I' (73) sorts below 'O' (79) after SH.
     */
    public static final int SHIFT = 2131361811;

    public static final int SYM = 2131361815;

    public static final int ThreeBounce = 2131361818;

    public static final int WanderingCubes = 2131361819;

    /**
     * Wave takes 2131361820, the highest upper-case value and exactly one below about_btn_email at
     * 2131361821, which joins this run to the lower-case run into one unbroken sequence.
     */
    public static final int Wave = 2131361820;
}

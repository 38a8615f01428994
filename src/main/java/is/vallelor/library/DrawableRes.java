/*
 * Holds int constants named after drawable images, each read by name as a public static final
 * field. All but one are compile-time constants. The exception is avd_start, which is set in a
 * static initializer.
 */
package is.vallelor.library;

/**
 * Declares only static fields, so callers read them without an instance, and being final it cannot
 * be subclassed.
 */
public final class DrawableRes {
  /**
   * From here through vd_start the values rise in declaration order, with gaps, so no two fields
   * share a value. Keeping that order makes a duplicate easy to spot when adding an entry.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230747;

  public static final int abc_btn_borderless_material = 2131230749;

  public static final int abc_btn_check_material = 2131230750;

  public static final int abc_btn_check_to_on_mtrl_000 = 2131230752;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230753;

  public static final int abc_btn_default_mtrl_shape = 2131230755;

  public static final int abc_btn_radio_material = 2131230756;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230758;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230759;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230760;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230761;

  public static final int abc_cab_background_internal_bg = 2131230762;

  public static final int abc_cab_background_top_material = 2131230763;

  public static final int abc_cab_background_top_mtrl_alpha = 2131230764;

  public static final int abc_edit_text_material = 2131230767;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230771;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230773;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230774;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230776;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230777;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131230778;

  public static final int abc_item_background_holo_dark = 2131230787;

  public static final int abc_item_background_holo_light = 2131230788;

  public static final int abc_list_divider_mtrl_alpha = 2131230790;

  public static final int abc_list_focused_holo = 2131230791;

  public static final int abc_list_longpressed_holo = 2131230792;

  public static final int abc_list_pressed_holo_dark = 2131230793;

  public static final int abc_list_pressed_holo_light = 2131230794;

  public static final int abc_list_selector_background_transition_holo_dark = 2131230795;

  public static final int abc_list_selector_background_transition_holo_light = 2131230796;

  public static final int abc_list_selector_disabled_holo_dark = 2131230797;

  public static final int abc_list_selector_disabled_holo_light = 2131230798;

  public static final int abc_list_selector_holo_dark = 2131230799;

  public static final int abc_list_selector_holo_light = 2131230800;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230801;

  public static final int abc_popup_background_mtrl_mult = 2131230802;

  public static final int abc_spinner_mtrl_am_alpha = 2131230814;

  public static final int abc_spinner_textfield_background_material = 2131230815;

  public static final int abc_switch_thumb_material = 2131230816;

  public static final int abc_switch_track_mtrl_alpha = 2131230817;

  public static final int abc_tab_indicator_material = 2131230818;

  public static final int abc_tab_indicator_mtrl_alpha = 2131230819;

  public static final int abc_textfield_activated_mtrl_alpha = 2131230827;

  public static final int abc_textfield_default_mtrl_alpha = 2131230828;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230829;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131230830;

  public static final int abc_textfield_search_material = 2131230831;

  /**
   * Declared without an initializer, so it is not a constant variable. Other classes read it when
   * this class initializes rather than copying the value into their own code, and it cannot be a
   * switch case label.
   */
  public static final int avd_start;

  /**
   * Unlike avd_start this is a constant expression, inlined into every class that uses it, so
   * changing it only takes effect once those classes are recompiled.
   */
  public static final int vd_start = 2131231099;

  static {
    // A blank final must be assigned exactly once here; leaving this out or assigning twice would
    // not compile.
    avd_start = 2131230842;
  }
}

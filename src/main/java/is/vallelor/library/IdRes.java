/*
 * Holds int constants named after view and option identifiers, each read by name as a public
 * static final field. Most are compile-time constants that get copied into the code using them.
 * intro_view and progress_download_view are instead assigned in the static block, so readers fetch
 * them from this class at run time.
 */
package is.vallelor.library;

/**
 * A final holder with only static members, used without creating an instance.
 */
public final class IdRes {
  /**
   * From here to wrap_content the values rise strictly in declaration order, so each one is
   * distinct. For example, action_bar through action_bar_title run 2131361864 to 2131361870 with
   * no gaps.
   */
  public static final int action_bar = 2131361864;

  public static final int action_bar_activity_content = 2131361865;

  public static final int action_bar_container = 2131361866;

  public static final int action_bar_root = 2131361867;

  public static final int action_bar_spinner = 2131361868;

  public static final int action_bar_subtitle = 2131361869;

  public static final int action_bar_title = 2131361870;

  /**
   * The value jumps from 2131361870 to 2131361872, so neighbouring names cannot be reached by
   * adding one to a value.
   */
  public static final int action_context_bar = 2131361872;

  public static final int action_menu_divider = 2131361878;

  public static final int action_menu_presenter = 2131361879;

  public static final int action_mode_bar = 2131361880;

  public static final int action_mode_bar_stub = 2131361881;

  public static final int action_mode_close_button = 2131361882;

  public static final int activity_chooser_view_content = 2131361890;

  public static final int add = 2131361891;

  public static final int alertTitle = 2131361901;

  public static final int always = 2131361904;

  public static final int beginning = 2131361935;

  public static final int bevel = 2131361936;

  public static final int butt = 2131361965;

  public static final int buttonPanel = 2131361967;

  public static final int checkbox = 2131361976;

  public static final int collapseActionView = 2131361990;

  public static final int contentPanel = 2131362007;

  public static final int custom = 2131362012;

  public static final int customPanel = 2131362013;

  public static final int decor_content_parent = 2131362020;

  public static final int default_activity_button = 2131362022;

  public static final int disableHome = 2131362046;

  public static final int edit_query = 2131362074;

  public static final int end = 2131362085;

  public static final int expand_activities_button = 2131362091;

  public static final int expanded_menu = 2131362092;

  public static final int floatType = 2131362108;

  public static final int home = 2131362131;

  public static final int homeAsUp = 2131362132;

  public static final int icon = 2131362137;

  public static final int ifRoom = 2131362140;

  public static final int image = 2131362143;

  public static final int intType = 2131362152;

  public static final int listMode = 2131362193;

  public static final int list_item = 2131362194;

  public static final int middle = 2131362260;

  public static final int miter = 2131362262;

  public static final int multiply = 2131362293;

  public static final int never = 2131362303;

  public static final int none = 2131362311;

  public static final int normal = 2131362312;

  public static final int parentPanel = 2131362330;

  public static final int pathType = 2131362336;

  public static final int progress_circular = 2131362359;

  public static final int progress_horizontal = 2131362361;

  public static final int radio = 2131362363;

  public static final int round = 2131362387;

  public static final int screen = 2131362397;

  public static final int scrollView = 2131362401;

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

  public static final int select_dialog_listview = 2131362418;

  public static final int shortcut = 2131362449;

  public static final int showCustom = 2131362450;

  public static final int showHome = 2131362451;

  public static final int showTitle = 2131362452;

  public static final int split_action_bar = 2131362467;

  public static final int square = 2131362470;

  public static final int src_atop = 2131362471;

  public static final int src_in = 2131362472;

  public static final int src_over = 2131362473;

  public static final int submit_area = 2131362485;

  public static final int tabMode = 2131362487;

  public static final int textSpacerNoButtons = 2131362506;

  public static final int title = 2131362522;

  public static final int title_template = 2131362524;

  public static final int topPanel = 2131362528;

  public static final int up = 2131362567;

  public static final int useLogo = 2131362568;

  public static final int withText = 2131362606;

  public static final int wrap_content = 2131362609;

  /**
   * Blank final: it is not a constant expression, so it cannot be a switch case label, and other
   * code reads the field rather than an inlined copy.
   */
  public static final int intro_view;

  /**
   * Its value 2131362360 falls between progress_circular and progress_horizontal. intro_view's
   * 2131362153 falls between intType and listMode. So both stay distinct from every value in the
   * declared list.
   */
  public static final int progress_download_view;

  static {
    // Each blank final must be assigned exactly once before initialization finishes. The order of
    // these two lines does not matter, since neither reads the other.
    intro_view = 2131362153;
    progress_download_view = 2131362360;
  }

}

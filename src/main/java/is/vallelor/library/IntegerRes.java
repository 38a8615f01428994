/*
 * Holds int constants named after integer settings; enter_animation_duration is set at class
 * initialization, not inlined.
 */
package is.vallelor.library;

public final class IntegerRes {
  public static final int abc_config_activityDefaultDur = 2131427328;

  public static final int abc_config_activityShortDur = 2131427329;

  public static final int enter_animation_duration;

  static {
    enter_animation_duration = 2131427337;
  }

}

/*
 * Two int identifiers; share_name is assigned in the static block, so it is not a compile-time
 * constant.
 */
package app.res3;

public final class EmotionIds {
  public static final int emotion_text = 2130903043;
  public static final int share_name;

  static {
    share_name = 2130903047;
  }
}

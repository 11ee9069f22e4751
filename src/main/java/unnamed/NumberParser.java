/*
 * Parses int strings leniently, returning a default (0 for parseInt) on null, empty or malformed
 * input.
 */
package unnamed;

public class NumberParser {
  public static int parseInt(String val) {
    return parseIntOrDefault(val, 0);
  }

  public static int parseIntOrDefault(String val, int defValue) {
    if (val == null || val.length() == 0) {
      return defValue;
    }
    boolean isRadix = val.startsWith("0x");
    try {
      if (isRadix) {
        // Only lowercase "0x" counts as hex; parsing as long then casting means "0xFFFFFFFF" gives
        // -1.
        return (int) Long.parseLong(val.substring(2), 16);
      }
      return Integer.parseInt(val);
    } catch (Exception ignore) {
    }
    return defValue;
  }
}

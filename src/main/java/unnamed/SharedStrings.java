/*
 * One mutable static string, null until assigned, shared by all callers.
 */
package unnamed;

public final class SharedStrings {

    public static String sharedString;

}

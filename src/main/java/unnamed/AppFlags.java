/*
 * Holds two global mutable switches, both false until assigned elsewhere.
 */
package unnamed;

public class AppFlags {
    public static boolean isTaskEnabled;
    public static boolean isAdEnabled;
}

/*
 * Declares no members of its own, so it behaves exactly like BaseExtension.
 */
package unnamed;

public class EmptyExtension extends BaseExtension {
}

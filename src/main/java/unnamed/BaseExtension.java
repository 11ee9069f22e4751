package unnamed;

/** The base that EmptyExtension extends; it adds nothing. */
public class BaseExtension {
}

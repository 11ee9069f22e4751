package unnamed;

/**
 * The object that GlobalHolder keeps once set (its setter names it a dagger component); no file
 * calls a member of it.
 */
public interface u20a0 {
}

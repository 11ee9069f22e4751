package unnamed;

/** The owner that an ExpandableItem is bound to. */
public interface ItemOwner {
}

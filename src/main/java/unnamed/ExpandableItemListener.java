package unnamed;

/** The callback that an ExpandableItem is given. */
public interface ExpandableItemListener {
}

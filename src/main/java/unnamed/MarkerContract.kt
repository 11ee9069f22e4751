/*
 * Public marker interface that declares no members beyond EmptyMarker.
 */
package unnamed

public interface MarkerContract : EmptyMarker {}

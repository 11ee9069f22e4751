/*
 * Empty abstract base type; BaseAdapterDelegate.item is declared with this type.
 */
package unnamed

 abstract class BaseItemModel {
}

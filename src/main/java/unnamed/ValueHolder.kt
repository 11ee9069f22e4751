/*
 * Keeps one nullable value of any type in a private mutable field.
 */
package unnamed

class ValueHolder(name: String?, value: Any?) {

    private var value: Any? = value

}

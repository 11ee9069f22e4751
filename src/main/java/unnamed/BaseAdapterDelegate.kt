/*
 * Open base class declaring an item, an enabled flag, and position, clear and reset operations for
 * subclasses.
 */
package unnamed

open class BaseAdapterDelegate(){
    val item: BaseItemModel
        get() = null!!

    val isEnabled: Boolean
        get() = null!!

    fun setPosition(position:Int){
        null!!
    }
    fun clear(){
        null!!
    }
    fun reset(){
        null!!
    }
}

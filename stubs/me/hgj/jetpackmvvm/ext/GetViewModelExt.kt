// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm), which no registry serves: only what this app calls.
package me.hgj.jetpackmvvm.ext

import java.lang.reflect.ParameterizedType

/** The first type argument of obj's generic superclass: the view model class of a base screen. */
@Suppress("UNCHECKED_CAST")
fun <VM> getVmClazz(obj: Any): VM {
    return (obj.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as VM
}

/*
 * A property delegate that keeps its value in a WeakReference, so reads return null once the
 * referent is garbage collected. Each set replaces the whole reference.
 */
package com.garrilix.switch_manage.reference

import java.lang.ref.WeakReference
import kotlin.reflect.KProperty

/**
 * Description:弱引用代理
 */
class KWeakReference<T : Any?> {
    private var weakReference: WeakReference<T?>? = null

    constructor(initializer: () -> T?) {
        weakReference = WeakReference(initializer())
    }

    constructor() : this({ null })

    operator fun getValue(thisRef: Any?, property: KProperty<*>) = weakReference?.get()

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        weakReference = WeakReference(value)
    }

}

/*
 * Each call invokes the owner producer and returns that owner's ViewModelStore. The cast throws
 * ClassCastException if the producer yields anything but a ViewModelStoreOwner.
 */
package com.yy.evnelor.community.doubt

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

class ViewModelStoreSupplier8(private val ownerProducer: Function0<*>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore =
        (ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore
}

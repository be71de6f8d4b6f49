package com.yy.evnelor.search.result

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * viewModels 的 store 提供者，返回 ownerProducer 的 ViewModelStore
 */
internal class ResultFragmentSpecialViewModels2(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {

    /**
     * ownerProducer runs on every call, so the store follows its current owner.
     */
    override operator fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }

}

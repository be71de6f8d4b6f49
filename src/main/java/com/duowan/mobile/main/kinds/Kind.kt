package com.duowan.mobile.main.kinds

/**
 * One variant of an experiment. Each experiment is an abstract Kind class and each of its
 * variants a subclass that its KindWrapper registers under a stored value.
 */
interface Kind {
    fun getName(): String
}

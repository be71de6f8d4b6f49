package com.duowan.mobile.main.kinds.wrapper

import com.duowan.mobile.main.kinds.Kind
import com.duowan.mobile.main.kinds.KindStorage

/**
 * Base of the generated wrappers: maps each stored value of one experiment to the variant class
 * registered for it (registerFeatures, with the variant's position in the list), reads the value
 * from the storage and hands out the variant it selects. A value with no variant selects the
 * variant of dfValue.
 */
abstract class MixedKindWrapper<T : Kind, TYPE>(
    protected val storage: KindStorage,
    private val storageKey: String,
    protected val dfValue: TYPE,
    private val clz: Class<T>,
    private val featureCount: Int,
    private val alias: String,
    private val group: String
) : KindWrapper<T, TYPE> {

    private class Feature<T, TYPE>(val value: TYPE, val index: Int, val clz: Class<out T>)

    private val features = ArrayList<Feature<T, TYPE>>(featureCount)

    private val instances = HashMap<Class<out T>, T>()

    private var registered = false

    /**
     * Registers every variant with addFeature.
     */
    abstract fun registerFeatures()

    abstract fun storeValue(value: TYPE)

    protected fun addFeature(value: TYPE, index: Int, clz: Class<out T>) {
        features.add(Feature(value, index, clz))
        features.sortBy { it.index }
    }

    @Synchronized
    private fun features(): List<Feature<T, TYPE>> {
        if (!registered) {
            registered = true
            registerFeatures()
        }
        return features
    }

    @Synchronized
    private fun instanceOf(clz: Class<out T>): T =
        instances.getOrPut(clz) { clz.getDeclaredConstructor().newInstance() }

    override fun getAllFeaturesInstance(): List<Kind> = features().map { instanceOf(it.clz) }

    override fun alias(): String = alias

    override fun enableForDebug(): Boolean = storage.isDebug()

    override fun group(): String = group

    override fun getValueByIndex(index: Int): TYPE =
        (features().firstOrNull { it.index == index } ?: throw IndexOutOfBoundsException(
            "${clz.simpleName} has no variant at $index"
        )).value

    override fun storeInstance(instance: T) {
        val feature = features().firstOrNull { it.clz == instance.javaClass }
            ?: throw IllegalArgumentException("${instance.javaClass.name} is no variant of ${clz.simpleName}")
        store(feature.value)
    }

    override fun instance(): T {
        val value = storageValue()
        val all = features()
        val feature = all.firstOrNull { it.value == value } ?: all.firstOrNull { it.value == dfValue }
            ?: throw IllegalStateException("${clz.simpleName} has no variant for $value")
        return instanceOf(feature.clz)
    }

    override fun store(feature: TYPE) {
        storeValue(feature)
    }

    override fun storageKey(): String = storageKey
}

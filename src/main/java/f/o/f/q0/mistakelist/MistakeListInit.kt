package f.o.f.q0.mistakelist

/**
 * Singleton object with no members; referencing it creates its single instance and does nothing
 * else.
 */
object MistakeListInit

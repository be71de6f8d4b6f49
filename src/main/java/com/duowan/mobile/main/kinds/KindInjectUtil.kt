/*
 * Runs generated helpers on an object for each class in its hierarchy, from the runtime class up
 * to Object. Helpers are reused from a cache keyed by class name, and any name that has failed
 * once is skipped on every later call.
 */
package com.duowan.mobile.main.kinds

import app.kinds.bridge.LruCache
import java.util.concurrent.CopyOnWriteArrayList

class KindInjectUtil : IKindInject {
    companion object {
        val instance = KindInjectUtil()
    }

    private val injectorCache = LruCache<String, IKindInject>(66)
    private val skippedClasses: MutableList<String> = CopyOnWriteArrayList()
    override fun inject(target: Any) {
        injectHierarchy(target)
    }

    private fun injectHierarchy(target: Any) {
        var currentClass: Class<*>? = target.javaClass
        while (currentClass != null) {
            val name = currentClass.name
            try {
                if (!skippedClasses.contains(name)) {

                    var inject: IKindInject? = injectorCache.get(name)
                    if (inject == null) {
                        // For a class com.a.Foo this loads com.a.FooKINDSInject through its public
                        // no-arg constructor; the top class java.lang.Object gets the same
                        // attempt.
                        inject = Class.forName("$name${"KINDS"}Inject").getConstructor().newInstance() as IKindInject
                    }
                    inject.inject(target)
                    injectorCache.put(name, inject)
                }
            } catch (e: ClassNotFoundException) {
                skippedClasses.add(name)
            } catch (e: Exception) {
                // Any failure, including one thrown by the helper's own inject, marks the name as
                // skipped, so later calls go straight on to the superclass.
                skippedClasses.add(name)
            }
            currentClass = currentClass.superclass
        }
    }
}

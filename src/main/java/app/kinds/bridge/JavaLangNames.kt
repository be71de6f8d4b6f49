/*
 * Holds the package prefix "java.lang" in a static field shared by all instances, and builds
 * wrapper and String class names from it when an instance is created.
 */
package app.kinds.bridge

/**
 * java.lang 包装类型的类名
 */
class JavaLangNames {
    companion object {
        @JvmField
        var packagePrefix: String? = null

        init {
            packagePrefix = "java.lang"
            // Runs the instance initializer below once, when the class loads, after packagePrefix
            // has been set.
            JavaLangNames()
        }

    }

    init {
        packagePrefix = "java.lang"
        val BYTE = packagePrefix + ".Byte"
        val SHORT = packagePrefix + ".Short"
        val INT = packagePrefix + ".Integer"
        val LONG = packagePrefix + ".Long"
        val FLOAT = packagePrefix + ".Float"
        val DOUBLE = packagePrefix + ".Double"
        val BOOLEAN = packagePrefix + ".Boolean"
        val STRING = packagePrefix + ".String"
    }

}

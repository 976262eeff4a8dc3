package groovy.lang

/** AppHelperTest's Groovy type: its getMetaClass getter is not a property. */
interface MetaClass {
    fun getMetaClass(): MetaClass
}

package net.sf.cglib.proxy

/** AppHelperTest's CGLib type: its getCallbacks getter is not a property. */
interface Callback {
    fun getCallbacks(): Array<Callback>
}

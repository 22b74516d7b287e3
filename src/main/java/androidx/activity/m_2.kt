/*
 * An OnBackPressedCallback whose a() hook passes the callback itself to the lambda d.
 */
package androidx.activity

class m_2(@JvmField val d: (OnBackPressedCallback) -> Unit, enabled: Boolean)
    : OnBackPressedCallback(enabled) { override fun a() { d.invoke(this) } }

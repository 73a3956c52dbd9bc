/*
 * Names that the minified code gives to kotlinx.coroutines.internal and to a synthetic property
 * reference the minifier merged into that package.
 */
package f2

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

/** ContextScope, the CoroutineScope that rememberCoroutineScope() makes. */
typealias d_2 = CoroutineScope

/**
 * The bound property reference state::value (a PropertyReference0Impl subclass), with the
 * minifier's flags and class number first.
 */
@Suppress("UNUSED_PARAMETER")
class i_2(flags: Int, classId: Int, owner: Class<*>, receiver: Any?, name: String, signature: String) :
    kotlin.jvm.internal.PropertyReference0Impl(receiver, owner, name, signature, flags) {
    override fun get(): Any? = (boundReceiver as State<*>).value
}

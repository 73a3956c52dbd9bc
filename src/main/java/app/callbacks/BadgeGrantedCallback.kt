/*
 * The completion of granting a badge (SubmitAction kind 0): says who got it, then runs onDone.
 */
package app.callbacks

import app.screens2.optStringOrEmpty
import app.screens2.setStatus
import org.json.JSONObject

class BadgeGrantedCallback(@Suppress("UNUSED_PARAMETER") kind: Int, private val user: JSONObject, private val onDone: Function0<*>) : () -> Unit {
    override fun invoke() {
        setStatus("Insignia otorgada a " + user.optStringOrEmpty("name"), false)
        onDone()
    }
}

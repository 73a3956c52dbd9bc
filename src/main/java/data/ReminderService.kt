/*
 * Sends the payment reminders of a whole status group (vencido, por vencer) from the admin summary.
 */
package data

import app.screens2.MembershipScreens
import app.screens2.sendReminder
import kotlinx.coroutines.CoroutineScope

class ReminderService(private val scope: CoroutineScope) {
    fun remindAll(status: String) = MembershipScreens.launchWithDefault(scope) { sendReminder(status) }
}

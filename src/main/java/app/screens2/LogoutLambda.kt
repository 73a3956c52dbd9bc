/*
 * A suspend action whose only effect is ending the session through Session.logout.
 */
package app.screens2

internal class LogoutLambda() : SuspendLambda(2) {
    override suspend operator fun invoke() {
        Session.logout()
    }
}

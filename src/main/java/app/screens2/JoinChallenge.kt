/*
 * Joins a challenge, reports the result, and on success reloads the given controller.
 */
package app.screens2

suspend fun joinChallenge(
    challengeId: Int,
    onJoined: LoadController<*>,
) {
    try {
        val payload = ApiClient.post("challenges/$challengeId/join", jsonOf())
        val pts = payload.optIntOrZero("points")
        // Points are mentioned only when positive: 15 gives "+15 puntos".
        val msg = if (pts > 0) "¡Estás dentro! +$pts puntos" else "¡Estás dentro!"
        setStatus(msg, false)
        onJoined.load()
    } catch (e: AppException) {
        setStatus(e.message.orEmpty(), true)
    }
}

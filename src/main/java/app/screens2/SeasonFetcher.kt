/*
 * Wraps the seasons GET request as a suspend function taking no arguments.
 */
package app.screens2

internal class SeasonFetcher : suspend () -> Any? {

    /** Carga el listado de temporadas. */
    override suspend fun invoke(): Any? = ApiClient.getJson("seasons")
}

/*
 * Fetches one store product's JSON from the store/products endpoint using the stored id.
 */
package app.screens2

/** Carga un producto de la tienda por su id. */
internal class ProductFetcher(
    private val productId: Int,
) : suspend () -> Any? {

    override suspend fun invoke(): Any? = ApiClient.getJson("store/products/$productId")
}

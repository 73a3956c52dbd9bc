/*
 * A function object whose single argument is a LazyListScope or a NavGraphBuilder, chosen by kind.
 * With kind 0 it emits one row per element of items, or a single empty message when there are
 * none. With any other kind it registers every route, each sending a numeric selector to NavScreen
 * or NavDetailScreen. In that case items is read as the NamedNavArgument list that all {id} routes
 * share. Both branches return Unit.
 */
package app.screens2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

// kind 0: list content; any other kind: the navigation graph.
class NavGraphContent(
    private val items: List<*>,
    private val navController: NavHostController,
    private val kind: Int,
) : (Any?) -> Any? {

    /**
     * receiver is cast without a check, so passing the wrong receiver for the kind throws
     * ClassCastException.
     */
    override fun invoke(receiver: Any?): Any? = when(kind) {
        0 -> {
            val scope = receiver as LazyListScope
            val list = items
            // Each row gets the whole list plus its index, and the renderer picks the element.
            scope.items(list.size) { index ->
                ListItemRenderer(list, navController, 0, index)
            }
            // The message appears only for an empty list, so it never sits beside real rows.
            if (list.isEmpty()) {
                scope.item { EmptyListMessage() }
            }
            Unit
        }
        else -> {
            val builder = receiver as NavGraphBuilder
            val nav = navController
            @Suppress("UNCHECKED_CAST")
            val arguments = items as List<NamedNavArgument>
            // The selector numbers do not follow route order: home passes 10, and ejercicio/{id}
            // passes 0.
            builder.composable("home") { NavScreen(nav, 10, it) }
            builder.composable("ranking") { NavScreen(nav, 21, it) }
            builder.composable("temporadas") { NavScreen(nav, 25, it) }
            builder.composable("retos") { NavScreen(nav, 26, it) }
            builder.composable("ejercicios") { NavScreen(nav, 27, it) }
            builder.composable("perfil") { NavScreen(nav, 28, it) }
            // Every parameterised route receives the same arguments list.
            builder.composable("user/{id}", arguments = arguments) { NavScreen(nav, 29, it) }
            // post and reto use NavDetailScreen with their own numbering, 0 and 1, which is
            // separate from NavScreen's.
            builder.composable("post/{id}", arguments = arguments) { NavDetailScreen(nav, 0, it) }
            builder.composable("reto/{id}", arguments = arguments) { NavDetailScreen(nav, 1, it) }
            builder.composable("ejercicio/{id}", arguments = arguments) { NavScreen(nav, 0, it) }
            builder.composable("rutinas") { NavScreen(nav, 1, it) }
            builder.composable("rutina/{id}", arguments = arguments) { NavScreen(nav, 2, it) }
            builder.composable("entrenos") { NavScreen(nav, 3, it) }
            builder.composable("notifs") { NavScreen(nav, 4, it) }
            builder.composable("inbox") { NavScreen(nav, 5, it) }
            builder.composable("chat/{id}", arguments = arguments) { NavScreen(nav, 6, it) }
            builder.composable("tienda") { NavScreen(nav, 7, it) }
            builder.composable("producto/{id}", arguments = arguments) { NavScreen(nav, 8, it) }
            builder.composable("pedidos") { NavScreen(nav, 9, it) }
            builder.composable("encuestas") { NavScreen(nav, 11, it) }
            builder.composable("membresia") { NavScreen(nav, 12, it) }
            builder.composable("mas") { NavScreen(nav, 13, it) }
            builder.composable("ajustes") { NavScreen(nav, 14, it) }
            builder.composable("editar") { NavScreen(nav, 15, it) }
            builder.composable("crear") { NavScreen(nav, 16, it) }
            builder.composable("buscar") { NavScreen(nav, 17, it) }
            builder.composable("guardados") { NavScreen(nav, 18, it) }
            builder.composable("progreso/{id}", arguments = arguments) { NavScreen(nav, 19, it) }
            builder.composable("prs/{id}", arguments = arguments) { NavScreen(nav, 20, it) }
            builder.composable("insignias") { NavScreen(nav, 22, it) }
            builder.composable("noticias") { NavScreen(nav, 23, it) }
            builder.composable("admin") { NavScreen(nav, 24, it) }
            Unit
        }
    }
}

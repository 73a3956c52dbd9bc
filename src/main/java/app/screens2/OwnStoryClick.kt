package app.screens2

/**
 * The click of the user's own entry in the stories row. With no story yet (index < 0) it runs
 * callback, which adds one; otherwise it calls extra with the story's index.
 */
@Suppress("UNCHECKED_CAST")
class OwnStoryClick(private val index: Int, private val extra: Function1<*, *>, private val callback: Function0<*>) : () -> Unit {
    override fun invoke() {
        if (index < 0) callback() else (extra as (Int) -> Any?)(index)
    }
}

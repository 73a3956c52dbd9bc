/*
 * Builds one row from a modifier chain using the shape z.e_2.a with AppColors.secondary and
 * AppColors.surface. The row holds one clickable box per entry of reactionEmojis. Each box's click
 * handler is a CoroutineTask that bundles the entry key with picker, scope, reaction, postId
 * and counts. That handler is kept across calls until one of those inputs changes. The row and
 * every box are set up by the same fixed sequence of composerImpl calls. Each begin call must stay
 * matched with its closing p call, both around the loop and inside each pass.
 */
package app.screens2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import L.*
import X.*

internal class EntryListContent(
    private val reaction: MutableState<Any?>,
    private val scope: CoroutineScope,
    private val postId: Int,
    private val counts: MutableState<Any?>,
    private val picker: MutableState<Any?>
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        flags: Int
    ) {
        val composerImpl = composer as L.q_2
        // When the low two bits of flags equal 2 and composerImpl.B() returns true, nothing is
        // built and only composerImpl.O() runs. Any other flags value, such as 0, takes the full
        // path.
        if ((flags and 3) == 2 && composerImpl.B()) {
            composerImpl.O()
        } else {
            val modifier = Modifier
            // The row's shape-taking calls all use this one shape, and each item uses z.e_2.a as
            // well, so the row and its items match.
            val shape = z.e_2.a
            val rowModifier = androidx.compose.foundation.layout.a_2.i(
                k2.a_2.m(
                    androidx.compose.foundation.a_2.b(
                        r2.d_2.k(
                            T1.a_2.X(modifier, 12, shape, 0L, 0L, 28),
                            shape
                        ),
                        AppColors.secondary,
                        e0.Q_2.a
                    ), 1, AppColors.surface, shape
                ),
                8,
                6
            )
            val rowPolicy = t.i0_2.b(
                t.j_2.h(2),
                X.b_2.m,
                composer,
                6
            )
            // The key hash is read before the setup calls so it can be compared with
            // composerImpl.K() further down.
            val rowKeyHash = composerImpl.P
            val rowLocals = composerImpl.m()
            val rowMaterialized = X.a_2.d(composer, rowModifier)
            val rowFactory = w0.j_2.b
            composerImpl.X()
            // composerImpl.O decides between l(rowFactory) and g0(). The same flag also forces the
            // A.j0_2.r call below.
            if (composerImpl.O) {
                composerImpl.l(rowFactory)
            } else {
                composerImpl.g0()
            }
            L.d_2.U(composer, w0.j_2.f, rowPolicy)
            L.d_2.U(composer, w0.j_2.e, rowLocals)
            val rowSetKeyHash = w0.j_2.g
            // A.j0_2.r runs when composerImpl.O is true or when composerImpl.K() no longer equals
            // the hash read before setup.
            if (composerImpl.O || composerImpl.K() != rowKeyHash) {
                A.j0_2.r(rowKeyHash, composerImpl, rowKeyHash, rowSetKeyHash)
            }
            L.d_2.U(composer, w0.j_2.d, rowMaterialized)
            // The whole loop runs between this T call and the p(false) that follows it. Edits must
            // keep that pairing, and each pass's own T and p calls, balanced.
            composerImpl.T(-496600793)
            with(
                reactionEmojis.entries.iterator(),
                fun Iterator<Map.Entry<String, String>>.() {
                    while (hasNext()) {
                        val next = next()
                        val key = next.key
                        val value = next.value
                        val itemModifier = r2.d_2.k(
                            androidx.compose.foundation.layout.c_2.l(modifier, 42),
                            z.e_2.a
                        )
                        composerImpl.T(-421722806)
                        // Kotlin's infix or does not short-circuit, so all five change checks run
                        // on every pass even after one returns true.
                        val reactionChanged = composerImpl.f(reaction)
                        val scopeChanged = composerImpl.h(scope)
                        val stateChanged = reactionChanged or scopeChanged
                        val postIdChanged = stateChanged or composerImpl.d(postId)
                        val anyChanged =
                            (postIdChanged or (composerImpl.f(counts) or composerImpl.f(key)))
                        var remembered = composerImpl.K()
                        // A new CoroutineTask is built only when some check reported a change or
                        // the stored value is Composer.Empty. Otherwise the instance from an
                        // earlier call is reused.
                        if (anyChanged || remembered == Composer.Empty) {
                            remembered = CoroutineTask(
                                key,
                                picker,
                                scope,
                                reaction,
                                postId,
                                counts
                            )
                            composerImpl.d0(remembered)
                        }
                        // The stored value is invoked as a no-argument function, which relies on
                        // CoroutineTask being a () -> Unit.
                        @Suppress("UNCHECKED_CAST")
                        val onClick = remembered as () -> Unit
                        composerImpl.p(false)
                        val clickableModifier = androidx.compose.foundation.a_2.f(
                            itemModifier,
                            false,
                            null,
                            onClick,
                            7
                        )
                        // The box repeats the row's setup sequence with boxPolicy and
                        // clickableModifier in place of the row values.
                        val boxPolicy = t.o_2.e(
                            X.b_2.h,
                            false
                        )
                        val boxKeyHash =
                            composerImpl.P
                        val boxLocals = composerImpl.m()
                        val boxMaterialized = X.a_2.d(composer, clickableModifier)
                        val boxFactory = w0.j_2.b
                        composerImpl.X()
                        if (composerImpl.O) {
                            composerImpl.l(boxFactory)
                        } else {
                            composerImpl.g0()
                        }
                        L.d_2.U(composer, w0.j_2.f, boxPolicy)
                        L.d_2.U(composer, w0.j_2.e, boxLocals)
                        val boxSetKeyHash = w0.j_2.g
                        if (composerImpl.O || composerImpl.K() != boxKeyHash) {
                            A.j0_2.r(boxKeyHash, composerImpl, boxKeyHash, boxSetKeyHash)
                        }
                        L.d_2.U(composer, w0.j_2.d, boxMaterialized)
                        I.S0_2.b(
                            value,
                            null,
                            0,
                            o0.c_2.K(26),
                            null,
                            null,
                            null,
                            0,
                            null,
                            null,
                            0,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            3072,
                            0,
                            131062
                        )
                        // This closes each pass's box; the p(true) after the loop closes the row.
                        composerImpl.p(true)
                    }
                })
            composerImpl.p(false)
            composerImpl.p(true)
        }
    }
}

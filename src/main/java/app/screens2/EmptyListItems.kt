/*
 * Supplies the content lambdas that lazy lists and grids render when they have nothing to show,
 * plus one scrollable detail view built from a single exercise JSONObject. The placeholders are
 * LazyItemScope or LazyGridItemScope extension lambdas, so they can be passed directly as item
 * content. Most of them delegate to EmptyText with a fixed Spanish message. Polls and exercise
 * search use EmptyState with an icon key, a title and a subtitle instead. The detail view reads
 * fields through jsonString, jsonInt and jsonArray, and it adds most sections only when their
 * field is non-blank or non-empty.
 */
package app.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.json.JSONObject

/**
 * All the EmptyText placeholders pass null as the second argument, so their message text is the
 * only thing that differs between them.
 */
internal val noChallengesItem: @Composable LazyItemScope.() -> Unit = {
    EmptyText("Aún no hay retos.", null)
}

internal val noAnnouncementsItem: @Composable LazyItemScope.() -> Unit = {
    EmptyText("Aún no hay anuncios.", null)
}

internal val noFilteredOrdersItem: @Composable LazyItemScope.() -> Unit = {
    EmptyText("No hay pedidos con este filtro.", null)
}

internal val noOpenReportsItem: @Composable LazyItemScope.() -> Unit = {
    EmptyText("Sin reportes abiertos. 🎉", null)
}

internal val nothingToValidateItem: @Composable LazyItemScope.() -> Unit = {
    EmptyText("Todo al día. No hay nada por validar. 🎉", null)
}

internal val noCommentsItem: @Composable LazyItemScope.() -> Unit = {
    EmptyText("Sé el primero en comentar.", null)
}

internal val noPeopleFoundItem: @Composable LazyItemScope.() -> Unit = {
    EmptyText("No encontramos a nadie con ese nombre.", null)
}

internal val noSavedPostsItem: @Composable LazyItemScope.() -> Unit = {
    EmptyText("Guarda publicaciones con el marcador y aparecerán aquí.", null)
}

/**
 * Unlike the EmptyText items, this placeholder wraps EmptyState in a full-width Box with
 * horizontal ScreenPadding.
 */
internal val noPollsItem: @Composable LazyItemScope.() -> Unit = {
    Box(Modifier.fillMaxWidth().padding(horizontal = ScreenPadding)) {
        EmptyState("chart", "Aún no hay encuestas", "Aquí aparecerán las votaciones del gimnasio")
    }
}

/**
 * This one is typed for LazyGridItemScope, so it fills a grid cell rather than a list row and gets
 * no extra padding wrapper.
 */
internal val noExerciseResultsItem: @Composable LazyGridItemScope.() -> Unit = {
    EmptyState("dumbbell", "Sin resultados", "Prueba con otro nombre o limpia los filtros")
}

// Detail view of a single exercise: image, tags, muscles, hint, steps and tip.
internal val exerciseDetailContent: @Composable (JSONObject) -> Unit = { ex ->
    Column(Modifier.verticalScroll(rememberScrollState()).padding(bottom = 40.dp)) {
        Text(
            jsonString(ex, "name"),
            Modifier.padding(horizontal = 20.dp),
            style = MaterialTheme.typography.headlineSmall
        )
        Spacer(Modifier.height(12.dp))
        // The image block appears only when the "images" count is positive. Its path comes from
        // the "img" number, so an img of 42 loads "/ejercicios/a/42.webp".
        if (jsonInt(ex, "images") > 0) {
            // The order of modifiers matters here. aspectRatio(1f) makes a square as wide as the
            // padded column, and clip comes before background so the white fill stays inside the
            // rounded corners.
            Box(
                Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .clip(RoundedCornerShape(26.dp))
                    .background(Color.White)
            ) {
                RemoteImage(
                    "/ejercicios/a/" + jsonInt(ex, "img") + ".webp",
                    Modifier.fillMaxSize(),
                    ContentScale.Fit,
                    Color.White
                )
            }
        }
        Row(Modifier.padding(16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The raw "muscle" key is shown whenever muscleNames has no entry for it, so the pill
            // is never left empty because of a missing translation.
            Pill(ExerciseCatalog.muscleNames[jsonString(ex, "muscle")] ?: jsonString(ex, "muscle"))
            if (jsonString(ex, "equipment").isNotBlank()) {
                Pill(jsonString(ex, "equipment"), AppColors.secondary)
            }
            // The level pill is always added, with its first character uppercased, so "beginner"
            // becomes "Beginner". A blank level still produces a pill.
            val level = jsonString(ex, "level").replaceFirstChar { it.uppercase() }
            Pill(level, AppColors.secondary)
            if (jsonString(ex, "type").isNotBlank()) {
                Pill(jsonString(ex, "type"), AppColors.secondary)
            }
        }
        val primary = stringList(jsonArray(ex, "primary"))
        val secondary = stringList(jsonArray(ex, "secondary"))
        // One card holds both muscle lists and appears if either list has entries.
        if (primary.isNotEmpty() || secondary.isNotEmpty()) {
            SectionCard(Modifier.padding(horizontal = 16.dp).fillMaxWidth()) {
                MuscleGroups(primary, secondary)
            }
        }
        if (jsonString(ex, "hint").isNotBlank()) {
            SectionCard(Modifier.padding(16.dp).fillMaxWidth()) {
                // ExerciseHint receives the whole object rather than just the hint string.
                ExerciseHint(ex)
            }
        }
        val steps = stringList(jsonArray(ex, "steps"))
        if (steps.isNotEmpty()) {
            SectionTitle("Cómo hacerlo", null, null, null)
            // forEachIndexed counts from zero, so the badge shows index + 1 and the first step is
            // labelled "1".
            steps.forEachIndexed { index, step ->
                Row(Modifier.padding(horizontal = 20.dp, vertical = 6.dp)) {
                    Box(
                        Modifier.size(28.dp).clip(CircleShape).background(AppColors.primary),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            (index + 1).toString(),
                            color = AppColors.onPrimary,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                    Spacer(Modifier.width(12.dp))
                    // weight(1f) gives the step text the width left after the badge and spacer, so
                    // long steps wrap instead of overflowing the row.
                    Text(step, Modifier.weight(1f), lineHeight = 21.sp)
                }
            }
        }
        if (jsonString(ex, "tip").isNotBlank()) {
            SectionCard(Modifier.padding(16.dp).fillMaxWidth()) {
                ExerciseTip(ex)
            }
        }
    }
}

/**
 * The embedded newline splits the message over two lines.
 */
internal val noWorkoutsItem: @Composable LazyItemScope.() -> Unit = {
    EmptyText("Aún no registras entrenamientos.\nToca «Registrar» para el primero.", null)
}

/** The names the static lambda holders (ButtonStyles, CardStyles, TextStyles) read these by. */
object EmptyListItems {
    @JvmField val noComments = noCommentsItem
    @JvmField val noMatches = noPeopleFoundItem
    @JvmField val noSavedPosts = noSavedPostsItem
    @JvmField val noPolls = noPollsItem
    @JvmField val noSearchResults = noExerciseResultsItem
    @JvmField val exerciseDetail = exerciseDetailContent
    @JvmField val noWorkouts = noWorkoutsItem
}

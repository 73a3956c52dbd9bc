/*
 * The pages the profile menu opens: the badge catalogue (insignias), the profile form (editar) and
 * the "more" menu with the other pages and the sign-out (mas).
 */
package app.screens2

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import kotlinx.coroutines.Dispatchers

/** Every badge of the club, the member's own ones marked. */
@Composable
fun BadgesScreen(nav: NavHostController) {
    // The profile load is keyed on Session.userId, so a change of signed-in member starts a new
    // load, while the catalog load below has no key and runs once for the life of this composable.
    val profile = rememberLoad(Session.userId) { Api.profile(Session.userId) }
    val catalog = rememberLoad { Api.badges() }
    Column(Modifier.fillMaxSize()) {
        TopBar("Insignias", { nav.popBackStack() })
        val badges = catalog.value
        // Only the catalog decides between the loader and the list; the profile is handed on as
        // its state holder, whatever its progress, together with the catalog value once it is
        // non-null.
        if (badges == null) LoadingBox() else ScreenContent2(profile, 1)(badges)
    }
}

/** The signed-in member's profile form, filled from the session; saving goes back. */
@Composable
fun EditProfileScreen(nav: NavHostController) {
    // The save ends by going back, which the navigation allows on the main thread only.
    val scope = rememberCoroutineScope { Dispatchers.Main }
    // The form fields below are filled from this user once, because each remember has no key;
    // later changes to Session.user do not refill them while the screen stays composed.
    val user = Session.user
    // Builds a fresh text state from one string key of the user; it is called only inside
    // remember, so each field gets its state a single time.
    val field = { key: String -> mutableStateOf(user.str(key)) }
    val name = remember { field("name") }
    val username = remember { field("username") }
    val bio = remember { field("bio") }
    // A zero or negative age starts the field blank instead of showing "0": age 34 gives "34", and
    // age 0 gives "".
    val age = remember { mutableStateOf(user.int("age").takeIf { it > 0 }?.toString().orEmpty()) }
    // Same rule as age for a non-positive weight, which gives a blank field; a positive weight is
    // shown through formatNumber.
    val weight = remember { mutableStateOf(user.dbl("weight").takeIf { it > 0.0 }?.let { formatNumber(it) }.orEmpty()) }
    val gender = remember { field("gender") }
    val goal = remember { field("goal") }
    val discipline = remember { field("discipline") }
    // A missing or non-positive weekly goal falls back to 3: weekly_goal 5 keeps 5, and
    // weekly_goal 0 gives 3.
    val weeklyGoal: MutableState<Number> = remember { mutableStateOf(user.int("weekly_goal").takeIf { it > 0 } ?: 3) }
    val phone = remember { field("phone") }
    // Stays null until a picture is picked, and the photo button's label follows it.
    val avatar = remember { mutableStateOf<Uri?>(null) }
    val saving = remember { mutableStateOf(false) }
    // A null result is ignored, so cancelling the picker keeps any picture chosen earlier.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { if (it != null) avatar.value = it }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(bottom = 130.dp)) {
        TopBar("Editar perfil", { nav.popBackStack() })
        Column(Modifier.padding(horizontal = ScreenPadding), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(14.dp)) {
                Avatar(user.str("avatar"), name.value, 72.dp)
                linkButton(if (avatar.value == null) "Cambiar foto" else "✓ Foto nueva", onClick = { PickMediaAction(picker, 1).invoke() })
            }
            labeledTextField("Nombre", name.value, { name.value = it })
            labeledTextField("Usuario", username.value, { username.value = it })
            labeledTextField("Bio", bio.value, { bio.value = it }, singleLine = false, minLines = 2)
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                // Keeps digits only, so typing "3a4" stores "34"; the weight field next to it has
                // no such filter, only a decimal keyboard.
                labeledTextField("Edad", age.value, { age.value = it.filter(Char::isDigit) }, Modifier.weight(1f), keyboardType = KeyboardType.Number)
                labeledTextField("Peso (kg)", weight.value, { weight.value = it }, Modifier.weight(1f), keyboardType = KeyboardType.Decimal)
            }
            fieldLabel("Género")
            showFilterChips(listOf("M" to "Hombre", "F" to "Mujer"), gender.value) { gender.value = it }
            labeledTextField("Objetivo", goal.value, { goal.value = it }, placeholder = "Ganar fuerza")
            labeledTextField("Disciplina", discipline.value, { discipline.value = it }, placeholder = "Powerlifting")
            fieldLabel("Entrenos por semana")
            // Chip keys are "1" to "7" and are matched against the goal's string form, so the
            // default 3 selects "3" and a stored goal above 7 matches no key; a pick is turned
            // back into an Int.
            showFilterChips((1..7).map { "$it" to "$it" }, weeklyGoal.value.toString()) { weeklyGoal.value = it.toInt() }
            labeledTextField("Teléfono", phone.value, { phone.value = it }, keyboardType = KeyboardType.Phone)
            // The button is enabled only while the name is not blank and shows loading while
            // saving is true; the click hands the scope, the saving flag, nav and every field
            // state to LoadSeriesAction.
            AppButton(
                "Guardar", Modifier.fillMaxWidth(), size = "lg", loading = saving.value, enabled = name.value.isNotBlank(),
                onClick = {
                    LoadSeriesAction(scope, saving, nav, name, username, bio, age, weight, gender, goal, discipline, weeklyGoal, phone, avatar).invoke()
                },
            )
        }
    }
}

/** The other pages of the app, each as (icon, title, subtitle, route), and the sign-out. */
val moreItems = listOf(
    MoreMenuItem("🏆", "Temporadas y campeones", "La temporada en curso y el salón de campeones", "temporadas"),
    MoreMenuItem("🎖️", "Insignias", "Las que tienes y las que te faltan", "insignias"),
    MoreMenuItem("📊", "Encuestas", "Vota en las encuestas del club", "encuestas"),
    MoreMenuItem("🔖", "Guardados", "Las publicaciones que guardaste", "guardados"),
    MoreMenuItem("📰", "Noticias", "Avisos y novedades del club", "noticias"),
    MoreMenuItem("🛍️", "Tienda", "Los productos del club", "tienda"),
    MoreMenuItem("📦", "Mis pedidos", "El estado de tus compras", "pedidos"),
    MoreMenuItem("💳", "Mi membresía", "Pagos y vencimiento", "membresia"),
    MoreMenuItem("📚", "Biblioteca de ejercicios", "Técnica y músculos de cada ejercicio", "ejercicios"),
    MoreMenuItem("📈", "Actividad", "Tus logros y lo último de quienes sigues", "actividad"),
    MoreMenuItem("⚙️", "Ajustes", "Tu perfil, tu contraseña y tu sesión", "ajustes"),
)

/**
 * Lists moreItems as rows of one card, each opening its route, with the sign-out below the card.
 */
@Composable
fun MoreScreen(nav: NavHostController) {
    // Kept for the sign-out click, which passes it to logout.
    val scope = rememberCoroutineScope()
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(bottom = 130.dp)) {
        TopBar("Más opciones", { nav.popBackStack() })
        Column(Modifier.padding(horizontal = ScreenPadding), verticalArrangement = Arrangement.spacedBy(14.dp)) {
            GroupCard {
                // isLast is true only at lastIndex, so every row but the last gets a divider under
                // it.
                moreItems.forEachIndexed { i, item ->
                    SectionRow(isLast = i == moreItems.lastIndex, onClick = { nav.navigate(item.route) }) {
                        Text(item.icon, fontSize = 22.sp)
                        Column(Modifier.weight(1f)) {
                            Text(item.title, fontWeight = FontWeight.SemiBold)
                            Text(item.subtitle, color = AppColors.Muted, fontSize = 12.5.sp)
                        }
                    }
                }
            }
            // clickable comes before padding, so the 12dp vertical padding is part of the touch
            // area of the sign-out.
            Box(Modifier.fillMaxWidth().clickable { logout(scope) }.padding(vertical = 12.dp), contentAlignment = Alignment.Center) {
                Text("Cerrar sesión", color = AppColors.Danger, fontWeight = FontWeight.SemiBold)
            }
        }
    }
}

/*
 * The post screen under the name Java and the route table call it (SocialScreens.PostScreen).
 */
@file:JvmName("SocialScreensKt")

package social

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavHostController
import app.social.SocialScreens

/** A post with its comments and the comment box. */
@Composable
@JvmName("PostCommentsScreenContent")
fun PostCommentsScreen(postId: Int, nav: NavHostController) = SocialScreens.PostScreen(postId, nav, currentComposer, 0)

/** The explicit-composer form that IdScreenContent's kind 2 restarts: PostScreen itself, in no group of its own. */
fun PostCommentsScreen(postId: Int, nav: NavHostController, composer: Composer?, changed: Int) = SocialScreens.PostScreen(postId, nav, composer, changed)

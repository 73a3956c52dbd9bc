/*
 * The post screen under the name Java and the route table call it (SocialScreens.PostScreen).
 */
@file:JvmName("SocialScreensKt")

package social

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavHostController
import app.social.SocialScreens

/** A post with its comments and the comment box. */
@Composable
fun PostCommentsScreen(postId: Int, nav: NavHostController) = SocialScreens.PostScreen(postId, nav, currentComposer, 0)

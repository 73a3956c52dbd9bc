/*
 * How SocialScreens reads f0_2: a state of any value, which the screens cast as they read it.
 */
package app.social

import androidx.compose.runtime.MutableState

typealias f0_2 = MutableState<Any?>

/*
 * The short status message shown over the app (the toast) and the notification banner. setStatus
 * writes the text and whether it reports an error; the toast host shows it and ClearAfterDelay
 * takes it away. The states are snapshot state, so a worker thread may set them.
 */
@file:JvmMultifileClass
@file:JvmName("ComponentsKt")

package app.screens2

import androidx.compose.runtime.mutableStateOf

val toastMessage = mutableStateOf<String?>(null)
val toastIsError = mutableStateOf(false)
val bannerMessage = mutableStateOf<String?>(null)

fun setStatus(status: String, isError: Boolean) {
    toastMessage.value = status
    toastIsError.value = isError
}

fun showToast(status: String, isError: Boolean) = setStatus(status, isError)

fun toast(status: String, isError: Boolean) = setStatus(status, isError)

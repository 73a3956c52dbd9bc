/*
 * Which of the three sign-in forms AuthShellContent shows; it switches on the ordinal.
 */
package app.screens2

enum class AuthMode { Login, Register, Forgot }

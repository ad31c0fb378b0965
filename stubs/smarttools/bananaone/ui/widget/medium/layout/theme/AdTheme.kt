/*
 * Stand-in for the SDK's native-ad colour theme (the SDK can't be had).
 */
package smarttools.bananaone.ui.widget.medium.layout.theme

enum class AdTheme {
    Dark,
    Light
}

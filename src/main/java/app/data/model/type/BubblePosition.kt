/*
 * Enum of four bubble positions, with ordinals in the order Single, Top, Middle, Bottom.
 */
package app.data.model.type

enum class BubblePosition {
    Single,Top,Middle,Bottom
}

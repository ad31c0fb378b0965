/*
 * Enum of eight message kinds, with ordinals in declaration order from Header to Typing.
 */
package app.data.model.type

enum class MessageType {
    Header,Normal,Like,Photo,Voice,Sticker,Devide,Typing
}

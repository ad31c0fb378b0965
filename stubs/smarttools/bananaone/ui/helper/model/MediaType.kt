/*
 * Stand-in for the SDK's share media type (the SDK can't be had). Also imported as
 * share.core.type.MediaType.
 */
package smarttools.bananaone.ui.helper.model

enum class MediaType {
    TEXT,
    IMAGE
}

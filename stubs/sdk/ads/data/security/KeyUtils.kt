/*
 * Stand-in for the ad SDK's key decoder. The keys stay hidden: it returns its input as it is.
 */
package sdk.ads.data.security

object KeyUtils {
    @JvmStatic
    fun decode(bytes: ByteArray): String = String(bytes)
}

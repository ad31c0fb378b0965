/*
 * Stand-in for the maker's payload coding between the app and the black-list server. The coding
 * here is one plain reversible coding, Base64 of the UTF-8 text, the same on both ends
 * (server.BlackListServer).
 */
package security.crypto

import java.util.Base64

object Crypto {
    @JvmStatic
    fun encrypt(text: String): String = Base64.getEncoder().encodeToString(text.toByteArray(Charsets.UTF_8))

    @JvmStatic
    fun decrypt(text: String): String = String(Base64.getDecoder().decode(text), Charsets.UTF_8)
}

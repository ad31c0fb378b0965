/*
 * Carries the generic type List<User?> so that Gson can decode user lists.
 */
package app.dialogs

import com.google.gson.reflect.TypeToken
import com.obtefen.fakechat.data.model.User

class UserListTypeToken : TypeToken<List<User?>?>()

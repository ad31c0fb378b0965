/*
 * Captures the generic type List<User> so Gson can turn a JSON array into users.
 */
package app.friendinfo

import com.google.gson.reflect.TypeToken
import com.obtefen.fakechat.data.model.User

class UserListTypeToken : TypeToken<List<User>>()

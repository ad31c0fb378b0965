/*
 * Gson TypeToken capturing the generic List<User> type that erasure would drop.
 */
package app.ui.message.addchat

import com.google.gson.reflect.TypeToken
import com.obtefen.fakechat.data.model.User

class UserListToken: TypeToken<List<User>>()

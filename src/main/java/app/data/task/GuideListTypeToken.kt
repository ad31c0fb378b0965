/*
 * Captures List<GuideModel> as a runtime Type so Gson can build typed guide lists.
 */
package app.data.task

import com.google.gson.reflect.TypeToken
import com.obtefen.fakechat.data.model.help.GuideModel

class GuideListTypeToken
    : TypeToken<List<GuideModel>>()

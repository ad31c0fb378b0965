package api.response

import com.google.gson.annotations.SerializedName

/** The black-list server's answer: the coded payload. */
class BlackListResponse(@SerializedName("data") val data: String?)

package util

/**
 * Checks a chat or member name against the server's black list of names (App.blackList).
 */
object MemberNameValidator {
    /** False when [name] is on [blackList] (case ignored). */
    @JvmStatic
    fun isValidName(name: String, blackList: List<String>?): Boolean =
        blackList == null || blackList.none { it.trim().equals(name.trim(), ignoreCase = true) }
}

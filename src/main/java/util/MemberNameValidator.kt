package util

/**
 * Checks a chat or member name against the server's black list of names (App.blackList).
 */
object MemberNameValidator {
    /** False when [name] is on [list] (case ignored). */
    @JvmStatic
    fun isValidList(name: String, list: List<String>?): Boolean =
        list == null || list.none { it.trim().equals(name.trim(), ignoreCase = true) }
}

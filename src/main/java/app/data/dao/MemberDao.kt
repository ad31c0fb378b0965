package app.data.dao

/**
 * Exposed by ChatViewModel through db.memberDao().
 */
interface MemberDao {
}

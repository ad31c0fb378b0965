package app.data.dao

/**
 * GetChatTask and DeleteChatTask cast this to ChatDaoImpl.
 */
interface ChatDao {
}

package app.data.dao

/**
 * The tasks cast this to AutoBotDaoImpl before every query.
 */
interface AutoBotDao {
}

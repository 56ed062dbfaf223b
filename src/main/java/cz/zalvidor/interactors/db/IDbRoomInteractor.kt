package cz.zalvidor.interactors.db

/**
 * The name most callers use for the app's one database provider ([DatabaseProvider], bound in databaseModule).
 */
typealias IDbRoomInteractor = DatabaseProvider

package app.game

/** The game's crash reporter. */
typealias CrashLogger = m9.CrashLogger

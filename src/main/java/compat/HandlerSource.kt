package compat

/** A source a PreferenceHandler is made from (PreferenceHandler(source), kind 27); the handler reads nothing of it. */
interface HandlerSource

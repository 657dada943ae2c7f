package app.dispatch2

/** A row of the root compatibility list: a section [HeaderRow] or an [AppRow]. */
abstract class ListRow

/*
 * With type 0, this four-argument function writes view bounds into the ViewStructure held in
 * callback. With any other type, it acts as a SQLite cursor factory: it binds the held query, then
 * returns a new SQLiteCursor.
 */
package app.autofill

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteQuery
import android.view.ViewStructure
import kotlin.jvm.internal.Lambda

class AutofillCursorFactory(@JvmField val type: Int, @JvmField val callback: Any?) :
    Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ): Any? {
        when(type) {
            0 -> {
                val left = (p1 as Number).toInt()
                val top = (p2 as Number).toInt()
                val right = (p3 as Number).toInt()
                val bottom = (p4 as Number).toInt()
                (callback as ViewStructure).setDimens(left, top, 0, 0, right - left, bottom - top)
                return Unit
            }
            else -> {
                // p1 is never read here and the other three may be null; callback must be a
                // SupportSQLiteQuery, and bindTo runs before the cursor is built.
                val driver = p2 as SQLiteCursorDriver?
                val editTable = p3 as String?
                val query = p4 as SQLiteQuery?
                (callback as androidx.sqlite.db.SupportSQLiteQuery).bindTo(v7.h_2(query))
                return SQLiteCursor(driver, editTable, query)
            }
        }
    }
}

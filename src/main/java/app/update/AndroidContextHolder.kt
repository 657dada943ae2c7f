package app.update

import android.content.Context

/** Holds the context that Koin hands out (KoinServiceGetter); callers read [context]. */
class AndroidContextHolder(@JvmField val context: Context)

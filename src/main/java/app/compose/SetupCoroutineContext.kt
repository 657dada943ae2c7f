package app.compose

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/** Where launchSetup deploys the bridge files: off the main thread, on the IO dispatcher. */
fun SetupCoroutineContext(): CoroutineContext = Dispatchers.IO

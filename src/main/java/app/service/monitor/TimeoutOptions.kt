package app.service.monitor

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Defaults are 45, 5 and 5 seconds.
 */
data class TimeoutOptions(
    val initialTimeout: Duration = 45.seconds,
    val additionalTime: Duration = 5.seconds,
    val idleTimeout: Duration = 5.seconds,
    val timeSource: ShizukuCrashReporter = TimeSources.DEFAULT
)

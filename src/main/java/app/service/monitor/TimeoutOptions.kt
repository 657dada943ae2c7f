package app.service.monitor

import kotlin.time.Duration

/**
 * Defaults pass 45, 5 and 5 to zd.d_2.V.
 */
data class TimeoutOptions(
    val initialTimeout: Duration = zd.d_2.V(45),
    val additionalTime: Duration = zd.d_2.V(5),
    val idleTimeout: Duration = zd.d_2.V(5),
    val timeSource: ShizukuCrashReporter = TimeSources.DEFAULT
)

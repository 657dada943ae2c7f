package app.service.monitor

import kotlin.time.Duration

/**
 * Adds [additionalTime] to a started timer value; fails when the timer was not started
 * or the duration is not positive.
 */
fun TimeAdder(additionalTime: Duration): (Long?) -> Long = { it: Long? ->
        it?.run {
            // Zero throws as well as negative values, because only a strictly positive duration
            // passes isPositive.
            if (additionalTime.isPositive()) {
                this + additionalTime.inWholeMilliseconds
            } else {
                throw IllegalArgumentException("Cannot call addTime with a negative duration")
            }
        } ?: throw IllegalStateException("Start the timer with startTimer before calling addTime")
    }

package device

import io.sentry.EventProcessor

/**
 * The event processor ShizukuCrashReporter adds to Sentry's options. It keeps the default
 * process methods of [EventProcessor], which return each event unchanged.
 */
class CrashEventProcessor : EventProcessor

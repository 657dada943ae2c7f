// From src/main/java/app/dispatch2/PrefChangeAndCacheHandler.kt: its cache kind (the ILogger constructor and processCachedFiles), Sentry's DirectoryProcessor merged in by R8; it reads the private fields of Sentry's package-private io.sentry.DirectoryProcessor (hub, logger, processedEnvelopes: d, b, c, a_3) and io.sentry.v_2/w_2, which javac cannot reach.
    /**
     * The path goes into key, so the start and finish log lines name it.
     */
    constructor(logger: ILogger, path: String, processor: DirectoryProcessor, cacheDir: File) :
        this(path, logger, processor, cacheDir)

    // Sends each cached file of the directory once, stopping while rate limiting is active.
    fun processCachedFiles() {
        val logger = primary as ILogger
        val processor = secondary as DirectoryProcessor
        val cacheDir = extra as File
        logger.log(SentryLevel.DEBUG, "Started processing cached files from %s", key)
        val currentSession = processor.d
        val iLogger = processor.b
        try {
            iLogger.log(SentryLevel.DEBUG, "Processing dir. %s", cacheDir.absolutePath)
            val processDirectory = cacheDir.listFiles(io.sentry.v_2(processor))
            if (processDirectory == null) {
                iLogger.log(SentryLevel.ERROR, "Cache dir %s is null or is not a directory.", cacheDir.absolutePath)
            } else {
                iLogger.log(SentryLevel.DEBUG, "Processing %d items from cache dir %s", processDirectory.size, cacheDir.absolutePath)
                for (file in processDirectory) {
                    if (!file.isFile) {
                        iLogger.log(SentryLevel.DEBUG, "File %s is not a File.", file.absolutePath)
                    } else {
                        val absolutePath = file.absolutePath
                        // The session set stops a file from being sent twice within this
                        // processor's session.
                        if (currentSession.contains(absolutePath)) {
                            iLogger.log(SentryLevel.DEBUG, "File '%s' has already been processed so it will not be processed again.", absolutePath)
                        } else {
                            val rateLimiter = processor.a_3.d()
                            if (rateLimiter != null && rateLimiter.isActiveForCategory(DataCategory.All)) {
                                iLogger.log(SentryLevel.INFO, "DirectoryProcessor, rate limiting active.")
                                // Stops the whole loop, not just this file, so the remaining files
                                // wait for a later run.
                                break
                            }
                            iLogger.log(SentryLevel.DEBUG, "Processing file: %s", absolutePath)
                            processor.processFile(
                                file,
                                MathUtils.createHint(io.sentry.w_2(processor.c, processor.b, absolutePath, currentSession))
                            )
                            // The 100 ms pause between sends means ten files take at least one
                            // second.
                            Thread.sleep(100L)
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            // Any failure ends the run early, but the finish line below is still logged.
            iLogger.log(SentryLevel.ERROR, e, "Failed processing '%s'", cacheDir.absolutePath)
        }
        logger.log(SentryLevel.DEBUG, "Finished processing cached files from %s", key)
    }


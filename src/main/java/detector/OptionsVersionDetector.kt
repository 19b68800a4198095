package detector

import io.sentry.IVersionDetector
import io.sentry.SentryIntegrationPackageStorage
import io.sentry.SentryOptions

/** Checks the integrations and packages Sentry registered for mixed SDK versions. */
public class OptionsVersionDetector(private val options: SentryOptions, private val type: Int) : IVersionDetector {
    /**
     * Reads the process-wide package storage, so packages registered by any code count; messages
     * go to the options' logger.
     */
    override fun checkForMixedVersions(): Boolean =
        SentryIntegrationPackageStorage.getInstance().checkForMixedVersions(options.logger)
}

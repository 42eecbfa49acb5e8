// Stand-in for Sentry's metrics aggregator (sentry-android), which no registry here serves.
package io.sentry.metrics;

public final class d_2 {
}

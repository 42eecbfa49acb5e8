/*
 * Declares a factory method that returns a metrics aggregator typed as Object.
 */
package factory;

public interface InstanceFactory {
    Object createMetricsAggregator();
}

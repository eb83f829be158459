/*
 * Empty type; the trace builder creates one when none is set.
 */
package agent.data.injection;

public final class TraceDependencies {
}

/*
 * Empty callback type that LocationTracker holds an instance of.
 */
package app.map.view;

public interface TrackingListener {
}

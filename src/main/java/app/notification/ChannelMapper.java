/*
 * Converts a Valued item into an Android NotificationChannel; each implementation defines the
 * mapping.
 */
package app.notification;

import android.app.NotificationChannel;

public interface ChannelMapper<T extends Valued> {
  NotificationChannel toChannel(T t);
}

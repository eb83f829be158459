/*
 * Converts a Valued item into an Android Uri; each implementation defines the mapping.
 */
package app.notification;

import android.net.Uri;

public interface UriMapper<T extends Valued> {
  Uri toUri(T t);
}

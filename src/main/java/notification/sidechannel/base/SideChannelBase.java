/*
 * Marker interface extending IInterface that declares no methods of its own.
 */
package notification.sidechannel.base;

import android.os.IInterface;

public interface SideChannelBase extends IInterface {
}

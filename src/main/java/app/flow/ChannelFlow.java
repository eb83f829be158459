/*
 * Exposes a channel as a Flow by subscribing to it on each collect call and passing that
 * subscription, with the true flag, to emitAll along with the collector and continuation.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import com.vendor.android.ui.internal.ViewUtils;
import lib.coroutines.channels.Channel;

public final class ChannelFlow implements Flow {
    public final Channel channel;

    public ChannelFlow(Channel channel) {
        this.channel = channel;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        Object result = ViewUtils.emitAll(collector, this.channel.subscribe(), true, continuation);
        // If emitAll returned the coroutine-suspended marker, pass it up so the caller suspends;
        // any other result means collection finished, reported as Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}

package app.channel

import k1.a.c0
import k1.a.y1.d
import k1.a.y1.f
import q1.e.a.d.h0.j2

class EventChannel<T>(
    private val scope: c0
) {

    private val channel: f<T> = d(1)

    /**
     * Every read of flow builds a new wrapper around the same channel.
     */
    val flow: k1.a.z1.c<T>
        get() = k1.a.z1.e_2(channel)

    fun send(value: T) {
        scope.j2 { channel.o(value) }
    }
}

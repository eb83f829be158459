/*
 * A GLSurfaceView for the map host that applies the host's background colour when it is attached.
 * On detach, it lets the renderer run a() on its own thread before the GL surface is taken down.
 */
package app.map.view;

import android.content.Context;
import android.opengl.GLSurfaceView;

import com.naver.maps.map.renderer.MapRenderer;

import java.util.concurrent.CountDownLatch;

public class MapGlSurfaceView extends GLSurfaceView {
    public final MapHostView host;

    public MapGlSurfaceView(MapHostView mapView, Context context) {
        super(context);
        this.host = mapView;
    }

    @Override
    public void onAttachedToWindow() {
        // The background colour is set before the superclass attaches the view.
        setBackgroundColor(this.host.options.backgroundColor);
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        MapRenderer mapRenderer = this.host.renderer;
        if (mapRenderer != null) {
            // Block until the renderer has been released on its own thread
            final CountDownLatch countDownLatch = new CountDownLatch(1);
            mapRenderer.queueEvent(new Runnable() {
                @Override
                public void run() {
                    mapRenderer.a();
                    countDownLatch.countDown();
                }
            });
            try {
                // Waiting here makes renderer.a() finish before super.onDetachedFromWindow stops
                // the GL thread. An interrupt ends the wait early and detachment carries on.
                countDownLatch.await();
            } catch (InterruptedException unused) {
            }
        }
        super.onDetachedFromWindow();
    }
}

/*
 * A GLSurfaceView map renderer that starts host initialisation once the GL surface exists. After
 * the first frame it clears the background colour of the GLSurfaceView it was given. The GL
 * callbacks run on the render thread, so both steps are posted to the host instead of being done
 * directly.
 */
package app.map.view;

import android.content.Context;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import app.map.view.renderer.gl.GLSurfaceMapRenderer;

public class MapGlView extends GLSurfaceMapRenderer {
    public final MapHostView host;
    public final GLSurfaceView surfaceView;
    /**
     * Records whether a frame has been drawn since creation or since the last a() call, so the
     * background is cleared once per cycle.
     */
    public boolean drawn;

    @Override
    public void onSurfaceCreated(GL10 gl10, EGLConfig eGLConfig) {
        super.onSurfaceCreated(gl10, eGLConfig);
        this.host.post(new Runnable() {
            @Override
            public void run() {
                MapHostView.initialize(MapGlView.this.host);
            }
        });
    }

    @Override
    public void a() {
        super.a();
        // Resetting the flag makes the next frame clear the background again.
        this.drawn = false;
    }

    @Override
    public void onDrawFrame(GL10 gl10) {
        super.onDrawFrame(gl10);
        if (!this.drawn) {
            this.drawn = true;
            // Drop the placeholder background once the first frame is on screen
            this.host.post(new Runnable() {
                @Override
                public void run() {
                    MapGlView.this.surfaceView.setBackgroundColor(0);
                }
            });
        }
    }

    /**
     * The first GLSurfaceView, cls and the three flags go to the superclass; the second
     * GLSurfaceView is kept for clearing the background.
     */
    public MapGlView(MapHostView mapView, Context context, GLSurfaceView gLSurfaceView, Class cls, boolean z, boolean z2, boolean z3, GLSurfaceView gLSurfaceView2) {
        super(context, gLSurfaceView, cls, z, z2, z3);
        this.host = mapView;
        this.surfaceView = gLSurfaceView2;
    }
}

/*
 * A TextureView map renderer that, once the GL surface is created, posts MapHostView.initialize to
 * the host after the superclass has set up the surface.
 */
package app.map.view;

import android.content.Context;
import android.view.TextureView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import app.map.view.renderer.texture.TextureMapRenderer;

public class MapTextureView extends TextureMapRenderer {
    public final MapHostView host;

    /**
     * The context, textureView, cls and both flags pass straight to TextureMapRenderer.
     */
    public MapTextureView(final MapHostView mapView, Context context, TextureView textureView, Class cls, boolean z, boolean z2) {
        super(context, textureView, cls, z, z2);
        this.host = mapView;
    }

    @Override
    public void onSurfaceCreated(GL10 gl10, EGLConfig eGLConfig) {
        super.onSurfaceCreated(gl10, eGLConfig);
        this.host.post(new Runnable() {
            @Override
            public void run() {
                MapHostView.initialize(MapTextureView.this.host);
            }
        });
    }
}

/*
 * Forwards a tap to ZoomControlView.b with the argument 2 for the wrapped zoom control, mirroring
 * ZoomInClickListener, which passes 1.
 */
package app.map.controls;

import android.view.View;

import com.naver.maps.map.widget.ZoomControlView;

public class ZoomOutClickListener implements View.OnClickListener {
    public final ZoomControlView zoomControlView;

    public ZoomOutClickListener(ZoomControlView zoomControlView) {
        this.zoomControlView = zoomControlView;
    }

    @Override
    public void onClick(View view) {
        ZoomControlView.b(zoomControlView, 2);
    }
}

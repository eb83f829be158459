/*
 * Forwards a tap to ZoomControlView.b with the argument 1 for the wrapped zoom control;
 * ZoomOutClickListener passes 2 to the same method.
 */
package app.map.controls;

import android.view.View;

import com.naver.maps.map.widget.ZoomControlView;

public class ZoomInClickListener implements View.OnClickListener {
    public final ZoomControlView zoomControlView;

    public ZoomInClickListener(ZoomControlView zoomControlView) {
        this.zoomControlView = zoomControlView;
    }

    @Override
    public void onClick(View view) {
        ZoomControlView.b(zoomControlView, 1);
    }
}

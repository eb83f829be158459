package app.ordermap;

import android.view.View;

import com.naver.maps.map.NaverMap;
import net.fenvinex.lastmile.riderplus.presentation.common.model.TrackingStatus;

/**
 * Stops tracking and brings the camera's bearing and tilt back to zero.
 */
public final class ResetTrackingClickListener implements View.OnClickListener {
    public final OrderMapFragment owner;
    
    public ResetTrackingClickListener(OrderMapFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onClick(View view) {
        // The mode and tracking state are reset even when the map is not ready yet.
        OrderMapFragment.resolveMapMode(owner).reset().apply();
        owner.setTrackingStatus(TrackingStatus.NOT_TRACKING);
        owner.viewModel().i(new StateWithBearingCopier(0D));
        NaverMap map = owner.mapController.naverMap;
        // The map may still be null; the camera step is then skipped.
        if (map != null) {
            // Animate only when bearing or tilt is off zero, so no needless camera move runs.
            if (map.h().bearing != 0D || map.h().tilt != 0D) {
                map.e(0);
                q1.g.a.a.d params = new q1.g.a.a.d();
                params.a(0D);
                params.b(0D);
                q1.g.a.a.c update = q1.g.a.a.c.j(params);
                // Eases back rather than jumping.
                update.c_3 = q1.g.a.a.b.Easing;
                update.d = -1L;
                map.n(update);
            }
        }
    }
}

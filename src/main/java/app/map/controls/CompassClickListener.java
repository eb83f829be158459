package app.map.controls;

import android.view.View;

import com.naver.maps.map.NaverMap;
import com.naver.maps.map.widget.CompassView;

import app.map.view.b;
import app.map.view.c;
import app.map.view.d;

public class CompassClickListener implements View.OnClickListener {
    public final CompassView compassView;

    public CompassClickListener(CompassView compassView) {
        this.compassView = compassView;
    }

    @Override
    public void onClick(View view) {
        NaverMap map = compassView.h;
        if (map == null) {
            return;
        }

        d params = new d();
        params.b(0.0);
        params.a(0.0);

        c update = c.j(params);
        update.c_3 = b.Easing;
        update.d = -1L;
        update.e = -2;
        map.n(update);
    }
}

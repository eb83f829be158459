package app.map.controls;

import android.view.View;

import com.naver.maps.map.widget.LogoView;

import p1.b.k.i;

public class LogoClickListener implements View.OnClickListener {
    public final LogoView logoView;

    public LogoClickListener(LogoView logoView) {
        this.logoView = logoView;
    }

    @Override
    public void onClick(View view) {
        i.a builder = new i.a(logoView.getContext());

        NaverInfoView infoView = new NaverInfoView(logoView.getContext());
        builder.a_5.w = infoView;
        builder.a_5.v = 0;
        builder.a_5.x = false;
        builder.a().show();
    }
}

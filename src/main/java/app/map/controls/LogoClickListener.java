/*
 * Shows a dialog holding a NaverInfoView when the logo is tapped. The logo view's context is used
 * for both the dialog builder and the content view, and a new dialog is created on every tap.
 */
package app.map.controls;

import android.view.View;

import com.naver.maps.map.widget.LogoView;

import androidx.appcompat.app.AlertDialog;

public class LogoClickListener implements View.OnClickListener {
    public final LogoView logoView;

    public LogoClickListener(LogoView logoView) {
        this.logoView = logoView;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(logoView.getContext());

        NaverInfoView infoView = new NaverInfoView(logoView.getContext());
        builder.setView(infoView);
        builder.create().show();
    }
}

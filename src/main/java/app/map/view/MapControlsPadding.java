/*
 * Keeps settings for the map's on-screen controls: visibility and enabled flags, fade values,
 * alignment and the display density. Of these members, only setMargins acts on a view.
 */
package app.map.view;

import android.widget.FrameLayout;

import com.naver.maps.map.MapControlsView;

public final class MapControlsPadding {
    public boolean autoHide;
    public int alignment = 0;
    public float compassFade = 0.088f;
    public float zoomFade = 0.12375f;
    public float locationFade = 0.19333f;
    public boolean compassVisible = true;
    public boolean zoomVisible = true;
    public boolean locationVisible = true;
    public boolean compassEnabled = true;
    public boolean zoomEnabled = true;
    public boolean locationEnabled = true;
    public boolean scaleVisible = true;
    public boolean scaleEnabled = true;
    public boolean logoVisible = true;
    public boolean logoVisibleFlag = true;
    public boolean animated;
    public final MapControlsView controlsView;
    public final float density;

    public MapControlsPadding(MapControlsView mapControlsView, float density) {
        this.controlsView = mapControlsView;
        this.density = density;
    }

    /**
     * Writes all four margins onto the layout parameters of the view in controlsView.j. The
     * parameters must be FrameLayout.LayoutParams, or the cast fails. Setting them back with
     * setLayoutParams is what makes the view use the new margins.
     */
    public void setMargins(int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        MapControlsView mapControlsView = this.controlsView;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mapControlsView.j.getLayoutParams();
        layoutParams.leftMargin = leftMargin;
        layoutParams.topMargin = topMargin;
        layoutParams.rightMargin = rightMargin;
        layoutParams.bottomMargin = bottomMargin;
        mapControlsView.j.setLayoutParams(layoutParams);
    }
}

/*
 * Throttles the pager's page-selected events on a wall-clock timer before handing the position to
 * the collapsed controller's callback.
 */
package app.inprogress.map.lambdas;

import androidx.viewpager2.widget.ViewPager2;

import java.util.Date;

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.viewcontroller.CollapsedViewController;

/**
 * Forwards page changes, ignoring those that come within the debounce interval.
 */
public final class CollapsedPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final CollapsedViewController controller;
    public final long debounceMillis;
    public long lastChangeTime;
    
    
    public CollapsedPageChangeCallback(CollapsedViewController controller) {
        this.controller = controller;
        this.debounceMillis = 500L;
    }
    
    
    @Override
    public void onPageSelected(int position) {
        // The interval is strictly greater than 500 ms, and only forwarded events move
        // lastChangeTime. Example: events at 1000, 1300 and 1600 ms forward, drop (300), then
        // forward (600 since 1000).
        if (new Date().getTime() - lastChangeTime > debounceMillis) {
            lastChangeTime = new Date().getTime();
            controller.getCallback().onProgressChanged(position);
        }
    }
}

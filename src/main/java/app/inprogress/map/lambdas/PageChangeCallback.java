/*
 * Throttles page-selected events the same way, but forwards to the dialog delegate's callback,
 * which is fetched on each forwarded event.
 */
package app.inprogress.map.lambdas;

import androidx.viewpager2.widget.ViewPager2;

import java.util.Date;

/**
 * Forwards page changes, ignoring those that come within the debounce interval.
 */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final MapDialogDelegate owner;
    public final long debounceMillis;
    public long lastChangeTime;
    
    
    public PageChangeCallback(MapDialogDelegate owner) {
        this.owner = owner;
        this.debounceMillis = 500L;
    }
    
    
    @Override
    public void onPageSelected(int position) {
        // lastChangeTime starts at zero, so the first selection always passes. A selection exactly
        // 500 ms after the last forwarded one is dropped.
        if (new Date().getTime() - this.lastChangeTime > this.debounceMillis) {
            this.lastChangeTime = new Date().getTime();
            owner.getCallback().onProgressChanged(position);
        }
    }
}

/*
 * Tracks which indoor zone and level the map shows and tells the registered listeners about each
 * change. When a region arrives, onRegionChanged tries the focused view, then the previous level
 * or a view connected to it, then the view saved from the last region, and finally the first zone.
 * Only the focused, saved and first-zone choices go through applySelection; the others only
 * notify. When the region goes away, the current level's view is saved in pendingView so it can be
 * restored later.
 */
package app.map.view;

import com.naver.maps.map.NativeMapView;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.indoor.IndoorLevel;
import com.naver.maps.map.indoor.IndoorRegion;
import com.naver.maps.map.indoor.IndoorView;
import com.naver.maps.map.indoor.IndoorZone;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.map.view.indoor.IndoorSelection;

public final class IndoorManager {
    public boolean indoorEnabled;
    /**
     * The copy-on-write list lets listeners be added or removed while notifySelection iterates
     * over a snapshot.
     */
    public final List<NaverMap.OnIndoorSelectionChangeListener> listeners;
    public final NaverMap map;
    public final NativeMapView nativeMapView;
    public IndoorSelection currentSelection;
    public IndoorRegion currentRegion;
    /**
     * Holds the level view from the last region; it is cleared once a new region is handled.
     */
    public IndoorView pendingView;
    public IndoorView focusedView;

    public IndoorManager(NaverMap naverMap, NativeMapView nativeMapView) {
        this.map = naverMap;
        this.nativeMapView = nativeMapView;
        this.listeners = new CopyOnWriteArrayList<>();
    }

    /**
     * Searches linearly for the zone whose id matches, then for the level within it; the first
     * match wins, and null means either one is missing.
     */
    public static IndoorSelection findSelection(IndoorRegion region, IndoorView indoorView) {
        String zoneId = indoorView.zoneId;
        IndoorZone[] zones = region.a;
        int zoneIndex = -1;
        for (int i = 0; i < zones.length; i++) {
            if (zones[i].a.equals(zoneId)) {
                zoneIndex = i;
                break;
            }
        }
        if (zoneIndex < 0 || zoneIndex >= region.a.length) {
            return null;
        }
        IndoorLevel[] levels = region.a[zoneIndex].c;
        String levelId = indoorView.levelId;
        int levelIndex = -1;
        for (int i = 0; i < levels.length; i++) {
            if (levels[i].b.levelId.equals(levelId)) {
                levelIndex = i;
                break;
            }
        }
        // An unmatched level leaves levelIndex at -1, which this check rejects.
        if (levelIndex >= 0 && levelIndex < levels.length) {
            return new IndoorSelection(region, zoneIndex, levelIndex);
        }
        return null;
    }

    /**
     * Records the selection before notifying, so listeners that read currentSelection see the new
     * value; null means no selection.
     */
    public final void notifySelection(IndoorSelection selection) {
        this.currentSelection = selection;
        for (NaverMap.OnIndoorSelectionChangeListener listener : this.listeners) {
            listener.onIndoorSelectionChange(selection);
        }
    }

    /**
     * Passes the level's view to nativeMapView.n and calls map.r with "indoorgnd" and false before
     * notifying.
     */
    public final void applySelection(IndoorSelection selection) {
        this.nativeMapView.n(selection.getLevel().b);
        this.map.r("indoorgnd", false);
        notifySelection(selection);
    }

    /**
     * Repeated calls with the same value do nothing.
     */
    public void setIndoorEnabled(boolean enabled) {
        if (this.indoorEnabled == enabled) {
            return;
        }
        this.indoorEnabled = enabled;
        if (enabled) {
            this.nativeMapView.B(true);
            this.map.r("indoorgnd", true);
            return;
        }
        this.nativeMapView.B(false);
        this.map.r("indoorgnd", false);
        // Disabling drops any current selection through the empty-region path; indoorEnabled is
        // already false there, so "indoorgnd" is not switched back on.
        onRegionChanged(null);
    }

    /**
     * A region with no zones is handled like a null region.
     */
    public final void onRegionChanged(IndoorRegion region) {
        if (region != null && region.a.length != 0) {
            this.currentRegion = region;
            IndoorView indoorView = this.focusedView;
            found:
            {
                IndoorSelection selection;
                if (indoorView == null || (selection = findSelection(region, indoorView)) == null) {
                    IndoorSelection previous = this.currentSelection;
                    if (previous != null) {
                        // Keep the previous level (or one connected to it) without re-applying it
                        IndoorSelection sameView = findSelection(region, previous.getLevel().b);
                        if (sameView != null) {
                            notifySelection(sameView);
                            break found;
                        }
                        IndoorView[] indoorViewArr = this.currentSelection.getLevel().c;
                        for (IndoorView connected : indoorViewArr) {
                            IndoorSelection connectedSelection = findSelection(region, connected);
                            if (connectedSelection != null) {
                                notifySelection(connectedSelection);
                                break found;
                            }
                        }
                    }
                    indoorView = this.pendingView;
                    if (indoorView == null || (selection = findSelection(region, indoorView)) == null) {
                        // Last resort: zone 0, with that zone's b value as the level position.
                        selection = new IndoorSelection(region, 0, region.a[0].b);
                    }
                }
                applySelection(selection);
            }
            // This runs on every path that handles a region, including the early exits, so a saved
            // view is tried only once.
            this.pendingView = null;
        } else if (this.currentSelection != null) {
            if (this.indoorEnabled) {
                this.map.r("indoorgnd", true);
            }
            this.nativeMapView.n(null);
            // Saves the level's view so the next region can restore it.
            this.pendingView = this.currentSelection.getLevel().b;
            this.currentRegion = null;
            notifySelection(null);
        }
    }
}

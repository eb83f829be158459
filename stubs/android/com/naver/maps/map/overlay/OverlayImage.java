// Stand-in for the Naver Map SDK (not served by any registry here): an overlay icon named by its
// drawable resource id; two images from the same resource are equal.
package com.naver.maps.map.overlay;

public final class OverlayImage {
    private final int resourceId;

    private OverlayImage(int resourceId) {
        this.resourceId = resourceId;
    }

    /**
     * Only resources here; the SDK also takes bitmaps, assets and views.
     */
    public static OverlayImage fromResource(int resourceId) {
        return new OverlayImage(resourceId);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof OverlayImage && ((OverlayImage) o).resourceId == resourceId;
    }

    @Override
    public int hashCode() {
        return resourceId;
    }

    @Override
    public String toString() {
        return "OverlayImage{resource=0x" + Integer.toHexString(resourceId) + "}";
    }
}

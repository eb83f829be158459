/*
 * Declares operations for driving a map camera. Implementers supply all behavior, including zoom,
 * timing and reset.
 */
package app.ordermap;

public interface MapCameraControl {
    void dispatchStart();
    
    void stop();
    
    void setZoom(double zoom);
    
    void setAnimationDuration(long duration);
    
    void setTimeout(long timeOutMillis);
    
    void reset();
}

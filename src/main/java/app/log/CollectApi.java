/*
 * Declares the two JSON POST calls the collector sends; each returns a Completable, so a request
 * runs only when subscribed and success carries no payload.
 */
package app.log;

public interface CollectApi {
  @retrofit2.http.Headers("Content-Type: application/json")
  @retrofit2.http.POST("/collect")
  public abstract io.reactivex.Completable postCollect(@retrofit2.http.Body String body);

  /**
   * Log metadata travels as query parameters and only the body object goes through the converter.
   */
  @retrofit2.http.Headers("Content-Type: application/json")
  @retrofit2.http.POST("/collect-any")
  public abstract io.reactivex.Completable postCollectAny(@retrofit2.http.Query("type") String type, @retrofit2.http.Query("name") String name, @retrofit2.http.Query("createdAt") long createdAt, @retrofit2.http.Query("os") String os, @retrofit2.http.Query("seqNo") long seqNo, @retrofit2.http.Body Object body);
}

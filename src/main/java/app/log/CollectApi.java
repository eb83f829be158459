package app.log;

/**
 * postCollect takes its body as a String, while postCollectAny takes any Object and passes the
 * other fields as separately named parameters.
 */
public interface CollectApi {
  @x1.m0.j("Content-Type: application/json")
  @x1.m0.m("/collect")
  public abstract s1.b.b postCollect(@x1.m0.a String body);

  @x1.m0.j("Content-Type: application/json")
  @x1.m0.m("/collect-any")
  public abstract s1.b.b postCollectAny(@x1.m0.r("type") String type, @x1.m0.r("name") String name, @x1.m0.r("createdAt") long createdAt, @x1.m0.r("os") String os, @x1.m0.r("seqNo") long seqNo, @x1.m0.a Object body);
}

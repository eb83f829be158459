package app.di;

import q1.c.a.q.a;

/**
 * Overrides defer to the parent and cast back so chained calls keep this type; the cast throws if
 * the parent returns another class.
 */
public final class CloneableOptions extends q1.c.a.q.e_2 implements Cloneable {
  @Override
  public a c() {
    return (CloneableOptions) super.c();
  }

  @Override
  public Object clone() {
    // Cloning goes through d_5, so clone() and d_5() yield the same kind of copy.
    return (CloneableOptions) super.d_5();
  }

  @Override
  public a d_5() {
    return (CloneableOptions) super.d_5();
  }

  @Override
  public a e(Class transcodeClass) {
    return (CloneableOptions) super.e(transcodeClass);
  }

  @Override
  public a f(q1.c.a.m.u.k diskCacheStrategy) {
    return (CloneableOptions) super.f(diskCacheStrategy);
  }

  @Override
  public a k() {
    // Sets the inherited flag directly and returns this same instance, not a copy.
    x = true;
    return this;
  }

  @Override
  public a m(int width, int height) {
    return (CloneableOptions) super.m(width, height);
  }

  @Override
  public a n(q1.c.a.f priority) {
    return (CloneableOptions) super.n(priority);
  }

  @Override
  public a p(q1.c.a.m.m transformation) {
    return (CloneableOptions) super.p(transformation);
  }

  @Override
  public a q(boolean skipMemoryCache) {
    return (CloneableOptions) super.q(skipMemoryCache);
  }

  @Override
  public a t(boolean dontAnimate) {
    return (CloneableOptions) super.t(dontAnimate);
  }

  @Override
  public CloneableOptions b(a<?> other) {
    return (CloneableOptions) super.b(other);
  }
}

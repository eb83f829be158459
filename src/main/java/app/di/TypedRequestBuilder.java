package app.di;

import android.content.Context;

import java.util.ArrayList;

import q1.c.a.c;
import q1.c.a.q.a;
import q1.c.a.q.d;

/**
 * Overrides cast the parent's result back to this type so chained calls keep the builder's type.
 */
public class TypedRequestBuilder<TranscodeType> extends q1.c.a.h<TranscodeType> implements Cloneable {

  @Override
  public q1.c.a.h A(String placeholder) {
    // Shares field J with z(Object) and sets M, so whichever of the two runs last wins.
    J = placeholder;

    M = true;

    return this;
  }

  @Override
  public a b(a options) {
    // Routes through v_3 rather than the parent's b.
    return (TypedRequestBuilder) super.v_3(options);
  }

  @Override
  public a e(Class transcodeClass) {
    return (TypedRequestBuilder) super.e(transcodeClass);
  }

  @Override
  public a f(q1.c.a.m.u.k diskCacheStrategy) {
    return (TypedRequestBuilder) super.f(diskCacheStrategy);
  }

  @Override
  public a m(int width, int height) {
    return (TypedRequestBuilder) super.m(width, height);
  }

  @Override
  public a n(q1.c.a.f priority) {
    return (TypedRequestBuilder) super.n(priority);
  }

  @Override
  public a p(q1.c.a.m.m transformation) {
    return (TypedRequestBuilder) super.p(transformation);
  }

  @Override
  public a q(boolean skipMemoryCache) {
    return (TypedRequestBuilder) super.q(skipMemoryCache);
  }

  @Override
  public a t(boolean dontAnimate) {
    return (TypedRequestBuilder) super.t(dontAnimate);
  }

  @Override
  public q1.c.a.h u(d requestListener) {
    // Null is ignored; the list is made on first use and every call appends, so a listener added
    // twice is kept twice.
    if (requestListener != null) {
      if (K == null) {
        K = new ArrayList<>();
      }
      K.add(requestListener);
    }
    return this;
  }

  @Override
  public q1.c.a.h v_3(a requestOptions) {
    return (TypedRequestBuilder) super.v_3(requestOptions);
  }

  @Override
  public q1.c.a.h z(Object placeholder) {
    // Same effect as A(String); mutates this builder and returns it.
    J = placeholder;

    M = true;

    return this;
  }

  public TypedRequestBuilder(c glide, q1.c.a.i requestManager,
      Class<TranscodeType> transcodeClass, Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @Override
  public TypedRequestBuilder<TranscodeType> clone() {
    return (TypedRequestBuilder) super.clone();
  }

  @Override
  public a d_5() {
    // Goes through clone() so d_5() and clone() always produce the same kind of copy.
    return clone();
  }
}

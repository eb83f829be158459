package app.di;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import q1.c.a.c;

/**
 * Every builder this manager creates is a TypedRequestBuilder, which is why the casts in m, n and
 * p hold.
 */
public class ImageRequestManager extends q1.c.a.i {
  public ImageRequestManager(
          c glide,
          q1.c.a.n.h requestTracker,
          q1.c.a.n.m treeNode,
          Context context) {
    super(glide, requestTracker, treeNode, context);
  }

  @Override
  public q1.c.a.h l(Class resourceClass) {
    return new app.di.TypedRequestBuilder<>(c, this, resourceClass, f_3);
  }

  @Override
  public q1.c.a.h m() {
    return (app.di.TypedRequestBuilder) l(android.graphics.Bitmap.class).v_3(q1.c.a.i.p);
  }

  @Override
  public q1.c.a.h n() {
    return (app.di.TypedRequestBuilder) l(Drawable.class);
  }

  @Override
  public q1.c.a.h p(String string) {
    q1.c.a.h builder = n();
    builder.A(string);
    return (app.di.TypedRequestBuilder) builder;
  }

  @Override
  public void s(q1.c.a.q.e_2 requestOptions) {
    // Options that are not already CloneableOptions are wrapped in a new CloneableOptions before
    // reaching super.s. An existing CloneableOptions passes through unchanged.
    if (!(requestOptions instanceof app.di.CloneableOptions)) {
      requestOptions = new app.di.CloneableOptions().b(requestOptions);
    }
    super.s(requestOptions);
  }

}

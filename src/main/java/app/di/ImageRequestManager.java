/*
 * A Glide RequestManager that hands out TypedRequestBuilder instances and stores request options
 * as CloneableOptions. The as method builds every typed builder, and asDrawable and load(String)
 * go through it. asBitmap instead casts whatever the superclass returns.
 */
package app.di;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public class ImageRequestManager extends com.bumptech.glide.RequestManager {
  public ImageRequestManager(
          Glide glide,
          com.bumptech.glide.manager.Lifecycle requestTracker,
          com.bumptech.glide.manager.RequestManagerTreeNode treeNode,
          Context context) {
    super(glide, requestTracker, treeNode, context);
  }

  @Override
  public <ResourceType> RequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
    // Every resource class, Drawable included, gets a TypedRequestBuilder bound to this manager's
    // glide and context.
    return new app.di.TypedRequestBuilder<>(glide, this, resourceClass, context);
  }

  @Override
  public RequestBuilder<Bitmap> asBitmap() {
    // The cast throws ClassCastException if the superclass returns any other RequestBuilder type.
    return (app.di.TypedRequestBuilder) super.asBitmap();
  }

  @Override
  public RequestBuilder<Drawable> asDrawable() {
    return (app.di.TypedRequestBuilder) as(Drawable.class);
  }

  @Override
  public RequestBuilder<Drawable> load(String string) {
    RequestBuilder<Drawable> builder = asDrawable();
    builder = builder.load(string);
    return (app.di.TypedRequestBuilder) builder;
  }

  @Override
  public void setRequestOptions(com.bumptech.glide.request.RequestOptions requestOptions) {
    // Non-CloneableOptions values, null included, are applied onto a fresh CloneableOptions, while
    // CloneableOptions values pass through unchanged.
    if (!(requestOptions instanceof app.di.CloneableOptions)) {
      requestOptions = new app.di.CloneableOptions().apply(requestOptions);
    }
    super.setRequestOptions(requestOptions);
  }

}

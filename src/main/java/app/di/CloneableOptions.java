/*
 * A Glide RequestOptions subclass whose overrides only delegate to the superclass and cast the
 * result back. Chained option calls therefore keep the CloneableOptions type instead of widening
 * to the base type. Each cast relies on the superclass returning either this object or a copy of
 * it, and that copy keeps this runtime class.
 */
package app.di;

import com.bumptech.glide.request.BaseRequestOptions;

public final class CloneableOptions extends com.bumptech.glide.request.RequestOptions implements Cloneable {
  @Override
  public CloneableOptions autoClone() {
    return (CloneableOptions) super.autoClone();
  }

  @Override
  public CloneableOptions clone() {
    return (CloneableOptions) super.clone();
  }

  @Override
  public CloneableOptions decode(Class<?> transcodeClass) {
    return (CloneableOptions) super.decode(transcodeClass);
  }

  @Override
  public CloneableOptions diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy) {
    return (CloneableOptions) super.diskCacheStrategy(diskCacheStrategy);
  }

  @Override
  public CloneableOptions lock() {
    return (CloneableOptions) super.lock();
  }

  @Override
  public CloneableOptions override(int width, int height) {
    return (CloneableOptions) super.override(width, height);
  }

  @Override
  public CloneableOptions priority(com.bumptech.glide.Priority priority) {
    return (CloneableOptions) super.priority(priority);
  }

  @Override
  public CloneableOptions transform(com.bumptech.glide.load.Transformation<android.graphics.Bitmap> transformation) {
    return (CloneableOptions) super.transform(transformation);
  }

  @Override
  public CloneableOptions skipMemoryCache(boolean skipMemoryCache) {
    return (CloneableOptions) super.skipMemoryCache(skipMemoryCache);
  }

  @Override
  public CloneableOptions useAnimationPool(boolean dontAnimate) {
    return (CloneableOptions) super.useAnimationPool(dontAnimate);
  }

  @Override
  public CloneableOptions apply(BaseRequestOptions<?> other) {
    return (CloneableOptions) super.apply(other);
  }
}

/*
 * A Glide RequestBuilder subclass that narrows the return type of the common builder calls. A
 * chain such as load, override and priority therefore stays typed as TypedRequestBuilder with the
 * same transcode type. Each override forwards to RequestBuilder unchanged and casts the returned
 * builder; none adds or alters an option.
 */
package app.di;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

public class TypedRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

  @Override
  public TypedRequestBuilder<TranscodeType> load(String placeholder) {
    return (TypedRequestBuilder) super.load(placeholder);
  }

  @Override
  public TypedRequestBuilder<TranscodeType> decode(Class<?> transcodeClass) {
    return (TypedRequestBuilder) super.decode(transcodeClass);
  }

  @Override
  public TypedRequestBuilder<TranscodeType> diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy) {
    return (TypedRequestBuilder) super.diskCacheStrategy(diskCacheStrategy);
  }

  @Override
  public TypedRequestBuilder<TranscodeType> override(int width, int height) {
    return (TypedRequestBuilder) super.override(width, height);
  }

  @Override
  public TypedRequestBuilder<TranscodeType> priority(com.bumptech.glide.Priority priority) {
    return (TypedRequestBuilder) super.priority(priority);
  }

  @Override
  public TypedRequestBuilder<TranscodeType> transform(com.bumptech.glide.load.Transformation<android.graphics.Bitmap> transformation) {
    return (TypedRequestBuilder) super.transform(transformation);
  }

  @Override
  public TypedRequestBuilder<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
    return (TypedRequestBuilder) super.skipMemoryCache(skipMemoryCache);
  }

  @Override
  public TypedRequestBuilder<TranscodeType> useAnimationPool(boolean dontAnimate) {
    return (TypedRequestBuilder) super.useAnimationPool(dontAnimate);
  }

  @Override
  public TypedRequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> requestListener) {
    return (TypedRequestBuilder) super.addListener(requestListener);
  }

  @Override
  public TypedRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> requestOptions) {
    return (TypedRequestBuilder) super.apply(requestOptions);
  }

  @Override
  public TypedRequestBuilder<TranscodeType> load(Object placeholder) {
    return (TypedRequestBuilder) super.load(placeholder);
  }

  public TypedRequestBuilder(Glide glide, com.bumptech.glide.RequestManager requestManager,
      Class<TranscodeType> transcodeClass, Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @Override
  public TypedRequestBuilder<TranscodeType> clone() {
    return (TypedRequestBuilder) super.clone();
  }
}

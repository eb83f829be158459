/*
 * A marker for fields that is kept at runtime for reflection. Unlike DocumentedFieldAnnotation, it
 * is not listed in generated docs.
 */
package kakao.sdk.config.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationTarget;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@kotlin.annotation.Target(allowedTargets = AnnotationTarget.FIELD)
public @interface FieldAnnotation {
}

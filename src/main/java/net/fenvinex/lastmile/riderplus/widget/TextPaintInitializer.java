/*
 * A stateless Kotlin Function0 that returns a new anti-aliased TextPaint on every call; the single
 * INSTANCE can be handed wherever such a factory is taken.
 */
package net.fenvinex.lastmile.riderplus.widget;

import android.graphics.Paint;
import android.text.TextPaint;

import kotlin.jvm.functions.Function0;

/**
 * Creates the anti-aliased paint SuffixClearEditText draws its suffix with (its lazy initializer).
 */
public final class TextPaintInitializer implements Function0<TextPaint> {
    public static final TextPaintInitializer INSTANCE = new TextPaintInitializer();

    private TextPaintInitializer() {
    }

    @Override
    public TextPaint invoke() {
        return new TextPaint(Paint.ANTI_ALIAS_FLAG);
    }
}

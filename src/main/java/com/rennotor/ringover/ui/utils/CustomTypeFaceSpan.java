/*
 * Text span that draws and measures text in a given Typeface. Both paths use the same helper, so
 * the measured width matches the drawn text.
 */
package com.rennotor.ringover.ui.utils;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

import kotlin.jvm.internal.Intrinsics;

public final class CustomTypeFaceSpan extends TypefaceSpan {
    public final Typeface typeface;

    public CustomTypeFaceSpan(Typeface typeface) {
        super("");
        this.typeface = typeface;
    }

    public static void applyTypefaceStyle(Paint paint, Typeface typeface) {
        Typeface oldTypeface = paint.getTypeface();
        // Styles of the previous typeface that the new one lacks are faked.
        int fakeStyle = (oldTypeface == null ? 0 : oldTypeface.getStyle()) & ~typeface.getStyle();
        if ((fakeStyle & 1) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((fakeStyle & 2) != 0) {
            paint.setTextSkewX(-0.25F);
        }
        paint.setTypeface(typeface);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "ds");
        applyTypefaceStyle(textPaint, this.typeface);
    }

    @Override
    public final void updateMeasureState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "paint");
        applyTypefaceStyle(textPaint, this.typeface);
    }
}

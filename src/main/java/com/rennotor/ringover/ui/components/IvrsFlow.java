/*
 * A ConstraintLayout Flow helper that fills a parent view with one tinted tag TextView per IVR
 * item and arranges them by referencing their ids. setup first runs a clean-up when the parent has
 * more than one child: it removes the parent's TextViews and clears the Flow's references. It then
 * builds, styles and adds one tag per item and registers all the new ids together. Every tag's
 * click runs the same onAction callback.
 */
package com.rennotor.ringover.ui.components;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.ViewExtensions;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;

import com.rennotor.ringover.R;
import com.rennotor.ringover.ui.contacts.viewobjects.IvrContactItemViewObject;

import kotlin.jvm.functions.Function0;
import fonts.FontResolver;
import compat.ContextColorResolver;
import compat.DrawableResolver;

import java.util.ArrayList;
import java.util.List;

public final class IvrsFlow extends Flow {
    public static final int DEFAULT_ZERO = 0;

    public IvrsFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setup(ViewGroup parentView, List<IvrContactItemViewObject> ivrs, final Function0 onAction) {
        if (parentView.getChildCount() > 1) {
            // Views are collected first and removed after the scan, because removing during the
            // indexed loop would shift later children down and skip some.
            List<View> toRemoveList = new ArrayList();
            for (int i = 0; i < parentView.getChildCount(); i++) {
                View childView = parentView.getChildAt(i);
                if (childView instanceof TextView) {
                    toRemoveList.add(childView);
                }
            }
            for (View v : toRemoveList) {
                parentView.removeView(v);
            }
            toRemoveList.clear();
            // Drops the ids of the removed views from the Flow so it stops referencing views that
            // no longer exist.
            setReferencedIds(new int[DEFAULT_ZERO]);
        }
        // A null list leaves the parent with no tags after any clean-up.
        if (ivrs != null) {
            int[] temp = new int[ivrs.size()];
            int size = ivrs.size();
            for (int i2 = DEFAULT_ZERO; i2 < size; i2++) {
                Context context = getContext();
                TextView text = new TextView(context);
                Typeface typeface = FontResolver.getFont(context, R.font.opensansbold);
                text.setId(View.generateViewId());
                // Unit 2 is COMPLEX_UNIT_SP, so the text size scales with the user's font setting;
                // gravity 17 is CENTER.
                text.setTextSize(2, 15.0f);
                text.setTextColor(ContextColorResolver.getColor(context, R.color.white));
                text.setBackground(DrawableResolver.getDrawable(context, R.drawable.tag_button));
                text.setGravity(17);
                text.setTypeface(typeface);
                text.setMinimumWidth(ViewExtensions.dpToPx(50));
                text.setPadding(ViewExtensions.dpToPx(10), ViewExtensions.dpToPx(5), ViewExtensions.dpToPx(10), ViewExtensions.dpToPx(5));
                text.setText(ivrs.get(i2).getTitle());
                // The item color gets a '#' prefix, so it must be hex digits such as RRGGBB or
                // AARRGGBB, and parseColor throws IllegalArgumentException otherwise. SRC_ATOP
                // tints the background only where it is opaque.
                text.getBackground().setColorFilter(Color.parseColor("#" + ivrs.get(i2).getColor()), PorterDuff.Mode.SRC_ATOP);
                // Every tag gets the same onAction; nothing here passes it the item that was
                // tapped.
                text.setOnClickListener(new ActionClickListener(onAction, 0));
                parentView.addView(text);
                temp[i2] = text.getId();
            }
            // Set once after the loop, so the Flow lays out the new tags in list order.
            setReferencedIds(temp);
        }
    }
}

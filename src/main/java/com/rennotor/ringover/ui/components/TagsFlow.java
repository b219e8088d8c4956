/*
 * Flow helper that rebuilds a row of tag labels inside its parent view. setup removes earlier
 * labels, then for each tag creates a centred bold text view tinted with the tag's colour and
 * given a click listener that runs the given action. Each view is added to the parent and its id
 * is handed to the Flow.
 */
package com.rennotor.ringover.ui.components;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewExtensions;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;

import com.rennotor.ringover.R;

import compat.ContextColorResolver;
import compat.DrawableResolver;
import fonts.FontResolver;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TagsFlow extends Flow {

    public TagsFlow(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public final void setup(ViewGroup parentView, List<TagItemViewObject> tags, Function0 action) {
        // As in the star row, clearing runs only with more than one child and removes every
        // TextView child of the parent, collected first so removal doesn't shift the walk.
        if (parentView.getChildCount() > 1) {
            ArrayList removedViews = new ArrayList();
            int count = parentView.getChildCount();
            for (int i = 0; i < count; i++) {
                View childAt = parentView.getChildAt(i);
                if (childAt instanceof TextView) {
                    removedViews.add(childAt);
                }
            }
            Iterator removedViewIterator = removedViews.iterator();
            while (removedViewIterator.hasNext()) {
                parentView.removeView((View) removedViewIterator.next());
            }
            removedViews.clear();
            setReferencedIds(new int[0]);
        }
        if (tags != null) {
            int[] referenceIds = new int[tags.size()];
            for (int i = 0; i < tags.size(); i++) {
                Context context = getContext();
                Typeface opensansbold_typeface = FontResolver.getFont(context, R.font.opensansbold);

                TextView view = new TextView(context);
                view.setId(View.generateViewId());
                // Unit 2 is scaled pixels, so the 15 follows the user's font scale.
                view.setTextSize(2, 15.0f);
                view.setTextColor(ContextColorResolver.getColor(context, R.color.white));
                view.setBackground(DrawableResolver.getDrawable(context, R.drawable.tag_button));
                view.setGravity(Gravity.CENTER);
                view.setTypeface(opensansbold_typeface);
                view.setMinimumWidth(ViewExtensions.dp(50));
                view.setPadding(ViewExtensions.dp(10), ViewExtensions.dp(5), ViewExtensions.dp(10), ViewExtensions.dp(5));
                view.setText(tags.get(i).getTitle());
                // Color.parseColor throws IllegalArgumentException for a colour string it cannot
                // parse, and SRC_ATOP paints that colour only over the background's opaque pixels.
                view.getBackground().setColorFilter(Color.parseColor(tags.get(i).getColor()), PorterDuff.Mode.SRC_ATOP);
                // Kind 2 marks this listener as coming from this flow.
                view.setOnClickListener(new ActionClickListener(action, 2));

                parentView.addView(view);

                referenceIds[i] = view.getId();
            }
            // Ids go to the Flow in tag order; a null list means only the clearing is done.
            setReferencedIds(referenceIds);
        }
    }

}

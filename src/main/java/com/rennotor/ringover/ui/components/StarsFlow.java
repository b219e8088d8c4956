/*
 * Constraint layout Flow helper that rebuilds a row of icons, one per call log star, inside its
 * parent view. setup first removes the icons from any earlier call and clears the Flow's
 * references. It then creates an image view for each star, with an icon and tint chosen by star
 * type, a click listener that runs the given action, and a fresh id for the Flow to lay out.
 */
package com.rennotor.ringover.ui.components;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewExtensions;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;

import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.R;

import compat.ContextColorResolver;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class StarsFlow extends Flow {

    public StarsFlow(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public final void setup(ViewGroup parentView, List<? extends RingoverApiResponse.CallLogResponse.CallLogStar> stars, Function0 clickAction) {
        // Clearing runs only when the parent holds more than one child, and it removes every
        // AppCompatImageView child, whatever added it.
        if (parentView.getChildCount() > 1) {
            ArrayList removedViews = new ArrayList();
            int count = parentView.getChildCount();
            // Views are collected first and removed afterwards, because removing while walking by
            // index would shift later children and skip some.
            for (int i = 0; i < count; i++) {
                View childAt = parentView.getChildAt(i);
                if (childAt instanceof AppCompatImageView) {
                    removedViews.add(childAt);
                }
            }
            Iterator removedViewIterator = removedViews.iterator();
            while (removedViewIterator.hasNext()) {
                parentView.removeView((View) removedViewIterator.next());
            }
            removedViews.clear();
            // Empty references stop the Flow from laying out ids of views that are no longer in
            // the parent.
            setReferencedIds(new int[0]);
        }
        // A null list leaves the parent cleared with no icons.
        if (stars != null) {
            int[] referenceIds = new int[stars.size()];
            for (int i = 0; i < stars.size(); i++) {
                Context context = getContext();
                RingoverApiResponse.CallLogResponse.CallLogStar star = stars.get(i);
                AppCompatImageView view = new AppCompatImageView(context);
                view.setId(View.generateViewId());
                switch(star) {
                    case Warning:
                        view.setImageResource(R.drawable.ic_report_black_24dp);
                        view.setImageTintList(ColorStateList.valueOf(ContextColorResolver.getColor(context, R.color.red)));
                        break;
                    case Check:
                        view.setImageResource(R.drawable.ic_check_circle_black_24dp);
                        view.setImageTintList(ColorStateList.valueOf(ContextColorResolver.getColor(context, R.color.green)));
                        break;
                    case Star1:
                        view.setImageResource(R.drawable.ic_star);
                        view.setImageTintList(ColorStateList.valueOf(ContextColorResolver.getColor(context, R.color.yellow2)));
                        break;
                    case Star2:
                        view.setImageResource(R.drawable.ic_star);
                        view.setImageTintList(ColorStateList.valueOf(ContextColorResolver.getColor(context, R.color.blue5)));
                        break;
                    case Star3:
                        view.setImageResource(R.drawable.ic_star);
                        view.setImageTintList(ColorStateList.valueOf(ContextColorResolver.getColor(context, R.color.orange)));
                        break;
                    // Any other star type leaves the view without an image, though it still gets
                    // padding, a listener and a slot in the Flow.
                    default:
                        break;
                }
                view.setPadding(ViewExtensions.dp(10), ViewExtensions.dp(5), ViewExtensions.dp(10), ViewExtensions.dp(5));

                // Kind 1 marks this listener as coming from this flow; a tap on any icon runs the
                // same action.
                view.setOnClickListener(new ActionClickListener(clickAction, 1));

                parentView.addView(view);

                referenceIds[i] = view.getId();
            }
            // Set once after all views are added, so the Flow lays them out in list order.
            setReferencedIds(referenceIds);
        }
    }
}

/*
 * Packs eight untyped slots and a kind code into one class that serves several unrelated roles. It
 * is a view binding for three layouts (kind 6 from bind, 3 and 1 from the two inflaters), a
 * calendar style set with a range-fill Paint (kind 8), a group of seven adapters built from one
 * factory (kind 10), and a source of MediaDescriptionCompat fields. Every slot is Object, so
 * readers must know the kind and cast to match it. The view factories check each required child in
 * a fixed order and throw NullPointerException naming the first one that is absent.
 */
package android.support.v4.media;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.g4_2;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import adapters.TitleAdapter;

import com.rennotor.ringover.databinding.ProgressBarBinding;

import calendar.ItemStyle;

import com.rennotor.ringover.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.assetpacks.l0_2;

import factories.BooleanAdapter;
import factories.ItemAdapter;
import factories.SelectionAdapter;
import factories.ViewModelFactory;

import providers.ListWrapper;

import callevents.ColorStateListResolver;

import v4.Attrs;
import v4.Styleables;

public final class LayoutBinding {
    // Selects which layout or role the generic slots below hold
    public int kind = 0;
    /**
     * For the three view factories this slot holds the root view; for kind 8 it holds the default
     * day style, for kind 10 the first item adapter, and toMediaDescription reads it as the String
     * media id.
     */
    public Object first;
    /**
     * Declared second but set from the seventh positional constructor argument; it holds the
     * day-invalid style for kind 8 and is read as the trailing Uri by toMediaDescription.
     */
    public Object seventh;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;
    /**
     * Last positional slot: the final child view in view bindings, the range-fill Paint for kind
     * 8, the wrapped adapter group for kind 10, and the Bundle in toMediaDescription.
     */
    public Object eighth;

    public LayoutBinding() {
    }

    /**
     * Binds an already-inflated view as kind 6; the root must be a ConstraintLayout and becomes
     * first, and the seven children fill second through eighth in lookup order. The id variable is
     * updated before each lookup, so the exception names the child that failed: if container and
     * container_is_read_only are found but delete_number_selected yields null, the message ends
     * with the delete_number_selected resource name.
     */
    public static LayoutBinding bind(View view) {
        int id = R.id.container;
        LinearLayout linearLayout = (LinearLayout) e6.b_2.i(R.id.container, view);
        if (linearLayout != null) {
            id = R.id.container_is_read_only;
            View readOnlyView = e6.b_2.i(R.id.container_is_read_only, view);
            if (readOnlyView != null) {
                id = R.id.delete_number_selected;
                AppCompatImageView appCompatImageView = (AppCompatImageView) e6.b_2.i(R.id.delete_number_selected, view);
                if (appCompatImageView != null) {
                    id = R.id.number_selected;
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) e6.b_2.i(R.id.number_selected, view);
                    if (appCompatImageView2 != null) {
                        id = R.id.output_number_country;
                        AppCompatImageView appCompatImageView3 = (AppCompatImageView) e6.b_2.i(R.id.output_number_country, view);
                        if (appCompatImageView3 != null) {
                            id = R.id.output_number_number;
                            AppCompatTextView appCompatTextView = (AppCompatTextView) e6.b_2.i(R.id.output_number_number, view);
                            if (appCompatTextView != null) {
                                id = R.id.output_number_standard;
                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) e6.b_2.i(R.id.output_number_standard, view);
                                if (appCompatTextView2 != null) {
                                    return new LayoutBinding((ConstraintLayout) view, linearLayout, readOnlyView, appCompatImageView, appCompatImageView2, appCompatImageView3, appCompatTextView, appCompatTextView2, 6);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates the in-call pickup contact layout with attachToRoot false, so the caller must add
     * the returned root itself. The result is kind 3 with a LinearLayout root in first, followed
     * in order by the search field, empty-state text, progress binding, list, reset button, search
     * card and transfer button.
     */
    public static LayoutBinding inflateInCallPickup(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View viewInflate = layoutInflater.inflate(R.layout.fragment_in_call_pickup_contact, viewGroup, false);
        int id = R.id.edt_search;
        AppCompatEditText appCompatEditText = (AppCompatEditText) e6.b_2.i(R.id.edt_search, viewInflate);
        if (appCompatEditText != null) {
            id = R.id.empty_state_text;
            AppCompatTextView appCompatTextView = (AppCompatTextView) e6.b_2.i(R.id.empty_state_text, viewInflate);
            if (appCompatTextView != null) {
                id = R.id.progress_bar;
                View progressView = e6.b_2.i(R.id.progress_bar, viewInflate);
                if (progressView != null) {
                    // The progress bar child is stored as its own nested ProgressBarBinding (built
                    // with the argument 14) in slot fourth rather than as the raw FrameLayout, so
                    // readers must cast fourth to ProgressBarBinding.
                    ProgressBarBinding progressBarBinding = new ProgressBarBinding((FrameLayout) progressView, 14);
                    id = R.id.recycler_view;
                    RecyclerView recyclerView = (RecyclerView) e6.b_2.i(R.id.recycler_view, viewInflate);
                    if (recyclerView != null) {
                        id = R.id.reset_search;
                        AppCompatImageButton appCompatImageButton = (AppCompatImageButton) e6.b_2.i(R.id.reset_search, viewInflate);
                        if (appCompatImageButton != null) {
                            id = R.id.search_layout;
                            CardView cardView = (CardView) e6.b_2.i(R.id.search_layout, viewInflate);
                            if (cardView != null) {
                                id = R.id.transfer_button;
                                AppCompatImageButton appCompatImageButton2 = (AppCompatImageButton) e6.b_2.i(R.id.transfer_button, viewInflate);
                                if (appCompatImageButton2 != null) {
                                    return new LayoutBinding((LinearLayout) viewInflate, appCompatEditText, appCompatTextView, progressBarBinding, recyclerView, appCompatImageButton, cardView, appCompatImageButton2, 3);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(id)));
    }

    /**
     * Same lookup pattern as inflateInCallPickup, applied to the team contact bottom sheet,
     * producing kind 1 with a CoordinatorLayout root; second to eighth hold the app bar, picture,
     * subtitle, tabs, title, title container and view pager.
     */
    public static LayoutBinding inflateTeamContact(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View viewInflate = layoutInflater.inflate(R.layout.bottom_sheet_dialog_team_contact, viewGroup, false);
        int id = R.id.appBarLayout;
        AppBarLayout appBarLayout = (AppBarLayout) e6.b_2.i(R.id.appBarLayout, viewInflate);
        if (appBarLayout != null) {
            id = R.id.contact_details_picture;
            AppCompatImageView appCompatImageView = (AppCompatImageView) e6.b_2.i(R.id.contact_details_picture, viewInflate);
            if (appCompatImageView != null) {
                id = R.id.contact_details_subtitle;
                AppCompatTextView appCompatTextView = (AppCompatTextView) e6.b_2.i(R.id.contact_details_subtitle, viewInflate);
                if (appCompatTextView != null) {
                    id = R.id.contact_details_tabs;
                    TabLayout tabLayout = (TabLayout) e6.b_2.i(R.id.contact_details_tabs, viewInflate);
                    if (tabLayout != null) {
                        id = R.id.contact_details_title;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) e6.b_2.i(R.id.contact_details_title, viewInflate);
                        if (appCompatTextView2 != null) {
                            id = R.id.contact_details_title_container;
                            LinearLayout linearLayout = (LinearLayout) e6.b_2.i(R.id.contact_details_title_container, viewInflate);
                            if (linearLayout != null) {
                                id = R.id.contact_details_viewpager;
                                ViewPager viewPager = (ViewPager) e6.b_2.i(R.id.contact_details_viewpager, viewInflate);
                                if (viewPager != null) {
                                    return new LayoutBinding((CoordinatorLayout) viewInflate, appBarLayout, appCompatImageView, appCompatTextView, tabLayout, appCompatTextView2, linearLayout, viewPager, 1);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(id)));
    }

    /**
     * Reads slots positionally: first as the String media id, second to fourth as CharSequence
     * texts, fifth as a Bitmap, sixth as a Uri, eighth as the Bundle and seventh as the final Uri.
     * A null slot passes through its cast, but a slot of another type throws ClassCastException,
     * so only instances filled for this purpose can be converted.
     */
    public final MediaDescriptionCompat toMediaDescription() {
        return new MediaDescriptionCompat((String) this.first, (CharSequence) this.second, (CharSequence) this.third, (CharSequence) this.fourth, (Bitmap) this.fifth, (Uri) this.sixth, (Bundle) this.eighth, (Uri) this.seventh);
    }

    /**
     * Every branch casts first, so kind does not change the result. The cast succeeds only when
     * first is a ConstraintLayout, as with kind 6 from bind; a kind 3 root (LinearLayout) or kind
     * 1 root (CoordinatorLayout) throws ClassCastException.
     */
    public final ConstraintLayout getLayout() {
        switch (this.kind) {
            case 2:
                return (ConstraintLayout) this.first;
            case 6:
                return (ConstraintLayout) this.first;
            default:
                return (ConstraintLayout) this.first;
        }
    }

    /**
     * Builds kind 8 from the theme. The resolved MaterialCalendar style is opened as a TypedArray,
     * each day and year style id (0 when the attribute is absent) is turned into an ItemStyle, and
     * the range fill color becomes a Paint.
     */
    public LayoutBinding(Context context) {
        this.kind = 8;
        TypedValue typedValue = l0_2.E(context, Attrs.materialCalendarStyle, MaterialCalendar.class.getCanonicalName());
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(typedValue.data, Styleables.MaterialCalendar);
        this.first = ItemStyle.create(context, typedArrayObtainStyledAttributes.getResourceId(Styleables.MaterialCalendar_dayStyle, 0));
        this.seventh = ItemStyle.create(context, typedArrayObtainStyledAttributes.getResourceId(Styleables.MaterialCalendar_dayInvalidStyle, 0));
        this.second = ItemStyle.create(context, typedArrayObtainStyledAttributes.getResourceId(Styleables.MaterialCalendar_daySelectedStyle, 0));
        this.third = ItemStyle.create(context, typedArrayObtainStyledAttributes.getResourceId(Styleables.MaterialCalendar_dayTodayStyle, 0));
        // Read before recycle, because the TypedArray must not be used afterwards; only its
        // default color reaches the Paint, so any state-specific colors are dropped.
        ColorStateList rangeFillColor = ColorStateListResolver.resolve(context, typedArrayObtainStyledAttributes, Styleables.MaterialCalendar_rangeFillColor);
        this.fourth = ItemStyle.create(context, typedArrayObtainStyledAttributes.getResourceId(Styleables.MaterialCalendar_yearStyle, 0));
        this.fifth = ItemStyle.create(context, typedArrayObtainStyledAttributes.getResourceId(Styleables.MaterialCalendar_yearSelectedStyle, 0));
        this.sixth = ItemStyle.create(context, typedArrayObtainStyledAttributes.getResourceId(Styleables.MaterialCalendar_yearTodayStyle, 0));
        Paint paint = new Paint();
        this.eighth = paint;
        paint.setColor(rangeFillColor.getDefaultColor());
        // Must stay after the last read from the array, because recycle returns the array to a
        // shared pool.
        typedArrayObtainStyledAttributes.recycle();
    }

    /**
     * Assigns arguments to slots in positional order first through eighth, with kind last; the
     * view factories rely on this order, e.g. bind passes the root first and
     * output_number_standard eighth.
     */
    public LayoutBinding(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
        this.sixth = obj6;
        this.seventh = obj7;
        this.eighth = obj8;
    }

    /**
     * Delegates to the one-argument constructor, so the slots come out the same way; kind ends as
     * 10 in either case.
     */
    public LayoutBinding(ViewModelFactory viewModelFactory, int ignored) {
        this(viewModelFactory);
        this.kind = 10;
    }

    /**
     * Builds kind 10 from seven adapters that share one factory and differ by their integer
     * argument: first and seventh are ItemAdapters 0 and 1, third and fourth are SelectionAdapters
     * 0 and 1, and fifth and sixth are BooleanAdapters 1 and 0. The same seven objects, in slot
     * order, are passed to one g4_2, which ends up in eighth inside a ListWrapper.
     */
    public LayoutBinding(ViewModelFactory viewModelFactory) {
        this.kind = 10;
        this.first = new ItemAdapter(viewModelFactory, 0);
        this.second = new TitleAdapter(viewModelFactory);
        this.third = new SelectionAdapter(viewModelFactory, 0);
        this.fourth = new SelectionAdapter(viewModelFactory, 1);
        this.fifth = new BooleanAdapter(viewModelFactory, 1);
        this.sixth = new BooleanAdapter(viewModelFactory, 0);
        this.seventh = new ItemAdapter(viewModelFactory, 1);
        g4_2 component = new g4_2((ItemAdapter) this.first, (TitleAdapter) this.second, (SelectionAdapter) this.third, (SelectionAdapter) this.fourth, (BooleanAdapter) this.fifth, (BooleanAdapter) this.sixth, (ItemAdapter) this.seventh);
        Object provider = component;
        // Wrap only once
        this.eighth = provider instanceof ListWrapper ? provider : new ListWrapper(component);
    }
}

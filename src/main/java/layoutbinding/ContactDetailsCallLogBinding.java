/*
 * A plain holder of views that were already found: the constructor only stores its arguments, with
 * no lookups or null checks, so the code that builds it must pass the views of the matching
 * layout. root takes a ConstraintLayout but is stored as a View, and kind is kept for callers to
 * read back.
 */
package layoutbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of fragment_output_number (kind 5): the flag button, the search row and the list of
 * output numbers.
 */
public final class ContactDetailsCallLogBinding {
    /**
     * Holds whatever value the creator passed; nothing in this class checks or uses it.
     */
    public final int kind;
    /**
     * Typed as View, so callers must cast it to reach ConstraintLayout methods.
     */
    public final View root;
    public final FrameLayout flagContainer;
    public final AppCompatImageView outputNumberCountry;
    public final AppCompatImageButton outputNumberResetSearch;
    public final LinearLayout outputNumberSearch;
    public final AppCompatImageView outputNumberSearchIcon;
    public final AppCompatEditText outputNumberSearchTxt;
    public final RecyclerView recyclerOutNumbers;
    public final AppCompatTextView title;

    public ContactDetailsCallLogBinding(ConstraintLayout root, FrameLayout flagContainer, AppCompatImageView outputNumberCountry,
            AppCompatImageButton outputNumberResetSearch, LinearLayout outputNumberSearch, AppCompatImageView outputNumberSearchIcon,
            AppCompatEditText outputNumberSearchTxt, RecyclerView recyclerOutNumbers, AppCompatTextView title, int kind) {
        this.kind = kind;
        this.root = root;
        this.flagContainer = flagContainer;
        this.outputNumberCountry = outputNumberCountry;
        this.outputNumberResetSearch = outputNumberResetSearch;
        this.outputNumberSearch = outputNumberSearch;
        this.outputNumberSearchIcon = outputNumberSearchIcon;
        this.outputNumberSearchTxt = outputNumberSearchTxt;
        this.recyclerOutNumbers = recyclerOutNumbers;
        this.title = title;
    }
}

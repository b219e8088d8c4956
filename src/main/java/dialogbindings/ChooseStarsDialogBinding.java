/*
 * Inflates the star filter sheet, checks that all five toggles exist, then looks them up again to
 * build the binding. The check throws NullPointerException naming the first missing id in array
 * order, so the constructor never gets a null view. Fields are typed View, so callers cast each
 * one to its concrete class. There is no getRoot, only the public root field.
 */
package dialogbindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.rennotor.ringover.R;

import androidx.viewbinding.ViewBindings;

/** View binding of the star filter sheet (bottom_sheet_dialog_choose_stars): one toggle per call-log star. */
public final class ChooseStarsDialogBinding {
    public final LinearLayout root;
    public final View checkStar1;
    public final View checkStar2;
    public final View checkStar3;
    public final View checkWarning;
    public final View checkCheck;

    public ChooseStarsDialogBinding(LinearLayout root, View checkStar1, View checkStar2, View checkStar3,
            View checkWarning, View checkCheck) {
        this.root = root;
        this.checkStar1 = checkStar1;
        this.checkStar2 = checkStar2;
        this.checkStar3 = checkStar3;
        this.checkWarning = checkWarning;
        this.checkCheck = checkCheck;
    }

    public static ChooseStarsDialogBinding inflate(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.bottom_sheet_dialog_choose_stars, container, false);
        // For example, with check_star2 and check_check both missing, the message names
        // check_star2.
        int[] ids = {R.id.check_star1, R.id.check_star2, R.id.check_star3, R.id.check_warning, R.id.check_check};
        for (int id : ids) {
            if (ViewBindings.findChildViewById(root, id) == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
            }
        }
        // The LinearLayout cast comes after the id checks, so a missing view is reported before a
        // wrong root type.
        return new ChooseStarsDialogBinding((LinearLayout) root, ViewBindings.findChildViewById(root, R.id.check_star1),
                ViewBindings.findChildViewById(root, R.id.check_star2), ViewBindings.findChildViewById(root, R.id.check_star3),
                ViewBindings.findChildViewById(root, R.id.check_warning), ViewBindings.findChildViewById(root, R.id.check_check));
    }
}

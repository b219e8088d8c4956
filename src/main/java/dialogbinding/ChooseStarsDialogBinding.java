package dialogbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.rennotor.ringover.R;

/**
 * View binding of the star chooser (dialog_choose_stars): one image per star.
 */
public final class ChooseStarsDialogBinding implements ViewBinding {
    public final LinearLayout root;
    public final AppCompatImageView checkStar1;
    public final AppCompatImageView checkStar2;
    public final AppCompatImageView checkStar3;
    public final AppCompatImageView checkWarning;
    public final AppCompatImageView checkCheck;

    private ChooseStarsDialogBinding(View root) {
        this.root = (LinearLayout) root;
        this.checkStar1 = root.findViewById(R.id.check_star1);
        this.checkStar2 = root.findViewById(R.id.check_star2);
        this.checkStar3 = root.findViewById(R.id.check_star3);
        this.checkWarning = root.findViewById(R.id.check_warning);
        this.checkCheck = root.findViewById(R.id.check_check);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ChooseStarsDialogBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new ChooseStarsDialogBinding(inflater.inflate(R.layout.dialog_choose_stars, parent, false));
    }
}

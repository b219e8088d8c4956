/*
 * Keeps the four views it is given in final fields, so the references cannot be replaced after
 * construction; no lookups happen here, and nothing checks the arguments for null.
 */
package layouts;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Views of the number template sheet (choose_number_template_bottom_sheet): the template list and
 * its send and validate buttons. kind is the form the sheet builds it in; 3 is the only one.
 */
public final class ChooseNumberTemplateBinding {
    public final LinearLayout root;
    public final RecyclerView recycler;
    public final MaterialButton sendBtn;
    public final MaterialButton validateBtn;

    public ChooseNumberTemplateBinding(LinearLayout root, RecyclerView recycler, MaterialButton sendBtn,
            MaterialButton validateBtn, int kind) {
        this.root = root;
        this.recycler = recycler;
        this.sendBtn = sendBtn;
        this.validateBtn = validateBtn;
    }
}

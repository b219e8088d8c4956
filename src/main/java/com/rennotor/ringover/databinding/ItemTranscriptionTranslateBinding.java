/*
 * Holds the views of one language row in the translation sheet, looked up once from the row's root
 * and kept as final fields for the language title, its origin and its flag.
 */
package com.rennotor.ringover.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.rennotor.ringover.R;

/**
 * View binding of one language of the transcription translation sheet
 * (item_transcription_translate).
 */
public final class ItemTranscriptionTranslateBinding implements ViewBinding {
    public final View root;
    public final View translateContainer;
    public final View translateFlagIconContainer;
    public final ImageView translateFlagIcon;
    public final TextView translateLanguageTitle;
    public final TextView translateLanguageOrigin;

    /**
     * Public, so a caller may construct one directly; bind does exactly the same and adds nothing.
     */
    public ItemTranscriptionTranslateBinding(View root) {
        this.root = root;
        this.translateContainer = root.findViewById(R.id.translate_container);
        this.translateFlagIconContainer = root.findViewById(R.id.translate_flag_icon_container);
        // Each lookup searches the whole row from its root, nested containers included.
        this.translateFlagIcon = root.findViewById(R.id.translate_flag_icon);
        this.translateLanguageTitle = root.findViewById(R.id.translate_language_title);
        this.translateLanguageOrigin = root.findViewById(R.id.translate_language_origin);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ItemTranscriptionTranslateBinding bind(View root) {
        return new ItemTranscriptionTranslateBinding(root);
    }
}

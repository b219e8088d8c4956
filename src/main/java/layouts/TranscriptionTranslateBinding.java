/*
 * Stores the two views it is handed. Unlike the sibling bindings, kind comes first among the
 * constructor arguments rather than last.
 */
package layouts;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the transcription translation sheet (bottom_sheet_dialog_transcription_translate): the
 * list of languages. kind is the form the sheet builds it in; 4 is the only one.
 */
public final class TranscriptionTranslateBinding {
    public final LinearLayout root;
    public final RecyclerView recyclerView;

    public TranscriptionTranslateBinding(int kind, LinearLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }
}

/*
 * Callback that ChooseTagsDialog calls on dismiss with a tag list.
 */
package com.rennotor.ringover.ui.dialogs;

import java.util.List;

public interface TagsSelectionListener {
    void onTagsSelected(List list);
}

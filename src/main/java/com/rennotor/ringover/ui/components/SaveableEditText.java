/*
 * Compound view that inflates a text field and a save button, and shows the button only while the
 * text differs from a saved default. Text edits and focus changes recheck the button's visibility.
 * Tapping save passes the text to the listener, makes that text the new default and so hides the
 * button. setDefaultText sets the default and the field together, which leaves the button hidden.
 */
package com.rennotor.ringover.ui.components;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;

import com.rennotor.ringover.R;

@Deprecated
public class SaveableEditText extends RelativeLayout {
    public static final int DEFAULT_ZERO = 0;
    public String defaultText;
    public EditText editText;
    public AppCompatImageButton saveButton;
    public SaveListener savedListener;

    public SaveableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        defaultText = "";
        initViews();
    }

    public SaveableEditText(Context context) {
        super(context);
        defaultText = "";
        initViews();
    }

    public SaveableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        defaultText = "";
        initViews();
    }

    public final void initViews() {
        // Inflating with this view as root attaches the layout under this RelativeLayout, so the
        // ids below are looked up inside it.
        View theRoot = inflate(getContext(), R.layout.edittext_saveable, this);
        editText = theRoot.findViewById(R.id.edit_text);
        editText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence cs, int i, int i1, int i2) {
            }

            public void onTextChanged(CharSequence cs, int i, int i1, int i2) {
                updateSaveButtonVisibility();
            }

            public void afterTextChanged(Editable editable) {
            }
        });
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                updateSaveButtonVisibility();
            }
        });
        saveButton = theRoot.findViewById(R.id.save);
        saveButton.setVisibility(View.GONE);
        saveButton.setOnClickListener(view -> {
            // The listener is optional; the default is still updated when none is set.
            if (savedListener != null) {
                savedListener.onSave(editText.getText().toString());
            }
            // Making the default equal to the current text means the check that follows hides the
            // button.
            defaultText = editText.getText().toString();
            updateSaveButtonVisibility();
        });
    }

    public final void updateSaveButtonVisibility() {
        AppCompatImageButton appCompatImageButton;
        int i;
        // Visibility 0 is VISIBLE and 8 is GONE, so a hidden button also gives up its space in the
        // layout.
        if (!editText.getText().toString().equals(defaultText)) {
            appCompatImageButton = saveButton;
            i = DEFAULT_ZERO;
        } else {
            appCompatImageButton = saveButton;
            i = 8;
        }
        appCompatImageButton.setVisibility(i);
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setDefaultText(String str) {
        // The default is set before the text, so the visibility check compares the new text with
        // the new default and hides the button.
        defaultText = str;
        setText(str);
    }

    /**
     * Replaces any earlier listener; with null, saving still resets the default but reports
     * nothing.
     */
    public void setOnSavedListener(SaveListener onSaveListener) {
        savedListener = onSaveListener;
    }

    public void setText(String text) {
        editText.setText(text);
        updateSaveButtonVisibility();
    }
}

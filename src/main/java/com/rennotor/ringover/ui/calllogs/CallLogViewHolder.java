/*
 * Caches a call log row's child views. Each view is found by id once in the constructor and kept
 * in a final field, so binding code reuses it instead of searching the view tree again.
 */
package com.rennotor.ringover.ui.calllogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.rennotor.ringover.R;

public final class CallLogViewHolder extends androidx.recyclerview.widget.k1_2 {
    public final View containerView;
    public final AppCompatImageView haveRecordingIcon;
    public final AppCompatImageView haveTranscriptionIcon;
    public final TextView headerText;
    public final TextView hourText;
    public final TextView localisationText;
    public final AppCompatImageView logTypeIcon;
    public final View notesView;
    public final TextView numberText;
    public final AppCompatImageView privacyIcon;
    public final View recordingView;
    public final View sndLayout;
    public final ImageView starIcon;
    public final View standardColorView;
    public final TextView standardNameText;
    public final TextView standardText;
    public final RecyclerView tagsRecycler;
    public final ImageView unprocessedIcon;

    /**
     * The row view goes to the superclass first; each lookup then searches only that row's tree,
     * and an id absent from the layout leaves its field null.
     */
    public CallLogViewHolder(View view) {
        super(view);
        // An AppCompatImageView cast needs that class or a subclass at the id, or construction
        // throws ClassCastException; starIcon and unprocessedIcon accept any ImageView.
        this.privacyIcon = (AppCompatImageView) view.findViewById(R.id.ic_call_privacy);
        this.logTypeIcon = (AppCompatImageView) view.findViewById(R.id.log_type_img);
        // The element for tagsRecycler must be this androidx RecyclerView class or a subclass.
        this.tagsRecycler = (RecyclerView) view.findViewById(R.id.recycler_view_tags);
        this.starIcon = (ImageView) view.findViewById(R.id.star);
        this.unprocessedIcon = (ImageView) view.findViewById(R.id.unprocessed);
        this.numberText = (TextView) view.findViewById(R.id.number);
        this.localisationText = (TextView) view.findViewById(R.id.localisation);
        // standardColorView, notesView, recordingView, sndLayout and containerView stay plain
        // View, so their layout elements may be of any view type.
        this.standardColorView = view.findViewById(R.id.standard_color);
        this.standardText = (TextView) view.findViewById(R.id.standard);
        this.standardNameText = (TextView) view.findViewById(R.id.standard_name);
        this.hourText = (TextView) view.findViewById(R.id.hour);
        this.notesView = view.findViewById(R.id.notes);
        this.recordingView = view.findViewById(R.id.recording);
        this.sndLayout = view.findViewById(R.id.snd_layout);
        this.headerText = (TextView) view.findViewById(R.id.header);
        this.containerView = view.findViewById(R.id.container);
        this.haveRecordingIcon = (AppCompatImageView) view.findViewById(R.id.have_recording);
        this.haveTranscriptionIcon = (AppCompatImageView) view.findViewById(R.id.have_transcription);
    }
}

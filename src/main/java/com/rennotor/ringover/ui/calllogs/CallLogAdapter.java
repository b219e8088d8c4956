/*
 * Binds a list of call log entries to RecyclerView rows inflated from item_calllog, one
 * CallLogViewHolder per row. onBindViewHolder reads the entry at the given position and sets the
 * row's views: day header, time, name or number, notes, recording and transcription icons,
 * standard block, colour strip, star, unprocessed mark, type icon, privacy icon and tags. Because
 * holders are recycled, most branches set the visibility or text for both outcomes, and the
 * privacy icon is reset before it may be shown. The three Boolean flags passed to the constructor
 * turn the transcription, unprocessed and notes indicators on or off for the whole list.
 */
package com.rennotor.ringover.ui.calllogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rennotor.appcore.network.RingoverApiResponse.CallLogResponse;
import com.rennotor.appcore.network.RingoverApiResponse.CallLogResponse.CallLogDirection;
import com.rennotor.appcore.network.RingoverApiResponse.CallLogResponse.CallLogStar;
import com.rennotor.appcore.network.RingoverApiResponse.CallLogResponse.CallLogStatus;
import com.rennotor.ringover.MainApplication;
import com.rennotor.ringover.R;
import com.rennotor.ringover.ui.utils.DateUtils;
import compat.ContextColorResolver;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class CallLogAdapter extends RecyclerView.Adapter<CallLogViewHolder> {
    /**
     * Backing list, stored as the same reference the constructor receives; positions and
     * getItemCount read it directly, so changes to it need a matching adapter notification.
     */
    public final List<CallLogResponse> calls;
    public final Context context;
    /**
     * These flags are unboxed in boolean conditions during binding, so passing null would throw a
     * NullPointerException there.
     */
    public final Boolean showTranscriptionControls;
    public final Boolean showUnprocessedIndicator;
    public final Boolean showNotes;
    /**
     * Both listeners are attached to each row at bind time; rows bound before a listener is
     * assigned keep the old one until they are rebound.
     */
    public View.OnClickListener onItemClickListener;
    public View.OnLongClickListener onItemLongClickListener;

    public CallLogAdapter(Context context, ArrayList<CallLogResponse> calls, Boolean showTranscriptionControls, Boolean showUnprocessedIndicator, Boolean showNotes) {
        this.calls = calls;
        this.showTranscriptionControls = showTranscriptionControls;
        this.showUnprocessedIndicator = showUnprocessedIndicator;
        this.showNotes = showNotes;
        this.context = context;
    }

    @NonNull
    @Override
    public CallLogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_calllog, parent, false);
        return new CallLogViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CallLogViewHolder holder, int position) {
        CallLogResponse call = calls.get(position);

        // Reset first because a recycled holder may still show the icon, and the code below only
        // ever makes it visible.
        holder.privacyIcon.setVisibility(View.GONE);
        // The row stores its adapter position as its tag so the shared click listeners can tell
        // which call was touched.
        holder.containerView.setTag(position);
        holder.containerView.setOnClickListener(onItemClickListener);
        holder.containerView.setOnLongClickListener(onItemLongClickListener);

        // The time separator becomes "h", so a formatted time such as 14:05 is shown as 14h05.
        holder.hourText.setText(DateUtils.formatTime(call.getCreatedOn(), false).replace(":", "h"));

        // The header appears on this row only when the next call falls on a different relative
        // day, and it shows the next call's date. For example, if position 3 is today and position
        // 4 is yesterday, row 3 displays position 4's date as "EE d MMM yy". The last row never
        // gets a header.
        if (position < calls.size() - 1 && !DateUtils.formatRelativeDay(context, call.getCreatedOn(), false, false)
                .equals(DateUtils.formatRelativeDay(context, calls.get(position + 1).getCreatedOn(), false, false))) {
            Date nextCreatedOn = calls.get(position + 1).getCreatedOn();
            holder.headerText.setText(nextCreatedOn != null ? DateUtils.formatDate(nextCreatedOn, "EE d MMM yy", false) : null);
            holder.headerText.setVisibility(View.VISIBLE);
        } else {
            holder.headerText.setVisibility(View.GONE);
        }


        if (call.getContact() != null) {
            // if we have a contact for the call, we show the contact's name.
            // the formatted company name is only used when the formatted name is filled in as well.
            String displayName = !isBlank(call.getContact().getName().getFormattedCompany()) && !isBlank(call.getContact().getName().getFormatted()) ? call.getContact().getName().getFormattedCompany() : !isBlank(call.getContact().getName().getFormatted()) ? call.getContact().getName().getFormatted() : !isBlank(call.getContact().getCompany()) ? call.getContact().getCompany() : "";

            // An anonymous inbound call hides the matched contact's name as well as the number.
            if (call.isAnonymous() && call.getDirection() == CallLogResponse.CallLogDirection.Inbound) {
                holder.numberText.setText(R.string.anonymous);
                holder.localisationText.setText("");
            } else {
                holder.numberText.setText(displayName);
                if (call.getDirection() == CallLogResponse.CallLogDirection.Inbound) {
                    holder.localisationText.setText(call.getFrom().getInternational());
                } else if (call.getDirection() == CallLogResponse.CallLogDirection.Outbound) {
                    holder.localisationText.setText(call.getTo().getInternational());
                }
            }

        } else {
            // if we don't have a contact for the call, we show the phone number and its description, depending on the call direction.
            if (call.getDirection() == CallLogResponse.CallLogDirection.Inbound) {
                if (call.isAnonymous()) {
                    holder.numberText.setText(R.string.anonymous);
                    holder.localisationText.setText("");

                } else {
                    holder.numberText.setText(call.getFrom().getInternational());
                    holder.localisationText.setText(call.getFrom().getDescription());
                }

            } else if (call.getDirection() == CallLogResponse.CallLogDirection.Outbound) {
                holder.numberText.setText(call.getTo().getInternational());
                holder.localisationText.setText(call.getTo().getDescription());

            } else {
                holder.numberText.setText("");
                holder.localisationText.setText("");
            }
        }

        // The notes mark needs non-empty notes and showNotes; an empty string counts as no notes.
        if (call.getNotes() != null && call.getNotes().length() > 0 && showNotes) {
            holder.notesView.setVisibility(View.VISIBLE);
        } else {
            holder.notesView.setVisibility(View.GONE);
        }

        // The recording block appears for a voicemail or a recording; inside it the transcription
        // icon and the recording icon are shown one at a time, with the transcription icon chosen
        // only when a transcription exists and the controls are enabled.
        if (call.getVoicemail() != null || call.getRecording() != null) {
            holder.recordingView.setVisibility(View.VISIBLE);
            if (call.getTranscription() != null && showTranscriptionControls) {
                holder.haveTranscriptionIcon.setVisibility(View.VISIBLE);
                holder.haveRecordingIcon.setVisibility(View.GONE);
            } else {
                holder.haveTranscriptionIcon.setVisibility(View.GONE);
                holder.haveRecordingIcon.setVisibility(View.VISIBLE);
            }
        } else {
            holder.recordingView.setVisibility(View.GONE);
        }

        if (call.getStandard() == null) {
            holder.standardText.setText("");
            holder.standardNameText.setText("");
            holder.sndLayout.setVisibility(View.GONE);
        } else {
            holder.sndLayout.setVisibility(View.VISIBLE);
            holder.standardText.setText(call.getStandard());
            // The name line prefers the answering user's formatted name, then the
            // voicemail-received text, then the scenario, else empty.
            if (call.getAnsweredBy() == null) {
                if (call.getStatus() == CallLogResponse.CallLogStatus.VoicemailReceived) {
                    holder.standardNameText.setText(R.string.call_log_call_status_voicemail_received);
                } else if (call.getScenario() != null) {
                    holder.standardNameText.setText(call.getScenario());
                } else {
                    holder.standardNameText.setText("");
                }
            } else {
                holder.standardNameText.setText(call.getAnsweredBy().getName().getFormatted());
            }
        }


        if (call.getStandardColor() != null) {
            holder.standardColorView.setVisibility(View.VISIBLE);
            // The colour is stored without a leading '#', so "FF0000" becomes "#FF0000";
            // Color.parseColor throws IllegalArgumentException on text it cannot parse.
            holder.standardColorView.getBackground().setColorFilter(Color.parseColor("#" + call.getStandardColor()), PorterDuff.Mode.SRC_ATOP);
        } else {
            // INVISIBLE rather than GONE keeps the strip's space so rows stay aligned.
            holder.standardColorView.setVisibility(View.INVISIBLE);
        }

        if (call.getStar() != null && call.getStar() != CallLogStar.Null) {
            CallLogStar star = call.getStar();
            // The default star image is set on every bind because Warning and Check swap in other
            // drawables that a recycled holder would otherwise keep.
            holder.starIcon.setImageResource(R.drawable.ic_star);
            if (star != CallLogStar.Null) {
                if (star == CallLogStar.Star1) {
                    holder.starIcon.setColorFilter(ContextColorResolver.resolveColor(MainApplication.Companion.getInstance().getApplicationContext(), R.color.yellow2));
                } else if (star == CallLogStar.Star2) {
                    holder.starIcon.setColorFilter(ContextColorResolver.resolveColor(MainApplication.Companion.getInstance().getApplicationContext(), R.color.blue5));
                } else if (star == CallLogStar.Star3) {
                    holder.starIcon.setColorFilter(ContextColorResolver.resolveColor(MainApplication.Companion.getInstance().getApplicationContext(), R.color.orange));
                } else if (star == CallLogStar.Warning) {
                    holder.starIcon.setColorFilter(ContextColorResolver.resolveColor(MainApplication.Companion.getInstance().getApplicationContext(), R.color.red));
                    holder.starIcon.setImageResource(R.drawable.ic_report_black_24dp);
                } else if (star == CallLogStar.Check) {
                    holder.starIcon.setColorFilter(ContextColorResolver.resolveColor(MainApplication.Companion.getInstance().getApplicationContext(), R.color.green));
                    holder.starIcon.setImageResource(R.drawable.ic_check_circle_black_24dp);
                } else {
                    // A star value with no mapped colour gets no tint, and the plain star image
                    // stays.
                    holder.starIcon.setColorFilter(null);
                }
            } else {
                holder.starIcon.setColorFilter(null);
            }
            holder.starIcon.setVisibility(View.VISIBLE);

        } else {
            holder.starIcon.setVisibility(View.GONE);
        }

        if (showUnprocessedIndicator && call.getUnProcessed()) {
            holder.unprocessedIcon.setVisibility(View.VISIBLE);
        } else {
            holder.unprocessedIcon.setVisibility(View.GONE);
        }

        // Icon priority: received voicemail, then voicemail drop, then missed, then direction,
        // with inbound as the fallback; a missed inbound call therefore shows the missed icon.
        int typeDrawableId;
        if (call.getStatus() == CallLogStatus.VoicemailReceived) {
            typeDrawableId = R.drawable.ic_voicemail;
        } else if (call.isVoicemailDrop()) {
            typeDrawableId = R.drawable.ic_voicemaildrop;
        } else if (call.getStatus() == CallLogStatus.Missed) {
            typeDrawableId = R.drawable.ic_missed;
        } else if (call.getDirection() == CallLogDirection.Inbound) {
            typeDrawableId = R.drawable.ic_inbound_call;
        } else if (call.getDirection() == CallLogDirection.Outbound) {
            typeDrawableId = R.drawable.ic_outbound_call;
        } else {
            typeDrawableId = R.drawable.ic_inbound_call;
        }
        holder.logTypeIcon.setImageResource(typeDrawableId);

        // Only anonymous outbound calls show the privacy icon.
        if (call.isAnonymous() && call.getDirection() == CallLogDirection.Outbound) {
            holder.privacyIcon.setVisibility(View.VISIBLE);
        }

        // A new TagAdapter is built on every bind and replaces the one left by the previous call
        // shown in this row.
        TagAdapter tagAdapter = new TagAdapter(call.getTags().getTagList());
        holder.tagsRecycler.setAdapter(tagAdapter);
    }

    @Override
    public int getItemCount() {
        return calls.size();
    }

    // A null text counts as blank; whitespace is checked per code point.
    private static boolean isBlank(String text) {
        if (text == null) {
            return true;
        }
        int length = text.length();
        int codePoint;
        // Advancing by Character.charCount reads a surrogate pair as one code point; an empty
        // string skips the loop and counts as blank.
        for (int index = 0; index < length; index += Character.charCount(codePoint)) {
            codePoint = text.codePointAt(index);
            if (!Character.isWhitespace(codePoint)) {
                return false;
            }
        }
        return true;
    }
}

/*
 * Mutable state of the email compose form: sender list, To/Cc/Bcc lists, subject, body,
 * attachments, the chosen sender address and uuid, and flags for which fields are shown. The
 * constructor takes the fields a caller knows up front and starts the rest empty or off. equals
 * and hashCode cover every field, so two states with the same content compare equal. Because every
 * field except attachedFiles can be reassigned, and the lists can change, a state's hash changes
 * with its content.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email;

import e7.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class EmailComposeState {
    public List from;
    public ArrayList to;
    public ArrayList cc;
    public ArrayList bcc;
    public String subject;
    public String body;
    /**
     * Always starts as an empty list and is never replaced. Attachments are added to this list in
     * place.
     */
    public final ArrayList attachedFiles = new ArrayList<>();
    public String fromAddress;
    public String fromUuId;
    public boolean isCcVisible;
    public boolean isToTextViewVisible;
    public boolean isCcTextViewVisible;
    public boolean isBccTextViewVisible;

    /**
     * from, to and cc must be non-null, because hashCode calls hashCode on them directly. bcc
     * starts empty, body starts null, and all three text-view flags start false.
     */
    public EmailComposeState(String subject,ArrayList from,ArrayList to,ArrayList cc,String fromAddress,String fromUuId,boolean isCcVisible){
        this.subject=subject;
        this.from=from;
        this.to=to;
        this.cc=cc;
        bcc=new ArrayList<>();
        body=null;
        this.fromAddress=fromAddress;
        this.fromUuId=fromUuId;
        this.isCcVisible=isCcVisible;
        isToTextViewVisible=false;
        isCcTextViewVisible=false;
        isBccTextViewVisible=false;
    }


    @Override
    public int hashCode() {
        // Each field is folded in with the 31 multiplier, and null strings count as 0.
        int result = subject == null ? 0 : subject.hashCode();
        // The four lists are read without null checks, so a null list throws here.
        result = 31 * result+from.hashCode();
        result = 31 * result+to.hashCode();
        result = 31 * result+cc.hashCode();
        result = 31 * result + bcc.hashCode();
        result =31 * result+ (body == null ? 0 : body.hashCode());
        result = 31 * result + attachedFiles.hashCode();
        result =31 * result+ (fromAddress == null ? 0 : fromAddress.hashCode());
        result =31 * result+ (fromUuId == null ? 0 : fromUuId.hashCode());
        // Each boolean adds 1 or 0. If two states differ only in isCcVisible, that 1 is then
        // multiplied by 31 three more times, so their hashes differ by 31^3 = 29791.
        result = 31 * result+(isCcVisible? 1 : 0);
        result = 31 * result+(isToTextViewVisible ? 1 : 0);
        result = 31 * result+(isCcTextViewVisible ? 1 : 0);
        result = 31 * result+(isBccTextViewVisible ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The text starts with "State(" and lists the fields in the same order as hashCode.
        return "State(subject=" + subject + ", from=" + from + ", to=" + to + ", cc=" + cc + ", bcc=" + bcc + ", body=" + body + ", attachedFiles=" + attachedFiles + ", fromAddress=" + fromAddress + ", fromUuId=" + fromUuId + ", isCcVisible=" + isCcVisible + ", isToTextViewVisible=" + isToTextViewVisible + ", isCcTextViewVisible=" + isCcTextViewVisible + ", isBccTextViewVisible=" + isBccTextViewVisible + ")";

    }

    @Override
    public boolean equals(Object other) {
        // The same instance skips the field checks.
        if (this == other)
            return true;
        else if (!(other instanceof EmailComposeState))
            return false;
        EmailComposeState that = (EmailComposeState) other;
        // Fields are compared in the same order as in hashCode, and the method stops at the first
        // one that differs.
        if (!Intrinsics.areEqual(subject, that.subject))
            return false;
        else if (!Intrinsics.areEqual(from, that.from))
            return false;
        else if (!Intrinsics.areEqual(to, that.to))
            return false;
        else if (!Intrinsics.areEqual(cc, that.cc))
            return false;
        else if (!Intrinsics.areEqual(bcc, that.bcc))
            return false;
        else if (!Intrinsics.areEqual(body, that.body))
            return false;
        else if (!Intrinsics.areEqual(attachedFiles, that.attachedFiles))
            return false;
        else if (!Intrinsics.areEqual(fromAddress, that.fromAddress))
            return false;
        else if (!Intrinsics.areEqual(fromUuId, that.fromUuId))
            return false;
        else if(isCcVisible!= that.isCcVisible)
            return false;
        else if(isToTextViewVisible!= that.isToTextViewVisible)
            return false;
        else if(isCcTextViewVisible!= that.isCcTextViewVisible)
            return false;
        else if (isBccTextViewVisible != that.isBccTextViewVisible)
            return false;
        // Reached only when every field, lists included, matches.
        return true;
    }
}

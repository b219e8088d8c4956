/*
 * Immutable value holding the display text, last update date and click callback for one campaign
 * row, with value-style equality, hashing and a debug string built from all six fields. Equality
 * and hashing both include the callback, so two rows with identical text but separate callback
 * objects may not match.
 */
package com.rennotor.ringover.ui.navigation.dialer;

import java.util.Date;
import kotlin.jvm.functions.Function0;

public final class CampaignItemState {
    public final String campaignName;
    public final String campaignDescription;
    public final String campaignProgress;
    public final String campaignProgressPercent;
    public final Date updateDate;
    /**
     * Invoked when the row is clicked; it takes part in equals and hashCode like every other
     * field.
     */
    public final Function0 onClickItem;

    public CampaignItemState(String campaignName, String campaignDescription, String campaignProgress, String campaignProgressPercent, Date updateDate, Function0 onClickItem) {
        this.campaignName = campaignName;
        this.campaignDescription = campaignDescription;
        this.campaignProgress = campaignProgress;
        this.campaignProgressPercent = campaignProgressPercent;
        this.updateDate = updateDate;
        this.onClickItem = onClickItem;
    }

    /**
     * Compares the fields in declaration order through Intrinsics.b and returns false at the first
     * pair that fails, so the callback is checked last.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CampaignItemState)) {
            return false;
        }
        CampaignItemState other = (CampaignItemState) obj;
        if (!e7.Intrinsics.b(this.campaignName, other.campaignName)) {
            return false;
        }
        if (!e7.Intrinsics.b(this.campaignDescription, other.campaignDescription)) {
            return false;
        }
        if (!e7.Intrinsics.b(this.campaignProgress, other.campaignProgress)) {
            return false;
        }
        if (!e7.Intrinsics.b(this.campaignProgressPercent, other.campaignProgressPercent)) {
            return false;
        }
        if (!e7.Intrinsics.b(this.updateDate, other.updateDate)) {
            return false;
        }
        return e7.Intrinsics.b(this.onClickItem, other.onClickItem);
    }

    /**
     * Folds each field into a running total as 31 * total + fieldHash, with null fields adding 0;
     * with every field null the result is 0, and with only the callback set it is just the
     * callback's hashCode.
     */
    public int hashCode() {
        int result = 0;
        result = 31 * result + (this.campaignName == null ? 0 : this.campaignName.hashCode());
        result = 31 * result + (this.campaignDescription == null ? 0 : this.campaignDescription.hashCode());
        result = 31 * result + (this.campaignProgress == null ? 0 : this.campaignProgress.hashCode());
        result = 31 * result + (this.campaignProgressPercent == null ? 0 : this.campaignProgressPercent.hashCode());
        result = 31 * result + (this.updateDate == null ? 0 : this.updateDate.hashCode());
        result = 31 * result + (this.onClickItem != null ? this.onClickItem.hashCode() : 0);
        return result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The label reads ItemState rather than the class name, so log lines show that prefix.
        sb.append("ItemState(campaignName=");
        sb.append(this.campaignName);
        sb.append(", campaignDescription=");
        sb.append(this.campaignDescription);
        sb.append(", campaignProgress=");
        sb.append(this.campaignProgress);
        sb.append(", campaignProgressPercent=");
        sb.append(this.campaignProgressPercent);
        sb.append(", updateDate=");
        sb.append(this.updateDate);
        sb.append(", onClickItem=");
        sb.append(this.onClickItem);
        sb.append(')');
        return sb.toString();
    }
}

/*
 * One comparator class whose kind, fixed at construction, picks what is compared: kinds 19 and 20
 * cast the arguments to their message types and compare creation dates, and every other kind
 * compares the objects themselves as Comparable.
 */
package comparators;

import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.ui.conversations.viewobjects.ConversationMessageItemViewObject;

import java.util.Comparator;

import e7.a0_2;

/**
 * The comparators of the conversation messages view model, chosen by kind: 18 orders day keys, 19
 * the messages of one day by creation date, 20 the loaded messages by creation date (oldest first).
 */
public final class ComparatorAdapter implements Comparator {
    public final int kind;

    public ComparatorAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 19:
                return a0_2.h(((ConversationMessageItemViewObject) obj).getCreateDate(),
                        ((ConversationMessageItemViewObject) obj2).getCreateDate());
            case 20:
                return a0_2.h(((RingoverApiResponse.ConversationMessageResponse) obj).getCreationDate(),
                        ((RingoverApiResponse.ConversationMessageResponse) obj2).getCreationDate());
            default:
                // Any kind other than 19 and 20, not only 18, ends up here, so both arguments must
                // be Comparable or the cast throws.
                return a0_2.h((Comparable) obj, (Comparable) obj2);
        }
    }
}

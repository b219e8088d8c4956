/*
 * Supplies the SQL for ResourceHolder's two WorkProgress deletes: variant 0 deletes one work
 * spec's rows through a single placeholder, and any other variant deletes every row.
 */
package app.support;

import androidx.room.y_2;

public final class WorkProgressQuery extends y_2 {
    public final int variant;

    public WorkProgressQuery(androidx.room.u_2 database, int i) {
        super(database);
        this.variant = i;
    }

    @Override
    public final String c() {
        switch (this.variant) {
            case 0:
                return "DELETE from WorkProgress where work_spec_id=?";
            default:
                return "DELETE FROM WorkProgress";
        }
    }
}

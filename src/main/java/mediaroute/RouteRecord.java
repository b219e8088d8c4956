/*
 * Pairs a framework route with its string id and a mutable owner, which starts null until
 * assigned.
 */
package mediaroute;

import android.media.MediaRouter;

public final class RouteRecord {
    public final MediaRouter.RouteInfo route;
    public RouteOwner owner;
    public final String routeId;

    public RouteRecord(MediaRouter.RouteInfo routeObj, String routeId) {
        this.route = routeObj;
        this.routeId = routeId;
    }
}

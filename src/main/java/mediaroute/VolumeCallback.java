/*
 * Forwards volume requests for a framework route to RouteVolumeHelper, choosing the action by
 * kind.
 */
package mediaroute;

import android.media.MediaRouter;

public final class VolumeCallback extends VolumeCallbackBase {
    public final Object route;
    public final int kind;

    public VolumeCallback(MediaRouter.RouteInfo route) {
        super();
        // The constructor fixes kind at 0, so both request methods take their first case for this
        // route.
        this.kind = 0;
        this.route = route;
    }

    @Override
    public void requestSetVolume(int volume) {
        switch (kind) {
            case 0:
                // Here volume is an absolute level, while requestUpdateVolume below passes a
                // relative delta.
                RouteVolumeHelper.requestSetVolume((MediaRouter.RouteInfo) route, volume);
                break;
            default:
                android.support.v4.media.c_2.y(route);
                throw null;
        }
    }

    @Override
    public void requestUpdateVolume(int delta) {
        switch (kind) {
            case 0:
                RouteVolumeHelper.requestUpdateVolume((MediaRouter.RouteInfo) route, delta);
                break;
            default:
                android.support.v4.media.c_2.y(route);
                throw null;
        }
    }
}

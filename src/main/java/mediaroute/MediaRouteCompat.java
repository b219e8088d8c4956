/*
 * Static helpers that wrap platform media-routing and process APIs. They build route discovery
 * preferences, add remote playback features to a route builder, read an SDK extension version and
 * fetch historical process exit records. The methods keep no shared state and can be called in any
 * order.
 */
package mediaroute;

import android.app.ActivityManager;
import android.media.MediaRoute2Info;
import android.media.RouteDiscoveryPreference;
import android.os.ext.SdkExtensions;

import java.util.ArrayList;
import java.util.List;

public abstract class MediaRouteCompat {

    public static int getSdkExtensionVersion() {
        return SdkExtensions.getExtensionVersion(1000000);
    }

    public static void noOp() {}

    public static RouteDiscoveryPreference.Builder createDiscoveryBuilder(
            ArrayList<String> features) {
        // Discovery here is passive because activeScan is false; callers that need active scanning
        // use createActiveScanBuilder.
        return new RouteDiscoveryPreference.Builder(features, /* activeScan= */ false);
    }

    public static RouteDiscoveryPreference.Builder createActiveScanBuilder(
            ArrayList<String> features, boolean activeScan) {
        return new RouteDiscoveryPreference.Builder(features, activeScan);
    }

    public static void addRemoteVideoFeature(MediaRoute2Info.Builder builder) {
        builder.addFeature(MediaRoute2Info.FEATURE_REMOTE_VIDEO_PLAYBACK);
    }

    public static void addRemoteAudioFeature(MediaRoute2Info.Builder builder) {
        builder.addFeature(MediaRoute2Info.FEATURE_REMOTE_AUDIO_PLAYBACK);
    }

    public static void addRemoteGroupFeature(MediaRoute2Info.Builder builder) {
        builder.addFeature(MediaRoute2Info.FEATURE_REMOTE_GROUP_PLAYBACK);
    }

    public static List getHistoricalExitReasons(ActivityManager activityManager) {
        // A null package means the calling package, and pid 0 with maxNum 0 sets no process filter
        // and no count cap, so all stored exit records come back.
        return activityManager.getHistoricalProcessExitReasons(
                /* packageName= */ null,
                /* pid= */ 0,
                /* maxNum= */ 0);
    }
}

// Stand-in for com.google.firebase.components.ComponentDiscoveryService (library not served here):
// the real one only carries component registrars in its manifest metadata; it never binds.
package com.google.firebase.components;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class ComponentDiscoveryService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

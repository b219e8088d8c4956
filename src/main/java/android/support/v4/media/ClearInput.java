/*
 * Abstract base that opens a platform MediaBrowser to the given service component. The constructor
 * first creates a connection handler bound to this instance and an empty subscription list. It
 * then fills a hints bundle and registers itself as the binding's callback. Finally it builds the
 * browser from the binding's connection callback. The messenger, service callbacks and session
 * token fields start null.
 */
package android.support.v4.media;

import android.content.ComponentName;
import android.content.Context;
import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.os.Messenger;
import android.support.v4.media.session.MediaSessionCompat;

import callbacks.SupportCallbacks;

import collection.SubscriptionList;
import dialogs.ChooseIvrsDialogBinding;

public abstract class ClearInput implements DialpadClickListener {
    public final MediaBrowser mediaBrowser;
    public Messenger messenger;
    public final Context context;
    public SupportCallbacks serviceCallbacks;
    public final Bundle extras;
    public MediaSessionCompat.Token sessionToken;
    public final BlackListSettingsViewModelImpl connectionHandler;
    public final SubscriptionList subscriptions;

    public ClearInput(Context context, ComponentName componentName, ChooseIvrsDialogBinding binding) {
        this.connectionHandler = new BlackListSettingsViewModelImpl(this);
        this.subscriptions = new SubscriptionList();
        this.context = context;

        // The bundle goes to MediaBrowser as root hints, so both keys must be in place before the
        // browser is constructed below.
        this.extras = new Bundle();
        this.extras.putInt("extra_client_version", 1);
        this.extras.putInt("extra_calling_pid", android.os.Process.myPid());

        binding.callback = this;
        this.mediaBrowser = new MediaBrowser(context, componentName, (MediaBrowser.ConnectionCallback) binding.connectionCallback, this.extras);
    }
};

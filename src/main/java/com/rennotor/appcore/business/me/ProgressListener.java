package com.rennotor.appcore.business.me;

import com.rennotor.appcore.network.ProgressRequestBody;

/**
 * Progress callbacks of an upload, as the settings screens hand them to ProgressRequestBody.
 */
public interface ProgressListener extends ProgressRequestBody.UploadCallbacks {
}

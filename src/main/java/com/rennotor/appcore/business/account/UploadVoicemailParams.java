/*
 * Holds one multipart part with value equality, so two params carrying equal parts compare and
 * hash alike.
 */
package com.rennotor.appcore.business.account;

import okhttp3.MultipartBody;

import java.util.Objects;

/**
 * Input for UploadVoicemailUseCase: the multipart part holding the audio file.
 */
public final class UploadVoicemailParams {
    public final MultipartBody.Part part;

    public UploadVoicemailParams(MultipartBody.Part part) {
        this.part = part;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UploadVoicemailParams)) {
            return false;
        }
        UploadVoicemailParams that = (UploadVoicemailParams) other;
        // Equality rests on the part's own equals; a null part equals only another null part.
        return Objects.equals(this.part, that.part);
    }

    @Override
    public int hashCode() {
        // Hashing the same single field keeps hashCode consistent with equals.
        return Objects.hash(part);
    }

    @Override
    public String toString() {
        return "Params(part=" + this.part + ')';
    }
}

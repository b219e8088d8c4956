/*
 * Value object holding a source language, a target language and the list of texts to translate.
 * GetTranscriptionTranslateUseCase passes these three fields straight to the API, and equality,
 * hash and text form use all three.
 */
package com.rennotor.appcore.business.calllogs;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class TranscriptionTranslateParams {
    public final String source;
    public final String target;
    /**
     * The list passed in is stored as is, so later changes to that list also change what this
     * object holds, and its hash.
     */
    public final List<String> texts;

    public TranscriptionTranslateParams(String source, String target, ArrayList<String> texts) {
        this.source = source;
        this.target = target;
        this.texts = texts;
    }

    @Override
    public int hashCode() {
        // Nests the 31 multiplier over the three fields: field hashes of 1, 2 and 3 give
        // (1*31+2)*31+3 = 1026.
        return (((this.source.hashCode() * 31) + this.target.hashCode()) * 31) + this.texts.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TranscriptionTranslateParams)) {
            return false;
        }
        TranscriptionTranslateParams transcriptionTranslateParams = (TranscriptionTranslateParams) other;
        if (!Intrinsics.areEqual((Object) this.source, (Object) transcriptionTranslateParams.source)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.target, (Object) transcriptionTranslateParams.target)) {
            return false;
        }
        // List equality compares elements in order, so the same texts in a different order make
        // the params unequal.
        if (!Intrinsics.areEqual((Object) this.texts, (Object) transcriptionTranslateParams.texts)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Params(source=");
        sb.append(this.source);
        sb.append(", target=");
        sb.append(this.target);
        sb.append(", texts=");
        sb.append(this.texts);
        sb.append(')');
        return sb.toString();
    }
}

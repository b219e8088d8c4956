/*
 * Immutable parameter set for an update request: a field name, a required value and an optional
 * type, compared and hashed over all three.
 */
package com.rennotor.appcore.business.me;

import core.ObservableUseCase;
import format.MessageFormatter;

public final class UpdateMeParams {
    public final String field;
    public final Object value;
    public final String type;

    @Override
    public String toString() {
        return MessageFormatter.build(new StringBuilder("Params(field=").append(this.field).append(", value=")
                .append(this.value).append(", type="), this.type, ")");
    }

    public UpdateMeParams(Object value, String field, String type) {
        // Only value is null-checked; type may be null and hashCode allows for that, while
        // hashCode dereferences field without a check.
        ObservableUseCase.checkNotNullParameter(value, "value");
        this.field = field;
        this.value = value;
        this.type = type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateMeParams)) {
            return false;
        }
        UpdateMeParams updateMeUseCaseParams = (UpdateMeParams) obj;
        return ObservableUseCase.areEqual((Object) this.field, (Object) updateMeUseCaseParams.field) && ObservableUseCase.areEqual(this.value, updateMeUseCaseParams.value) && ObservableUseCase.areEqual((Object) this.type, (Object) updateMeUseCaseParams.type);
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash: for field "a" (hash 97), value Integer 5 and type null,
        // (97*31 + 5)*31 + 0 = 93372.
        int result = this.field.hashCode() * 31;
        result = (this.value.hashCode() + result) * 31;
        String type = this.type;
        return result + (type == null ? 0 : type.hashCode());
    }
}

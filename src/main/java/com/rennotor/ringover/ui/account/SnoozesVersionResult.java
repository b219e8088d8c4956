/*
 * Immutable pair of a team-snoozes response and a last-version response, with value-style
 * toString, equals and hashCode over both. toString prints Result(snoozes=..., lastVersion=...).
 */
package com.rennotor.ringover.ui.account;

import com.rennotor.appcore.network.RingoverApiResponse;

import e7.Intrinsics;

public final class SnoozesVersionResult {
        public final RingoverApiResponse.TeamSnoozesResponse snoozes;
        public final RingoverApiResponse.VersionResponse lastVersion;

        public SnoozesVersionResult(RingoverApiResponse.TeamSnoozesResponse snoozes, RingoverApiResponse.VersionResponse lastVersion) {
            Intrinsics.l(snoozes, "snoozes");
            Intrinsics.l(lastVersion, "lastVersion");

            this.snoozes = snoozes;
            this.lastVersion = lastVersion;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Result(");
            sb.append("snoozes=");
            sb.append(this.snoozes);
            sb.append(", lastVersion=");
            sb.append(this.lastVersion);
            sb.append(')');
            return sb.toString();
        }

        /**
         * Folds snoozes first with multiplier 31: a snoozes hash of 2 and a lastVersion hash of 5
         * give 2 × 31 + 5 = 67.
         */
        @Override
        public int hashCode() {
            return this.lastVersion.hashCode() + (this.snoozes.hashCode() * 31);
        }

        /**
         * Equal only when both fields pass Intrinsics.b, checked snoozes first, after the identity
         * and type checks.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof SnoozesVersionResult)) return false;
            SnoozesVersionResult that = (SnoozesVersionResult)other;
            if (!Intrinsics.b(this.snoozes, that.snoozes)) return false;
            if (!Intrinsics.b(this.lastVersion, that.lastVersion)) return false;
            return true;
        }
    }

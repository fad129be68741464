/*
 * Holds a string id and an int state code as a value pair. equals and hashCode compare both
 * fields, and toString renders the code as a WorkInfo.State name, treating 0 as no state.
 */
package app.dispatch3;

import androidx.work.WorkInfo;

import kotlin.jvm.internal.Intrinsics;

public final class IdAndState {
    public String stateId;
    public int state;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof IdAndState) {
                IdAndState idAndState = (IdAndState) obj;
                if (Intrinsics.areEqual(this.stateId, idAndState.stateId) && this.state == idAndState.state) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return (this.stateId.hashCode() * 31) + Integer.hashCode(this.state);
    }

    @Override
    public final String toString() {
        String str = this.stateId;
        int stateValue = this.state;
        // Codes are one-based into WorkInfo.State.values(), so state 1 prints the first constant
        // and 0 prints null.
        return "IdAndState(id=" + str + ", state=" + (stateValue == 0 ? "null" : WorkInfo.State.values()[stateValue - 1].name()) + ")";
    }
}

/*
 * Offset and count pair for paged queries, compared and hashed as a value.
 */
package app.params;

public final class PagingParams {
    public final int limitCount;
    public final int limitOffset;

    /**
     * The offset comes first in the constructor even though the count is declared first, so
     * callers must pass arguments in constructor order.
     */
    public PagingParams(int limitOffset, int limitCount) {
        this.limitOffset = limitOffset;
        this.limitCount = limitCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PagingParams)) {
            return false;
        }
        PagingParams pagingParams = (PagingParams) other;
        if (this.limitOffset != pagingParams.limitOffset || this.limitCount != pagingParams.limitCount) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, offset 20 and count 10 give 20 * 31 + 10 = 630.
        return (this.limitOffset * 31) + this.limitCount;
    }

    @Override
    public final String toString() {
        // The printed order follows the constructor, offset before count.
        return "Params(limitOffset=" + this.limitOffset + ", limitCount=" + this.limitCount + ")";
    }
}

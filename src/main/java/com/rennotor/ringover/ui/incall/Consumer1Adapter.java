package com.rennotor.ringover.ui.incall;

/**
 * Every variant does the same thing, a null check and then invoke, so the variant value never
 * changes the behaviour.
 */
public final class Consumer1Adapter implements rxfunctions.ValueConsumer {

    public final int variant;

    public final functions.OneArgFunction function;

    public Consumer1Adapter(int variant, functions.OneArgFunction oneArgFunction) {
        this.variant = variant;
        this.function = oneArgFunction;
    }

    @Override
    public final void accept(Object obj) {
        int variant = this.variant;
        functions.OneArgFunction oneArgFunction = this.function;
        switch (variant) {
            case 0:
                // A null function fails here, on the first accept, not at construction.
                checks.NullChecks.checkParameter(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            case 1:
                checks.NullChecks.checkParameter(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            case 2:
                checks.NullChecks.checkParameter(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            case 3:
                checks.NullChecks.checkParameter(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            case 4:
                checks.NullChecks.checkParameter(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            case 5:
                checks.NullChecks.checkParameter(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            case 6:
                checks.NullChecks.checkParameter(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            case 7:
                checks.NullChecks.checkParameter(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            case 8:
                checks.NullChecks.checkParameter(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            case 9:
                checks.NullChecks.checkParameter(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            case 10:
                checks.NullChecks.checkParameter(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            case 11:
                checks.NullChecks.checkParameter(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            case 12:
                checks.NullChecks.checkParameter(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            case 13:
                checks.NullChecks.checkParameter(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            case 14:
                checks.NullChecks.checkParameter(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            case 15:
                checks.NullChecks.checkParameter(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            case 16:
                checks.NullChecks.checkParameter(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            case 17:
                checks.NullChecks.checkParameter(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            case 18:
                checks.NullChecks.checkParameter(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            case 19:
                checks.NullChecks.checkParameter(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            case 20:
                checks.NullChecks.checkParameter(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            case 21:
                checks.NullChecks.checkParameter(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            default:
                checks.NullChecks.checkParameter(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
        }
    }
}

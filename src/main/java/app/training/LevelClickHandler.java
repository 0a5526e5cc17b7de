/*
 * Wraps a two-argument Kotlin function that takes a level's position and whether that level is
 * complete. LevelItemClickListener reaches it through the adapter.
 */
package app.training;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class LevelClickHandler {
    public final Function2<Integer, Boolean, Unit> clickListener;

    public LevelClickHandler( Function2<? super Integer, ? super Boolean, Unit> clickListener) {
        Intrinsics.checkParameterIsNotNull(clickListener, "clickListener");
        // The raw cast stores the wildcard-typed function as Function2<Integer, Boolean, Unit> so
        // callers can invoke it directly.
        this.clickListener = (Function2)clickListener;
    }
}

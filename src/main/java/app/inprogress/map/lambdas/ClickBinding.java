/*
 * Pairs a view with an untyped single-argument callback and a mutable selected index.
 */
package app.inprogress.map.lambdas;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ClickBinding {
    public final View view;
    public final Function1 callback;
    /**
     * Starts as null until a caller assigns an index.
     */
    public Integer selectedIndex;
    
    public ClickBinding(View view, Function1 callback) {
        this.view = view;
        this.callback = callback;
    }
}

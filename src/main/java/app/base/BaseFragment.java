package app.base;

import android.os.Bundle;

public class BaseFragment extends p1.o.d.c {
    public BaseFragment() {
        // Each instance receives its own new empty Bundle through x1 during construction.
        this.x1(new Bundle());
    }
}

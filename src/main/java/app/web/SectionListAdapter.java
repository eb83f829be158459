package app.web;

import java.util.ArrayList;

import p1.x.d.w;

public abstract class SectionListAdapter<T, H, F> extends SectionAdapter {
    public final ArrayList<H> headers = new ArrayList<>();
    public final ArrayList<T> items = new ArrayList<>();
    /**
     * Its size, not a footerCount method, sets how many footer rows exist.
     */
    public final ArrayList<F> footers = new ArrayList<>();
    /**
     * Each callback adds the current header count to the start position, so list indexes map to
     * adapter positions. Headers must already be in place when item changes are reported.
     */
    public final w observer = (w)(new w() {
        @Override
        public void a(int positionStart, int itemCount) {
            a_5.f(headerCount() + positionStart, itemCount);
        }

        @Override
        public void b(int fromPosition, int toPosition) {
            a_5.c(headerCount() + fromPosition, toPosition);
        }

        @Override
        public void c(int positionStart, int itemCount) {
            a_5.e(headerCount() + positionStart, itemCount);
        }

        @Override
        public void d(int positionStart, int itemCount, Object payloader) {
            a_5.d(headerCount() + positionStart, itemCount, payloader);
        }
    });

    @Override
    public int itemCount() {
        return this.items.size();
    }

    @Override
    public int headerCount() {
        return this.headers.size();
    }
}

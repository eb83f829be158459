/*
 * Backs SectionAdapter with three lists, for headers, items and footers, whose sizes supply the
 * counts. The observer forwards change notices about the item list alone, such as those from
 * DiffUtil, after shifting their positions past the headers.
 */
package app.web;

import java.util.ArrayList;

import androidx.recyclerview.widget.ListUpdateCallback;

public abstract class SectionListAdapter<T, H, F> extends SectionAdapter {
    public final ArrayList<H> headers = new ArrayList<>();
    public final ArrayList<T> items = new ArrayList<>();
    public final ArrayList<F> footers = new ArrayList<>();
    /**
     * Offsets use headerCount() at the moment of each callback: with 3 headers, an insertion at
     * item 0 notifies adapter position 3, so changing the headers between dispatches moves where
     * later notices land.
     */
    public final ListUpdateCallback observer = (ListUpdateCallback)(new ListUpdateCallback() {
        @Override
        public void onInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(headerCount() + positionStart, itemCount);
        }

        @Override
        public void onMoved(int fromPosition, int toPosition) {
            notifyItemMoved(headerCount() + fromPosition, headerCount() + toPosition);
        }

        @Override
        public void onRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(headerCount() + positionStart, itemCount);
        }

        @Override
        public void onChanged(int positionStart, int itemCount, Object payloader) {
            notifyItemRangeChanged(headerCount() + positionStart, itemCount, payloader);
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

/*
 * Lays out a RecyclerView list as headers, then items, then footers, and encodes each row's kind
 * in its view type: 1 for headers, 2 for footers and section * 3 for items. getItemViewType picks
 * the kind from the counts. onCreateViewHolder splits the type back into a kind (viewType % 3) and
 * a section (viewType / 3), and onBindViewHolder turns the adapter position into an index within
 * its block. Subclasses supply headerCount, itemCount and createItem.
 */
package app.web;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.NotImplementedError;

public abstract class SectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public int getSectionOf(int position) {
        return 0;
    }

    public abstract int headerCount();

    public abstract int itemCount();

    public void bindFooter(RecyclerView.ViewHolder holder, int position) {
    }

    public void bindItem(RecyclerView.ViewHolder holder, int position) {
    }

    public abstract RecyclerView.ViewHolder createItem(ViewGroup parent, int viewType);

    public RecyclerView.ViewHolder createFooter(ViewGroup parent, int position) {
        throw new NotImplementedError();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch(this.getItemViewType(position) % 3) {
            case 0:
                // The item index excludes the headers: with 2 headers, position 4 binds item 2.
                int offsetHeaders = position - this.headerCount();
                this.bindItem(holder, offsetHeaders);
                break;
            case 1:
                break;
            case 2:
                // The footer index excludes headers and items: with 2 headers and 5 items,
                // position 8 gives footer 1.
                offsetHeaders = this.headerCount();
                int offsetItems = this.itemCount();
                int offsetFooters = position - offsetHeaders - offsetItems;
                this.bindFooter(holder, offsetFooters);
                break;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // view types: section * 3 for items, 1 for headers, 2 for footers
        int vt = viewType / 3;
        // Footers (type 2) give vt = 2 / 3 = 0, so createFooter always receives 0 rather than a
        // position.
        switch(viewType % 3) {
            case 0:
                return this.createItem(parent, vt);
            case 1:
                throw new NotImplementedError();
            case 2:
                return this.createFooter(parent, vt);
        }
        throw new UnsupportedOperationException("Not reach");
    }

    @Override
    public int getItemCount() {
        // Requires this to be a SectionListAdapter, because footers are counted only from its
        // list.
        return this.headerCount() + this.itemCount() + ((SectionListAdapter<?, ?, ?>) this).footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = this.headerCount();
        int items = this.itemCount();
        // Example with 2 headers and 5 items: positions 0–1 give 1, positions 2–6 give their
        // section * 3, and position 7 onward gives 2.
        return position < headers ? 1 : position >= items + headers ? 2 : this.getSectionOf(position - headers) * 3 + 0;
    }
}

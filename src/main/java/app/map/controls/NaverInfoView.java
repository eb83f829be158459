package app.map.controls;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.naver.maps.map.app.LegalNoticeActivity;
import com.naver.maps.map.app.LegendActivity;
import com.naver.maps.map.app.OpenSourceLicenseActivity;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import com.naver.maps.map.R;

public class NaverInfoView extends LinearLayout {
    public NaverInfoView(Context context) {
        super(context);
        inflate(getContext(), R.layout.navermap_info_view, this);
        setOrientation(VERTICAL);
        ((TextView) findViewById(R.id.navermap_version)).setText(getContext().getString(
                R.string.navermap_version, "3.10.2"));
        ((TextView) findViewById(R.id.navermap_copyright)).setText(getContext().getString(
                R.string.navermap_copyright, Calendar.getInstance().get(Calendar.YEAR)));
        RecyclerView infoMenuView = findViewById(R.id.navermap_recycler_view);
        infoMenuView.setAdapter(new InfoMenuAdapter(getContext()));
    }

    public static class InfoMenuAdapter extends RecyclerView.Adapter {
        // Activity opened for each menu position
        public static final List<Class<? extends Activity>> menuActivities =
                Arrays.asList(LegendActivity.class,
                        LegalNoticeActivity.class,
                        OpenSourceLicenseActivity.class);

        public final Context context;
        public final String[] menuTitles;
        public final LayoutInflater inflater;

        public class MenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public final TextView titleView;
            /**
             * Set on every bind, so a recycled holder opens the Activity for the row it currently
             * shows.
             */
            public int position;

            public MenuViewHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.navermap_menu_title);
                // The holder is its own click listener, registered once when the row is created
                // rather than on each bind.
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                // Started from the adapter's context; a position past the third entry throws
                // IndexOutOfBoundsException.
                context.startActivity(new Intent(context, menuActivities.get(position)));
            }
        }

        public InfoMenuAdapter(Context context) {
            this.context = context;
            menuTitles = context.getResources().getStringArray(R.array.navermap_info_menu);
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getItemCount() {
            // The row count follows the resource array, not menuActivities.
            return menuTitles.length;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView attaches the row itself.
            View root = inflater.inflate(R.layout.navermap_info_menu_item, parent, false);
            return new MenuViewHolder(root);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
            ((MenuViewHolder) vh).position = position;
            ((MenuViewHolder) vh).titleView.setText(menuTitles[position]);
        }
    }
}

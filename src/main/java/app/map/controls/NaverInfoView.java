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

import app.map.view.a0;
import app.map.view.u;
import app.map.view.y;
import app.map.view.z;

public class NaverInfoView extends LinearLayout {
    public NaverInfoView(Context context) {
        super(context);
        inflate(getContext(), z.navermap_info_view, this);
        setOrientation(VERTICAL);
        ((TextView) findViewById(y.navermap_version)).setText(getContext().getString(
                a0.navermap_version, "3.10.2"));
        ((TextView) findViewById(y.navermap_copyright)).setText(getContext().getString(
                a0.navermap_copyright, Calendar.getInstance().get(Calendar.YEAR)));
        RecyclerView infoMenuView = findViewById(y.navermap_recycler_view);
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
            public int position;

            public MenuViewHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(y.navermap_menu_title);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, menuActivities.get(position)));
            }
        }

        public InfoMenuAdapter(Context context) {
            this.context = context;
            menuTitles = context.getResources().getStringArray(u.navermap_info_menu);
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getItemCount() {
            return menuTitles.length;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View root = inflater.inflate(z.navermap_info_menu_item, parent, false);
            return new MenuViewHolder(root);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
            ((MenuViewHolder) vh).position = position;
            ((MenuViewHolder) vh).titleView.setText(menuTitles[position]);
        }
    }
}

/*
 * Adapts a list of ResponseAds.MoreApp items to RecyclerView rows. layoutType picks between two
 * item layouts. Each row shows the app's name and a logo URL built from
 * SplashActivity.icon_base_url. A tap on the row's card goes to a MoreAppClickListener given this
 * adapter and the row's position. The row count comes from static limits on SplashActivity, so it
 * can be smaller than the list.
 */
package app.api.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltenor.maker.app.lyricsmaker.R;
import com.jaltenor.maker.app.lyricsmaker.activity.SplashActivity;
import com.jaltenor.maker.app.lyricsmaker.api.model.ResponseAds;

import java.util.ArrayList;
import java.util.List;

public class AdsAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Compared with "vertical", ignoring case, in both getItemCount and onCreateViewHolder. Both
     * methods must agree so that the cap and the layout follow the same mode.
     */
    public String layoutType;

    /**
     * The constructor assigns the caller's list itself, not a copy. Later changes to that list
     * show up on the next count or bind.
     */
    public List<ResponseAds.MoreApp> apps = new ArrayList<>();

    public AdsAdapter(Context context, List<ResponseAds.MoreApp> apps, String layoutType) {
        this.context = context;
        this.apps = apps;
        this.layoutType = layoutType;
    }

    @Override
    public int getItemCount() {
        // "vertical" is matched ignoring case. Vertical lists are capped at
        // SplashActivity.moreAppListMax and others at welcomeMoreAppMax. A cap of zero or less, or
        // above the list size, shows every app. For example, 10 apps with a cap of 4 shows 4.
        if (layoutType.equalsIgnoreCase("vertical")) {
            if (SplashActivity.moreAppListMax > 0 && SplashActivity.moreAppListMax <= apps.size()) {
                return SplashActivity.moreAppListMax;
            } else {
                return apps.size();
            }
        } else {
            if (SplashActivity.welcomeMoreAppMax > 0 && SplashActivity.welcomeMoreAppMax <= apps.size()) {
                return SplashActivity.welcomeMoreAppMax;
            } else {
                return apps.size();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppViewHolder viewHolder;
        if (layoutType.equalsIgnoreCase("vertical")) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.ad_list_layout, parent, false);
            viewHolder = new AppViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_apps, parent, false);
            viewHolder = new AppViewHolder(itemView);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        AppViewHolder viewHolder = (AppViewHolder) holder;

        // position is below getItemCount, which never exceeds apps.size(), so this lookup stays in
        // range.
        ResponseAds.MoreApp item = apps.get(position);

        viewHolder.nameText.setText(item.getName());
        if (apps != null) {
            // The logo URL is SplashActivity.icon_base_url with the item's logo path appended.
            String url = SplashActivity.icon_base_url + item.getLogo();
            d.f.a.b_2.e(context).k(url).y(viewHolder.logoImage);
        }
        // A new listener is made on each bind, so a recycled card always carries the position of
        // the row it now shows.
        viewHolder.cardView.setOnClickListener(new MoreAppClickListener(this, position));
    }

    /**
     * Inner (non-static) class, so each holder keeps a reference to its adapter. Its three views
     * are looked up once per inflated row, not on every bind.
     */
    public class AppViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public TextView nameText;
        public ImageView logoImage;

        public AppViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.txtAppName);
            logoImage = view.findViewById(R.id.imgLogo);
            cardView = view.findViewById(R.id.cardViewAd);
        }
    }
}

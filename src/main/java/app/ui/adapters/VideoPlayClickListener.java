package app.ui.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class VideoPlayClickListener implements View.OnClickListener {
    public final StatusPagerAdapter adapter;
    public final int position;

    public VideoPlayClickListener(StatusPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(View view) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setDataAndType(Uri.parse(this.adapter.files.get(this.position).getPath()), "video/*");
        this.adapter.activity.startActivity(intent);
    }
}

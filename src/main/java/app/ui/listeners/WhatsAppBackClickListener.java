/*
 * Holds the WhatsApp screen and treats any click, from whatever view it came, the same as a back
 * press by calling that screen's onBackPressed.
 */
package app.ui.listeners;

import android.view.View;

import com.jaltenor.maker.app.lyricsmaker.activity.WhatsAppActivity;

/** Forwards the click to {@code onBackPressed}. */
public final class WhatsAppBackClickListener implements View.OnClickListener {
    public final WhatsAppActivity activity;

    public WhatsAppBackClickListener(WhatsAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}

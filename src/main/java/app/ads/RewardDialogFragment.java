/*
 * Builds the reward prompt from premium_template_layout, shows optional reward text from its
 * arguments, and starts a five-second RewardCountdownTimer as the dialog is created. The no-thanks
 * and close controls cancel the dialog, and onCancel then reports onPlaybackDisabled through the
 * RewardRequest held as listener. If the countdown ends first, the timer shows the ad instead.
 */
package app.ads;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jaltenor.maker.app.lyricsmaker.R;

import b.b.b.d_2;
import b.o.c.l_2;

public class RewardDialogFragment extends l_2 {

    /**
     * Rounded-up seconds, written by RewardCountdownTimer.onTick and formatted into the button
     * label.
     */
    public long secondsLeft;
    public CountDownTimer countdownTimer;

    /**
     * An empty marker type; RewardRequest implements it, and readers cast listener back to
     * RewardRequest.
     */
    public interface RewardDialogListener {
    }

    /**
     * When this is null, a cancel reports nothing and the timer's onFinish skips the ad.
     */
    public RewardDialogListener listener;

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            RewardRequest request = (RewardRequest) listener;
            request.callback.onPlaybackDisabled();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        d_2.a_2 builder = new d_2.a_2(getActivity(), R.style.DialogFragment);
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View dialog_layout = inflater.inflate(R.layout.premium_template_layout, null);

        builder.a.j = dialog_layout;

        TextView tv_no_thanks = dialog_layout.findViewById(R.id.tv_no_thanks);
        TextView text_v = dialog_layout.findViewById(R.id.text_v);
        TextView txt_btn = dialog_layout.findViewById(R.id.txt_btn);


        TextView text_premium = dialog_layout.findViewById(R.id.text_premium);

        text_v.setVisibility(View.GONE);

        String rewardText = null;
        int rewardAmount = 0;
        String rewardType = null;
        Bundle bundle = getArguments();
        if (bundle != null) {
            rewardAmount = bundle.getInt("rewardAmount");
            rewardType = bundle.getString("rewardType");
            rewardText = bundle.getString("rewardText");
        }

        // If there are no arguments or no rewardText, the layout's own text stays.
        if (rewardText != null)
            text_premium.setText(rewardText);

        tv_no_thanks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This uses cancel, not dismiss, so onCancel runs and the callback hears that
                // playback is disabled.
                getDialog().cancel();
            }
        });
        dialog_layout.findViewById(R.id.ic_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getDialog().cancel();
            }
        });

        d_2 dialog = builder.a();

        // 5000 ms at 50 ms ticks gives about 100 label updates, and the timer starts before the
        // dialog is shown.
        countdownTimer = new RewardCountdownTimer(this, 5000, 50, txt_btn);
        countdownTimer.start();

        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancelling the timer stops a pending onFinish from acting on the dialog of a destroyed
        // fragment.
        countdownTimer.cancel();
        countdownTimer = null;
    }
}

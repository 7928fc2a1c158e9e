package app.converter;

import android.content.DialogInterface;

import zalbezo.jpeg.xl.image.viewer.converter.MainActivity;

public final class FinishOnClickListener2 implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final boolean finishOnClick;

    public FinishOnClickListener2(MainActivity mainActivity, boolean z) {
        this.activity = mainActivity;
        this.finishOnClick = z;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i2) {
        dialogInterface.dismiss();
        if (this.finishOnClick) {
            this.activity.finish();
        }
    }
}

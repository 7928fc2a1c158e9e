// Stand-in for Google UMP's form WebView: a plain view with a short text and the two answers
// (no web content, no network). Not rebuilt here.
package crashlytics.support;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class FormView extends LinearLayout {
    public final android.support.v4.media.c_2 callbacks = new android.support.v4.media.c_2();
    public final Handler handler = MainThread.handler;
    public final Button consentButton;
    public final Button declineButton;

    public FormView(Context context, ConsentFormImpl form) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFFFFFFF);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        TextView message = new TextView(context);
        message.setText("This app and its ad partners ask for your consent to use your data for personalised ads.");
        addView(message);
        consentButton = new Button(context);
        consentButton.setText("Consent");
        consentButton.setOnClickListener(view -> form.answer(true));
        addView(consentButton);
        declineButton = new Button(context);
        declineButton.setText("Do not consent");
        declineButton.setOnClickListener(view -> form.answer(false));
        addView(declineButton);
    }

    // The real form passes events to its web page; the stand-in only logs them.
    public void sendEvent(String name, String arguments) {
        Log.d("UserMessagingPlatform", "form event " + name + " " + arguments);
    }
}

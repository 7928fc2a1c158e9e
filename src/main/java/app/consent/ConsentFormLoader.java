/*
 * Presents a consent form in a full-screen translucent dialog over the given activity, but only
 * when the owner's ConsentInfo is ready and its stored consent_status is 2. Both error paths call
 * LoadFinisher.finishLoading, and the same finisher is set as the form's dismiss listener, so
 * control returns to AppTaskRunner.showConsentForm either way. Showing must happen on the main
 * thread, and that check runs only once the status test has passed.
 */
package app.consent;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import crashlytics.support.CallbackTask;
import crashlytics.support.ConsentError;
import crashlytics.support.ConsentFormImpl;
import crashlytics.support.ConsentInfo;
import crashlytics.support.FormLifecycleCallbacks;
import crashlytics.support.FormView;
import crashlytics.support.MainThread;

import app.core2.AppTaskRunner;

import forms.FormLoadListener;

public final class ConsentFormLoader implements FormLoadListener {
	public final AppTaskRunner owner;
	public final Activity activity;

	public ConsentFormLoader(AppTaskRunner owner, Activity activity) {
		this.owner = owner;
		this.activity = activity;
	}

	@Override
	public final void show(ConsentFormImpl consentForm) {
		ConsentInfo info = (ConsentInfo) owner.delegate;
		boolean ready;
		synchronized (info.lock) {
			ready = info.ready;
		}
		// Status is read only while ready; otherwise it counts as 0, so an unready info or any
		// status other than 2 returns without showing anything and without calling the finisher.
		if ((!ready ? 0 : info.store.prefs.getInt("consent_status", 0)) == 2) {
			LoadFinisher loadFinisher = new LoadFinisher(this);
			Handler mainHandler = MainThread.handler;
			if (Looper.myLooper() != Looper.getMainLooper()) {
				throw new IllegalStateException("Method must be call on main thread.");
			}
			// The flag lets each form get past here once; a repeat call takes the error branch and
			// goes straight to the finisher.
			if (!consentForm.showCalled.compareAndSet(false, true)) {
				new ConsentError(3,
						!consentForm.privacyOptionsForm ? "ConsentForm#show can only be invoked once."
						: "Privacy options form is being loading. Please try again later.").build();
				loadFinisher.finishLoading();
			} else {
				FormView formView = consentForm.formView;
				android.support.v4.media.c_2 callbacks = formView.callbacks;
				CallbackTask task = new CallbackTask(callbacks, 0);
				formView.handler.post(task);
				FormLifecycleCallbacks lifecycleCallbacks = new FormLifecycleCallbacks(consentForm, activity);
				consentForm.application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
				consentForm.lifecycleCallbacks.set(lifecycleCallbacks);
				consentForm.activityRef.activity = activity;
				Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
				dialog.setContentView(consentForm.formView);
				// Not cancelable, so the back key cannot close the form.
				dialog.setCancelable(false);
				Window window = dialog.getWindow();
				if (window == null) {
					new ConsentError(3, "Activity with null windows is passed in.").build();
					loadFinisher.finishLoading();
				} else {
					window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
					window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
					window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
					// Set before show, so a dismissal of this dialog reaches the finisher.
					consentForm.dismissListener.set(loadFinisher);
					dialog.show();
					consentForm.dialog = dialog;
					consentForm.formView.sendEvent("UMP_messagePresented", "");
				}
			}
		}
	}
}

/*
 * Runs when a consent form attempt ends. It reads readiness under the info lock and then always
 * calls AppTaskRunner.showConsentForm with the loader's owner and activity.
 */
package app.consent;

import crashlytics.support.ConsentInfo;

import app.core2.AppTaskRunner;

public final class LoadFinisher {
	public final ConsentFormLoader loader;

	public LoadFinisher(ConsentFormLoader loader) {
		this.loader = loader;
	}
	public final void finishLoading() {
		ConsentFormLoader loader = this.loader;
		ConsentInfo info = (ConsentInfo) loader.owner.delegate;
		boolean ready;
		synchronized (info.lock) {
			ready = info.ready;
		}
		if (ready) {
			info.store.prefs.getInt("consent_status", 0);
		}
		AppTaskRunner.showConsentForm(loader.owner, loader.activity);
	}
}

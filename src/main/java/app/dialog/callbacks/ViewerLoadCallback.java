/*
 * Bridges a FileScanner recover callback to ViewerDialog: a success string goes to notifyCallback,
 * while errors go to ErrorReporter and never reach the dialog.
 */
package app.dialog.callbacks;

import com.solrenia.seach.dialog.ViewerDialog;

import app.media.ErrorReporter;
import app.media.FileScanner;

/**
 * Forwards the recover result to the viewer dialog.
 */
public final class ViewerLoadCallback implements FileScanner.RecoverCallback {
	public final ViewerDialog dialog;

	public ViewerLoadCallback(ViewerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onError(Throwable throwable) {
		ErrorReporter.reportError(this, throwable);
	}

	@Override
	public final void onSuccess(String value) {
		dialog.notifyCallback(value);
	}
}

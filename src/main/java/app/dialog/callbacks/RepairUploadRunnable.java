package app.dialog.callbacks;

import com.solrenia.seach.dialog.RepairUploadDialog;

/**
 * Runnable that starts the progress of the repair upload dialog.
 */
public final class RepairUploadRunnable implements Runnable {
	public final RepairUploadDialog dialog;

	public RepairUploadRunnable(RepairUploadDialog dialog) {
		this.dialog = dialog;
	}

	/**
	 * Calls startProgress on whichever thread or handler ends up executing this runnable.
	 */
	@Override
	public final void run() {
		dialog.startUploadTask();
	}
}

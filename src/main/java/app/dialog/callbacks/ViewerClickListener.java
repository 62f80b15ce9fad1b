/*
 * A click handler that hands every clicked view straight to the held ViewerDialog's
 * onRestoreClick.
 */
package app.dialog.callbacks;

import android.view.View;

import com.solrenia.seach.dialog.ViewerDialog;

/**
 * Forwards clicks to the viewer dialog.
 */
public final class ViewerClickListener implements View.OnClickListener {
	public final ViewerDialog dialog;

	public ViewerClickListener(ViewerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		dialog.onRestoreClick(view);
	}
}

/*
 * A raw ActivityResultCallback that casts each result to ActivityResult for onViewerResult;
 * registering it with a contract whose output is another type throws ClassCastException.
 */
package app.scan.callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.solrenia.seach.fragment.ScanBaseFragment;

/**
 * Passes the activity result to the fragment.
 */
public final class ScanResultCallback implements ActivityResultCallback {
	public final ScanBaseFragment fragment;

	public ScanResultCallback(ScanBaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onActivityResult(Object output) {
		fragment.onViewerResult((ActivityResult) output);
	}
}

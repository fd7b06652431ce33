/*
 * Accumulates the highest rank and highest result seen for a request; both start at zero and only
 * ever increase.
 */
package com.aspose.drawing.internal.plugin;

import com.aspose.drawing.internal.uri.MathUtil;

public class RequestState {
	private int maxRank;
	private int maxResult;

	public static boolean tryMerge(RequestState r, RequestState value) {
		if (r == null) {
			return false;
		}

		return r.mergeFrom(value);
	}

	public final boolean raiseRank(int rank) {
		// Returns whether the rank rose, which evaluate passes back to its caller.
		if (this.maxRank < rank) {
			this.maxRank = rank;
			return true;
		}

		return false;
	}

	public final int getRank() {
		return this.maxRank;
	}

	public final int getResult() {
		return this.maxResult;
	}

	public final void setResult(int result) {
		if (result > this.maxResult) {
			this.maxResult = result;
		}

	}

	private boolean mergeFrom(RequestState value) {
		if (value == null) {
			return false;
		}

		// Merging keeps the larger result and the larger rank of the two states.
		this.setResult(MathUtil.max(this.maxResult, value.maxResult));
		this.raiseRank(value.maxRank);
		return true;
	}
}

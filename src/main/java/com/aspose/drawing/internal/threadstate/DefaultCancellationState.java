package com.aspose.drawing.internal.threadstate;

import com.aspose.drawing.internal.uri.FieldAnnotation;

/**
 * Default cancellation state implementation.
 * Can work in different threads to provide different cancellation states behavior independently.
 */
public class DefaultCancellationState implements CancellationState {
	/**
	 * Gets the cancellation state instance for current thread.
	 *
	 * @return the cancellation state instance.
	 */

	public static CancellationState current() {
		// Each thread gets its own instance on first access, so cancelling one thread's state
		// leaves other threads unaffected.
		return sThreadStates.get();
	}

	/**
	 * Assigns specified cancellation state instance to a current thread.
	 * Assigning a null value would revert the thread state to an internal (default) instance.
	 * 
	 * @param state
	 *            the state instance to assign.
	 */
	public static void setCurrent(final CancellationState state) {
		// Removing the slot makes the next access create a fresh, uncancelled default instance.
		if (state == null)
			sThreadStates.remove();
		else
			sThreadStates.set(state);
	}

	/**
	 * Allows to quickly check cancellation state (i.e. using static method call).
	 *
	 * @return value, indicating whether current thread state is in a cancelled state.
	 */
	public static boolean isCurrentCancelled() {
		return sThreadStates.get().isCancelled();
	}

	@FieldAnnotation
	private static final ThreadLocal<CancellationState> sThreadStates
			= new ThreadLocal<CancellationState>() {
		protected CancellationState createState() {
			return new DefaultCancellationState();
		}

		@Override
		protected CancellationState initialValue() {
			return createState();
		}
	};

	/**
	 * volatile so a cancel from another thread holding this instance is seen; once set it is never
	 * cleared.
	 */
	private volatile boolean cancelled = false;

	/**
	 * @see CancellationState#isCancelled()
	 */
	@Override
	public boolean isCancelled() {
		return cancelled;
	}

	/**
	 * @see CancellationState#cancel()
	 */
	@Override
	public void cancel() {
		cancelled = true;
	}
}

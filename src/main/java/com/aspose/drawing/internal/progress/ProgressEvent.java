/*
 * Holds a progress state (stage, value, total and an optional name) and pushes each change to
 * registered handlers. Handlers go into a delegate event, and an internal chain built from its
 * invocation list calls them in order. Update and advance change the state, then run the chain,
 * and return true only if no runtime exception escaped. A failing handler is logged to the console
 * instead of propagating.
 */
package com.aspose.drawing.internal.progress;

import com.aspose.drawing.internal.uri.Console;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.utils.DelegateEvent;
import com.aspose.drawing.internal.imaging2.AsyncInvokeDelegate;

import java.util.List;

public class ProgressEvent
{
	private final DelegateEvent<AsyncInvokeDelegate> handlers = new DelegateEvent<AsyncInvokeDelegate>();
	private final AsyncInvokeDelegate chain = new HandlerChain(handlers.getInvocationList());
	private String name;
	private ProgressStage stage;
	private int value;
	private int total;
	private AsyncInvokeDelegate handler;

	ProgressEvent(int total)
	{
		this.total = total;
	}

	ProgressEvent(String name, int total)
		{
			this(total);
			this.name = name;

		}

	public static ProgressEvent create(int total)
		{

			return new ProgressEvent(total);

		}

	public final String getName()
		{
			if (StringFormatter.isNullOrEmpty(name))
			{
				return "Progress";
			}

			return name;

		}


	public final ProgressStage getStage()
		{
			return stage;
		}

	public final int getTotal()
		{
			return total;
		}


	public final void setTotal(int total)
		{
			this.total = total;
		}

	public final int getValue()
		{
			return value;
		}


	public final void setValue(int value)
		{
			this.value = value;
		}

	public AsyncInvokeDelegate getHandler()
		{
			return handler;
		}

	public boolean update(ProgressStage stage, int value)
		{

			// Repeating the current value and stage notifies nobody and returns false, so false
			// means either no change or a failed handler.
			if (this.value == value && stage == this.stage)
			{
				return false;
			}

			this.value = value;
			this.stage = stage;
			return notifyHandlers();

		}

	public boolean advance(ProgressStage stage)
		{
			// Nothing compares the value with total, so repeated calls can push value past it.
			value++;
			this.stage = stage;
			return notifyHandlers();
		}

	public final void addHandler(AsyncInvokeDelegate handler)
		{
			if (handler != null)
			{

				// Null is ignored; getHandler returns the last non-null handler added.
				this.handler = handler;
				handlers.add(handler);
			}
		}

	private boolean notifyHandlers()
		{
			try
			{
				chain.invoke(this);
				return true;
			}
			catch (RuntimeException ex)
			{
				// An exception ends the chain's loop, so handlers after the failing one miss this
				// notification.
				Console.writeLine(StringFormatter.concat(new String[] {"FYI - Custom progress event handler caused exception ", ex.getMessage()}));
				return false;
			}
		}

	private static class HandlerChain extends AsyncInvokeDelegate
	{
		private final List<AsyncInvokeDelegate> handlers;

		HandlerChain(List<AsyncInvokeDelegate> handlers)
		{
			this.handlers = handlers;
		}

		@Override
		public void invoke(ProgressEvent progress)
		{
			for (AsyncInvokeDelegate handler : handlers)
			{
				handler.invoke(progress);
			}
		}
	}

}

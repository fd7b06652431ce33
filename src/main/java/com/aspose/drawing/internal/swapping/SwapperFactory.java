/*
 * Builds the buffer swapper for a cache. The element type is first mapped through PrimitiveMapper,
 * and an eviction policy of 0 yields a QueueSwapper, which evicts loaded buffers in the order they
 * were loaded.
 */
package com.aspose.drawing.internal.swapping;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.cache3.CacheOptions;
import com.aspose.drawing.internal.cache3.EvictionPolicy;
import com.aspose.drawing.internal.utils.PrimitiveMapper;
import com.aspose.drawing.internal.paged.Page;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.EnumExtensions;

public final class SwapperFactory
{
	private SwapperFactory()
	{
	}

	public static BufferSwapper create(Class<?> elementType, CacheOptions options, Page[] buffers, int bufferLength)
	{
		elementType = PrimitiveMapper.map(elementType);

		if (options.getEvictionPolicy() == 0)
		{
			return new QueueSwapper(elementType, options, buffers, bufferLength);
		}

		// Any other policy value fails here, and the message names the policy.
		throw new NotSupportedException(StringFormatter.format("Specified swapping strategy type is not supported: {0}", new Object[] { EnumExtensions.toString(EvictionPolicy.class, options.getEvictionPolicy()) }));
	}
}

/*
 * Applies an OpenType feature to a glyph run. The feature is found by index or by four-character
 * tag and stored as the run's context data. Each of its lookup indices then becomes a matcher that
 * is run over the glyph run in list order.
 */
package com.aspose.drawing.internal.opentype;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;

public class FeatureApplier implements LookupVisitor
{
	private final FeatureList featureList;
	private final int lookupListIndex;
	private final MatcherFactory lookupList;

	FeatureApplier(FeatureList featureList, int lookupListIndex, MatcherFactory lookupList)
	{
		if (featureList == null)
		{
			throw new ArgumentNullException("parameter FeatureList must not be null");
		}

		this.featureList = featureList;
		this.lookupListIndex = lookupListIndex;
		this.lookupList = lookupList;
	}

	@Override
	public final void applyByIndex(int featureIndex, GlyphRun run)
	{
		this.applyFeature(this.featureList.getFeature(featureIndex), run);
	}

	@Override
	public final void applyByName(String featureName, GlyphRun run)
	{
		this.applyFeature(this.featureList.findFeature(featureName), run);
	}

	private void applyFeature(Feature feature, GlyphRun run)
	{
		// findFeature returns null for an unknown tag, so applyByName with such a tag ends here
		// with ArgumentNullException.
		if (feature == null)
		{
			throw new ArgumentNullException("parameter Feature must not be null");
		}

		run.setContextData(feature);
	
		for (int lookupIndex : feature.getLookupIndices())
		{
			this.lookupList.createMatcher(this.lookupListIndex, lookupIndex & 0xffff).matchesGlyph(run);
		}
	}
}

package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.internal.brushes2.ArgbColor;
import com.aspose.drawing.internal.uri.StringFormatter;

/// <summary>
/// Defines a linear color blend function.
/// </summary>
class ColorBlendFunction implements Labeled {
	private ArgbColor startColor;
	private ArgbColor endColor;

	/// <summary>
	/// Creates a new ColorBlendFunction instance.
	/// </summary>
	public ColorBlendFunction() {
	}

	/// <summary>
	/// Creates a new ColorBlendFunction instance.
	/// </summary>
	public ColorBlendFunction(ArgbColor startColor, ArgbColor endColor) {
		this.startColor = startColor;
		this.endColor = endColor;
	}

	/// <summary>
	/// Returns PostScript code interpolating each color channel, with out-of-range inputs mapped to 256 256 256.
	/// </summary>
	@Override
	public String getLabel() {
		// Template with {0} = start and {1} = end. It computes ((end - start) * t + start) / 255.
		// Example: start 0, end 200, t 0.5 gives 100 / 255, about 0.392.
		String channel = StringFormatter.concat(new String[]{" {1} {0} sub", " mul", " {0} add 255 div"});
		String body = StringFormatter.concat(StringFormatter.concat(StringFormatter.concat(StringFormatter.concat(StringFormatter.concat(" pop dup",
				StringFormatter.format(channel, new Object[]{this.startColor.getR(), this.endColor.getR()})),
				" exch dup"), StringFormatter.format(channel, new Object[]{this.startColor.getG(), this.endColor.getG()})), " exch"),
				StringFormatter.format(channel, new Object[]{this.startColor.getB(), this.endColor.getB()}));

		// The function takes two inputs. If either is below 0, the output is 256 256 256.
		// Otherwise the body drops one input and blends on the other.
		String lowerGuard = StringFormatter.concat(new String[]{"2 copy 0 lt exch 0 lt or { pop pop 256 256 256 } { ", body,
				" } ifelse"});
		// The upper guard wraps the lower one. An input above 1 is caught before the below-0 test
		// runs.
		String upperGuard = StringFormatter.concat(new String[]{"2 copy 1 gt exch 1 gt or { pop pop 256 256 256 } { ", lowerGuard,
				" } ifelse "});

		return upperGuard;
	}
}

/*
 * Maps each blend-mode code from BlendModes to a single BlendMode instance. The map is filled once
 * by the static initializer and read by getMode. Looking up a code with no entry, such as
 * PASS_THROUGH or ABSENT, throws InvalidEnumArgumentException naming the code through the
 * BlendModes enum registration. Every caller shares the same instances, so any state they hold,
 * such as DissolveBlend's random generator, is shared too.
 */
package com.aspose.drawing.internal.blend;

import com.aspose.drawing.internal.Exceptions.ComponentModel.InvalidEnumArgumentException;
import com.aspose.drawing.internal.collections.LongMap;

public final class BlendModeFactory {

	private static final LongMap<BlendMode> registry = new LongMap<>();

	static {
		registry.put(BlendModes.NORMAL, new ColorBlend2());
		registry.put(BlendModes.DISSOLVE, new DissolveBlend());
		registry.put(BlendModes.COLOR_BURN, new ColorBurnBlend());
		registry.put(BlendModes.COLOR_DODGE, new ColorDodgeBlend());
		registry.put(BlendModes.DARKEN, new DarkenBlend());
		registry.put(BlendModes.DIFFERENCE, new DifferenceBlend());
		registry.put(BlendModes.EXCLUSION, new ExclusionBlend());
		registry.put(BlendModes.SUBTRACT, new SubtractBlend());
		registry.put(BlendModes.DIVIDE, new DivideBlend());
		registry.put(BlendModes.HARD_LIGHT, new HardLightBlend2());
		registry.put(BlendModes.HARD_MIX, new HardMixBlend());
		registry.put(BlendModes.LIGHTEN, new LightenBlend());
		registry.put(BlendModes.LINEAR_BURN, new BlendLinearBurn());
		registry.put(BlendModes.DARKER_COLOR, new DarkerColorBlend());
		registry.put(BlendModes.LINEAR_DODGE, new BlendLinearDodge());
		registry.put(BlendModes.LIGHTER_COLOR, new BlendDarken());

		registry.put(BlendModes.LINEAR_LIGHT, new BlendHardLight());
		registry.put(BlendModes.MULTIPLY, new BlendMultiply());
		registry.put(BlendModes.OVERLAY, new OverlayBlend());
		registry.put(BlendModes.PIN_LIGHT, new HardLightBlend());
		registry.put(BlendModes.SCREEN, new ScreenBlend());

		registry.put(BlendModes.SOFT_LIGHT, new SoftLightBlend());
		registry.put(BlendModes.VIVID_LIGHT, new VividLightBlend());

		registry.put(BlendModes.HUE, new HueBlend());
		registry.put(BlendModes.SATURATION, new LuminosityBlend());
		registry.put(BlendModes.COLOR, new ColorBlend3());
		registry.put(BlendModes.LUMINOSITY, new BlendColorDodge());
	}

	/**
	 * Pixel blend mode registered for the given code.
	 */
	public static BlendMode getMode(long blendMode) {
		// containsKey is checked first, so an unknown code raises the enum exception instead of
		// relying on get for a missing key.
		if (registry.containsKey(blendMode))
			return registry.get(blendMode);
		else
			throw new InvalidEnumArgumentException("mode : " + BlendModes.toString(BlendModes.class, blendMode));
	}

	/**
	 * The constructor is private because only the static members are used.
	 */
	private BlendModeFactory() {
	}

}

/*
 * Carries five independent boolean switches on top of RenderContext, each with a plain getter and
 * setter. All start false except enabledB, which starts true, so a fresh instance reports only B
 * as enabled.
 */
package com.aspose.drawing.internal.tiffoptions;

import com.aspose.drawing.internal.imaging2.RenderContext;

public class TiffFlags extends RenderContext
{
	private boolean enabledA = false;
	private boolean enabledB = true;
	private boolean enabledC = false;
	private boolean enabledD = false;
	private boolean enabledE = false;

	public boolean isEnabledA() {
		return enabledA;
	}

	public void setEnabledA(boolean enabledA) {
		this.enabledA = enabledA;
	}

	public boolean isEnabledB() {
		return enabledB;
	}

	public void setEnabledB(boolean enabledB) {
		this.enabledB = enabledB;
	}

	public boolean isEnabledC() {
		return enabledC;
	}

	public void setEnabledC(boolean enabledC) {
		this.enabledC = enabledC;
	}

	public boolean isEnabledD() {
		return enabledD;
	}

	public void setEnabledD(boolean enabledD) {
		this.enabledD = enabledD;
	}

	public boolean isEnabledE() {
		return enabledE;
	}

	public void setEnabledE(boolean enabledE) {
		this.enabledE = enabledE;
	}
}

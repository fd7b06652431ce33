/*
 * Holds one deprecated on/off flag on top of the render context it extends; the flag starts false
 * and is read and written with no checks.
 */
package com.aspose.drawing.internal.rendersettings;

import com.aspose.drawing.internal.imaging2.RenderContext;

@Deprecated
public class LegacyOptions extends RenderContext {
    private boolean enabled = false;

    @Deprecated
    public boolean getEnabled() {
        return enabled;
    }

    @Deprecated
    public void setEnabled(boolean value) {
        enabled = value;
    }
}

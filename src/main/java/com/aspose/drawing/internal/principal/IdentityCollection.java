package com.aspose.drawing.internal.principal;

import java.util.ArrayList;

/**
 * A list of identities, such as those that failed to map.
 */
public class IdentityCollection extends ArrayList<Object>
{
    public IdentityCollection()
    {
    }
}

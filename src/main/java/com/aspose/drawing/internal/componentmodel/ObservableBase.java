/*
 * Gives each observable a propertyChanged event whose construction also fills changeHandler. A
 * subclass can therefore raise a change through that single field.
 */
package com.aspose.drawing.internal.componentmodel;

import com.aspose.drawing.system.Event;
import com.aspose.drawing.system.PropertyChangedEventHandler;

/**
 * <p>
 * Base of the observable object
 * </p>
 * 
 */
public abstract class ObservableBase {
    /**
     * This field has no initializer. It is assigned while the propertyChanged initializer below
     * builds its ObservableEvent, so it is set once ObservableBase's fields are initialized.
     */
    protected PropertyChangedEventHandler changeHandler;

    public final Event<PropertyChangedEventHandler> propertyChanged = new ObservableEvent(this);
}

package com.aspose.drawing.imaging;

import com.aspose.drawing.internal.imageformats.FormatIndexCollection;
import com.aspose.drawing.internal.imageformats.FormatIndexEntry;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.FunctionDelegate;
import com.aspose.drawing.internal.uri.SystemArray;

import java.util.Arrays;

/**
 * Encapsulates an array of EncoderParameter objects.
 */
public final class EncoderParameters implements Disposable {
    /**
     * An array of EncoderParameter objects.
     */
    private EncoderParameter[] parameters;

    /**
     * An array of EncoderParameter objects.
     */
    public EncoderParameter[] getParam() {
        return this.parameters;
    }

    public void setParam(EncoderParameter[] value) {
        // The array is kept by reference, not copied, so later changes by the caller show through
        // here.
        this.parameters = value;
    }

    /**
     * Initializes a new instance of the EncoderParameters class.
     */
    public EncoderParameters(int count) {
        // All slots start as null and are filled through getParam or setParam. A negative count
        // throws NegativeArraySizeException.
        this.parameters = new EncoderParameter[count];
    }

    /**
     * Initializes a new instance of the EncoderParameters class.
     */
    public EncoderParameters() {
        // Gives a single slot, which starts as null.
        this.parameters = new EncoderParameter[1];
    }

    /**
     * Performs the cleanup operations necessary to release the resources held by this object.
     */
    @Override
    public void dispose() {
        // Null slots are skipped. Once the array reference is cleared below, a second call throws
        // NullPointerException.
        for (int i = 0; i < parameters.length; i++) {
            final EncoderParameter parameter = parameters[i];

            if (parameter != null) {
                parameter.dispose();
            }
        }

        // Drops the array only after every entry has been disposed.
        this.parameters = null;
    }

    /**
     * Converts the parameters into a native collection of entries; null parameters become null entries.
     */
    public FormatIndexCollection toNativeCollection() {
        FormatIndexCollection collection = new FormatIndexCollection();

        collection.getEntries().addAll(Arrays.asList(SystemArray.convertAll(FormatIndexEntry.class, this.parameters, new FunctionDelegate<EncoderParameter, FormatIndexEntry>() {
            @Override
            public FormatIndexEntry invoke(EncoderParameter parameter) {
                // Null slots become null entries, so the collection keeps the same length and
                // order as the array.
                return parameter != null ? parameter.toNativeParameter() : null;
            }
        })));

        return collection;
    }
}

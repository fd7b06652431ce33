package com.aspose.drawing.internal.complex;

import com.aspose.drawing.internal.flatarray.FlatArray;

/**
 * Factory of row-filling states over a source of complex values.
 */
public final class DrawStateFactory
{
   /**
    * Create a state that fills int rows from the source.
    * @param source source of complex values.
    * @return state that fills int rows.
    */
   public static ArrayDrawState createArrayState(FlatArray<Complex> source)
   {
      // A primitive source hands its backing array straight to the loader; the cast throws
      // ClassCastException if that array is not a Complex[]. Other sources are read through the
      // FlatArray.
      if (source.isPrimitive())
      {
         return new ComplexFftIntLoader((Complex[])source.getArray());
      }
      else
      {
         return new ComplexListFftIntLoader(source);
      }
   }

   /**
    * Create a state that fills long rows from the source.
    * @param source source of complex values.
    * @return state that fills long rows.
    */
   public static SourceDrawState createSourceState(FlatArray<Complex> source)
   {
      // Same choice as createArrayState, made with the long-row loaders.
      if (source.isPrimitive())
      {
         return new ComplexFftLongLoader((Complex[])source.getArray());
      }
      else
      {
         return new ComplexListFftLongLoader(source);
      }
   }

   private DrawStateFactory()
   {
   }
}

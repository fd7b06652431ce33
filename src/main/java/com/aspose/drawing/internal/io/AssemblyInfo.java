/*
 * Base for a reflected assembly that reports its custom attributes through the shared
 * CustomAttributes helper. The loader, name and type queries throw NotImplementedException, and
 * isAttributeDefined throws NotSupportedException, so only the two getCustomAttributes overloads
 * return results. The constructor is protected, so instances come from subclasses.
 */
package com.aspose.drawing.internal.io;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.uri.RuntimeType;
import com.aspose.drawing.internal.arrays4.TypeHelper;

public class AssemblyInfo implements AttributeProvider

{
	protected AssemblyInfo() {
	}

	public ResourceLoader getLoader() {
		throw new NotImplementedException();
	}

	public String getFullName() {
		throw new NotImplementedException();
	}

	public String getName() {
		throw new NotImplementedException();
	}

	public RuntimeType[] getTypes() {
		throw new NotImplementedException();
	}

	@Override
	public Object[] getCustomAttributes(boolean inherit)
	 {
		 // The inherit flag is ignored, and every attribute is requested by passing Object as the
		 // filter type.
		 return CustomAttributes.getCustomAttributes(this, TypeHelper.typeOf(Object.class));
	 }

	 @Override
	 public Object[] getCustomAttributes(RuntimeType attributeType, boolean inherit)
	 {
		 if (attributeType == null)
		 {
			 throw new ArgumentNullException("attributeType");
		 }
		 // A null from asType is rejected with ArgumentException, so only runtime-provided
		 // attribute types reach the lookup. The inherit flag is ignored here too.
		 RuntimeAttribute runtimeAttribute = TypeHelper.asType(attributeType.getType(), RuntimeAttribute.class);
		 if (runtimeAttribute == null)
		 {
			 throw new ArgumentException("Type must be a type provided by the runtime.", "attributeType");
		 }
		 return CustomAttributes.getCustomAttributes(this, runtimeAttribute);
	 }

	 @Override
	 public boolean isAttributeDefined(RuntimeType attributeType, boolean inherit)
	 {
		 throw new NotSupportedException();
	 }
}

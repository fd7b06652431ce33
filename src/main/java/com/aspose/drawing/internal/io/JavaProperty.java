/*
 * Presents a getter and setter JavaMethod pair as one PropertyMember whose name is the accessor
 * name with its prefix removed. Most queries read the getter and fall back to the setter when
 * there is no getter. Reading invokes the getter. Writing builds an argument array of index values
 * followed by the new value and invokes the setter, either directly or through a MethodInvoker. At
 * least one accessor must be non-null, since the constructor reads the setter's name when the
 * getter is absent.
 */
package com.aspose.drawing.internal.io;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.io.ExecutableMember.MethodInvoker;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.uri.RuntimeType;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.globalization.Culture;
import com.aspose.drawing.system.collections.Generic.List;

import java.lang.annotation.Annotation;

class JavaProperty extends PropertyMember{
	
	private final JavaMethod getterMethod;

	private final JavaMethod setterMethod;	
	
	private final String memberName;
	/**
	 * Value supplied by the creator and only returned through getParamIndex.
	 */
	private final int  paramIndex;

	public JavaProperty(JavaMethod getterMethod, JavaMethod setterMethod, int index) {
		this.getterMethod = getterMethod;
		this.setterMethod = setterMethod;
		this.paramIndex = index;		
       if (getterMethod != null)
       {
    	   // Strips the prefix recorded by JavaMethod.isAccessor; for example "get_Width" with
    	   // prefix length 4 gives "Width".
    	   memberName = StringFormatter.substring(getterMethod.getName(), getterMethod.prefixLength);
       } else {
    	   memberName = StringFormatter.substring(setterMethod.getName(), setterMethod.prefixLength);   
       }
	}
	
	
	public int getParamIndex() {
		return paramIndex;
	}


	@Override
	public int getModifiers() {
		return getterMethod != null ? getterMethod.getAttributes() : setterMethod.getAttributes();
	}

	@Override
	public boolean isStatic() {
		return getterMethod != null ? getterMethod.isStatic() : setterMethod.isStatic();
	}

	@Override
	public boolean isVirtual() {
		// Unlike the other queries, this one prefers the setter and uses the getter only when
		// there is no setter.
		return setterMethod != null ? setterMethod.isVirtual() : getterMethod.isVirtual();
	}

	@Override
	public RuntimeType getDeclaringType2() {
		
		if (getterMethod != null) {
            // Returns the getter's return type, or else the setter's last parameter type, which is
            // where setValue places the value. A setter with no parameters falls back to its
            // return type.
            return getterMethod.getReturnType2();
		} else {
			RuntimeParameter[] ps = setterMethod.getParameters();
			if (ps.length > 0)
			{
				return ps[ps.length - 1].getParameterType();
			}			
        return setterMethod.getReturnType2();
		}
	}

	@Override
	public MethodMember[] getOverloads(boolean nonPublic) {
		// The result holds the getter first, then the setter, and has one or two entries depending
		// on which accessors exist.
		List<MethodMember> list = new List<MethodMember>();

		if (getterMethod != null)
		{
			list.addItem(getMethod(nonPublic));
		}
		if (setterMethod != null)
		{
			list.addItem(getBaseMethod(nonPublic));
		}
		return (MethodMember[])(list.toArray(new MethodMember[0]));
	}

	@Override
	public MethodMember getMethod(boolean nonPublic) {		
		// The nonPublic flag does not affect the result here or in getBaseMethod.
		return getterMethod;
	}

	@Override
	public RuntimeParameter[] getParameters() {
		if (getterMethod != null)
		{
			return getterMethod.getParameters();
		}
		return setterMethod.getParameters();
	}

	@Override
	public MethodMember getBaseMethod(boolean nonPublic) {
		return setterMethod;
	}

	@Override
	public AssemblyInfo getAssembly() {
		return null;
	}

	@Override
	public RuntimeType getDeclaringType() {			
		if (getterMethod != null)
		{
			return getterMethod.getDeclaringType();
		}
		return setterMethod.getDeclaringType();
	}

	@Override
	public String getName() {
		return memberName;
	}

	@Override
	public RuntimeType getType3() {
		return null;
	}

	@Override
	public boolean isAttributeDefined(com.aspose.drawing.internal.uri.RuntimeType attributeType, boolean inherit) {
  	  if (attributeType == null)
		{
			throw new ArgumentNullException("attributeType");
		}
		RuntimeType impl = ((RuntimeType)attributeType);
	      RuntimeAttribute type = null;
	      type = TypeHelper.toRuntimeAttribute(impl.getType(),RuntimeAttribute.class);
		if (type == null)
		{
			throw new ArgumentException("Argument must be a Type", "attributeType");
		}
		// The inherit argument is accepted but not passed on to CustomAttributes.
		return CustomAttributes.hasCustomAttributes(this, type);
	}

	@Override
	public Object[] getCustomAttributes(boolean inherit) {
		return CustomAttributes.getCustomAttributes(this, TypeHelper.toRuntimeType(Object.class));
	}

	@Override
	public Object[] getCustomAttributes(RuntimeType attributeType, boolean inherit) {
		 if (attributeType == null)
			{
				throw new ArgumentNullException("attributeType");
			}
		 RuntimeType impl = ((RuntimeType)attributeType);
	      RuntimeAttribute type = null;
	      type = TypeHelper.toRuntimeAttribute(impl.getType(),RuntimeAttribute.class);
			if (null == type)
			{
				throw new ArgumentException("Type must be a type provided by the runtime.", "attributeType");
			}
		return CustomAttributes.getCustomAttributes(this, type);
	}

	@Override
	public Object invoke(Object obj, Object[] parameters) {
		// Uses 60 as the invoke attribute and null for both binder and culture.
		return  invoke(obj, 60, null, parameters,null);
	}

	@Override
	public Object invoke(Object obj, int invokeAttr, MemberFactory binder, Object[] parameters, Culture culture) {
		// Reading always goes through the getter; a property without one fails with
		// ArgumentException.
		MethodMember mb = getMethod(true);
		if (mb == null)
			throw new ArgumentException("Property Get method was not found.");
		return mb.invoke(obj, invokeAttr, binder, parameters, culture);
	}


	@Override
	public void setValue(Object obj, Object value, Object[] index) {
		 setValue(obj, value, 60, null, index, null);
		
	}


	@Override
	public void setValue(Object obj, Object value, int invokeAttr, MemberFactory binder, Object[] index,
			Culture culture) {
		MethodMember mb = getBaseMethod(true);
		if (mb == null)
			throw new ArgumentException("Property set method not found.");
		// The value always goes last, after any index arguments. For example, index {2} with value
		// "x" gives {2, "x"}, and a null index gives {value}. JavaMethod.invoke then requires this
		// length to match the setter's parameter count.
		Object[] parameters = null;

		if (index != null)
		{
			parameters = new Object[index.length + 1];
			for (int i = 0; i < index.length; i++)
			{
				parameters[i] = index[i];
			}
			parameters[index.length] = value;
		}
		else
		{
			parameters = new Object[]{ value };
		}
		mb.invoke(obj, invokeAttr, binder, parameters, culture);
		
	}

	@Override
    public void setValueWithBinder(MethodInvoker methodInvoker, Object obj, Object value, int invokeAttr, MemberFactory binder,
			Object[] index, Culture culture) {

		// Builds arguments the same way as setValue but forwards the MethodInvoker to the setter's
		// invoke overload.
		MethodMember mb = getBaseMethod(true);
		if (mb == null)
			throw new ArgumentException("Property set method not found.");
		Object[] parameters = null;

		if (index != null)
		{
			parameters = new Object[index.length + 1];
			for (int i = 0; i < index.length; i++)
			{
				parameters[i] = index[i];
			}
			parameters[index.length] = value;
		}
		else
		{
			parameters = new Object[]{ value };
		}
		mb.invoke(methodInvoker,obj, invokeAttr, binder, parameters, culture);		
	}


	@Override
	public RuntimeType getReflectedType() {
		// A property is looked up on the type that declares its accessors.
		return getDeclaringType();
	}

	@Override
    public Annotation[] getAnnotations() {		
		// Annotations come from the getter when present, otherwise from the setter.
		return (getterMethod != null)? this.getterMethod.getAnnotations(): this.setterMethod.getAnnotations();
	}
}

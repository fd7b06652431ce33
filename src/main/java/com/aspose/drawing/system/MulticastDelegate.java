/*
 * Base for delegate classes whose invocation-list, combine and remove operations throw
 * NotImplementedException. Its equality helpers compare two delegates by id string when both have
 * one, and otherwise fall back to equals.
 */
package com.aspose.drawing.system;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.uri.TaskBase;

/**
 * Multicast Delegate.
 */
public abstract class MulticastDelegate extends TaskBase {
  @Override
  public final TaskBase[] getInvocationList(){ throw new NotImplementedException(); // we do not implement it
  }

  @Override
  protected TaskBase combineImpl(TaskBase d){ throw new NotImplementedException(); // we do not implement it
  }

  @Override
  protected final TaskBase removeImpl(TaskBase value){ throw new NotImplementedException(); // we do not implement it
  }

  public String getDelegateId(){return null;}

  public static boolean op_Equality(MulticastDelegate d1, MulticastDelegate d2)
  {
    if (d1 == null)
    {
      return (d2 == null);
    }
    String deleg1 = d1.getDelegateId();
    // Ids decide only when both are non-null. getDelegateId returns null here, so subclasses that
    // keep it compare by equals. Two nulls are equal, and null against non-null is not.
    if (deleg1 != null && d2 != null && d2.getDelegateId() != null)
    {
      return (deleg1.equals(d2.getDelegateId()));
    }
    return d1.equals(d2);
  }

  public static boolean op_Inequality(MulticastDelegate d1, MulticastDelegate d2)
  {
    if (d1 == null)
    {
      return (d2 != null);
    }
    String deleg1 = d1.getDelegateId();
    if (deleg1 != null && d2 != null && d2.getDelegateId() != null)
    {
      return !(deleg1.equals(d2.getDelegateId()));
    }
    return !d1.equals(d2);
  }
}

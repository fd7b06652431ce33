package com.aspose.drawing.system.Threading;

/**
 * Provides atomic operations for variables that are shared by multiple threads.
 */
public final class Interlocked
{
  /**
   * Private so the class cannot be instantiated.
   */
  private Interlocked()
  {
  }
}

/*
 * Defines drive kinds as int constants from Unknown (0) to Ram (6). A static initializer registers
 * each name with its value in a SimpleEnum for DriveType. The registered numbers must stay equal
 * to the constants above.
 */
package com.aspose.drawing.internal.filesystem;

import com.aspose.drawing.system.Enum;
import com.aspose.drawing.system.SerializableAttribute;

@SerializableAttribute
public final class DriveType extends Enum {
  public static final int Unknown = 0;
  
  public static final int NoRootDirectory = 1;
  
  public static final int Removable = 2;
  
  public static final int Fixed = 3;
  
  public static final int Network = 4;
  
  public static final int CDRom = 5;
  
  public static final int Ram = 6;
  
  static {
    register(new Enum.SimpleEnum(DriveType.class, Integer.class) {
          {
            addConstant("CDRom", 5L);
            addConstant("Fixed", 3L);
            addConstant("Network", 4L);
            addConstant("NoRootDirectory", 1L);
            addConstant("Ram", 6L);
            addConstant("Removable", 2L);
            addConstant("Unknown", 0L);
          }
        });
  }
}

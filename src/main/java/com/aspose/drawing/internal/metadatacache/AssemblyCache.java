/*
 * Holds one shared array of assembly models and rebuilds it only when a caller asks for a
 * different source index than the last one served. Index 0, which is also applied when the class
 * loads, gives an empty array, and index 1 loads through ModuleXmlLoader. Index 2 and any other
 * value throw NotImplementedException.
 */
package com.aspose.drawing.internal.metadatacache;

import com.aspose.drawing.internal.metadata2.ModuleXmlLoader;

public class AssemblyCache {
	private static int loadedIndex = 0;
	private static com.aspose.drawing.internal.metadatamodel.AssemblyModel[] assemblies = null;

	static {
		dispatch(0);
	}

	public static com.aspose.drawing.internal.metadatamodel.AssemblyModel[] getAssemblies(int ind) {
        if(loadedIndex != ind) {
			dispatch(ind);
            // The index is recorded only after dispatch returns, so an index that throws leaves
            // the previous array and index in place.
            loadedIndex = ind;
        }
        return assemblies;
    }

    private static void dispatch(int method) {
        switch (method) {
            case 0: {
				resetAssemblies();
				break;
            }
            case 1: {
				 loadAssemblies();
				 break;
            }
            case 2: {
				notSupported();
				break;
            }
            default: {
                throw new com.aspose.drawing.internal.Exceptions.NotImplementedException();
            }
        }
    }

	private static void resetAssemblies() {
        assemblies = new com.aspose.drawing.internal.metadatamodel.AssemblyModel[0];
    }

    private static void notSupported() {
        throw new com.aspose.drawing.internal.Exceptions.NotImplementedException();
    }
	private static void loadAssemblies() {
		assemblies = new ModuleXmlLoader().loadAssemblies();
	}
}

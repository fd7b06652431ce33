/*
 * Collects assembly models from every classpath resource found at a fixed metadata path plus a
 * suffix chosen by the subclass, then merges models that describe the same assembly.
 * loadAssemblies drives the process: the subclass supplies the suffix and turns each resource into
 * models through scanResource. mergeDuplicates then folds models with equal identity into the
 * first one seen.
 */
package com.aspose.drawing.internal.metadata2;

import com.aspose.drawing.internal.logging.DebugLog;
import com.aspose.drawing.internal.metadatamodel.AssemblyModel;
import com.aspose.drawing.internal.metadatamodel.NamespaceDefinition;

import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Set;

abstract class MetadataScanner {
    protected static final String METADATA_ROOT = "com/aspose/metadata/";

    /**
     * A failure to look up or parse a resource is only logged, so a bad resource is skipped and a
     * failed lookup returns an empty array instead of throwing.
     */
    public final AssemblyModel[] loadAssemblies() {
        Set<AssemblyModel> found = new LinkedHashSet<AssemblyModel>();
        try {
            Enumeration<URL> urls = Thread.currentThread().getContextClassLoader()
                    .getResources(METADATA_ROOT + getResourceSuffix());
            while (urls.hasMoreElements()) {
                try {
                    found.addAll(scanResource(urls.nextElement()));
                } catch (Exception ignored) {
                    DebugLog.debug(ignored.toString());
                }
            }
        } catch (Exception ignored) {
            DebugLog.debug(ignored.toString());
        }
        // Example: two resources that each yield name A, version 1.0 and the same key produce one
        // model, whose namespaces are the first model's followed by the second's.
        Set<AssemblyModel> result = mergeDuplicates(found);
        return result.toArray(new AssemblyModel[result.size()]);
    }

    // Assemblies with equal name, version and key are combined into one, joining their namespaces.
    private static Set<AssemblyModel> mergeDuplicates(Set<AssemblyModel> found) {
        Set<AssemblyModel> result = new LinkedHashSet<AssemblyModel>();
        for (AssemblyModel assembly : found) {
            AssemblyModel existing = findExisting(result, assembly);
            if (existing == null) {
                result.add(assembly);
            } else {
                // The first model seen is kept and updated in place, and the later model's
                // attributes are dropped.
                Set<NamespaceDefinition> merged = unionMembers(existing, assembly);
                existing.namespaces = merged.toArray(new NamespaceDefinition[merged.size()]);
            }
        }
        return result;
    }

    private static Set<NamespaceDefinition> unionMembers(AssemblyModel left, AssemblyModel right) {
        Set<NamespaceDefinition> merged = new LinkedHashSet<NamespaceDefinition>();
        Collections.addAll(merged, left.namespaces);
        Collections.addAll(merged, right.namespaces);
        return merged;
    }

    /**
     * This is a linear scan, so merging n models can take up to n squared comparisons.
     */
    private static AssemblyModel findExisting(Set<AssemblyModel> all, AssemblyModel candidate) {
        for (AssemblyModel model : all) {
            if (model.identity.name.equals(candidate.identity.name)
                    && model.identity.version.equals(candidate.identity.version)
                    && model.identity.publicKey.equals(candidate.identity.publicKey)) {
                return model;
            }
        }
        return null;
    }

    protected abstract String getResourceSuffix();

    protected abstract Set<AssemblyModel> scanResource(URL resource) throws Exception;
}

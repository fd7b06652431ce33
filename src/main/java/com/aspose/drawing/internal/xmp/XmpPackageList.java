/*
 * Ordered list of namespaced XMP packages keyed by namespace URI. findPackage returns the first
 * package whose URI matches. mergePackage either appends a package or folds its attributes into
 * the matching one. duplicate rebuilds a list from cloned nodes through mergePackage. iterator
 * exposes the list's own enumerator, which XmpMetadata walks to write packages in list order.
 */
package com.aspose.drawing.internal.xmp;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.geometry2.XmlNamespacedNode;
import com.aspose.drawing.internal.uri.DeepCloneable;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerable;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerator;
import com.aspose.drawing.system.collections.Generic.KeyValuePair;
import com.aspose.drawing.system.collections.Generic.List;

import java.util.Iterator;

/** Defines a list of XmpPackages */
public final class XmpPackageList implements IGenericEnumerable<XmlNamespacedNode> {
	private final List<XmlNamespacedNode> packages;

	public XmpPackageList() {
		this.packages = new List<XmlNamespacedNode>();
	}

	public int count() {
		return this.packages.size();
	}

	/**
	 * <summary>
	 * Merges this package data
	 * </summary>
	 * <param name="pkg">The package.</param>
	 */
	public void mergePackage(XmlNamespacedNode pkg) {
		// On a match, each attribute of pkg is copied into the existing package, and pkg itself is
		// not stored.
		if (TypeHelper.isInstanceOf(findPackage(pkg.getNamespaceUri()), XmlNamespacedNode.class)) {
			// merge
			XmlNamespacedNode existPackage = findPackage(pkg.getNamespaceUri());

			// for every package item
			Iterator<KeyValuePair<String, Object>> tempEnumerator_kvp = pkg.iterator();
			try {
				while (tempEnumerator_kvp.hasNext()) {
					KeyValuePair<String, Object> kvp = tempEnumerator_kvp.next();

					Object item = kvp.getValue();
					// DeepCloneable values are cloned so the two packages do not share the object;
					// other values are passed on as they are.
					if (TypeHelper.isInstanceOf(item, DeepCloneable.class)) {
						item = ((DeepCloneable) item).deepClone();
					}

					existPackage.addAttributeValue(kvp.getKey(), item);
				}
			} finally {
				if (TypeHelper.canCastTo(tempEnumerator_kvp, Disposable.class))
					((Disposable) tempEnumerator_kvp).dispose();
			}
		} else {
			// With no match, the given object itself is appended, so later changes to it show up
			// in this list.
			this.packages.add(pkg);
		}
	}

	/**
	 * Removes the package if exits.
	 * 
	 * @param pkg The pkg.
	 */
	public void removePackage(XmlNamespacedNode pkg) {
		this.packages.removeItem(pkg);
	}

	/**
	 * Returns the packages as an array.
	 * 
	 * @return The NS packages
	 */
	public XmlNamespacedNode[] toPackageArray() {
		return this.packages.toArray(new XmlNamespacedNode[] {});
	}

	/**
	 * <summary>
	 * Finds the package.
	 * </summary>
	 * <param name="ns">The namespace.</param>
	 * <returns>The NS package</returns>
	 */
	public XmlNamespacedNode findPackage(String ns) {
		XmlNamespacedNode result = null;

		// try to find from exist package
		Iterator<XmlNamespacedNode> tempEnumerator_package = this.packages.iterator();
		try {
			while (tempEnumerator_package.hasNext()) {
				XmlNamespacedNode package_ = tempEnumerator_package.next();
				// The loop stops at the first match, so with several packages sharing a URI only
				// the earliest is found. An empty list or no match returns null.
				if (StringFormatter.equals(package_.getNamespaceUri(), ns,
						(short) 5)) {
					result = package_;
					break;
				}
			}
		} finally {
			if (TypeHelper.canCastTo(tempEnumerator_package, Disposable.class))
				((Disposable) tempEnumerator_package).dispose();
		}

		return result;
	}

	public void clear() {
		this.packages.clear();
	}

	@Override
	public IGenericEnumerator<XmlNamespacedNode> iterator() {
		return this.packages.iterator();
	}

	public XmpPackageList duplicate() {
		XmpPackageList result = new XmpPackageList();
		Iterator<XmlNamespacedNode> tempEnumerator_item = this.iterator();
		try {
			while (tempEnumerator_item.hasNext()) {
				XmlNamespacedNode item = tempEnumerator_item.next();
				// Each node goes through cloneNode and then mergePackage. A clone with the same
				// namespace URI as an earlier one is merged into it rather than listed twice.
				result.mergePackage(item != null ? item.cloneNode() : null);
			}
		} finally {
			if (TypeHelper.canCastTo(tempEnumerator_item, Disposable.class))
				((Disposable) tempEnumerator_item).dispose();
		}
		return result;
	}
}

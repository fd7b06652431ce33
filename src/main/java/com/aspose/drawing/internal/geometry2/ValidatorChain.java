/*
 * Builds a validator collection holding the blacklist, key and expiry checkers, added in that
 * order.
 */
package com.aspose.drawing.internal.geometry2;

class ValidatorChain extends ValidatorCollection {

	ValidatorChain() {
		super();
		this.add(new BlacklistChecker());
		this.add(new KeyChecker());
		this.add(new ExpiryChecker());
	}
}

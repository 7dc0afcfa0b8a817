/*
 * Empty marker type, built only through its package-private byte constructor.
 */
package com.mivorio.dev405493.app416946;

public final
class ConstructorTag {
	private ConstructorTag() {
	}

	/*package*/ ConstructorTag(byte b) {
		this();
	}
}

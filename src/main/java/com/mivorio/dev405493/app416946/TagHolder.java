/*
 * Holds one shared ConstructorTag, built through its package-private constructor.
 */
package com.mivorio.dev405493.app416946;

/*package*/ final
class TagHolder {
	public final static ConstructorTag tag = new ConstructorTag((byte) 0);
}

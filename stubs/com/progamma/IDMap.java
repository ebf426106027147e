/* Stand-in for Instant Developer's Java runtime (com.progamma), which no registry serves:
   written from what FendeVel calls. */
package com.progamma;

import java.io.Serializable;
import java.util.LinkedHashMap;

/** A map from names to values (IDVariant) or objects (IDMap, IDArray, documents).*/
public class IDMap implements Serializable {
	final LinkedHashMap<String, Object> Items = new LinkedHashMap<String, Object>();

	/** The value under Key; NULL when there is none or it is an object.*/
	public IDVariant get_Value(IDVariant Key) {
		Object o = Items.get(Key.stringValue());
		return (o instanceof IDVariant) ? (IDVariant)o : new IDVariant();
	}

	public void set_Value(IDVariant Key, IDVariant Value) {
		Items.put(Key.stringValue(), Value);
	}

	public Object get_Object(IDVariant Key) {
		return Items.get(Key.stringValue());
	}

	public void set_Object(IDVariant Key, Object Value) {
		Items.put(Key.stringValue(), Value);
	}

	public int Size() {
		return Items.size();
	}
}

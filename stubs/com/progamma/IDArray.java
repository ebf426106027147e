/* Stand-in for Instant Developer's Java runtime (com.progamma), which no registry serves:
   written from what FendeVel calls. */
package com.progamma;

import java.io.Serializable;
import java.util.ArrayList;

/** A list of values or objects, indexed from 0.*/
public class IDArray implements Serializable {
	final ArrayList<Object> Items = new ArrayList<Object>();

	public int Size() {
		return Items.size();
	}

	public Object get_Object(IDVariant Index) {
		return Items.get(Index.intValue());
	}

	public void add_Object(Object Value) {
		Items.add(Value);
	}

	public void add_Value(IDVariant Value) {
		Items.add(Value);
	}

	public void Remove(IDVariant Index) {
		Items.remove(Index.intValue());
	}
}

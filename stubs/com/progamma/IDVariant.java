/* Stand-in for Instant Developer's Java runtime (com.progamma), which no registry serves:
   written from what FendeVel calls. */
package com.progamma;

import java.io.Serializable;

/** A value: NULL, an integer, a float, a string or a boolean. Numbers compare as numbers, text as text.*/
public class IDVariant implements Serializable {
	/** Type of the (value, type) constructor for a boolean; any other type gives an integer.*/
	public static final int BOOLEAN = 11;

	/** null for NULL, else a Long, Double, String or Boolean.*/
	Object Value;

	public IDVariant() {
	}

	public IDVariant(String v) {
		Value = v;
	}

	public IDVariant(int v) {
		Value = (long)v;
	}

	public IDVariant(long v) {
		Value = v;
	}

	public IDVariant(int v, int type) {
		Value = (type == BOOLEAN) ? (Object)(v != 0) : (Object)(long)v;
	}

	public IDVariant(IDVariant v) {
		Value = v.Value;
	}

	static IDVariant Of(Object v) {
		IDVariant r = new IDVariant();
		r.Value = v;
		return r;
	}

	public void set(IDVariant v) {
		Value = v.Value;
	}

	public String stringValue() {
		return Value == null ? "" : Value.toString();
	}

	public int intValue() {
		Double d = Num(Value);
		if (d != null) return d.intValue();
		try {
			return Integer.parseInt(stringValue().trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** A non-zero number is true.*/
	public boolean booleanValue() {
		Double d = Num(Value);
		return d != null ? d != 0 : Boolean.parseBoolean(stringValue());
	}

	double doubleValue() {
		Double d = Num(Value);
		return d != null ? d : 0;
	}

	/** Compares by value; with NullAsEmpty a NULL side counts as the other side's empty value, else it is the lesser.*/
	public int compareTo(IDVariant v, boolean NullAsEmpty) {
		Object a = Value, b = v.Value;
		if (a == null || b == null) {
			if (a == b) return 0;
			if (!NullAsEmpty) return a == null ? -1 : 1;
			if (a == null) a = Empty(b);
			else b = Empty(a);
		}
		if (a instanceof Long && b instanceof Long) return Long.compare((Long)a, (Long)b);
		if (Num(a) != null && Num(b) != null) return Double.compare(Num(a), Num(b));
		return a.toString().compareTo(b.toString());
	}

	public boolean equals(IDVariant v, boolean NullAsEmpty) {
		return compareTo(v, NullAsEmpty) == 0;
	}

	@Override
	public boolean equals(Object o) {
		return (o instanceof IDVariant) && compareTo((IDVariant)o, false) == 0;
	}

	@Override
	public int hashCode() {
		Double d = Num(Value);
		return d != null ? d.hashCode() : stringValue().hashCode();
	}

	@Override
	public String toString() {
		return stringValue();
	}

	private static Double Num(Object o) {
		if (o instanceof Boolean) return (Boolean)o ? -1.0 : 0.0;
		return (o instanceof Number) ? ((Number)o).doubleValue() : null;
	}

	private static Object Empty(Object o) {
		if (o instanceof Long) return 0L;
		if (o instanceof Double) return 0.0;
		if (o instanceof Boolean) return false;
		return "";
	}
}
